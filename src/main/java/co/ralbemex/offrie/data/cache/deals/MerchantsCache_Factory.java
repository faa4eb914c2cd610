/*
 * Dagger factory for MerchantsCache with no dependencies; create returns one shared factory, while
 * get and newMerchantsCache each build a new cache with its own cached flag.
 */
package co.ralbemex.offrie.data.cache.deals;

import dagger.internal.Factory;

public final class MerchantsCache_Factory implements Factory<MerchantsCache> {
  private static final MerchantsCache_Factory INSTANCE = new MerchantsCache_Factory();

  @Override
  public MerchantsCache get() {
    return new MerchantsCache();
  }

  public static MerchantsCache_Factory create() {
    return INSTANCE;
  }

  public static MerchantsCache newMerchantsCache() {
    return new MerchantsCache();
  }
}
