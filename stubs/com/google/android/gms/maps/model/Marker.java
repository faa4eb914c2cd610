// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps): a marker shown on a
// GoogleMap. The map subclasses it to redraw on a move and to drop it on remove().
package com.google.android.gms.maps.model;

/**
 * A marker added with GoogleMap.addMarker: its position can change; remove() takes it off the map.
 */
public class Marker {

    private volatile LatLng position;

    /**
     * Made by the stand-in GoogleMap only.
     */
    protected Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = latLng;
    }

    /**
     * Takes the marker off its map; the map overrides this.
     */
    public void remove() {
    }
}
