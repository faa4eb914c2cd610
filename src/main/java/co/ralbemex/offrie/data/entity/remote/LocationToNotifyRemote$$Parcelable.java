/*
 * Lets a LocationToNotifyRemote travel in an Android Parcel by wrapping it and writing its fields
 * in a fixed order. write and read share one IdentityCollection per parcel, so an instance reached
 * twice is written in full once and afterwards referenced by an int. The nested PlaceRemote goes
 * through PlaceRemote$$Parcelable with the same collection. read must consume fields in exactly
 * the order write produces them.
 */
package co.ralbemex.offrie.data.entity.remote;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

@SuppressWarnings({ "unchecked", "StatementWithEmptyBody" })
public class LocationToNotifyRemote$$Parcelable
    implements Parcelable, ParcelWrapper<LocationToNotifyRemote>
{

    private LocationToNotifyRemote remote;

    public LocationToNotifyRemote$$Parcelable(LocationToNotifyRemote remote) {
        this.remote = remote;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per call means instance sharing is tracked only within this
        // one parcel write.
        write(remote, parcel, flags, new IdentityCollection());
    }

    // If identityMap.getKey(remote) is not -1, only that int is written and the fields are skipped.
    // Otherwise the int from identityMap.put(remote) is written, followed by the fields.
    public static void write(LocationToNotifyRemote remote, Parcel parcel, int flags, IdentityCollection identityMap) {
        int offset = identityMap.getKey(remote);
        if (offset!= -1) {
            parcel.writeInt(offset);
        } else {
            parcel.writeInt(identityMap.put(remote));
            // Field order is title, interval, radius, body, location, key, and read mirrors it;
            // reordering one side alone misreads every value that follows.
            parcel.writeString(remote.notificationTitle);
            parcel.writeInt(remote.notificationTriggerIntervalInHours);
            parcel.writeDouble(remote.notificationTriggerRadiusInMeters);
            parcel.writeString(remote.notificationBody);
            // Passing the same identityMap on means a PlaceRemote shared elsewhere in the parcel
            // is also written once.
            PlaceRemote$$Parcelable.write(remote.location, parcel, flags, identityMap);
            parcel.writeString(remote.key);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public LocationToNotifyRemote getParcel() {
        return remote;
    }

    public static final Parcelable.Creator<LocationToNotifyRemote$$Parcelable> CREATOR = new Parcelable.Creator<LocationToNotifyRemote$$Parcelable>() {


        @Override
        public LocationToNotifyRemote$$Parcelable createFromParcel(Parcel parcel) {
            return new LocationToNotifyRemote$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LocationToNotifyRemote$$Parcelable[] newArray(int size) {
            return new LocationToNotifyRemote$$Parcelable[size];
        }
    };

    public static LocationToNotifyRemote read(Parcel parcel, IdentityCollection identityMap) {
        int offset = parcel.readInt();
        // A known offset means this instance was already read. An entry that is still only
        // reserved means it is being built right now, which cannot be resolved, so it throws.
        if (identityMap.containsKey(offset)) {
            if (identityMap.isReserved(offset)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LocationToNotifyRemote) identityMap.get(offset);
        }
        // The new object is registered under a reserved id before its fields are read, and under
        // offset once complete, so a later reference to the same offset returns this instance.
        int reservedId = identityMap.reserve();
        LocationToNotifyRemote remote = new LocationToNotifyRemote();
        identityMap.put(reservedId, remote);
        remote.notificationTitle = parcel.readString();
        remote.notificationTriggerIntervalInHours = parcel.readInt();
        remote.notificationTriggerRadiusInMeters = parcel.readDouble();
        remote.notificationBody = parcel.readString();
        remote.location = PlaceRemote$$Parcelable.read(parcel, identityMap);
        remote.key = parcel.readString();
        identityMap.put(offset, remote);
        return remote;
    }

}
