// Stand-in for com.google.android.gms.awareness.fence.LocationFence (play-services-awareness; the
// served library needs the Google Play services app): fences on the distance between the device
// and a point, evaluated against the location stand-in's current location.
package com.google.android.gms.awareness.fence;

import android.location.Location;

public final class LocationFence {

    private LocationFence() {
    }

    /**
     * True once the device has stayed within radiusMeters of the point for dwellTimeMillis.
     */
    public static AwarenessFence in(double latitude, double longitude, double radiusMeters,
                                    long dwellTimeMillis) {
        checkArguments(latitude, longitude, radiusMeters);
        return new CircleFence(latitude, longitude, radiusMeters, dwellTimeMillis, false);
    }

    /**
     * True at the location that brings the device within radiusMeters of the point, after one
     * outside it or none; false again at the next location.
     */
    public static AwarenessFence entering(double latitude, double longitude, double radiusMeters) {
        checkArguments(latitude, longitude, radiusMeters);
        return new CircleFence(latitude, longitude, radiusMeters, 0, true);
    }

    private static void checkArguments(double latitude, double longitude, double radiusMeters) {
        if (latitude < -90 || latitude > 90 || longitude < -180 || longitude > 180
                || radiusMeters <= 0) {
            throw new IllegalArgumentException("Invalid location fence");
        }
    }

    private static final class CircleFence extends AwarenessFence {
        private final double latitude;
        private final double longitude;
        private final double radiusMeters;
        private final long dwellTimeMillis;
        private final boolean entering;
        /**
         * When the device was first seen inside without leaving since, or -1 when outside.
         */
        private long insideSinceMillis = -1;

        CircleFence(double latitude, double longitude, double radiusMeters, long dwellTimeMillis,
                    boolean entering) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.radiusMeters = radiusMeters;
            this.dwellTimeMillis = dwellTimeMillis;
            this.entering = entering;
        }

        @Override
        boolean evaluate(Location location, long nowMillis) {
            boolean wasInside = insideSinceMillis >= 0;
            if (location == null || !isInside(location)) {
                insideSinceMillis = -1;
                return false;
            }
            if (!wasInside) {
                insideSinceMillis = nowMillis;
                return entering || dwellTimeMillis <= 0;
            }
            return !entering && nowMillis - insideSinceMillis >= dwellTimeMillis;
        }

        @Override
        long millisUntilDue(long nowMillis) {
            if (entering || insideSinceMillis < 0) {
                return -1;
            }
            long remaining = insideSinceMillis + dwellTimeMillis - nowMillis;
            return remaining > 0 ? remaining : -1;
        }

        private boolean isInside(Location location) {
            float[] distance = new float[1];
            Location.distanceBetween(latitude, longitude, location.getLatitude(),
                    location.getLongitude(), distance);
            return distance[0] <= radiusMeters;
        }
    }
}
