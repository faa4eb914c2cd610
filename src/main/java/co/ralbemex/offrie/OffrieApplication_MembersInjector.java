package co.ralbemex.offrie;

import b.a_2;

import co.ralbemex.offrie.data.network.rest.device.DeviceInformationRegistering;
import co.ralbemex.offrie.data.properties.PropertiesManager;

/**
 * Writes straight into OffrieApplication's package-private fields, so this class must stay in the
 * same package.
 */
public final class OffrieApplication_MembersInjector implements a_2<OffrieApplication> {
  private final javax.a.a_2<PropertiesManager> propertiesManagerProvider;
  private final javax.a.a_2<DeviceInformationRegistering> deviceInformationRegisteringProvider;

  public OffrieApplication_MembersInjector(
      javax.a.a_2<PropertiesManager> propertiesManagerProvider,
      javax.a.a_2<DeviceInformationRegistering> deviceInformationRegisteringProvider) {
    this.propertiesManagerProvider = propertiesManagerProvider;
    this.deviceInformationRegisteringProvider = deviceInformationRegisteringProvider;
  }

  /**
   * Static factory, equivalent to calling the constructor.
   */
  public static a_2<OffrieApplication> create(
      javax.a.a_2<PropertiesManager> propertiesManagerProvider,
      javax.a.a_2<DeviceInformationRegistering> deviceInformationRegisteringProvider) {
    return new OffrieApplication_MembersInjector(propertiesManagerProvider, deviceInformationRegisteringProvider);
  }

  public static void injectDeviceInformationRegistering(OffrieApplication instance, DeviceInformationRegistering deviceInformationRegistering) {
    instance.deviceInformationRegistering = deviceInformationRegistering;
  }

  public static void injectPropertiesManager(OffrieApplication instance, PropertiesManager propertiesManager) {
    instance.propertiesManager = propertiesManager;
  }

  @Override
  public void injectMembers(OffrieApplication instance) {
    injectPropertiesManager(instance, propertiesManagerProvider.get());
    injectDeviceInformationRegistering(instance, deviceInformationRegisteringProvider.get());
  }
}
