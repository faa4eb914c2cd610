package co.ralbemex.offrie.awareness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.awareness.fence.receivers.FenceReceiver;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;
import co.ralbemex.offrie.utils.LocationFencesUtils;

import com.firebase.jobdispatcher.GooglePlayDriver;
import com.google.android.gms.awareness.fence.FenceState;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The awareness jobs as the platform runs them in the started app: the scheduled fence and
 * snapshot jobs triggered through the job dispatcher, the fence broadcast sent when the device
 * stand-in enters a fence, for a signed-in user whose data the backend stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AwarenessJobsTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private final TimeZone timeZone = TimeZone.getDefault();
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        FirebaseAuth.getInstance().signOut();
        LocationFencesUtils.setIsRunning(false);
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        preferences = application.getSharedPreferences("OFFRIE_PREFERENCES_FILE", Context.MODE_PRIVATE);
        // Notifications by location are posted from 08:00 to 21:00 local time: run at noon.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - utcHour)));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(timeZone);
    }

    @Test
    public void fenceJobRegistersTheActiveFencesAsOneAwarenessFence() throws Exception {
        signIn("fence-job@example.com");
        // Near, but outside, the fence in Chapinero.
        moveDevice(4.6530, -74.0628);

        runJob("AWARENESS_FENCE_JOB_TAG");

        assertTrue(AppHost.await(() -> preferences.getLong(
                "LOCATIONS_TO_NOTIFY_LAST_SYNCHRONIZATION_TIMESTAMP_PREFERENCE1905231530", 0) > 0, 10000));
        moveDevice(4.6486, -74.0628);
        AppHost.idle(61000);
        FenceState state = lastFenceState();
        assertEquals("offrieFenceKey", state.getFenceKey());
        assertEquals(FenceState.TRUE, state.getCurrentState());
    }

    private String signIn(String email) throws Exception {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret123");
        }
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        AppHost.backend("/graphql", uid, "{\"query\": \"mutation{createMobileUser(uid: \\\"" + uid
                + "\\\", displayName: \\\"Ana\\\", email: \\\"" + email + "\\\", photoUrl: \\\"\\\"){uid}}\"}");
        AppHost.backend("/graphql", uid,
                "{\"query\": \"mutation{updateUserAgreements(agreementsIds: \\\"1\\\"){uid}}\"}");
        return uid;
    }

    /** The device stand-in moves: the fused provider and the GPS provider report the place. */
    private void moveDevice(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(location);
        LocationServices.getFusedLocationProviderClient(application).setMockLocation(location);
        AppHost.idle(100);
    }

    /** Starts the app, whose splash schedules the jobs, then triggers the scheduled job. */
    private void runJob(String tag) throws Exception {
        AppHost.launch();
        assertNotNull(new GooglePlayDriver(application).execute(tag));
        AppHost.runStartedService();
    }

    private FenceState lastFenceState() {
        java.util.List<Intent> broadcasts = shadowOf(application).getBroadcastIntents();
        for (int i = broadcasts.size() - 1; i >= 0; i--) {
            Intent intent = broadcasts.get(i);
            if (intent.getComponent() != null
                    && FenceReceiver.class.getName().equals(intent.getComponent().getClassName())) {
                return FenceState.extract(intent);
            }
        }
        throw new AssertionError("No broadcast reached FenceReceiver");
    }
}
