package co.ralbemex.offrie.data.repository.datasource.user;

import b.a.b_2;

import co.ralbemex.offrie.data.cache.UserCacheService;
import co.ralbemex.offrie.data.network.rest.user.UserApiRest;

import javax.a.a_2;

/**
 * Every get() builds a new UserCloudDataStore. Whether the dependencies are shared depends on what
 * the three providers return.
 */
public final class UserCloudDataStore_Factory implements b_2<UserCloudDataStore> {
  private final a_2<UserApiRest> userApiRestProvider;

  private final a_2<UserCacheService> userCacheServiceProvider;

  private final a_2<UserRealmDataStore> userRealmDataStoreProvider;

  public UserCloudDataStore_Factory(a_2<UserApiRest> userApiRestProvider,
      a_2<UserCacheService> userCacheServiceProvider,
      a_2<UserRealmDataStore> userRealmDataStoreProvider) {
    this.userApiRestProvider = userApiRestProvider;
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.userRealmDataStoreProvider = userRealmDataStoreProvider;
  }

  @Override
  public UserCloudDataStore get() {
    return new UserCloudDataStore(userApiRestProvider.get(), userCacheServiceProvider.get(), userRealmDataStoreProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor. It keeps the providers and does not
   * build a store until get() is called.
   */
  public static UserCloudDataStore_Factory create(a_2<UserApiRest> userApiRestProvider,
      a_2<UserCacheService> userCacheServiceProvider,
      a_2<UserRealmDataStore> userRealmDataStoreProvider) {
    return new UserCloudDataStore_Factory(userApiRestProvider, userCacheServiceProvider, userRealmDataStoreProvider);
  }
}
