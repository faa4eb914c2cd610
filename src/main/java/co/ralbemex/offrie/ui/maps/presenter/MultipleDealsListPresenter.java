/*
 * Turns a list of promo markers into a sorted list of deals for a list view, and maps deal ids to
 * branch ids. requestDeals wraps the markers in an Observable and converts them with
 * PromoMarkersBuilder off the main thread. DealsSubscriber then passes the result through
 * dealsSuccessfullyRead, or reports the failure to the view, on the main thread. The view is held
 * through a WeakReference set by setView.
 */
package co.ralbemex.offrie.ui.maps.presenter;

import timber.log.Timber;

import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.managers.LocationApiManager;
import co.ralbemex.offrie.ui.maps.MultipleDealsListContract;
import co.ralbemex.offrie.ui.maps.model.PromoMarker;
import co.ralbemex.offrie.ui.maps.model.RxDealsSorting;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MultipleDealsListPresenter implements MultipleDealsListContract.Presenter {

    private final PromoMarkersBuilder promoMarkersBuilder;
    private final LocationApiManager locationRepository;

    /**
     * Null until setView is called and cleared once the view is collected. For that reason the
     * callbacks either check it or catch the resulting NullPointerException.
     */
    private WeakReference<MultipleDealsListContract.View> view;

    MultipleDealsListPresenter(
            PromoMarkersBuilder promoMarkersBuilder,
            LocationApiManager locationRepository) {
        this.promoMarkersBuilder = promoMarkersBuilder;
        this.locationRepository = locationRepository;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setView(MultipleDealsListContract.View view) {
        this.view = new WeakReference<>(view);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy(boolean changingConfigurations) {
    }

    /**
     * A null list becomes empty, so the view always receives a list. The sort reorders the given
     * list in place. A NullPointerException from sorting or from the view goes to Timber.i and is not
     * rethrown.
     */
    private void dealsSuccessfullyRead(List<Deal> deals) {
        if (deals == null) {
            deals = new LinkedList<>();
        }
        try {
            Collections.sort(deals, RxDealsSorting.DealComparator.getDealComparator());
            view.get().dealsSuccessfullyRead(deals);
        } catch (NullPointerException exception) {
            Timber.i(exception);
        }
    }

    @Override
    public void requestDeals(List<PromoMarker> promoMarkers){
        // subscribeOn runs the conversion on a computation thread and observeOn brings results
        // back on the Android main thread. An exception thrown by getDealsFromMarkers goes to
        // DealsSubscriber.onError.
        Observable.just(promoMarkers)
                .map(new RxPromoMarkerToDealMapper())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DealsSubscriber());
    }

    @Override
    public Map<String, String> buildDealToBranchesRelationship(List<PromoMarker> promoMarkers) {
        // A null list throws NullPointerException here, and an empty list gives an empty map. When
        // two markers share a deal id the later one wins: markers (d1, b1) then (d1, b2) map d1 to
        // b2.
        Map<String, String> dealIdToBranchIdMap = new HashMap<>(promoMarkers.size());
        for (PromoMarker promoMarker : promoMarkers) {
            dealIdToBranchIdMap.put(promoMarker.getDealId(), promoMarker.getBranchId());
        }
        return dealIdToBranchIdMap;
    }

    private class RxPromoMarkerToDealMapper implements Func1<List<PromoMarker>, List<Deal>> {

        @Override
        public List<Deal> call(List<PromoMarker> promoMarkers) {
            return promoMarkersBuilder.getDealsFromMarkers(promoMarkers);
        }
    }

    private class DealsSubscriber extends DefaultSubscriber<List<Deal>> {
        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            MultipleDealsListContract.View currentView = view == null ? null : view.get();
            if (currentView != null) {
                // The message passed on is null when the exception carries none.
                currentView.failedToReadDeals(exception.getMessage());
            }
        }

        @Override
        public void onNext(List<Deal> deals) {
            super.onNext(deals);
           // The deals reach the view before onCompleted runs.
           dealsSuccessfullyRead(deals);
            onCompleted();
        }
    }
}
