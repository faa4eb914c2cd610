package co.ralbemex.offrie.domain.mapper;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

/**
 * Maps an Android location to a map point. A missing location maps to the zero coordinate, which
 * GeoUtils.isLocationAtZeroCoordinate recognises, so callers can measure against it without a
 * null check.
 */
public class LocationMapper {

    public LatLng map(Location location) {
        if (location == null) {
            return new LatLng(0, 0);
        }
        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}
