/*
 * A hand-written DealRepository for the location-notification tests. Only the deals-in-bounds
 * query works: it returns whatever list the test has put in deals and records the bounds it was
 * called with, so a test can both supply data and check which area was asked for. Every other
 * repository call throws UnsupportedOperationException, so any unexpected use fails the test at
 * once.
 */
package co.ralbemex.offrie.services.notificationsbylocation;

import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.domain.repository.DealRepository;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Answers the deals-in-bounds query with the deals a test sets, and keeps the bounds it was asked
 * for.
 */
class RecordingDealRepository implements DealRepository {

    List<Deal> deals = Collections.emptyList();
    LatLngBounds bounds;

    @Override
    public Observable<List<Deal>> getDealsByUserAgreements(LatLngBounds latLngBounds) {
        bounds = latLngBounds;
        // Observable.just captures the list held in deals at the moment of this call, so a test
        // must set deals before the code under test calls this method.
        return Observable.just(deals);
    }

    @Override
    public Observable<List<Deal>> getUserSavedDeals() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<List<Deal>> getLocalUserSavedDeals() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<Void> createOrDeleteFavoriteDeal(String dealId, boolean create) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<Boolean> createDealReview(String dealId, int ratingValue, String comment) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean dealsSavedDataIsEmpty() {
        throw new UnsupportedOperationException();
    }
}
