/*
 * Persists deals in the default Realm database as DealLocal rows converted from DealRest objects.
 * Each method opens its own Realm instance and closes it before returning, and writes run inside a
 * transaction. Only list puts are supported; clearAll deletes every DealLocal row, and isCached
 * reports whether at least one row exists.
 */
package co.ralbemex.offrie.data.cache.deals;

import co.ralbemex.offrie.data.cache.AgreementsCache;
import co.ralbemex.offrie.data.cache.CacheService;
import co.ralbemex.offrie.data.entity.local.DealLocal;
import co.ralbemex.offrie.data.entity.mapper.DealDataMapper;
import co.ralbemex.offrie.data.entity.rest.DealRest;

import io.realm.Realm;

import java.util.List;

public class DealsCache implements CacheService<DealRest> {

    private final AgreementsCache agreementsCache;

    /**
     * Package-private, so instances come from DealsCache_Factory or from code in this package.
     */
    DealsCache(AgreementsCache agreementsCache) {
        this.agreementsCache = agreementsCache;
    }

    @Override
    public void clearAll() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(DealLocal.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public boolean isCached() {
        Realm realm = Realm.getDefaultInstance();
        // findFirst checks for presence without loading every row.
        boolean isCached = (DealLocal) realm.where(DealLocal.class).findFirst() != null;
        realm.close();
        return isCached;
    }

    @Override
    public synchronized void put(DealRest dealRest) {
        // Single deals cannot be stored; callers must use the list overload.
        throw new UnsupportedOperationException();
    }

    @Override
    public synchronized void put(List<DealRest> domainDeals) {
        // Null or empty input returns before any Realm is opened, leaving existing rows untouched.
        if (domainDeals == null || domainDeals.isEmpty()) return;
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The mapper receives whether agreements are cached at the moment of the put, so how deals
        // are converted depends on AgreementsCache state.
        realm.copyToRealm(DealDataMapper.transformRestListToLocal(domainDeals, agreementsCache.isCached()));
        realm.commitTransaction();
        realm.close();
    }

}
