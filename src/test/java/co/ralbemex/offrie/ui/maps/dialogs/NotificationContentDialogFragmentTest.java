/*
 * Shows the notification dialog fragment inside a small FragmentActivity that implements its
 * listener. It checks that a deal notification fills the title and content, labels the button for
 * deals, and on a click hands the deal id to the host and closes. Each show and each click is
 * followed by idling the main looper, because the fragment transaction and the click's effects
 * only run when queued work is processed. The host records only the deal id, so the test sees
 * whether the deal route was taken and nothing else.
 */
package co.ralbemex.offrie.ui.maps.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.TextView;

import co.ralbemex.offrie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The push notification dialog of the map screen: it shows the notification and its button leads
 * to what the notification is about.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationContentDialogFragmentTest {

    @Test
    public void dealNotificationShowsItsTextAndItsButtonOpensTheDeal() {
        HostActivity host = Robolectric.setupActivity(HostActivity.class);

        // The arguments are title, content, type, id and a flag; the type "DEAL" selects the
        // deal-detail button text and route checked below.
        NotificationContentDialogFragment.newInstance("Lunch for two", "Two menus for the price of one",
                "DEAL", "42", false).show(host.getSupportFragmentManager(), "notification");
        // show() only queues the fragment transaction, so the looper must run before the dialog
        // exists.
        shadowOf(Looper.getMainLooper()).idle();

        // Takes the most recently shown dialog, which here can only be this fragment's.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Lunch for two", ((TextView) dialog.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("Two menus for the price of one",
                ((TextView) dialog.findViewById(R.id.notification_content)).getText().toString());
        Button button = dialog.findViewById(R.id.positive_button);
        assertEquals(host.getString(R.string.notification_dialog_see_deal_detail_text), button.getText().toString());

        button.performClick();
        // Lets the listener call and the dismissal that follow the click run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("42", host.openedDealId);
        assertFalse(dialog.isShowing());
    }

    /**
     * The screen that hosts the dialog, as the main screen does; it records what it is asked to
     * open.
     */
    public static class HostActivity extends FragmentActivity implements NotificationContentDialogFragment.InteractionListener {

        /**
         * Stays null until the dialog routes a deal to the host.
         */
        String openedDealId;

        @Override
        public void dealNotificationReceived(String dealId) {
            openedDealId = dealId;
        }

        /**
         * This and the callbacks below do nothing, so a wrong route leaves openedDealId null and
         * the test fails.
         */
        @Override
        public void agreementNotificationReceived(String agreementId) {
        }

        @Override
        public void merchantIdNotificationReceived(int merchantId) {
        }

        @Override
        public void showProfileActivity() {
        }

        @Override
        public void notificationDialogDismissed() {
        }
    }
}
