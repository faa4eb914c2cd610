/*
 * Turns a point or a visible map area into the bounds for which deals are cached, built around the
 * input's centre with a fixed radius.
 */
package co.ralbemex.offrie.data.cache.deals;

import co.ralbemex.offrie.utils.GeoUtils;
import co.ralbemex.offrie.utils.MapUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Utility used to determine the bounds which will be cached based on either current position or location.
 */
public class DealsCacheBoundsBuilder {

    /**
     * 40,000 m, passed to MapUtils.buildBoundsFromRadius.
     */
    private static final int RADIUS_IN_METERS = 40000;

    public DealsCacheBoundsBuilder() {
    }

    public LatLngBounds build(LatLng latLng) {
        if (latLng == null) return null;
        return MapUtils.buildBoundsFromRadius(latLng, RADIUS_IN_METERS);
    }

    /**
     * Builds a 40 km box around the area's centre. If the box contains the area, the box is
     * returned; if the area contains the box, the area is returned; otherwise the box wins. Null
     * input returns null.
     */
    public LatLngBounds build(LatLngBounds latLngBounds) {
        if (latLngBounds == null) return null;
        LatLngBounds bounds = MapUtils.buildBoundsFromRadius(latLngBounds.getCenter(), RADIUS_IN_METERS);
        if (GeoUtils.boundsAreContained(bounds, latLngBounds)) {
            return bounds;
        }
        if (GeoUtils.boundsAreContained(latLngBounds, bounds)) {
            return latLngBounds;
        }
        return bounds;
    }
}
