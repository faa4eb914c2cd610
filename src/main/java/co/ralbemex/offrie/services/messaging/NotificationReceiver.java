/*
 * Handles an incoming GCM push broadcast. It stops the broadcast from propagating and fills its
 * two collaborators through the application's dependency component. It then logs the extras, hands
 * the intent to RemoteNotificationBuilder and passes the result to RemoteNotificationLauncher. A
 * malformed payload surfaces as an IllegalArgumentException and is only logged.
 */
package co.ralbemex.offrie.services.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import timber.log.Timber;

import co.ralbemex.offrie.OffrieApplication;

import com.google.android.gms.gcm.GcmReceiver;

import java.util.Set;

public class NotificationReceiver extends GcmReceiver {

    RemoteNotificationLauncher remoteNotificationLauncher;

    RemoteNotificationBuilder remoteNotificationBuilder;

    /**
     * Logs each extra's key with its value and runtime class. Keys whose value is null are
     * skipped, and an intent without extras logs nothing.
     */
    private void printIntentExtras(Intent intent) {
        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            Set<String> bundleKeys = bundle.keySet();

            for (String bundleKey : bundleKeys) {
                Object bundledKeyValue = bundle.get(bundleKey);
                if (bundledKeyValue == null) continue;

                Timber.v("%s %s (%s)", bundleKey, bundledKeyValue.toString(), bundledKeyValue.getClass().getName());
            }
        }
    }

    private void setupInjection(Context context) {
        OffrieApplication application = (OffrieApplication) context.getApplicationContext();
        application.getApplicationComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Keeps the broadcast from reaching the default GCM handling
        abortBroadcast();

        Timber.v("Remote notification broadcast received");

        // Must run before the builder and launcher fields are read below, since those fields are
        // only filled here.
        setupInjection(context);

        printIntentExtras(intent);

        RemoteNotification remoteNotification;

        try {
            remoteNotification = remoteNotificationBuilder.buildNotification(context, intent);
            remoteNotificationLauncher.launch(context, remoteNotification);
        } catch (IllegalArgumentException exc) {
            Timber.v(exc);
        }
    }
}
