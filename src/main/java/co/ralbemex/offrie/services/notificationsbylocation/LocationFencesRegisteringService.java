/*
 * Runs a pass that registers awareness fences for the locations the user should be notified about.
 * onHandleIntent skips the pass unless the stored locations are outdated and no pass is running.
 * Otherwise it raises the running flag and connects a GoogleApiClient with the location and
 * awareness APIs. Once connected, the locations are loaded and handed to an AsyncTask that drives
 * NotificationsByLocationFenceGenerator off the main thread. The generator reports back through
 * the Callback methods, which clear the flag and, on success, record the sync time and disconnect.
 */
package co.ralbemex.offrie.services.notificationsbylocation;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.data.entity.remote.LocationToNotifyRemote;
import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.repository.BranchOfficeRepository;
import co.ralbemex.offrie.domain.repository.LocationToNotifyRepository;
import co.ralbemex.offrie.utils.FirebaseUtils;
import co.ralbemex.offrie.utils.LocationFencesUtils;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationServices;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

public class LocationFencesRegisteringService extends IntentService
        implements NotificationsByLocationFenceGenerator.Callback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Passed to LocationFencesUtils both to decide whether locations are outdated and to store the
     * sync timestamp after a successful pass.
     */
    SharedPreferences preferences;

    LocationToNotifyRepository locationToNotifyRepository;

    BranchOfficeRepository branchOfficeRepository;

    private GoogleApiClient googleApiClient;

    public LocationFencesRegisteringService() {
        super("LocationFencesRegisteringService");
    }

    private void setUpInjection() {
        ((OffrieApplication) getApplication()).getApplicationComponent().inject(this);
    }

    /**
     * Creates the client only once per service instance and reuses it, but calls connect() on
     * every invocation; onConnected then starts the load.
     */
    void buildGoogleApiClient() {
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .addApi(Awareness.API)
                    .build();
        }

        googleApiClient.connect();
    }

    /**
     * Called by the fence generator on success. Unlike the failure callback, it also stores the
     * sync timestamp and disconnects the client.
     */
    @Override
    public void fencesForNotificationsGenerated() {
        LocationFencesUtils.storeSynchronizationTimestamp(preferences);
        LocationFencesUtils.setIsRunning(false);
        googleApiClient.disconnect();
    }

    /**
     * Only clears the running flag; the client stays connected and no timestamp is stored.
     */
    @Override
    public void failedToGenerateFencesForNotifications() {
        LocationFencesUtils.setIsRunning(false);
    }

    @Override
    protected synchronized void onHandleIntent(Intent intent) {
        FirebaseUtils.enablePersistence();
        setUpInjection();
        timber.log.Timber.v("Attempting to start LocationFencesRegisteringService...");

        // Either condition ends the call early. Fresh locations need no pass, and a set running
        // flag means another pass is still in progress.
        if (!LocationFencesUtils.areLocationsOutdated(preferences) ||
                LocationFencesUtils.isRunning()) {
            return;
        }

        // Set before the client work starts, and cleared when the pass finishes or fails.
        LocationFencesUtils.setIsRunning(true);
        buildGoogleApiClient();
        timber.log.Timber.v("Service LocationFencesRegisteringService was started");
    }

    @Override
    public void onConnected(Bundle bundle) {
        locationToNotifyRepository
                .getLocationsToNotifyAsObservable()
                .subscribe(new LocationToNotifySubscriberSubscriber());

    }

    @Override
    public void onConnectionSuspended(int i) { }

    /**
     * Clears the running flag so the check in onHandleIntent does not keep skipping later passes.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        LocationFencesUtils.setIsRunning(false);
    }

    private class LocationToNotifySubscriberSubscriber
            extends DefaultSubscriber<List<LocationToNotifyRemote>> {

        @Override
        public void onCompleted() {
            if (!isUnsubscribed()) {
                unsubscribe();
            }
        }

        /**
         * On a load failure the pass ends here, because the fence generator never runs. The flag
         * is cleared and the client is disconnected.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            timber.log.Timber.e(e.toString());
            LocationFencesUtils.setIsRunning(false);
            googleApiClient.disconnect();
        }

        @Override
        public void onNext(List<LocationToNotifyRemote> locationsToNotify) {
            super.onNext(locationsToNotify);
            timber.log.Timber.v("%d locations to notify are going to be added", locationsToNotify.size());
            new AsyncTaskWrapper(locationsToNotify, googleApiClient, LocationFencesRegisteringService.this).execute();
        }
    }

    private static class AsyncTaskWrapper extends AsyncTask<Void, Void, Void> {

        private final List<LocationToNotifyRemote> locationsToNotify;
        private final GoogleApiClient googleApiClient;
        /**
         * Holds the service weakly so the pending task does not keep it reachable. get() yields
         * the service, which becomes both the context and the callback of the generator.
         */
        private final Reference<LocationFencesRegisteringService> topLevelClassReference;

        private AsyncTaskWrapper(List<LocationToNotifyRemote> locationsToNotify,
                                 GoogleApiClient googleApiClient,
                                 LocationFencesRegisteringService topLevelClass) {
            this.locationsToNotify = locationsToNotify;
            this.googleApiClient = googleApiClient;
            topLevelClassReference = new WeakReference<>(topLevelClass);
        }

        @Override
        protected Void doInBackground(Void... params) {
            LocationFencesRegisteringService topLevelClass = topLevelClassReference.get();
            NotificationsByLocationFenceGenerator fenceGenerator = new NotificationsByLocationFenceGenerator(googleApiClient, topLevelClass);
            fenceGenerator.setCallback(topLevelClass);
            fenceGenerator.generateFences(locationsToNotify);
            return null;
        }
    }
}
