package co.ralbemex.offrie.data.network.rest.device;

import b.a.b_2;

import javax.a.a_2;

/**
 * Builds a new DeviceInformationRegistering per get, so the lock in registerDevice is held per
 * instance and is not shared between instances.
 */
public final class DeviceInformationRegistering_Factory implements b_2<DeviceInformationRegistering> {
  private final a_2<DeviceApiRest> deviceApiRestProvider;
  private final a_2<DeviceInformationBuilder> deviceInformationBuilderProvider;

  public DeviceInformationRegistering_Factory(a_2<DeviceApiRest> deviceApiRestProvider, a_2<DeviceInformationBuilder> deviceInformationBuilderProvider) {
    this.deviceApiRestProvider = deviceApiRestProvider;
    this.deviceInformationBuilderProvider = deviceInformationBuilderProvider;
  }

  @Override
  public DeviceInformationRegistering get() {
    return new DeviceInformationRegistering(deviceApiRestProvider.get(), deviceInformationBuilderProvider.get());
  }

  /**
   * Only stores the providers; dependencies are resolved on each get.
   */
  public static DeviceInformationRegistering_Factory create(a_2<DeviceApiRest> deviceApiRestProvider, a_2<DeviceInformationBuilder> deviceInformationBuilderProvider) {
    return new DeviceInformationRegistering_Factory(deviceApiRestProvider, deviceInformationBuilderProvider);
  }
}
