/*
 * Dagger factory that constructs an OffrieBranchRepository from providers of the data store holder
 * and the visit-intention cache validator, fetching both on each get().
 */
package co.ralbemex.offrie.data.repository;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.cache.branchoffice.BranchOfficeVisitIntentionCacheValidator;
import co.ralbemex.offrie.data.repository.datasource.branches.BranchOfficeDataStoreHolder;

import javax.inject.Provider;

public final class OffrieBranchRepository_Factory implements Factory<OffrieBranchRepository> {
  private final Provider<BranchOfficeDataStoreHolder> branchOfficeDataStoreHolderProvider;

  private final Provider<BranchOfficeVisitIntentionCacheValidator>
      branchOfficeCacheValidatorProvider;

  public OffrieBranchRepository_Factory(
      Provider<BranchOfficeDataStoreHolder> branchOfficeDataStoreHolderProvider,
      Provider<BranchOfficeVisitIntentionCacheValidator> branchOfficeCacheValidatorProvider) {
    this.branchOfficeDataStoreHolderProvider = branchOfficeDataStoreHolderProvider;
    this.branchOfficeCacheValidatorProvider = branchOfficeCacheValidatorProvider;
  }

  /**
   * Returns a new repository on each call; the holder is the first constructor argument and the
   * validator the second.
   */
  @Override
  public OffrieBranchRepository get() {
    return new OffrieBranchRepository(
        branchOfficeDataStoreHolderProvider.get(), branchOfficeCacheValidatorProvider.get());
  }

  /**
   * Static creator that wraps the two Providers in a new factory, taking them in constructor
   * order.
   */
  public static OffrieBranchRepository_Factory create(
      Provider<BranchOfficeDataStoreHolder> branchOfficeDataStoreHolderProvider,
      Provider<BranchOfficeVisitIntentionCacheValidator> branchOfficeCacheValidatorProvider) {
    return new OffrieBranchRepository_Factory(
        branchOfficeDataStoreHolderProvider, branchOfficeCacheValidatorProvider);
  }
}
