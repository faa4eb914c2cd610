/*
 * Stores merchants in the default Realm, inserting or updating rows from MerchantRest objects, and
 * keeps an in-memory flag for whether a list has been stored. Each operation uses
 * try-with-resources, so the Realm instance is closed even when a step throws.
 */
package co.ralbemex.offrie.data.cache.deals;

import co.ralbemex.offrie.data.cache.CacheService;
import co.ralbemex.offrie.data.entity.local.MerchantLocal;
import co.ralbemex.offrie.data.entity.mapper.MerchantDataMapper;
import co.ralbemex.offrie.data.entity.rest.MerchantRest;

import io.realm.Realm;

import java.util.List;

public class MerchantsCache implements CacheService<MerchantRest> {

    /**
     * Held only in memory: a new MerchantsCache starts false even when Realm already holds
     * merchants, and only a successful list put sets it.
     */
    private boolean cached;

    MerchantsCache() {}

    @Override
    public void clearAll() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            realm.where(MerchantLocal.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();
            // Cleared only after the commit, so a failed transaction leaves the flag as it was.
            cached = false;
        }
    }

    @Override
    public boolean isCached() {
        return cached;
    }

    @Override
    public void put(MerchantRest merchantRest) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            // copyToRealmOrUpdate replaces rows whose primary keys match instead of adding
            // duplicates; a single put leaves the flag unchanged.
            realm.copyToRealmOrUpdate(MerchantDataMapper.transformToLocal(merchantRest));
            realm.commitTransaction();
        }
    }

    @Override
    public void put(List<MerchantRest> merchantsRest) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(MerchantDataMapper.transformRestListToLocal(merchantsRest));
            realm.commitTransaction();
            // Set only after a successful commit.
            cached = true;
        }
    }
}
