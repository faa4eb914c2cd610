/*
 * Decides which saved locations the device is close to and posts a notification for each one that
 * has deals. It supports two inputs. A legacy list of LocationToNotifyRemote is paired with
 * setCurrentLocation, and a list of OffrieFence is paired with setLastLocationLatLng. The legacy
 * list wins whenever it is non-null. For each candidate it requires a distance inside the radius,
 * no recent launch recorded in SharedPreferences and a current hour inside the allowed window. It
 * then queries DealsInFenceValidator on the IO scheduler and handles the answer on the main
 * thread. The inner subscribers post the notification, store its launch time and log analytics.
 * setSharedPreferences must be called before notifyMatchingPlaces.
 */
package co.ralbemex.offrie.services.notificationsbylocation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.support.annotation.NonNull;

import timber.log.Timber;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.awareness.fence.model.OffrieFence;
import co.ralbemex.offrie.data.entity.remote.LocationToNotifyRemote;
import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;
import co.ralbemex.offrie.utils.FirebaseUtils;
import co.ralbemex.offrie.utils.GeoUtils;
import co.ralbemex.offrie.utils.LocationFencesUtils;
import co.ralbemex.offrie.utils.NotificationsUtils;

import com.google.android.gms.maps.model.LatLng;

import org.apache.commons.collections4.CollectionUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationsByLocationGenerator {

    /**
     * Start of the allowed window, inclusive.
     */
    private static final int NOTIFICATION_EARLIEST_HOUR_OF_DAY = 8;
    /**
     * End of the allowed window, exclusive: 21:00 and later is outside, so the last allowed hour
     * is 20.
     */
    private static final int NOTIFICATION_LATEST_HOUR_OF_DAY   = 21;
    private final Context context;

    private final DealsInFenceValidator dealsInFenceValidator;
    private final AnalyticsLogger       analyticsLogger;

    /**
     * Used only by the legacy path; the fence path uses lastLocationLatLng instead.
     */
    private Location               lastLocation;
    private LatLng                 lastLocationLatLng;
    private List<OffrieFence>      fencesToNotify;
    private String                 notificationTitle;
    private List<LocationToNotifyRemote> locationsToNotify;
    private SharedPreferences      sharedPreferences;

    public NotificationsByLocationGenerator(Context context,
                                            DealsInFenceValidator dealsInFenceValidator,
                                            AnalyticsLogger analyticsLogger) {
        this.context = context;
        this.dealsInFenceValidator = dealsInFenceValidator;
        this.analyticsLogger = analyticsLogger;
        // Every notification uses the app name as its title; only the body differs per location.
        this.notificationTitle = context.getResources().getString(R.string.app_name);
    }

    /**
     * Puts a flag plus the fence centre and radius into an intent for MainActivity. It uses the
     * same extra keys as the legacy overload, so both paths produce the same intent shape.
     */
    private Intent buildIntent(@NonNull OffrieFence offrieFence) {
        final Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("IS_NOTIFICATION_BY_LOCATION_PARAMETER", true);
        intent.putExtra("LOCATION_TO_NOTIFY_LATITUDE_PARAMETER",
                offrieFence.getLatitude());
        intent.putExtra("LOCATION_TO_NOTIFY_LONGITUDE_PARAMETER",
                offrieFence.getLongitude());
        intent.putExtra("LOCATION_TO_NOTIFY_RADIUS_PARAMETER",
                offrieFence.getRadiusInMeters());
        return intent;
    }

    @Deprecated
    private Intent buildIntent(@NonNull LocationToNotifyRemote locationToNotify) {
        final Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("IS_NOTIFICATION_BY_LOCATION_PARAMETER", true);
        intent.putExtra("LOCATION_TO_NOTIFY_LATITUDE_PARAMETER",
                locationToNotify.getLocation().getLatitude());
        intent.putExtra("LOCATION_TO_NOTIFY_LONGITUDE_PARAMETER",
                locationToNotify.getLocation().getLongitude());
        intent.putExtra("LOCATION_TO_NOTIFY_RADIUS_PARAMETER",
                locationToNotify.getNotificationTriggerRadiusInMeters());
        return intent;
    }

    /**
     * Reads the hour from Calendar.getInstance, so the window follows the device's default time
     * zone. At 07:59 the hour is 7 and the check fails; at 20:30 the hour is 20 and it passes.
     */
    private boolean isInsideValidTime() {
        final Calendar calendar = Calendar.getInstance();
        final int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        return currentHour >= NOTIFICATION_EARLIEST_HOUR_OF_DAY &&
                currentHour < NOTIFICATION_LATEST_HOUR_OF_DAY;

    }

    /**
     * Compares with strict less-than: at a distance of 150 m and a radius of 150 m the device does
     * not count as near. lastLocationLatLng must have been set first.
     */
    private boolean isNearLocation(OffrieFence offrieFence) {
        final LatLng locationToNotify = new LatLng(offrieFence.getLatitude(),
                offrieFence.getLongitude());
        return GeoUtils.calculateDistanceInMeters(locationToNotify, lastLocationLatLng) <
                offrieFence.getRadiusInMeters();
    }

    @Deprecated
    private boolean isNearLocation(LocationToNotifyRemote locationToNotify) {

        final LatLng locationToNotifyLatLng = new LatLng(locationToNotify.getLocation().getLatitude(),
                locationToNotify.getLocation().getLongitude());

        // Requires setCurrentLocation to have been given a non-null Location before this path
        // runs.
        final LatLng currentLocation = new LatLng(lastLocation.getLatitude(),
                lastLocation.getLongitude());

        return GeoUtils.calculateDistanceInMeters(locationToNotifyLatLng, currentLocation) <
                locationToNotify.getNotificationTriggerRadiusInMeters();
    }

    /**
     * Delegates the cooldown check to LocationFencesUtils using the injected preferences, where
     * the subscribers store each launch time.
     */
    private boolean isNotificationRecentlyLaunched(OffrieFence offrieFence) {
        return LocationFencesUtils.isNotificationRecentlyLaunched(sharedPreferences,
                offrieFence);
    }

    @Deprecated
    private boolean isNotificationRecentlyLaunched(LocationToNotifyRemote locationToNotify) {
        return LocationFencesUtils.isNotificationRecentlyLaunched(sharedPreferences,
                locationToNotify);
    }

    /**
     * Runs only the synchronous filtering. The deal lookups complete later, so notifications
     * appear after this method returns.
     */
    public void notifyMatchingPlaces() {

        // When both lists are set, only locationsToNotify is processed and fencesToNotify is
        // ignored.
        Timber.d("Notifying matching fences");

        //Old fashioned way
        if (locationsToNotify != null) {
            for (LocationToNotifyRemote singleLocation : locationsToNotify) {
                // The && chain short-circuits, so the time window is evaluated only for locations
                // that are near and not recently notified.
                if (isNearLocation(singleLocation) &&
                        !isNotificationRecentlyLaunched(singleLocation) &&
                        isInsideValidTime()) {

                    final Observable<Boolean> locationHasDealsObservable =
                            dealsInFenceValidator.getLocationDealsObservable(singleLocation);
                    locationHasDealsObservable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new FenceValidatorSubscriber(singleLocation));
                }
            }
        } else if (fencesToNotify != null) {
            for (OffrieFence offrieFence : fencesToNotify) {
                // Fences with notifications turned off are skipped before any distance or cooldown
                // work.
                if (offrieFence.getShowNotification() &&
                        isNearLocation(offrieFence) &&
                        !isNotificationRecentlyLaunched(offrieFence) &&
                        isInsideValidTime()) {

                    Timber.i("preparing notification for fence id %s and message %s",
                            offrieFence.getId(), offrieFence.getNotificationMessage());

                    final Observable<List<Deal>> locationDealsObservable =
                            dealsInFenceValidator.getLocationDealsObservable(offrieFence);
                    // The deal query runs on the IO scheduler and the subscriber runs on the main
                    // thread, where the notification is posted.
                    locationDealsObservable.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new OffrieFenceNotificationSubscriber(offrieFence));
                }
            }
        }
    }

    /**
     * Package-private: set by the receiver alongside the legacy list.
     */
    void setCurrentLocation(Location currentLocation) {
        this.lastLocation = currentLocation;
    }

    public void setFencesToNotify(List<OffrieFence> fencesToNotify) {
        this.fencesToNotify = fencesToNotify;
    }

    public void setLastLocationLatLng(LatLng lastLocationLatLng) {
        this.lastLocationLatLng = lastLocationLatLng;
    }

    @Deprecated
    void setLocationsToNotify(List<LocationToNotifyRemote> locationsToNotify) {
        this.locationsToNotify = locationsToNotify;
    }

    public void setSharedPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Handles the deal list for one fence. It notifies only when deals exist, and either way logs
     * an analytics event.
     */
    private class OffrieFenceNotificationSubscriber extends DefaultSubscriber<List<Deal>> {

        private final OffrieFence offrieFence;

        OffrieFenceNotificationSubscriber(@NonNull OffrieFence offrieFence) {
            this.offrieFence = offrieFence;
        }

        private void logNotificationLaunchErrorEvent() {
            analyticsLogger.logAnalyticsEvent("Category Location Fences",
                    "Load Data",
                    "Notification by Location Launch error",
                    "No deals in location");
        }

        private void logNotificationLaunchedEvent(OffrieFence offrieFence) {
            Map<String, String> customParameters = new HashMap<>();
            // Tags the launch event with the current Firebase user id and the fence id.
            customParameters.put("&User ID", FirebaseUtils.getUid());
            customParameters.put("&Fence ID", Integer.toString(offrieFence.getId()));
            analyticsLogger.logAnalyticsEvent("Category Location Fences",
                    "Load Data",
                    "Notification by Location Launched",
                    customParameters);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onCompleted();
            analyticsLogger.logAnalyticsEvent("Category Location Fences",
                    "Load Data",
                    "Notification by Location Launch error",
                    "Error loading deals");
        }

        @Override
        public void onNext(List<Deal> deals) {
            super.onNext(deals);
            onCompleted();

            // CollectionUtils.isNotEmpty returns false for both null and an empty list, so either
            // case is logged as a launch error with no notification.
            if (CollectionUtils.isNotEmpty(deals)) {
                // The fence id as a string goes to createNotification. For example, fence 42
                // passes "42" there along with its own message and intent.
                NotificationsUtils.createNotification(context,
                        notificationTitle,
                        offrieFence.getNotificationMessage(),
                        Integer.toString(offrieFence.getId()),
                        buildIntent(offrieFence));

                // Recording the launch time here makes isNotificationRecentlyLaunched true for
                // this fence on later calls, which holds back repeat notifications.
                LocationFencesUtils.storeNotificationLaunchTimeStamp(sharedPreferences, offrieFence);
                logNotificationLaunchedEvent(offrieFence);
            } else {
                logNotificationLaunchErrorEvent();
            }
        }
    }

    /**
     * Legacy counterpart of the fence subscriber. It receives a yes/no answer instead of the deal
     * list.
     */
    private class FenceValidatorSubscriber extends DefaultSubscriber<Boolean> {

        private final LocationToNotifyRemote singleLocation;

        FenceValidatorSubscriber(@NonNull LocationToNotifyRemote singleLocation) {
            this.singleLocation = singleLocation;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            onCompleted();
            analyticsLogger.logAnalyticsEvent("Category Location Fences",
                    "Load Data",
                    "Notification by Location Launch error",
                    "Error loading deals");
        }

        @Override
        public void onNext(Boolean hasNearbyDeals) {
            super.onNext(hasNearbyDeals);
            onCompleted();
            // The Boolean is unboxed here, so a null emission would throw NullPointerException
            // instead of reaching the else branch.
            if (hasNearbyDeals) {
                // The location's key goes where the fence path passes the fence id, and the body
                // text comes from the location itself.
                NotificationsUtils.createNotification(context,
                        notificationTitle,
                        singleLocation.getNotificationBody(),
                        singleLocation.getKey(),
                        buildIntent(singleLocation));

                // Stores the legacy launch time so the same location is treated as recently
                // notified afterwards.
                LocationFencesUtils.storeNotificationLaunchTimeStamp(sharedPreferences, singleLocation);
                analyticsLogger.logAnalyticsEvent("Category Location Fences",
                        "Load Data",
                        "Notification by Location Launched");
            } else {
                analyticsLogger.logAnalyticsEvent("Category Location Fences",
                        "Load Data",
                        "Notification by Location Launch error",
                        "No deals in location");
            }
        }
    }
}
