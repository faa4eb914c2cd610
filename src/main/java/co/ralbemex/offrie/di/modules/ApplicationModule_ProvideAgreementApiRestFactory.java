/*
 * Supplies AgreementApiRest instances for injection by delegating to ApplicationModule. Each get()
 * first pulls an AgreementApiRestImpl from the injected provider, then hands it to
 * provideAgreementApiRest and null-checks what the module returns. The module and provider are
 * stored once at construction and never change, so the factory keeps no other state between calls.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.network.rest.agreements.AgreementApiRest;
import co.ralbemex.offrie.data.network.rest.agreements.AgreementApiRestImpl;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAgreementApiRestFactory
    implements Factory<AgreementApiRest> {
  private final ApplicationModule module;

  private final Provider<AgreementApiRestImpl> apiRestImplProvider;

  public ApplicationModule_ProvideAgreementApiRestFactory(
      ApplicationModule module, Provider<AgreementApiRestImpl> apiRestImplProvider) {
    this.module = module;
    this.apiRestImplProvider = apiRestImplProvider;
  }

  @Override
  public AgreementApiRest get() {
    // The implementation has to be fetched before the module call because provideAgreementApiRest
    // takes it as its argument.
    return proxyProvideAgreementApiRest(module, apiRestImplProvider.get());
  }

  public static ApplicationModule_ProvideAgreementApiRestFactory create(
      ApplicationModule module, Provider<AgreementApiRestImpl> apiRestImplProvider) {
    return new ApplicationModule_ProvideAgreementApiRestFactory(module, apiRestImplProvider);
  }

  public static AgreementApiRest proxyProvideAgreementApiRest(
      ApplicationModule instance, AgreementApiRestImpl apiRestImpl) {
    return Preconditions.checkNotNull(
        instance.provideAgreementApiRest(apiRestImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
