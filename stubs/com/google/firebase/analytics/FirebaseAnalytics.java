// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics): records each
// event with its parameters in the log (tag "FA"), as the SDK's debug logging shows them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeMap;

/** Event logging of Google Analytics for Firebase. */
public final class FirebaseAnalytics {

  private static final String TAG = "FA";
  private static FirebaseAnalytics instance;

  private FirebaseAnalytics() {
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  /** Records the event: "Logging event: name=..., params=Bundle[{...}]". */
  public void logEvent(String name, Bundle params) {
    TreeMap<String, Object> values = new TreeMap<>();
    if (params != null) {
      for (String key : params.keySet()) {
        values.put(key, params.get(key));
      }
    }
    Log.i(TAG, "Logging event: name=" + name + ", params=Bundle[" + values + "]");
  }
}
