/*
 * Lets a PlaceRemote travel through an Android Parcel. writeToParcel and the CREATOR each start a
 * fresh IdentityCollection and pass it to the static write and read. Those two take the map as a
 * parameter, so one map can span a larger write. The stream holds an int identity, followed only
 * on a first occurrence by latitude and longitude as doubles.
 */
package co.ralbemex.offrie.data.entity.remote;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({ "unchecked", "StatementWithEmptyBody" })
public class PlaceRemote$$Parcelable
    implements Parcelable, ParcelWrapper<PlaceRemote>
{

    private PlaceRemote placeRemote;

    public PlaceRemote$$Parcelable(PlaceRemote placeRemote) {
        this.placeRemote = placeRemote;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(placeRemote, parcel, flags, new IdentityCollection());
    }

    // A place already written is sent as its key alone; otherwise a new key and the fields follow.
    // A null place has the identity map's null key, so it is read back as null.
    public static void write(PlaceRemote placeRemote, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(placeRemote);
        if (identity!= -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(placeRemote));
            // Latitude goes before longitude, and read consumes the doubles in this same order, so
            // changing the order on one side alone swaps the coordinates.
            parcel.writeDouble(placeRemote.latitude);
            parcel.writeDouble(placeRemote.longitude);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PlaceRemote getParcel() {
        return placeRemote;
    }

    public static final Parcelable.Creator<PlaceRemote$$Parcelable> CREATOR = new Parcelable.Creator<PlaceRemote$$Parcelable>() {


        @Override
        public PlaceRemote$$Parcelable createFromParcel(Parcel parcel) {
            // A new map is made for each parcel, so identities read here resolve only against
            // entries made during this one read.
            return new PlaceRemote$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PlaceRemote$$Parcelable[] newArray(int size) {
            return new PlaceRemote$$Parcelable[size];
        }
    };

    public static PlaceRemote read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identityMap.get(identity);
        }
        // On a first occurrence, an empty place is registered under a freshly reserved slot before
        // its fields are read, and it is filled afterwards.
        int reservedIdentity = identityMap.reserve();
        PlaceRemote placeRemote = new PlaceRemote();
        identityMap.put(reservedIdentity, placeRemote);
        placeRemote.latitude = parcel.readDouble();
        placeRemote.longitude = parcel.readDouble();
        // Registering the place under the writer's identity lets a later occurrence, sent as that
        // key alone, return this same object through the branch above.
        identityMap.put(identity, placeRemote);
        return placeRemote;
    }

}
