/*
 * Turns a PicassoMapPinLoader taken from its provider into the MapPinLoader that
 * ApplicationModule.provideMapPinLoader returns. get() repeats the provider lookup and the module
 * call on every invocation and stores nothing, so any reuse of one loader instance comes from how
 * the injected provider is scoped.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.images.MapPinLoader;
import co.ralbemex.offrie.data.images.PicassoMapPinLoader;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMapPinLoaderFactory implements Factory<MapPinLoader> {
  private final ApplicationModule module;
  private final Provider<PicassoMapPinLoader> picassoMapPinLoaderProvider;

  public ApplicationModule_ProvideMapPinLoaderFactory(ApplicationModule module,
      Provider<PicassoMapPinLoader> picassoMapPinLoaderProvider) {
    this.module = module;
    this.picassoMapPinLoaderProvider = picassoMapPinLoaderProvider;
  }

  @Override
  public MapPinLoader get() {
    // A null result from the module method makes checkNotNull throw a NullPointerException with
    // this message, so the failure surfaces when the loader is requested rather than at its first
    // use.
    return Preconditions.checkNotNull(
        module.provideMapPinLoader(picassoMapPinLoaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideMapPinLoaderFactory create(ApplicationModule module,
      Provider<PicassoMapPinLoader> picassoMapPinLoaderProvider) {
    return new ApplicationModule_ProvideMapPinLoaderFactory(module, picassoMapPinLoaderProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideMapPinLoader(PicassoMapPinLoader)}.
   */
  public static MapPinLoader proxyProvideMapPinLoader(ApplicationModule instance, PicassoMapPinLoader picassoMapPinLoader) {
    return Preconditions.checkNotNull(instance.provideMapPinLoader(picassoMapPinLoader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
