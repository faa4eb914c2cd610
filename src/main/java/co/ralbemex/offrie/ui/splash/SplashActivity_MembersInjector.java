/*
 * Fills SplashActivity's two dependency fields from Dagger providers. injectMembers asks each
 * provider for an instance, device registration first and app configuration second. It assigns
 * them through the static inject helpers, which write the fields directly. Because the fields are
 * written directly, this class must stay in SplashActivity's package.
 */
package co.ralbemex.offrie.ui.splash;

import dagger.MembersInjector;
import javax.inject.Provider;

import co.ralbemex.offrie.data.network.rest.device.DeviceInformationRegistering;
import co.ralbemex.offrie.data.repository.datasource.app_configuration.AppConfigurationDataStore;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Providers are stored rather than instances, so each injectMembers call takes whatever each
   * provider returns at that moment.
   */
  private final Provider<DeviceInformationRegistering> deviceInformationRegisteringProvider;

  private final Provider<AppConfigurationDataStore> appConfigurationDataStoreProvider;

  public SplashActivity_MembersInjector(Provider<DeviceInformationRegistering> deviceInformationRegisteringProvider, Provider<AppConfigurationDataStore> appConfigurationDataStoreProvider) {
    this.deviceInformationRegisteringProvider = deviceInformationRegisteringProvider;
    this.appConfigurationDataStoreProvider = appConfigurationDataStoreProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<SplashActivity> create(Provider<DeviceInformationRegistering> deviceInformationRegisteringProvider, Provider<AppConfigurationDataStore> appConfigurationDataStoreProvider) {
    return new SplashActivity_MembersInjector(deviceInformationRegisteringProvider, appConfigurationDataStoreProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each call overwrites both fields, so injecting the same activity again replaces its earlier
    // dependencies.
    injectDeviceInformationRegistering(instance, deviceInformationRegisteringProvider.get());
    injectAppConfigurationDataStore(instance, appConfigurationDataStoreProvider.get());
  }

  public static void injectDeviceInformationRegistering(SplashActivity instance, DeviceInformationRegistering deviceInformationRegistering) {
    instance.deviceInformationRegistering = deviceInformationRegistering;
  }

  public static void injectAppConfigurationDataStore(SplashActivity instance, AppConfigurationDataStore appConfigurationDataStore) {
    instance.appConfigurationDataStore = appConfigurationDataStore;
  }
}
