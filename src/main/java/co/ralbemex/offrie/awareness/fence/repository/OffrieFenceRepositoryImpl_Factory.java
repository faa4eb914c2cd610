package co.ralbemex.offrie.awareness.fence.repository;

import b.a.b_2;

import javax.a.a_2;

/**
 * Each get() wraps a new repository around whatever holder the provider returns; nothing is cached
 * here.
 */
public final class OffrieFenceRepositoryImpl_Factory implements b_2<OffrieFenceRepositoryImpl> {

    private final a_2<OffrieFenceDataStoreHolder> offrieFenceDataStoreHolderProvider;

    public OffrieFenceRepositoryImpl_Factory(
            a_2<OffrieFenceDataStoreHolder> offrieFenceDataStoreHolderProvider) {
        this.offrieFenceDataStoreHolderProvider = offrieFenceDataStoreHolderProvider;
    }

    @Override
    public OffrieFenceRepositoryImpl get() {
        return new OffrieFenceRepositoryImpl(offrieFenceDataStoreHolderProvider.get());
    }

    /**
     * Equivalent to calling the constructor with the same provider.
     */
    public static OffrieFenceRepositoryImpl_Factory create(
            a_2<OffrieFenceDataStoreHolder> offrieFenceDataStoreHolderProvider) {
        return new OffrieFenceRepositoryImpl_Factory(offrieFenceDataStoreHolderProvider);
    }
}
