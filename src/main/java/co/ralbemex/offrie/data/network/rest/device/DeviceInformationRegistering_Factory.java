/*
 * Dagger factory that builds DeviceInformationRegistering from providers of the device REST API
 * and the device information builder.
 */
package co.ralbemex.offrie.data.network.rest.device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInformationRegistering_Factory implements Factory<DeviceInformationRegistering> {
  private final Provider<DeviceApiRest> deviceApiRestProvider;
  private final Provider<DeviceInformationBuilder> deviceInformationBuilderProvider;

  public DeviceInformationRegistering_Factory(Provider<DeviceApiRest> deviceApiRestProvider, Provider<DeviceInformationBuilder> deviceInformationBuilderProvider) {
    this.deviceApiRestProvider = deviceApiRestProvider;
    this.deviceInformationBuilderProvider = deviceInformationBuilderProvider;
  }

  @Override
  public DeviceInformationRegistering get() {
    // Both providers are resolved on each call, so each registering object may get its own API and
    // builder instances. Its synchronized method therefore serializes only calls on that one
    // object, not calls made across instances.
    return new DeviceInformationRegistering(deviceApiRestProvider.get(), deviceInformationBuilderProvider.get());
  }

  public static DeviceInformationRegistering_Factory create(Provider<DeviceApiRest> deviceApiRestProvider, Provider<DeviceInformationBuilder> deviceInformationBuilderProvider) {
    return new DeviceInformationRegistering_Factory(deviceApiRestProvider, deviceInformationBuilderProvider);
  }
}
