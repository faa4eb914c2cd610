package co.ralbemex.offrie.data.repository.datasource.agreements;

import b.a.b_2;

import co.ralbemex.offrie.data.cache.AgreementsCache;

import javax.a.a_2;

/**
 * Builds AgreementDataStoreHolder from providers, so each dependency is resolved when get() runs
 * rather than when the factory is created.
 */
public final class AgreementDataStoreHolder_Factory implements b_2<AgreementDataStoreHolder> {
  private final a_2<RealmAgreementDataStore> realmAgreementDataStoreProvider;

  private final a_2<AgreementRestDataStore> agreementRestDataStoreProvider;

  private final a_2<AgreementsCache> agreementsCacheProvider;

  public AgreementDataStoreHolder_Factory(
      a_2<RealmAgreementDataStore> realmAgreementDataStoreProvider,
      a_2<AgreementRestDataStore> agreementRestDataStoreProvider,
      a_2<AgreementsCache> agreementsCacheProvider) {
    this.realmAgreementDataStoreProvider = realmAgreementDataStoreProvider;
    this.agreementRestDataStoreProvider = agreementRestDataStoreProvider;
    this.agreementsCacheProvider = agreementsCacheProvider;
  }

  @Override
  public AgreementDataStoreHolder get() {
    return new AgreementDataStoreHolder(
        realmAgreementDataStoreProvider.get(),
        agreementRestDataStoreProvider.get(),
        agreementsCacheProvider.get());
  }

  /**
   * Static counterpart of the constructor. It only keeps the providers and calls none of them.
   */
  public static AgreementDataStoreHolder_Factory create(
      a_2<RealmAgreementDataStore> realmAgreementDataStoreProvider,
      a_2<AgreementRestDataStore> agreementRestDataStoreProvider,
      a_2<AgreementsCache> agreementsCacheProvider) {
    return new AgreementDataStoreHolder_Factory(
        realmAgreementDataStoreProvider,
        agreementRestDataStoreProvider,
        agreementsCacheProvider);
  }
}
