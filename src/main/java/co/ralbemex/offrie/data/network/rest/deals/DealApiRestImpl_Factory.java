package co.ralbemex.offrie.data.network.rest.deals;

import android.content.Context;

import b.a.b_2;

import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.network.rest.ApiRestHelper;
import co.ralbemex.offrie.data.properties.PropertiesManager;

import javax.a.a_2;

/**
 * Builds a new DealApiRestImpl on each get from the four providers.
 */
public final class DealApiRestImpl_Factory implements b_2<DealApiRestImpl> {
  private final a_2<Context> contextProvider;
  private final a_2<ApiConnectionBuilder> apiConnectionBuilderProvider;
  private final a_2<PropertiesManager> propertiesManagerProvider;
  private final a_2<ApiRestHelper> apiRestHelperProvider;

  public DealApiRestImpl_Factory(a_2<Context> contextProvider, a_2<ApiConnectionBuilder> apiConnectionBuilderProvider, a_2<PropertiesManager> propertiesManagerProvider, a_2<ApiRestHelper> apiRestHelperProvider) {
    this.contextProvider = contextProvider;
    this.apiConnectionBuilderProvider = apiConnectionBuilderProvider;
    this.propertiesManagerProvider = propertiesManagerProvider;
    this.apiRestHelperProvider = apiRestHelperProvider;
  }

  @Override
  public DealApiRestImpl get() {
    return new DealApiRestImpl(contextProvider.get(), apiConnectionBuilderProvider.get(), propertiesManagerProvider.get(), apiRestHelperProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved here.
   */
  public static DealApiRestImpl_Factory create(a_2<Context> contextProvider, a_2<ApiConnectionBuilder> apiConnectionBuilderProvider, a_2<PropertiesManager> propertiesManagerProvider, a_2<ApiRestHelper> apiRestHelperProvider) {
    return new DealApiRestImpl_Factory(contextProvider, apiConnectionBuilderProvider, propertiesManagerProvider, apiRestHelperProvider);
  }

  /**
   * Constructs directly from dependencies the caller already holds, without going through
   * providers.
   */
  public static DealApiRestImpl newDealApiRestImpl(Context context, ApiConnectionBuilder apiConnectionBuilder, PropertiesManager propertiesManager, ApiRestHelper apiRestHelper) {
    return new DealApiRestImpl(context, apiConnectionBuilder, propertiesManager, apiRestHelper);
  }
}
