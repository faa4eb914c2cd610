/*
 * Dagger factory that produces an OffrieCityRepository from a CityDataStore provider, creating a
 * new repository on each get().
 */
package co.ralbemex.offrie.data.repository;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.repository.datasource.city.CityDataStore;

import javax.inject.Provider;

public final class OffrieCityRepository_Factory implements Factory<OffrieCityRepository> {
  private final Provider<CityDataStore> cityDataStoreProvider;

  public OffrieCityRepository_Factory(Provider<CityDataStore> cityDataStoreProvider) {
    this.cityDataStoreProvider = cityDataStoreProvider;
  }

  @Override
  public OffrieCityRepository get() {
    return new OffrieCityRepository(cityDataStoreProvider.get());
  }

  public static OffrieCityRepository_Factory create(Provider<CityDataStore> cityDataStoreProvider) {
    return new OffrieCityRepository_Factory(cityDataStoreProvider);
  }

  /**
   * Builds the repository directly from a CityDataStore without a Provider, reaching the
   * package-private constructor from inside the package.
   */
  public static OffrieCityRepository newOffrieCityRepository(CityDataStore cityDataStore) {
    return new OffrieCityRepository(cityDataStore);
  }
}
