// Stand-in for com.firebase.jobdispatcher.JobService (firebase-jobdispatcher, not served): the
// service a job runs in. Started with ACTION_EXECUTE and the job's tag, it looks the job up in the
// driver and runs onStartJob on the main thread; it stops once no started job is still working.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    public static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";

    static final String EXTRA_TAG = "tag";

    private int runningJobs;

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    /**
     * Ends a job that onStartJob left working (returned true).
     */
    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        runningJobs--;
        if (runningJobs <= 0) {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Job job = (intent != null && ACTION_EXECUTE.equals(intent.getAction()))
                ? GooglePlayDriver.getScheduledJob(intent.getStringExtra(EXTRA_TAG))
                : null;
        if (job == null) {
            if (runningJobs <= 0) {
                stopSelf(startId);
            }
            return START_NOT_STICKY;
        }

        GooglePlayDriver.jobRan(job);
        if (onStartJob(job)) {
            runningJobs++;
        } else if (runningJobs <= 0) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }
}
