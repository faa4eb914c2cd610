package co.ralbemex.offrie.services.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import c.a.a_2;

import co.ralbemex.offrie.OffrieApplication;

import com.google.android.gms.gcm.b_2;

import java.util.Set;

/**
 * Turns a remote notification broadcast into a RemoteNotification and hands it to the launcher.
 * Malformed payloads are dropped.
 */
public class NotificationReceiver extends b_2 {

    RemoteNotificationLauncher remoteNotificationLauncher;

    RemoteNotificationBuilder remoteNotificationBuilder;

    /**
     * Skips null values, whose toString and getClass would throw. An intent with no extras prints
     * nothing.
     */
    private void printIntentExtras(Intent intent) {
        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            Set<String> bundleKeys = bundle.keySet();

            for (String bundleKey : bundleKeys) {
                Object bundledKeyValue = bundle.get(bundleKey);
                if (bundledKeyValue == null) continue;

                a_2.a("%s %s (%s)", bundleKey, bundledKeyValue.toString(), bundledKeyValue.getClass().getName());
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

        a_2.a("Remote notification broadcast received");

        // Must run before either injected field is used; until then both are null.
        setupInjection(context);

        printIntentExtras(intent);

        RemoteNotification remoteNotification;

        // A missing or non-numeric id throws NumberFormatException, and an unknown type name makes
        // valueOf throw. Both are IllegalArgumentException, so both land in this catch.
        try {
            remoteNotification = remoteNotificationBuilder.buildNotification(context, intent);
            remoteNotificationLauncher.launch(context, remoteNotification);
        } catch (IllegalArgumentException exc) {
            a_2.a(exc);
        }
    }
}
