/*
 * Runs the app's background entry points inside a started app and waits for their visible effects.
 * setUp starts the host, clears the fences running flag, grants fine location and calls runAtNoon,
 * and tearDown puts back the default time zone. Each test signs a user in and then triggers one
 * path: a push broadcast, an explicit start of the instance-ID service, a launched splash followed
 * into the main screen, or a fence broadcast for one branch office. Results are polled with await
 * or awaitAt for up to 10 or 15 seconds. The checks look at posted notifications, the backend,
 * preferences, the "FA" log or the "user-events" node.
 */
package co.ralbemex.offrie.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.domain.model.BranchOffice;
import co.ralbemex.offrie.services.locationlogger.LocationFencesIntentExtraBuilder;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;
import co.ralbemex.offrie.utils.FirebaseUtils;
import co.ralbemex.offrie.utils.LocationFencesUtils;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * The app's services and receivers as the platform runs them in the started app: a push message
 * delivered, the token refresh event, the main screen's fences of the locations to notify, the
 * approach of a branch office, for a signed-in user whose data the backend stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * The default zone is captured when the instance is built, before setUp runs, so tearDown can
     * restore the zone the run started with, whatever the test changed.
     */
    private final TimeZone timeZone = TimeZone.getDefault();
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        // The flag is cleared before each test so a value left by an earlier test does not carry
        // into this one.
        LocationFencesUtils.setIsRunning(false);
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        notifications = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        AppHost.runAtNoon();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(timeZone);
    }

    @Test
    public void pushMessagesPostTheirNotificationAndSignedOutUsersGetOnlyInformativeOnes()
            throws Exception {
        AppHost.signIn("push@example.com", "[1,2]");
        push("DEAL", "101", "Nuevo 2x1");
        // The push is handled asynchronously, so the check polls for up to 10000 ms rather than
        // looking at once.
        assertTrue(AppHost.await(() -> posted("Nuevo 2x1") != null, 10000));
        // Tapping opens MainActivity with the push type as a string and the id "101" parsed to the
        // int 101. The -1 default would show that the id was missing.
        Intent tapped = shadowOf(posted("Nuevo 2x1").contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        assertEquals("DEAL", tapped.getStringExtra("NOTIFICATION_TYPE_PARAMETER"));
        assertEquals(101, tapped.getIntExtra("NOTIFICATION_TYPE_ID_PARAMETER", -1));

        FirebaseAuth.getInstance().signOut();
        // After sign-out a merchant push must be dropped while an informative one still shows. The
        // informative push is sent second, so waiting for it gives the merchant push time to be
        // handled before the null check.
        push("MERCHANT", "1", "Nuevo comercio");
        push("INFORMATIVE", "0", "Aviso general");
        assertTrue(AppHost.await(() -> posted("Aviso general") != null, 10000));
        assertNull(posted("Nuevo comercio"));
    }

    /** The notification shown with the text, or null. */
    private Notification posted(String text) {
        // Matching goes through String.valueOf, so a notification without text becomes "null" and
        // never matches. The method returns the first match or null.
        return shadowOf(notifications).getAllNotifications().stream()
                .filter(notification -> text.equals(String.valueOf(shadowOf(notification).getContentText())))
                .findFirst().orElse(null);
    }

    @Test
    public void tokenRefreshRegistersTheDeviceOnTheBackend() throws Exception {
        String uid = AppHost.signIn("token@example.com", "[1,2]");

        // The explicit component sends the action straight to OffrieInstanceIDService.
        // startService only queues the start, and runStartedService then runs it.
        application.startService(new Intent("com.google.firebase.INSTANCE_ID_EVENT")
                .setClassName(application, OffrieInstanceIDService.class.getName()));
        AppHost.runStartedService();

        // The check polls the devices path for this uid until the reply contains a token field,
        // for up to 15000 ms.
        assertTrue(AppHost.await(() -> backend("/api/devices", uid).contains("\"token\""), 15000));
    }

    @Test
    public void mainScreenRegistersTheLocationsToNotifyAndEnteringOneNotifies() throws Exception {
        AppHost.signIn("locations@example.com", "[1,2]");
        AppHost.moveDevice(4.6800, -74.0526);
        Activity splash = AppHost.launch();
        AppHost.idle(3000);
        AppHost.follow(splash);

        // The main screen's resume started the registering service.
        AppHost.runStartedService();
        SharedPreferences preferences =
                application.getSharedPreferences("OFFRIE_PREFERENCES_FILE", Context.MODE_PRIVATE);
        // The sync timestamp defaults to 0 here, so a positive value means the sync ran and stored
        // its time.
        assertTrue(AppHost.await(() -> preferences.getLong(
                "LOCATIONS_TO_NOTIFY_LAST_SYNCHRONIZATION_TIMESTAMP_PREFERENCE1905231530", 0) > 0, 15000));

        // Dwelling a minute within 500 m of Centro Andino, where a deal of the Student card is.
        AppHost.moveDevice(4.6668, -74.0526);
        // The device moves 4.6800 − 4.6668 = 0.0132 degrees south, about 1.5 km, and then idles
        // 61000 ms, just over the minute of dwelling.
        AppHost.idle(61000);
        assertTrue(AppHost.awaitAt(4.6668, -74.0526,
                () -> posted("There are deals for your cards around Centro Andino.") != null,
                15000));
    }

    @Test
    public void approachingABranchOfficeLogsTheApproachEvent() throws Exception {
        String uid = AppHost.signIn("approach@example.com", "[1,2]");
        // The device is 0.0002 degrees north and 0.0001 degrees west of the office, about 22 m by
        // 11 m, so it is at the branch when the broadcast arrives.
        AppHost.moveDevice(4.6488, -74.0629);
        BranchOffice office = new BranchOffice();
        office.setKey("11");
        office.setName("La Brasa Chapinero");
        office.setLatitude(4.6486);
        office.setLongitude(-74.0628);

        // The broadcast the branch office fences send.
        application.sendBroadcast(LocationFencesIntentExtraBuilder.build(Collections.singletonList(office),
                new Intent("co.ralbemex.offrie.services.FENCE_RECEIVER_ACTION")));

        // The analytics line is awaited first, so the database read below happens after the event
        // was logged.
        assertTrue(AppHost.awaitAt(4.6488, -74.0629, () -> ShadowLog.getLogsForTag("FA").stream()
                .anyMatch(item -> item.msg.contains("name=branch_office_approached")), 10000));
        List<Object> logged = new ArrayList<>();
        FirebaseUtils.getDatabaseReference("user-events").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    Map<?, ?> event = (Map<?, ?>) child.getValue();
                    // Matching on both the uid and branch "11" keeps events from other tests or
                    // other offices out of the list.
                    if (uid.equals(event.get("userId")) && "11".equals(event.get("branchId"))) {
                        logged.add(event.get("eventName"));
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        assertTrue(logged.contains("branch_office_approached"));
    }


    /**
     * Checked exceptions from AppHost.backend are wrapped in an IllegalStateException so the call
     * can sit inside the await lambdas, which cannot throw them.
     */
    private static String backend(String path, String uid) {
        try {
            return AppHost.backend(path, uid, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A push message as the messaging service delivers it: an ordered broadcast to the app, from a
     * sender holding the permission the receiver asks for.
     */
    private void push(String type, String id, String body) {
        // A receiver that demands this permission only gets the broadcast if the sender holds it,
        // so the permission is granted before each push.
        shadowOf(application).grantPermissions("com.google.android.c2dm.permission.SEND");
        application.sendOrderedBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .addCategory(application.getPackageName())
                .putExtra("gcm.notification.body", body)
                .putExtra("gcm.notification.type", type)
                .putExtra("gcm.notification.id", id)
                .putExtra("gcm.notification.country", "CO")
                .putExtra("google.sent_time", System.currentTimeMillis()), null);
        // The short idle lets the broadcast be dispatched before the next push or wait.
        AppHost.idle(100);
    }

}
