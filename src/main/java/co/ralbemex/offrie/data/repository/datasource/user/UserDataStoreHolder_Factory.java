package co.ralbemex.offrie.data.repository.datasource.user;

import b.a.b_2;

import co.ralbemex.offrie.data.cache.UserCacheService;

import javax.a.a_2;

/**
 * Every get() builds a new holder around whatever the three providers return. The cache check runs
 * later, in each call to the holder's get().
 */
public final class UserDataStoreHolder_Factory implements b_2<UserDataStoreHolder> {
  private final a_2<UserRealmDataStore> userRealmDataStoreProvider;

  private final a_2<UserCloudDataStore> userCloudDataStoreProvider;

  private final a_2<UserCacheService> userCacheServiceProvider;

  public UserDataStoreHolder_Factory(a_2<UserRealmDataStore> userRealmDataStoreProvider,
      a_2<UserCloudDataStore> userCloudDataStoreProvider,
      a_2<UserCacheService> userCacheServiceProvider) {
    this.userRealmDataStoreProvider = userRealmDataStoreProvider;
    this.userCloudDataStoreProvider = userCloudDataStoreProvider;
    this.userCacheServiceProvider = userCacheServiceProvider;
  }

  @Override
  public UserDataStoreHolder get() {
    return new UserDataStoreHolder(userRealmDataStoreProvider.get(), userCloudDataStoreProvider.get(), userCacheServiceProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor. No holder exists until get() is
   * called on the returned factory.
   */
  public static UserDataStoreHolder_Factory create(a_2<UserRealmDataStore> userRealmDataStoreProvider,
      a_2<UserCloudDataStore> userCloudDataStoreProvider,
      a_2<UserCacheService> userCacheServiceProvider) {
    return new UserDataStoreHolder_Factory(userRealmDataStoreProvider, userCloudDataStoreProvider, userCacheServiceProvider);
  }
}
