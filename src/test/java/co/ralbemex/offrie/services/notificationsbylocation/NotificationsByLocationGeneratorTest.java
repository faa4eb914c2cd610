/*
 * Runs the generator's notification pass over hand-made fences, with the device at a fixed point.
 * setUp moves the default time zone to 12:30 local, initialises Firebase, signs in and gives the
 * recording repository one deal; tearDown restores the zone and signs out. Each pass builds a new
 * generator with a validator over that repository and a recording analytics logger. It then sets
 * the device position, the fences and the app's preferences, and calls notifyMatchingPlaces.
 * Results are awaited by sleeping briefly and draining the main looper, then checking
 * notifications, analytics labels and the repository's recorded bounds.
 */
package co.ralbemex.offrie.services.notificationsbylocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.awareness.fence.model.OffrieFence;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.utils.FirebaseUtils;
import co.ralbemex.offrie.utils.LocationFencesUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * The fence receiver's notification pass: a fence the device is in, with the user's deals, posts a
 * notification; the fence rules skip the others.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsByLocationGeneratorTest {

    /**
     * Fences at 4.6501, −74.0601 are 0.0001 degrees off on each axis, about 16 m away and well
     * inside their 100 m radius. The far fence at 4.7000 is 0.05 degrees, about 5.5 km, to the
     * north.
     */
    private static final LatLng DEVICE = new LatLng(4.6500, -74.0600);

    private final Application application = RuntimeEnvironment.getApplication();
    private final RecordingDealRepository dealRepository = new RecordingDealRepository();
    /**
     * RecordingAnalytics appends every logged label here in order, so a test can check both what
     * was logged and that nothing else was.
     */
    private final List<String> analyticsLabels = new ArrayList<>();
    /**
     * This is the preferences file the app uses, so launch timestamps stored here are the ones the
     * fence rules read.
     */
    private final SharedPreferences preferences =
            application.getSharedPreferences("OFFRIE_PREFERENCES_FILE", Context.MODE_PRIVATE);
    private TimeZone defaultTimeZone;

    @Before
    public void setUp() {
        // The zone is saved before setLocalHour changes it, so tearDown can put it back.
        defaultTimeZone = TimeZone.getDefault();
        setLocalHour(12);
        FirebaseUtils.initializeApp(application);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The account stays for the whole run, so later tests sign in to it.
        if (!auth.createUserWithEmailAndPassword("near@example.com", "secret1").isSuccessful()) {
            auth.signInWithEmailAndPassword("near@example.com", "secret1");
        }
        // The default answer is one deal; a test that needs no deals replaces it.
        dealRepository.deals = Collections.singletonList(new Deal());
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(defaultTimeZone);
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void notifiesTheFenceTheDeviceIsInWhenItHasDeals() {
        OffrieFence fence = fence(8, 4.6501, -74.0601, 100.0, true);

        notifyMatchingPlaces(fence);
        Notification notification = awaitNotification();

        assertEquals(application.getString(R.string.app_name),
                notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Deals around the corner", notification.extras.getString(Notification.EXTRA_TEXT));
        // Exactly one label means the launch was logged once and no error label came with it.
        assertEquals(Arrays.asList("Notification by Location Launched"), analyticsLabels);
        // The same fence is not notified again within its window.
        assertTrue(LocationFencesUtils.isNotificationRecentlyLaunched(preferences, fence));
    }

    @Test
    public void skipsFencesByTheirRules() {
        OffrieFence hidden = fence(1, 4.6501, -74.0601, 100.0, false);
        OffrieFence far = fence(2, 4.7000, -74.0600, 100.0, true);
        OffrieFence recent = fence(3, 4.6501, -74.0601, 100.0, true);
        // Storing a launch time beforehand puts this fence inside its recent-notification window,
        // so it is skipped.
        LocationFencesUtils.storeNotificationLaunchTimeStamp(preferences, recent);

        notifyMatchingPlaces(hidden, far, recent);
        idle();
        // No recorded bounds means none of the three fences reached the deal lookup.
        assertNull(dealRepository.bounds);

        // Fence 4 matches the notifying fence in position and flags, but the local clock now reads
        // 21:30, so the time of day is what skips it.
        setLocalHour(21);
        notifyMatchingPlaces(fence(4, 4.6501, -74.0601, 100.0, true));
        idle();
        assertNull(dealRepository.bounds);
        assertEquals(0, notifications().size());
    }

    @Test
    public void reportsAFenceWithoutDealsAndPostsNothing() {
        dealRepository.deals = Collections.emptyList();

        notifyMatchingPlaces(fence(5, 4.6501, -74.0601, 100.0, true));
        // The loop polls the same way as awaitNotification, for up to 200 rounds, and stops once
        // any label appears.
        for (int i = 0; i < 200 && analyticsLabels.isEmpty(); i++) {
            idle();
        }

        assertEquals(Arrays.asList("Notification by Location Launch error"), analyticsLabels);
        assertEquals(0, notifications().size());
    }

    private void notifyMatchingPlaces(OffrieFence... fences) {
        // A new generator is made for each call, and all its inputs are set before
        // notifyMatchingPlaces runs.
        NotificationsByLocationGenerator generator = new NotificationsByLocationGenerator(
                application, new DealsInFenceValidator(dealRepository), new RecordingAnalytics());
        generator.setLastLocationLatLng(DEVICE);
        generator.setFencesToNotify(Arrays.asList(fences));
        generator.setSharedPreferences(preferences);
        generator.notifyMatchingPlaces();
    }

    /**
     * The deals are looked up on the io scheduler and handled on the main thread.
     */
    private Notification awaitNotification() {
        // The loop runs up to 200 rounds of about 10 ms each plus a looper drain, roughly two
        // seconds, before requiring exactly one notification.
        for (int i = 0; i < 200 && notifications().isEmpty(); i++) {
            idle();
        }
        assertEquals(1, notifications().size());
        return notifications().get(0);
    }

    private void idle() {
        try {
            // The sleep gives the background lookup time to progress, and the drain below then
            // runs whatever it handed to the main looper.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the interruption is not lost.
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) application.getSystemService(
                Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * A time zone in which it is now the given hour.
     */
    private static void setLocalHour(int hour) {
        // These are minutes since UTC midnight. The offset aims at hour:30 so the hour stays true
        // for 30 minutes either way. For example, at 15:00 UTC (900) with hour 12, 750 − 900 =
        // −150, which gives UTC−2:30 and a local time of 12:30.
        long utcMinutes = (System.currentTimeMillis() / 60000) % (24 * 60);
        int offsetMinutes = (int) (hour * 60 + 30 - utcMinutes);
        // This brings the offset into [−720, 720) minutes; the inner + 24 * 60 keeps Java's
        // remainder non-negative. For example, at 02:00 UTC (120) with hour 21, 1290 − 120 = 1170
        // becomes −270, and 120 − 270 = −150 wraps to 21:30 local.
        offsetMinutes = ((offsetMinutes + 12 * 60) % (24 * 60) + 24 * 60) % (24 * 60) - 12 * 60;
        TimeZone.setDefault(new java.util.SimpleTimeZone(offsetMinutes * 60000, "Test"));
    }

    /**
     * Every fence allows two notifications a day and carries the message that is asserted as the
     * notification text.
     */
    private static OffrieFence fence(int id, double latitude, double longitude, double radius,
                                     boolean showNotification) {
        OffrieFence fence = new OffrieFence();
        fence.setId(id);
        fence.setLatitude(latitude);
        fence.setLongitude(longitude);
        fence.setRadiusInMeters(radius);
        fence.setShowNotification(showNotification);
        fence.setMaxNotificationsPerDay(2);
        fence.setNotificationMessage("Deals around the corner");
        return fence;
    }

    /**
     * This is an inner class so it can append to the test's analyticsLabels. Each
     * logAnalyticsEvent overload records only the label, and active screens are ignored.
     */
    private class RecordingAnalytics implements AnalyticsLogger {
        @Override
        public void logAnalyticsEvent(String category, String action, String label) {
            analyticsLabels.add(label);
        }

        @Override
        public void logAnalyticsEvent(String category, String action, String label,
                                      String parameter) {
            analyticsLabels.add(label);
        }

        @Override
        public void logAnalyticsEvent(String category, String action, String label,
                                      Map<String, String> parameters) {
            analyticsLabels.add(label);
        }

        @Override
        public void logActiveScreen(String activeScreen) {
        }
    }
}
