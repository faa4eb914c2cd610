/*
 * Runs the splash screen. onCreate injects dependencies and sets up the Firebase database, then
 * schedules the fence and snapshot background jobs and starts a Branch deep-link session. It also
 * registers the device, pulses the logo and asks the app configuration store to refresh from
 * Firebase. When the logo animation ends, decideNextActivity refreshes the global token and opens
 * MainActivity for a logged-in user or LoginActivity otherwise, then finishes. A launch whose
 * intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes at once and skips all of this.
 */
package co.ralbemex.offrie.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import timber.log.Timber;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.data.network.rest.device.DeviceInformationRegistering;
import co.ralbemex.offrie.data.repository.datasource.app_configuration.AppConfigurationDataStore;
import co.ralbemex.offrie.schedulers.FenceJobServiceScheduler;
import co.ralbemex.offrie.schedulers.SnapshotJobServiceScheduler;
import co.ralbemex.offrie.ui.BaseActivity;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;
import co.ralbemex.offrie.ui.profile.LoginActivity;
import co.ralbemex.offrie.utils.FirebaseUtils;
import co.ralbemex.offrie.utils.TokenUtils;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;

import io.branch.referral.Branch;

public class SplashActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; animateLogo plays on it, so binding must come first.
     */
    @BindView(R.id.img_logo)
    ImageView imgLogo;

    /**
     * Both fields stay null until setUpInjection runs through the application component.
     */
    AppConfigurationDataStore appConfigurationDataStore;
    DeviceInformationRegistering deviceInformationRegistering;

    private void animateLogo() {
        // Waits 500 ms, pulses for 1000 ms with no repeats, and then the end callback drives
        // navigation, so the splash shows for about 1.5 s.
        YoYo.with(Techniques.Pulse)
                .delay(500)
                .duration(1000)
                .repeat(0)
                .onEnd(animator -> decideNextActivity())
                .playOn(imgLogo);
    }

    private void createBranchDeepLinkingSession() {
        Branch branch = Branch.getInstance();
        // The session gets the launch intent's data and this activity. Errors are only logged, and
        // navigation is triggered by the animation, not by this callback.
        branch.initSession((linkProperties, error) -> {
            if (error != null) {
                Timber.i(new Exception(error.getMessage()), "an error happened with branch.io init");
            } else {
                Timber.i("branch.io: %s", linkProperties.toString());
            }

        }, this.getIntent().getData(), this);
    }

    /**
     * Refreshes the token before choosing the next screen. The splash finishes so Back does not
     * return to it. A splash already left (Back during the animation) or destroyed opens nothing.
     */
    private void decideNextActivity() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        this.updateGlobalToken();
        // Login state is read when the animation ends, not when the splash was created.
        Intent mainIntent = FirebaseUtils.isLoggedUser() ? new Intent(SplashActivity.this, MainActivity.class) :
                new Intent(SplashActivity.this, LoginActivity.class);
        startActivity(mainIntent);
        // Called right after startActivity so the fade applies to this transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    private void initBaseVariables() {
        appConfigurationDataStore.updateAppConfigurationFromFirebase();
    }

    private void registerDevice() {
        deviceInformationRegistering.registerDevice();
    }

    private void scheduleBackgroundJobs() {
        // Built on the application context, so the dispatcher holds no reference to this
        // short-lived activity.
        FirebaseJobDispatcher jobDispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this.getApplicationContext()));
        FenceJobServiceScheduler.scheduleFenceJobService(jobDispatcher);
        SnapshotJobServiceScheduler.scheduleSnapshotJobService(jobDispatcher);
    }

    private void setUpActivity() {
        // Must run first: registerDevice and initBaseVariables both use fields that injection
        // sets.
        this.setUpInjection();
        this.setUpFirebaseDatabase();
        this.scheduleBackgroundJobs();
        this.createBranchDeepLinkingSession();
        this.registerDevice();
        this.animateLogo();
    }

    private void setUpFirebaseDatabase() {
        FirebaseUtils.enablePersistence();
        FirebaseUtils.initializeDatabase();
    }

    private void setUpInjection() {
        OffrieApplication application = (OffrieApplication) this.getApplication();
        application.getApplicationComponent().inject(this);
    }

    private void updateGlobalToken() {
        TokenUtils.updateGlobalToken();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_splash);

        // When this instance was only brought to the front of an existing task, it closes and
        // leaves the screens already open as they were.
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Binding must come before setUpActivity, whose animateLogo uses imgLogo.
        ButterKnife.bind(this);
        setUpActivity();
        // Runs after setUpActivity, so appConfigurationDataStore has already been injected.
        initBaseVariables();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Later getIntent calls see the newest launch data. The Branch session, though, was
        // already started in onCreate with the earlier intent's data.
        this.setIntent(intent);
    }
}
