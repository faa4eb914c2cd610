package co.ralbemex.offrie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import backend.BackendServer;

import com.google.firebase.auth.FirebaseAuth;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * What Android does around the app that Robolectric leaves out: the manifest's content providers
 * (the Facebook SDK and Picasso initialise themselves from theirs), and the backend stand-in the
 * app's network calls reach. Activities are started and followed as the platform would.
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * Starts the backend stand-in and creates the manifest's content providers, on a fresh install:
     * the stand-ins keep their state for the whole test process, so the local store is emptied and
     * nobody is signed in.
     */
    public static void start() throws Exception {
        BackendServer.start();
        FirebaseAuth.getInstance().signOut();
        Realm.deleteRealm(new RealmConfiguration.Builder().name("offrie.realm").build());
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
    }

    /** Lets the main looper run for the given time: animations, delayed posts and replies. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Creates, starts and resumes the activity an intent names. */
    public static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        idle(1000);
        return activity;
    }

    /** The activity that the given one started last, opened in turn. */
    public static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return open(next);
    }

    /** Launches the app from its launcher entry, as the home screen would. */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }
}
