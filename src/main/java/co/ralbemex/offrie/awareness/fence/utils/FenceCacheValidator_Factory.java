package co.ralbemex.offrie.awareness.fence.utils;

import b.a.b_2;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.a.a_2;

/**
 * Builds a new FenceCacheValidator on every get(), with no caching here. Each caller gets its own
 * validator over the store the provider returns.
 */
public final class FenceCacheValidator_Factory implements b_2<FenceCacheValidator> {
  private final a_2<SharedPreferencesStore> sharedPreferencesStoreProvider;

  public FenceCacheValidator_Factory(a_2<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
  }

  @Override
  public FenceCacheValidator get() {
    return new FenceCacheValidator(sharedPreferencesStoreProvider.get());
  }

  public static FenceCacheValidator_Factory create(
      a_2<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    return new FenceCacheValidator_Factory(sharedPreferencesStoreProvider);
  }
}
