package co.ralbemex.offrie.data.cache.deals;

import b.a.b_2;

import co.ralbemex.offrie.data.cache.AgreementsCache;

import javax.a.a_2;

/**
 * Each get builds a new DealsCache with the agreements cache the provider returns at that moment.
 */
public final class DealsCache_Factory implements b_2<DealsCache> {
  private final a_2<AgreementsCache> agreementsCacheProvider;

  public DealsCache_Factory(a_2<AgreementsCache> agreementsCacheProvider) {
    this.agreementsCacheProvider = agreementsCacheProvider;
  }

  @Override
  public DealsCache get() {
    return new DealsCache(agreementsCacheProvider.get());
  }

  public static DealsCache_Factory create(a_2<AgreementsCache> agreementsCacheProvider) {
    return new DealsCache_Factory(agreementsCacheProvider);
  }

  /**
   * Builds a DealsCache directly from an agreements cache, without any provider.
   */
  public static DealsCache newDealsCache(AgreementsCache agreementsCache) {
    return new DealsCache(agreementsCache);
  }
}
