/*
 * Saves the latest usable device location as two float preferences and rebuilds a Location from
 * them, falling back to fixed default coordinates when nothing has been stored. store ignores null
 * locations and the 0,0 point, so these never overwrite a saved position.
 */
package co.ralbemex.offrie.data.repository.datasource.location;

import android.location.Location;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

public class LastLocationDataStore {

    final static String LATITUDE_PREFERENCE_KEY = "LATITUDE_PREFERENCE_KEY";
    final static String LONGITUDE_PREFERENCE_KEY = "LONGITUDE_PREFERENCE_KEY";

    private final SharedPreferencesStore sharedPreferencesStore;

    public LastLocationDataStore(SharedPreferencesStore sharedPreferencesStore) {
        this.sharedPreferencesStore = sharedPreferencesStore;
    }

    private boolean isAtZeroCoordinates(Location location) {
        return location.getLatitude() == 0 && location.getLongitude() == 0;
    }

    /**
     * Returns a new Location with provider "gps" on every call. The second argument to fetchFloat
     * is the default, so each coordinate falls back on its own when its key is missing.
     */
    public Location retrieve() {
        Location location = new Location("gps");
        location.setLatitude(sharedPreferencesStore.fetchFloat(LATITUDE_PREFERENCE_KEY, 4.6742616F));
        location.setLongitude(sharedPreferencesStore.fetchFloat(LONGITUDE_PREFERENCE_KEY, -74.056526F));

        return location;
    }

    /**
     * Doubles are narrowed to float, so precision finer than roughly a metre is lost. A fix at
     * exactly latitude 0 and longitude 0 is treated as no fix and dropped.
     */
    public void store(Location location) {
        if (null != location && !isAtZeroCoordinates(location)) {
            sharedPreferencesStore.putFloat(LATITUDE_PREFERENCE_KEY, (float) location.getLatitude());
            sharedPreferencesStore.putFloat(LONGITUDE_PREFERENCE_KEY, (float) location.getLongitude());
        }

    }
}
