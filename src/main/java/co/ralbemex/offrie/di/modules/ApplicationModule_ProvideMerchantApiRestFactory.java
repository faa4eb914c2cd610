/*
 * Exposes a MerchantApiRest by passing a MerchantApiRestImpl, fetched from its provider, through
 * ApplicationModule.provideMerchantApiRest. The factory holds only the module and the provider,
 * both fixed at construction, and caches no result, so each get() call returns whatever the
 * provider and module yield at that moment.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.network.rest.merchants.MerchantApiRest;
import co.ralbemex.offrie.data.network.rest.merchants.MerchantApiRestImpl;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMerchantApiRestFactory implements Factory<MerchantApiRest> {
  private final ApplicationModule module;
  private final Provider<MerchantApiRestImpl> merchantApiRestImplProvider;

  public ApplicationModule_ProvideMerchantApiRestFactory(ApplicationModule module,
      Provider<MerchantApiRestImpl> merchantApiRestImplProvider) {
    this.module = module;
    this.merchantApiRestImplProvider = merchantApiRestImplProvider;
  }

  @Override
  public MerchantApiRest get() {
    return Preconditions.checkNotNull(
        module.provideMerchantApiRest(merchantApiRestImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; it does not check its arguments, so a null module or
   * provider passed here only shows up as a NullPointerException on the first get().
   */
  public static ApplicationModule_ProvideMerchantApiRestFactory create(ApplicationModule module,
      Provider<MerchantApiRestImpl> merchantApiRestImplProvider) {
    return new ApplicationModule_ProvideMerchantApiRestFactory(module, merchantApiRestImplProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideMerchantApiRest(MerchantApiRestImpl)}.
   */
  public static MerchantApiRest proxyProvideMerchantApiRest(ApplicationModule instance, MerchantApiRestImpl merchantApiRestImpl) {
    return Preconditions.checkNotNull(instance.provideMerchantApiRest(merchantApiRestImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
