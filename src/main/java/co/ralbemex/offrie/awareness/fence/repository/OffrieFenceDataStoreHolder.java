package co.ralbemex.offrie.awareness.fence.repository;

import co.ralbemex.offrie.awareness.fence.utils.FenceCacheValidator;
import co.ralbemex.offrie.data.repository.datasource.awareness.FenceDataStore;
import co.ralbemex.offrie.data.repository.datasource.awareness.FenceRestDataStore;
import co.ralbemex.offrie.data.repository.datasource.awareness.RealmFenceDataStore;

/**
 * Holds the fence data stores and gives access to just one implementation of
 * {@link FenceDataStore} at a time.
 */
public class OffrieFenceDataStoreHolder {

    private final FenceCacheValidator cacheValidator;
    private final FenceRestDataStore fenceRestDataStore;
    private final RealmFenceDataStore realmFenceDataStore;

    /**
     * Package-private constructor; code outside the package reaches it through
     * OffrieFenceDataStoreHolder_Factory.
     */
    OffrieFenceDataStoreHolder(FenceCacheValidator cacheValidator,
            FenceRestDataStore fenceRestDataStore,
            RealmFenceDataStore realmFenceDataStore) {
        this.cacheValidator = cacheValidator;
        this.fenceRestDataStore = fenceRestDataStore;
        this.realmFenceDataStore = realmFenceDataStore;
    }

    /**
     * Gets appropriate data store to retrieve fences.
     *
     * @return {@link FenceDataStore} of type {@link FenceRestDataStore}
     * in case cache has expired or {@link RealmFenceDataStore} in other case.
     */
    public FenceDataStore get() {
        // Expiry is checked on every call, so two calls in a row can return different stores if
        // the cache expires between them.
        if (cacheValidator.hasCacheExpired()) {
            return fenceRestDataStore;
        } else {
            return realmFenceDataStore;
        }
    }

    public FenceRestDataStore getCloudDataStore() {
        return fenceRestDataStore;
    }

    /**
     * Returns the disk store whatever the cache state is.
     */
    public RealmFenceDataStore getDiskDataStore() {
        return realmFenceDataStore;
    }
}
