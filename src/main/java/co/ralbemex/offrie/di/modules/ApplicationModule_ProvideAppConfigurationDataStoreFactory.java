/*
 * Provides the AppConfigurationDataStore interface. On get(), an AppConfigurationDataStoreImpl is
 * requested from the stored provider and passed to
 * ApplicationModule.provideAppConfigurationDataStore. The static proxy null-checks the module's
 * return value and returns it as the interface type. create and the public constructor are
 * interchangeable ways to build the factory.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.repository.datasource.app_configuration.AppConfigurationDataStore;
import co.ralbemex.offrie.data.repository.datasource.app_configuration.AppConfigurationDataStoreImpl;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppConfigurationDataStoreFactory
    implements Factory<AppConfigurationDataStore> {
  private final ApplicationModule module;

  private final Provider<AppConfigurationDataStoreImpl> appConfigurationDataStoreProvider;

  public ApplicationModule_ProvideAppConfigurationDataStoreFactory(
      ApplicationModule module,
      Provider<AppConfigurationDataStoreImpl> appConfigurationDataStoreProvider) {
    this.module = module;
    this.appConfigurationDataStoreProvider = appConfigurationDataStoreProvider;
  }

  @Override
  public AppConfigurationDataStore get() {
    // Neither the constructor nor this line checks the provider for null, so a null provider
    // surfaces here as a NullPointerException.
    return proxyProvideAppConfigurationDataStore(
        module, appConfigurationDataStoreProvider.get());
  }

  public static ApplicationModule_ProvideAppConfigurationDataStoreFactory create(
      ApplicationModule module,
      Provider<AppConfigurationDataStoreImpl> appConfigurationDataStoreProvider) {
    return new ApplicationModule_ProvideAppConfigurationDataStoreFactory(
        module, appConfigurationDataStoreProvider);
  }

  public static AppConfigurationDataStore proxyProvideAppConfigurationDataStore(
      ApplicationModule instance, AppConfigurationDataStoreImpl appConfigurationDataStore) {
    // The check enforces that this binding is non-nullable, and a null return fails at once with
    // the message below.
    return Preconditions.checkNotNull(
        instance.provideAppConfigurationDataStore(appConfigurationDataStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
