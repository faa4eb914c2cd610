package co.ralbemex.offrie.awareness.fence.repository;

import b.a.b_2;

import co.ralbemex.offrie.awareness.fence.utils.FenceCacheValidator;
import co.ralbemex.offrie.data.repository.datasource.awareness.FenceRestDataStore;
import co.ralbemex.offrie.data.repository.datasource.awareness.RealmFenceDataStore;

import javax.a.a_2;

/**
 * get() builds a new holder each time and calls get() on all three providers again; no instance is
 * kept here.
 */
public final class OffrieFenceDataStoreHolder_Factory
        implements b_2<OffrieFenceDataStoreHolder> {

    private final a_2<FenceCacheValidator> cacheValidatorProvider;
    private final a_2<FenceRestDataStore> fenceRestDataStoreProvider;
    private final a_2<RealmFenceDataStore> realmFenceDataStoreProvider;

    public OffrieFenceDataStoreHolder_Factory(
            a_2<FenceCacheValidator> cacheValidatorProvider,
            a_2<FenceRestDataStore> fenceRestDataStoreProvider,
            a_2<RealmFenceDataStore> realmFenceDataStoreProvider) {
        this.cacheValidatorProvider = cacheValidatorProvider;
        this.fenceRestDataStoreProvider = fenceRestDataStoreProvider;
        this.realmFenceDataStoreProvider = realmFenceDataStoreProvider;
    }

    @Override
    public OffrieFenceDataStoreHolder get() {
        return new OffrieFenceDataStoreHolder(cacheValidatorProvider.get(),
                fenceRestDataStoreProvider.get(), realmFenceDataStoreProvider.get());
    }

    /**
     * Equivalent to calling the constructor with the same three providers.
     */
    public static OffrieFenceDataStoreHolder_Factory create(
            a_2<FenceCacheValidator> cacheValidatorProvider,
            a_2<FenceRestDataStore> fenceRestDataStoreProvider,
            a_2<RealmFenceDataStore> realmFenceDataStoreProvider) {
        return new OffrieFenceDataStoreHolder_Factory(cacheValidatorProvider,
                fenceRestDataStoreProvider, realmFenceDataStoreProvider);
    }

    /**
     * Builds a holder directly from ready-made values, skipping the providers, and gives code
     * outside the package access to the package-private constructor.
     */
    public static OffrieFenceDataStoreHolder newOffrieFenceDataStoreHolder(
            FenceCacheValidator cacheValidator, FenceRestDataStore fenceRestDataStore,
            RealmFenceDataStore realmFenceDataStore) {
        return new OffrieFenceDataStoreHolder(cacheValidator, fenceRestDataStore,
                realmFenceDataStore);
    }
}
