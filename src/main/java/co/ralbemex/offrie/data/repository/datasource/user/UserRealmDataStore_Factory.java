package co.ralbemex.offrie.data.repository.datasource.user;

import b.a.b_2;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.a.a_2;

public final class UserRealmDataStore_Factory implements b_2<UserRealmDataStore> {
  private final a_2<SharedPreferencesStore> sharedPreferencesStoreProvider;

  public UserRealmDataStore_Factory(a_2<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
  }

  @Override
  public UserRealmDataStore get() {
    // The store is built with no arguments and then field-injected. Instances from
    // newUserRealmDataStore alone have no SharedPreferencesStore.
    UserRealmDataStore instance = newUserRealmDataStore();
    UserRealmDataStore_MembersInjector.injectSharedPreferencesStore(instance, sharedPreferencesStoreProvider.get());
    return instance;
  }

  public static UserRealmDataStore_Factory create(a_2<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    return new UserRealmDataStore_Factory(sharedPreferencesStoreProvider);
  }

  /**
   * Creates a store whose preferences field is still null; injectSharedPreferencesStore must run
   * before it is used.
   */
  public static UserRealmDataStore newUserRealmDataStore() {
    return new UserRealmDataStore();
  }
}
