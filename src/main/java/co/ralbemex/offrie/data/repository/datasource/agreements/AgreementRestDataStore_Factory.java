package co.ralbemex.offrie.data.repository.datasource.agreements;

import b.a.b_2;

import co.ralbemex.offrie.data.cache.AgreementsCache;
import co.ralbemex.offrie.data.network.rest.agreements.AgreementApiRest;

import javax.a.a_2;

/**
 * Builds AgreementRestDataStore from providers, resolving both dependencies on each get() call.
 */
public final class AgreementRestDataStore_Factory implements b_2<AgreementRestDataStore> {
  private final a_2<AgreementApiRest> agreementApiRestProvider;

  private final a_2<AgreementsCache> agreementsCacheProvider;

  public AgreementRestDataStore_Factory(
      a_2<AgreementApiRest> agreementApiRestProvider,
      a_2<AgreementsCache> agreementsCacheProvider) {
    this.agreementApiRestProvider = agreementApiRestProvider;
    this.agreementsCacheProvider = agreementsCacheProvider;
  }

  @Override
  public AgreementRestDataStore get() {
    // A new store is created per call, but it shares whatever cache instance the provider returns.
    return new AgreementRestDataStore(agreementApiRestProvider.get(), agreementsCacheProvider.get());
  }

  /**
   * Static counterpart of the constructor. The providers are stored, not invoked.
   */
  public static AgreementRestDataStore_Factory create(
      a_2<AgreementApiRest> agreementApiRestProvider,
      a_2<AgreementsCache> agreementsCacheProvider) {
    return new AgreementRestDataStore_Factory(agreementApiRestProvider, agreementsCacheProvider);
  }

  /**
   * Proxies to the constructor of {@link AgreementRestDataStore}. This is necessary because the
   * constructor is declared as package private.
   */
  public static AgreementRestDataStore newAgreementRestDataStore(
      AgreementApiRest agreementApiRest, AgreementsCache agreementsCache) {
    return new AgreementRestDataStore(agreementApiRest, agreementsCache);
  }
}
