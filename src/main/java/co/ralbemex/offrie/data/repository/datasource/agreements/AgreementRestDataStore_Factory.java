/*
 * Dagger factory for AgreementRestDataStore, whose constructor is package private. get() resolves
 * the API client and the cache from their providers on every call and builds a new store. create()
 * stores the providers without resolving them, and newAgreementRestDataStore lets callers outside
 * the package build a store from ready instances.
 */
package co.ralbemex.offrie.data.repository.datasource.agreements;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.cache.AgreementsCache;
import co.ralbemex.offrie.data.network.rest.agreements.AgreementApiRest;

import javax.inject.Provider;

public final class AgreementRestDataStore_Factory implements Factory<AgreementRestDataStore> {
  private final Provider<AgreementApiRest> agreementApiRestProvider;

  private final Provider<AgreementsCache> agreementsCacheProvider;

  public AgreementRestDataStore_Factory(
      Provider<AgreementApiRest> agreementApiRestProvider,
      Provider<AgreementsCache> agreementsCacheProvider) {
    this.agreementApiRestProvider = agreementApiRestProvider;
    this.agreementsCacheProvider = agreementsCacheProvider;
  }

  @Override
  public AgreementRestDataStore get() {
    // A new store is built on every call; only the providers decide whether the API client and
    // cache are shared.
    return new AgreementRestDataStore(agreementApiRestProvider.get(), agreementsCacheProvider.get());
  }

  public static AgreementRestDataStore_Factory create(
      Provider<AgreementApiRest> agreementApiRestProvider,
      Provider<AgreementsCache> agreementsCacheProvider) {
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
