package co.ralbemex.offrie.data.network.rest.awareness;

import android.content.Context;

import b.a.b_2;

import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.properties.PropertiesManager;

import javax.a.a_2;

/**
 * Injection factory. Each get() builds a new FenceApiRestImpl and nothing is cached here.
 */
public final class FenceApiRestImpl_Factory implements b_2<FenceApiRestImpl> {
  private final a_2<Context> contextProvider;

  private final a_2<ApiConnectionBuilder> apiConnectionBuilderProvider;

  private final a_2<PropertiesManager> propertiesManagerProvider;

  public FenceApiRestImpl_Factory(
      a_2<Context> contextProvider,
      a_2<ApiConnectionBuilder> apiConnectionBuilderProvider,
      a_2<PropertiesManager> propertiesManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiConnectionBuilderProvider = apiConnectionBuilderProvider;
    this.propertiesManagerProvider = propertiesManagerProvider;
  }

  @Override
  public FenceApiRestImpl get() {
    // Providers are asked for their values on every call, in the same order as the constructor's
    // arguments.
    return new FenceApiRestImpl(
        contextProvider.get(),
        apiConnectionBuilderProvider.get(),
        propertiesManagerProvider.get());
  }

  public static FenceApiRestImpl_Factory create(
      a_2<Context> contextProvider,
      a_2<ApiConnectionBuilder> apiConnectionBuilderProvider,
      a_2<PropertiesManager> propertiesManagerProvider) {
    return new FenceApiRestImpl_Factory(
        contextProvider, apiConnectionBuilderProvider, propertiesManagerProvider);
  }

  /**
   * Builds an instance straight from the given dependencies and uses no providers.
   */
  public static FenceApiRestImpl newFenceApiRestImpl(
      Context context,
      ApiConnectionBuilder apiConnectionBuilder,
      PropertiesManager propertiesManager) {
    return new FenceApiRestImpl(context, apiConnectionBuilder, propertiesManager);
  }
}
