// Stand-in for com.google.android.gms.gcm.GcmReceiver (play-services-gcm, not served; the real
// one hands push messages from the Google Play services app to the app's listener service). Plain
// stand-in: the app's subclass handles the message itself and aborts the broadcast, and this app
// has no listener service to hand messages on to.
package com.google.android.gms.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GcmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
