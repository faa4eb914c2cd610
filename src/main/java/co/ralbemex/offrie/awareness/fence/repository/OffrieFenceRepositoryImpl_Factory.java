/*
 * Creates OffrieFenceRepositoryImpl objects for injection from a provider of the data store
 * holder.
 */
package co.ralbemex.offrie.awareness.fence.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffrieFenceRepositoryImpl_Factory implements Factory<OffrieFenceRepositoryImpl> {

    private final Provider<OffrieFenceDataStoreHolder> offrieFenceDataStoreHolderProvider;

    public OffrieFenceRepositoryImpl_Factory(
            Provider<OffrieFenceDataStoreHolder> offrieFenceDataStoreHolderProvider) {
        this.offrieFenceDataStoreHolderProvider = offrieFenceDataStoreHolderProvider;
    }

    @Override
    public OffrieFenceRepositoryImpl get() {
        // A new repository is built on every get(), each with a holder fetched from the provider
        // at that moment.
        return new OffrieFenceRepositoryImpl(offrieFenceDataStoreHolderProvider.get());
    }

    /**
     * Wraps the constructor only, so the provider is not called here.
     */
    public static OffrieFenceRepositoryImpl_Factory create(
            Provider<OffrieFenceDataStoreHolder> offrieFenceDataStoreHolderProvider) {
        return new OffrieFenceRepositoryImpl_Factory(offrieFenceDataStoreHolderProvider);
    }
}
