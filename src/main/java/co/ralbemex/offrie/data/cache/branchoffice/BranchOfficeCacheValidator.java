/*
 * Decides whether locally cached branch offices can answer a map request, using two persisted
 * markers: the bounds of the last synced area and the time of the last sync. isCacheValid requires
 * three things: the stored bounds must contain the requested ones, the sync must be under four
 * hours old, and the branch office cache must report data. The two store methods are the only
 * writers of those markers in this class, so a sync path must call both after filling the cache or
 * later checks keep failing.
 */
package co.ralbemex.offrie.data.cache.branchoffice;

import co.ralbemex.offrie.data.cache.BranchOfficesCache;
import co.ralbemex.offrie.data.sharedpreferences.ObjectSharedPreferencesStore;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.utils.GeoUtils;
import co.ralbemex.offrie.utils.Utils;

import com.google.android.gms.maps.model.LatLngBounds;

public class BranchOfficeCacheValidator {

    private static final String GEOGRAPHICAL_BOUND_BRANCH_OFFICE = "GEOGRAPHICAL_BOUND_BRANCH_OFFICE";
    private static final String BRANCH_OFFICE_LAST_SYNC = "BRANCH_OFFICE_LAST_SYNC";
    /**
     * 1000 * 60 * 60 * 4 = 14,400,000 ms, which fits easily in an int.
     */
    private static final int CACHE_EXPIRATION_TIME_MILLIS = 1000 * 60 * 60 * 4;

    private final SharedPreferencesStore sharedPreferencesStore;
    private final ObjectSharedPreferencesStore objectSharedPreferencesStore;

    private final BranchOfficesCache branchOfficesCache;

    public BranchOfficeCacheValidator(SharedPreferencesStore sharedPreferencesStore, ObjectSharedPreferencesStore objectSharedPreferencesStore, BranchOfficesCache branchOfficesCache) {
        this.sharedPreferencesStore = sharedPreferencesStore;
        this.objectSharedPreferencesStore = objectSharedPreferencesStore;
        this.branchOfficesCache = branchOfficesCache;
    }

    /**
     * A missing timestamp reads as 0, so a never-synced cache is measured against the whole
     * current timestamp and, for any ordinary clock reading, counts as expired.
     */
    private boolean hasCacheExpired() {
        long lastSyncTimeStamp = sharedPreferencesStore.fetchLong(BRANCH_OFFICE_LAST_SYNC, 0);
        return (Utils.getCurrentDateAsTimeStamp() - lastSyncTimeStamp > CACHE_EXPIRATION_TIME_MILLIS);
    }

    /**
     * The checks are joined with &&, so the stored bounds are compared first and the later checks
     * are skipped once one fails.
     */
    public boolean isCacheValid(LatLngBounds requestedLatLngBounds) {
        LatLngBounds storedLatLngBounds = objectSharedPreferencesStore.fetch(GEOGRAPHICAL_BOUND_BRANCH_OFFICE, LatLngBounds.class);
        return (GeoUtils.boundsAreContained(storedLatLngBounds, requestedLatLngBounds) && !hasCacheExpired() && branchOfficesCache.isCached());
    }

    public void storeLastSynchronizationTime() {
        sharedPreferencesStore.putLong(BRANCH_OFFICE_LAST_SYNC, Utils.getCurrentDateAsTimeStamp());
    }

    public void storeSyncedGeographicalBounds(LatLngBounds geographicalBounds) {
        objectSharedPreferencesStore.put(GEOGRAPHICAL_BOUND_BRANCH_OFFICE, geographicalBounds);
    }
}
