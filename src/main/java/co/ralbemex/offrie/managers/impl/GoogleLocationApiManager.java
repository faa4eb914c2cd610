/*
 * Wraps the fused location provider behind an RxJava stream. getLocationUpdates only records the
 * subscriber. retryLocationUpdatesInitialization then pushes a last-known GPS fix and registers a
 * callback, whose results pass through onLocationChanged to that subscriber and into
 * currentLocation. getLastUserLocation reads currentLocation and falls back to the platform's last
 * GPS fix and then to LastLocationDataStore, while storeLastUserLocation persists it. The interval
 * setters only take effect at the next start, because the request is built there.
 */
package co.ralbemex.offrie.managers.impl;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import timber.log.Timber;

import co.ralbemex.offrie.data.repository.datasource.location.LastLocationDataStore;
import co.ralbemex.offrie.managers.LocationApiManager;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.model.LatLng;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;

public class GoogleLocationApiManager implements LocationApiManager {

    /**
     * Two minutes between regular updates, unless setLocationRequestIntervalMillis changes it.
     */
    private static final long DEFAULT_LOCATION_REQUEST_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(
            2);
    /**
     * Thirty seconds, the quickest rate at which updates are accepted even when other requests
     * produce fixes more often.
     */
    private static final long DEFAULT_LOCATION_REQUEST_FASTEST_INTERVAL_MILLIS = TimeUnit.SECONDS
            .toMillis(30);

    /**
     * Read only when startLocationUpdates builds the request, so a change applies at the next
     * start or retry.
     */
    private long locationRequestIntervalMillis;
    private long locationRequestFastestIntervalMillis;

    private Context applicationContext;
    private LocationManager locationManager;
    private LastLocationDataStore lastLocationDataStore;

    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationCallback locationCallback;

    /**
     * Starts as an empty passive-provider Location at 0,0, which getLastUserLocation treats as
     * unknown; afterwards it holds the latest callback fix.
     */
    private Location currentLocation;
    /**
     * Only one subscriber is kept, and each new subscription replaces the previous one, which then
     * gets no further emissions.
     */
    private Subscriber<? super Location> subscriber;

    public GoogleLocationApiManager(Context applicationContext,
                                    LastLocationDataStore lastLocationDataStore) {
        this.applicationContext = applicationContext;
        this.lastLocationDataStore = lastLocationDataStore;

        this.locationRequestIntervalMillis = DEFAULT_LOCATION_REQUEST_INTERVAL_MILLIS;
        this.locationRequestFastestIntervalMillis = DEFAULT_LOCATION_REQUEST_FASTEST_INTERVAL_MILLIS;

        this.locationManager = (LocationManager) applicationContext
                .getSystemService(Context.LOCATION_SERVICE);
        this.currentLocation = new Location(LocationManager.PASSIVE_PROVIDER);
    }

    /**
     * An exact zero on both axes is taken as the constructor's placeholder, not as a real
     * position.
     */
    private boolean isLocationAtZeroCoordinates() {
        return currentLocation.getLatitude() == 0 && currentLocation.getLongitude() == 0;
    }

    /**
     * The fix is emitted first and then kept, and with no subscriber it is still stored for
     * getLastUserLocation and storeLastUserLocation.
     */
    private void onLocationChanged(Location location) {
        if (subscriber != null) {
            subscriber.onNext(location);
        }

        currentLocation = location;
    }

