package co.ralbemex.offrie.data.network.rest.branchoffices;

import android.content.Context;

import b.a.b_2;

import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.network.rest.ApiRestHelper;
import co.ralbemex.offrie.data.properties.PropertiesManager;

import javax.a.a_2;

/**
 * Injection factory for BranchOfficeApiRestImpl. get() creates a new instance on each call and
 * keeps none.
 */
public final class BranchOfficeApiRestImpl_Factory implements b_2<BranchOfficeApiRestImpl> {
  private final a_2<Context> contextProvider;

  private final a_2<ApiConnectionBuilder> apiConnectionBuilderProvider;

  private final a_2<PropertiesManager> propertiesManagerProvider;

  private final a_2<ApiRestHelper> apiRestHelperProvider;

  public BranchOfficeApiRestImpl_Factory(
      a_2<Context> contextProvider,
      a_2<ApiConnectionBuilder> apiConnectionBuilderProvider,
      a_2<PropertiesManager> propertiesManagerProvider,
      a_2<ApiRestHelper> apiRestHelperProvider) {
    this.contextProvider = contextProvider;
    this.apiConnectionBuilderProvider = apiConnectionBuilderProvider;
    this.propertiesManagerProvider = propertiesManagerProvider;
    this.apiRestHelperProvider = apiRestHelperProvider;
  }

  @Override
  public BranchOfficeApiRestImpl get() {
    // The argument order must match the constructor: context, connection builder, properties
    // manager, then helper.
    return new BranchOfficeApiRestImpl(
        contextProvider.get(),
        apiConnectionBuilderProvider.get(),
        propertiesManagerProvider.get(),
        apiRestHelperProvider.get());
  }

  public static BranchOfficeApiRestImpl_Factory create(
      a_2<Context> contextProvider,
      a_2<ApiConnectionBuilder> apiConnectionBuilderProvider,
      a_2<PropertiesManager> propertiesManagerProvider,
      a_2<ApiRestHelper> apiRestHelperProvider) {
    return new BranchOfficeApiRestImpl_Factory(
        contextProvider,
        apiConnectionBuilderProvider,
        propertiesManagerProvider,
        apiRestHelperProvider);
  }

  /**
   * Builds an instance straight from the supplied dependencies and uses no providers.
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
