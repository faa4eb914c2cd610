/*
 * Dagger factory that creates BranchOfficeVisitIntentionCacheValidator from a single
 * SharedPreferencesStore provider. The provider is queried only inside get, so each get yields a
 * new validator.
 */
package co.ralbemex.offrie.data.cache.branchoffice;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.inject.Provider;

public final class BranchOfficeVisitIntentionCacheValidator_Factory implements Factory<BranchOfficeVisitIntentionCacheValidator> {
  private final Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

  public BranchOfficeVisitIntentionCacheValidator_Factory(
      Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
  }

  @Override
  public BranchOfficeVisitIntentionCacheValidator get() {
    return new BranchOfficeVisitIntentionCacheValidator(sharedPreferencesStoreProvider.get());
  }

  /**
   * Only stores the provider and defers its use to get.
   */
  public static BranchOfficeVisitIntentionCacheValidator_Factory create(
      Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
    return new BranchOfficeVisitIntentionCacheValidator_Factory(sharedPreferencesStoreProvider);
  }
}
