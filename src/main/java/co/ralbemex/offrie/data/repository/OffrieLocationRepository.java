/*
 * Supplies the user's position from Google Play services fused location updates, with the platform
 * GPS last-known fix and a stored last location as fallbacks. A caller subscribes to
 * getLocationUpdates, which only records the subscriber, then calls
 * retryLocationUpdatesInitialization to push an immediate GPS fix, build and connect the client
 * and, once connected, request updates with the configured intervals. Each update is forwarded to
 * the recorded subscriber and kept in currentLocation, which getLastUserLocation and
 * storeLastUserLocation read.
 */
package co.ralbemex.offrie.data.repository;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import timber.log.Timber;

import co.ralbemex.offrie.data.repository.datasource.location.LastLocationDataStore;
import co.ralbemex.offrie.domain.repository.LocationRepository;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import rx.Observable;
import rx.Subscriber;

public class OffrieLocationRepository implements LocationRepository,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    // Update interval in milliseconds
    private static final long DEFAULT_LOCATION_REQUEST_INTERVAL_MILLIS = 60 * 60 * 1000L;
    // A fast interval ceiling in milliseconds
    private static final long DEFAULT_LOCATION_REQUEST_FASTEST_INTERVAL_MILLIS = 60 * 1000L;

    private Context applicationContext;
    /**
     * Starts as an empty passive-provider Location whose latitude and longitude read 0.0, which
     * isLocationAtZeroCoordinates treats as no fix yet.
     */
    private Location currentLocation;
    /**
     * Created lazily on first initialization and reused afterwards, so a later retry reconnects
     * the same client instead of building a new one.
     */
    private GoogleApiClient googleApiClient;
    private final LocationManager locationManager;

    // Update interval in milliseconds
    private long locationRequestIntervalMillis;

    // A fast interval ceiling in milliseconds
    private long locationRequestFastestIntervalMillis;

    /**
     * Only the most recent subscriber is kept, as a later subscription replaces it, and every
     * emission path checks it for null first.
     */
    private Subscriber<? super Location> subscriber;

    private final LastLocationDataStore lastLocationDataStore;

    OffrieLocationRepository(Context applicationContext,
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
     * Reads the mutable interval fields at call time, which is why the setters affect only
     * requests built after they are called.
     */
    private LocationRequest buildLocationUpdatesConfiguration() {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(locationRequestIntervalMillis);
        locationRequest.setFastestInterval(locationRequestFastestIntervalMillis);
        // Balanced power accuracy priority
        locationRequest.setPriority(102);
        return locationRequest;
    }

    private void initializeLocationUpdates() {
        try {
            // Pushes the platform GPS last-known fix first so the subscriber gets a value before
            // the fused client connects; that value can be null when the device has no such fix.
            if(subscriber != null)
                subscriber.onNext(
                        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
        } catch (SecurityException ex) {
            // Without location permission the exception is logged and setup still goes on
            // to the client.
            Timber.v(ex);
        }
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(applicationContext)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }

        // Three cases: when already connected, updates are requested now; when connecting, nothing
        // is done because onConnected will request them; otherwise connect() is called and
        // onConnected finishes the setup.
        if (googleApiClient.isConnected())
            setUpLocationUpdates();
        else if (!googleApiClient.isConnecting())
            googleApiClient.connect();
    }

    /**
     * Exact comparison of both axes against 0.0, matching the placeholder Location built in the
     * constructor.
     */
    private boolean isLocationAtZeroCoordinates() {
        return currentLocation.getLatitude() == 0.0d && currentLocation.getLongitude() == 0.0d;
    }

    private void setUpLocationUpdates() {
        if (googleApiClient == null)
            return;
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, buildLocationUpdatesConfiguration(),
                    this);
        } catch (SecurityException ex) {
            // A missing permission is reported through onError, which ends that subscription under
            // Rx rules.
            if (subscriber != null)
                subscriber.onError(ex);
        }
    }

    @Override
    public LatLng getLastUserLocation() {
        Location location;
        // With no real fix yet, the GPS last-known fix is preferred, then the stored location; the
        // stored location is also used when reading GPS throws for lack of permission.
        if (currentLocation == null || isLocationAtZeroCoordinates()) {
            try {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location == null)
                    location = lastLocationDataStore.retrieve();

            } catch (SecurityException ex) {
                location = lastLocationDataStore.retrieve();
            }

        } else {
            location = currentLocation;
        }
        return new LatLng(location.getLatitude(), location.getLongitude());

    }

    @Override
    public Observable<Location> getLocationUpdates() {
        // The OnSubscribe body only saves the subscriber, and values reach it later through
        // initializeLocationUpdates, onLocationChanged and stopLocationUpdates.
        return Observable.create(
                new Observable.OnSubscribe<Location>() {
                    @Override
                    public void call(Subscriber<? super Location> locationSubscriber) {
                        subscriber = locationSubscriber;
                    }
                });

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnected(Bundle bundle) {
        // When connect() was needed, updates are requested here once the connection completes.
        setUpLocationUpdates();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onLocationChanged(Location location) {
        // Emits first, then keeps the fix so later getLastUserLocation calls return it instead of
        // the fallbacks.
        if(subscriber != null)
            subscriber.onNext(location);
        currentLocation = location;
    }

    @Override
    public void retryLocationUpdatesInitialization() {
        // Can be called again after a stop; the client is reused and connect() is only called when
        // it is neither connected nor connecting.
        initializeLocationUpdates();
    }

    @Override
    public void setLocationRequestFastestIntervalMillis(long millis) {
        // Takes effect when updates are next requested, and an active request keeps the value it
        // was built with.
        this.locationRequestFastestIntervalMillis = millis;
    }

    @Override
    public void setLocationRequestIntervalMillis(long millis) {
        // For example, setting 600,000 here changes nothing until the next setUpLocationUpdates
        // builds a request with a ten-minute interval.
        this.locationRequestIntervalMillis = millis;
    }

    @Override
    public void stopLocationUpdates() {
        // Teardown and onCompleted happen only when isConnected() is true; a pending connection is
        // cancelled and the subscriber stays open.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
            if(subscriber != null)
                subscriber.onCompleted();
        } else if (googleApiClient != null && googleApiClient.isConnecting()) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void storeLastUserLocation() {
        // Persists the in-memory fix, which is still the zero-coordinate placeholder if no update
        // has arrived.
        lastLocationDataStore.store(currentLocation);
    }
}
