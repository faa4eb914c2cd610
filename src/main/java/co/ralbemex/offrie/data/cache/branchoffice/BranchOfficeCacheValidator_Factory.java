/*
 * Builds BranchOfficeCacheValidator instances for Dagger from three javax.inject providers, one
 * per constructor argument. The providers are held at construction and queried only when get runs.
 * Each get call therefore asks every provider afresh and returns a new validator. Whether the
 * stores and the cache end up shared depends on how those providers are bound.
 */
package co.ralbemex.offrie.data.cache.branchoffice;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.cache.BranchOfficesCache;
import co.ralbemex.offrie.data.sharedpreferences.ObjectSharedPreferencesStore;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.inject.Provider;

public final class BranchOfficeCacheValidator_Factory implements Factory<BranchOfficeCacheValidator> {
  private final Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  private final Provider<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider;

  private final Provider<BranchOfficesCache> branchOfficesCacheProvider;

  public BranchOfficeCacheValidator_Factory(
      Provider<SharedPreferencesStore> sharedPreferencesStoreProvider,
      Provider<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider,
      Provider<BranchOfficesCache> branchOfficesCacheProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
    this.objectSharedPreferencesStoreProvider = objectSharedPreferencesStoreProvider;
    this.branchOfficesCacheProvider = branchOfficesCacheProvider;
  }

  /**
   * Providers are passed in constructor order: shared preferences store, object store, then branch
   * offices cache.
   */
  @Override
  public BranchOfficeCacheValidator get() {
    return new BranchOfficeCacheValidator(
        sharedPreferencesStoreProvider.get(),
        objectSharedPreferencesStoreProvider.get(),
        branchOfficesCacheProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; none of them is called here.
   */
  public static BranchOfficeCacheValidator_Factory create(
      Provider<SharedPreferencesStore> sharedPreferencesStoreProvider,
      Provider<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider,
      Provider<BranchOfficesCache> branchOfficesCacheProvider) {
    return new BranchOfficeCacheValidator_Factory(
        sharedPreferencesStoreProvider,
        objectSharedPreferencesStoreProvider,
        branchOfficesCacheProvider);
  }
}
