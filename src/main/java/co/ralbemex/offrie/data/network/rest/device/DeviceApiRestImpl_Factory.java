package co.ralbemex.offrie.data.network.rest.device;

import b.a.b_2;

import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.properties.PropertiesManager;

import javax.a.a_2;

/**
 * New DeviceApiRestImpl per get. Unlike the category and deal factories, it needs no Context.
 */
public final class DeviceApiRestImpl_Factory implements b_2<DeviceApiRestImpl> {
  private final a_2<ApiConnectionBuilder> apiConnectionBuilderProvider;
  private final a_2<PropertiesManager> propertiesManagerProvider;

  public DeviceApiRestImpl_Factory(a_2<ApiConnectionBuilder> apiConnectionBuilderProvider, a_2<PropertiesManager> propertiesManagerProvider) {
    this.apiConnectionBuilderProvider = apiConnectionBuilderProvider;
    this.propertiesManagerProvider = propertiesManagerProvider;
  }

  @Override
  public DeviceApiRestImpl get() {
    return new DeviceApiRestImpl(apiConnectionBuilderProvider.get(), propertiesManagerProvider.get());
  }

  public static DeviceApiRestImpl_Factory create(a_2<ApiConnectionBuilder> apiConnectionBuilderProvider, a_2<PropertiesManager> propertiesManagerProvider) {
    return new DeviceApiRestImpl_Factory(apiConnectionBuilderProvider, propertiesManagerProvider);
  }
}
