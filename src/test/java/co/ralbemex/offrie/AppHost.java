package co.ralbemex.offrie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import backend.BackendServer;

import com.google.android.gms.location.LocationServices;
import com.google.firebase.auth.FirebaseAuth;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/**
 * What Android does around the app that Robolectric leaves out: the manifest's content providers
 * (the Facebook SDK and Picasso initialise themselves from theirs), and the backend stand-in the
 * app's network calls reach. Activities are started and followed as the platform would.
 */
public final class AppHost {

    /** The activities opened, closed when the next test starts. */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    private AppHost() {
    }

    /**
     * Starts the backend stand-in and creates the manifest's content providers, on a fresh install:
     * the stand-ins keep their state for the whole test process, so the local store is emptied,
     * nobody is signed in and the device is new. Registers the manifest's receivers with their
     * intent filters and permission, which Robolectric leaves out (broadcasts, explicit or by
     * action, reach them then as on a device).
     */
    public static void start() throws Exception {
        BackendServer.start();
        closeOpenedActivities();
        FirebaseAuth.getInstance().signOut();
        Realm.deleteRealm(new RealmConfiguration.Builder().name("offrie.realm").build());
        resetDevice();
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_RECEIVERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
        for (ActivityInfo receiver : info.receivers) {
            BroadcastReceiver instance = (BroadcastReceiver) Class.forName(receiver.name)
                    .getDeclaredConstructor().newInstance();
            List<IntentFilter> filters = shadowOf(context.getPackageManager())
                    .getIntentFiltersForReceiver(new ComponentName(context, receiver.name));
            for (IntentFilter filter : filters.isEmpty() ? Collections.singletonList(new IntentFilter()) : filters) {
                context.registerReceiver(instance, filter, receiver.permission, null);
            }
        }
    }

    /**
     * Stops and destroys the activities an earlier test left open, so that they stop listening
     * (to sign-in changes, for one) as a closed screen does.
     */
    private static void closeOpenedActivities() {
        for (ActivityController<? extends Activity> controller : OPENED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // Already finished, or its window gone with the earlier test.
            }
        }
        OPENED.clear();
    }

    /**
     * A device as new for each test: the location stand-in forgets its location and listeners and
     * the awareness stand-in its fences, which earlier tests' applications left there.
     */
    private static void resetDevice() throws Exception {
        for (String[] field : new String[][]{
                {"com.google.android.gms.location.FusedLocationProviderClient", "REGISTRATIONS"},
                {"com.google.android.gms.awareness.fence.FenceState", "FENCES"}}) {
            Field registry = Class.forName(field[0]).getDeclaredField(field[1]);
            registry.setAccessible(true);
            ((Map<?, ?>) registry.get(null)).clear();
        }
        for (String[] field : new String[][]{
                {"com.google.android.gms.location.FusedLocationProviderClient", "currentLocation"},
                {"com.google.android.gms.awareness.fence.FenceState", "lastLocation"}}) {
            Field location = Class.forName(field[0]).getDeclaredField(field[1]);
            location.setAccessible(true);
            location.set(null, null);
        }
    }

    /** The last broadcast the app sent to the given receiver class; fails when there was none. */
    public static Intent lastBroadcastTo(Class<?> receiver) {
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = broadcasts.size() - 1; i >= 0; i--) {
            Intent intent = broadcasts.get(i);
            if (intent.getComponent() != null
                    && receiver.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError("No broadcast reached " + receiver.getSimpleName());
    }

    /** Lets the main looper run for the given time: animations, delayed posts and replies. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Creates, starts and resumes the activity an intent names. */
    public static Activity open(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup();
        OPENED.add(controller);
        idle(1000);
        return controller.get();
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

    /**
     * Runs the service the app started last, as the platform would: creates it and hands it the
     * intent (earlier starts are passed over). Returns the service, or null when none was started.
     */
    public static Service runStartedService() throws Exception {
        Intent intent = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            intent = next;
        }
        if (intent == null) {
            return null;
        }
        Service service = Robolectric.buildService(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent)
                .create().startCommand(0, 1).get();
        idle(100);
        return service;
    }

    /** Idles the main looper until the condition holds, for at most the given time. */
    public static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.nanoTime() + millis * 1_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                return false;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return true;
    }

    /**
     * Calls the backend stand-in as the given user: a GraphQL query when body is given (POST
     * /graphql), else a GET of path (/api/events, /api/devices). Returns the reply's text.
     */
    public static String backend(String path, String uid, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection)
                new URL("http://127.0.0.1:" + BackendServer.PORT + path).openConnection();
        connection.setRequestProperty("mobileToken", "local-mobile-token");
        connection.setRequestProperty("token", "idtoken:" + uid);
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Signs in a new or known account and gives it a backend user with the agreements (a JSON id
     * list, e.g. "[1,2]"), as sign-up and the preferences screen leave it. Returns the uid.
     */
    public static String signIn(String email, String agreementIds) throws Exception {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret123");
        }
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        backend("/graphql", uid, "{\"query\": \"mutation{createMobileUser(uid: \\\"" + uid
                + "\\\", displayName: \\\"Ana\\\", email: \\\"" + email + "\\\", photoUrl: \\\"\\\"){uid}}\"}");
        backend("/graphql", uid, "{\"query\": \"mutation{updateUserAgreements(agreementsIds: \\\""
                + agreementIds + "\\\"){uid}}\"}");
        return uid;
    }

    /**
     * Sets the default time zone to one where it is now about noon: notifications by location are
     * posted from 08:00 to 21:00 local time. The caller restores the zone it had.
     */
    public static void runAtNoon() {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - utcHour)));
    }

    /** The device stand-in reports a fix there: the fused provider and the GPS provider. */
    public static void moveDevice(double latitude, double longitude) {
        Context context = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        LocationServices.getFusedLocationProviderClient(context).setMockLocation(location);
        idle(100);
    }

    /**
     * Waits, as await does, while the device stays there and keeps reporting its fix, as a
     * device's location provider does at each interval.
     */
    public static boolean awaitAt(double latitude, double longitude, BooleanSupplier condition, long millis)
            throws InterruptedException {
        long end = System.nanoTime() + millis * 1_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                return false;
            }
            moveDevice(latitude, longitude);
            await(condition, 200);
        }
        return true;
    }
}
