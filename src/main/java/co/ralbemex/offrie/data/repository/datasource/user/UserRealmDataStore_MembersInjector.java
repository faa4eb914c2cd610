package co.ralbemex.offrie.data.repository.datasource.user;

import b.a_2;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

/**
 * Assigns the store's package-private preferences field directly, which only works because this
 * class shares its package.
 */
public final class UserRealmDataStore_MembersInjector implements a_2<UserRealmDataStore> {
  private final javax.a.a_2<SharedPreferencesStore> sharedPreferencesStoreProvider;

  public UserRealmDataStore_MembersInjector(
      javax.a.a_2<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
  }

  @Override
  public void injectMembers(UserRealmDataStore instance) {
    // Reads a fresh value from the provider on every call.
    injectSharedPreferencesStore(instance, sharedPreferencesStoreProvider.get());
  }

  public static a_2<UserRealmDataStore> create(
      javax.a.a_2<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    return new UserRealmDataStore_MembersInjector(sharedPreferencesStoreProvider);
  }

  public static void injectSharedPreferencesStore(UserRealmDataStore instance,
      SharedPreferencesStore sharedPreferencesStore) {
    instance.sharedPreferencesStore = sharedPreferencesStore;
  }
}
