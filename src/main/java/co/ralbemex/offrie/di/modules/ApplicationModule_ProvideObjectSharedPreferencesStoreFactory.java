/*
 * Produces an ObjectSharedPreferencesStore from an OffrieObjectSharedPreferencesStore: get()
 * fetches the concrete store from its provider, passes it to
 * ApplicationModule.provideObjectSharedPreferencesStore and returns the result under the interface
 * type. The factory stores only its two constructor arguments and no produced value, so the number
 * of store instances in use is governed by the injected provider.
 */
package co.ralbemex.offrie.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import co.ralbemex.offrie.data.sharedpreferences.ObjectSharedPreferencesStore;
import co.ralbemex.offrie.data.sharedpreferences.OffrieObjectSharedPreferencesStore;

import javax.inject.Provider;

public final class ApplicationModule_ProvideObjectSharedPreferencesStoreFactory implements Factory<ObjectSharedPreferencesStore> {
  private final ApplicationModule module;
  /**
   * Source of the concrete store; it is queried anew on every get() call.
   */
  private final Provider<OffrieObjectSharedPreferencesStore> offrieObjectSharedPreferencesStoreProvider;

  public ApplicationModule_ProvideObjectSharedPreferencesStoreFactory(ApplicationModule module,
      Provider<OffrieObjectSharedPreferencesStore> offrieObjectSharedPreferencesStoreProvider) {
    this.module = module;
    this.offrieObjectSharedPreferencesStoreProvider = offrieObjectSharedPreferencesStoreProvider;
  }

  @Override
  public ObjectSharedPreferencesStore get() {
    // The concrete store is obtained before the module method runs; a null from that method ends
    // in a NullPointerException with this message instead of a null being injected.
    return Preconditions.checkNotNull(
        module.provideObjectSharedPreferencesStore(offrieObjectSharedPreferencesStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideObjectSharedPreferencesStoreFactory create(ApplicationModule module,
      Provider<OffrieObjectSharedPreferencesStore> offrieObjectSharedPreferencesStoreProvider) {
    return new ApplicationModule_ProvideObjectSharedPreferencesStoreFactory(module, offrieObjectSharedPreferencesStoreProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideObjectSharedPreferencesStore(OffrieObjectSharedPreferencesStore)}.
   */
  public static ObjectSharedPreferencesStore proxyProvideObjectSharedPreferencesStore(ApplicationModule instance, OffrieObjectSharedPreferencesStore offrieObjectSharedPreferencesStore) {
    return Preconditions.checkNotNull(instance.provideObjectSharedPreferencesStore(offrieObjectSharedPreferencesStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
