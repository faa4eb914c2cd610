/*
 * Base for deal cache validators that share three persisted markers: last sync time, synced bounds
 * and synced agreement codes. The base handles the 4-hour expiry check and the writes of all three
 * markers. Subclasses decide in isCacheValid which markers and which cache state must match a
 * request. A sync path should store the bounds, the codes where used and the time after filling
 * DealsCache, since validity is read back from these keys.
 */
package co.ralbemex.offrie.data.cache.deals;

import co.ralbemex.offrie.data.sharedpreferences.ObjectSharedPreferencesStore;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.utils.Utils;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public abstract class DealsCacheValidator {

    /**
     * Package-private so subclasses here read the same keys that the store methods write.
     */
    static final String GEOGRAPHICAL_BOUNDS_PREFERENCE = "GEOGRAPHICAL_BOUNDS_PREFERENCE";
    static final String AGREEMENTS_PREFERENCE = "AGREEMENTS_PREFERENCE";
    private static final String DEALS_LAST_SYNC_PREFERENCE = "DEALS_LAST_SYNC_PREFERENCE";
    /**
     * 1000 * 60 * 60 * 4 is computed in int as 14,400,000 and then widened to long.
     */
    private static final long CACHE_EXPIRATION_TIME_MILLIS = 1000 * 60 * 60 * 4; // 4 hrs

    private final SharedPreferencesStore sharedPreferencesStore;
    final ObjectSharedPreferencesStore objectSharedPreferencesStore;
    final DealsCache dealsCache;

    public DealsCacheValidator(SharedPreferencesStore sharedPreferencesStore, ObjectSharedPreferencesStore objectSharedPreferencesStore, DealsCache dealsCache) {
        this.sharedPreferencesStore = sharedPreferencesStore;
        this.objectSharedPreferencesStore = objectSharedPreferencesStore;
        this.dealsCache = dealsCache;
    }

    /**
     * A missing key reads as 0; expiry needs strictly more than 4 h since the stored timestamp.
     */
    public boolean hasCacheExpired() {
        long lastSyncTimeStamp = sharedPreferencesStore.fetchLong(DEALS_LAST_SYNC_PREFERENCE, 0);
        return (Utils.getCurrentDateAsTimeStamp() - lastSyncTimeStamp > CACHE_EXPIRATION_TIME_MILLIS);
    }

    public abstract boolean isCacheValid(LatLngBounds requestedLatLngBounds);

    public abstract boolean isCacheValid(LatLngBounds requestedLatLngBounds, List<String> agreements);

    public void storeLastSynchronizationTime() {
        sharedPreferencesStore.putLong(DEALS_LAST_SYNC_PREFERENCE, Utils.getCurrentDateAsTimeStamp());
    }

    /**
     * Varargs arrive as a String[], which is the type UserDealsCacheValidator reads back for this
     * key.
     */
    public void storeSyncedAgreementsCodes(String... agreementsCodes) {
        objectSharedPreferencesStore.put(AGREEMENTS_PREFERENCE, agreementsCodes);
    }

    public void storeSyncedGeographicalBounds(LatLngBounds geographicalBounds) {
        objectSharedPreferencesStore.put(GEOGRAPHICAL_BOUNDS_PREFERENCE, geographicalBounds);
    }

}
