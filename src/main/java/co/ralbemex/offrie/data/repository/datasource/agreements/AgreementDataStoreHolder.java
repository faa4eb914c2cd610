/*
 * Chooses which agreement source callers should read from, based on the state of the shared
 * agreements cache. get() returns the Realm-backed store while the cache holds data that has not
 * expired, and the REST-backed store otherwise. The two direct getters bypass that check and
 * always return their fixed store.
 */
package co.ralbemex.offrie.data.repository.datasource.agreements;

import co.ralbemex.offrie.data.cache.AgreementsCache;

public class AgreementDataStoreHolder {

    private final RealmAgreementDataStore realmAgreementDataStore;
    private final AgreementRestDataStore agreementRestDataStore;
    private final AgreementsCache agreementsCache;


    public AgreementDataStoreHolder(RealmAgreementDataStore realmAgreementDataStore,
                                    AgreementRestDataStore agreementRestDataStore,
                                    AgreementsCache agreementsCache) {

        this.realmAgreementDataStore = realmAgreementDataStore;
        this.agreementRestDataStore = agreementRestDataStore;
        this.agreementsCache = agreementsCache;
    }

    public AgreementDataStore get() {
        // When nothing is cached, hasCacheExpired is never consulted and REST is chosen; cached
        // but expired also gives REST.
        boolean shouldGetFromDisk = agreementsCache.isCached() && !agreementsCache.hasCacheExpired();
        if (shouldGetFromDisk) {
            return getDiskDataStore();
        } else {
            return getCloudDataStore();
        }
    }

    public AgreementDataStore getCloudDataStore() {
        return agreementRestDataStore;
    }

    public AgreementDataStore getDiskDataStore() {
        return realmAgreementDataStore;
    }
}
