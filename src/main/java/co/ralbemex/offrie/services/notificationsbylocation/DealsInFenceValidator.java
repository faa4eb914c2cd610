/*
 * Looks up deals tied to the user's agreements inside a bounding area around either an awareness
 * fence or a remote location to notify. The input's radius is converted from meters to kilometers
 * and combined with its centre into a LatLngBounds by MapUtils.calculateBounds. That bounds object
 * is passed to DealRepository.getDealsByUserAgreements. Signed-out users get an empty list without
 * any repository query. One public overload returns the deal list; the other reduces it to whether
 * any deal was found.
 */
package co.ralbemex.offrie.services.notificationsbylocation;

import timber.log.Timber;

import co.ralbemex.offrie.awareness.fence.model.OffrieFence;
import co.ralbemex.offrie.data.entity.remote.LocationToNotifyRemote;
import co.ralbemex.offrie.data.entity.remote.PlaceRemote;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.domain.repository.DealRepository;
import co.ralbemex.offrie.utils.FirebaseUtils;
import co.ralbemex.offrie.utils.MapUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Collections;
import java.util.List;

import rx.Observable;

public class DealsInFenceValidator {

    private static final int ONE_KILOMETER_IN_METERS = 1000;

    private final DealRepository dealRepository;

    DealsInFenceValidator(DealRepository dealRepository) {
        this.dealRepository = dealRepository;
    }

    private LatLngBounds buildGeographicalBounds(OffrieFence offrieFence) {
        // Converts meters to kilometers as a double, then narrows to float; a 1500 m radius
        // becomes 1.5 km.
        double fenceRadiusKms = offrieFence.getRadiusInMeters() / (double) ONE_KILOMETER_IN_METERS;
        LatLng fenceLatLng = buildLocation(offrieFence.getLatitude(), offrieFence.getLongitude());
        return MapUtils.calculateBounds(fenceLatLng, (float) fenceRadiusKms);
    }

    private LatLngBounds buildGeographicalBounds(LocationToNotifyRemote locationToNotifyRemote) {
        double radiusKms = locationToNotifyRemote.getNotificationTriggerRadiusInMeters() / (double) ONE_KILOMETER_IN_METERS;
        LatLng latLng = buildLocation(locationToNotifyRemote.getLocation());
        return MapUtils.calculateBounds(latLng, (float) radiusKms);
    }

    private LatLng buildLocation(PlaceRemote location) {
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * Takes boxed Doubles, so a null latitude or longitude from the fence throws
     * NullPointerException on unboxing.
     */
    private LatLng buildLocation(Double latitude, Double longitude) {
        return new LatLng(latitude, longitude);
    }

    /**
     * Without a signed-in user this returns a single empty list, so the fence overload emits an
     * empty list and the boolean overload emits false.
     */
    private Observable<List<Deal>> buildUserDealsObservable(OffrieFence offrieFence) {
        if (FirebaseUtils.isLoggedUser()) {
            LatLngBounds latLngBounds = buildGeographicalBounds(offrieFence);
            return dealRepository.getDealsByUserAgreements(latLngBounds);
        }

        return Observable.just(Collections.emptyList());
    }

    private Observable<List<Deal>> buildUserDealsObservable(LocationToNotifyRemote locationToNotifyRemote) {
        if (FirebaseUtils.isLoggedUser()) {
            LatLngBounds latLngBounds = buildGeographicalBounds(locationToNotifyRemote);
            return dealRepository.getDealsByUserAgreements(latLngBounds);
        }

        return Observable.just(Collections.emptyList());
    }

    public Observable<List<Deal>> getLocationDealsObservable(final OffrieFence offrieFence) {
        return buildUserDealsObservable(offrieFence);
    }

    public Observable<Boolean> getLocationDealsObservable(final LocationToNotifyRemote locationToNotifyRemote) {
        // CollectionUtils.isNotEmpty treats a null list like an empty one, so both give false. A
        // list of 3 deals logs "Fence has 3 user deals" and gives true.
        return buildUserDealsObservable(locationToNotifyRemote).map(deals -> {
            if (deals != null) {
                Timber.v("Fence has %s user deals", deals.size());
            }

            return org.apache.commons.collections4.CollectionUtils.isNotEmpty(deals);
        });
    }
}
