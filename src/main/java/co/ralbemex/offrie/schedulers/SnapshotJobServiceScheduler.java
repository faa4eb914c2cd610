/*
 * Schedules a recurring run of SnapshotJobService through FirebaseJobDispatcher, built the same
 * way as the fence job. Its tag "AWARENESS_SNAPSHOT_JOB_TAG" differs from the fence tag, so
 * replace-current affects only a previously scheduled snapshot job.
 */
package co.ralbemex.offrie.schedulers;

import timber.log.Timber;

import co.ralbemex.offrie.awareness.snapshot.services.SnapshotJobService;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;

public class SnapshotJobServiceScheduler {

    /**
     * Execution window bounds in seconds: each run is requested between 10 and 60 seconds after
     * scheduling.
     */
    private static final int JOB_WINDOW_START_IN_SECONDS = 10;
    private static final int JOB_WINDOW_END_IN_SECONDS = 60;


    /**
     * Returns a new builder on each call, so settings added for one job never leak into another.
     */
    private static Job.Builder getBaseJobBuilder(FirebaseJobDispatcher firebaseJobDispatcher) {

        return firebaseJobDispatcher.newJobBuilder()
                .setRecurring(true)
                .setReplaceCurrent(true)
                .setRetryStrategy(RetryStrategy.DEFAULT_LINEAR)
                .setLifetime(2)
                .setConstraints(new int[]{2});
    }

    public static void scheduleSnapshotJobService(FirebaseJobDispatcher firebaseJobDispatcher) {

        Timber.d("starting SnapshotJobServiceScheduler...");

        // mustSchedule throws if scheduling fails, so the log line below runs only after the job
        // has been accepted.
        firebaseJobDispatcher.mustSchedule(getBaseJobBuilder(firebaseJobDispatcher)
                .setService(SnapshotJobService.class)
                .setTag("AWARENESS_SNAPSHOT_JOB_TAG")
                //run between JOB_WINDOW_START and JOB_WINDOW_END seconds from now;
                .setTrigger(Trigger.executionWindow(JOB_WINDOW_START_IN_SECONDS, JOB_WINDOW_END_IN_SECONDS))
                .build());

        Timber.d("SnapshotJobServiceScheduler scheduled!");
    }
}
