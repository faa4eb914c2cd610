// Stand-in for com.google.firebase.FirebaseApp (firebase-common): the default app that the
// Firebase stand-ins (Auth, Instance ID) take their application context from.
package com.google.firebase;

import android.content.Context;

/** The process's default Firebase app, made once by initializeApp. */
public class FirebaseApp {

  private static FirebaseApp defaultApp;

  private final Context applicationContext;
  private final FirebaseOptions options;

  private FirebaseApp(Context applicationContext, FirebaseOptions options) {
    this.applicationContext = applicationContext;
    this.options = options;
  }

  /** The default app; throws IllegalStateException until initializeApp has made it. */
  public static synchronized FirebaseApp getInstance() {
    if (defaultApp == null) {
      throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
    }
    return defaultApp;
  }

  /** Makes the default app; throws IllegalStateException when it exists already. */
  public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options) {
    if (defaultApp != null) {
      throw new IllegalStateException("FirebaseApp name [DEFAULT] already exists!");
    }
    if (options == null) {
      throw new NullPointerException("FirebaseOptions must not be null");
    }
    defaultApp = new FirebaseApp(context.getApplicationContext(), options);
    return defaultApp;
  }

  public Context getApplicationContext() {
    return applicationContext;
  }

  public FirebaseOptions getOptions() {
    return options;
  }
}
