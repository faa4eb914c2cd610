/*
 * Fills the dependency fields of a NotificationsByLocationReceiver from six javax.inject
 * providers, as a Dagger MembersInjector. The create factory stores the providers, and each
 * injectMembers call asks every provider for a value and passes it to the matching static setter,
 * which writes it straight into the receiver's field. The static setters can also be called on
 * their own to set a single field. Because the setters assign fields from another class, those
 * receiver fields must not be private.
 */
package co.ralbemex.offrie.services.notificationsbylocation;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.domain.repository.LocationToNotifyRepository;
import co.ralbemex.offrie.domain.repository.UserRepository;
import co.ralbemex.offrie.managers.LocationApiManager;

public final class NotificationsByLocationReceiver_MembersInjector
    implements MembersInjector<NotificationsByLocationReceiver> {
  /**
   * Providers are stored rather than values, so each injectMembers call fetches again and gets a
   * new or shared instance depending on how the provider is scoped.
   */
  private final javax.inject.Provider<LocationToNotifyRepository> locationToNotifyRepositoryProvider;

  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the LocationApiManager that ends up in the receiver's locationRepository field.
   */
  private final javax.inject.Provider<LocationApiManager> locationRepositoryProvider;

  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  private final javax.inject.Provider<DealsInFenceValidator> dealsInFenceValidatorProvider;

  private final javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider;

  public NotificationsByLocationReceiver_MembersInjector(
      javax.inject.Provider<LocationToNotifyRepository> locationToNotifyRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<LocationApiManager> locationRepositoryProvider,
      javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<DealsInFenceValidator> dealsInFenceValidatorProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.locationToNotifyRepositoryProvider = locationToNotifyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.dealsInFenceValidatorProvider = dealsInFenceValidatorProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  /**
   * Does the same as the constructor, with the parameters in the same order.
   */
  public static MembersInjector<NotificationsByLocationReceiver> create(
      javax.inject.Provider<LocationToNotifyRepository> locationToNotifyRepositoryProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<LocationApiManager> locationRepositoryProvider,
      javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<DealsInFenceValidator> dealsInFenceValidatorProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider) {
    return new NotificationsByLocationReceiver_MembersInjector(
        locationToNotifyRepositoryProvider,
        userRepositoryProvider,
        locationRepositoryProvider,
        preferencesProvider,
        dealsInFenceValidatorProvider,
        analyticsLoggerProvider);
  }

  @Override
  public void injectMembers(NotificationsByLocationReceiver instance) {
    // The providers are called in this order; if one throws, the fields before it are already set
    // and the ones after it stay as they were.
    injectLocationToNotifyRepository(instance, locationToNotifyRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectDealsInFenceValidator(instance, dealsInFenceValidatorProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  /**
   * None of the static setters checks for null, so passing null leaves that field null on the
   * receiver.
   */
  public static void injectLocationToNotifyRepository(
      NotificationsByLocationReceiver instance,
      LocationToNotifyRepository locationToNotifyRepository) {
    instance.locationToNotifyRepository = locationToNotifyRepository;
  }

  public static void injectUserRepository(
      NotificationsByLocationReceiver instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectLocationRepository(
      NotificationsByLocationReceiver instance,
      LocationApiManager locationRepository) {
    instance.locationRepository = locationRepository;
  }

  public static void injectPreferences(
      NotificationsByLocationReceiver instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectDealsInFenceValidator(
      NotificationsByLocationReceiver instance,
      DealsInFenceValidator dealsInFenceValidator) {
    instance.dealsInFenceValidator = dealsInFenceValidator;
  }

  public static void injectAnalyticsLogger(
      NotificationsByLocationReceiver instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }
}
