/*
 * Supplies UserDealsCacheValidator instances for Dagger, keeping one provider each for the shared
 * preferences store, the object store and DealsCache. Providers are stored at construction and
 * resolved later, in get.
 */
package co.ralbemex.offrie.data.cache.deals;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.sharedpreferences.ObjectSharedPreferencesStore;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.inject.Provider;

public final class UserDealsCacheValidator_Factory implements Factory<UserDealsCacheValidator> {
  private final Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  private final Provider<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider;

  private final Provider<DealsCache> dealsCacheProvider;

  public UserDealsCacheValidator_Factory(
      Provider<SharedPreferencesStore> sharedPreferencesStoreProvider,
      Provider<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider,
      Provider<DealsCache> dealsCacheProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
    this.objectSharedPreferencesStoreProvider = objectSharedPreferencesStoreProvider;
    this.dealsCacheProvider = dealsCacheProvider;
  }

  /**
   * Every call resolves the three providers in constructor order and returns a new validator, so
   * callers needing a single instance must cache it themselves.
   */
  @Override
  public UserDealsCacheValidator get() {
    return new UserDealsCacheValidator(
        sharedPreferencesStoreProvider.get(),
        objectSharedPreferencesStoreProvider.get(),
        dealsCacheProvider.get());
  }

  /**
   * Static creation path that wraps the providers without resolving any of them.
   */
  public static UserDealsCacheValidator_Factory create(
      Provider<SharedPreferencesStore> sharedPreferencesStoreProvider,
      Provider<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider,
      Provider<DealsCache> dealsCacheProvider) {
    return new UserDealsCacheValidator_Factory(
        sharedPreferencesStoreProvider,
        objectSharedPreferencesStoreProvider,
        dealsCacheProvider);
  }
}
