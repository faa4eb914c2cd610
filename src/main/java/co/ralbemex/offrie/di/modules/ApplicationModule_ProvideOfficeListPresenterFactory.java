package co.ralbemex.offrie.di.modules;

import b.a.b_2;
import b.a.c_2;

import co.ralbemex.offrie.ui.officelist.OfficeListContract;
import co.ralbemex.offrie.ui.officelist.presenter.OfficeListPresenter;

import javax.a.a_2;

/**
 * Nothing built here is kept, so two get() calls run the module twice.
 */
public final class ApplicationModule_ProvideOfficeListPresenterFactory implements b_2<OfficeListContract.Presenter> {
  private final ApplicationModule module;
  private final a_2<OfficeListPresenter> officeListPresenterProvider;

  public ApplicationModule_ProvideOfficeListPresenterFactory(ApplicationModule module,
      a_2<OfficeListPresenter> officeListPresenterProvider) {
    this.module = module;
    this.officeListPresenterProvider = officeListPresenterProvider;
  }

  @Override
  public OfficeListContract.Presenter get() {
    // OfficeListPresenter is obtained before the module call and exposed only as
    // OfficeListContract.Presenter, so views depend on the contract alone.
    return c_2.a(
        module.provideOfficeListPresenter(officeListPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideOfficeListPresenterFactory create(ApplicationModule module,
      a_2<OfficeListPresenter> officeListPresenterProvider) {
    return new ApplicationModule_ProvideOfficeListPresenterFactory(module, officeListPresenterProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideOfficeListPresenter(OfficeListPresenter)}.
   */
  public static OfficeListContract.Presenter proxyProvideOfficeListPresenter(ApplicationModule instance, OfficeListPresenter officeListPresenter) {
    // Direct variant of get() for a presenter already in hand.
    return c_2.a(instance.provideOfficeListPresenter(officeListPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
