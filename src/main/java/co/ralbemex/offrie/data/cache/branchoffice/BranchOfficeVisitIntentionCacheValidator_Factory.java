package co.ralbemex.offrie.data.cache.branchoffice;

import b.a.b_2;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.a.a_2;

/**
 * Single-dependency factory for the visit-intention validator.
 */
public final class BranchOfficeVisitIntentionCacheValidator_Factory implements b_2<BranchOfficeVisitIntentionCacheValidator> {
  private final a_2<SharedPreferencesStore> sharedPreferencesStoreProvider;

  public BranchOfficeVisitIntentionCacheValidator_Factory(
      a_2<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
  }

  /**
   * Creates a new validator per call, taking the store from the provider each time.
   */
  @Override
  public BranchOfficeVisitIntentionCacheValidator get() {
    return new BranchOfficeVisitIntentionCacheValidator(sharedPreferencesStoreProvider.get());
  }

  public static BranchOfficeVisitIntentionCacheValidator_Factory create(
      a_2<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    return new BranchOfficeVisitIntentionCacheValidator_Factory(sharedPreferencesStoreProvider);
  }
}
