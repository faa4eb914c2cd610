/*
 * Dagger factory for DealsCache that pulls an AgreementsCache from its provider on each get,
 * producing a new cache object per call.
 */
package co.ralbemex.offrie.data.cache.deals;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.cache.AgreementsCache;

import javax.inject.Provider;

public final class DealsCache_Factory implements Factory<DealsCache> {
  private final Provider<AgreementsCache> agreementsCacheProvider;

  public DealsCache_Factory(Provider<AgreementsCache> agreementsCacheProvider) {
    this.agreementsCacheProvider = agreementsCacheProvider;
  }

  @Override
  public DealsCache get() {
    return new DealsCache(agreementsCacheProvider.get());
  }

  public static DealsCache_Factory create(Provider<AgreementsCache> agreementsCacheProvider) {
    return new DealsCache_Factory(agreementsCacheProvider);
  }

  /**
   * Static helper that builds a DealsCache directly from a given AgreementsCache, with no provider
   * involved.
   */
  public static DealsCache newDealsCache(AgreementsCache agreementsCache) {
    return new DealsCache(agreementsCache);
  }
}
