package co.ralbemex.offrie.services.notificationsbylocation;

import android.content.SharedPreferences;

import b.a_2;

import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.domain.repository.LocationToNotifyRepository;
import co.ralbemex.offrie.domain.repository.UserRepository;
import co.ralbemex.offrie.managers.LocationApiManager;

/**
 * Sets the injected fields of an existing NotificationsByLocationReceiver from the six suppliers
 * given to the constructor. It never creates the receiver itself.
 */
public final class NotificationsByLocationReceiver_MembersInjector
    implements a_2<NotificationsByLocationReceiver> {
  private final javax.a.a_2<LocationToNotifyRepository> locationToNotifyRepositoryProvider;

  private final javax.a.a_2<UserRepository> userRepositoryProvider;

  /**
   * The name says location repository, but this field supplies a LocationApiManager. The receiver
   * field it fills has the same mismatch.
   */
  private final javax.a.a_2<LocationApiManager> locationRepositoryProvider;

  private final javax.a.a_2<SharedPreferences> preferencesProvider;

  private final javax.a.a_2<DealsInFenceValidator> dealsInFenceValidatorProvider;

  private final javax.a.a_2<AnalyticsLogger> analyticsLoggerProvider;

  public NotificationsByLocationReceiver_MembersInjector(
      javax.a.a_2<LocationToNotifyRepository> locationToNotifyRepositoryProvider,
      javax.a.a_2<UserRepository> userRepositoryProvider,
      javax.a.a_2<LocationApiManager> locationRepositoryProvider,
      javax.a.a_2<SharedPreferences> preferencesProvider,
      javax.a.a_2<DealsInFenceValidator> dealsInFenceValidatorProvider,
      javax.a.a_2<AnalyticsLogger> analyticsLoggerProvider) {
    this.locationToNotifyRepositoryProvider = locationToNotifyRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.dealsInFenceValidatorProvider = dealsInFenceValidatorProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  /**
   * Returns a new injector on every call and caches nothing. Its parameter order matches the
   * constructor's.
   */
  public static a_2<NotificationsByLocationReceiver> create(
      javax.a.a_2<LocationToNotifyRepository> locationToNotifyRepositoryProvider,
      javax.a.a_2<UserRepository> userRepositoryProvider,
      javax.a.a_2<LocationApiManager> locationRepositoryProvider,
      javax.a.a_2<SharedPreferences> preferencesProvider,
      javax.a.a_2<DealsInFenceValidator> dealsInFenceValidatorProvider,
      javax.a.a_2<AnalyticsLogger> analyticsLoggerProvider) {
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
    // Each supplier's get() is called once per injectMembers call, in this fixed order. Its result
    // is written straight to the receiver's field.
    injectLocationToNotifyRepository(instance, locationToNotifyRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectDealsInFenceValidator(instance, dealsInFenceValidatorProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
  }

  /**
   * These static setters let one field be set without building a full injector. Each overwrites
   * the field as given, with no null check.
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
    // The receiver's field is named locationRepository, but it holds a LocationApiManager.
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
