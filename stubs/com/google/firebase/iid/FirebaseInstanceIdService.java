// Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (firebase-iid): the service an
// app extends to hear that its instance token was made or changed.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Calls onTokenRefresh for each token-refresh event it is started with. */
public class FirebaseInstanceIdService extends Service {

  /** The action the token-refresh event is started with; the manifest filters on it. */
  static final String ACTION_TOKEN_REFRESH = "com.google.firebase.INSTANCE_ID_EVENT";

  /** Called when the instance token was made or changed; read it with getToken(). */
  public void onTokenRefresh() {
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && ACTION_TOKEN_REFRESH.equals(intent.getAction())) {
      onTokenRefresh();
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
