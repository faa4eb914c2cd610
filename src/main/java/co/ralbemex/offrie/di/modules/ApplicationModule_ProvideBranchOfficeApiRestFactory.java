/*
 * Supplies BranchOfficeApiRest by asking its provider for a BranchOfficeApiRestImpl and passing it
 * to ApplicationModule.provideBranchOfficeApiRest. The static proxy holds the module call and the
 * null check, so get() and any direct caller of the proxy behave the same way.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.network.rest.branchoffices.BranchOfficeApiRest;
import co.ralbemex.offrie.data.network.rest.branchoffices.BranchOfficeApiRestImpl;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBranchOfficeApiRestFactory
    implements Factory<BranchOfficeApiRest> {
  private final ApplicationModule module;

  /**
   * Source of the concrete implementation, queried once per get().
   */
  private final Provider<BranchOfficeApiRestImpl> branchOfficeApiRestProvider;

  public ApplicationModule_ProvideBranchOfficeApiRestFactory(
      ApplicationModule module,
      Provider<BranchOfficeApiRestImpl> branchOfficeApiRestProvider) {
    this.module = module;
    this.branchOfficeApiRestProvider = branchOfficeApiRestProvider;
  }

  @Override
  public BranchOfficeApiRest get() {
    return proxyProvideBranchOfficeApiRest(module, branchOfficeApiRestProvider.get());
  }

  public static ApplicationModule_ProvideBranchOfficeApiRestFactory create(
      ApplicationModule module,
      Provider<BranchOfficeApiRestImpl> branchOfficeApiRestProvider) {
    return new ApplicationModule_ProvideBranchOfficeApiRestFactory(
        module, branchOfficeApiRestProvider);
  }

  public static BranchOfficeApiRest proxyProvideBranchOfficeApiRest(
      ApplicationModule instance, BranchOfficeApiRestImpl branchOfficeApiRest) {
    // A null result throws NullPointerException with the message below rather than reaching the
    // code that requested BranchOfficeApiRest.
    return Preconditions.checkNotNull(
        instance.provideBranchOfficeApiRest(branchOfficeApiRest),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
