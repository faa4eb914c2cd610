// Stand-in for com.google.android.gms.analytics.GoogleAnalytics (play-services-analytics): makes
// the trackers that record hits.
package com.google.android.gms.analytics;

import android.content.Context;

/** Google Analytics of the app. */
public class GoogleAnalytics {

  private static GoogleAnalytics instance;

  private GoogleAnalytics() {
  }

  public static synchronized GoogleAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new GoogleAnalytics();
    }
    return instance;
  }

  /** A tracker sending to the property with this tracking id. */
  public Tracker newTracker(String trackingId) {
    return new Tracker(trackingId);
  }
}
