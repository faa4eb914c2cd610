/*
 * Constructs a fresh UserDataStoreHolder each time get() is called, taking the Realm store, cloud
 * store and cache service from their providers. create wraps the three providers into a factory.
 * Whether holders share one cloud or Realm store depends on how those providers are scoped.
 */
package co.ralbemex.offrie.data.repository.datasource.user;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.cache.UserCacheService;

import javax.inject.Provider;

public final class UserDataStoreHolder_Factory implements Factory<UserDataStoreHolder> {
  private final Provider<UserRealmDataStore> userRealmDataStoreProvider;

  private final Provider<UserCloudDataStore> userCloudDataStoreProvider;

  private final Provider<UserCacheService> userCacheServiceProvider;

  public UserDataStoreHolder_Factory(Provider<UserRealmDataStore> userRealmDataStoreProvider,
      Provider<UserCloudDataStore> userCloudDataStoreProvider,
      Provider<UserCacheService> userCacheServiceProvider) {
    this.userRealmDataStoreProvider = userRealmDataStoreProvider;
    this.userCloudDataStoreProvider = userCloudDataStoreProvider;
    this.userCacheServiceProvider = userCacheServiceProvider;
  }

  @Override
  public UserDataStoreHolder get() {
    // Arguments follow the holder constructor's order: Realm store first, then cloud store, then
    // cache service.
    return new UserDataStoreHolder(userRealmDataStoreProvider.get(), userCloudDataStoreProvider.get(), userCacheServiceProvider.get());
  }

  public static UserDataStoreHolder_Factory create(Provider<UserRealmDataStore> userRealmDataStoreProvider,
      Provider<UserCloudDataStore> userCloudDataStoreProvider,
      Provider<UserCacheService> userCacheServiceProvider) {
    return new UserDataStoreHolder_Factory(userRealmDataStoreProvider, userCloudDataStoreProvider, userCacheServiceProvider);
  }
}
