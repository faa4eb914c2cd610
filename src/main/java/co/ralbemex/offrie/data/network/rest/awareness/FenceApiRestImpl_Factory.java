/*
 * Dagger factory that builds FenceApiRestImpl from three providers for its context, connection
 * builder and properties manager.
 */
package co.ralbemex.offrie.data.network.rest.awareness;

import android.content.Context;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.properties.PropertiesManager;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so dependencies are resolved only when get() is called.
 */
public final class FenceApiRestImpl_Factory implements Factory<FenceApiRestImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiConnectionBuilder> apiConnectionBuilderProvider;

  private final Provider<PropertiesManager> propertiesManagerProvider;

  public FenceApiRestImpl_Factory(
      Provider<Context> contextProvider,
      Provider<ApiConnectionBuilder> apiConnectionBuilderProvider,
      Provider<PropertiesManager> propertiesManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiConnectionBuilderProvider = apiConnectionBuilderProvider;
    this.propertiesManagerProvider = propertiesManagerProvider;
  }

  @Override
  public FenceApiRestImpl get() {
    return new FenceApiRestImpl(
        contextProvider.get(),
        apiConnectionBuilderProvider.get(),
        propertiesManagerProvider.get());
  }

  /**
   * Static entry point used to wire the factory; it only stores the providers and builds nothing
   * yet.
   */
  public static FenceApiRestImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<ApiConnectionBuilder> apiConnectionBuilderProvider,
      Provider<PropertiesManager> propertiesManagerProvider) {
    return new FenceApiRestImpl_Factory(
        contextProvider, apiConnectionBuilderProvider, propertiesManagerProvider);
  }

  /**
   * Builds an instance directly from already-resolved dependencies, skipping the providers.
   */
  public static FenceApiRestImpl newFenceApiRestImpl(
      Context context,
      ApiConnectionBuilder apiConnectionBuilder,
      PropertiesManager propertiesManager) {
    return new FenceApiRestImpl(context, apiConnectionBuilder, propertiesManager);
  }
}
