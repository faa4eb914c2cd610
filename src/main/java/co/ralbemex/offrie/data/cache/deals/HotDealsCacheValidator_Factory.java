package co.ralbemex.offrie.data.cache.deals;

import b.a.b_2;

import co.ralbemex.offrie.data.sharedpreferences.ObjectSharedPreferencesStore;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.a.a_2;

/**
 * Builds HotDealsCacheValidator instances from the same three dependencies as the other deal
 * validators.
 */
public final class HotDealsCacheValidator_Factory implements b_2<HotDealsCacheValidator> {
  private final a_2<SharedPreferencesStore> sharedPreferencesStoreProvider;

  private final a_2<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider;

  private final a_2<DealsCache> dealsCacheProvider;

  public HotDealsCacheValidator_Factory(
      a_2<SharedPreferencesStore> sharedPreferencesStoreProvider,
      a_2<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider,
      a_2<DealsCache> dealsCacheProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
    this.objectSharedPreferencesStoreProvider = objectSharedPreferencesStoreProvider;
    this.dealsCacheProvider = dealsCacheProvider;
  }

  /**
   * Every call creates a new validator from dependencies requested again from the providers.
   */
  @Override
  public HotDealsCacheValidator get() {
    return new HotDealsCacheValidator(
        sharedPreferencesStoreProvider.get(),
        objectSharedPreferencesStoreProvider.get(),
        dealsCacheProvider.get());
  }

  /**
   * Returns a new factory per call. It holds the three providers and asks them for nothing until
   * get runs.
   */
  public static HotDealsCacheValidator_Factory create(
      a_2<SharedPreferencesStore> sharedPreferencesStoreProvider,
      a_2<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider,
      a_2<DealsCache> dealsCacheProvider) {
    return new HotDealsCacheValidator_Factory(
        sharedPreferencesStoreProvider,
        objectSharedPreferencesStoreProvider,
        dealsCacheProvider);
  }
}
