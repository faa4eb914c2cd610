/*
 * Binds OfficeListContract.Presenter to an OfficeListPresenter taken from its provider and passed
 * through ApplicationModule.provideOfficeListPresenter. get() performs the lookup and the module
 * call each time it is invoked and keeps nothing, and the static proxy gives the same module call,
 * with the same null check, to a caller already holding an OfficeListPresenter.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.ui.officelist.OfficeListContract;
import co.ralbemex.offrie.ui.officelist.presenter.OfficeListPresenter;

import javax.inject.Provider;

public final class ApplicationModule_ProvideOfficeListPresenterFactory implements Factory<OfficeListContract.Presenter> {
  private final ApplicationModule module;
  private final Provider<OfficeListPresenter> officeListPresenterProvider;

  public ApplicationModule_ProvideOfficeListPresenterFactory(ApplicationModule module,
      Provider<OfficeListPresenter> officeListPresenterProvider) {
    this.module = module;
    this.officeListPresenterProvider = officeListPresenterProvider;
  }

  @Override
  public OfficeListContract.Presenter get() {
    // A null presenter from the module method is rejected here with a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.provideOfficeListPresenter(officeListPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideOfficeListPresenterFactory create(ApplicationModule module,
      Provider<OfficeListPresenter> officeListPresenterProvider) {
    return new ApplicationModule_ProvideOfficeListPresenterFactory(module, officeListPresenterProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideOfficeListPresenter(OfficeListPresenter)}.
   */
  public static OfficeListContract.Presenter proxyProvideOfficeListPresenter(ApplicationModule instance, OfficeListPresenter officeListPresenter) {
    return Preconditions.checkNotNull(instance.provideOfficeListPresenter(officeListPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
