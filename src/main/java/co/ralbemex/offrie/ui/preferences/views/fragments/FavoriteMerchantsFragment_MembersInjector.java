/*
 * Fills the fragment's two injected fields from providers. The constructor or create stores one
 * provider per dependency, and injectMembers takes one value from each and assigns it through the
 * static helpers. Those helpers write the fields directly, which works because the fields are
 * package-private and this class is in the same package.
 */
package co.ralbemex.offrie.ui.preferences.views.fragments;

import dagger.MembersInjector;

import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.domain.model.Merchant;
import co.ralbemex.offrie.ui.preferences.contract.PreferencesContract;

import javax.inject.Provider;

public final class FavoriteMerchantsFragment_MembersInjector
    implements MembersInjector<FavoriteMerchantsFragment> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<PreferencesContract.Presenter<Merchant>> presenterProvider;

  public FavoriteMerchantsFragment_MembersInjector(
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<PreferencesContract.Presenter<Merchant>> presenterProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoriteMerchantsFragment> create(
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<PreferencesContract.Presenter<Merchant>> presenterProvider) {
    return new FavoriteMerchantsFragment_MembersInjector(
        analyticsLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FavoriteMerchantsFragment instance) {
    // A value is requested on every injection, so whether fragments share a logger or presenter
    // depends on how each provider is scoped.
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAnalyticsLogger(
      FavoriteMerchantsFragment instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectPresenter(
      FavoriteMerchantsFragment instance, PreferencesContract.Presenter<Merchant> presenter) {
    instance.presenter = presenter;
  }
}
