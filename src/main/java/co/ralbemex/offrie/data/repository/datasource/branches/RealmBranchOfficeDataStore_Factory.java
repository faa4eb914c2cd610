package co.ralbemex.offrie.data.repository.datasource.branches;

import b.a.b_2;

import co.ralbemex.offrie.data.cache.BranchOfficesCache;
import co.ralbemex.offrie.data.cache.branchoffice.BranchOfficeVisitIntentionCacheValidator;

import javax.a.a_2;

/**
 * Holds providers rather than values, so each get() asks every provider again and returns a new
 * store.
 */
public final class RealmBranchOfficeDataStore_Factory implements b_2<RealmBranchOfficeDataStore> {
  private final a_2<RealmBranchOfficeDataStoreHelper> realmBranchOfficeDataStoreHelperProvider;

  private final a_2<BranchOfficesCache> branchOfficesCacheProvider;

  private final a_2<BranchOfficeVisitIntentionCacheValidator> branchOfficeVisitIntentionCacheValidatorProvider;

  public RealmBranchOfficeDataStore_Factory(
      a_2<RealmBranchOfficeDataStoreHelper> realmBranchOfficeDataStoreHelperProvider, a_2<BranchOfficesCache> branchOfficesCacheProvider, a_2<BranchOfficeVisitIntentionCacheValidator> branchOfficeVisitIntentionCacheValidatorProvider) {  
    this.realmBranchOfficeDataStoreHelperProvider = realmBranchOfficeDataStoreHelperProvider;
    this.branchOfficesCacheProvider = branchOfficesCacheProvider;
    this.branchOfficeVisitIntentionCacheValidatorProvider = branchOfficeVisitIntentionCacheValidatorProvider;
  }

  @Override
  public RealmBranchOfficeDataStore get() {  
    return new RealmBranchOfficeDataStore(realmBranchOfficeDataStoreHelperProvider.get(), branchOfficesCacheProvider.get(), branchOfficeVisitIntentionCacheValidatorProvider.get());
  }

  public static RealmBranchOfficeDataStore_Factory create(
      a_2<RealmBranchOfficeDataStoreHelper> realmBranchOfficeDataStoreHelperProvider, a_2<BranchOfficesCache> branchOfficesCacheProvider, a_2<BranchOfficeVisitIntentionCacheValidator> branchOfficeVisitIntentionCacheValidatorProvider) {  
    return new RealmBranchOfficeDataStore_Factory(realmBranchOfficeDataStoreHelperProvider, branchOfficesCacheProvider, branchOfficeVisitIntentionCacheValidatorProvider);
  }

  /**
   * Proxies {@link RealmBranchOfficeDataStore#RealmBranchOfficeDataStore(RealmBranchOfficeDataStoreHelper, BranchOfficesCache, BranchOfficeVisitIntentionCacheValidator)}.
   */
  public static RealmBranchOfficeDataStore newRealmBranchOfficeDataStore(Object realmBranchOfficeDataStoreHelper, BranchOfficesCache branchOfficesCache, BranchOfficeVisitIntentionCacheValidator branchOfficeVisitIntentionCacheValidator) {
    // The helper arrives as Object and is cast. Any other type throws ClassCastException here.
    return new RealmBranchOfficeDataStore((RealmBranchOfficeDataStoreHelper) realmBranchOfficeDataStoreHelper, branchOfficesCache, branchOfficeVisitIntentionCacheValidator);
  }
}
