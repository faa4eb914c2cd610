/*
 * Dagger factory that builds UserCacheService instances from an injected SharedPreferencesStore
 * provider; being in the same package lets it reach the package-private constructor. get creates a
 * new instance per call, and create wraps a provider into a factory.
 */
package co.ralbemex.offrie.data.cache;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.inject.Provider;

public final class UserCacheService_Factory implements Factory<UserCacheService> {
  private final Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  public UserCacheService_Factory(Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
  }

  @Override
  public UserCacheService get() {
    return new UserCacheService(sharedPreferencesStoreProvider.get());
  }

  public static UserCacheService_Factory create(Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    return new UserCacheService_Factory(sharedPreferencesStoreProvider);
  }

  /**
   * Constructs an instance straight from a store instead of a provider, reaching the
   * package-private constructor the same way get does.
   */
  public static UserCacheService newUserCacheService(SharedPreferencesStore sharedPreferencesStore) {
    return new UserCacheService(sharedPreferencesStore);
  }
}
