// Stand-in for com.google.android.gms.gcm.GcmTaskService (play-services-gcm, not served): the
// service a GcmNetworkManager task runs in. Started with the task's tag and extras, it runs
// onRunTask on a worker thread and stops when no task is left running.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {

    public static final String SERVICE_ACTION_EXECUTE_TASK =
            "com.google.android.gms.gcm.ACTION_TASK_READY";

    static final String EXTRA_TAG = "tag";
    static final String EXTRA_EXTRAS = "extras";

    private int runningTasks;

    public GcmTaskService() {
    }

    public abstract int onRunTask(TaskParams params);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent == null || !SERVICE_ACTION_EXECUTE_TASK.equals(intent.getAction())) {
            stopIfIdle(startId);
            return START_NOT_STICKY;
        }
        final TaskParams params = new TaskParams(intent.getStringExtra(EXTRA_TAG),
                intent.<Bundle>getParcelableExtra(EXTRA_EXTRAS));
        synchronized (this) {
            runningTasks++;
        }
        new Thread(() -> {
            try {
                onRunTask(params);
            } finally {
                synchronized (GcmTaskService.this) {
                    runningTasks--;
                }
                stopIfIdle(startId);
            }
        }, "GcmTaskService-" + params.getTag()).start();
        return START_NOT_STICKY;
    }

    private synchronized void stopIfIdle(int startId) {
        if (runningTasks == 0) {
            stopSelf(startId);
        }
    }
}
