/*
 * Fills the dependency fields of DealDetailsCardsFragment: the deal detail presenter, the home
 * presenter, the analytics logger, the image loader and the shared preferences. injectMembers sets
 * all five from Providers at call time, while each static inject method sets one field from a
 * value passed in. Assignment is direct, so these fields must stay non-private and visible from
 * this package.
 */
package co.ralbemex.offrie.ui.dealdetail.view;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.data.images.ImageLoader;
import co.ralbemex.offrie.ui.dealdetail.DealDetailContract;
import co.ralbemex.offrie.ui.home.HomeContract;

import javax.inject.Provider;

public final class DealDetailsCardsFragment_MembersInjector implements MembersInjector<DealDetailsCardsFragment> {
  private final Provider<DealDetailContract.Presenter> dealsPresenterProvider;

  private final Provider<HomeContract.Presenter> merchantsPresenterProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public DealDetailsCardsFragment_MembersInjector(
      Provider<DealDetailContract.Presenter> dealsPresenterProvider,
      Provider<HomeContract.Presenter> merchantsPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SharedPreferences> preferencesProvider) {  
    this.dealsPresenterProvider = dealsPresenterProvider;
    this.merchantsPresenterProvider = merchantsPresenterProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each field is read from its Provider during this call, so the fields are set only once this
   * has run, and code in the fragment that uses them must run after it.
   */
  @Override
  public void injectMembers(DealDetailsCardsFragment instance) {
    instance.dealsPresenter = dealsPresenterProvider.get();
    instance.merchantsPresenter = merchantsPresenterProvider.get();
    instance.analyticsLogger = analyticsLoggerProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Static creation method that takes the five providers in the same order as the constructor.
   */
  public static MembersInjector<DealDetailsCardsFragment> create(
      Provider<DealDetailContract.Presenter> dealsPresenterProvider,
      Provider<HomeContract.Presenter> merchantsPresenterProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SharedPreferences> preferencesProvider) {  
    return new DealDetailsCardsFragment_MembersInjector(
        dealsPresenterProvider,
        merchantsPresenterProvider,
        analyticsLoggerProvider,
        imageLoaderProvider,
        preferencesProvider);
  }

  /**
   * This setter and the single-field setters below overwrite only the named field and use no
   * Provider, so one dependency can be set without touching the others.
   */
  public static void injectAnalyticsLogger(
      DealDetailsCardsFragment instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectDealsPresenter(
      DealDetailsCardsFragment instance, DealDetailContract.Presenter dealsPresenter) {
    instance.dealsPresenter = dealsPresenter;
  }

  public static void injectImageLoader(DealDetailsCardsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectMerchantsPresenter(
      DealDetailsCardsFragment instance, HomeContract.Presenter merchantsPresenter) {
    instance.merchantsPresenter = merchantsPresenter;
  }

  public static void injectPreferences(
      DealDetailsCardsFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
