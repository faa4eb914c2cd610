// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid): gives the app
// instance a token, made once per process. When the token is first made, the app's
// FirebaseInstanceIdService is sent the token-refresh event, as Firebase does.
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

/** The identity of this app instance for messaging. */
public class FirebaseInstanceId {

  private static FirebaseInstanceId instance;

  private String token;

  private FirebaseInstanceId() {
  }

  public static synchronized FirebaseInstanceId getInstance() {
    if (instance == null) {
      instance = new FirebaseInstanceId();
    }
    return instance;
  }

  /** The instance's token; made on the first call, which also starts the refresh event. */
  public String getToken() {
    boolean made = false;
    synchronized (this) {
      if (token == null) {
        token = "iid-" + UUID.randomUUID().toString().replace("-", "");
        made = true;
      }
    }
    if (made) {
      Context context = FirebaseApp.getInstance().getApplicationContext();
      context.startService(new Intent(FirebaseInstanceIdService.ACTION_TOKEN_REFRESH)
          .setPackage(context.getPackageName()));
    }
    return token;
  }
}
