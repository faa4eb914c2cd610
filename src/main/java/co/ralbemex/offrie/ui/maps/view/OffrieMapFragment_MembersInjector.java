/*
 * Dagger members injector that fills the package-visible presenter, mapPinLoader and
 * locationMapper fields of OffrieMapFragment. injectMembers takes a value from each Provider on
 * every call, so the providers' scoping decides whether fragments share instances. The static
 * inject methods each set one field from a value the caller already has.
 */
package co.ralbemex.offrie.ui.maps.view;

import dagger.MembersInjector;

import co.ralbemex.offrie.data.images.MapPinLoader;
import co.ralbemex.offrie.domain.mapper.LocationMapper;
import co.ralbemex.offrie.ui.maps.MapContract;

import javax.inject.Provider;

public final class OffrieMapFragment_MembersInjector implements MembersInjector<OffrieMapFragment> {
  private final Provider<MapContract.Presenter> presenterProvider;

  private final Provider<MapPinLoader> mapPinLoaderProvider;

  private final Provider<LocationMapper> locationMapperProvider;

  public OffrieMapFragment_MembersInjector(
      Provider<MapContract.Presenter> presenterProvider,
      Provider<MapPinLoader> mapPinLoaderProvider,
      Provider<LocationMapper> locationMapperProvider) {
    this.presenterProvider = presenterProvider;
    this.mapPinLoaderProvider = mapPinLoaderProvider;
    this.locationMapperProvider = locationMapperProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<OffrieMapFragment> create(
      Provider<MapContract.Presenter> presenterProvider,
      Provider<MapPinLoader> mapPinLoaderProvider,
      Provider<LocationMapper> locationMapperProvider) {
    return new OffrieMapFragment_MembersInjector(
        presenterProvider, mapPinLoaderProvider, locationMapperProvider);
  }

  @Override
  public void injectMembers(OffrieMapFragment instance) {
    // Assigns all three fields in one pass; the fragment reads presenter from onCreateView on.
    instance.presenter = presenterProvider.get();
    instance.mapPinLoader = mapPinLoaderProvider.get();
    instance.locationMapper = locationMapperProvider.get();
  }

  public static void injectPresenter(
      OffrieMapFragment instance, MapContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMapPinLoader(
      OffrieMapFragment instance, MapPinLoader mapPinLoader) {
    instance.mapPinLoader = mapPinLoader;
  }

  public static void injectLocationMapper(
      OffrieMapFragment instance, LocationMapper locationMapper) {
    instance.locationMapper = locationMapper;
  }
}
