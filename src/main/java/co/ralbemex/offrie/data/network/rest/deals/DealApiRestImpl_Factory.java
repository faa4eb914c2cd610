/*
 * Dagger factory for DealApiRestImpl. It holds one provider for each of the four constructor
 * dependencies: context, connection builder, properties manager and REST helper. get resolves
 * those providers and builds a fresh instance. Two static methods offer other entry points: create
 * wraps providers in a factory, and newDealApiRestImpl builds an instance from values already in
 * hand.
 */
package co.ralbemex.offrie.data.network.rest.deals;

import android.content.Context;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.network.rest.ApiRestHelper;
import co.ralbemex.offrie.data.properties.PropertiesManager;

import javax.inject.Provider;

public final class DealApiRestImpl_Factory implements Factory<DealApiRestImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<ApiConnectionBuilder> apiConnectionBuilderProvider;
  private final Provider<PropertiesManager> propertiesManagerProvider;
  private final Provider<ApiRestHelper> apiRestHelperProvider;

  /**
   * Only keeps the providers; none of them is resolved at this point.
   */
  public DealApiRestImpl_Factory(Provider<Context> contextProvider, Provider<ApiConnectionBuilder> apiConnectionBuilderProvider, Provider<PropertiesManager> propertiesManagerProvider, Provider<ApiRestHelper> apiRestHelperProvider) {
    this.contextProvider = contextProvider;
    this.apiConnectionBuilderProvider = apiConnectionBuilderProvider;
    this.propertiesManagerProvider = propertiesManagerProvider;
    this.apiRestHelperProvider = apiRestHelperProvider;
  }

  @Override
  public DealApiRestImpl get() {
    // The providers are resolved on every call, in constructor order, so two calls produce two
    // separate DealApiRestImpl objects.
    return new DealApiRestImpl(contextProvider.get(), apiConnectionBuilderProvider.get(), propertiesManagerProvider.get(), apiRestHelperProvider.get());
  }

  /**
   * Static creation path the component uses when it has providers rather than values.
   */
  public static DealApiRestImpl_Factory create(Provider<Context> contextProvider, Provider<ApiConnectionBuilder> apiConnectionBuilderProvider, Provider<PropertiesManager> propertiesManagerProvider, Provider<ApiRestHelper> apiRestHelperProvider) {
    return new DealApiRestImpl_Factory(contextProvider, apiConnectionBuilderProvider, propertiesManagerProvider, apiRestHelperProvider);
  }

  /**
   * Bypasses the providers entirely, so the caller must supply all four dependencies already built
   * and in constructor order.
   */
  public static DealApiRestImpl newDealApiRestImpl(Context context, ApiConnectionBuilder apiConnectionBuilder, PropertiesManager propertiesManager, ApiRestHelper apiRestHelper) {
    return new DealApiRestImpl(context, apiConnectionBuilder, propertiesManager, apiRestHelper);
  }
}
