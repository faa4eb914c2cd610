/*
 * Handles the location fence broadcast. If a broadcast was handled less than a minute ago it
 * returns; otherwise it records the time, reads the branch arrays from the intent, and subscribes
 * to location updates. The first location received stops the updates and logs a
 * "branch_office_approached" event for each branch within 500 meters. Fields set in onReceive are
 * read by the subscriber on the computation scheduler.
 */
package co.ralbemex.offrie.services.locationlogger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import timber.log.Timber;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.data.entity.remote.UserEventRemote;
import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.repository.LocationRepository;
import co.ralbemex.offrie.events.UserEventLogger;
import co.ralbemex.offrie.utils.FirebaseUtils;
import co.ralbemex.offrie.utils.GeoUtils;
import co.ralbemex.offrie.utils.Utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DateFormat;

public class LocationFenceBroadcastReceiver extends BroadcastReceiver {

    /**
     * Set by setUpInjection and package-visible so the members injector can assign it.
     */
    LocationRepository locationRepository;

    private Context context;
    private Location currentLocation;
    private UserEventLogger userEventLogger;
    /**
     * Parallel arrays: index i of each describes the same branch, as
     * LocationFencesIntentExtraBuilder writes them.
     */
    private double[] latitudes, longitudes;
    private String[] branchKeys, branchNames;

    /**
     * The event holds the Firebase uid, an empty string, the branch key and name, the timestamp,
     * and that timestamp formatted with the default locale's date-time format.
     */
    private UserEventRemote buildUserEvent(String branchKey, String branchName) {

        long currentTimestamp = Utils.getCurrentDateAsTimeStamp();

        return new UserEventRemote("branch_office_approached",
                FirebaseUtils.getUid(),"", branchKey, branchName,
                currentTimestamp, DateFormat.getDateTimeInstance().format(currentTimestamp));
    }

    private void logMatchingFences() {

        Timber.v("Logging matching fences on thread %s", Thread.currentThread().getName());

        // The loop is bounded by latitudes, so longitudes, keys and names must be at least as
        // long.
        for (int i = 0; i < latitudes.length; i++) {

            // Every branch inside the radius logs its own event, so a location near two branches
            // produces two events.
            float distance = GeoUtils.calculateDistanceInMeters(
                    new LatLng(latitudes[i],longitudes[i]),
                    new LatLng(currentLocation.getLatitude(),currentLocation.getLongitude()));

            // fence radius in meters
            if(distance < 500.0F) {

                UserEventRemote userEventRemote = buildUserEvent(branchKeys[i], branchNames[i]);
                userEventLogger.createLog(userEventRemote);
            }
        }
    }

    private void setUpInjection() {

        ((OffrieApplication)context.getApplicationContext()).getApplicationComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Timber.v("Fence logging broadcast received");
        this.context = context;

        // This check must come before setTriggerTime below; in the reverse order every broadcast
        // would look recent and be skipped.
        boolean wasTriggeredRecently = FenceTriggerTimeIntervalChecker.wasTriggeredRecently(this.context);

        // Injection comes before any use of locationRepository.
        setUpInjection();

        if(wasTriggeredRecently) {
            return;
        }

        // The time is stored before the location arrives, so another broadcast within the next
        // minute is skipped even while this one is still waiting.
        FenceTriggerTimeIntervalChecker.setTriggerTime(this.context);

        branchKeys = LocationFencesIntentExtraBuilder.retrieveBranchKeysFromIntent(intent);
        branchNames = LocationFencesIntentExtraBuilder.retrieveBranchNamesFromIntent(intent);
        latitudes = LocationFencesIntentExtraBuilder.retrieveLatitudesFromIntent(intent);
        longitudes = LocationFencesIntentExtraBuilder.retrieveLongitudesFromIntent(intent);

        // Created fresh for each accepted broadcast, using the analytics instance for this
        // context.
        userEventLogger = new UserEventLogger(FirebaseAnalytics.getInstance(context));

        // The arrays and userEventLogger are read in onNext, so they must be assigned before this
        // subscription. The updates it waits for are started first, as the other receivers do.
        locationRepository.retryLocationUpdatesInitialization();
        locationRepository.getLocationUpdates()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.computation())
                .subscribe(new LocationSubscriber());
    }

    private class LocationSubscriber extends DefaultSubscriber<Location> {

        @Override
        public void onCompleted() {

            super.onCompleted();

            // Releases the subscription when the stream completes, unless it has already been
            // released.
            if(!isUnsubscribed()) {
                unsubscribe();
            }
        }

        @Override
        public void onNext(Location location) {

            super.onNext(location);

            // Updates stop at the first location, so each broadcast checks only one fix.
            locationRepository.stopLocationUpdates();
            currentLocation = location;

            // A null location logs nothing, although updates have already been stopped.
            if(currentLocation == null) return;

            logMatchingFences();
        }
    }
}
