/*
 * Supplies the OffrieFenceRepository interface by pulling an OffrieFenceRepositoryImpl from its
 * provider and passing it to ApplicationModule.provideOffrieFenceRepository. The module and
 * provider are fixed once in the constructor; each get() call asks the provider again and returns
 * the module's result without caching it, so sharing one repository depends on the provider's
 * scope.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.awareness.fence.repository.OffrieFenceRepository;
import co.ralbemex.offrie.awareness.fence.repository.OffrieFenceRepositoryImpl;

import javax.inject.Provider;

public final class ApplicationModule_ProvideOffrieFenceRepositoryFactory implements Factory<OffrieFenceRepository> {
  private final ApplicationModule module;
  private final Provider<OffrieFenceRepositoryImpl> offrieFenceRepositoryImplProvider;

  public ApplicationModule_ProvideOffrieFenceRepositoryFactory(ApplicationModule module,
      Provider<OffrieFenceRepositoryImpl> offrieFenceRepositoryImplProvider) {
    this.module = module;
    this.offrieFenceRepositoryImplProvider = offrieFenceRepositoryImplProvider;
  }

  @Override
  public OffrieFenceRepository get() {
    // checkNotNull passes a non-null repository straight through and throws a NullPointerException
    // with this message when the module method yields null.
    return Preconditions.checkNotNull(
        module.provideOffrieFenceRepository(offrieFenceRepositoryImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideOffrieFenceRepositoryFactory create(ApplicationModule module,
      Provider<OffrieFenceRepositoryImpl> offrieFenceRepositoryImplProvider) {
    return new ApplicationModule_ProvideOffrieFenceRepositoryFactory(module, offrieFenceRepositoryImplProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideOffrieFenceRepository(OffrieFenceRepositoryImpl)}.
   */
  public static OffrieFenceRepository proxyProvideOffrieFenceRepository(ApplicationModule instance, OffrieFenceRepositoryImpl offrieFenceRepositoryImpl) {
    return Preconditions.checkNotNull(instance.provideOffrieFenceRepository(offrieFenceRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
