package co.ralbemex.offrie.di.modules;

import b.a.b_2;
import b.a.c_2;

import co.ralbemex.offrie.data.repository.OffrieUserRepository;
import co.ralbemex.offrie.domain.repository.UserRepository;

import javax.a.a_2;

/**
 * No UserRepository is held here; each get() runs the module again.
 */
public final class ApplicationModule_ProvideUserRepositoryFactory implements b_2<UserRepository> {
  private final ApplicationModule module;
  private final a_2<OffrieUserRepository> offrieUserRepositoryProvider;

  public ApplicationModule_ProvideUserRepositoryFactory(ApplicationModule module,
      a_2<OffrieUserRepository> offrieUserRepositoryProvider) {
    this.module = module;
    this.offrieUserRepositoryProvider = offrieUserRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    // The data-layer OffrieUserRepository is fetched first and exposed only as the domain
    // UserRepository type.
    return c_2.a(
        module.provideUserRepository(offrieUserRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideUserRepositoryFactory create(ApplicationModule module,
      a_2<OffrieUserRepository> offrieUserRepositoryProvider) {
    return new ApplicationModule_ProvideUserRepositoryFactory(module, offrieUserRepositoryProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideUserRepository(OffrieUserRepository)}.
   */
  public static UserRepository proxyProvideUserRepository(ApplicationModule instance, OffrieUserRepository offrieUserRepository) {
    // Same path as get(), with the repository given directly rather than fetched.
    return c_2.a(instance.provideUserRepository(offrieUserRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
