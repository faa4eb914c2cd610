/*
 * Receives the broadcast that the location fence fires and runs a chain of asynchronous steps that
 * ends in notifications. onReceive injects dependencies and loads the locations to notify on the
 * IO scheduler. The location list subscriber stores them and starts device location updates. The
 * first location stops those updates and either fetches the signed-in user or goes straight on for
 * an anonymous user. launchNotification posts notifications only if that user allows them or
 * nobody is signed in. It then runs NotificationsByLocationGenerator in the legacy mode on an
 * AsyncTask. The fields context, currentLocation and locationsToNotify carry state between these
 * steps.
 */
package co.ralbemex.offrie.services.notificationsbylocation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.AsyncTask;
import android.support.annotation.Nullable;

import timber.log.Timber;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.data.entity.remote.LocationToNotifyRemote;
import co.ralbemex.offrie.data.entity.remote.User;
import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.repository.LocationToNotifyRepository;
import co.ralbemex.offrie.domain.repository.UserRepository;
import co.ralbemex.offrie.managers.LocationApiManager;
import co.ralbemex.offrie.utils.FirebaseUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * This class contains logic to notify users that they are near a location that contains
 * deals.
 */
public class NotificationsByLocationReceiver extends BroadcastReceiver {

    /**
     * The fence generator's PendingIntent uses this action, so both must stay equal for the
     * broadcast to arrive here.
     */
    public static final String INTENT_ACTION =
            "co.ralbemex.offrie.services.LOCATIONS_TO_NOTIFY_RECEIVER_ACTION";

    @Inject
    LocationApiManager locationRepository;

    @Inject
    UserRepository userRepository;

    @Inject
    LocationToNotifyRepository locationToNotifyRepository;

    @Inject
    DealsInFenceValidator dealsInFenceValidator;

    @Inject
    AnalyticsLogger analyticsLogger;

    @Inject
    SharedPreferences preferences;

    /**
     * Set in onReceive and used later by injection and by the generator.
     */
    private Context context;
    private Location currentLocation;
    private List<LocationToNotifyRemote> locationsToNotify;

    /**
     * Uses only the legacy setters, so the generator takes its LocationToNotifyRemote path and the
     * fence path stays idle.
     */
    private void createNotifications() {
        final NotificationsByLocationGenerator generator = new NotificationsByLocationGenerator(
                context, dealsInFenceValidator, analyticsLogger);
        generator.setCurrentLocation(currentLocation);
        generator.setLocationsToNotify(locationsToNotify);
        generator.setSharedPreferences(preferences);
        generator.notifyMatchingPlaces();
    }

    private void launchNotification(@Nullable User user) {
        // A null user counts as having notifications off.
        final boolean appNotifications = user != null && user.getAppNotifications();

        // A signed-in user with notifications disabled gets nothing. A user who is not signed in
        // is always notified, even though no User object exists.
        if (appNotifications || !FirebaseUtils.isLoggedUser()) {
            // The generator runs on a background thread of the AsyncTask instead of the thread
            // that delivered the user or location.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    createNotifications();
                    return null;
                }
            }.execute();
        }
    }

    private void setUpInjection() {
        ((OffrieApplication) context.getApplicationContext())
                .getApplicationComponent()
                .inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("Broadcast received");

        this.context = context;
        // Injection must come before the repository call below, because the @Inject fields are
        // null until then.
        setUpInjection();

        final Observable<List<LocationToNotifyRemote>> locationsObservable =
                locationToNotifyRepository.getLocationsToNotifyAsObservable();
        // Loads the list on the IO scheduler; the rest of the chain starts from that subscriber's
        // onNext.
        locationsObservable.subscribeOn(Schedulers.io())
                .subscribe(new LocationsToNotifySubscriber());
    }

    private class UserSubscriber extends DefaultSubscriber<User> {
        @Override
        public void onCompleted() {
            super.onCompleted();
            if (!isUnsubscribed()) {
                unsubscribe();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Timber.e(e.toString());
        }

        @Override
        public void onNext(User user) {
            super.onNext(user);
            launchNotification(user);
        }
    }

    private class LocationSubscriber extends DefaultSubscriber<Location> {
        @Override
        public void onCompleted() {
            super.onCompleted();
            if (!isUnsubscribed()) {
                unsubscribe();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Timber.e(e.toString());
        }

        @Override
        public void onNext(@Nullable Location location) {
            super.onNext(location);
            // Updates are stopped on the first emission, so each broadcast works with a single
            // location fix.
            locationRepository.stopLocationUpdates();
            currentLocation = location;
            // Without a location no distance can be computed, so the chain ends here and no user
            // lookup or notification happens.
            if (currentLocation == null) {
                Timber.w("Unable to fetch device location when trying to notify proximity to custom location");
                return;
            }

            if (FirebaseUtils.isLoggedUser()) {
                // Only signed-in users have a User record to check for the notification setting;
                // UserSubscriber then calls launchNotification.
                userRepository.getUserAsObservable(FirebaseUtils.getUid())
                        .subscribe(new UserSubscriber());
            } else {
                launchNotification(null);
            }
        }
    }

    private class LocationsToNotifySubscriber extends DefaultSubscriber<List<LocationToNotifyRemote>> {
        @Override
        public void onCompleted() {
            super.onCompleted();
            if (!isUnsubscribed()) {
                unsubscribe();
            }
        }

        @Override
        public void onNext(List<LocationToNotifyRemote> data) {
            super.onNext(data);
            // Stored before location updates start, because createNotifications reads the list
            // once a location arrives.
            locationsToNotify = data;
            final Observable<Location> updatesObservable =
                    locationRepository.getLocationUpdates()
                            .subscribeOn(Schedulers.io());
            //Location updates are initialized again before subscribing to them
            locationRepository.retryLocationUpdatesInitialization();
            updatesObservable.subscribe(new LocationSubscriber());
        }
    }
}
