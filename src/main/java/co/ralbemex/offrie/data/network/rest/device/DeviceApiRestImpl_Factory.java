/*
 * Dagger factory that builds DeviceApiRestImpl from a connection-builder provider and a
 * properties-manager provider.
 */
package co.ralbemex.offrie.data.network.rest.device;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.properties.PropertiesManager;

import javax.inject.Provider;

public final class DeviceApiRestImpl_Factory implements Factory<DeviceApiRestImpl> {
  private final Provider<ApiConnectionBuilder> apiConnectionBuilderProvider;
  private final Provider<PropertiesManager> propertiesManagerProvider;

  public DeviceApiRestImpl_Factory(Provider<ApiConnectionBuilder> apiConnectionBuilderProvider, Provider<PropertiesManager> propertiesManagerProvider) {
    this.apiConnectionBuilderProvider = apiConnectionBuilderProvider;
    this.propertiesManagerProvider = propertiesManagerProvider;
  }

  @Override
  public DeviceApiRestImpl get() {
    // Resolves both providers on each call, so every call yields a new instance that reads the
    // endpoint property again.
    return new DeviceApiRestImpl(apiConnectionBuilderProvider.get(), propertiesManagerProvider.get());
  }

  /**
   * Static way to wrap the two providers, kept in the same order as the constructor.
   */
  public static DeviceApiRestImpl_Factory create(Provider<ApiConnectionBuilder> apiConnectionBuilderProvider, Provider<PropertiesManager> propertiesManagerProvider) {
    return new DeviceApiRestImpl_Factory(apiConnectionBuilderProvider, propertiesManagerProvider);
  }
}
