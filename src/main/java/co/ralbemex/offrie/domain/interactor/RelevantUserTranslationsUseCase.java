/*
 * Filters a stream of device locations so that only moves larger than a threshold reach
 * subscribers. Callers push fixes through setLocation. A fix farther than the threshold from the
 * last emitted one is sent on a subject that execute subscribes to, and it becomes the new
 * reference point. The threshold is read from preferences by
 * setMinimumRelevantTranslationInMeters, which the factory calls after construction.
 */
package co.ralbemex.offrie.domain.interactor;

import android.location.Location;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.domain.mapper.LocationMapper;
import co.ralbemex.offrie.utils.GeoUtils;

import com.google.android.gms.maps.model.LatLng;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class RelevantUserTranslationsUseCase extends UseCase {

    private final LocationMapper locationMapper;
    private Location lastKnownLocation;
    private int minimumRelevantTranslationInMeters;
    /**
     * A PublishSubject replays nothing, so locations pushed before execute subscribes are not seen
     * by that subscriber.
     */
    private Subject<Location, Location> subject = PublishSubject.create();

    RelevantUserTranslationsUseCase(LocationMapper locationMapper) {
        this.locationMapper = locationMapper;
    }

    @Override
    protected Observable<Location> buildUseCaseObservable() {
        return subject;
    }

    public void setLocation(Location location) {
        LatLng currentLatLng = locationMapper.map(this.lastKnownLocation);
        LatLng newLatLng = locationMapper.map(location);

        if (lastKnownLocation == null) {
            lastKnownLocation = location;
        }

        // The comparison is strict: with the threshold at 50, a move of exactly 50 meters is not
        // emitted, while a move of 51 meters is.
        if (GeoUtils.calculateDistanceInMeters(currentLatLng, newLatLng)
                > minimumRelevantTranslationInMeters) {
            subject.onNext(location);
            this.lastKnownLocation = location;
        }
    }

    void setMinimumRelevantTranslationInMeters(SharedPreferencesStore preferencesStore) {
        // 50 is passed as the fallback value for when the key is not stored.
        minimumRelevantTranslationInMeters =
                preferencesStore.fetchInt("MINIMUM_RELEVANT_TRANSLATION_KEY", 50);
    }
}
