/*
 * Checks how FenceGenerator registers location fences, using a repository that returns hand-built
 * fences and a callback that counts its two outcomes. The first test grants location permission
 * and places the fused provider next to the second fence. It then runs generate and idles the main
 * looper so the result and the first broadcast to FenceReceiver arrive, and finally moves the
 * clock past the dwell time. The second test checks that generate returns false and clears the
 * LocationFencesUtils running flag when the permission or the fences are missing. setUp sets that
 * flag first so that the clearing can be seen.
 */
package co.ralbemex.offrie.awareness.fence.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.os.Looper;

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.awareness.fence.model.OffrieFence;
import co.ralbemex.offrie.awareness.fence.receivers.FenceReceiver;
import co.ralbemex.offrie.awareness.fence.repository.OffrieFenceRepository;
import co.ralbemex.offrie.utils.LocationFencesUtils;

import com.google.android.gms.awareness.fence.FenceState;
import com.google.android.gms.location.LocationServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fence job's generator: the backend's fences become one awareness fence under
 * "offrieFenceKey", whose PendingIntent reaches FenceReceiver with the fence state.
 */
@RunWith(RobolectricTestRunner.class)
public class FenceGeneratorTest {

    /**
     * The Robolectric application for this test; permissions are granted through its shadow.
     */
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test object for each method, so these counters start at zero in every
     * test.
     */
    private final RecordingCallback callback = new RecordingCallback();

    @Before
    public void setUp() {
        // A failed generate is expected to clear this flag, so setting it here lets a test tell a
        // reset apart from a flag that was never set.
        LocationFencesUtils.setIsRunning(true);
    }

    @Test
    public void registersTheFencesAsOneThatTurnsTrueAfterDwellingInside() {
        // Granted before generate, which the second test shows returns false without this
        // permission.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // 0.0001 degree from the second fence's centre on both axes, about 16 m away and well
        // inside its 150 m radius. The first fence is several kilometres away.
        setDeviceLocation(4.6500, -74.0600);
        FenceGenerator generator = new FenceGenerator(application, callback, repository(
                fence(1, 4.7000, -74.1000, 100), fence(2, 4.6501, -74.0601, 150)));

        // The return value only reports that registration was requested; the callback count can be
        // checked only after the looper runs.
        assertTrue(generator.generate());
        // Runs the queued main-thread work so the registration result reaches the callback and the
        // first fence state is broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, callback.generated);
        // Inside the second fence, but its one-minute dwell has not passed yet.
        assertEquals(FenceState.FALSE,
                FenceState.extract(AppHost.lastBroadcastTo(FenceReceiver.class)).getCurrentState());

        // Advances the looper clock by the 60000 ms dwell that fence() gives every fence, after
        // which the combined fence is expected to turn TRUE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

        FenceState state = FenceState.extract(AppHost.lastBroadcastTo(FenceReceiver.class));
        // The broadcast carries the single combined key, not a key for each fence.
        assertEquals("offrieFenceKey", state.getFenceKey());
        assertEquals(FenceState.TRUE, state.getCurrentState());
    }

    @Test
    public void registersNothingWithoutLocationPermissionOrFences() {
        // No permission has been granted yet in this test, so generate has to fail before it uses
        // the fences.
        FenceGenerator withoutPermission = new FenceGenerator(application, callback,
                repository(fence(1, 4.65, -74.06, 100)));
        assertFalse(withoutPermission.generate());
        // The failed generate has cleared the flag that setUp set.
        assertFalse(LocationFencesUtils.isRunning());

        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Set again so that the second failure's reset is seen on its own.
        LocationFencesUtils.setIsRunning(true);
        // The permission is granted now, but the repository's active list is empty.
        FenceGenerator withoutFences = new FenceGenerator(application, callback,
                repository());
        assertFalse(withoutFences.generate());
        // The next job may run again.
        assertFalse(LocationFencesUtils.isRunning());

        shadowOf(Looper.getMainLooper()).idle();
        // Neither failure path calls back, even after the pending main-thread work has run.
        assertEquals(0, callback.generated + callback.failed);
    }

    /**
     * Makes the fused location provider report this position, which the fence registration then
     * sees as the device location.
     */
    private void setDeviceLocation(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationServices.getFusedLocationProviderClient(application).setMockLocation(location);
    }

    /**
     * Every fence gets the same one-minute dwell, which the first test's idleFor matches exactly.
     */
    private static OffrieFence fence(int id, double latitude, double longitude, double radius) {
        OffrieFence fence = new OffrieFence();
        fence.setId(id);
        fence.setLatitude(latitude);
        fence.setLongitude(longitude);
        fence.setRadiusInMeters(radius);
        fence.setDwellTimeInMillis(60000L);
        return fence;
    }

    /**
     * getActiveFences returns the given fences in argument order as a fixed-size list, and an
     * empty list when called with no arguments. getStoredFences is always empty.
     */
    private static OffrieFenceRepository repository(OffrieFence... fences) {
        return new OffrieFenceRepository() {
            @Override
            public List<OffrieFence> getActiveFences() {
                return Arrays.asList(fences);
            }

            @Override
            public List<OffrieFence> getStoredFences() {
                return Collections.emptyList();
            }
        };
    }

    /**
     * Counts each outcome separately so a test can assert that neither one happened.
     */
    private static class RecordingCallback implements FenceGenerator.Callback {
        int generated;
        int failed;

        @Override
        public void failedToGenerateFencesForNotifications() {
            failed++;
        }

        @Override
        public void fencesForNotificationsGenerated() {
            generated++;
        }
    }
}
