/*
 * Fills the two injectable fields of a ProfileActivity, its analytics logger and its profile
 * presenter, from the providers given at construction. injectMembers asks each provider for one
 * value per call, logger first, and passes it to the matching static setter, which writes the
 * activity's field directly. The static setters can also be called on their own to set a single
 * field.
 */
package co.ralbemex.offrie.ui.profile.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.ui.profile.ProfileContract;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ProfileContract.Presenter> presenterProvider;

  public ProfileActivity_MembersInjector(
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ProfileContract.Presenter> presenterProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ProfileContract.Presenter> presenterProvider) {
    return new ProfileActivity_MembersInjector(analyticsLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Each call takes a fresh get() from the provider, so whether activities share one logger or
    // presenter depends on how that provider is scoped.
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAnalyticsLogger(
      ProfileActivity instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectPresenter(
      ProfileActivity instance, ProfileContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
