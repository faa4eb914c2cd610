/*
 * Bean for a location-based notification: title, body, a trigger interval and radius, and a
 * PlaceRemote location. It is stored in Firebase and parcelled through
 * LocationToNotifyRemote$$Parcelable. Fields are package-private so that wrapper can read and
 * write them directly.
 */
package co.ralbemex.offrie.data.entity.remote;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import org.parceler.Parcel;

@Parcel
@IgnoreExtraProperties
public class LocationToNotifyRemote {

    @Exclude
    String key;

    /**
     * A field added here survives parcelling only if LocationToNotifyRemote$$Parcelable writes and
     * reads it in matching positions.
     */
    String notificationTitle;

    /**
     * Primitive, so it is 0 when the stored data lacks it; the radius below likewise defaults to
     * 0.0.
     */
    int notificationTriggerIntervalInHours;

    double notificationTriggerRadiusInMeters;

    String notificationBody;

    PlaceRemote location;


    public String getKey() {
        return key;
    }

    public PlaceRemote getLocation() {
        return location;
    }

    public String getNotificationBody() {
        return notificationBody;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public int getNotificationTriggerIntervalInHours() {
        return notificationTriggerIntervalInHours;
    }

    public double getNotificationTriggerRadiusInMeters() {
        return notificationTriggerRadiusInMeters;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocation(PlaceRemote location) {
        this.location = location;
    }

    public void setNotificationBody(String notificationBody) {
        this.notificationBody = notificationBody;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public void setNotificationTriggerIntervalInHours(int notificationTriggerIntervalInHours) {
        this.notificationTriggerIntervalInHours = notificationTriggerIntervalInHours;
    }

    public void setNotificationTriggerRadiusInMeters(double notificationTriggerRadiusInMeters) {
        this.notificationTriggerRadiusInMeters = notificationTriggerRadiusInMeters;
    }


}
