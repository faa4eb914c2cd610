/*
 * Provides ImageLoader by feeding a PicassoImageLoader from its provider into
 * ApplicationModule.provideImageLoader, so code asking for ImageLoader does not name the concrete
 * loader class. A null module result throws NullPointerException.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.images.ImageLoader;
import co.ralbemex.offrie.data.images.PicassoImageLoader;

import javax.inject.Provider;

public final class ApplicationModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final ApplicationModule module;

  /**
   * Read afresh on each get(). Its type fixes which concrete loader reaches the module.
   */
  private final Provider<PicassoImageLoader> picassoImageLoaderProvider;

  public ApplicationModule_ProvideImageLoaderFactory(
      ApplicationModule module, Provider<PicassoImageLoader> picassoImageLoaderProvider) {
    this.module = module;
    this.picassoImageLoaderProvider = picassoImageLoaderProvider;
  }

  public static ApplicationModule_ProvideImageLoaderFactory create(
      ApplicationModule module, Provider<PicassoImageLoader> picassoImageLoaderProvider) {
    return new ApplicationModule_ProvideImageLoaderFactory(module, picassoImageLoaderProvider);
  }

  public static ImageLoader proxyProvideImageLoader(
      ApplicationModule instance, PicassoImageLoader picassoImageLoader) {
    return Preconditions.checkNotNull(
        instance.provideImageLoader(picassoImageLoader), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ImageLoader get() {
    // The provider resolves first, so a failure while building PicassoImageLoader is thrown before
    // the module method is called.
    return Preconditions.checkNotNull(
        module.provideImageLoader(picassoImageLoaderProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
