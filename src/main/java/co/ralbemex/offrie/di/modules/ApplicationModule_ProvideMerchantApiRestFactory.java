package co.ralbemex.offrie.di.modules;

import b.a.b_2;
import b.a.c_2;

import co.ralbemex.offrie.data.network.rest.merchants.MerchantApiRest;
import co.ralbemex.offrie.data.network.rest.merchants.MerchantApiRestImpl;

import javax.a.a_2;

/**
 * Stores no MerchantApiRest between calls; each get() asks the provider and the module afresh.
 */
public final class ApplicationModule_ProvideMerchantApiRestFactory implements b_2<MerchantApiRest> {
  private final ApplicationModule module;
  private final a_2<MerchantApiRestImpl> merchantApiRestImplProvider;

  public ApplicationModule_ProvideMerchantApiRestFactory(ApplicationModule module,
      a_2<MerchantApiRestImpl> merchantApiRestImplProvider) {
    this.module = module;
    this.merchantApiRestImplProvider = merchantApiRestImplProvider;
  }

  @Override
  public MerchantApiRest get() {
    // The concrete MerchantApiRestImpl goes in and comes back typed as MerchantApiRest, so callers
    // cannot depend on the concrete class.
    return c_2.a(
        module.provideMerchantApiRest(merchantApiRestImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideMerchantApiRestFactory create(ApplicationModule module,
      a_2<MerchantApiRestImpl> merchantApiRestImplProvider) {
    return new ApplicationModule_ProvideMerchantApiRestFactory(module, merchantApiRestImplProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideMerchantApiRest(MerchantApiRestImpl)}.
   */
  public static MerchantApiRest proxyProvideMerchantApiRest(ApplicationModule instance, MerchantApiRestImpl merchantApiRestImpl) {
    // Skips the provider; the caller supplies both the module instance and the implementation.
    return c_2.a(instance.provideMerchantApiRest(merchantApiRestImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
