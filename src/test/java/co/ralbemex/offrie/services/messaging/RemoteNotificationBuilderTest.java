/*
 * Reads push-message intents into notifications and checks the failure cases. A helper builds an
 * intent with four gcm.notification extras, any of which may be null. Each test hands that intent
 * to one shared builder, with the application as context. Valid input yields a title, a body, a
 * tag from google.sent_time, an enum type and a numeric id. A missing title falls back to the app
 * name, and a bad body, type or id throws IllegalArgumentException.
 */
package co.ralbemex.offrie.services.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Intent;

import co.ralbemex.offrie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push message's extras read into a RemoteNotification, and the payloads it refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteNotificationBuilderTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private final RemoteNotificationBuilder builder = new RemoteNotificationBuilder();

    @Test
    public void readsThePushMessageExtras() {
        // The long sent time 1700 becomes the string tag "1700", the type "DEAL" becomes the enum
        // constant, and the id string "15" becomes the int 15.
        RemoteNotification notification = builder.buildNotification(application,
                message("New deal", "Two for one", "DEAL", "15").putExtra("google.sent_time", 1700L));

        assertEquals("New deal", notification.getTitle());
        assertEquals("Two for one", notification.getBody());
        assertEquals("1700", notification.getTag());
        assertEquals(RemoteNotification.Type.DEAL, notification.getType());
        assertEquals(15, notification.getTypeId());
    }

    @Test
    public void fallsBackToTheAppNameWithoutATitle() {
        RemoteNotification notification = builder.buildNotification(application,
                message(null, "Hello", "INFORMATIVE", "0"));

        // The fallback is compared with the app_name resource read from the same application, so
        // the check holds whatever that string says.
        assertEquals(application.getString(R.string.app_name), notification.getTitle());
        // Without a sent time the tag is "0".
        assertEquals("0", notification.getTag());
    }

    @Test
    public void refusesMalformedPayloads() {
        // Four refusals, in order: an empty body, a null type, a type with no enum constant
        // ("COUPON"), and a negative id.
        assertThrows(IllegalArgumentException.class, () -> builder.buildNotification(application,
                message("t", "", "DEAL", "1")));
        assertThrows(IllegalArgumentException.class, () -> builder.buildNotification(application,
                message("t", "b", null, "1")));
        assertThrows(IllegalArgumentException.class, () -> builder.buildNotification(application,
                message("t", "b", "COUPON", "1")));
        assertThrows(IllegalArgumentException.class, () -> builder.buildNotification(application,
                message("t", "b", "DEAL", "-1")));
        // A missing id is a NumberFormatException, which NotificationReceiver catches the same way.
        assertThrows(IllegalArgumentException.class, () -> builder.buildNotification(application,
                message("t", "b", "DEAL", null)));
    }

    /**
     * A null argument is still put as an extra with a null value, and getStringExtra reads that
     * back the same as a missing key.
     */
    private static Intent message(String title, String body, String type, String id) {
        return new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("gcm.notification.title", title)
                .putExtra("gcm.notification.body", body)
                .putExtra("gcm.notification.type", type)
                .putExtra("gcm.notification.id", id);
    }
}
