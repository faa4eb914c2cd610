/*
 * Assigns the SharedPreferencesStore field of an existing UserRealmDataStore. injectMembers pulls
 * a value from its provider. The static injectSharedPreferencesStore takes a ready value and is
 * the method UserRealmDataStore_Factory calls.
 */
package co.ralbemex.offrie.data.repository.datasource.user;

import dagger.MembersInjector;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

public final class UserRealmDataStore_MembersInjector implements MembersInjector<UserRealmDataStore> {
  private final javax.inject.Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  public UserRealmDataStore_MembersInjector(
      javax.inject.Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
  }

  @Override
  public void injectMembers(UserRealmDataStore instance) {
    injectSharedPreferencesStore(instance, sharedPreferencesStoreProvider.get());
  }

  public static MembersInjector<UserRealmDataStore> create(
      javax.inject.Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    return new UserRealmDataStore_MembersInjector(sharedPreferencesStoreProvider);
  }

  public static void injectSharedPreferencesStore(UserRealmDataStore instance,
      SharedPreferencesStore sharedPreferencesStore) {
    // A direct field write works because the field is package-private and this class is in the
    // same package. It overwrites any previous value.
    instance.sharedPreferencesStore = sharedPreferencesStore;
  }
}
