/*
 * Chooses which merchant store to read from: the Realm store when a MerchantsCache reports cached
 * data, otherwise the REST store, whose list fetch writes into a MerchantsCache. It also exposes
 * both stores directly for callers that need a specific source.
 */
package co.ralbemex.offrie.data.repository.datasource.merchants;

import co.ralbemex.offrie.data.cache.deals.MerchantsCache;

public class MerchantDataStoreHolder {

    private final MerchantRestDataStore merchantRestDataStore;
    private final RealmMerchantDataStore realmMerchantDataStore;
    private final MerchantsCache merchantsCache;

    MerchantDataStoreHolder(MerchantRestDataStore merchantRestDataStore, RealmMerchantDataStore realmMerchantDataStore,
                            MerchantsCache merchantsCache) {
        this.merchantRestDataStore = merchantRestDataStore;
        this.realmMerchantDataStore = realmMerchantDataStore;
        this.merchantsCache = merchantsCache;
    }

    public MerchantDataStore get() {
        if (merchantsCache.isCached()) {
            return realmMerchantDataStore;
        }
        return merchantRestDataStore;
    }

    /**
     * Makes the same choice as get(), but checks the cache passed in instead of the injected one,
     * so the caller decides which cache is checked.
     */
    public MerchantDataStore get(MerchantsCache merchantsCache) {
        if (merchantsCache.isCached()) {
            return realmMerchantDataStore;
        }
        return merchantRestDataStore;
    }

    public MerchantDataStore getCloudDataStore() {
        return merchantRestDataStore;
    }

    public MerchantDataStore getDiskDataStore() {
        return realmMerchantDataStore;
    }
}
