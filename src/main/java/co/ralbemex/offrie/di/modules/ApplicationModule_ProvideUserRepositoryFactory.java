/*
 * Supplies the UserRepository interface by passing an OffrieUserRepository, obtained from its
 * provider, to ApplicationModule.provideUserRepository. The factory holds only the module and the
 * provider and caches no result, so each get() call asks the provider again and returns what the
 * module yields.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.repository.OffrieUserRepository;
import co.ralbemex.offrie.domain.repository.UserRepository;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final ApplicationModule module;
  private final Provider<OffrieUserRepository> offrieUserRepositoryProvider;

  public ApplicationModule_ProvideUserRepositoryFactory(ApplicationModule module,
      Provider<OffrieUserRepository> offrieUserRepositoryProvider) {
    this.module = module;
    this.offrieUserRepositoryProvider = offrieUserRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    // A null repository from the module method is turned into a NullPointerException with this
    // message rather than injected.
    return Preconditions.checkNotNull(
        module.provideUserRepository(offrieUserRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideUserRepositoryFactory create(ApplicationModule module,
      Provider<OffrieUserRepository> offrieUserRepositoryProvider) {
    return new ApplicationModule_ProvideUserRepositoryFactory(module, offrieUserRepositoryProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideUserRepository(OffrieUserRepository)}.
   */
  public static UserRepository proxyProvideUserRepository(ApplicationModule instance, OffrieUserRepository offrieUserRepository) {
    return Preconditions.checkNotNull(instance.provideUserRepository(offrieUserRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
