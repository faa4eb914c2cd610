package co.ralbemex.offrie.managers.impl;

import android.content.Context;

import b.a.b_2;

import co.ralbemex.offrie.data.repository.datasource.location.LastLocationDataStore;

import javax.a.a_2;

public final class GoogleLocationApiManager_Factory implements b_2<GoogleLocationApiManager> {

    private final a_2<Context> applicationContextProvider;
    private final a_2<LastLocationDataStore> lastLocationDataStoreProvider;

    public GoogleLocationApiManager_Factory(a_2<Context> applicationContextProvider,
                                            a_2<LastLocationDataStore> lastLocationDataStoreProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.lastLocationDataStoreProvider = lastLocationDataStoreProvider;
    }

    /**
     * Each get() builds a new manager and reads both providers again; nothing is cached here.
     */
    @Override
    public GoogleLocationApiManager get() {
        return new GoogleLocationApiManager(applicationContextProvider.get(),
                lastLocationDataStoreProvider.get());
    }

    /**
     * Same as calling the constructor with these providers.
     */
    public static GoogleLocationApiManager_Factory create(
            a_2<Context> applicationContextProvider,
            a_2<LastLocationDataStore> lastLocationDataStoreProvider) {
        return new GoogleLocationApiManager_Factory(applicationContextProvider,
                lastLocationDataStoreProvider);
    }

}
