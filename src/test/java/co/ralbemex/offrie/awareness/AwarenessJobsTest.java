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

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.awareness.fence.receivers.FenceReceiver;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;
import co.ralbemex.offrie.ui.maps.dialogs.NotificationContentDialogFragment;
import co.ralbemex.offrie.utils.LocationFencesUtils;

import com.firebase.jobdispatcher.GooglePlayDriver;
import com.google.android.gms.awareness.fence.FenceState;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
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
        LocationFencesUtils.setIsRunning(false);
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        preferences = application.getSharedPreferences("OFFRIE_PREFERENCES_FILE", Context.MODE_PRIVATE);
        AppHost.runAtNoon();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(timeZone);
    }

    @Test
    public void fenceJobRegistersTheActiveFencesAsOneAwarenessFence() throws Exception {
        AppHost.signIn("fence-job@example.com", "[1,2]");
        runJob("AWARENESS_FENCE_JOB_TAG");
        // Just outside the fence in Chapinero; later just inside it, 33 m on, too short a move
        // for the job to build the fences again.
        AppHost.moveDevice(4.6500, -74.0628);

        assertTrue(AppHost.awaitAt(4.6500, -74.0628, () -> preferences.getLong(
                "LOCATIONS_TO_NOTIFY_LAST_SYNCHRONIZATION_TIMESTAMP_PREFERENCE1905231530", 0) > 0, 30000));
        AppHost.moveDevice(4.6497, -74.0628);
        AppHost.idle(61000);
        FenceState state = FenceState.extract(AppHost.lastBroadcastTo(FenceReceiver.class));
        assertEquals("offrieFenceKey", state.getFenceKey());
        assertEquals(FenceState.TRUE, state.getCurrentState());
    }

    @Test
    public void enteringAFenceWithDealsOfTheUsersAgreementsNotifiesOnceAndTheTapOpensTheApp()
            throws Exception {
        AppHost.signIn("fence-receiver@example.com", "[1,2]");
        runJob("AWARENESS_FENCE_JOB_TAG");
        AppHost.moveDevice(4.6500, -74.0628);
        assertTrue(AppHost.awaitAt(4.6500, -74.0628, () -> preferences.getLong(
                "LOCATIONS_TO_NOTIFY_LAST_SYNCHRONIZATION_TIMESTAMP_PREFERENCE1905231530", 0) > 0, 30000));
        NotificationManager notifications =
                (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);

        // Dwelling a minute in the Chapinero fence, where a deal of the Gold card is offered.
        AppHost.moveDevice(4.6497, -74.0628);
        AppHost.idle(61000);
        assertTrue(AppHost.awaitAt(4.6497, -74.0628, () -> shadowOf(notifications).size() == 1, 10000));
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Hay ofertas cerca de ti en Chapinero",
                shadowOf(notification).getContentText().toString());

        // Leaving and coming back within the fence's window posts nothing new.
        notifications.cancelAll();
        AppHost.moveDevice(4.6500, -74.0628);
        AppHost.moveDevice(4.6497, -74.0628);
        AppHost.idle(61000);
        AppHost.await(() -> shadowOf(notifications).size() > 0, 3000);
        assertEquals(0, shadowOf(notifications).size());

        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals(4.6486, tapped.getDoubleExtra("LOCATION_TO_NOTIFY_LATITUDE_PARAMETER", 0), 1e-6);
        assertEquals(-74.0628, tapped.getDoubleExtra("LOCATION_TO_NOTIFY_LONGITUDE_PARAMETER", 0), 1e-6);
        assertEquals(150.0, tapped.getDoubleExtra("LOCATION_TO_NOTIFY_RADIUS_PARAMETER", 0), 1e-6);
        MainActivity opened = (MainActivity) AppHost.open(tapped);
        assertTrue(opened.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof NotificationContentDialogFragment));
    }

    @Test
    public void snapshotJobAtABranchOfficeOfALookedAtDealLogsTheVisitOnTheBackend() throws Exception {
        String uid = AppHost.signIn("snapshot@example.com", "[1,2]");
        // The user looked at the 2x1 deal, as its detail screen records.
        LocationFencesUtils.updateDealsForVisitIntention(preferences, "101");
        Places.setPlaces(Collections.singletonList(Place.builder().setId("place-11")
                .setName("La Brasa Chapinero").setLatLng(new LatLng(4.6486, -74.0628)).build()));

        runJob("AWARENESS_SNAPSHOT_JOB_TAG");
        AppHost.moveDevice(4.6487, -74.0628);

        assertTrue(AppHost.awaitAt(4.6487, -74.0628, () -> backend("/api/events", uid)
                .matches(".*\"type\":\"BRANCH_OFFICE_VISIT\",\"dealId\":101,\"branchOfficeId\":11.*"), 30000));
    }

    private static String backend(String path, String uid) {
        try {
            return AppHost.backend(path, uid, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }



    /** Starts the app, whose splash schedules the jobs, then triggers the scheduled job. */
    private void runJob(String tag) throws Exception {
        AppHost.launch();
        assertNotNull(new GooglePlayDriver(application).execute(tag));
        AppHost.runStartedService();
        // The job listens for the device's moves from an io thread; a device's first fix comes later.
        Thread.sleep(500);
    }
}
