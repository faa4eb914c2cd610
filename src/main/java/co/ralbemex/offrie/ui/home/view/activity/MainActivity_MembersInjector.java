/*
 * Fills four fields of an existing MainActivity from providers: the analytics logger, device
 * registration, location mapper and shared preferences store. Each static inject method assigns
 * one field directly, so those fields must be visible to this package, and injectMembers calls all
 * four in a fixed order, asking each provider once per call. Nothing is checked for null, so
 * whatever a provider returns is stored as is.
 */
package co.ralbemex.offrie.ui.home.view.activity;

import dagger.MembersInjector;

import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.data.network.rest.device.DeviceInformationRegistering;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.domain.mapper.LocationMapper;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<DeviceInformationRegistering> deviceInformationRegisteringProvider;

  private final Provider<LocationMapper> locationMapperProvider;

  private final Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  public MainActivity_MembersInjector(
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<DeviceInformationRegistering> deviceInformationRegisteringProvider,
      Provider<LocationMapper> locationMapperProvider,
      Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.deviceInformationRegisteringProvider = deviceInformationRegisteringProvider;
    this.locationMapperProvider = locationMapperProvider;
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<DeviceInformationRegistering> deviceInformationRegisteringProvider,
      Provider<LocationMapper> locationMapperProvider,
      Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    return new MainActivity_MembersInjector(
        analyticsLoggerProvider,
        deviceInformationRegisteringProvider,
        locationMapperProvider,
        sharedPreferencesStoreProvider);
  }

  /**
   * Being static, it can be called without an injector instance, the way HomePresenter_Factory
   * calls the base class injector.
   */
  public static void injectAnalyticsLogger(
      MainActivity instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectDeviceInformationRegistering(
      MainActivity instance, DeviceInformationRegistering deviceInformationRegistering) {
    instance.deviceInformationRegistering = deviceInformationRegistering;
  }

  public static void injectLocationMapper(MainActivity instance, LocationMapper locationMapper) {
    instance.locationMapper = locationMapper;
  }

  public static void injectSharedPreferencesStore(
      MainActivity instance, SharedPreferencesStore sharedPreferencesStore) {
    instance.sharedPreferencesStore = sharedPreferencesStore;
  }

  /**
   * Must run before the activity reads any of these fields; until then they keep their default
   * null.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectDeviceInformationRegistering(instance, deviceInformationRegisteringProvider.get());
    injectLocationMapper(instance, locationMapperProvider.get());
    injectSharedPreferencesStore(instance, sharedPreferencesStoreProvider.get());
  }
}
