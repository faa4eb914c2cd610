/*
 * Replaces a single Awareness fence that fires when the device stays near any of the given
 * locations to notify. generateFences checks the fine location permission and builds one circular
 * fence per location into individualFences. unregisterFence then removes whatever fence is stored
 * under FENCE_KEY. Whether that removal succeeds or fails, its result callback ORs the stored
 * fences together and registerFence adds the result under the same key. Each outcome that reaches
 * the end is reported through Callback, so setCallback must be called before generateFences.
 */
package co.ralbemex.offrie.services.notificationsbylocation;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.format.DateUtils;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.data.entity.remote.LocationToNotifyRemote;
import co.ralbemex.offrie.utils.LocationFencesUtils;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.fence.AwarenessFence;
import com.google.android.gms.awareness.fence.FenceUpdateRequest;
import com.google.android.gms.awareness.fence.LocationFence;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.ResultCallbacks;
import com.google.android.gms.common.api.Status;

import timber.log.Timber;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Helper class to generate {@link AwarenessFence}s that get triggered when the device could be
 * close to one of the locations to notify.
 */
public class NotificationsByLocationFenceGenerator {

    /**
     * Dwell time passed to LocationFence.in: the device has to stay inside a circle for one minute
     * before that fence turns true.
     */
    private static final long FENCES_DWELL_TIME_MILLIS = DateUtils.MINUTE_IN_MILLIS;
    /**
     * Every add and remove uses this one key, so each registration replaces the previous combined
     * fence instead of adding to it.
     */
    private static final String FENCE_KEY = "NOTIFICATIONS_BY_LOCATION_FENCE_KEY";

    @Inject
    SharedPreferences preferences;

    /**
     * Read by the permission branch and by every asynchronous result handler, so a null value
     * there throws when a result arrives.
     */
    Callback callback;

    GoogleApiClient googleApiClient;
    Context context;
    private PendingIntent fencePendingIntent;
    /**
     * Rebuilt on each generateFences call and read later from the asynchronous removal callbacks,
     * so it holds the fences of the latest call.
     */
    private List<AwarenessFence> individualFences;

    public NotificationsByLocationFenceGenerator(GoogleApiClient googleApiClient,
            Context context) {
        this.googleApiClient = googleApiClient;
        this.context = context;
        setUpInjection();
        // The broadcast carries NotificationsByLocationReceiver.INTENT_ACTION and names the receiver,
        // as manifest receivers get no implicit broadcasts from API 26 on. Request code 22 and flags
        // 0 make every instance resolve to a matching PendingIntent for the same intent.
        fencePendingIntent = PendingIntent.getBroadcast(context, 22,
                new Intent(
                        NotificationsByLocationReceiver.INTENT_ACTION)
                        .setClass(context, NotificationsByLocationReceiver.class),
                0);
    }

    /**
     * Sends one update request that adds the fence with the broadcast PendingIntent, then maps the
     * returned Status onto the two Callback methods.
     */
    private void registerFence(AwarenessFence fence) {
        Awareness.FenceApi.updateFences(
                googleApiClient,
                new FenceUpdateRequest.Builder()
                        .addFence(FENCE_KEY, fence, fencePendingIntent)
                        .build())
                .setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {
                        if (status.isSuccess()) {
                            Timber.d("Fences for notifications registered successfully");
                            callback.fencesForNotificationsGenerated();
                        } else {
                            Timber.d("Fences for notifications NOT registered %s",
                                    status.toString());
                            callback.failedToGenerateFencesForNotifications();
                        }
                    }
                });
    }

    private void setUpInjection() {
        ((OffrieApplication) context.getApplicationContext()).getApplicationComponent().inject(this);
    }

    private void unregisterFence() {
        // When the client is not connected the method returns at once, so no fence is registered
        // and no callback is invoked. The client must be connected before generateFences for the
        // fence to be replaced.
        if (!googleApiClient.isConnected()) {
            return;
        }

        Awareness.FenceApi.updateFences(
                googleApiClient,
                new FenceUpdateRequest.Builder()
                        .removeFence(FENCE_KEY)
                        .build())
                .setResultCallback(new ResultCallbacks<Status>() {
                    // A failed removal still goes on to registration, because adding under the
                    // same key overwrites the old fence anyway.
                    @Override
                    public void onFailure(@NonNull Status status) {
                        Timber.d("Fence failed to unregister. " +
                                "Attempting to register again. %s", status);
                        try {
                            final AwarenessFence fence = AwarenessFence.or(individualFences);

                            registerFence(fence);
                        } catch (IllegalArgumentException ex) {
                            Timber.w("Unable to unregister awareness fence. ");
                            Timber.e(ex);
                            LocationFencesUtils.setIsRunning(false);
                            callback.failedToGenerateFencesForNotifications();
                            googleApiClient.disconnect();
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull Status status) {
                        Timber.d("Fence unregistered %s", status);
                        try {
                            final AwarenessFence fence = AwarenessFence.or(individualFences);

                            registerFence(fence);
                        } catch (IllegalArgumentException ex) {
                            LocationFencesUtils.setIsRunning(false);
                            callback.failedToGenerateFencesForNotifications();
                            googleApiClient.disconnect();
                        }
                    }
                });
    }

    /**
     * Entry point. It builds the fences synchronously and leaves removal and registration to
     * asynchronous callbacks, so the outcome is only known through Callback.
     */
    public void generateFences(@NonNull List<LocationToNotifyRemote> locationsToNotify) {
        // Reset before the permission check, so a denied call leaves an empty list rather than the
        // fences of an earlier call.
        individualFences = new LinkedList<>();

        Timber.d("Starting to generate fences.");

        // Without fine location the call fails fast: the running flag is cleared and only the
        // failure callback runs.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            LocationFencesUtils.setIsRunning(false);
            callback.failedToGenerateFencesForNotifications();
            return;
        }

        for (LocationToNotifyRemote locationToNotify : locationsToNotify) {
            // Each fence is a circle around the location's latitude and longitude with the
            // location's own trigger radius in meters.
            final AwarenessFence fence = LocationFence.in(
                    locationToNotify.getLocation().getLatitude(),
                    locationToNotify.getLocation().getLongitude(),
                    locationToNotify.getNotificationTriggerRadiusInMeters(),
                    FENCES_DWELL_TIME_MILLIS);
            individualFences.add(fence);
        }

        Timber.d("Finished generating individual fences.");

        // Removal runs first and registration follows inside its result callback, which sets the
        // order add-after-remove.
        unregisterFence();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Reports whether the combined fence was registered, covering both the permission failure and
     * the API result.
     */
    public interface Callback {
        void fencesForNotificationsGenerated();

        void failedToGenerateFencesForNotifications();
    }
}
