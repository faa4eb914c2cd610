/*
 * Dagger factory that builds BranchOfficeRestDataStore from five providers: the REST API, the
 * branch-office cache, the helper, and the two cache validators. Nothing is resolved until get,
 * which asks every provider again and constructs a new store each time. The static methods offer
 * the same construction without a factory instance.
 */
package co.ralbemex.offrie.data.repository.datasource.branches;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.cache.BranchOfficesCache;
import co.ralbemex.offrie.data.cache.branchoffice.BranchOfficeCacheValidator;
import co.ralbemex.offrie.data.cache.branchoffice.BranchOfficeVisitIntentionCacheValidator;
import co.ralbemex.offrie.data.network.rest.branchoffices.BranchOfficeApiRest;

import javax.inject.Provider;

public final class BranchOfficeRestDataStore_Factory implements Factory<BranchOfficeRestDataStore> {
  private final Provider<BranchOfficeApiRest> branchOfficeApiRestProvider;

  private final Provider<BranchOfficesCache> branchOfficesCacheProvider;

  private final Provider<BranchOfficeDataStoreHelper> branchOfficeDataStoreHelperProvider;

  private final Provider<BranchOfficeVisitIntentionCacheValidator> branchOfficeVisitIntentionCacheValidatorProvider;

  private final Provider<BranchOfficeCacheValidator> branchOfficeCacheValidatorProvider;

  /**
   * Only stores the providers; no dependency is created here.
   */
  public BranchOfficeRestDataStore_Factory(
      Provider<BranchOfficeApiRest> branchOfficeApiRestProvider,
      Provider<BranchOfficesCache> branchOfficesCacheProvider,
      Provider<BranchOfficeDataStoreHelper> branchOfficeDataStoreHelperProvider,
      Provider<BranchOfficeVisitIntentionCacheValidator>
          branchOfficeVisitIntentionCacheValidatorProvider,
      Provider<BranchOfficeCacheValidator> branchOfficeCacheValidatorProvider) {
    this.branchOfficeApiRestProvider = branchOfficeApiRestProvider;
    this.branchOfficesCacheProvider = branchOfficesCacheProvider;
    this.branchOfficeDataStoreHelperProvider = branchOfficeDataStoreHelperProvider;
    this.branchOfficeVisitIntentionCacheValidatorProvider =
        branchOfficeVisitIntentionCacheValidatorProvider;
    this.branchOfficeCacheValidatorProvider = branchOfficeCacheValidatorProvider;
  }

  @Override
  public BranchOfficeRestDataStore get() {
    // Argument order must match the store constructor. Keeping this order is what ties the
    // visit-intention validator to the intention caching step and the branch-office validator to
    // the bounds caching step.
    return new BranchOfficeRestDataStore(
        branchOfficeApiRestProvider.get(),
        branchOfficesCacheProvider.get(),
        branchOfficeDataStoreHelperProvider.get(),
        branchOfficeVisitIntentionCacheValidatorProvider.get(),
        branchOfficeCacheValidatorProvider.get());
  }

  /**
   * Static counterpart of the constructor; it leaves the providers unresolved.
   */
  public static BranchOfficeRestDataStore_Factory create(
      Provider<BranchOfficeApiRest> branchOfficeApiRestProvider,
      Provider<BranchOfficesCache> branchOfficesCacheProvider,
      Provider<BranchOfficeDataStoreHelper> branchOfficeDataStoreHelperProvider,
      Provider<BranchOfficeVisitIntentionCacheValidator>
          branchOfficeVisitIntentionCacheValidatorProvider,
      Provider<BranchOfficeCacheValidator> branchOfficeCacheValidatorProvider) {
    return new BranchOfficeRestDataStore_Factory(
        branchOfficeApiRestProvider,
        branchOfficesCacheProvider,
        branchOfficeDataStoreHelperProvider,
        branchOfficeVisitIntentionCacheValidatorProvider,
        branchOfficeCacheValidatorProvider);
  }

  /**
   * Takes the helper as Object and casts it, so any other type passed here fails with
   * ClassCastException at the cast, while null passes the cast unchanged.
   */
  public static BranchOfficeRestDataStore newBranchOfficeRestDataStore(
      BranchOfficeApiRest branchOfficeApiRest,
      BranchOfficesCache branchOfficesCache,
      Object branchOfficeDataStoreHelper,
      BranchOfficeVisitIntentionCacheValidator branchOfficeVisitIntentionCacheValidator,
      BranchOfficeCacheValidator branchOfficeCacheValidator) {
    return new BranchOfficeRestDataStore(
        branchOfficeApiRest,
        branchOfficesCache,
        (BranchOfficeDataStoreHelper) branchOfficeDataStoreHelper,
        branchOfficeVisitIntentionCacheValidator,
        branchOfficeCacheValidator);
  }
}
