package co.ralbemex.offrie.di.modules;

import b.a.b_2;
import b.a.c_2;

import io.realm.t;

/**
 * Has no provider field because provideRealm takes no arguments.
 */
public final class ApplicationModule_ProvideRealmFactory implements b_2<t> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRealmFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public t get() {
    // Runs provideRealm on every get(); this class keeps no earlier result.
    return c_2.a(
        module.provideRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideRealmFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRealmFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#provideRealm()}.
   */
  public static t proxyProvideRealm(ApplicationModule instance) {
    // Needs only the module instance.
    return c_2.a(instance.provideRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
