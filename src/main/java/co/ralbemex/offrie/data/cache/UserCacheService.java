/*
 * Caches the user received from REST in the default Realm database and records when it was saved.
 * put maps the user, copies it in one transaction and stamps LAST_SYNC_USER, which hasCacheExpired
 * checks against a lifetime from shared preferences. Lists are rejected, isCached tests for any
 * user row, and clearAll deletes all of them.
 */
package co.ralbemex.offrie.data.cache;

import co.ralbemex.offrie.data.entity.local.UserLocal;
import co.ralbemex.offrie.data.entity.mapper.UserDataMapper;
import co.ralbemex.offrie.data.entity.rest.UserRest;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.utils.Utils;

import io.realm.Realm;

import java.util.List;

/**
 * Implementation to manage the user cache into the device realm DB.
 */

public class UserCacheService implements CacheService<UserRest> {

    private final SharedPreferencesStore sharedPreferencesStore;

    /**
     * The constructor is package-private, so instances are created from within this package, for
     * example through its factory.
     */
    UserCacheService(SharedPreferencesStore sharedPreferencesStore) {
        this.sharedPreferencesStore = sharedPreferencesStore;
    }

    @Override
    public void put(List<UserRest> t) {
        throw new UnsupportedOperationException();
    }

    @Override
    public synchronized void put(UserRest t) {
        // A null user is skipped, leaving both the database and the sync timestamp unchanged.
        if (t == null) {
            return;
        }
        UserLocal userLocal = UserDataMapper.transformToLocal(t);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(userLocal);
        realm.commitTransaction();
        realm.close();
        sharedPreferencesStore.putLong("LAST_SYNC_USER", Utils.getCurrentDateAsTimeStamp());
    }

    @Override
    public boolean isCached() {
        Realm realm = Realm.getDefaultInstance();
        boolean isCached = realm.where(UserLocal.class).findFirst() != null;
        realm.close();
        return isCached;
    }

    @Override
    public void clearAll() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(UserLocal.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Check whether the stored data in cache are outdated
     */
    public boolean hasCacheExpired() {
        long lastSavedDateTimeStamp = sharedPreferencesStore.fetchLong("LAST_SYNC_USER", 0);
        long cacheLifetime = sharedPreferencesStore.fetchLong("maximum-cache-time-for-user", 3600000);
        // Example with lifetime 3600000: a last sync at 5000 is still fresh at 3605000, because
        // the difference equals the lifetime, and is expired one unit later.
        return Utils.getCurrentDateAsTimeStamp() - lastSavedDateTimeStamp > cacheLifetime;
    }
}
