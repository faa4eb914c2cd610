/*
 * Contract for a location source: callers subscribe to updates, may change the request intervals,
 * can stop or retry updates, and can read or persist the last known position.
 */
package co.ralbemex.offrie.managers;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import rx.Observable;

public interface LocationApiManager {

    Observable<Location> getLocationUpdates();

    void retryLocationUpdatesInitialization();

    void setLocationRequestFastestIntervalMillis(long locationRequestFastestIntervalMillis);

    void setLocationRequestIntervalMillis(long locationRequestIntervalMillis);

    void stopLocationUpdates();

    LatLng getLastUserLocation();

    void storeLastUserLocation();
}
