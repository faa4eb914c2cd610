/*
 * Fills the two injected fields of FavoriteAgreementsFragment from Dagger providers: injectMembers
 * pulls one value from each provider at call time and hands it to a static setter that writes the
 * field directly. The fields are assigned without reflection, so they must stay non-private in the
 * fragment's package.
 */
package co.ralbemex.offrie.ui.preferences.views.fragments;

import dagger.MembersInjector;

import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.ui.preferences.contract.PreferencesContract;

public final class FavoriteAgreementsFragment_MembersInjector implements MembersInjector<FavoriteAgreementsFragment> {
  private final javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final javax.inject.Provider<PreferencesContract.Presenter<Agreement>> presenterProvider;

  /**
   * Keeps the providers rather than values, so each injectMembers call gets whatever the providers
   * supply at that moment.
   */
  public FavoriteAgreementsFragment_MembersInjector(javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider, javax.inject.Provider<PreferencesContract.Presenter<Agreement>> presenterProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoriteAgreementsFragment> create(javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider, javax.inject.Provider<PreferencesContract.Presenter<Agreement>> presenterProvider) {
    return new FavoriteAgreementsFragment_MembersInjector(analyticsLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FavoriteAgreementsFragment instance) {
    // The logger is set before the presenter, though neither setter depends on the other.
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a single field can be assigned without building an injector.
   */
  public static void injectAnalyticsLogger(FavoriteAgreementsFragment instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectPresenter(FavoriteAgreementsFragment instance, PreferencesContract.Presenter<Agreement> presenter) {
    instance.presenter = presenter;
  }
}
