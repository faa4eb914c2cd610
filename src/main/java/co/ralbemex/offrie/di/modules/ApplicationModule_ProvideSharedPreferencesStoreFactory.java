package co.ralbemex.offrie.di.modules;

import android.content.SharedPreferences;

import b.a.b_2;
import b.a.c_2;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.a.a_2;

/**
 * Takes SharedPreferences as its only input, the same type
 * ApplicationModule_ProvideSharedPreferencesFactory produces; nothing is kept between calls.
 */
public final class ApplicationModule_ProvideSharedPreferencesStoreFactory implements b_2<SharedPreferencesStore> {
  private final ApplicationModule module;
  private final a_2<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvideSharedPreferencesStoreFactory(ApplicationModule module,
      a_2<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesStore get() {
    // The SharedPreferences is fetched before the module builds the store, so the store's source
    // is fixed at call time.
    return c_2.a(
        module.provideSharedPreferencesStore(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideSharedPreferencesStoreFactory create(ApplicationModule module,
      a_2<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationModule_ProvideSharedPreferencesStoreFactory(module, sharedPreferencesProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideSharedPreferencesStore(SharedPreferences)}.
   */
  public static SharedPreferencesStore proxyProvideSharedPreferencesStore(ApplicationModule instance, SharedPreferences sharedPreferences) {
    // Same as get() with the SharedPreferences supplied by the caller.
    return c_2.a(instance.provideSharedPreferencesStore(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
