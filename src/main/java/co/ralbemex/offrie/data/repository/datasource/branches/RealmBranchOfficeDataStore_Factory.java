/*
 * Dagger factory that builds RealmBranchOfficeDataStore from three providers: the helper, the
 * branch office cache and the visit-intention cache validator. create() only wraps the providers.
 * Each get() pulls a value from every provider, so whether instances are shared depends on how
 * those providers are scoped. The public static proxy lets callers build the store from ready
 * instances even though the store's constructor is package-private.
 */
package co.ralbemex.offrie.data.repository.datasource.branches;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.cache.BranchOfficesCache;
import co.ralbemex.offrie.data.cache.branchoffice.BranchOfficeVisitIntentionCacheValidator;

import javax.inject.Provider;

public final class RealmBranchOfficeDataStore_Factory implements Factory<RealmBranchOfficeDataStore> {
  private final Provider<RealmBranchOfficeDataStoreHelper> realmBranchOfficeDataStoreHelperProvider;

  private final Provider<BranchOfficesCache> branchOfficesCacheProvider;

  private final Provider<BranchOfficeVisitIntentionCacheValidator> branchOfficeVisitIntentionCacheValidatorProvider;

  public RealmBranchOfficeDataStore_Factory(
      Provider<RealmBranchOfficeDataStoreHelper> realmBranchOfficeDataStoreHelperProvider, Provider<BranchOfficesCache> branchOfficesCacheProvider, Provider<BranchOfficeVisitIntentionCacheValidator> branchOfficeVisitIntentionCacheValidatorProvider) {  
    this.realmBranchOfficeDataStoreHelperProvider = realmBranchOfficeDataStoreHelperProvider;
    this.branchOfficesCacheProvider = branchOfficesCacheProvider;
    this.branchOfficeVisitIntentionCacheValidatorProvider = branchOfficeVisitIntentionCacheValidatorProvider;
  }

  @Override
  public RealmBranchOfficeDataStore get() {  
    // Provider values are passed in constructor order: helper, cache, validator. Each call yields
    // a new store.
    return new RealmBranchOfficeDataStore(realmBranchOfficeDataStoreHelperProvider.get(), branchOfficesCacheProvider.get(), branchOfficeVisitIntentionCacheValidatorProvider.get());
  }

  public static RealmBranchOfficeDataStore_Factory create(
      Provider<RealmBranchOfficeDataStoreHelper> realmBranchOfficeDataStoreHelperProvider, Provider<BranchOfficesCache> branchOfficesCacheProvider, Provider<BranchOfficeVisitIntentionCacheValidator> branchOfficeVisitIntentionCacheValidatorProvider) {  
    return new RealmBranchOfficeDataStore_Factory(realmBranchOfficeDataStoreHelperProvider, branchOfficesCacheProvider, branchOfficeVisitIntentionCacheValidatorProvider);
  }

  /**
   * Proxies {@link RealmBranchOfficeDataStore#RealmBranchOfficeDataStore(RealmBranchOfficeDataStoreHelper, BranchOfficesCache, BranchOfficeVisitIntentionCacheValidator)}.
   */
  public static RealmBranchOfficeDataStore newRealmBranchOfficeDataStore(Object realmBranchOfficeDataStoreHelper, BranchOfficesCache branchOfficesCache, BranchOfficeVisitIntentionCacheValidator branchOfficeVisitIntentionCacheValidator) {
    // The helper arrives typed as Object and is cast here, so passing any other type fails with
    // ClassCastException when this is called.
    return new RealmBranchOfficeDataStore((RealmBranchOfficeDataStoreHelper) realmBranchOfficeDataStoreHelper, branchOfficesCache, branchOfficeVisitIntentionCacheValidator);
  }
}
