// Stand-in for com.firebase.jobdispatcher.GooglePlayDriver (firebase-jobdispatcher, not served;
// the real one hands jobs to the Google Play services app). This one keeps the scheduled jobs by
// tag in the process, and a run triggers one with execute(tag), which starts the job's service
// with ACTION_EXECUTE as the real scheduler does.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

public class GooglePlayDriver implements Driver {

    /**
     * Jobs kept by tag, shared by every driver of the process like the one scheduler on a device.
     */
    private static final Map<String, Job> SCHEDULED_JOBS = new LinkedHashMap<>();

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * A job whose tag is already kept replaces it only when it asks to replace the current one.
     */
    @Override
    public int schedule(Job job) {
        synchronized (SCHEDULED_JOBS) {
            if (job.shouldReplaceCurrent() || !SCHEDULED_JOBS.containsKey(job.getTag())) {
                SCHEDULED_JOBS.put(job.getTag(), job);
            }
        }
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }

    /**
     * The job kept under the tag, or null.
     */
    static Job getScheduledJob(String tag) {
        synchronized (SCHEDULED_JOBS) {
            return SCHEDULED_JOBS.get(tag);
        }
    }

    /**
     * A one-off job is dropped once it has run; a recurring one stays for the next run.
     */
    static void jobRan(Job job) {
        if (!job.isRecurring()) {
            synchronized (SCHEDULED_JOBS) {
                SCHEDULED_JOBS.remove(job.getTag());
            }
        }
    }

    /**
     * Runs the job kept under the tag: starts its service with ACTION_EXECUTE and the tag. Returns
     * the intent sent, or null when no job has this tag.
     */
    public Intent execute(String tag) {
        Job job = getScheduledJob(tag);
        if (job == null) {
            return null;
        }
        Intent intent = new Intent(JobService.ACTION_EXECUTE)
                .setClassName(context, job.getService())
                .putExtra(JobService.EXTRA_TAG, tag);
        context.startService(intent);
        return intent;
    }
}
