/*
 * Runs as a Firebase JobDispatcher job. When a shared-preferences flag enables it and no run is
 * already in progress, it starts location updates and passes each fix to a use case. Each location
 * the use case emits starts a background task that builds and registers Awareness fences through
 * FenceGenerator. A process-wide running flag in LocationFencesUtils prevents overlapping runs,
 * and the location subscription is static so any instance can cancel it. onStartJob returns false
 * on every path, so the dispatcher treats the job as done at once while work continues on Rx and
 * AsyncTask threads.
 */
package co.ralbemex.offrie.awareness.fence.services;

import android.content.SharedPreferences;
import android.location.Location;
import android.os.AsyncTask;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.awareness.fence.repository.OffrieFenceRepository;
import co.ralbemex.offrie.awareness.fence.utils.FenceGenerator;
import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.interactor.RelevantUserTranslationsUseCase;
import co.ralbemex.offrie.managers.LocationApiManager;
import co.ralbemex.offrie.utils.Constants;
import co.ralbemex.offrie.utils.LocationFencesUtils;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import java.lang.ref.WeakReference;

public class FenceJobService extends JobService implements FenceGenerator.Callback {

    /**
     * These fields are package-visible so the generated members injector can assign them. They
     * stay null until setUpDependencyInjection runs at the start of onStartJob.
     */
    SharedPreferences preferences;

    LocationApiManager locationRepository;

    RelevantUserTranslationsUseCase relevantUserTranslationsUseCase;

    OffrieFenceRepository offrieFenceRepository;

    /**
     * Static, so it is shared across service instances; a later run or callback can cancel a
     * subscription left by an earlier one.
     */
    private static rx.Subscription locationSubscription;

    /**
     * Unsubscribes and then nulls the field, so repeated calls do nothing after the first.
     */
    private static void stopLocationUpdates() {
        if (locationSubscription != null) {
            locationSubscription.unsubscribe();
            locationSubscription = null;
        }
    }

    private void setUpDependencyInjection() {
        ((OffrieApplication) getApplication()).getApplicationComponent().inject(this);
    }

    /**
     * Failure path of the generator. FenceGenerator has already cleared the running flag before
     * this call, so clearing it again here does no harm.
     */
    @Override
    public void failedToGenerateFencesForNotifications() {
        stopLocationUpdates();
        LocationFencesUtils.setIsRunning(false);
    }

    @Override
    public void fencesForNotificationsGenerated() {
        // The synchronization timestamp is written only on successful registration, before the
        // flag is released.
        LocationFencesUtils.storeSynchronizationTimestamp(preferences);
        stopLocationUpdates();
        LocationFencesUtils.setIsRunning(false);
    }

    @Override
    public boolean onStartJob(JobParameters job) {

        timber.log.Timber.d("starting fence job service");
        // Injection must come first because the preferences read below uses an injected field.
        setUpDependencyInjection();

        boolean fenceBackgroundServiceActivated = preferences.getBoolean(
                "fence-background-service-activated", false);

        // Returns without touching the running flag, so a run already in progress keeps its
        // ownership of it.
        if (LocationFencesUtils.isRunning() || !fenceBackgroundServiceActivated) {

            if (!fenceBackgroundServiceActivated) {
                timber.log.Timber.i("FenceJobService stopped by Firebase Configuration.");
            }

            return false;
        }

        // Set before any work begins. It is cleared by the generator callbacks, by FenceGenerator
        // when the location permission is missing or there are no fences, or when starting fails.
        LocationFencesUtils.setIsRunning(true);

        try {
            // Updates start before the use case executes, so that LocationDefaultSubscriber can
            // feed it positions through setLocation.
            startLocationUpdates();

            RelevantTranslationSubscriber relevantTranslationSubscriber = new RelevantTranslationSubscriber();
            relevantUserTranslationsUseCase.execute(relevantTranslationSubscriber,
                    rx.schedulers.Schedulers.io(),
                    rx.android.schedulers.AndroidSchedulers.mainThread());

        } catch (Exception ex) {
            // An exception from starting updates or executing the use case releases the
            // subscription and the flag; otherwise later jobs would be skipped.
            timber.log.Timber.i(ex);
            stopLocationUpdates();
            LocationFencesUtils.setIsRunning(false);
        }

        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        timber.log.Timber.d("stopping fence job service");
        stopLocationUpdates();
        // Returning true asks the dispatcher to reschedule the job. The running flag is not
        // cleared here.
        return true;
    }

    public void startLocationUpdates() {
        locationRepository.setLocationRequestIntervalMillis(Constants.LOCATION_UPDATES_INTERVAL_IN_MS);
        locationRepository.setLocationRequestFastestIntervalMillis(Constants.LOCATION_UPDATES_FAST_INTERVAL_IN_MS);
        locationRepository.retryLocationUpdatesInitialization();

        // Cancels any earlier subscription before storing the new one, so only one stays active.
        stopLocationUpdates();
        locationSubscription = locationRepository.getLocationUpdates()
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LocationDefaultSubscriber());
    }

    /**
     * Every emission starts its own GenerateFencesTask, so several emissions can start several
     * tasks.
     */
    private class RelevantTranslationSubscriber extends DefaultSubscriber<Location> {

        @Override
        public void onNext(Location relevantUserLocation) {
            super.onNext(relevantUserLocation);

            timber.log.Timber.d("relevant translation detected ... " +
                            "evaluating if it's necessary to execute the fences job %s %s",
                    relevantUserLocation.getLongitude(), relevantUserLocation.getLatitude());

            new GenerateFencesTask(offrieFenceRepository, FenceJobService.this).execute();
        }

    }

    /**
     * Static and holding the service only through a WeakReference, so a pending task does not keep
     * the service alive.
     */
    private static class GenerateFencesTask extends AsyncTask<Void, Void, Boolean> {

        private WeakReference<FenceJobService> topLevelClassReference;
        private OffrieFenceRepository offrieFenceRepository;

        private GenerateFencesTask(OffrieFenceRepository offrieFenceRepository,
                                   FenceJobService parentClass) {
            this.offrieFenceRepository = offrieFenceRepository;
            topLevelClassReference = new WeakReference<>(parentClass);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            FenceJobService fenceJobService = topLevelClassReference.get();
            // The service serves as both Context and Callback. The outcome of registration reaches
            // it through the Callback methods, not through this return value.
            return new FenceGenerator(fenceJobService, fenceJobService, offrieFenceRepository).generate();
        }

    }

    /**
     * Pushes each non-null fix into the use case, which decides when to emit a relevant location.
     */
    private class LocationDefaultSubscriber extends DefaultSubscriber<Location> {

        @Override
        public void onNext(Location location) {
            super.onNext(location);
            if (location != null) {
                timber.log.Timber.d("New location: %s", location.toString());
                relevantUserTranslationsUseCase.setLocation(location);
            }
        }

    }


}
