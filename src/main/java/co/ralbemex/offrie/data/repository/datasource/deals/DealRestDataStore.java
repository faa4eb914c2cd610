/*
 * Serves deal reads and writes from the REST API and maps network DealRest objects into domain
 * Deal models. Each method forwards to DealApiRest. Where a list or a single deal comes back, a
 * Func1 mapper is attached to the returned Observable. The bounds query also fills in each deal's
 * distance to its closest branch before mapping, and deal details get their reviews reordered.
 */
package co.ralbemex.offrie.data.repository.datasource.deals;

import co.ralbemex.offrie.data.entity.mapper.DealDataMapper;
import co.ralbemex.offrie.data.entity.rest.DealRest;
import co.ralbemex.offrie.data.network.rest.deals.DealApiRest;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.domain.model.DealReview;
import co.ralbemex.offrie.utils.GeoUtils;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Collections;
import java.util.List;

import rx.functions.Func1;
import rx.Observable;

public class DealRestDataStore implements DealDataStore {

  private static final int DEFAULT_LIMIT = 50;
  private final DealApiRest dealApiRest;

  public DealRestDataStore(final DealApiRest dealApiRest) {
    this.dealApiRest = dealApiRest;
  }

  @Override
  public Observable<List<Deal>> getDealsByUserAgreementsAsObservable(final LatLngBounds latLngBounds) {
    // Always asks for the first page: at most DEFAULT_LIMIT (50) deals, starting at offset 0.
    return dealApiRest.getDealsByUserAgreementsAsObservable(latLngBounds, DEFAULT_LIMIT, 0)
        .map(new RxListMapper(latLngBounds));
  }

  @Override
  public Observable<List<Deal>> getUserSavedDeals() {
    return dealApiRest.getUserSavedDealsAsObservable()
        .map(new RxDealsListMapper());
  }

  @Override
  public boolean userDealsSavedIsEmpty() {
    throw new UnsupportedOperationException();
  }

  @Override
  public Observable<Boolean> createDealReview(String dealKey, int rating, String commentary) {
    return dealApiRest.createDealReview(dealKey, rating, commentary);
  }

  @Override
  public Observable<Void> createOrDeleteFavoriteDealAsObservable(String dealId, boolean favorite) {
    return dealApiRest.createOrDeleteFavoriteDeal(dealId);
  }

  @Override
  public Observable<Deal> getDealDetailsAsObservable(String dealId) {
    return dealApiRest.getDealDetailsAsObservable(dealId)
        .map(new RxObjectMapper());
  }

  @Deprecated
  private class RxListMapper implements Func1<List<DealRest>, List<Deal>> {

    private final LatLngBounds currentBounds;

    RxListMapper(final LatLngBounds currentBounds) {
      this.currentBounds = currentBounds;
    }

    @Override public List<Deal> call(List<DealRest> dealRestList) {
      // Distances are written into the DealRest objects before conversion, measured from the
      // center of the bounds that the request used.
      GeoUtils.updateDealsDistanceToClosestBranch(dealRestList, currentBounds.getCenter());
      return DealDataMapper.transformRestListToModel(dealRestList);
    }
  }

  private class RxDealsListMapper implements Func1<List<DealRest>, List<Deal>> {

    @Override public List<Deal> call(List<DealRest> dealRestList) {
      return DealDataMapper.transformRestListToModel(dealRestList);
    }
  }

  private class RxObjectMapper implements Func1<DealRest, Deal> {

    private void sortReviewsByCommentaries(List<DealReview> dealReviews) {
      // Boolean.compare puts false before true, so reviews with a non-empty commentary come first.
      // Collections.sort is stable, so each group keeps its order; for example [A empty, B
      // "great", C empty] becomes [B, A, C].
      Collections.sort(
          dealReviews, (dealReview, dealReview2) ->
              Boolean.compare(
                  dealReview.getCommentary().isEmpty(),
                  dealReview2.getCommentary().isEmpty()
              )
      );
    }

    @Override public Deal call(DealRest dealRest) {
      final Deal deal = DealDataMapper.transformToModel(dealRest);
      // The sort works in place on the list returned by getDealReviews, with no copy made here.
      sortReviewsByCommentaries(deal.getDealReviews());

      return deal;
    }
  }
}
