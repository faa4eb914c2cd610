/*
 * Declares the deal queries and actions that callers consume as RxJava 1 Observables, mostly
 * filtered by a map's LatLngBounds. Five queries come in pairs: one form without paging and one
 * taking offset and limit. Those five are the user-agreement, user-agreement-plus-category,
 * hot-by-category, and both title searches. Category filters are passed as arrays of category
 * codes. The last two methods change data instead of listing it.
 */
package co.ralbemex.offrie.data.network.rest.deals;

import co.ralbemex.offrie.data.entity.rest.DealRest;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import rx.Observable;

public interface DealApiRest {

  Observable<DealRest> getDealDetailsAsObservable(String dealId);

  Observable<List<DealRest>> getDealsAsObservable(List<String> dealIds);

  Observable<List<DealRest>> getDealsInsideBoundsAsObservable(LatLngBounds bounds);

  Observable<List<DealRest>> getDealsAssociatedToAgreement(LatLngBounds bounds, String agreementId);

  Observable<List<DealRest>> getHotDealsAssociatedToAgreement(LatLngBounds bounds, String agreementId);

  Observable<List<DealRest>> getDealsByUserAgreementsAsObservable(LatLngBounds bounds);

  /**
   * Paged variant of the overload above; offset and limit sit after the filters in every paged
   * form of this interface.
   */
  Observable<List<DealRest>> getDealsByUserAgreementsAsObservable(LatLngBounds bounds, int offset, int limit);

  Observable<List<DealRest>> getDealsByUserAgreementsAndCategoriesAsObservable(LatLngBounds bounds, String[] categoriesCodes);

  Observable<List<DealRest>> getDealsByUserAgreementsAndCategoriesAsObservable(LatLngBounds bounds, String[] categoriesCodes, int offset, int limit);

  Observable<List<DealRest>> getHotDealsByCategoriesAsObservable(LatLngBounds bounds, String[] categoriesCodes);

  Observable<List<DealRest>> getHotDealsByCategoriesAsObservable(LatLngBounds bounds, String[] categoriesCodes, int offset, int limit);

  Observable<List<DealRest>> searchHotDealsByTitle(String title, LatLngBounds bounds, String[] categoriesCodes);

  Observable<List<DealRest>> searchHotDealsByTitle(String title, LatLngBounds bounds, String[] categoriesCodes, int offset, int limit);

  Observable<List<DealRest>> searchUserDealsByTitle(String title, LatLngBounds bounds, String[] categoriesCodes);

  Observable<List<DealRest>> searchUserDealsByTitle(String title, LatLngBounds bounds, String[] categoriesCodes, int offset, int limit);

  Observable<List<DealRest>> getUserSavedDealsAsObservable();

  /**
   * The emitted type is Void, so subscribers can only learn about completion or error, not a
   * value.
   */
  Observable<Void> createOrDeleteFavoriteDeal(String dealId);

  /**
   * Unlike the favorite toggle, this one emits a Boolean for its outcome.
   */
  Observable<Boolean> createDealReview(String dealId, int rating, String title);

}
