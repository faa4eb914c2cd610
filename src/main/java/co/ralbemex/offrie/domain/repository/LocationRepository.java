/*
 * Declares the same members as LocationApiManager: an update stream, tuning of the request
 * intervals, stopping and retrying updates, and reading or persisting the last user position.
 */
package co.ralbemex.offrie.domain.repository;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import rx.Observable;

public interface LocationRepository {
    Observable<Location> getLocationUpdates();

    void retryLocationUpdatesInitialization();

    void setLocationRequestFastestIntervalMillis(long locationRequestFastestIntervalMillis);

    void setLocationRequestIntervalMillis(long locationRequestIntervalMillis);

    void stopLocationUpdates();

    LatLng getLastUserLocation();

    void storeLastUserLocation();
}
