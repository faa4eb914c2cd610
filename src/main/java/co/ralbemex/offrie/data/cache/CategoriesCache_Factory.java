/*
 * Dagger factory that returns a new CategoriesCache for each get call, built with the
 * SharedPreferencesStore its provider supplies at that time. The static create method wraps a
 * given provider into such a factory and keeps no instance between calls.
 */
package co.ralbemex.offrie.data.cache;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.inject.Provider;

public final class CategoriesCache_Factory implements Factory<CategoriesCache> {
  private final Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  public CategoriesCache_Factory(Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
  }

  @Override
  public CategoriesCache get() {
    return new CategoriesCache(sharedPreferencesStoreProvider.get());
  }

  public static CategoriesCache_Factory create(Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    return new CategoriesCache_Factory(sharedPreferencesStoreProvider);
  }
}
