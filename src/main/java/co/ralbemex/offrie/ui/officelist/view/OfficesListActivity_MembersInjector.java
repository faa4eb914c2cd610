/*
 * Fills OfficesListActivity's two presenter fields from providers. injectMembers asks each
 * provider for one instance per call and assigns it straight to the package-visible field,
 * presenter before deal presenter; the static helpers do the same assignment for callers that
 * already hold an instance.
 */
package co.ralbemex.offrie.ui.officelist.view;

import dagger.MembersInjector;

import co.ralbemex.offrie.ui.dealdetail.DealDetailContract;
import co.ralbemex.offrie.ui.officelist.OfficeListContract;

import javax.inject.Provider;

public final class OfficesListActivity_MembersInjector implements MembersInjector<OfficesListActivity> {
  private final Provider<OfficeListContract.Presenter> presenterProvider;
  private final Provider<DealDetailContract.Presenter> dealsPresenterProvider;

  public OfficesListActivity_MembersInjector(Provider<OfficeListContract.Presenter> presenterProvider,
      Provider<DealDetailContract.Presenter> dealsPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.dealsPresenterProvider = dealsPresenterProvider;
  }

  public static MembersInjector<OfficesListActivity> create(Provider<OfficeListContract.Presenter> presenterProvider,
      Provider<DealDetailContract.Presenter> dealsPresenterProvider) {
    return new OfficesListActivity_MembersInjector(presenterProvider, dealsPresenterProvider);
  }

  @Override
  public void injectMembers(OfficesListActivity instance) {
    // A value is fetched on every injectMembers call; whether it is shared depends on the
    // provider.
    injectPresenter(instance, presenterProvider.get());
    injectDealsPresenter(instance, dealsPresenterProvider.get());
  }

  public static void injectPresenter(OfficesListActivity instance, OfficeListContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDealsPresenter(OfficesListActivity instance,
      DealDetailContract.Presenter dealsPresenter) {
    instance.dealsPresenter = dealsPresenter;
  }
}
