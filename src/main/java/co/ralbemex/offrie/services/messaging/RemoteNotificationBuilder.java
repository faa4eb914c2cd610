/*
 * Turns the extras of a GCM intent into a RemoteNotification and rejects it when required fields
 * are missing. buildNotification reads six extras, substitutes the app name for a missing title
 * and maps the type string onto RemoteNotification.Type. It then runs isValid and throws
 * IllegalArgumentException on failure, so the caller can drop the message.
 */
package co.ralbemex.offrie.services.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.utils.ValidationUtils;

class RemoteNotificationBuilder {

    private static final String NOTIFICATION_TITLE_EXTRA = "gcm.notification.title";
    private static final String NOTIFICATION_BODY_EXTRA = "gcm.notification.body";
    private static final String NOTIFICATION_SENT_TIME_EXTRA = "google.sent_time";
    private static final String NOTIFICATION_TYPE_EXTRA = "gcm.notification.type";
    private static final String NOTIFICATION_COUNTRY_EXTRA = "gcm.notification.country";
    private static final String NOTIFICATION_TYPE_ID_EXTRA = "gcm.notification.id";

    /**
     * A null type passes through as null so that isValid can reject it. An unknown name makes
     * Enum.valueOf throw IllegalArgumentException instead.
     */
    private RemoteNotification.Type getNotificationType(String notificationType) {
        if (notificationType == null) {
            return null;
        }

        return RemoteNotification.Type.valueOf(notificationType);
    }

    /**
     * All four checks must hold: a non-empty body, a non-empty tag, a resolved type, and a type id
     * other than -1. Title and country are not checked.
     */
    private boolean isValid(RemoteNotification notification) {
        return !ValidationUtils.isStringEmpty(notification.getBody()) &&
                !ValidationUtils.isStringEmpty(notification.getTag()) &&
                notification.getType() != null &&
                notification.getTypeId() != -1;
    }

    public RemoteNotificationBuilder() { }

    RemoteNotification buildNotification(Context context, Intent intent) {
        String title = intent.getStringExtra(NOTIFICATION_TITLE_EXTRA);
        String body = intent.getStringExtra(NOTIFICATION_BODY_EXTRA);
        // The sent time becomes the tag; a missing extra falls back to 0, giving the tag "0".
        String tag = String.valueOf(intent.getLongExtra(NOTIFICATION_SENT_TIME_EXTRA, 0));
        String type = intent.getStringExtra(NOTIFICATION_TYPE_EXTRA);
        String country = intent.getStringExtra(NOTIFICATION_COUNTRY_EXTRA);
        // Integer.valueOf throws NumberFormatException, a subclass of IllegalArgumentException,
        // when the id extra is absent or not numeric, e.g. "abc".
        int typeId = Integer.valueOf(intent.getStringExtra(NOTIFICATION_TYPE_ID_EXTRA));

        String notificationTitle = title;

        if (title == null) {
            Resources resources = context.getResources();
            notificationTitle = resources.getString(R.string.app_name);
        }

        RemoteNotification notification = new RemoteNotification();
        notification.setTitle(notificationTitle);
        notification.setBody(body);
        notification.setTag(tag);
        notification.setType(getNotificationType(type));
        notification.setCountry(country);
        notification.setTypeId(typeId);

        if (!isValid(notification)) {
            throw new IllegalArgumentException("Remote notification is malformed");
        }

        return notification;
    }
}
