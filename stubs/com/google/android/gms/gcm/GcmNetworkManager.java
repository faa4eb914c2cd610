// Stand-in for com.google.android.gms.gcm.GcmNetworkManager (play-services-gcm, not served; the
// real one schedules through the Google Play services app). This one keeps the scheduled tasks in
// the process; a run executes one with execute(tag), which starts its GcmTaskService with the
// task's tag and extras.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class GcmNetworkManager {

    private static GcmNetworkManager instance;

    private final Context context;
    private final Map<String, Task> tasks = new LinkedHashMap<>();

    private GcmNetworkManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new GcmNetworkManager(context);
        }
        return instance;
    }

    /**
     * A task with the tag of a kept one replaces it.
     */
    public synchronized void schedule(Task task) {
        tasks.put(task.getTag(), task);
    }

    public synchronized void cancelAllTasks(Class<? extends GcmTaskService> service) {
        Iterator<Task> iterator = tasks.values().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getServiceName().equals(service.getName())) {
                iterator.remove();
            }
        }
    }

    /**
     * Runs the task kept under the tag once: drops it and starts its service. Returns the intent
     * sent, or null when no task has this tag.
     */
    public synchronized Intent execute(String tag) {
        Task task = tasks.remove(tag);
        if (task == null) {
            return null;
        }
        Intent intent = new Intent(GcmTaskService.SERVICE_ACTION_EXECUTE_TASK)
                .setClassName(context, task.getServiceName())
                .putExtra(GcmTaskService.EXTRA_TAG, tag)
                .putExtra(GcmTaskService.EXTRA_EXTRAS, task.getExtras());
        context.startService(intent);
        return intent;
    }
}
