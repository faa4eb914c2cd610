/*
 * Supplies MerchantApiRestImpl through Dagger's Factory interface and holds a Provider for each of
 * the four constructor dependencies. get() asks every provider for its value and builds a new
 * instance on each call, with no caching here. newMerchantApiRestImpl builds an instance from
 * values the caller already has.
 */
package co.ralbemex.offrie.data.network.rest.merchants;

import android.content.Context;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.properties.PropertiesManager;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.inject.Provider;

public final class MerchantApiRestImpl_Factory implements Factory<MerchantApiRestImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<ApiConnectionBuilder> apiConnectionBuilderProvider;
    private final Provider<PropertiesManager> propertiesManagerProvider;
    private final Provider<SharedPreferencesStore> sharedPreferencesStoreProvider;

    public MerchantApiRestImpl_Factory(Provider<Context> contextProvider,
                                       Provider<ApiConnectionBuilder> apiConnectionBuilderProvider,
                                       Provider<PropertiesManager> propertiesManagerProvider,
                                       Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
        this.contextProvider = contextProvider;
        this.apiConnectionBuilderProvider = apiConnectionBuilderProvider;
        this.propertiesManagerProvider = propertiesManagerProvider;
        this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
    }

    /**
     * Only wraps the given providers; nothing is resolved until get() is called.
     */
    public static MerchantApiRestImpl_Factory create(Provider<Context> contextProvider, Provider<ApiConnectionBuilder> apiConnectionBuilderProvider, Provider<PropertiesManager> propertiesManagerProvider, Provider<SharedPreferencesStore> sharedPreferencesStoreProvider) {
        return new MerchantApiRestImpl_Factory(contextProvider, apiConnectionBuilderProvider, propertiesManagerProvider, sharedPreferencesStoreProvider);
    }

    /**
     * Skips the providers entirely, so the caller is responsible for supplying all four
     * dependencies.
     */
    public static MerchantApiRestImpl newMerchantApiRestImpl(Context context, ApiConnectionBuilder apiConnectionBuilder, PropertiesManager propertiesManager, SharedPreferencesStore sharedPreferencesStore) {
        return new MerchantApiRestImpl(context, apiConnectionBuilder, propertiesManager, sharedPreferencesStore);
    }

    @Override
    public MerchantApiRestImpl get() {
        // Provider values are fetched in constructor argument order: context, connection builder,
        // properties manager, then preferences store.
        return new MerchantApiRestImpl(contextProvider.get(), apiConnectionBuilderProvider.get(), propertiesManagerProvider.get(), sharedPreferencesStoreProvider.get());
    }
}
