/*
 * Stand-in backend (see BackendServer): the map area a query names in its zone argument.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * The zone argument is a string holding a closed ring of [latitude, longitude] corners, e.g.
 * "[[4.75,-74.2],[4.75,-74.0],[4.55,-74.0],[4.55,-74.2],[4.75,-74.2]]". A point is inside when it
 * lies within the ring's latitude and longitude bounds, edges included.
 */
final class Zone {

    private double south = Double.MAX_VALUE;
    private double north = -Double.MAX_VALUE;
    private double west = Double.MAX_VALUE;
    private double east = -Double.MAX_VALUE;

    /**
     * @throws IllegalArgumentException when the text is not a list of two-number corners
     */
    static Zone parse(String ring) {
        Zone zone = new Zone();
        try {
            JsonArray corners = new JsonParser().parse(ring).getAsJsonArray();
            for (JsonElement corner : corners) {
                JsonArray point = corner.getAsJsonArray();
                if (point.size() != 2) {
                    throw new IllegalArgumentException("zone corner " + point + " is not [lat,lng]");
                }
                double latitude = point.get(0).getAsDouble();
                double longitude = point.get(1).getAsDouble();
                zone.south = Math.min(zone.south, latitude);
                zone.north = Math.max(zone.north, latitude);
                zone.west = Math.min(zone.west, longitude);
                zone.east = Math.max(zone.east, longitude);
            }
            if (corners.size() == 0) {
                throw new IllegalArgumentException("zone has no corners");
            }
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Invalid zone " + ring + ": " + e.getMessage(), e);
        }
        return zone;
    }

    boolean contains(double latitude, double longitude) {
        return latitude >= south && latitude <= north && longitude >= west && longitude <= east;
    }
}
