package co.ralbemex.offrie.data.cache.branchoffice;

import b.a.b_2;

import co.ralbemex.offrie.data.cache.BranchOfficesCache;
import co.ralbemex.offrie.data.sharedpreferences.ObjectSharedPreferencesStore;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.a.a_2;

/**
 * Builds BranchOfficeCacheValidator instances from three providers.
 */
public final class BranchOfficeCacheValidator_Factory implements b_2<BranchOfficeCacheValidator> {
  private final a_2<SharedPreferencesStore> sharedPreferencesStoreProvider;

  private final a_2<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider;

  private final a_2<BranchOfficesCache> branchOfficesCacheProvider;

  public BranchOfficeCacheValidator_Factory(
      a_2<SharedPreferencesStore> sharedPreferencesStoreProvider,
      a_2<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider,
      a_2<BranchOfficesCache> branchOfficesCacheProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
    this.objectSharedPreferencesStoreProvider = objectSharedPreferencesStoreProvider;
    this.branchOfficesCacheProvider = branchOfficesCacheProvider;
  }

  /**
   * Each call constructs a new validator and takes every dependency from its provider at that
   * moment. This factory keeps no validator between calls.
   */
  @Override
  public BranchOfficeCacheValidator get() {
    return new BranchOfficeCacheValidator(
        sharedPreferencesStoreProvider.get(),
        objectSharedPreferencesStoreProvider.get(),
        branchOfficesCacheProvider.get());
  }

  /**
   * Returns a new factory on every call. The providers are only held here and are not asked for
   * anything until get runs.
   */
  public static BranchOfficeCacheValidator_Factory create(
      a_2<SharedPreferencesStore> sharedPreferencesStoreProvider,
      a_2<ObjectSharedPreferencesStore> objectSharedPreferencesStoreProvider,
      a_2<BranchOfficesCache> branchOfficesCacheProvider) {
    return new BranchOfficeCacheValidator_Factory(
        sharedPreferencesStoreProvider,
        objectSharedPreferencesStoreProvider,
        branchOfficesCacheProvider);
  }
}
