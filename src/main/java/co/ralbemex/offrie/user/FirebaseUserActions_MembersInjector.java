/*
 * Supplies FirebaseUserActions with its AnalyticsLogger and UserRepository. injectMembers takes
 * one instance from each provider, logger first, and writes them straight into the fields through
 * the static helpers. This must happen before any sign-in, since most paths log analytics or use
 * the repository.
 */
package co.ralbemex.offrie.user;

import dagger.MembersInjector;
import javax.inject.Provider;

import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.domain.repository.UserRepository;

public final class FirebaseUserActions_MembersInjector implements MembersInjector<FirebaseUserActions> {
  /**
   * Providers are held rather than instances, so each injection takes whatever the providers
   * return at that time.
   */
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public FirebaseUserActions_MembersInjector(Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<UserRepository> userRepositoryProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<FirebaseUserActions> create(Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<UserRepository> userRepositoryProvider) {
    return new FirebaseUserActions_MembersInjector(analyticsLoggerProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(FirebaseUserActions instance) {
    // The logger is injected before the repository; calling this again overwrites both fields.
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectAnalyticsLogger(FirebaseUserActions instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectUserRepository(FirebaseUserActions instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
