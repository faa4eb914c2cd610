/*
 * Builds the BranchOfficeRepository binding from an OffrieBranchRepository. get() pulls the
 * concrete repository from the provider and lets ApplicationModule.provideBranchRepository decide
 * what is returned as the interface. The result passes through a null check before leaving the
 * factory.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.repository.OffrieBranchRepository;
import co.ralbemex.offrie.domain.repository.BranchOfficeRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBranchRepositoryFactory
    implements Factory<BranchOfficeRepository> {
  private final ApplicationModule module;

  private final Provider<OffrieBranchRepository> offrieBranchRepositoryProvider;

  public ApplicationModule_ProvideBranchRepositoryFactory(
      ApplicationModule module,
      Provider<OffrieBranchRepository> offrieBranchRepositoryProvider) {
    this.module = module;
    this.offrieBranchRepositoryProvider = offrieBranchRepositoryProvider;
  }

  @Override
  public BranchOfficeRepository get() {
    // The provider call must finish before the module method runs, because the module method needs
    // its result as an argument.
    return proxyProvideBranchRepository(module, offrieBranchRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideBranchRepositoryFactory create(
      ApplicationModule module,
      Provider<OffrieBranchRepository> offrieBranchRepositoryProvider) {
    return new ApplicationModule_ProvideBranchRepositoryFactory(
        module, offrieBranchRepositoryProvider);
  }

  public static BranchOfficeRepository proxyProvideBranchRepository(
      ApplicationModule instance, OffrieBranchRepository offrieBranchRepository) {
    // checkNotNull returns its first argument unchanged when it is not null; otherwise it throws
    // with the message given.
    return Preconditions.checkNotNull(
        instance.provideBranchRepository(offrieBranchRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
