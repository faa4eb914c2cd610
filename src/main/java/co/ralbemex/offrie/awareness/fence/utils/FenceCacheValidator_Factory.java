/*
 * Dagger factory that builds a new FenceCacheValidator on each get, taking the store from the
 * supplied provider.
 */
package co.ralbemex.offrie.awareness.fence.utils;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.inject.Provider;

public final class FenceCacheValidator_Factory implements Factory<FenceCacheValidator> {
  private final Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  public FenceCacheValidator_Factory(Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
  }

  @Override
  public FenceCacheValidator get() {
    return new FenceCacheValidator(sharedPreferencesStoreProvider.get());
  }

  /**
   * Static entry point that wraps the provider in a new factory.
   */
  public static FenceCacheValidator_Factory create(
      Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    return new FenceCacheValidator_Factory(sharedPreferencesStoreProvider);
  }
}
