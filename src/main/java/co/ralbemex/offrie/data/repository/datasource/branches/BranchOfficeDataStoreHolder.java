package co.ralbemex.offrie.data.repository.datasource.branches;

import timber.log.Timber;

import co.ralbemex.offrie.data.cache.branchoffice.BranchOfficeCacheValidator;
import co.ralbemex.offrie.data.cache.branchoffice.BranchOfficeVisitIntentionCacheValidator;
import co.ralbemex.offrie.data.cache.deals.DealsCacheValidator;

import com.google.android.gms.maps.model.LatLngBounds;

public class BranchOfficeDataStoreHolder {

  private final BranchOfficeRestDataStore branchOfficeRestDataStore;
  private final RealmBranchOfficeDataStore realmBranchOfficeDataStore;
  private final BranchOfficeCacheValidator branchOfficeCacheValidator;

  /**
   * It gets the data store depending on the specified cache validator
   *
   * @param dealsCacheValidator If the cached data is outdated, we get the data from the rest api data store
   * @param validateCache If true and the cache has not expired, the local DS is returned. Otherwise, the rest api DS is returned.
   * @return a BranchOfficeDataStore
   */
  public BranchOfficeDataStore get(BranchOfficeVisitIntentionCacheValidator dealsCacheValidator, boolean validateCache) {
    // An expired cache always sends the caller to REST, whatever validateCache says. The local
    // store is returned only when the cache is unexpired and validateCache is true.
    BranchOfficeDataStore res;
    if (dealsCacheValidator.hasCacheExpired()) {
      res = branchOfficeRestDataStore;
    } else {
      res = validateCache ? realmBranchOfficeDataStore : branchOfficeRestDataStore;
    }
    return res;
  }

  /**
   * It gets the data store depending on if the cache is valid for the given bounds
   *
   * @param dealsCacheValidator If the cached data is outdated, we get the data from the rest api data store
   * @param latLngBounds the area whose cached data is checked
   * @return a BranchOfficeDataStore
   */
  public BranchOfficeDataStore get(DealsCacheValidator dealsCacheValidator, LatLngBounds latLngBounds) {
    BranchOfficeDataStore res;
    // Validity is judged for the requested bounds by the deals validator passed in, not by the
    // branch office validator held here.
    if (dealsCacheValidator.isCacheValid(latLngBounds)) {
      Timber.v("Returning branch offices local data store");
      res = realmBranchOfficeDataStore;
    } else {
      Timber.v("Returning branch offices cloud data store");
      res = branchOfficeRestDataStore;
    }
    return res;
  }

  /**
   * Same choice as above, but judged by the held branch office validator. That validator's type is
   * the one SaveBranchOfficeInCache updates with each fetched area.
   */
  public BranchOfficeDataStore get(LatLngBounds latLngBounds) {
    BranchOfficeDataStore res;
    if (branchOfficeCacheValidator.isCacheValid(latLngBounds)) {
      res = realmBranchOfficeDataStore;
    } else {
      res = branchOfficeRestDataStore;
    }
    return res;
  }

  /**
   * Skips every cache check.
   */
  public BranchOfficeDataStore getCloudDataStore() {
    return branchOfficeRestDataStore;
  }

  public BranchOfficeDataStoreHolder(
      BranchOfficeRestDataStore branchOfficeRestDataStore,
      RealmBranchOfficeDataStore realmBranchOfficeDataStore,
      BranchOfficeCacheValidator branchOfficeCacheValidator) {
    this.branchOfficeRestDataStore = branchOfficeRestDataStore;
    this.realmBranchOfficeDataStore = realmBranchOfficeDataStore;
    this.branchOfficeCacheValidator = branchOfficeCacheValidator;
  }
}
