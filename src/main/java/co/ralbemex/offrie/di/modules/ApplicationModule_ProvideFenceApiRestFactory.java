/*
 * Supplies FenceApiRest by passing a FenceApiRestImpl from its provider into
 * ApplicationModule.provideFenceApiRest. It refuses a null return from the module.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.network.rest.awareness.FenceApiRest;
import co.ralbemex.offrie.data.network.rest.awareness.FenceApiRestImpl;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFenceApiRestFactory implements Factory<FenceApiRest> {
  private final ApplicationModule module;

  /**
   * Read only inside get(). Construction never asks it for an implementation.
   */
  private final Provider<FenceApiRestImpl> fenceApiRestProvider;

  public ApplicationModule_ProvideFenceApiRestFactory(
      ApplicationModule module, Provider<FenceApiRestImpl> fenceApiRestProvider) {
    this.module = module;
    this.fenceApiRestProvider = fenceApiRestProvider;
  }

  public static ApplicationModule_ProvideFenceApiRestFactory create(
      ApplicationModule module, Provider<FenceApiRestImpl> fenceApiRestProvider) {
    return new ApplicationModule_ProvideFenceApiRestFactory(module, fenceApiRestProvider);
  }

  /**
   * For callers that already hold a FenceApiRestImpl. It calls the module directly and never
   * touches a provider, but still throws NullPointerException on a null result.
   */
  public static FenceApiRest proxyProvideFenceApiRest(
      ApplicationModule instance, FenceApiRestImpl fenceApiRest) {
    return Preconditions.checkNotNull(
        instance.provideFenceApiRest(fenceApiRest), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FenceApiRest get() {
    // Each call pulls the implementation again and reruns the module method. No result is kept in
    // this object.
    return Preconditions.checkNotNull(
        module.provideFenceApiRest(fenceApiRestProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
