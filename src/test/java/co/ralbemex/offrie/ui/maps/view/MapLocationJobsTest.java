/*
 * Starts the app signed in, with location allowed and the device put at a chosen place, and checks
 * where the map camera ends up. In one case the device is outside every seeded city: the camera
 * should centre on it and the not-available notice should show. In the other, a location
 * notification is posted, the main screen is opened from its saved content intent, and the
 * dialog's button is clicked; the camera should then move to the notified coordinates. Permission
 * and place are set before startSignedIn, so the app sees them from its first launch. Places are
 * compared with near(), which allows 0.001 degrees.
 */
package co.ralbemex.offrie.ui.maps.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;
import co.ralbemex.offrie.utils.NotificationsUtils;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The map and the user's whereabouts, from the app's start as a signed-in user runs it, on the
 * maps renderer stand-in and the location device stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapLocationJobsTest {

    /** Cartagena: outside every city of the seeded "cities" node. */
    private static final LatLng CARTAGENA = new LatLng(10.3910, -75.4794);

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void withTheLocationAllowedTheCameraGoesToTheDeviceAndOutsideEveryCityTheNoticeShows() throws Exception {
        // The permission must be granted before the app starts, so the map can ask for the
        // device's place.
        MapUser.allowLocation();
        MapUser.standAt(CARTAGENA);
        MainActivity main = MapUser.startSignedIn("map-location@example.com");
        MapUser.openMapTab(main);

        // map() returns null until the map fragment has a view, so the null check keeps the
        // condition from throwing early.
        MapUser.waitUntil("the camera is at the device",
                () -> MapUser.map(main) != null && near(MapUser.map(main).getCameraPosition().target, CARTAGENA));
        // The notice appears some time after the camera has moved; shownDialogText stays null
        // until the dialog is actually showing.
        MapUser.waitUntil("the availability notice shows", () -> shownDialogText(main) != null);
        assertEquals(main.getString(R.string.app_only_available_on_message), shownDialogText(main));
    }

    @Test
    public void aLocationNotificationsPlaceIsShownOnTheMap() throws Exception {
        MapUser.allowLocation();
        // This place is 0.0532 degrees of latitude from the notified one, far beyond the 0.001
        // tolerance, so the last wait only passes if the camera moved to the notification's place.
        MapUser.standAt(new LatLng(4.7200, -74.0500));
        // This first start signs the user in; its screen is not used, and a new one is opened from
        // the notification below.
        MapUser.startSignedIn("map-notified@example.com");
        Context context = RuntimeEnvironment.getApplication();
        // The extras carry the place to show, with a radius of 500.
        Intent place = new Intent(context, MainActivity.class)
                .putExtra("IS_NOTIFICATION_BY_LOCATION_PARAMETER", true)
                .putExtra("LOCATION_TO_NOTIFY_LATITUDE_PARAMETER", 4.6668)
                .putExtra("LOCATION_TO_NOTIFY_LONGITUDE_PARAMETER", -74.0526)
                .putExtra("LOCATION_TO_NOTIFY_RADIUS_PARAMETER", 500.0);
        NotificationsUtils.createNotification(context, "Deals near you", "There are deals around Centro Andino.",
                "centro-andino", place);
        // Takes the first posted notification, which is the one created just above.
        Notification posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);

        // Pulls the intent out of the notification's PendingIntent and opens it, as a tap on the
        // notification would.
        MainActivity main = (MainActivity) AppHost.open(shadowOf(posted.contentIntent).getSavedIntent());
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("NOTIFICATION_DIALOG_TAG");
        assertNotNull(dialog);
        // The positive button is what moves the map to the notified place.
        dialog.getDialog().findViewById(R.id.positive_button).performClick();

        MapUser.waitUntil("the map shows the place",
                () -> MapUser.map(main) != null && near(MapUser.map(main).getCameraPosition().target, new LatLng(4.6668, -74.0526)));
    }

    private static boolean near(LatLng one, LatLng other) {
        // Strict less-than on both axes: 4.6668 against 4.6675 differs by 0.0007 and passes, while
        // 4.7200 against 4.6668 differs by 0.0532 and fails.
        return Math.abs(one.latitude - other.latitude) < 0.001 && Math.abs(one.longitude - other.longitude) < 0.001;
    }

    /** The message of the simple message dialog on screen, or null while none shows. */
    private static String shownDialogText(MainActivity main) {
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("NOT_AVAILABLE_ON_LOCATION_DIALOG_TAG");
        // The fragment can exist before its dialog is created or after it is dismissed, and
        // neither case counts as shown.
        if (dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing()) {
            return null;
        }
        TextView message = dialog.getDialog().findViewById(R.id.content);
        // Returns null if the dialog's layout has no content view.
        return message == null ? null : message.getText().toString();
    }
}
