/*
 * Dagger factory for PicassoMapPinLoader: each get builds a new pin loader around whatever
 * PicassoImageLoader the provider yields at that moment, so which loader gets wrapped depends on
 * how that provider is bound.
 */
package co.ralbemex.offrie.data.images;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicassoMapPinLoader_Factory implements Factory<PicassoMapPinLoader> {
  private final Provider<PicassoImageLoader> picassoImageLoaderProvider;

  public PicassoMapPinLoader_Factory(Provider<PicassoImageLoader> picassoImageLoaderProvider) {
    this.picassoImageLoaderProvider = picassoImageLoaderProvider;
  }

  public static PicassoMapPinLoader_Factory create(
      Provider<PicassoImageLoader> picassoImageLoaderProvider) {
    return new PicassoMapPinLoader_Factory(picassoImageLoaderProvider);
  }

  @Override
  public PicassoMapPinLoader get() {
    return new PicassoMapPinLoader(picassoImageLoaderProvider.get());
  }
}
