/*
 * Hands out DealRepository by feeding an OffrieDealRepository from its provider into
 * ApplicationModule.provideDealRepository. Consumers depend on the interface, while the module
 * chooses what to return. Both get() and the static proxy apply the same non-null rule.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.repository.OffrieDealRepository;
import co.ralbemex.offrie.domain.repository.DealRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDealRepositoryFactory implements Factory<DealRepository> {
  private final ApplicationModule module;

  private final Provider<OffrieDealRepository> offrieDealRepositoryProvider;

  public ApplicationModule_ProvideDealRepositoryFactory(
      ApplicationModule module, Provider<OffrieDealRepository> offrieDealRepositoryProvider) {
    this.module = module;
    this.offrieDealRepositoryProvider = offrieDealRepositoryProvider;
  }

  public static ApplicationModule_ProvideDealRepositoryFactory create(
      ApplicationModule module, Provider<OffrieDealRepository> offrieDealRepositoryProvider) {
    return new ApplicationModule_ProvideDealRepositoryFactory(module, offrieDealRepositoryProvider);
  }

  /**
   * Takes a module instance and an already-built OffrieDealRepository directly, skipping the
   * provider. A null return from the module throws NullPointerException.
   */
  public static DealRepository proxyProvideDealRepository(
      ApplicationModule instance, OffrieDealRepository offrieDealRepository) {
    return Preconditions.checkNotNull(
        instance.provideDealRepository(offrieDealRepository), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DealRepository get() {
    // No caching: every call reaches the provider and the module again.
    return Preconditions.checkNotNull(
        module.provideDealRepository(offrieDealRepositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
