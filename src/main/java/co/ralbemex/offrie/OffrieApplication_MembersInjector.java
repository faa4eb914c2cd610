/*
 * Fills the two package-private dependency fields of OffrieApplication from providers.
 * injectMembers asks each provider for a value on every call and assigns the properties manager
 * first. The static inject methods let a caller set a single field directly with a value it
 * already holds.
 */
package co.ralbemex.offrie;

import dagger.MembersInjector;

import javax.inject.Provider;

import co.ralbemex.offrie.data.network.rest.device.DeviceInformationRegistering;
import co.ralbemex.offrie.data.properties.PropertiesManager;

public final class OffrieApplication_MembersInjector implements MembersInjector<OffrieApplication> {
  private final Provider<PropertiesManager> propertiesManagerProvider;
  private final Provider<DeviceInformationRegistering> deviceInformationRegisteringProvider;

  /**
   * Only stores the providers; no value is requested from them until injectMembers runs.
   */
  public OffrieApplication_MembersInjector(
      Provider<PropertiesManager> propertiesManagerProvider,
      Provider<DeviceInformationRegistering> deviceInformationRegisteringProvider) {
    this.propertiesManagerProvider = propertiesManagerProvider;
    this.deviceInformationRegisteringProvider = deviceInformationRegisteringProvider;
  }

  public static MembersInjector<OffrieApplication> create(
      Provider<PropertiesManager> propertiesManagerProvider,
      Provider<DeviceInformationRegistering> deviceInformationRegisteringProvider) {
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
