/*
 * Sets up process-wide services when the app process starts, and holds lazily built shared objects
 * for other components to fetch. onCreate builds the Dagger component, injects this object's two
 * package-private fields, then sets up logging and crash reporting, an ANR watchdog, leak
 * detection, the default Realm with its migration, Firebase and Branch deep linking, and finally
 * registers the device. The injected fields can be used only after setUpInjection, so device
 * registration and the analytics tracker depend on that order. The tracker and the job manager are
 * built on first request while holding this object's lock, so callers racing on that first request
 * share one instance.
 */
package co.ralbemex.offrie;

import android.support.multidex.MultiDexApplication;

import co.ralbemex.offrie.data.batch.jobqueue.JobManagerBuilder;
import co.ralbemex.offrie.data.network.rest.device.DeviceInformationRegistering;
import co.ralbemex.offrie.data.properties.PropertiesManager;
import co.ralbemex.offrie.di.components.ApplicationComponent;
import co.ralbemex.offrie.di.components.DaggerApplicationComponent;
import co.ralbemex.offrie.di.modules.ApplicationModule;
import co.ralbemex.offrie.logger.CrashReportingTree;
import co.ralbemex.offrie.utils.Constants;
import co.ralbemex.offrie.utils.FirebaseUtils;

import com.birbit.android.jobqueue.JobManager;
import com.github.anrwatchdog.ANRError;
import com.github.anrwatchdog.ANRWatchDog;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import com.crashlytics.android.Crashlytics;
import com.squareup.leakcanary.LeakCanary;

import timber.log.Timber;

public class OffrieApplication extends MultiDexApplication {

    /**
     * Compared against BuildConfig.FLAVOR to choose between QA and production crash reporting and
     * logging.
     */
    private static final String PRODUCTION_FLAVOR = "production";
    private static final String CRASHLYTICS_QA_APPLICATION_ID
            = "co.ralbemex.offrie.qa";

    private ApplicationComponent applicationComponent;
    private Tracker analyticsTracker;
    private JobManager jobManager;

    /**
     * Package-private rather than private so the generated injector in this package can assign it;
     * it stays null until setUpInjection runs.
     */
    PropertiesManager propertiesManager;

    DeviceInformationRegistering deviceInformationRegistering;

    /**
     * Builds the component around a module that holds this application. It must run before
     * setUpInjection, which reads the component through getApplicationComponent.
     */
    private void initializeInjector() {
        applicationComponent = DaggerApplicationComponent
                .builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    private void registerDevice() {
        deviceInformationRegistering.registerDevice();
    }

    /**
     * Starts a background watchdog that logs each app-not-responding error to Timber at info
     * level, so it reaches the trees planted earlier in onCreate.
     */
    private void setUpAnrWatchDog() {
        ANRWatchDog.ANRListener listener = new ANRWatchDog.ANRListener() {
            @Override
            public void onAppNotResponding(ANRError error) {
                Timber.i(error);
            }
        };

        new ANRWatchDog()
                .setANRListener(listener)
                .start();
    }

    private void setUpBranchDeepLinking() {
        Branch.getAutoInstance(this);
    }

    private void setUpFirebaseApplication() {
        FirebaseUtils.initializeApp(this);
    }

    private void setUpInjection() {
        getApplicationComponent().inject(this);
    }

    private void setUpLeakCanary() {
        // Skip installation when running in the analyzer process
        if (!LeakCanary.isInAnalyzerProcess(this)) {
            LeakCanary.install(this);
        }
    }

    /**
     * Realm.init must run before the configuration is built. The schema version set here is what
     * makes Realm run CustomRealmMigration on databases stored with a lower version.
     */
    private void setUpRealm() {
        Realm.init(this);

        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name(Constants.REALM_CONFIGURATION_NAME_OFFRIE)
                .schemaVersion(Constants.REALM_SCHEMA_VERSION)
                .migration(new CustomRealmMigration())
                .build());
    }

    private void setUpStetho() {
    }

    private void setUpTimber() {
        Timber.Tree tree;

        // Non-production builds report crashes under the QA application identifier and plant two
        // trees, the crash-reporting tree and a debug tree. Production plants only the
        // crash-reporting tree.
        if (!PRODUCTION_FLAVOR.equals(BuildConfig.FLAVOR)) {
            Fabric crashlyticsKit = new Fabric.Builder(this)
                    .kits(new Crashlytics())
                    .appIdentifier(CRASHLYTICS_QA_APPLICATION_ID)
                    .build();

            Fabric.with(crashlyticsKit);

            Timber.plant(new CrashReportingTree());

            tree = new Timber.DebugTree();
        } else {
            Fabric.with(this, new Crashlytics());

            tree = new CrashReportingTree();
        }

        Timber.plant(tree);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * Built on the first call and reused after that. It reads the analytics id through
     * propertiesManager, so it must not be called before injection in onCreate.
     */
    public synchronized Tracker getDefaultTracker() {
        if (analyticsTracker == null) {
            analyticsTracker = GoogleAnalytics.getInstance(this)
                    .newTracker(propertiesManager.readProperty("GOOGLE_ANALYTICS_PROJECT_ID"));
        }

        return analyticsTracker;
    }

    /**
     * Uses the same lazy, synchronized pattern; the manager built on the first call is returned
     * for the rest of the process.
     */
    public synchronized JobManager getJobManager() {
        if (jobManager == null) {
            jobManager = JobManagerBuilder.buildJobManager(this);
        }

        return jobManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The component must exist before injection, and injection must finish before
        // registerDevice uses deviceInformationRegistering.
        initializeInjector();
        setUpInjection();
        setUpStetho();
        setUpTimber();
        setUpAnrWatchDog();
        setUpLeakCanary();
        setUpRealm();
        setUpFirebaseApplication();
        setUpBranchDeepLinking();
        registerDevice();
    }
}
