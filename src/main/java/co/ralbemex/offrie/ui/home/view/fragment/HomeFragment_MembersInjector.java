/*
 * Sets HomeFragment's analytics logger, presenter and preferences-store fields from Dagger
 * providers. A component builds the injector with create or the constructor, then calls
 * injectMembers on a fragment. That call pulls one value from each provider and hands it to the
 * matching static setter. The static setters can also be called on their own to set a single
 * field.
 */
package co.ralbemex.offrie.ui.home.view.fragment;

import dagger.MembersInjector;

import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.ui.home.HomeContract;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<HomeContract.Presenter> presenterProvider;

  private final Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  public HomeFragment_MembersInjector(
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<HomeContract.Presenter> presenterProvider,
      Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.presenterProvider = presenterProvider;
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<HomeContract.Presenter> presenterProvider,
      Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    return new HomeFragment_MembersInjector(
        analyticsLoggerProvider, presenterProvider, sharedPreferencesStoreProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each call asks every provider again, so whether the fragment gets a shared or a fresh
    // instance depends on how each provider is bound. Fields are set in the order logger,
    // presenter, store.
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSharedPreferencesStore(instance, sharedPreferencesStoreProvider.get());
  }

  public static void injectAnalyticsLogger(
      HomeFragment instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectPresenter(HomeFragment instance, HomeContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSharedPreferencesStore(
      HomeFragment instance, SharedPreferencesStore sharedPreferencesStore) {
    instance.sharedPreferencesStore = sharedPreferencesStore;
  }
}
