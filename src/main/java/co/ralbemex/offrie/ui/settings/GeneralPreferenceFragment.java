/*
 * Shows three notification switches, a general one plus email and app ones, and two links, and
 * reports switch changes to the hosting activity. On creation each switch is set from the boolean
 * stored in default shared preferences under a user.* key, then all three are disabled until the
 * host calls enableSwitches and updateSwitches with a loaded user. Switch changes pass through
 * preferenceChanged, where the general switch cascades to the other two. Once setUser has supplied
 * a user, the three states are copied into it and passed to the host's settingsUpdated.
 */
package co.ralbemex.offrie.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v14.preference.SwitchPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceManager;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.data.entity.remote.User;

import timber.log.Timber;

public class GeneralPreferenceFragment extends PreferenceFragmentCompat {

  SwitchPreference generalNotificationsPreference;
  SwitchPreference emailNotificationsPreference;
  SwitchPreference appNotificationsPreference;
  private SharedPreferences sharedPreferences;
  private OnFragmentInteractionListener listener;
  private User user;
  /**
   * Returning true lets the preference library keep the new value; one listener instance serves
   * all three switches.
   */
  private final Preference.OnPreferenceChangeListener sBindPreferenceSummaryToValueListener = new Preference.OnPreferenceChangeListener() {
    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
      preferenceChanged(preference, value);
      return true;
    }
  };

  /**
   * Installs the shared listener and runs it once with the stored value for key, false when
   * absent, so the switch starts out matching what was last saved.
   */
  private void bindPreferenceSummaryToValue(Preference preference, String key) {
    preference.setOnPreferenceChangeListener(sBindPreferenceSummaryToValueListener);

    sBindPreferenceSummaryToValueListener.onPreferenceChange(
        preference,
        sharedPreferences.getBoolean(key, false));
  }

  public static GeneralPreferenceFragment newInstance() {
    GeneralPreferenceFragment generalPreferenceFragment = new GeneralPreferenceFragment();

    Bundle args = new Bundle();
    generalPreferenceFragment.setArguments(args);

    return generalPreferenceFragment;
  }

  private void preferenceChanged(Preference preference, Object value) {
    // A non-switch preference or a non-Boolean value is ignored.
    if (preference instanceof SwitchPreference && value instanceof Boolean) {

      boolean checked = (boolean) value;
      SwitchPreference switchPreference = (SwitchPreference) preference;

      switchPreference.setChecked(checked);

      Context context = switchPreference.getContext();
      // Only the general switch cascades: switching it off also unchecks email and app, while
      // toggling email leaves the other two alone.
      if (context.getString(R.string.pref_notifications_key).equals(switchPreference.getKey())) {

        String emailKey = context.getString(R.string.pref_email_notifications_key);
        String appKey = context.getString(R.string.pref_app_notifications_key);

        // The fields are reassigned from the switch's own preference manager, so the user update
        // below reads the same objects that were just changed.
        emailNotificationsPreference = (SwitchPreference)
            switchPreference.getPreferenceManager().findPreference((CharSequence) emailKey);
        emailNotificationsPreference.setChecked(checked);

        appNotificationsPreference = (SwitchPreference)
            switchPreference.getPreferenceManager().findPreference((CharSequence) appKey);
        appNotificationsPreference.setChecked(checked);
      }

      // No report is made until setUser has run; after that, the host receives the current state
      // of all three switches, not just the one that changed.
      if (user != null) {
        user.setGeneralNotifications(generalNotificationsPreference.isChecked());
        user.setAppNotifications(appNotificationsPreference.isChecked());
        user.setEmailNotifications(emailNotificationsPreference.isChecked());
        listener.settingsUpdated(user);
      }
    }
  }

  /**
   * onCreate leaves the switches disabled; SettingsActivity reads the general switch's enabled
   * state to tell whether a load result has arrived.
   */
  void disableSwitches() {
    generalNotificationsPreference.setEnabled(false);
    emailNotificationsPreference.setEnabled(false);
    appNotificationsPreference.setEnabled(false);
  }

  void enableSwitches() {
    generalNotificationsPreference.setEnabled(true);
    emailNotificationsPreference.setEnabled(true);
    appNotificationsPreference.setEnabled(true);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity must implement the listener interface; any other host fails at attach.
    if (context instanceof OnFragmentInteractionListener) {
      listener = (OnFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The same default preferences that SettingsActivity writes under the user.* keys.
    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

    setHasOptionsMenu(true);
    // These lookups rely on super.onCreate having already run onCreatePreferences, which inflates
    // pref_general.
    generalNotificationsPreference = (SwitchPreference) findPreference(
        getString(R.string.pref_notifications_key));

    emailNotificationsPreference = (SwitchPreference) findPreference(
        getString(R.string.pref_email_notifications_key));

    appNotificationsPreference = (SwitchPreference) findPreference(
        getString(R.string.pref_app_notifications_key));

    // These literal keys must match the ones written by SettingsActivity's storePreferences.
    bindPreferenceSummaryToValue(generalNotificationsPreference, "user.generalNotifications");
    bindPreferenceSummaryToValue(emailNotificationsPreference, "user.emailNotifications");
    bindPreferenceSummaryToValue(appNotificationsPreference, "user.appNotifications");
    disableSwitches();
  }

  @Override
  public void onCreatePreferences(Bundle bundle, String s) {
    addPreferencesFromResource(R.xml.pref_general);
  }

  @Override
  public void onDestroy() {
    user = null;
    super.onDestroy();
  }

  @Override
  public boolean onPreferenceTreeClick(android.support.v7.preference.Preference preference) {
    Intent intent;
    // A click on either link key opens the matching URL with an ACTION_VIEW intent; every click,
    // these included, still reaches the superclass.
    if ( preference.getKey().equals(getContext().getString(R.string.pref_terms_and_conditions_key))) {
      Timber.d("Opening the terms and conditions");

      intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri
          .parse(getContext().getString(R.string.url_terms_and_conditions)));
      startActivity(intent);

    } else if ( preference.getKey().equals(getContext().getString(R.string.pref_privacy_policy_key))) {
      Timber.d("Opening the privacy policy");

      intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri
          .parse(getContext().getString(R.string.url_privacy_policy)));

      startActivity(intent);
    }
    return super.onPreferenceTreeClick(preference);
  }

  @Override
  public void setDivider(Drawable divider) {
    // The divider passed in is ignored and a transparent one is always used, which hides the lines
    // between preferences.
    super.setDivider(new ColorDrawable(Color.TRANSPARENT));
  }

  public void setUser(User user) {
    this.user = user;
  }

  /**
   * General is applied first and cascades to app and email, then app and email are set to their
   * own values, so the final state follows the user. Example: general false and app true leaves
   * app false after the first call and true after the second.
   */
  void updateSwitches(Context context, User user) {

    generalNotificationsPreference = (SwitchPreference) findPreference(
        context.getString(R.string.pref_notifications_key));

    emailNotificationsPreference = (SwitchPreference) findPreference(
        context.getString(R.string.pref_email_notifications_key));

    appNotificationsPreference = (SwitchPreference) findPreference(
        context.getString(R.string.pref_app_notifications_key));

    preferenceChanged(generalNotificationsPreference, user.getGeneralNotifications());
    preferenceChanged(appNotificationsPreference, user.getAppNotifications());
    preferenceChanged(emailNotificationsPreference, user.getEmailNotifications());
  }

  interface OnFragmentInteractionListener {
    void settingsUpdated(User user);
  }
}
