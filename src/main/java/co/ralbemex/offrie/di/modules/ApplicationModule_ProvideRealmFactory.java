/*
 * Supplies a Realm by calling ApplicationModule.provideRealm, which takes no other dependency;
 * every get() call invokes the module method again and caches nothing, so whether callers share
 * one Realm is decided inside provideRealm.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class ApplicationModule_ProvideRealmFactory implements Factory<Realm> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRealmFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    // A null Realm from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideRealmFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRealmFactory(module);
  }

  /**
   * Proxies {@link ApplicationModule#provideRealm()}.
   */
  public static Realm proxyProvideRealm(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
