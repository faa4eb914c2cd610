package co.ralbemex.offrie.di.modules;

import b.a.b_2;
import b.a.c_2;

import co.ralbemex.offrie.data.network.rest.user.UserApiRest;
import co.ralbemex.offrie.data.network.rest.user.UserApiRestImpl;

import javax.a.a_2;

/**
 * Holds the module and one provider only; each get() repeats the provider lookup and the module
 * call.
 */
public final class ApplicationModule_ProvideUserApiRestFactory implements b_2<UserApiRest> {
  private final ApplicationModule module;
  private final a_2<UserApiRestImpl> userApiRestImplProvider;

  public ApplicationModule_ProvideUserApiRestFactory(ApplicationModule module,
      a_2<UserApiRestImpl> userApiRestImplProvider) {
    this.module = module;
    this.userApiRestImplProvider = userApiRestImplProvider;
  }

  @Override
  public UserApiRest get() {
    // UserApiRestImpl goes in and leaves typed only as UserApiRest, keeping the concrete class out
    // of callers.
    return c_2.a(
        module.provideUserApiRest(userApiRestImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideUserApiRestFactory create(ApplicationModule module,
      a_2<UserApiRestImpl> userApiRestImplProvider) {
    return new ApplicationModule_ProvideUserApiRestFactory(module, userApiRestImplProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideUserApiRest(UserApiRestImpl)}.
   */
  public static UserApiRest proxyProvideUserApiRest(ApplicationModule instance, UserApiRestImpl userApiRestImpl) {
    // Bypasses the provider; both arguments come from the caller.
    return c_2.a(instance.provideUserApiRest(userApiRestImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
