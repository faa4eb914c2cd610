/*
 * Holds a single latitude/longitude pair in Realm at double precision and converts between it and
 * the map LatLng type.
 */
package co.ralbemex.offrie.data.entity.local;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.database.Exclude;

import io.realm.PlaceLocalRealmProxyInterface;
import io.realm.RealmObject;

/**
 * Has no primary key, so Realm allows any number of rows with the same coordinates, and each copy
 * adds a new row.
 */
public class PlaceLocal extends RealmObject implements PlaceLocalRealmProxyInterface {
    private double latitude;
    private double longitude;

    public PlaceLocal() {
    }

    public PlaceLocal(LatLng latLng) {
        setLatitude(latLng.latitude);
        setLongitude(latLng.longitude);
    }

    public PlaceLocal(double latitude, double longitude) {
        setLatitude(latitude);
        setLongitude(longitude);
    }

    public double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    @Exclude
    public LatLng toLatLng() {
        return new LatLng(realmGet$latitude(), realmGet$longitude());
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }
}
