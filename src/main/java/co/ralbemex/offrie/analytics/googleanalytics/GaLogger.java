package co.ralbemex.offrie.analytics.googleanalytics;

import android.content.Context;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.utils.FirebaseUtils;

import com.google.android.gms.analytics.c_2;
import com.google.android.gms.analytics.e;
import com.google.common.base.f;

import java.util.Map;

import org.apache.commons.collections4.d;

/**
 * Each call copies its arguments into instance fields, and logEvent then reads them. Calls on one
 * instance must therefore not overlap.
 */
public class GaLogger implements AnalyticsLogger {
  private static final String USER_ID_PARAMETER = "&uid";
  private Context context;
  private String category;
  private String label;
  private String action;
  private String parameter;
  private Map<String, String> parameters;

  /**
   * The context must be the OffrieApplication. Both logging paths cast it, and any other Context
   * throws ClassCastException.
   */
  public GaLogger(Context context) {
    this.context = context;
  }

  /**
   * The map is checked before the single parameter. With parameter "x", label "Deals Synced"
   * becomes "Deals Synced (x)". With a map, the result is "label(" followed by each key:value,
   * with no space before the parenthesis.
   */
  private String buildLabel() {
    StringBuilder builder;
    if (d.b(parameters)) {
      builder = new StringBuilder(label + "(");
      for (Map.Entry<String, String> parameter : parameters.entrySet()) {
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
      return label;
    }
    // Both decorated branches leave the parenthesis open, and it is closed here.
    return builder.append(")").toString();
  }

  private void logEvent() {
    f.a(action);
    f.a(category);
    f.a(label);

    e mTracker = ((OffrieApplication) context).getDefaultTracker();
    // The user id is set on every event, so each hit carries whoever is signed in at that moment.
    mTracker.a(USER_ID_PARAMETER, FirebaseUtils.getUid());
    mTracker.a(new c_2.a_2().b(action).a(category).c(buildLabel()).a());
  }

  @Override
  public void logActiveScreen(String activeScreen) {
    e mTracker = ((OffrieApplication) context).getDefaultTracker();
    mTracker.a(activeScreen);
    mTracker.a(new c_2.c_3().a());
  }

  @Override
  public void logAnalyticsEvent(String category, String action, String label) {
    this.category = category;
    this.action = action;
    this.label = label;
    // The other overloads' leftovers are cleared so that buildLabel cannot reuse a previous call's
    // parameter.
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
