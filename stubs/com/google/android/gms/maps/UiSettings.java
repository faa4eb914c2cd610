// Stand-in for com.google.android.gms.maps.UiSettings (play-services-maps): the map's on-screen
// controls. The stand-in draws no controls; it keeps the settings the code makes.
package com.google.android.gms.maps;

/**
 * Which of the map's own controls are shown.
 */
public final class UiSettings {

    private volatile boolean compassEnabled = true;
    private volatile boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
    }

    public void setMapToolbarEnabled(boolean enabled) {
        this.mapToolbarEnabled = enabled;
    }
}
