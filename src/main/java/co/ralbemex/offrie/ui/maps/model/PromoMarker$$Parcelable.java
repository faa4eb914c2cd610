/*
 * Flattens a PromoMarker into an Android Parcel and rebuilds it, so a marker can travel in Bundles
 * and Intents. write and read must handle the fields in exactly the same order. The
 * IdentityCollection gives each marker an int id for one pass, so a marker met twice is written
 * only as its id and read back as the same instance. Android calls CREATOR to rebuild the wrapper.
 */
package co.ralbemex.offrie.ui.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PromoMarker$$Parcelable implements Parcelable, ParcelWrapper<co.ralbemex.offrie.ui.maps.model.PromoMarker> {

  private co.ralbemex.offrie.ui.maps.model.PromoMarker promoMarker;

  public static final Parcelable.Creator<co.ralbemex.offrie.ui.maps.model.PromoMarker$$Parcelable> CREATOR = new Parcelable.Creator<co.ralbemex.offrie.ui.maps.model.PromoMarker$$Parcelable>() {
    @Override
    public PromoMarker$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts with a fresh identity map, so ids are only meaningful within
      // one parcel pass.
      return new PromoMarker$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PromoMarker$$Parcelable[] newArray(int pSize) {
      return new PromoMarker$$Parcelable[pSize];
    }
  };

  public PromoMarker$$Parcelable(co.ralbemex.offrie.ui.maps.model.PromoMarker wrappedMarker) {
    promoMarker = wrappedMarker;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(promoMarker, parcel, flags, new IdentityCollection());
  }

  public static void write(co.ralbemex.offrie.ui.maps.model.PromoMarker marker, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A result other than -1 means this marker was already written in this pass; only its id goes
    // out. Example: the same marker twice in a list is written in full once, then as its id alone.
    int identity = identityMap.getKey(marker);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    } else {
      // The new id is written before the fields, so read can tell a first occurrence from a
      // repeat.
      parcel.writeInt(identityMap.put(marker));
      parcel.writeString(marker.branchId);
      parcel.writeString(marker.agreementIconUrl);
      parcel.writeString(marker.dealId);
      parcel.writeString(marker.dealTitle);
      parcel.writeString(marker.placeId);
      parcel.writeString(marker.branchName);
      parcel.writeString(marker.agreementCode);
      parcel.writeString(marker.categoryCode);
      parcel.writeString(marker.categoryPinUrl);
      // Booleans travel as an int, 1 or 0.
      parcel.writeInt(marker.hot ? 1 : 0);
      // A nullable Integer is written as a flag then the value: null gives -1, and 15 gives 1
      // followed by 15.
      if (marker.discountPercentage == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(marker.discountPercentage);
      }
      parcel.writeString(marker.categoryIconUrl);
      parcel.writeString(marker.discountType);
      parcel.writeParcelable(marker.position, flags);
      if (marker.dealExpiration == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeLong(marker.dealExpiration);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public co.ralbemex.offrie.ui.maps.model.PromoMarker getParcel() {
    return promoMarker;
  }

  public static co.ralbemex.offrie.ui.maps.model.PromoMarker read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved id whose object is still being built means a marker refers back to itself while
      // it is being read.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (co.ralbemex.offrie.ui.maps.model.PromoMarker) identityMap.get(identity);
    } else {
      // The id is reserved and the empty marker registered before any field is read, so a nested
      // reference to it can be found.
      int reservedIdentity = identityMap.reserve();
      co.ralbemex.offrie.ui.maps.model.PromoMarker marker = new co.ralbemex.offrie.ui.maps.model.PromoMarker();
      identityMap.put(reservedIdentity, marker);
      marker.branchId = parcel.readString();
      marker.agreementIconUrl = parcel.readString();
      marker.dealId = parcel.readString();
      marker.dealTitle = parcel.readString();
      marker.placeId = parcel.readString();
      marker.branchName = parcel.readString();
      marker.agreementCode = parcel.readString();
      marker.categoryCode = parcel.readString();
      marker.categoryPinUrl = parcel.readString();
      marker.hot = parcel.readInt() == 1;
      // The flag int is read first; the value is read only when the flag is not negative, which
      // matches how write laid it out.
      marker.discountPercentage = (parcel.readInt() < 0 ? null : parcel.readInt());
      marker.categoryIconUrl = parcel.readString();
      marker.discountType = parcel.readString();
      // The class loader lets Android find the LatLng class when it rebuilds the position.
      marker.position = ((LatLng)parcel.readParcelable(co.ralbemex.offrie.ui.maps.model.PromoMarker$$Parcelable.class.getClassLoader()));
      marker.dealExpiration = (parcel.readInt() < 0 ? null : parcel.readLong());
      // Registers the marker under the id read from the parcel, so later repeats of that id return
      // this instance.
      identityMap.put(identity, marker);
      return marker;
    }
  }
}
