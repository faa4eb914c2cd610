/*
 * Records when fences were last synchronised in a shared-preferences store and reports the cache
 * expired once more than an hour has passed. storeLastSynchronizationTime writes the current
 * timestamp, and hasCacheExpired measures elapsed time against it.
 */
package co.ralbemex.offrie.awareness.fence.utils;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.utils.Utils;

public class FenceCacheValidator {

    public static final String FENCE_CACHE_LAST_SYNC = "FENCE_CACHE_LAST_SYNC";
    /**
     * 60 × 60 × 1000 = 3,600,000 ms, which is one hour.
     */
    private static final int CACHE_EXPIRATION_TIME_MILLIS = 60 * 60 * 1000;
    private final SharedPreferencesStore sharedPreferencesStore;


    public FenceCacheValidator(SharedPreferencesStore sharedPreferencesStore) {
        this.sharedPreferencesStore = sharedPreferencesStore;
    }

    /**
     * With nothing stored, the default is 0, so the elapsed time equals the current timestamp and
     * the method reports expired. The comparison is strict, so exactly 3,600,000 ms still counts
     * as valid.
     */
    public boolean hasCacheExpired() {
        long lastSynchronization = sharedPreferencesStore
                .fetchLong(FENCE_CACHE_LAST_SYNC, 0L);

        long timePastSinceLastSynchronization = Utils.getCurrentDateAsTimeStamp() - lastSynchronization;

        return timePastSinceLastSynchronization > CACHE_EXPIRATION_TIME_MILLIS;
    }

    public void storeLastSynchronizationTime() {
        sharedPreferencesStore
                .putLong(FENCE_CACHE_LAST_SYNC, Utils.getCurrentDateAsTimeStamp());
    }


}
