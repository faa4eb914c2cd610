/*
 * Dagger factory for AppConfigurationDataStoreImpl, whose constructor is package private. create()
 * only keeps the two providers. get() resolves the preferences store and the Android Context from
 * them on every call and builds a fresh instance. newAppConfigurationDataStoreImpl builds one
 * directly from ready instances for code outside this package.
 */
package co.ralbemex.offrie.data.repository.datasource.app_configuration;

import android.content.Context;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.inject.Provider;

public final class AppConfigurationDataStoreImpl_Factory implements Factory<AppConfigurationDataStoreImpl> {
  private final Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  private final Provider<Context> contextProvider;

  public AppConfigurationDataStoreImpl_Factory(
      Provider<SharedPreferencesStore> sharedPreferencesStoreProvider,
      Provider<Context> contextProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfigurationDataStoreImpl get() {
    // Argument order must match the constructor: preferences store first, then Context.
    return new AppConfigurationDataStoreImpl(
        sharedPreferencesStoreProvider.get(), contextProvider.get());
  }

  public static AppConfigurationDataStoreImpl_Factory create(
      Provider<SharedPreferencesStore> sharedPreferencesStoreProvider,
      Provider<Context> contextProvider) {
    return new AppConfigurationDataStoreImpl_Factory(
        sharedPreferencesStoreProvider, contextProvider);
  }

  /**
   * Proxies to the constructor of {@link AppConfigurationDataStoreImpl}. This is necessary because
   * the constructor is declared as package private.
   */
  public static AppConfigurationDataStoreImpl newAppConfigurationDataStoreImpl(
      SharedPreferencesStore sharedPreferencesStore, Context context) {
    return new AppConfigurationDataStoreImpl(sharedPreferencesStore, context);
  }
}
