/*
 * Binds CategoryRepository by sending an OffrieCategoryRepository from the injected provider
 * through ApplicationModule.provideCategoryRepository. get() resolves the dependency and calls the
 * static proxy, which performs the module call and refuses a null return with a
 * NullPointerException.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.repository.OffrieCategoryRepository;
import co.ralbemex.offrie.domain.repository.CategoryRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCategoryRepositoryFactory
    implements Factory<CategoryRepository> {
  private final ApplicationModule module;

  /**
   * Queried on every get(), so any reuse of a single repository instance comes from this provider,
   * not from the factory.
   */
  private final Provider<OffrieCategoryRepository> offrieCategoryRepositoryProvider;

  public ApplicationModule_ProvideCategoryRepositoryFactory(
      ApplicationModule module,
      Provider<OffrieCategoryRepository> offrieCategoryRepositoryProvider) {
    this.module = module;
    this.offrieCategoryRepositoryProvider = offrieCategoryRepositoryProvider;
  }

  @Override
  public CategoryRepository get() {
    return proxyProvideCategoryRepository(module, offrieCategoryRepositoryProvider.get());
  }

  /**
   * Gives the same result as the public constructor, offered as a static entry point.
   */
  public static ApplicationModule_ProvideCategoryRepositoryFactory create(
      ApplicationModule module,
      Provider<OffrieCategoryRepository> offrieCategoryRepositoryProvider) {
    return new ApplicationModule_ProvideCategoryRepositoryFactory(
        module, offrieCategoryRepositoryProvider);
  }

  public static CategoryRepository proxyProvideCategoryRepository(
      ApplicationModule instance, OffrieCategoryRepository offrieCategoryRepository) {
    return Preconditions.checkNotNull(
        instance.provideCategoryRepository(offrieCategoryRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
