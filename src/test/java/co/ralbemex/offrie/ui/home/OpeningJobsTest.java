/*
 * Checks what the main screen opens when the app is entered from outside: a tapped push about a
 * deal, a merchant or the profile, a tapped location notice, and a Branch deal link. Notifications
 * are posted through NotificationsUtils, read back from the shadowed NotificationManager, and
 * their content intent is opened through AppHost. The main screen then shows a dialog whose
 * positive button leads to the target. The deal-link test sets Branch's debug parameters before
 * the app starts, and tearDown clears them after every test.
 */
package co.ralbemex.offrie.ui.home;

import static co.ralbemex.offrie.ui.BrowsingApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.ui.BrowsingApp;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;
import co.ralbemex.offrie.ui.profile.view.ProfileActivity;
import co.ralbemex.offrie.services.messaging.RemoteNotification;
import co.ralbemex.offrie.utils.NotificationsUtils;

import io.branch.referral.Branch;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * What opens the main screen on something: a tapped notification (a push about a deal, a merchant
 * or the profile; a notice about a place) and a deal link.
 */
@RunWith(RobolectricTestRunner.class)
public class OpeningJobsTest {

    @After
    public void tearDown() {
        // Branch.getInstance returns a shared instance, so a dealID set by one test would
        // otherwise carry into later ones; an empty object clears it.
        Branch.getInstance().setDeepLinkDebugMode(new JSONObject());
    }

    @Test
    public void tappedDealNotificationOpensTheDeal() throws Exception {
        BrowsingApp.start("notified-deal@example.com");
        MainActivity main = tapButtonOf(pushed("DEAL", "201"));

        ViewGroup detail = main.findViewById(R.id.item_detail_container);
        waitUntil("the notified deal", () -> detail.getVisibility() == View.VISIBLE
                && "30% en jeans".equals(((TextView) detail.findViewById(R.id.headline)).getText().toString()));
    }

    @Test
    public void tappedMerchantNotificationOpensTheMerchantsDeals() throws Exception {
        BrowsingApp.start("notified-merchant@example.com");
        MainActivity main = tapButtonOf(pushed("MERCHANT", "2"));

        ViewGroup dealsList = main.findViewById(R.id.deals_list_container);
        assertEquals(View.VISIBLE, dealsList.getVisibility());
        waitUntil("the notified merchant", () ->
                "Moda Andina".equals(((TextView) dealsList.findViewById(R.id.toolbar_merchant_name)).getText().toString()));
        waitUntil("its deals", () -> BrowsingApp.row(dealsList.findViewById(R.id.deal_recycler_view), "30% en jeans") != null);
    }

    @Test
    public void tappedProfileNotificationOpensTheProfile() throws Exception {
        BrowsingApp.start("notified-profile@example.com");
        MainActivity main = tapButtonOf(pushed("PROFILE", "0"));

        // The profile opens as an activity of its own, so the check reads the next started intent
        // instead of a view of main.
        assertEquals(ProfileActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappedLocationNotificationOpensTheMapThere() throws Exception {
        BrowsingApp.start("notified-place@example.com");
        // Posted as the notifier by location posts it, for a place the user is near.
        Context context = RuntimeEnvironment.getApplication();
        Intent place = new Intent(context, MainActivity.class);
        place.putExtra("IS_NOTIFICATION_BY_LOCATION_PARAMETER", true);
        place.putExtra("LOCATION_TO_NOTIFY_LATITUDE_PARAMETER", 4.6486);
        place.putExtra("LOCATION_TO_NOTIFY_LONGITUDE_PARAMETER", -74.0628);
        place.putExtra("LOCATION_TO_NOTIFY_RADIUS_PARAMETER", 150.0);
        // This overload takes a title, a text, an id string and the intent to open, unlike the
        // RemoteNotification one that pushed uses.
        NotificationsUtils.createNotification(context, "Offrie", "Hay ofertas cerca de ti en Chapinero", "1", place);

        MainActivity main = tapButtonOf(latestNotification());

        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        // The location notice leads to the map tab, shown here as the bottom navigation's selected
        // item.
        assertEquals(R.id.map_action, navigation.getSelectedItemId());
    }

    @Test
    public void dealLinkOpensItsDeal() throws Exception {
        // The referring parameters of a deal link as Branch hands them over (its servers can't be
        // reached here; the SDK's deep-link debug mode gives the same parameters).
        AppHost.start();
        // Set after AppHost.start and before BrowsingApp.start, so that Branch is already
        // initialised when this runs and the app's launch reads the link's dealID.
        Branch.getInstance().setDeepLinkDebugMode(new JSONObject().put("dealID", "301"));
        MainActivity main = BrowsingApp.start("deal-link@example.com");

        ViewGroup detail = main.findViewById(R.id.item_detail_container);
        waitUntil("the linked deal", () -> detail.getVisibility() == View.VISIBLE
                && "Tour cafetero".equals(((TextView) detail.findViewById(R.id.headline)).getText().toString()));
    }

    /**
     * A push message about something, posted as the push receiver posts it for a user who takes
     * notifications (NotificationsUtils with the main screen's intent, as RemoteNotificationLauncher
     * does); gives the notification posted.
     */
    private static Notification pushed(String type, String id) {
        Context context = RuntimeEnvironment.getApplication();
        RemoteNotification notification = new RemoteNotification();
        notification.setTitle("Offrie");
        notification.setBody("Mira esto");
        // The tag joins type and id; for example, DEAL and 201 give DEAL201.
        notification.setTag(type + id);
        notification.setCountry("CO");
        // valueOf throws IllegalArgumentException for any string that is not the name of a
        // RemoteNotification.Type constant.
        notification.setType(RemoteNotification.Type.valueOf(type));
        // id must be a decimal integer; parseInt throws NumberFormatException otherwise.
        notification.setTypeId(Integer.parseInt(id));
        NotificationsUtils.createNotification(context, notification, new Intent(context, MainActivity.class));
        return latestNotification();
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    private static Notification latestNotification() {
        List<Notification> all = notifications();
        // Takes the last notification the manager holds as the one just posted; with no
        // notifications, get(-1) throws.
        return all.get(all.size() - 1);
    }

    /** Taps the notification, which opens the main screen with its dialog, and taps its button. */
    private static MainActivity tapButtonOf(Notification notification) throws Exception {
        // Robolectric's shadow of the PendingIntent returns the Intent it wraps, so the test opens
        // that intent directly instead of sending the PendingIntent.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        Activity main = AppHost.open(opened);
        // Expects the dialog to be showing once AppHost.open returns; the 1000 ms idle after the
        // click gives the target time to load.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        AppHost.idle(1000);
        return (MainActivity) main;
    }
}
