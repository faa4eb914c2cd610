/*
 * Fills LoginActivity's three package-private dependency fields from Dagger providers. create and
 * the constructor only store the providers. injectMembers calls get on each provider once per
 * injection and assigns the values through the static inject helpers, in the order analytics
 * logger, device registering, shared preferences. The static helpers can also be called alone with
 * a ready value. The providers are held in final fields, so one injector can inject many activity
 * instances.
 */
package co.ralbemex.offrie.ui.profile;

import dagger.MembersInjector;

import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.data.network.rest.device.DeviceInformationRegistering;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {

  private final javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider;
  private final javax.inject.Provider<DeviceInformationRegistering> deviceInformationRegisteringProvider;
  private final javax.inject.Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  public LoginActivity_MembersInjector(javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider,
                                       javax.inject.Provider<DeviceInformationRegistering> deviceInformationRegisteringProvider,
                                       javax.inject.Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.deviceInformationRegisteringProvider = deviceInformationRegisteringProvider;
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
  }

  public static MembersInjector<LoginActivity> create(
          javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider,
          javax.inject.Provider<DeviceInformationRegistering> deviceInformationRegisteringProvider,
          javax.inject.Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    return new LoginActivity_MembersInjector(
        analyticsLoggerProvider, deviceInformationRegisteringProvider, sharedPreferencesStoreProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each call to injectMembers asks every provider again. Whether that gives a new or a shared
    // object depends on the provider's own scoping.
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectDeviceInformationRegistering(instance, deviceInformationRegisteringProvider.get());
    injectSharedPreferencesStore(instance, sharedPreferencesStoreProvider.get());
  }

  public static void injectAnalyticsLogger(
      LoginActivity instance, AnalyticsLogger analyticsLogger) {
    // Direct field assignment works only because the field is package-private and this class is in
    // the same package.
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectDeviceInformationRegistering(
      LoginActivity instance, DeviceInformationRegistering deviceInformationRegistering) {
    instance.deviceInformationRegistering = deviceInformationRegistering;
  }

  public static void injectSharedPreferencesStore(
          LoginActivity instance, SharedPreferencesStore sharedPreferencesStore) {
    instance.sharedPreferencesStore = sharedPreferencesStore;
  }

}
