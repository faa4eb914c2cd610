package co.ralbemex.offrie.data.network.rest.merchants;

import android.content.Context;

import b.a.b_2;

import co.ralbemex.offrie.data.network.rest.ApiConnectionBuilder;
import co.ralbemex.offrie.data.properties.PropertiesManager;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import javax.a.a_2;

/**
 * Each get() creates a new MerchantApiRestImpl and asks every provider for its value at that
 * moment. Nothing is cached here.
 */
public final class MerchantApiRestImpl_Factory implements b_2<MerchantApiRestImpl> {
    private final a_2<Context> contextProvider;
    private final a_2<ApiConnectionBuilder> apiConnectionBuilderProvider;
    private final a_2<PropertiesManager> propertiesManagerProvider;
    private final a_2<SharedPreferencesStore> sharedPreferencesStoreProvider;

    public MerchantApiRestImpl_Factory(a_2<Context> contextProvider,
                                       a_2<ApiConnectionBuilder> apiConnectionBuilderProvider,
                                       a_2<PropertiesManager> propertiesManagerProvider,
                                       a_2<SharedPreferencesStore> sharedPreferencesStoreProvider) {
        this.contextProvider = contextProvider;
        this.apiConnectionBuilderProvider = apiConnectionBuilderProvider;
        this.propertiesManagerProvider = propertiesManagerProvider;
        this.sharedPreferencesStoreProvider = sharedPreferencesStoreProvider;
    }

    public static MerchantApiRestImpl_Factory create(a_2<Context> contextProvider, a_2<ApiConnectionBuilder> apiConnectionBuilderProvider, a_2<PropertiesManager> propertiesManagerProvider, a_2<SharedPreferencesStore> sharedPreferencesStoreProvider) {
        return new MerchantApiRestImpl_Factory(contextProvider, apiConnectionBuilderProvider, propertiesManagerProvider, sharedPreferencesStoreProvider);
    }

    /**
     * This builds an instance from ready values without providers. The constructor is
     * package-private, so code outside this package creates instances through this factory.
     */
    public static MerchantApiRestImpl newMerchantApiRestImpl(Context context, ApiConnectionBuilder apiConnectionBuilder, PropertiesManager propertiesManager, SharedPreferencesStore sharedPreferencesStore) {
        return new MerchantApiRestImpl(context, apiConnectionBuilder, propertiesManager, sharedPreferencesStore);
    }

    @Override
    public MerchantApiRestImpl get() {
        return new MerchantApiRestImpl(contextProvider.get(), apiConnectionBuilderProvider.get(), propertiesManagerProvider.get(), sharedPreferencesStoreProvider.get());
    }
}
