/*
 * Pairs the presenter and view interfaces for the main map screen. The view gives itself to the
 * presenter through setView, and the presenter then runs location, connectivity, fence and
 * analytics work. It reports back through the view with location updates, permission requests, the
 * tour prompt and the alert for an unsupported location. Both sides declare startLocationUpdates
 * and stopLocationUpdates, so each has its own entry point for them.
 */
package co.ralbemex.offrie.ui;

import android.content.Context;
import android.content.IntentSender;
import android.location.Location;

import co.ralbemex.offrie.ui.maps.view.OffrieMapFragment;
import co.ralbemex.offrie.utils.NetworkUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import rx.Observable;

public class MainViewContract {

  public interface Presenter {

    void setView(View view);

    void setUpLocation();

    void checkIfLocationIsAvailableOnApp();

    void startLocationUpdates();

    void stopLocationUpdates();

    void startListeningForInternetState();

    void stopListeningForInternetState();

    void onStart();

    void onStop();

    void onDestroy();

    LatLng fetchLastUserLocation();

    /**
     * Method used to send an analytics event
     */
    void logAnalyticsEvent(String category, String action, String label, String name);

    void showTourIfNecessary();

    boolean isDefaultLocation(LatLng location);

    String getUserCountryCode();

    NetworkUtils.Status getLastInternetConnectionStatus();

    Observable<Location> getNextLocationAsObservable();

    /**
     * The overloads differ only in whether the user's location is passed in; in the one-argument
     * form the implementation chooses the location.
     */
    LatLngBounds getBoundsForSearch(OffrieMapFragment mapFragment);

    LatLngBounds getBoundsForSearch(OffrieMapFragment mapFragment, LatLng userLocation);

    /**
     * Same overload pattern as getBoundsForSearch, for the area in which deals are loaded.
     */
    LatLngBounds getDealsLoadBounds(OffrieMapFragment mapFragment);

    LatLngBounds getDealsLoadBounds(OffrieMapFragment mapFragment, LatLng userLocation);

    /**
     * Method used to log the current screen on analytics
     */
    void logCurrentScreenOnAnalytics(String screenName);

    void generateLocationsToNotifyFences();

    void clearLocalUserData();

    void prefetchMapPinIcons();
  }

  public interface View {

    /**
     * Callers must handle SendIntentException, which is thrown if the resolution carried by the
     * Play services Status cannot be started.
     */
    void requireUserPermissions(Status status) throws IntentSender.SendIntentException;

    void locationUpdated(LatLng userLatLng);

    void startLocationUpdates();

    void stopLocationUpdates();

    void showTourPreferences();

    Context getActivityContext();

    void showAlertForNonAvailableLocationOnApp();

    void relevantUserTranslationDetected(Location location);
  }
}