    @Override
    public LatLng getLastUserLocation() {
        Location location;

        // Example: after a callback fix at 4.6, -74.1 this returns that pair without touching
        // LocationManager or the store.
        if (currentLocation != null && !isLocationAtZeroCoordinates()) {
            return new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        }

        // Fallback order is the platform's last GPS fix, then the stored location; a missing
        // permission goes straight to the store.
        try {
            String currentActiveProvider = LocationManager.GPS_PROVIDER;
            location = locationManager.getLastKnownLocation(currentActiveProvider);

            if (location == null) {
                location = lastLocationDataStore.retrieve();
            }
        } catch (SecurityException se) {
            location = lastLocationDataStore.retrieve();

            // Log security exception
            Timber.v(se);
        }

        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    @Override
    public rx.Observable<Location> getLocationUpdates() {
        // Nothing starts here: subscribing only stores the subscriber, and emissions begin once
        // startLocationUpdates runs.
        return rx.Observable.create(new rx.Observable.OnSubscribe<Location>() {
            @Override
            public void call(Subscriber<? super Location> s) {
                subscriber = s;
            }
        });
    }

    @Override
    public void retryLocationUpdatesInitialization() {
        // Reruns the whole setup, which also removes any callback registered earlier.
        startLocationUpdates();
    }

    @Override
    public void setLocationRequestFastestIntervalMillis(long locationRequestFastestIntervalMillis) {
        this.locationRequestFastestIntervalMillis = locationRequestFastestIntervalMillis;
    }

    @Override
    public void setLocationRequestIntervalMillis(long locationRequestIntervalMillis) {
        this.locationRequestIntervalMillis = locationRequestIntervalMillis;
    }

    /**
     * The initial snapshot reaches only a subscriber that is already set, so subscribe before
     * calling retryLocationUpdatesInitialization.
     */
    protected void startLocationUpdates() {
        // Get initial snapshot of the current location
        try {
            if (subscriber != null) {
                subscriber.onNext(locationManager.getLastKnownLocation(LocationManager
                        .GPS_PROVIDER));
            }
        } catch (SecurityException se) {
            // Log security exception
            Timber.v(se);
        }

        // Create the location request to start receiving updates
        LocationRequest locationRequest = LocationRequest.create();
        // High accuracy priority
        locationRequest.setPriority(100);
        // Takes the current field values, so intervals set earlier through the setters are picked
        // up here.
        locationRequest.setInterval(locationRequestIntervalMillis);
        locationRequest.setFastestInterval(locationRequestFastestIntervalMillis);

        // Create LocationSettingsRequest object using request
        LocationSettingsRequest.Builder locationSettings = new LocationSettingsRequest.Builder();
        locationSettings.addLocationRequest(locationRequest);
        LocationSettingsRequest locationSettingsRequest = locationSettings.build();

        // Check whether location settings are satisfied
        LocationServices.getSettingsClient(applicationContext)
                .checkLocationSettings(locationSettingsRequest);

        try {
            // Updates are delivered on the main looper, so callers on threads without a looper
            // (NotificationsByLocationReceiver's io thread) get them too.
            if (fusedLocationProviderClient != null && locationCallback != null) {
                // Removing the earlier callback first keeps repeated retries from stacking several
                // active registrations.
                fusedLocationProviderClient.removeLocationUpdates(locationCallback);
            }
            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(applicationContext);
            locationCallback = new OffrieLocationCallback();
            fusedLocationProviderClient.requestLocationUpdates
                    (locationRequest, locationCallback, Looper.getMainLooper());
        } catch (SecurityException securityException) {
            // A missing permission reaches the stream as an error, which under Rx rules ends that
            // subscriber.
            if (subscriber != null) {
                subscriber.onError(securityException);
            }
        }
    }

    @Override
    public void stopLocationUpdates() {
        // Has no effect if updates were never started; the fields stay set, so a later start
        // removes this callback again before registering a new one.
        if (fusedLocationProviderClient != null && locationCallback != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void storeLastUserLocation() {
        // Persists whatever currentLocation holds, including the 0,0 placeholder if no fix has
        // arrived yet.
        lastLocationDataStore.store(currentLocation);
    }

    /**
     * Passes fused provider results to onLocationChanged, keeping only the latest fix of each
     * batch.
     */
    private class OffrieLocationCallback extends LocationCallback {

        @Override
        public void onLocationResult(LocationResult locationResult) {
            onLocationChanged(locationResult.getLastLocation());
        }
    }
}
