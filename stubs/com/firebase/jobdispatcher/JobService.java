// Stand-in for com.firebase.jobdispatcher.JobService (firebase-jobdispatcher, not served): the
// service a job runs in. Started with ACTION_EXECUTE and the job's tag, it looks the job up in the
// driver and runs onStartJob on the main thread; it stops when the job says it has no work left.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    public static final String ACTION_EXECUTE = "com.firebase.jobdispatcher.ACTION_EXECUTE";

    static final String EXTRA_TAG = "tag";

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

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
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        GooglePlayDriver.jobRan(job);
        // True means the job goes on working in the background, so the service stays.
        if (!onStartJob(job)) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }
}
