// Stand-in for com.crashlytics.android.Crashlytics (Fabric Crashlytics), a plain stand-in: keys,
// log lines and non-fatal exceptions are recorded in the log (tag "CrashlyticsCore").
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

/** Crash reporting kit. */
public class Crashlytics extends Kit {

  private static final String TAG = "CrashlyticsCore";

  public static void setInt(String key, int value) {
    Log.d(TAG, "key " + key + " = " + value);
  }

  public static void setString(String key, String value) {
    Log.d(TAG, "key " + key + " = " + value);
  }

  public static void log(String message) {
    Log.d(TAG, "log: " + message);
  }

  public static void logException(Throwable throwable) {
    Log.d(TAG, "non-fatal exception", throwable);
  }
}
