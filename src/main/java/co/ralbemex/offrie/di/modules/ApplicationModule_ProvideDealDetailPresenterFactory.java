/*
 * Supplies DealDetailContract.Presenter to the Dagger graph. It passes a DealDetailPresenter,
 * taken from the held provider, through ApplicationModule.provideDealDetailPresenter and rejects a
 * null result. get() is the path the graph uses, and the static proxy runs the same module call
 * with a presenter the caller already has.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.ui.dealdetail.DealDetailContract;
import co.ralbemex.offrie.ui.dealdetail.presenter.DealDetailPresenter;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDealDetailPresenterFactory implements Factory<DealDetailContract.Presenter> {
  private final ApplicationModule module;

  /**
   * Queried once per get() call. This class keeps no copy, so whether instances are reused depends
   * on how this provider is bound.
   */
  private final Provider<DealDetailPresenter> dealDetailPresenterProvider;

  public ApplicationModule_ProvideDealDetailPresenterFactory(
      ApplicationModule module, Provider<DealDetailPresenter> dealDetailPresenterProvider) {
    this.module = module;
    this.dealDetailPresenterProvider = dealDetailPresenterProvider;
  }

  public static ApplicationModule_ProvideDealDetailPresenterFactory create(
      ApplicationModule module, Provider<DealDetailPresenter> dealDetailPresenterProvider) {
    return new ApplicationModule_ProvideDealDetailPresenterFactory(
        module, dealDetailPresenterProvider);
  }

  public static DealDetailContract.Presenter proxyProvideDealDetailPresenter(
      ApplicationModule instance, DealDetailPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.provideDealDetailPresenter(presenter), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DealDetailContract.Presenter get() {
    // The provider is resolved before the module method runs. A null from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDealDetailPresenter(dealDetailPresenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
