/*
 * Dagger factory that builds an AgreementDataStoreHolder from three providers. create() only wraps
 * the providers, and nothing is resolved until get() runs. get() pulls one value from each
 * provider and passes them to the holder constructor in the order Realm store, REST store, cache.
 */
package co.ralbemex.offrie.data.repository.datasource.agreements;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.cache.AgreementsCache;

import javax.inject.Provider;

public final class AgreementDataStoreHolder_Factory implements Factory<AgreementDataStoreHolder> {
  private final Provider<RealmAgreementDataStore> realmAgreementDataStoreProvider;

  private final Provider<AgreementRestDataStore> agreementRestDataStoreProvider;

  private final Provider<AgreementsCache> agreementsCacheProvider;

  public AgreementDataStoreHolder_Factory(
      Provider<RealmAgreementDataStore> realmAgreementDataStoreProvider,
      Provider<AgreementRestDataStore> agreementRestDataStoreProvider,
      Provider<AgreementsCache> agreementsCacheProvider) {
    this.realmAgreementDataStoreProvider = realmAgreementDataStoreProvider;
    this.agreementRestDataStoreProvider = agreementRestDataStoreProvider;
    this.agreementsCacheProvider = agreementsCacheProvider;
  }

  @Override
  public AgreementDataStoreHolder get() {
    // Each get() call asks every provider again, so whether holders share store and cache
    // instances depends on how those providers are scoped.
    return new AgreementDataStoreHolder(
        realmAgreementDataStoreProvider.get(),
        agreementRestDataStoreProvider.get(),
        agreementsCacheProvider.get());
  }

  public static AgreementDataStoreHolder_Factory create(
      Provider<RealmAgreementDataStore> realmAgreementDataStoreProvider,
      Provider<AgreementRestDataStore> agreementRestDataStoreProvider,
      Provider<AgreementsCache> agreementsCacheProvider) {
    return new AgreementDataStoreHolder_Factory(
        realmAgreementDataStoreProvider,
        agreementRestDataStoreProvider,
        agreementsCacheProvider);
  }
}
