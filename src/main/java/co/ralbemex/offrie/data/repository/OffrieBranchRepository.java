/*
 * Answers branch office queries for a map area through a BranchOfficeDataStore chosen per call
 * from BranchOfficeDataStoreHolder. For branches with the user's deals, the area itself picks the
 * store. For visit-intention branches, the cache validator together with loadLocalBranchOffices
 * picks it.
 */
package co.ralbemex.offrie.data.repository;

import co.ralbemex.offrie.data.cache.branchoffice.BranchOfficeVisitIntentionCacheValidator;
import co.ralbemex.offrie.data.repository.datasource.branches.BranchOfficeDataStore;
import co.ralbemex.offrie.data.repository.datasource.branches.BranchOfficeDataStoreHolder;
import co.ralbemex.offrie.domain.model.BranchOffice;
import co.ralbemex.offrie.domain.model.BranchOfficeVisitIntention;
import co.ralbemex.offrie.domain.repository.BranchOfficeRepository;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;
import java.util.Set;

import rx.Observable;

public class OffrieBranchRepository implements BranchOfficeRepository {

  private final BranchOfficeDataStoreHolder branchOfficeDataStoreHolder;
  /**
   * Only getBranchesFromDealVisitIntention hands this to the holder, as input to the store choice.
   */
  private final BranchOfficeVisitIntentionCacheValidator branchOfficeCacheValidator;

  public OffrieBranchRepository(BranchOfficeDataStoreHolder branchOfficeDataStoreHolder,
      BranchOfficeVisitIntentionCacheValidator branchOfficeCacheValidator) {
    this.branchOfficeDataStoreHolder = branchOfficeDataStoreHolder;
    this.branchOfficeCacheValidator = branchOfficeCacheValidator;
  }

  @Override public Observable<List<BranchOffice>> getBranchOfficesWithUserDealsInArea(
      LatLngBounds area) {
    // The area is used twice: first to select the store, then as the bounds of the query.
    BranchOfficeDataStore branchOfficeDataStore = this.branchOfficeDataStoreHolder.get(area);
    return branchOfficeDataStore.getBranchOfficesWithUserDealsInArea(area);
  }

  @Override
  public Observable<List<BranchOfficeVisitIntention>> getBranchesFromDealVisitIntention(
      LatLngBounds area, Set<String> dealIds, boolean loadLocalBranchOffices) {
    // Here the store is chosen by the cache validator and loadLocalBranchOffices, not by the area.
    // The area is passed only to the query.
    BranchOfficeDataStore branchOfficeDataStore =
        this.branchOfficeDataStoreHolder.get(branchOfficeCacheValidator, loadLocalBranchOffices);
    return branchOfficeDataStore.getBranchesFromDealVisitIntention(area, dealIds);
  }
}
