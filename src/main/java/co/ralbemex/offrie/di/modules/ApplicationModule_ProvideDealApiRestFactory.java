/*
 * Supplies DealApiRest by taking a DealApiRestImpl from the injected provider and returning what
 * ApplicationModule.provideDealApiRest yields for it, after a null check. The module and provider
 * are set once in the constructor and never reassigned.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.network.rest.deals.DealApiRest;
import co.ralbemex.offrie.data.network.rest.deals.DealApiRestImpl;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDealApiRestFactory
    implements Factory<DealApiRest> {
  private final ApplicationModule module;

  private final Provider<DealApiRestImpl> dealApiRestImplProvider;

  public ApplicationModule_ProvideDealApiRestFactory(
      ApplicationModule module, Provider<DealApiRestImpl> dealApiRestImplProvider) {
    this.module = module;
    this.dealApiRestImplProvider = dealApiRestImplProvider;
  }

  @Override
  public DealApiRest get() {
    // A new provider lookup happens on every call, and the factory caches nothing.
    return proxyProvideDealApiRest(module, dealApiRestImplProvider.get());
  }

  public static ApplicationModule_ProvideDealApiRestFactory create(
      ApplicationModule module, Provider<DealApiRestImpl> dealApiRestImplProvider) {
    return new ApplicationModule_ProvideDealApiRestFactory(
        module, dealApiRestImplProvider);
  }

  public static DealApiRest proxyProvideDealApiRest(
      ApplicationModule instance, DealApiRestImpl dealApiRestImpl) {
    // Null from the module is turned into a NullPointerException here, so get() never returns
    // null.
    return Preconditions.checkNotNull(
        instance.provideDealApiRest(dealApiRestImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
