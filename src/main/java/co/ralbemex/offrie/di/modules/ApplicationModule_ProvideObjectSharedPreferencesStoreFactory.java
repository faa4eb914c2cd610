package co.ralbemex.offrie.di.modules;

import b.a.b_2;
import b.a.c_2;

import co.ralbemex.offrie.data.sharedpreferences.ObjectSharedPreferencesStore;
import co.ralbemex.offrie.data.sharedpreferences.OffrieObjectSharedPreferencesStore;

import javax.a.a_2;

/**
 * Builds an ObjectSharedPreferencesStore on each get() from a fresh provider lookup; this class
 * holds no store between calls.
 */
public final class ApplicationModule_ProvideObjectSharedPreferencesStoreFactory implements b_2<ObjectSharedPreferencesStore> {
  private final ApplicationModule module;
  private final a_2<OffrieObjectSharedPreferencesStore> offrieObjectSharedPreferencesStoreProvider;

  public ApplicationModule_ProvideObjectSharedPreferencesStoreFactory(ApplicationModule module,
      a_2<OffrieObjectSharedPreferencesStore> offrieObjectSharedPreferencesStoreProvider) {
    this.module = module;
    this.offrieObjectSharedPreferencesStoreProvider = offrieObjectSharedPreferencesStoreProvider;
  }

  @Override
  public ObjectSharedPreferencesStore get() {
    // The concrete OffrieObjectSharedPreferencesStore is turned into the
    // ObjectSharedPreferencesStore interface here; the null-return message is passed alongside the
    // module's result.
    return c_2.a(
        module.provideObjectSharedPreferencesStore(offrieObjectSharedPreferencesStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideObjectSharedPreferencesStoreFactory create(ApplicationModule module,
      a_2<OffrieObjectSharedPreferencesStore> offrieObjectSharedPreferencesStoreProvider) {
    return new ApplicationModule_ProvideObjectSharedPreferencesStoreFactory(module, offrieObjectSharedPreferencesStoreProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideObjectSharedPreferencesStore(OffrieObjectSharedPreferencesStore)}.
   */
  public static ObjectSharedPreferencesStore proxyProvideObjectSharedPreferencesStore(ApplicationModule instance, OffrieObjectSharedPreferencesStore offrieObjectSharedPreferencesStore) {
    // Caller supplies the module and concrete store; no provider is touched.
    return c_2.a(instance.provideObjectSharedPreferencesStore(offrieObjectSharedPreferencesStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
