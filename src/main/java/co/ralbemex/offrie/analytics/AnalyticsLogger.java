/*
 * Declares an event logger that takes category, action and label strings, with an optional single
 * parameter or string map, plus screen-view logging.
 */
package co.ralbemex.offrie.analytics;

import java.util.Map;

public interface AnalyticsLogger {
  void logAnalyticsEvent(String category, String action, String label);

  void logAnalyticsEvent(String category, String action, String label, String parameter);

  void logAnalyticsEvent(String category, String action, String label, Map<String,
      String> parameters);

  void logActiveScreen(String activeScreen);
}
