/*
 * Sends analytics events and screen views to a Google Analytics Tracker taken from the
 * application. Each logAnalyticsEvent overload stores the category, action, label and its extras
 * in fields, then calls logEvent. logEvent checks those fields, stamps the Firebase user id on the
 * tracker and sends a hit whose label comes from buildLabel.
 */
package co.ralbemex.offrie.analytics.googleanalytics;

import android.content.Context;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.utils.FirebaseUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.common.base.Preconditions;

import java.util.Map;

import org.apache.commons.collections4.MapUtils;

public class GaLogger implements AnalyticsLogger {
  private static final String USER_ID_PARAMETER = "&uid";
  private Context context;
  private String category;
  private String label;
  private String action;
  private String parameter;
  /**
   * This per-event state is shared by the overloads, logEvent and buildLabel. Every overload
   * resets both parameter fields, so extras from a previous event never reach the next label.
   */
  private Map<String, String> parameters;

  public GaLogger(Context context) {
    this.context = context;
  }

  /**
   * The map is checked before the single parameter. With parameter "x", label "Deals Synced"
   * becomes "Deals Synced (x)". With a map, the result is "label(" followed by the key:value
   * pairs separated by ", ", with no space before the parenthesis.
   */
  private String buildLabel() {
    StringBuilder builder;
    if (MapUtils.isNotEmpty(parameters)) {
      builder = new StringBuilder(label + "(");
      for (Map.Entry<String, String> parameter : parameters.entrySet()) {
        // The builder starts as the label plus ( and so has length label.length() + 1 until the
        // first pair is added; anything longer means a separator is needed. For label L and pairs
        // a=1, b=2 the result is L(a:1, b:2).
        if (builder.length() > label.length() + 1) {
          builder.append(", ");
        }
        builder.append(parameter.getKey());
        builder.append(":");
        builder.append(parameter.getValue());
      }
    } else if (parameter != null) {
      builder = new StringBuilder();
      builder.append(label)
          .append(" (")
          .append(parameter);
    } else {
      // This branch runs when the map is null or empty and the single parameter is null, and the
      // label is sent unchanged. An empty map from the map overload lands here too, because that
      // overload also clears parameter.
      return label;
    }
    return builder.append(")").toString();
  }

  private void logEvent() {
    Preconditions.checkNotNull(action);
    Preconditions.checkNotNull(category);
    Preconditions.checkNotNull(label);

    // context must be the OffrieApplication instance, otherwise this cast throws
    // ClassCastException.
    Tracker mTracker = ((OffrieApplication) context).getDefaultTracker();
    mTracker.set(USER_ID_PARAMETER, FirebaseUtils.getUid());
    mTracker.send(new HitBuilders.EventBuilder().setAction(action).setCategory(category).setLabel(buildLabel()).build());
  }

  @Override
  public void logActiveScreen(String activeScreen) {
    Tracker mTracker = ((OffrieApplication) context).getDefaultTracker();
    mTracker.setScreenName(activeScreen);
    mTracker.send(new HitBuilders.ScreenViewBuilder().build());
  }

  @Override
  public void logAnalyticsEvent(String category, String action, String label) {
    this.category = category;
    this.action = action;
    this.label = label;
    this.parameter = null;
    this.parameters = null;
    logEvent();
  }

  @Override
  public void logAnalyticsEvent(String category, String action, String label, String parameter) {
    this.category = category;
    this.action = action;
    this.label = label;
    this.parameter = parameter;
    this.parameters = null;
    logEvent();
  }

  @Override
  public void logAnalyticsEvent(String category, String action, String label, Map<String,
      String> parameters) {
    this.category = category;
    this.action = action;
    this.label = label;
    this.parameter = null;
    this.parameters = parameters;
    logEvent();
  }
}
