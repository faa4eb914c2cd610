/*
 * Reads branch offices from the REST API as RxJava Observables and writes each successful response
 * into BranchOfficesCache. Both methods call the same endpoint with limit 50 and offset 0.
 * Branch-office reads cache the raw REST list with its sync time and bounds, then map it to domain
 * objects. Visit-intention reads map, filter by the requested deals, then cache only the filtered
 * list with its own sync time. The inner classes supply the map, filter and caching steps of these
 * chains.
 */
package co.ralbemex.offrie.data.repository.datasource.branches;

import co.ralbemex.offrie.data.cache.BranchOfficesCache;
import co.ralbemex.offrie.data.cache.branchoffice.BranchOfficeCacheValidator;
import co.ralbemex.offrie.data.cache.branchoffice.BranchOfficeVisitIntentionCacheValidator;
import co.ralbemex.offrie.data.entity.mapper.BranchOfficeDataMapper;
import co.ralbemex.offrie.data.entity.rest.BranchOfficeRest;
import co.ralbemex.offrie.data.network.rest.branchoffices.BranchOfficeApiRest;
import co.ralbemex.offrie.domain.model.BranchOffice;
import co.ralbemex.offrie.domain.model.BranchOfficeVisitIntention;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;
import java.util.Set;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

/*
 * This implementation of BranchOfficeDataStore gets data from the Network REST API.
 */
public class BranchOfficeRestDataStore implements BranchOfficeDataStore {

  private final BranchOfficeApiRest branchOfficeApiRest;
  private final BranchOfficesCache branchOfficesCache;
  private final BranchOfficeDataStoreHelper branchOfficeDataStoreHelper;
  private final BranchOfficeVisitIntentionCacheValidator branchOfficeVisitIntentionCacheValidator;
  private BranchOfficeCacheValidator branchOfficeCacheValidator;

  public BranchOfficeRestDataStore(
      BranchOfficeApiRest branchOfficeApiRest,
      BranchOfficesCache branchOfficesCache,
      BranchOfficeDataStoreHelper branchOfficeDataStoreHelper,
      BranchOfficeVisitIntentionCacheValidator branchOfficeVisitIntentionCacheValidator,
      BranchOfficeCacheValidator branchOfficeCacheValidator) {
    this.branchOfficeApiRest = branchOfficeApiRest;
    this.branchOfficesCache = branchOfficesCache;
    this.branchOfficeDataStoreHelper = branchOfficeDataStoreHelper;
    this.branchOfficeVisitIntentionCacheValidator = branchOfficeVisitIntentionCacheValidator;
    this.branchOfficeCacheValidator = branchOfficeCacheValidator;
  }

  @Override
  public Observable<List<BranchOffice>> getBranchOfficesWithUserDealsInArea(LatLngBounds latLngBounds) {
    // Caching runs in doOnNext before the map, so the cache receives the REST list itself. The
    // sync time and bounds are stamped only when a response is emitted, never on error.
    return this.branchOfficeApiRest
        .getBranchOfficesWithUserDealsInArea(latLngBounds, DEFAULT_LIMIT_FOR_LOGGED_USER, DEFAULT_OFFSET)
        .doOnNext(new SaveBranchOfficeInCache(latLngBounds))
        .map(new RxListMapper());
  }

  @Override
  public Observable<List<BranchOfficeVisitIntention>> getBranchesFromDealVisitIntention(
      LatLngBounds latLngBounds, Set<String> dealIds) {
    // The filter runs before caching, so the cache holds only intentions left with at least one
    // requested deal. This path stamps the visit-intention validator and leaves the branch-office
    // validator and bounds untouched.
    return this.branchOfficeApiRest
        .getBranchOfficesWithUserDealsInArea(
            latLngBounds, DEFAULT_LIMIT_FOR_LOGGED_USER, DEFAULT_OFFSET)
        .map(new RxVisitIntentionMapper())
        .map(new RxVisitIntentionFilter(dealIds))
        .doOnNext(new RxBranchOfficesVisitIntentionCaching());
  }

  private class RxListMapper implements Func1<List<BranchOfficeRest>, List<BranchOffice>> {

    @Override
    public List<BranchOffice> call(List<BranchOfficeRest> branchOffices) {
      return BranchOfficeDataMapper.transformRestListToModel(branchOffices);
    }
  }

  /**
   * Static because it uses no outer state; it converts REST rows to visit intentions.
   */
  private static class RxVisitIntentionMapper
      implements Func1<List<BranchOfficeRest>, List<BranchOfficeVisitIntention>> {

    @Override
    public List<BranchOfficeVisitIntention> call(List<BranchOfficeRest> branchOfficeRestLists) {
      return BranchOfficeDataMapper.transformRestListToVisitIntention(
          branchOfficeRestLists);
    }
  }

  /**
   * An inner class, not static, because it calls the outer helper; it carries the requested deal
   * ids into the map step.
   */
  private class RxVisitIntentionFilter
      implements Func1<List<BranchOfficeVisitIntention>, List<BranchOfficeVisitIntention>> {

    private Set<String> dealsIds;

    RxVisitIntentionFilter(Set<String> dealsIds) {
      this.dealsIds = dealsIds;
    }

    @Override
    public List<BranchOfficeVisitIntention> call(List<BranchOfficeVisitIntention> branchOfficeVisitIntentions) {
      return branchOfficeDataStoreHelper.getValidBranchOfficesVisitIntentionData(dealsIds, branchOfficeVisitIntentions);
    }
  }

  /**
   * Stores the already filtered list, then stamps the visit-intention sync time.
   */
  private class RxBranchOfficesVisitIntentionCaching
      implements Action1<List<BranchOfficeVisitIntention>> {

    @Override
    public void call(List<BranchOfficeVisitIntention> branchOfficeVisitIntentionList) {
      branchOfficesCache.putBranchOfficeVisitIntentionList(branchOfficeVisitIntentionList);
      branchOfficeVisitIntentionCacheValidator.storeLastSynchronizationTime();
    }
  }

  /**
   * Captures the requested bounds when the chain is built, so they can be saved as the synced area
   * next to the REST list.
   */
  private class SaveBranchOfficeInCache implements Action1<List<BranchOfficeRest>> {

    private final LatLngBounds latLngBounds;

    public SaveBranchOfficeInCache(LatLngBounds latLngBounds) {
      this.latLngBounds = latLngBounds;
    }

    @Override
    public void call(List<BranchOfficeRest> branchOfficeRestList) {
      branchOfficesCache.put(branchOfficeRestList);
      branchOfficeCacheValidator.storeLastSynchronizationTime();
      branchOfficeCacheValidator.storeSyncedGeographicalBounds(latLngBounds);
    }
  }
}
