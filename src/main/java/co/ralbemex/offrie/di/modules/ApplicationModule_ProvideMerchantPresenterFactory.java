package co.ralbemex.offrie.di.modules;

import b.a.b_2;
import b.a.c_2;

import co.ralbemex.offrie.domain.model.Merchant;
import co.ralbemex.offrie.ui.preferences.contract.PreferencesContract;
import co.ralbemex.offrie.ui.preferences.presenter.MerchantPreferencesPresenter;

import javax.a.a_2;

/**
 * The produced type is the generic contract PreferencesContract.Presenter bound to Merchant, not
 * the concrete MerchantPreferencesPresenter; nothing is kept between calls.
 */
public final class ApplicationModule_ProvideMerchantPresenterFactory implements b_2<PreferencesContract.Presenter<Merchant>> {
  private final ApplicationModule module;
  private final a_2<MerchantPreferencesPresenter> merchantPreferencesPresenterProvider;

  public ApplicationModule_ProvideMerchantPresenterFactory(ApplicationModule module,
      a_2<MerchantPreferencesPresenter> merchantPreferencesPresenterProvider) {
    this.module = module;
    this.merchantPreferencesPresenterProvider = merchantPreferencesPresenterProvider;
  }

  @Override
  public PreferencesContract.Presenter<Merchant> get() {
    // The provider is asked first and its presenter is handed to the module, so a failure in the
    // provider stops the call before the module runs.
    return c_2.a(
        module.provideMerchantPresenter(merchantPreferencesPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideMerchantPresenterFactory create(ApplicationModule module,
      a_2<MerchantPreferencesPresenter> merchantPreferencesPresenterProvider) {
    return new ApplicationModule_ProvideMerchantPresenterFactory(module, merchantPreferencesPresenterProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideMerchantPresenter(MerchantPreferencesPresenter)}.
   */
  public static PreferencesContract.Presenter<Merchant> proxyProvideMerchantPresenter(ApplicationModule instance, MerchantPreferencesPresenter merchantPreferencesPresenter) {
    // Takes the presenter directly, bypassing the provider, but passes the same null-return
    // message.
    return c_2.a(instance.provideMerchantPresenter(merchantPreferencesPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
