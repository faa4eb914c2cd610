/*
 * Tracks whether branch office visit intentions need refetching, using one persisted last-sync
 * timestamp and a 24-hour window. hasCacheExpired reads that timestamp, and
 * storeLastSynchronizationTime resets it to now after a sync.
 */
package co.ralbemex.offrie.data.cache.branchoffice;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.utils.Utils;

public class BranchOfficeVisitIntentionCacheValidator {
    private static final String BRANCH_OFFICE_VISIT_INTENTION_LAST_SYNC = "BRANCH_OFFICE_VISIT_INTENTION_LAST_SYNC";
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms, still within int range.
     */
    private static final int CACHE_EXPIRATION_TIME_MILLIS = 1000 * 60 * 60 * 24;
    private final SharedPreferencesStore sharedPreferencesStore;

    public BranchOfficeVisitIntentionCacheValidator(SharedPreferencesStore sharedPreferencesStore) {
        this.sharedPreferencesStore = sharedPreferencesStore;
    }

    /**
     * The comparison is strictly greater than, so exactly 24 h after the stored sync still counts
     * as fresh; an unset key reads as 0.
     */
    public boolean hasCacheExpired() {
        long lastSyncTimeStamp = sharedPreferencesStore.fetchLong(BRANCH_OFFICE_VISIT_INTENTION_LAST_SYNC, 0);
        return (Utils.getCurrentDateAsTimeStamp() - lastSyncTimeStamp > CACHE_EXPIRATION_TIME_MILLIS);
    }

    public void storeLastSynchronizationTime() {
        sharedPreferencesStore.putLong(BRANCH_OFFICE_VISIT_INTENTION_LAST_SYNC, Utils.getCurrentDateAsTimeStamp());
    }

}
