/*
 * Creates a UserRealmDataStore in two steps on each get(): a no-argument construction, then field
 * injection of SharedPreferencesStore through the members injector's static method. The store has
 * no constructor parameters, so this is the only way the preference store reaches it.
 */
package co.ralbemex.offrie.data.repository.datasource.user;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.inject.Provider;

public final class UserRealmDataStore_Factory implements Factory<UserRealmDataStore> {
  private final Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  public UserRealmDataStore_Factory(Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
  }

  @Override
  public UserRealmDataStore get() {
    UserRealmDataStore instance = newUserRealmDataStore();
    // Skipping this step leaves sharedPreferencesStore null.
    UserRealmDataStore_MembersInjector.injectSharedPreferencesStore(instance, sharedPreferencesStoreProvider.get());
    return instance;
  }

  public static UserRealmDataStore_Factory create(Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    return new UserRealmDataStore_Factory(sharedPreferencesStoreProvider);
  }

  public static UserRealmDataStore newUserRealmDataStore() {
    return new UserRealmDataStore();
  }
}
