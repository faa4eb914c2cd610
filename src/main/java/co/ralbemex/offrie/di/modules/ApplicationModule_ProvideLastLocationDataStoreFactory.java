/*
 * Produces LastLocationDataStore by passing a SharedPreferencesStore from its provider into
 * ApplicationModule.provideLastLocationDataStore. The preferences store is the only dependency
 * handed to the module for this binding. A null result is rejected with NullPointerException.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.repository.datasource.location.LastLocationDataStore;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLastLocationDataStoreFactory implements Factory<LastLocationDataStore> {
  private final ApplicationModule module;

  /**
   * Read only when get() runs. Construction does not touch the preferences store.
   */
  private final Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  public ApplicationModule_ProvideLastLocationDataStoreFactory(
      ApplicationModule module, Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    this.module = module;
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
  }

  public static ApplicationModule_ProvideLastLocationDataStoreFactory create(
      ApplicationModule module, Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    return new ApplicationModule_ProvideLastLocationDataStoreFactory(module, sharedPreferencesStoreProvider);
  }

  /**
   * Lets a caller supply its own module and SharedPreferencesStore, skipping the provider
   * entirely.
   */
  public static LastLocationDataStore proxyProvideLastLocationDataStore(
      ApplicationModule instance, SharedPreferencesStore sharedPreferencesStore) {
    return Preconditions.checkNotNull(
        instance.provideLastLocationDataStore(sharedPreferencesStore), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LastLocationDataStore get() {
    // Nothing is cached: each call resolves the store and reruns the module method.
    return Preconditions.checkNotNull(
        module.provideLastLocationDataStore(sharedPreferencesStoreProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
