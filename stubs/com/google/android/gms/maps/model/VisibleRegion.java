// Stand-in for com.google.android.gms.maps.model.VisibleRegion (play-services-maps): the four
// corners of the map view on the earth and the bounds that hold them, as the real public fields.
package com.google.android.gms.maps.model;

/**
 * The part of the earth the map view shows.
 */
public final class VisibleRegion {

    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.latLngBounds = latLngBounds;
    }
}
