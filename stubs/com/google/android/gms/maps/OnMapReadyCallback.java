// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps).
package com.google.android.gms.maps;

/**
 * Told when the map of a SupportMapFragment is ready to use.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
