// Stand-in for com.google.android.gms.maps.model.MarkerOptions (play-services-maps): what a marker
// is made from (position, icon, anchor). GoogleMap.addMarker copies them, so later changes to the
// options do not reach a marker already added, as with the real map.
package com.google.android.gms.maps.model;

/**
 * Options of a marker to add; the setters return this for chaining.
 */
public final class MarkerOptions {

    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorU = 0.5f;
    private float anchorV = 1.0f;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = latLng;
        return this;
    }

    /**
     * A null icon means the default marker image.
     */
    public MarkerOptions icon(BitmapDescriptor iconDescriptor) {
        this.icon = iconDescriptor;
        return this;
    }

    /**
     * The point of the image, as fractions of its width and height, that sits on the position.
     */
    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
