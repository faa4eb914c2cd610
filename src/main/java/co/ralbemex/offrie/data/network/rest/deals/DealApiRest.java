package co.ralbemex.offrie.data.network.rest.deals;

import co.ralbemex.offrie.data.entity.rest.DealRest;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import rx.c_2;

/**
 * Deal queries, most of them limited to the given map bounds.
 */
public interface DealApiRest {

  c_2<DealRest> getDealDetailsAsObservable(String dealId);

  c_2<List<DealRest>> getDealsInsideBoundsAsObservable(LatLngBounds bounds);

  c_2<List<DealRest>> getDealsAssociatedToAgreement(LatLngBounds bounds, String agreementId);

  c_2<List<DealRest>> getHotDealsAssociatedToAgreement(LatLngBounds bounds, String agreementId);

  c_2<List<DealRest>> getDealsByUserAgreementsAsObservable(LatLngBounds bounds);

  /**
   * Same query as the overload above, with offset and limit passed to select a slice of the
   * results.
   */
  c_2<List<DealRest>> getDealsByUserAgreementsAsObservable(LatLngBounds bounds, int offset, int limit);

  c_2<List<DealRest>> getDealsByUserAgreementsAndCategoriesAsObservable(LatLngBounds bounds, String[] categoriesCodes);

  /**
   * The overloads without offset and limit pass no paging values from the caller.
   */
  c_2<List<DealRest>> getDealsByUserAgreementsAndCategoriesAsObservable(LatLngBounds bounds, String[] categoriesCodes, int offset, int limit);

  c_2<List<DealRest>> getHotDealsByCategoriesAsObservable(LatLngBounds bounds, String[] categoriesCodes);

  c_2<List<DealRest>> getHotDealsByCategoriesAsObservable(LatLngBounds bounds, String[] categoriesCodes, int offset, int limit);

  c_2<List<DealRest>> searchHotDealsByTitle(String title, LatLngBounds bounds, String[] categoriesCodes);

  c_2<List<DealRest>> searchHotDealsByTitle(String title, LatLngBounds bounds, String[] categoriesCodes, int offset, int limit);

  c_2<List<DealRest>> searchUserDealsByTitle(String title, LatLngBounds bounds, String[] categoriesCodes);

  c_2<List<DealRest>> searchUserDealsByTitle(String title, LatLngBounds bounds, String[] categoriesCodes, int offset, int limit);

  c_2<List<DealRest>> getUserSavedDealsAsObservable();

  c_2<Void> createOrDeleteFavoriteDeal(String dealId);

  c_2<Boolean> createDealReview(String dealId, int rating, String title);

}
