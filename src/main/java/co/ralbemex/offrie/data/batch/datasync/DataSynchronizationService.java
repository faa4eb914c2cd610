/*
 * Announces the end of a user data sync by sending a broadcast as soon as the service is created.
 * It then stops itself when the reported status is OK. Receivers match on the action string from
 * resources and read the status from the BROADCAST_SYNC_ID extra.
 */
package co.ralbemex.offrie.data.batch.datasync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import timber.log.Timber;

import co.ralbemex.offrie.R;

/**
 * Service that broadcasts the status of the user data synchronization.
 * This is not part of the job queue mechanism.
 */
public class DataSynchronizationService extends Service {

    public static final String OK = "OK";
    public static final String FAILED = "FAILED";

    public DataSynchronizationService() {
    }

    /**
     * Any status other than OK, such as FAILED, leaves the service running after the broadcast.
     */
    private synchronized void reportSynchronizationStatus(String message) {
        sendBroadcast(new Intent(getString(R.string.data_sync_finished_broadcast_id))
                .putExtra("BROADCAST_SYNC_ID", message));

        if (message.equals(OK)) {
            stopSelf();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means clients cannot bind, so the service only runs when it is started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Timber.w("Launching the data synchronization service.");
        Timber.v("Service is going to start");

        reportSynchronizationStatus(OK);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        Timber.v("Service destroyed");

        super.onDestroy();
    }
}
