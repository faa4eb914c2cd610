// Stand-in for com.google.android.gms.analytics.Tracker (play-services-analytics): records each
// hit it sends in the log (tag "GAv4"), with the values set on the tracker merged in.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/** Sends hits to one Analytics property. */
public class Tracker {

  private static final String TAG = "GAv4";

  private final Map<String, String> values = new TreeMap<>();

  Tracker(String trackingId) {
    values.put("&tid", trackingId);
  }

  /** Sets a value that every later hit carries, such as "&uid". */
  public synchronized void set(String key, String value) {
    values.put(key, value);
  }

  public void setScreenName(String screenName) {
    set("&cd", screenName);
  }

  /** Records the hit: the tracker's values, then the hit's own. */
  public synchronized void send(Map<String, String> hit) {
    Map<String, String> sent = new TreeMap<>(values);
    sent.putAll(hit);
    Log.i(TAG, "Hit delivery requested: " + sent);
  }
}
