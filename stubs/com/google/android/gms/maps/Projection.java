// Stand-in for com.google.android.gms.maps.Projection (play-services-maps): turns earth positions
// into view pixels and back, for one camera position. The stand-in map is flat Web Mercator with
// 256 dp tiles, as the real one at tilt 0 and bearing 0; tilt and bearing are not drawn. The camera
// target sits in the middle of the view less its padding, as on the real map.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * A snapshot of the map's projection; later camera moves do not change it. Safe to use off the
 * main thread (the clustering renderer does).
 */
public final class Projection {

    private static final double TILE_SIZE_DP = 256.0;
    private static final double MAX_LATITUDE = 85.05112878;

    private final double worldSizePx;
    private final double targetX;
    private final double targetY;
    private final double centerX;
    private final double centerY;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height, int[] padding, float density) {
        this.width = width;
        this.height = height;
        this.worldSizePx = TILE_SIZE_DP * density * Math.pow(2.0, camera.zoom);
        this.targetX = worldX(camera.target.longitude);
        this.targetY = worldY(camera.target.latitude);
        this.centerX = padding[0] + (width - padding[0] - padding[2]) / 2.0;
        this.centerY = padding[1] + (height - padding[1] - padding[3]) / 2.0;
    }

    /**
     * The view pixel a position falls on; it may lie outside the view.
     */
    public Point toScreenLocation(LatLng location) {
        double x = centerX + worldX(location.longitude) - targetX;
        double y = centerY + worldY(location.latitude) - targetY;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    /**
     * The position shown at a view pixel.
     */
    public LatLng fromScreenLocation(Point point) {
        return fromScreen(point.x, point.y);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreen(0, height);
        LatLng nearRight = fromScreen(width, height);
        LatLng farLeft = fromScreen(0, 0);
        LatLng farRight = fromScreen(width, 0);
        LatLngBounds bounds = new LatLngBounds(nearLeft, farRight);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    private LatLng fromScreen(double x, double y) {
        double wx = targetX + x - centerX;
        double wy = targetY + y - centerY;
        double longitude = Math.max(-180.0, Math.min(180.0, (wx / worldSizePx - 0.5) * 360.0));
        double mercatorY = (0.5 - wy / worldSizePx) * 2.0 * Math.PI;
        double latitude = Math.toDegrees(2.0 * Math.atan(Math.exp(mercatorY)) - Math.PI / 2.0);
        return new LatLng(latitude, longitude);
    }

    private double worldX(double longitude) {
        return (longitude / 360.0 + 0.5) * worldSizePx;
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4.0 * Math.PI)) * worldSizePx;
    }
}
