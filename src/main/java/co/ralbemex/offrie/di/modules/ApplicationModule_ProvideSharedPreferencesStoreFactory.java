/*
 * Builds a SharedPreferencesStore from a SharedPreferences, the type that
 * ApplicationModule_ProvideSharedPreferencesFactory returns, by handing the instance from its
 * provider to ApplicationModule.provideSharedPreferencesStore. get() repeats the lookup and the
 * module call every time and stores no result, so store reuse follows the provider's scope.
 */
package co.ralbemex.offrie.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedPreferencesStoreFactory implements Factory<SharedPreferencesStore> {
  private final ApplicationModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvideSharedPreferencesStoreFactory(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesStore get() {
    // The SharedPreferences is fetched before the module method runs; a null store from that
    // method causes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSharedPreferencesStore(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideSharedPreferencesStoreFactory create(ApplicationModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationModule_ProvideSharedPreferencesStoreFactory(module, sharedPreferencesProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideSharedPreferencesStore(SharedPreferences)}.
   */
  public static SharedPreferencesStore proxyProvideSharedPreferencesStore(ApplicationModule instance, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.provideSharedPreferencesStore(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
