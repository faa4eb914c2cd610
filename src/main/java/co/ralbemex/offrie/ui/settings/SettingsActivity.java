/*
 * Hosts the notification settings screen: it loads the signed-in user from the repository, fills
 * the preference fragment's switches from it, and saves the switch states back to the repository
 * when the screen stops. The load runs on the io scheduler and reports to UserSubscriber on the
 * main thread. A result enables the switches, and a non-null user also shows the content; an error
 * shows the no-connection message instead. The fragment reports switch changes through
 * settingsUpdated, and onStop uploads only if the switches were enabled, meaning a load result
 * arrived.
 */
package co.ralbemex.offrie.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v14.preference.SwitchPreference;
import android.support.v7.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.data.entity.remote.User;
import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.repository.UserRepository;
import co.ralbemex.offrie.ui.BaseActivity;
import co.ralbemex.offrie.ui.internetstate.InternetStatusMessages;
import co.ralbemex.offrie.utils.FirebaseUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class SettingsActivity extends BaseActivity
    implements GeneralPreferenceFragment.OnFragmentInteractionListener {
  /**
   * Static, so one reference is shared by all instances; each onCreate reassigns it before
   * UserSubscriber writes through it.
   */
  private static SharedPreferences sharedPreferences;
  @Inject UserRepository userRepository;
  @Inject AnalyticsLogger analyticsLogger;
  private User user;
  private UserSubscriber userSubscriber;
  private GeneralPreferenceFragment preferenceFragment;
  @BindView(R.id.no_connection_message)
  View noInternetMessage;
  @BindView(R.id.main_content)
  View mainContent;

  @BindView(R.id.progress_bar)
  LinearLayout progressBar;

  @BindView(R.id.progress_bar_text)
  TextView progressBarText;

  @BindView(R.id.internet_status_message)
  InternetStatusMessages internetConnectivityTopMessages;

  @OnClick(R.id.but_back) protected void goBack() {
    onBackPressed();
  }

  /**
   * The fragment disables its switches at creation and onNext enables them, so an enabled general
   * switch means a load result arrived.
   */
  private boolean dataLoaded() {
    return preferenceFragment.findPreference(getString(R.string.pref_notifications_key)).isEnabled();
  }

  /**
   * Copies the current switch states into user so the upload matches what the screen shows, even
   * if a change was never reported.
   */
  private void exportLocalPreferences() {
    if (user != null) {

      SwitchPreference generalPreference =
          (SwitchPreference) preferenceFragment
              .findPreference(getString(R.string.pref_notifications_key));

      SwitchPreference emailPreference =
          (SwitchPreference) preferenceFragment
              .findPreference(getString(R.string.pref_email_notifications_key));

      SwitchPreference appPreference =
          (SwitchPreference) preferenceFragment
              .findPreference(getString(R.string.pref_app_notifications_key));

      user.setGeneralNotifications(generalPreference.isChecked());
      user.setAppNotifications(appPreference.isChecked());
      user.setEmailNotifications(emailPreference.isChecked());
    }
  }

  private void hideLoadingIndicator() {
    progressBar.setVisibility(View.GONE);
  }

  private void loadUser() {
    // Repository work runs on the io scheduler and results come back on the main thread, where
    // UserSubscriber touches views.
    userRepository.getUserAsObservable(FirebaseUtils.getUid())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(userSubscriber);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    // Views must be bound before showLoadingIndicator, which uses progressBar.
    ButterKnife.bind(this);
    setUpInjection();
    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    showLoadingIndicator();

    // A new fragment receives the activity's intent extras as its arguments.
    if (savedInstanceState == null) {
      preferenceFragment = GeneralPreferenceFragment.newInstance();
      preferenceFragment.setArguments(getIntent().getExtras());
      getSupportFragmentManager().beginTransaction().replace(R.id.content, preferenceFragment).commitAllowingStateLoss();
    } else {
      // Recreated (rotation, restore): the fragment manager has put the fragment back already.
      preferenceFragment = (GeneralPreferenceFragment) getSupportFragmentManager().findFragmentById(R.id.content);
    }
    userSubscriber = new UserSubscriber();
    loadUser();
  }

  @Override protected void onDestroy() {
    // Unsubscribing stops a pending load from calling back into the views of a destroyed activity.
    userSubscriber.unsubscribe();
    hideLoadingIndicator();
    super.onDestroy();
  }

  @Override protected void onStart() {
    super.onStart();
    analyticsLogger.logActiveScreen("Screen Settings");
    internetConnectivityTopMessages.startListeningForUpdates();
  }

  @Override public void onStop() {

    internetConnectivityTopMessages.stopListeningForUpdates();

    // Skips the upload when no load result has arrived, so switches still at their stored defaults
    // are not sent.
    if (dataLoaded()) {
      exportLocalPreferences();
      updateUserPreferences();
    }
    super.onStop();
  }

  @Override public void settingsUpdated(User user) {
    this.user = user;
  }

  private void setUpInjection() {
    OffrieApplication offrieApplication =
        (OffrieApplication) getApplicationContext();
    offrieApplication.getApplicationComponent().inject(this);
  }

  private void showLoadingIndicator() {
    progressBar.setVisibility(View.VISIBLE);
  }

  /**
   * Success is ignored and an error is only logged; nothing is retried.
   */
  private void updateUserPreferences() {
    if (user != null) {
      userRepository.updateUser(user).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new DefaultSubscriber<Void>() {
            @Override public void onError(Throwable e) {
              super.onError(e);
              Timber.v(e);
            }
          });
    }
  }

  private class UserSubscriber extends DefaultSubscriber<User> {

    /**
     * Error path: hides the settings and shows the no-connection view instead.
     */
    private void onUserError() {
      noInternetMessage.setVisibility(View.VISIBLE);
      mainContent.setVisibility(View.GONE);
      hideLoadingIndicator();
    }

    /**
     * Writes the loaded values under the keys GeneralPreferenceFragment reads at creation, so the
     * next opening starts from them; apply saves in the background. Reads the activity's user
     * field, which onNext sets just before.
     */
    private void storePreferences() {
      SharedPreferences.Editor editor = sharedPreferences.edit();

      editor.putBoolean("user.generalNotifications",
          user.getGeneralNotifications());
      editor.putBoolean("user.appNotifications",
          user.getAppNotifications());
      editor.putBoolean("user.emailNotifications",
          user.getEmailNotifications());
      editor.apply();
    }

    @Override public void onError(Throwable e) {
      super.onError(e);
      Timber.e(e.toString());
      onUserError();
    }

    @Override public void onNext(User user) {
      super.onNext(user);
      // The switches are enabled even for a null user, which makes dataLoaded true; with no user
      // set, onStop still uploads nothing.
      hideLoadingIndicator();
      preferenceFragment.enableSwitches();
      onCompleted();
      if (user == null) {
        return;
      }
      noInternetMessage.setVisibility(View.GONE);
      mainContent.setVisibility(View.VISIBLE);
      // Order matters: user is set before storePreferences reads it, and updateSwitches runs
      // before setUser, so on the first load filling the switches does not report back through
      // settingsUpdated.
      SettingsActivity.this.user = user;
      preferenceFragment.updateSwitches(SettingsActivity.this, user);
      preferenceFragment.setUser(user);
      storePreferences();
    }
  }
}
