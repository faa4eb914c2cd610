package co.ralbemex.offrie.data.entity.remote;

import com.google.android.gms.maps.model.LatLng;

import org.parceler.Parcel;

/**
 * A coordinate pair as the remote data carries it. Fields are package-private because
 * PlaceRemote$$Parcelable in the same package reads and assigns them directly.
 */
@Parcel
public class PlaceRemote {

    double latitude;
    double longitude;

    public PlaceRemote() {
    }

    public PlaceRemote(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public LatLng toLatLng() {
        return new LatLng(latitude, longitude);
    }
}
