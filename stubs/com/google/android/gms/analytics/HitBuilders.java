// Stand-in for com.google.android.gms.analytics.HitBuilders (play-services-analytics): builds the
// parameter maps of event and screen-view hits.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Builders of hits for Tracker.send. */
public class HitBuilders {

  /** An event hit: category, action and label. */
  public static class EventBuilder {

    private final Map<String, String> hit = new HashMap<>();

    public EventBuilder() {
      hit.put("&t", "event");
    }

    public EventBuilder setCategory(String category) {
      hit.put("&ec", category);
      return this;
    }

    public EventBuilder setAction(String action) {
      hit.put("&ea", action);
      return this;
    }

    public EventBuilder setLabel(String label) {
      hit.put("&el", label);
      return this;
    }

    public Map<String, String> build() {
      return new HashMap<>(hit);
    }
  }

  /** A screen-view hit of the tracker's current screen. */
  public static class ScreenViewBuilder {

    public Map<String, String> build() {
      Map<String, String> hit = new HashMap<>();
      hit.put("&t", "screenview");
      return hit;
    }
  }
}
