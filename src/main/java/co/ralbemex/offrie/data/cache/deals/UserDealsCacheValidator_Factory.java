package co.ralbemex.offrie.data.cache.deals;

import b.a.b_2;

import co.ralbemex.offrie.data.sharedpreferences.ObjectSharedPreferencesStore;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.a.a_2;

/**
 * Builds UserDealsCacheValidator instances from the same three dependencies as the hot-deals
 * factory.
 */
public final class UserDealsCacheValidator_Factory implements b_2<UserDealsCacheValidator> {
  private final a_2<SharedPreferencesStore> sharedPreferencesStoreProvider;

  private final a_2<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider;

  private final a_2<DealsCache> dealsCacheProvider;

  public UserDealsCacheValidator_Factory(
      a_2<SharedPreferencesStore> sharedPreferencesStoreProvider,
      a_2<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider,
      a_2<DealsCache> dealsCacheProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
    this.objectSharedPreferencesStoreProvider = objectSharedPreferencesStoreProvider;
    this.dealsCacheProvider = dealsCacheProvider;
  }

  /**
   * Each call constructs a new validator, requesting every dependency from its provider again.
   */
  @Override
  public UserDealsCacheValidator get() {
    return new UserDealsCacheValidator(
        sharedPreferencesStoreProvider.get(),
        objectSharedPreferencesStoreProvider.get(),
        dealsCacheProvider.get());
  }

  /**
   * Returns a new factory every time. The providers are only asked for anything when get runs.
   */
  public static UserDealsCacheValidator_Factory create(
      a_2<SharedPreferencesStore> sharedPreferencesStoreProvider,
      a_2<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider,
      a_2<DealsCache> dealsCacheProvider) {
    return new UserDealsCacheValidator_Factory(
        sharedPreferencesStoreProvider,
        objectSharedPreferencesStoreProvider,
        dealsCacheProvider);
  }
}
