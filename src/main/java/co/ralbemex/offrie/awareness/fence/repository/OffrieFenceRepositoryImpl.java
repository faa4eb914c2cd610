/*
 * Serves fence lists through OffrieFenceDataStoreHolder. Active fences come from whichever store
 * the holder picks by cache expiry, and stored fences come from the Realm disk store.
 */
package co.ralbemex.offrie.awareness.fence.repository;

import co.ralbemex.offrie.awareness.fence.model.OffrieFence;

import java.util.List;

public class OffrieFenceRepositoryImpl implements OffrieFenceRepository {

    private final OffrieFenceDataStoreHolder offrieFenceDataStoreHolder;

    public OffrieFenceRepositoryImpl(OffrieFenceDataStoreHolder offrieFenceDataStoreHolder) {
        this.offrieFenceDataStoreHolder = offrieFenceDataStoreHolder;
    }

    @Override
    public List<OffrieFence> getActiveFences() {
        return offrieFenceDataStoreHolder.get().getActiveFences();
    }

    @Override
    public List<OffrieFence> getStoredFences() {
        // Skips the cache check, so it reads disk even when the cache has expired.
        return offrieFenceDataStoreHolder.getDiskDataStore().getStoredFences();
    }

}
