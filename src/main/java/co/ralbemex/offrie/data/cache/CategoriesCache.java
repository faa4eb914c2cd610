/*
 * Caches categories from REST in the default Realm database and tracks when the last bulk save
 * happened. A bulk put copies the mapped list in one transaction and then stamps
 * LAST_SYNC_CATEGORIES, which hasCacheExpired compares against a lifetime read from shared
 * preferences. A single put copies one category but leaves the timestamp unchanged. isCached
 * reports whether any category row exists, and clearAll removes every one.
 */
package co.ralbemex.offrie.data.cache;

import co.ralbemex.offrie.data.entity.local.CategoryLocal;
import co.ralbemex.offrie.data.entity.mapper.CategoryDataMapper;
import co.ralbemex.offrie.data.entity.rest.CategoryRest;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.utils.Utils;

import io.realm.Realm;

import java.util.List;

/**
 * Implementation to manage the categories cache into the device Realm DB.
 */

public class CategoriesCache implements CacheService<CategoryRest> {

    private final SharedPreferencesStore sharedPreferencesStore;

    public CategoriesCache(SharedPreferencesStore sharedPreferencesStore) {
        this.sharedPreferencesStore = sharedPreferencesStore;
    }

    @Override
    public synchronized void put(List<CategoryRest> t) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(CategoryDataMapper.transformListToEntity(t));
        realm.commitTransaction();
        realm.close();
        // The stamp is written only after a successful commit and only by the bulk put, so single
        // inserts do not extend the cache lifetime.
        sharedPreferencesStore.putLong("LAST_SYNC_CATEGORIES", Utils.getCurrentDateAsTimeStamp());
    }

    @Override
    public synchronized void put(CategoryRest t) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        CategoryLocal categoryLocal = CategoryDataMapper.transformToEntity(t);
        realm.copyToRealm(categoryLocal);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public boolean isCached() {
        Realm realm = Realm.getDefaultInstance();
        // The result is computed before close, so it does not depend on a closed Realm.
        boolean isCached = realm.where(CategoryLocal.class).findFirst() != null;
        realm.close();
        return isCached;
    }

    @Override
    public void clearAll() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(CategoryLocal.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Check whether the stored data in cache are outdated
     */
    public boolean hasCacheExpired() {
        long lastSavedDateTimeStamp = sharedPreferencesStore.fetchLong("LAST_SYNC_CATEGORIES", 0);
        // The lifetime can be overridden in shared preferences; 3600000 is used when the key is
        // absent, in the same units as the stored timestamp.
        long cacheLifetime = sharedPreferencesStore.fetchLong("maximum-cache-time-for-categories", 3600000);
        return Utils.getCurrentDateAsTimeStamp() - lastSavedDateTimeStamp > cacheLifetime;
    }
}
