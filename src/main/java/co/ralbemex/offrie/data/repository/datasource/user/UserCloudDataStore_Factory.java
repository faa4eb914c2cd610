/*
 * Builds a new UserCloudDataStore on every get() call, taking the API client, cache service and
 * Realm store from their providers at that moment. The static create method wires the factory with
 * those three providers. The providers' own scoping decides whether the dependencies are shared
 * between instances.
 */
package co.ralbemex.offrie.data.repository.datasource.user;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.cache.UserCacheService;
import co.ralbemex.offrie.data.network.rest.user.UserApiRest;

import javax.inject.Provider;

public final class UserCloudDataStore_Factory implements Factory<UserCloudDataStore> {
  private final Provider<UserApiRest> userApiRestProvider;

  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<UserRealmDataStore> userRealmDataStoreProvider;

  public UserCloudDataStore_Factory(Provider<UserApiRest> userApiRestProvider,
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<UserRealmDataStore> userRealmDataStoreProvider) {
    this.userApiRestProvider = userApiRestProvider;
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.userRealmDataStoreProvider = userRealmDataStoreProvider;
  }

  @Override
  public UserCloudDataStore get() {
    // Providers are read in constructor-argument order. No instance is cached, so any reuse must
    // come from the scope of whatever holds this factory.
    return new UserCloudDataStore(userApiRestProvider.get(), userCacheServiceProvider.get(), userRealmDataStoreProvider.get());
  }

  public static UserCloudDataStore_Factory create(Provider<UserApiRest> userApiRestProvider,
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<UserRealmDataStore> userRealmDataStoreProvider) {
    return new UserCloudDataStore_Factory(userApiRestProvider, userCacheServiceProvider, userRealmDataStoreProvider);
  }
}
