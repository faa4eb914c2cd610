/*
 * Exposes a UserApiRest by taking a UserApiRestImpl from its provider and returning what
 * ApplicationModule.provideUserApiRest makes of it. Each get() call repeats both steps and keeps
 * nothing, so instance reuse comes from the injected provider.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.network.rest.user.UserApiRest;
import co.ralbemex.offrie.data.network.rest.user.UserApiRestImpl;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserApiRestFactory implements Factory<UserApiRest> {
  private final ApplicationModule module;
  private final Provider<UserApiRestImpl> userApiRestImplProvider;

  public ApplicationModule_ProvideUserApiRestFactory(ApplicationModule module,
      Provider<UserApiRestImpl> userApiRestImplProvider) {
    this.module = module;
    this.userApiRestImplProvider = userApiRestImplProvider;
  }

  @Override
  public UserApiRest get() {
    // checkNotNull returns the client unchanged when present and throws a NullPointerException
    // carrying this message when the module method returns null.
    return Preconditions.checkNotNull(
        module.provideUserApiRest(userApiRestImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideUserApiRestFactory create(ApplicationModule module,
      Provider<UserApiRestImpl> userApiRestImplProvider) {
    return new ApplicationModule_ProvideUserApiRestFactory(module, userApiRestImplProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideUserApiRest(UserApiRestImpl)}.
   */
  public static UserApiRest proxyProvideUserApiRest(ApplicationModule instance, UserApiRestImpl userApiRestImpl) {
    return Preconditions.checkNotNull(instance.provideUserApiRest(userApiRestImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
