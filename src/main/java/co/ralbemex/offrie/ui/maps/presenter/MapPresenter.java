/*
 * Loads branch offices with user deals inside a map area and turns them into promo markers off the
 * main thread. It then hands those markers to the map view, and it also computes map bounds and
 * cluster expansion for that view. The view is held only through a WeakReference set by setView,
 * so loading and result delivery do nothing when setView was never called or the view was
 * collected. loadPromoMarkersInArea feeds the repository observable into buildSubscription, where
 * RxPromoMarkerBuilder maps the list and PromoMarkersSubscriber reports back on the Android main
 * thread.
 */
package co.ralbemex.offrie.ui.maps.presenter;

import co.ralbemex.offrie.data.entity.remote.LocationToNotifyRemote;
import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.model.BranchOffice;
import co.ralbemex.offrie.domain.model.Category;
import co.ralbemex.offrie.domain.repository.BranchOfficeRepository;
import co.ralbemex.offrie.ui.maps.MapContract;
import co.ralbemex.offrie.ui.maps.model.PromoMarker;
import co.ralbemex.offrie.utils.GeoUtils;
import co.ralbemex.offrie.utils.MapUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.Cluster;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MapPresenter implements MapContract.Presenter {

    /**
     * Two cluster items further apart than this many meters make a cluster expandable; a gap of
     * exactly 20 still counts as close.
     */
    private static final int UNEXPANDED_CLUSTER_ITEMS_DISTANCE_IN_METERS = 20;

    private final PromoMarkersBuilder promoMarkersBuilder;
    private final BranchOfficeRepository branchOfficeRepository;

    /**
     * Null until setView is called; being weak, it does not keep the view alive.
     */
    private WeakReference<MapContract.View> view;

    MapPresenter(PromoMarkersBuilder promoMarkersBuilder,
                 BranchOfficeRepository branchOfficeRepository) {
        this.promoMarkersBuilder = promoMarkersBuilder;
        this.branchOfficeRepository = branchOfficeRepository;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setView(MapContract.View view) {
        this.view = new WeakReference<>(view);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadPromoMarkersInArea(
            LatLngBounds viewBounds,
            List<Category> activeFilters) {
        if(view != null) {
            if (view.get() != null) {
                loadDeals(viewBounds);
            }
        }
    }

    private void loadDeals(LatLngBounds areaBounds) {
        buildSubscription(branchOfficeRepository.getBranchOfficesWithUserDealsInArea(areaBounds));
    }

    /**
     * subscribeOn starts the subscription on a computation thread and observeOn delivers results
     * on the Android main thread, so the view is only touched there. An exception thrown by the
     * marker builder in map reaches PromoMarkersSubscriber.onError.
     */
    private void buildSubscription(Observable<? extends List<BranchOffice>> dataStoreObservable) {
       dataStoreObservable
                .map(new RxPromoMarkerBuilder())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PromoMarkersSubscriber());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LatLngBounds buildDefaultBounds(LatLng userLocation) {
        // Passes 500 as the second argument to MapUtils.calculateBounds for the default or a null
        // location, and 1 for any other location. A null location is passed to calculateBounds as
        // it is.
        return MapUtils.calculateBounds(
                userLocation,
                isDefaultLocation(userLocation) ? 500f : 1f
        );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LatLngBounds buildMapBoundsFromNotificationPerLocation(LocationToNotifyRemote locationToNotify) {
        // The cast applies before the division, so the radius is divided as a float. A trigger
        // radius of 1500 gives 1.5, not 1, before GeoUtils.adjustMapVisibleRadius adjusts it.
        return MapUtils.calculateBounds(
                new LatLng(
                        locationToNotify.getLocation().getLatitude(),
                        locationToNotify.getLocation().getLongitude()),
                GeoUtils.adjustMapVisibleRadius((float) locationToNotify.getNotificationTriggerRadiusInMeters()/1000));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean clusterCannotExpand(Cluster<PromoMarker> cluster) {
        Collection<PromoMarker> clusterItemsCollection = cluster.getItems();
        PromoMarker clusterItems[] = clusterItemsCollection.toArray(new PromoMarker[clusterItemsCollection.size()]);

        for (int i = 0; i < clusterItems.length - 1; i++) {
            for (int j = i + 1; j < clusterItems.length; j++) {
                LatLng positionOne = clusterItems[i].getPosition();
                LatLng positionTwo = clusterItems[j].getPosition();
                float distance = GeoUtils.calculateDistanceInMeters(positionOne, positionTwo);

                if (distance > UNEXPANDED_CLUSTER_ITEMS_DISTANCE_IN_METERS) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Uses exact double equality, so a location even slightly off these values counts as a real
     * one.
     */
    @Override
    public boolean isDefaultLocation(LatLng location) {
        // Coordinates of the fallback location used when no user location is known
        return location == null || (
                location.latitude  == 4.674261569976807 &&
                location.longitude == -74.05652618408203
        );
    }

    private class RxPromoMarkerBuilder implements Func1<List<BranchOffice>, List<PromoMarker>> {
        @Override
        public List<PromoMarker> call(List<BranchOffice> branchOffices) {
            return promoMarkersBuilder.getMarkersFromBranchOffices(branchOffices);
        }
    }

    private class PromoMarkersSubscriber extends DefaultSubscriber<List<PromoMarker>> {
        @Override
        public void onError(Throwable exception) {
            // The view's errorLoadingPromoMarkers is reached only while a view is set and not yet
            // collected; otherwise the error is only logged at verbose level.
            super.onError(exception);
            onCompleted();
            timber.log.Timber.v(exception);
            if(view != null)
                if(view.get() != null)
                    view.get().errorLoadingPromoMarkers();
        }

        @Override
        public void onNext(List<PromoMarker> promoMarkers) {
            super.onNext(promoMarkers);
            // onCompleted runs before the view receives the markers. The markers are dropped if
            // the view is gone.
            onCompleted();

            if(view != null)
                if(view.get() != null)
                    view.get().promoMarkersLoaded(promoMarkers);
        }
    }
}
