/*
 * Builds OffrieFenceDataStoreHolder instances for injection, pulling the cache validator and both
 * fence data stores from providers. get() creates a new holder on every call, while
 * newOffrieFenceDataStoreHolder builds one from ready values without any provider. Both can reach
 * the package-private holder constructor because they sit in its package.
 */
package co.ralbemex.offrie.awareness.fence.repository;

import dagger.internal.Factory;

import co.ralbemex.offrie.awareness.fence.utils.FenceCacheValidator;
import co.ralbemex.offrie.data.repository.datasource.awareness.FenceRestDataStore;
import co.ralbemex.offrie.data.repository.datasource.awareness.RealmFenceDataStore;

import javax.inject.Provider;

public final class OffrieFenceDataStoreHolder_Factory
        implements Factory<OffrieFenceDataStoreHolder> {

    private final Provider<FenceCacheValidator> cacheValidatorProvider;
    private final Provider<FenceRestDataStore> fenceRestDataStoreProvider;
    private final Provider<RealmFenceDataStore> realmFenceDataStoreProvider;

    public OffrieFenceDataStoreHolder_Factory(
            Provider<FenceCacheValidator> cacheValidatorProvider,
            Provider<FenceRestDataStore> fenceRestDataStoreProvider,
            Provider<RealmFenceDataStore> realmFenceDataStoreProvider) {
        this.cacheValidatorProvider = cacheValidatorProvider;
        this.fenceRestDataStoreProvider = fenceRestDataStoreProvider;
        this.realmFenceDataStoreProvider = realmFenceDataStoreProvider;
    }

    @Override
    public OffrieFenceDataStoreHolder get() {
        // Providers are asked in constructor parameter order: validator, then REST store, then
        // Realm store.
        return new OffrieFenceDataStoreHolder(cacheValidatorProvider.get(),
                fenceRestDataStoreProvider.get(), realmFenceDataStoreProvider.get());
    }

    /**
     * Only wraps the constructor, so no provider is called until get().
     */
    public static OffrieFenceDataStoreHolder_Factory create(
            Provider<FenceCacheValidator> cacheValidatorProvider,
            Provider<FenceRestDataStore> fenceRestDataStoreProvider,
            Provider<RealmFenceDataStore> realmFenceDataStoreProvider) {
        return new OffrieFenceDataStoreHolder_Factory(cacheValidatorProvider,
                fenceRestDataStoreProvider, realmFenceDataStoreProvider);
    }

    public static OffrieFenceDataStoreHolder newOffrieFenceDataStoreHolder(
            FenceCacheValidator cacheValidator, FenceRestDataStore fenceRestDataStore,
            RealmFenceDataStore realmFenceDataStore) {
        return new OffrieFenceDataStoreHolder(cacheValidator, fenceRestDataStore,
                realmFenceDataStore);
    }
}
