package co.ralbemex.offrie.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import b.a.b_2;
import b.a.c_2;

import javax.a.a_2;

/**
 * Depends only on a Context provider; no SharedPreferences is held between calls.
 */
public final class ApplicationModule_ProvideSharedPreferencesFactory implements b_2<SharedPreferences> {
  private final ApplicationModule module;
  private final a_2<Context> contextProvider;

  public ApplicationModule_ProvideSharedPreferencesFactory(ApplicationModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched on each get() and passed to the module, which decides which
    // preferences to return.
    return c_2.a(
        module.provideSharedPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideSharedPreferencesFactory create(ApplicationModule module,
      a_2<Context> contextProvider) {
    return new ApplicationModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideSharedPreferences(Context)}.
   */
  public static SharedPreferences proxyProvideSharedPreferences(ApplicationModule instance, Context context) {
    // Caller passes the Context directly instead of going through a provider.
    return c_2.a(instance.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
