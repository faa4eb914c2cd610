/*
 * Builds AvailableLocationChecker instances for dependency injection from two repository
 * providers, or directly from repositories through a static helper.
 */
package co.ralbemex.offrie.domain.interactor;

import dagger.internal.Factory;

import co.ralbemex.offrie.domain.repository.CityRepository;
import co.ralbemex.offrie.domain.repository.LocationRepository;

import javax.inject.Provider;

public final class AvailableLocationChecker_Factory implements Factory<AvailableLocationChecker> {
  private final Provider<CityRepository> cityRepositoryProvider;
  private final Provider<LocationRepository> locationRepositoryProvider;

  public AvailableLocationChecker_Factory(
      Provider<CityRepository> cityRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public AvailableLocationChecker get() {
    // Both providers are asked on each get call, and each call returns a new checker; whether the
    // repositories are shared depends on the providers.
    return new AvailableLocationChecker(
        cityRepositoryProvider.get(), locationRepositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static AvailableLocationChecker_Factory create(
      Provider<CityRepository> cityRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new AvailableLocationChecker_Factory(
        cityRepositoryProvider, locationRepositoryProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold both repositories.
   */
  public static AvailableLocationChecker newAvailableLocationChecker(
      CityRepository cityRepository, LocationRepository locationRepository) {
    return new AvailableLocationChecker(cityRepository, locationRepository);
  }
}
