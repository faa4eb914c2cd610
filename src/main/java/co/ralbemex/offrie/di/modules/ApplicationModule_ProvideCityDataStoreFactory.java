/*
 * Provides the CityDataStore interface from a CityCloudDataStore. On each get(), the concrete
 * store comes from the injected provider and goes into ApplicationModule.provideCityDataStore. The
 * module's return is null-checked before being handed back.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.repository.datasource.city.CityCloudDataStore;
import co.ralbemex.offrie.data.repository.datasource.city.CityDataStore;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCityDataStoreFactory
    implements Factory<CityDataStore> {
  private final ApplicationModule module;

  private final Provider<CityCloudDataStore> cloudCityDataStoreProvider;

  public ApplicationModule_ProvideCityDataStoreFactory(
      ApplicationModule module, Provider<CityCloudDataStore> cloudCityDataStoreProvider) {
    this.module = module;
    this.cloudCityDataStoreProvider = cloudCityDataStoreProvider;
  }

  @Override
  public CityDataStore get() {
    // The provider is resolved before the module call because provideCityDataStore needs the store
    // as its argument.
    return proxyProvideCityDataStore(module, cloudCityDataStoreProvider.get());
  }

  public static ApplicationModule_ProvideCityDataStoreFactory create(
      ApplicationModule module, Provider<CityCloudDataStore> cloudCityDataStoreProvider) {
    return new ApplicationModule_ProvideCityDataStoreFactory(
        module, cloudCityDataStoreProvider);
  }

  public static CityDataStore proxyProvideCityDataStore(
      ApplicationModule instance, CityCloudDataStore cloudCityDataStore) {
    // A null return triggers a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideCityDataStore(cloudCityDataStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
