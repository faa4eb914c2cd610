/*
 * Holds a city's name and geographic bounds. AvailableLocationChecker tests the user's location
 * against the bounds, and the fields are package-visible as well as settable.
 */
package co.ralbemex.offrie.domain.model;

import com.google.android.gms.maps.model.LatLngBounds;

public class City {

    String name;
    LatLngBounds bounds;

    public LatLngBounds getBounds() {
        return bounds;
    }

    public String getName() {
        return name;
    }

    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public void setName(String name) {
        this.name = name;
    }
}
