/*
 * Fills a SettingsActivity's injected analytics logger and user repository from two providers
 * given at construction. injectMembers fetches one value from each provider per call, logger
 * first, and writes it straight into the activity's field through the static setters, which can
 * also be used on their own.
 */
package co.ralbemex.offrie.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.domain.repository.UserRepository;

public final class SettingsActivity_MembersInjector
    implements MembersInjector<SettingsActivity> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SettingsActivity_MembersInjector(
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SettingsActivity_MembersInjector(
        analyticsLoggerProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The activity needs both fields set before onCreate calls loadUser and before onStart logs
    // the screen.
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectAnalyticsLogger(
      SettingsActivity instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectUserRepository(
      SettingsActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
