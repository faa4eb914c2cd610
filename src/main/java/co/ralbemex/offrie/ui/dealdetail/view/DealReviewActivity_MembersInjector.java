/*
 * Each value is pulled from its Provider at the moment injectMembers runs. A provider that makes
 * new instances therefore gives each injected activity its own logger and presenter.
 */
package co.ralbemex.offrie.ui.dealdetail.view;

import dagger.MembersInjector;

import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.ui.dealdetail.DealDetailContract;

import javax.inject.Provider;

/**
 * Sets the review screen's two injected fields. They are package-private, so the static setters
 * assign them directly; the component calls those setters itself.
 */
public final class DealReviewActivity_MembersInjector implements MembersInjector<DealReviewActivity> {
  /**
   * Both providers are stored by the constructor and are not called until injection.
   */
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<DealDetailContract.Presenter> presenterProvider;

  public DealReviewActivity_MembersInjector(Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<DealDetailContract.Presenter> presenterProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DealReviewActivity> create(
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<DealDetailContract.Presenter> presenterProvider) {
    return new DealReviewActivity_MembersInjector(analyticsLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DealReviewActivity instance) {
    // The logger is set before the presenter. DealReviewActivity reads analyticsLogger in onCreate
    // right after setUpInjection, so injection must finish before that call.
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The value is stored as given, with no null check; a null would surface only when the activity
   * uses the field.
   */
  public static void injectAnalyticsLogger(DealReviewActivity instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectPresenter(DealReviewActivity instance,
      DealDetailContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
