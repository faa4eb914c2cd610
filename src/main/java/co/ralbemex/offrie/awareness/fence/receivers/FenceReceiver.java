/*
 * Receives awareness fence broadcasts and turns them into location-based deal notifications for a
 * logged-in user. A broadcast only goes on when its key is "offrieFenceKey" and its state is 2.
 * onReceive stores the context, injects its dependencies and checks the event. It then reads the
 * last device location and the stored fences and subscribes to the user record. UserSubscriber
 * reads those receiver fields when the user arrives, and if the user has app notifications on,
 * CreateNotificationAsyncTask runs NotificationsByLocationGenerator off the main thread with
 * copies of them. A wrong key or state, no location or no logged user each end the work with no
 * notification.
 */
package co.ralbemex.offrie.awareness.fence.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import timber.log.Timber;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.awareness.fence.model.OffrieFence;
import co.ralbemex.offrie.awareness.fence.repository.OffrieFenceRepository;
import co.ralbemex.offrie.data.entity.remote.User;
import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.repository.UserRepository;
import co.ralbemex.offrie.managers.LocationApiManager;
import co.ralbemex.offrie.services.notificationsbylocation.DealsInFenceValidator;
import co.ralbemex.offrie.services.notificationsbylocation.NotificationsByLocationGenerator;
import co.ralbemex.offrie.utils.FirebaseUtils;

import com.google.android.gms.awareness.fence.FenceState;
import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Fence receiver for intent that is notified when current device is on a fence area.
 */
public class FenceReceiver extends BroadcastReceiver {

    /**
     * Kept from onReceive so setUpInjection and UserSubscriber can use it; each broadcast
     * overwrites it.
     */
    private Context context;
    /**
     * Filled in onReceive before the user subscription starts, and read later by UserSubscriber
     * when it builds the task.
     */
    private List<OffrieFence> fencesToNotify;
    private LatLng currentLocation;
    /**
     * These package-private fields are assigned by FenceReceiver_MembersInjector during
     * setUpInjection, so they are unset until that call.
     */
    LocationApiManager locationRepository;
    UserRepository userRepository;
    OffrieFenceRepository offrieFenceRepository;
    SharedPreferences preferences;
    DealsInFenceValidator dealsInFenceValidator;
    AnalyticsLogger analyticsLogger;

    /**
     * True only when the event's key equals "offrieFenceKey" and the fence state is 2.
     * TextUtils.equals returns false for a null key against this literal.
     */
    private boolean mustProceedAsObservable(Intent intent) {
        // extract reads the fence event carried in the broadcast intent.
        FenceState fenceEvent = FenceState.extract(intent);
        Timber.d("Fence key = %s", fenceEvent.getFenceKey());
        boolean mustProceed = TextUtils.equals(fenceEvent.getFenceKey(), "offrieFenceKey");
        if (mustProceed) {
            int fenceState = fenceEvent.getCurrentState();
            // state 2 means the fence condition is met
            if (fenceState == 2) {
                Timber.d("detected fence");
            } else {
                Timber.w("fence with invalid state = %s", fenceState);
                // Any state other than 2 turns the result off, so onReceive skips the event even
                // when the key matches.
                mustProceed = false;
            }
        }
        return mustProceed;
    }

    private void setUpInjection() {
        // The cast throws ClassCastException if the application object is not an
        // OffrieApplication.
        OffrieApplication application = (OffrieApplication) context.getApplicationContext();
        application.getApplicationComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("offrie fence receiver");
        // Must be set before setUpInjection, which reads it to reach the application.
        this.context = context;
        // Injection must come before the repository calls below, which use the injected fields.
        setUpInjection();
        if (mustProceedAsObservable(intent)) {
            currentLocation = locationRepository.getLastUserLocation();
            Timber.d("current location on fence receiver = %s", currentLocation);
            // Without a location nothing can be matched, so the work stops here with a warning.
            if (currentLocation != null) {
                if (FirebaseUtils.isLoggedUser()) {
                    // Read before subscribing so the fence list is already in place when onNext
                    // builds the task.
                    fencesToNotify = offrieFenceRepository.getStoredFences();
                    userRepository.getUserAsObservable(FirebaseUtils.getUid())
                            .subscribe(new UserSubscriber());
                }
            } else {
                Timber.w("unable to fetch device location when trying to notify fence activation");
            }
        }
    }

    /**
     * Observer that listens for events when user has been fetched.
     */
    private class UserSubscriber extends DefaultSubscriber<User> {
        private void launchNotification(User user) {
            // A null user, or one with app notifications off, produces no task.
            boolean mustLaunchNotification = user != null &&
                    user.getAppNotifications();
            if (mustLaunchNotification) {
                (new CreateNotificationAsyncTask(dealsInFenceValidator,
                        context,
                        analyticsLogger,
                        preferences,
                        currentLocation,
                        fencesToNotify)).execute();
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            // Drops the subscription once the stream ends, unless it was already dropped.
            if (!isUnsubscribed()) {
                unsubscribe();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Errors are only logged, and no notification is attempted.
            Timber.i(e, "error on fence user subscriber");
        }

        @Override
        public void onNext(User user) {
            super.onNext(user);
            launchNotification(user);
        }
    }

    /**
     * Async task to notify active fences.
     */
    private static class CreateNotificationAsyncTask extends AsyncTask<Void, Void, Void> {

        private DealsInFenceValidator dealsInFenceValidator;
        private WeakReference<Context> context;
        private AnalyticsLogger analyticsLogger;
        private SharedPreferences preferences;
        private LatLng currentLocation;
        private List<OffrieFence> fencesToNotify;

        private CreateNotificationAsyncTask(DealsInFenceValidator dealsInFenceValidator,
                                            Context context,
                                            AnalyticsLogger analyticsLogger,
                                            SharedPreferences preferences,
                                            LatLng currentLocation,
                                            List<OffrieFence> fencesToNotify) {
            this.dealsInFenceValidator = dealsInFenceValidator;
            // Held weakly so the task does not keep the receiver's context reachable;
            // createNotification reads it with get() when it runs.
            this.context = new WeakReference<>(context);
            this.analyticsLogger = analyticsLogger;
            this.preferences = preferences;
            this.currentLocation = currentLocation;
            this.fencesToNotify = fencesToNotify;
        }

        private void createNotification() {
            NotificationsByLocationGenerator notificationsByLocationGenerator =
                    new NotificationsByLocationGenerator(context.get(),
                            dealsInFenceValidator,
                            analyticsLogger);
            notificationsByLocationGenerator.setLastLocationLatLng(currentLocation);
            notificationsByLocationGenerator.setFencesToNotify(fencesToNotify);
            notificationsByLocationGenerator.setSharedPreferences(preferences);

            // This method will run in the same thread of the async task
            notificationsByLocationGenerator.notifyMatchingPlaces();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on the AsyncTask background thread; the null return carries no result to
            // onPostExecute.
            createNotification();
            return null;
        }
    }

}
