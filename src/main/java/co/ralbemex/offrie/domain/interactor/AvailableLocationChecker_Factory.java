package co.ralbemex.offrie.domain.interactor;

import b.a.b_2;

import co.ralbemex.offrie.domain.repository.CityRepository;
import co.ralbemex.offrie.domain.repository.LocationRepository;

import javax.a.a_2;

/**
 * Builds an AvailableLocationChecker from two providers. Each get() queries both providers again,
 * so whether repositories are shared depends on how the providers are bound.
 */
public final class AvailableLocationChecker_Factory implements b_2<AvailableLocationChecker> {
  private final a_2<CityRepository> cityRepositoryProvider;
  private final a_2<LocationRepository> locationRepositoryProvider;

  public AvailableLocationChecker_Factory(
      a_2<CityRepository> cityRepositoryProvider,
      a_2<LocationRepository> locationRepositoryProvider) {
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public AvailableLocationChecker get() {
    return new AvailableLocationChecker(
        cityRepositoryProvider.get(), locationRepositoryProvider.get());
  }

  public static AvailableLocationChecker_Factory create(
      a_2<CityRepository> cityRepositoryProvider,
      a_2<LocationRepository> locationRepositoryProvider) {
    return new AvailableLocationChecker_Factory(
        cityRepositoryProvider, locationRepositoryProvider);
  }

  /**
   * Public way to call the package-private constructor directly with ready repositories.
   */
  public static AvailableLocationChecker newAvailableLocationChecker(
      CityRepository cityRepository, LocationRepository locationRepository) {
    return new AvailableLocationChecker(cityRepository, locationRepository);
  }
}
