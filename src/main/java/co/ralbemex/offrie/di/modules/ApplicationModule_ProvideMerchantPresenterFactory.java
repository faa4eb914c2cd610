/*
 * Serves the parameterized PreferencesContract.Presenter<Merchant> type from a
 * MerchantPreferencesPresenter: get() takes one from its provider and returns what
 * ApplicationModule.provideMerchantPresenter makes of it. Nothing is cached here, so whether two
 * requests share a presenter depends on the injected provider, not on this class.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.domain.model.Merchant;
import co.ralbemex.offrie.ui.preferences.contract.PreferencesContract;
import co.ralbemex.offrie.ui.preferences.presenter.MerchantPreferencesPresenter;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMerchantPresenterFactory implements Factory<PreferencesContract.Presenter<Merchant>> {
  private final ApplicationModule module;
  private final Provider<MerchantPreferencesPresenter> merchantPreferencesPresenterProvider;

  public ApplicationModule_ProvideMerchantPresenterFactory(ApplicationModule module,
      Provider<MerchantPreferencesPresenter> merchantPreferencesPresenterProvider) {
    this.module = module;
    this.merchantPreferencesPresenterProvider = merchantPreferencesPresenterProvider;
  }

  @Override
  public PreferencesContract.Presenter<Merchant> get() {
    // The provider is asked first, then the module; a null coming back from the module is turned
    // into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideMerchantPresenter(merchantPreferencesPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideMerchantPresenterFactory create(ApplicationModule module,
      Provider<MerchantPreferencesPresenter> merchantPreferencesPresenterProvider) {
    return new ApplicationModule_ProvideMerchantPresenterFactory(module, merchantPreferencesPresenterProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideMerchantPresenter(MerchantPreferencesPresenter)}.
   */
  public static PreferencesContract.Presenter<Merchant> proxyProvideMerchantPresenter(ApplicationModule instance, MerchantPreferencesPresenter merchantPreferencesPresenter) {
    // Lets code that already holds a MerchantPreferencesPresenter run the module method directly,
    // skipping the provider but keeping the same non-null rule as get().
    return Preconditions.checkNotNull(instance.provideMerchantPresenter(merchantPreferencesPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
