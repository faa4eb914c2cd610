/*
 * Supplies HotDealsCacheValidator instances for Dagger, holding one provider per constructor
 * argument: the shared preferences store, the object store and DealsCache. Nothing is resolved
 * when the factory itself is built.
 */
package co.ralbemex.offrie.data.cache.deals;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.sharedpreferences.ObjectSharedPreferencesStore;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.inject.Provider;

public final class HotDealsCacheValidator_Factory implements Factory<HotDealsCacheValidator> {
  private final Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  private final Provider<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider;

  private final Provider<DealsCache> dealsCacheProvider;

  public HotDealsCacheValidator_Factory(
      Provider<SharedPreferencesStore> sharedPreferencesStoreProvider,
      Provider<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider,
      Provider<DealsCache> dealsCacheProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
    this.objectSharedPreferencesStoreProvider = objectSharedPreferencesStoreProvider;
    this.dealsCacheProvider = dealsCacheProvider;
  }

  /**
   * Each call resolves all three providers and constructs a new validator, so its dependencies are
   * whatever the providers return at that moment.
   */
  @Override
  public HotDealsCacheValidator get() {
    return new HotDealsCacheValidator(
        sharedPreferencesStoreProvider.get(),
        objectSharedPreferencesStoreProvider.get(),
        dealsCacheProvider.get());
  }

  /**
   * Static creation path that only wraps the providers without calling them.
   */
  public static HotDealsCacheValidator_Factory create(
      Provider<SharedPreferencesStore> sharedPreferencesStoreProvider,
      Provider<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider,
      Provider<DealsCache> dealsCacheProvider) {
    return new HotDealsCacheValidator_Factory(
        sharedPreferencesStoreProvider,
        objectSharedPreferencesStoreProvider,
        dealsCacheProvider);
  }
}
