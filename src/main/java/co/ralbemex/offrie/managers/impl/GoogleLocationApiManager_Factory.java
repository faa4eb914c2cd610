/*
 * Builds GoogleLocationApiManager instances for Dagger from two providers. Each get call asks both
 * providers for their current value and constructs a new manager, and nothing is cached here.
 * create is a static shortcut to the constructor. Since every manager keeps its own subscriber,
 * client and callback, two get calls give two independent location pipelines.
 */
package co.ralbemex.offrie.managers.impl;

import android.content.Context;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.repository.datasource.location.LastLocationDataStore;

import javax.inject.Provider;

public final class GoogleLocationApiManager_Factory implements Factory<GoogleLocationApiManager> {

    private final Provider<Context> applicationContextProvider;
    private final Provider<LastLocationDataStore> lastLocationDataStoreProvider;

    public GoogleLocationApiManager_Factory(Provider<Context> applicationContextProvider,
                                            Provider<LastLocationDataStore> lastLocationDataStoreProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.lastLocationDataStoreProvider = lastLocationDataStoreProvider;
    }

    @Override
    public GoogleLocationApiManager get() {
        // Both providers are read at every call, so a provider that returns new objects yields a
        // manager with its own context and store.
        return new GoogleLocationApiManager(applicationContextProvider.get(),
                lastLocationDataStoreProvider.get());
    }

    public static GoogleLocationApiManager_Factory create(
            Provider<Context> applicationContextProvider,
            Provider<LastLocationDataStore> lastLocationDataStoreProvider) {
        return new GoogleLocationApiManager_Factory(applicationContextProvider,
                lastLocationDataStoreProvider);
    }

}
