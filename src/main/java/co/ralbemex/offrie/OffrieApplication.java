package co.ralbemex.offrie;

import android.content.Context;
import android.support.multidex.b_2;

import co.ralbemex.offrie.data.batch.jobqueue.JobManagerBuilder;
import co.ralbemex.offrie.data.network.rest.device.DeviceInformationRegistering;
import co.ralbemex.offrie.data.properties.PropertiesManager;
import co.ralbemex.offrie.di.components.ApplicationComponent;
import co.ralbemex.offrie.di.components.DaggerApplicationComponent;
import co.ralbemex.offrie.di.modules.ApplicationModule;
import co.ralbemex.offrie.logger.CrashReportingTree;
import co.ralbemex.offrie.utils.FirebaseUtils;

import com.birbit.android.jobqueue.j;
import com.github.anrwatchdog.ANRError;
import com.github.anrwatchdog.a_2;
import com.google.android.gms.analytics.e;

import io.branch.referral.Branch;
import io.fabric.sdk.android.c_2;
import io.realm.t;
import io.realm.v;

/**
 * Application entry point. onCreate wires injection, logging, storage and the third-party SDKs in
 * a fixed order.
 */
public class OffrieApplication extends b_2 {

    private static final String PRODUCTION_FLAVOR = "production";
    private static final String CRASHLYTICS_QA_APPLICATION_ID
            = "co.ralbemex.offrie.qa";

    private ApplicationComponent applicationComponent;
    private e analyticsTracker;
    private j jobManager;

    PropertiesManager propertiesManager;

    DeviceInformationRegistering deviceInformationRegistering;

    private void initializeInjector() {
        applicationComponent = DaggerApplicationComponent
                .builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    private void registerDevice() {
        deviceInformationRegistering.registerDevice();
    }

    private void setUpAnrWatchDog() {
        a_2.a_3 listener = new a_2.a_3() {
            @Override
            public void onAppNotResponding(ANRError error) {
                c.a.a_2.c(error);
            }
        };

        new a_2()
                .a(listener)
                .start();
    }

    private void setUpBranchDeepLinking() {
        Branch.a(this);
    }

    private void setUpFirebaseApplication() {
        FirebaseUtils.initializeApp(this);
    }

    private void setUpInjection() {
        getApplicationComponent().inject(this);
    }

    private void setUpLeakCanary() {
        // Skip installation when running in the analyzer process
        if (!com.squareup.a.a_2.a((Context) this)) {
            com.squareup.a.a_2.a(this);
        }
    }

    /**
     * Names the file offrie.realm and installs CustomRealmMigration. Any change to the stored
     * classes needs a matching step there.
     */
    private void setUpRealm() {
        t.a(this);

        t.b(new v.a_2()
                .a("offrie.realm")
                .a(55L)
                .a(new CustomRealmMigration())
                .a());
    }

    private void setUpStetho() {
    }

    private void setUpTimber() {
        c.a.a_2.b_2 tree;

        // Any flavor other than "production" builds its kit with CRASHLYTICS_QA_APPLICATION_ID. It
        // also passes CrashReportingTree in addition to the second tree. Production passes only
        // CrashReportingTree.
        if (!PRODUCTION_FLAVOR.equals(BuildConfig.FLAVOR)) {
            c_2 crashlyticsKit = new c_2.a_2(this)
                    .a(new com.crashlytics.android.a_2())
                    .a(CRASHLYTICS_QA_APPLICATION_ID)
                    .a();

            c_2.a(crashlyticsKit);

            c.a.a_2.a(new CrashReportingTree());

            tree = new c.a.a_2.a_3();
        } else {
            c_2.a(this, new com.crashlytics.android.a_2());

            tree = new CrashReportingTree();
        }

        c.a.a_2.a(tree);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * Built on the first call and then reused. Synchronized so that concurrent callers share one
     * tracker. It reads propertiesManager, so a call before injection in onCreate throws a
     * NullPointerException.
     */
    public synchronized e getDefaultTracker() {
        if (analyticsTracker == null) {
            analyticsTracker = com.google.android.gms.analytics.b_2.a(this)
                    .a(propertiesManager.readProperty("GOOGLE_ANALYTICS_PROJECT_ID"));
        }

        return analyticsTracker;
    }

    /**
     * Built on the first call and reused, under the same lock as the tracker.
     */
    public synchronized j getJobManager() {
        if (jobManager == null) {
            jobManager = JobManagerBuilder.buildJobManager(this);
        }

        return jobManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // initializeInjector must precede setUpInjection, because getApplicationComponent returns
        // null until then. Injection fills the fields that getDefaultTracker and registerDevice
        // read, so registerDevice comes last.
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
