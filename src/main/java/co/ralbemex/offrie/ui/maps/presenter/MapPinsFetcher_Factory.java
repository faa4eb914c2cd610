/*
 * Supplies MapPinsFetcher instances to Dagger, taking the ImageLoader from a provider.
 */
package co.ralbemex.offrie.ui.maps.presenter;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.images.ImageLoader;

import javax.inject.Provider;

public final class MapPinsFetcher_Factory implements Factory<MapPinsFetcher> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public MapPinsFetcher_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public MapPinsFetcher get() {
    // Each get asks the provider again and returns a new MapPinsFetcher, so this factory keeps no
    // single shared instance.
    return new MapPinsFetcher(imageLoaderProvider.get());
  }

  public static MapPinsFetcher_Factory create(Provider<ImageLoader> imageLoaderProvider) {
    return new MapPinsFetcher_Factory(imageLoaderProvider);
  }

  /**
   * Builds directly from a given ImageLoader, bypassing any provider.
   */
  public static MapPinsFetcher newMapPinsFetcher(ImageLoader imageLoader) {
    return new MapPinsFetcher(imageLoader);
  }
}
