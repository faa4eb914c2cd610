/*
 * Dagger factory that builds BranchOfficeApiRestImpl from providers of its four dependencies.
 */
package co.ralbemex.offrie.data.network.rest.branchoffices;

import android.content.Context;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.network.rest.ApiRestHelper;
import co.ralbemex.offrie.data.properties.PropertiesManager;

import javax.inject.Provider;

/**
 * Keeps providers so the context, connection builder, properties manager and helper are resolved
 * only when an instance is requested.
 */
public final class BranchOfficeApiRestImpl_Factory implements Factory<BranchOfficeApiRestImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiConnectionBuilder> apiConnectionBuilderProvider;

  private final Provider<PropertiesManager> propertiesManagerProvider;

  private final Provider<ApiRestHelper> apiRestHelperProvider;

  public BranchOfficeApiRestImpl_Factory(
      Provider<Context> contextProvider,
      Provider<ApiConnectionBuilder> apiConnectionBuilderProvider,
      Provider<PropertiesManager> propertiesManagerProvider,
      Provider<ApiRestHelper> apiRestHelperProvider) {
    this.contextProvider = contextProvider;
    this.apiConnectionBuilderProvider = apiConnectionBuilderProvider;
    this.propertiesManagerProvider = propertiesManagerProvider;
    this.apiRestHelperProvider = apiRestHelperProvider;
  }

  @Override
  public BranchOfficeApiRestImpl get() {
    return new BranchOfficeApiRestImpl(
        contextProvider.get(),
        apiConnectionBuilderProvider.get(),
        propertiesManagerProvider.get(),
        apiRestHelperProvider.get());
  }

  /**
   * Static entry point used to wire the factory; it stores the four providers without resolving
   * any of them.
   */
  public static BranchOfficeApiRestImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<ApiConnectionBuilder> apiConnectionBuilderProvider,
      Provider<PropertiesManager> propertiesManagerProvider,
      Provider<ApiRestHelper> apiRestHelperProvider) {
    return new BranchOfficeApiRestImpl_Factory(
        contextProvider,
        apiConnectionBuilderProvider,
        propertiesManagerProvider,
        apiRestHelperProvider);
  }

  /**
   * Builds an instance directly from already-resolved dependencies, passed in the same order as
   * the constructor expects.
   */
  public static BranchOfficeApiRestImpl newBranchOfficeApiRestImpl(
      Context context,
      ApiConnectionBuilder apiConnectionBuilder,
      PropertiesManager propertiesManager,
      ApiRestHelper apiRestHelper) {
    return new BranchOfficeApiRestImpl(
        context, apiConnectionBuilder, propertiesManager, apiRestHelper);
  }
}
