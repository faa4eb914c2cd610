/*
 * Assigns the four dependency fields of DealsListFragment from Dagger providers. The constructor,
 * or create, stores one Provider per dependency, and injectMembers takes a value from each and
 * assigns it through the static inject methods. These write the fragment's package-private fields
 * directly, so they must be set before the fragment uses its presenters or logger.
 */
package co.ralbemex.offrie.ui.home.view.fragment;

import dagger.MembersInjector;

import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.ui.dealdetail.DealDetailContract;
import co.ralbemex.offrie.ui.home.HomeContract;
import co.ralbemex.offrie.ui.listmode.ListModeContract;

import javax.inject.Provider;

public final class DealsListFragment_MembersInjector
        implements MembersInjector<DealsListFragment> {
  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<ListModeContract.Presenter> dealListPresenterProvider;

  private final Provider<DealDetailContract.Presenter> dealsPresenterProvider;

  private final Provider<HomeContract.Presenter> merchantsPresenterProvider;

  public DealsListFragment_MembersInjector(
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ListModeContract.Presenter> dealListPresenterProvider,
      Provider<DealDetailContract.Presenter> dealsPresenterProvider,
      Provider<HomeContract.Presenter> merchantsPresenterProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.dealListPresenterProvider = dealListPresenterProvider;
    this.dealsPresenterProvider = dealsPresenterProvider;
    this.merchantsPresenterProvider = merchantsPresenterProvider;
  }

  public static MembersInjector<DealsListFragment> create(
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<ListModeContract.Presenter> dealListPresenterProvider,
      Provider<DealDetailContract.Presenter> dealsPresenterProvider,
      Provider<HomeContract.Presenter> merchantsPresenterProvider) {
    return new DealsListFragment_MembersInjector(
        analyticsLoggerProvider, dealListPresenterProvider, dealsPresenterProvider, merchantsPresenterProvider);
  }

  /**
   * Calls get on each provider in turn; whether each call yields a new object or a shared one
   * depends on the Provider.
   */
  @Override
  public void injectMembers(DealsListFragment instance) {
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectDealListPresenter(instance, dealListPresenterProvider.get());
    injectDealsPresenter(instance, dealsPresenterProvider.get());
    injectMerchantsPresenter(instance, merchantsPresenterProvider.get());
  }

  /**
   * Static so a single field can be set without an injector instance.
   */
  public static void injectAnalyticsLogger(DealsListFragment instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectDealListPresenter(DealsListFragment instance, ListModeContract.Presenter dealListPresenter) {
    instance.dealListPresenter = dealListPresenter;
  }

  public static void injectDealsPresenter(DealsListFragment instance, DealDetailContract.Presenter dealsPresenter) {
    instance.dealsPresenter = dealsPresenter;
  }

  public static void injectMerchantsPresenter(DealsListFragment instance, HomeContract.Presenter merchantsPresenter) {
    instance.merchantsPresenter = merchantsPresenter;
  }
}
