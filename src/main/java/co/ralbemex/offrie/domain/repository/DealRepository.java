/*
 * Declares deal operations: deals in a map area by the user's agreements, saved deals from two
 * sources, toggling a favorite, posting a rated review, and a synchronous emptiness check.
 */
package co.ralbemex.offrie.domain.repository;

import co.ralbemex.offrie.domain.model.Deal;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import rx.Observable;

public interface DealRepository {

    Observable<List<Deal>> getDealsByUserAgreements(LatLngBounds latLngBounds);

    Observable<List<Deal>> getUserSavedDeals();

    Observable<List<Deal>> getLocalUserSavedDeals();

    Observable<Void> createOrDeleteFavoriteDeal(String dealId, boolean create);

    Observable<Boolean> createDealReview(String dealId, int ratingValue, String comment);

    boolean dealsSavedDataIsEmpty();
}
