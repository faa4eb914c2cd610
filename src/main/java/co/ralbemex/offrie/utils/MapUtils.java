/*
 * Builds map bounds around a point and picks a zoom level that fits two corners into a view of a
 * given pixel size. Both bound builders put the southwest and northeast corners √2 times the
 * radius away at bearings 225° and 45°, so the square just encloses the circle of that radius.
 */
package co.ralbemex.offrie.utils;

import co.ralbemex.offrie.ui.maps.model.MapPadding;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;

public class MapUtils {

    private static final double GLOBE_WIDTH = 256.0; // a constant in Google's map projection

    private static final double ZOOM_MAX = 21.0;

    /**
     * The radius is in kilometres. For 1 km, each corner lies about 1414 m from the center, giving
     * a square about 2 km across.
     */
    public static LatLngBounds calculateBounds(LatLng center, float radiusInKM){
        double radiusInMeters = radiusInKM * 1000.0F;
        return new LatLngBounds(SphericalUtil.computeOffset(center,
                Math.sqrt(2.0) * radiusInMeters, 225),
                SphericalUtil.computeOffset(center,
                        radiusInMeters * Math.sqrt(2.0), 45));
    }

    /**
     * Expects the northeast corner first; a negative longitude difference is wrapped by adding
     * 360. Example: a 1024 px wide view spanning an eighth of the world's longitude gives
     * log2(1024 / 256 / 0.125) = 5. The lower of the two axis zooms, capped at 21, is then reduced
     * by 2.
     */
    public static float getBoundsZoomLevel(LatLng startLatLong, LatLng endLatLong, int width, int height) {

        double latFraction = (latRad(startLatLong.latitude) - latRad(endLatLong.latitude)) / Math.PI;

        double lngDiff = startLatLong.longitude - endLatLong.longitude;
        double lngFraction = ((lngDiff < 0) ? (lngDiff + 360) : lngDiff) / 360;

        double latZoom = zoom(height, GLOBE_WIDTH, latFraction);
        double lngZoom = zoom(width, GLOBE_WIDTH, lngFraction);

        double zoom = Math.min(Math.min(latZoom, lngZoom), ZOOM_MAX);

        return (float) (zoom - 2);
    }

    /**
     * Returns half the Mercator y of a latitude, clamped to ±π/2 so the poles stay finite.
     */
    private static double latRad(double lat) {
        double sin = Math.sin(lat * Math.PI / 180);
        double radX2 = Math.log((1 + sin) / (1 - sin)) / 2;
        return Math.max(Math.min(radX2, Math.PI), -Math.PI) / 2;
    }

    /**
     * Takes log2 of the ratio, since each zoom step doubles the scale.
     */
    private static double zoom(double mapPx, double worldPx, double fraction) {
        final double LN2 = 0.693147180559945309417;
        return (Math.log(mapPx / worldPx / fraction) / LN2);
    }

    /**
     * LatLngBounds.Builder throws IllegalStateException when built with no points, so at least one
     * point must be passed.
     */
    public static LatLngBounds buildLatLngBounds(LatLng ... points){
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points){
            builder.include(point);
        }
        return builder.build();
    }

    /**
     * Sets the padding at once; no animation runs here.
     */
    public static void animatePadding(GoogleMap map, MapPadding padding){
        map.setPadding(padding.getLeft(), padding.getTop(), padding.getRight(), padding.getBottom());
    }

    /**
     * Takes the radius in metres, unlike calculateBounds.
     */
    public static LatLngBounds buildBoundsFromRadius(LatLng geofencePosition, double radius) {

        LatLng southWest = SphericalUtil.computeOffset(geofencePosition, Math.sqrt(2.0) * radius, 225);
        LatLng northEast = SphericalUtil.computeOffset(geofencePosition, radius * Math.sqrt(2.0), 45);

        return new LatLngBounds(southWest, northEast);
    }
}
