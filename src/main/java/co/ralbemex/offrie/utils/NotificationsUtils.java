/*
 * Builds and posts a system notification that opens the given Intent when tapped. Both
 * createNotification variants copy the title, body and a creation timestamp into the intent's
 * extras; the remote variant also adds the payload's type name and type id. Each variant then
 * hands over to sendNotification with its own channel: remote payloads use channel 1 and local
 * ones channel 2. sendNotification wraps the intent in a PendingIntent, creates the channel on API
 * 26 and later, and posts the notification with a big-text style.
 */
package co.ralbemex.offrie.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import timber.log.Timber;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.services.messaging.RemoteNotification;

public class NotificationsUtils {

    /**
     * These are extra keys put into the intent; any reader of the opened intent must use the same
     * strings.
     */
    public static final String NOTIFICATION_TEXT_PARAMETER = "NOTIFICATION_TEXT_PARAMETER";
    public static final String NOTIFICATION_TITLE_PARAMETER = "NOTIFICATION_TITLE_PARAMETER";

    public static final String NOTIFICATION_TYPE_PARAMETER = "NOTIFICATION_TYPE_PARAMETER";
    public static final String NOTIFICATION_TYPE_ID_PARAMETER = "NOTIFICATION_TYPE_ID_PARAMETER";

    public static final String TIMESTAMP_PARAMETER = "TIMESTAMP_PARAMETER";

    public static final String IS_NOTIFICATION_BY_LOCATION_PARAMETER = "IS_NOTIFICATION_BY_LOCATION_PARAMETER";

    public static final String LOCATION_TO_NOTIFY_LATITUDE_PARAMETER = "LOCATION_TO_NOTIFY_LATITUDE_PARAMETER";
    public static final String LOCATION_TO_NOTIFY_LONGITUDE_PARAMETER = "LOCATION_TO_NOTIFY_LONGITUDE_PARAMETER";
    public static final String LOCATION_TO_NOTIFY_RADIUS_PARAMETER = "LOCATION_TO_NOTIFY_RADIUS_PARAMETER";

    /**
     * Mutates and returns the same Intent. The timestamp records when the notification was built,
     * not when it is tapped.
     */
    private static Intent addBasicNotificationParametersToIntent(Intent intent,
                                                                 String title,
                                                                 String body){

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra(NOTIFICATION_TITLE_PARAMETER, title);
        intent.putExtra(NOTIFICATION_TEXT_PARAMETER, body);
        intent.putExtra(TIMESTAMP_PARAMETER, Utils.getCurrentDateAsTimeStamp());

        return intent;

    }

    private static Intent addParametersToIntent(final Intent intent,
                                                final RemoteNotification payload){

        final Intent result = addBasicNotificationParametersToIntent(intent,
                payload.getTitle(),
                payload.getBody());

        // The type is stored as its enum name string, so a reader can map it back with valueOf.
        result.putExtra(NOTIFICATION_TYPE_PARAMETER, payload.getType().name());

        result.putExtra(NOTIFICATION_TYPE_ID_PARAMETER, payload.getTypeId());

        return result;

    }

    private static Intent addParametersToIntent(final Intent intent,
                                                final String title,
                                                final String body){

        return addBasicNotificationParametersToIntent(intent,
                title,
                body);

    }

    public static void createNotification(final Context context,
                                          final RemoteNotification payload,
                                          final Intent intent) {
        Timber.d("creating remote notification");

        final String tag = payload.getTag();

        final String title = payload.getTitle();

        final String body = payload.getBody();

        // On API 26 and later, a notification posted to a channel that was never created is not
        // shown, so sendNotification creates the channel before posting.
        final String channelId = "offrie_channel_1";

        final String channelName = "Offrie - Notifications Channel 1";

        final Intent newIntent = addParametersToIntent(intent, payload);

        sendNotification(context, title, body, tag, newIntent, channelId, channelName);

    }

    public static void createNotification(final Context context,
                                          final String title,
                                          final String body,
                                          final String tag,
                                          final Intent intent) {
        Timber.d("creating local notification");

        final String channelId = "offrie_channel_2";

        final String channelName = "Offrie - Notifications Channel 2";

        final Intent newIntent = addParametersToIntent(intent, title, body);

        sendNotification(context, title, body, tag, newIntent, channelId, channelName);

    }

    /**
     * The tag must be non-null, because its hash becomes the PendingIntent request code.
     */
    private static void sendNotification(final Context context,
                                         final String title,
                                         final String body,
                                         final String tag,
                                         final Intent intent,
                                         final String channelId,
                                         final String channelName){

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Notifications with different tags get separate PendingIntents. The same tag reuses one,
        // and FLAG_UPDATE_CURRENT replaces its extras with this intent's. FLAG_ONE_SHOT lets it
        // fire only once.
        final PendingIntent contentIntent = PendingIntent.getActivity(context,
                tag.hashCode(),
                intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        // The builder's sound applies only below API 26; from API 26 on, the channel's settings
        // decide the sound.
        final Uri defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_app_notifications)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(contentIntent);

        final NotificationManager notifManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Calling createNotificationChannel again with an existing id does not change that
        // channel's importance, so repeated calls keep whatever the user has set.
        if (Build.VERSION.SDK_INT >= 26) {

            final NotificationChannel channel =
                    new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);

            notifManager.createNotificationChannel(channel);
        }

        // The style wraps the builder so the full body shows when the notification is expanded;
        // build() on the style produces the notification from that builder.
        final NotificationCompat.BigTextStyle bigText =
                new NotificationCompat.BigTextStyle(builder).bigText(body);

        final Notification notification = bigText.build();

        // Every notification is posted with id 0 and no tag, so each new one replaces the one
        // shown before, whichever variant posted it.
        notifManager.notify(0, notification);

    }

}
