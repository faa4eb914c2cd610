/*
 * Dagger factory for DealsCacheBoundsBuilder; it has no dependencies, so create hands out one
 * shared factory, while get still returns a new builder on every call.
 */
package co.ralbemex.offrie.data.cache.deals;

import dagger.internal.Factory;

public final class DealsCacheBoundsBuilder_Factory implements Factory<DealsCacheBoundsBuilder> {
  private static final DealsCacheBoundsBuilder_Factory INSTANCE = new DealsCacheBoundsBuilder_Factory();

  @Override
  public DealsCacheBoundsBuilder get() {
    return new DealsCacheBoundsBuilder();
  }

  public static DealsCacheBoundsBuilder_Factory create() {
    return INSTANCE;
  }
}
