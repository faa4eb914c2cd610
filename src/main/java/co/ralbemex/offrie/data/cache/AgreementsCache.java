/*
 * Stores agreements received as REST objects in the default Realm database and records when each
 * bulk save happened. A bulk put maps every item to its local entity, copies them in one
 * transaction, then stamps LAST_SYNC_AGREEMENTS in shared preferences. hasCacheExpired compares
 * that stamp against a lifetime that can be configured. isCached only checks whether any agreement
 * row exists, clearAll deletes them all, and single-item puts are rejected.
 */
package co.ralbemex.offrie.data.cache;

import co.ralbemex.offrie.data.entity.local.AgreementLocal;
import co.ralbemex.offrie.data.entity.mapper.AgreementDataMapper;
import co.ralbemex.offrie.data.entity.rest.AgreementRest;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

/**
 * Implementation to manage the agreements cache into the device realm DB.
 */

public class AgreementsCache implements CacheService<AgreementRest> {

    private final SharedPreferencesStore sharedPreferencesStore;

    public AgreementsCache(SharedPreferencesStore sharedPreferencesStore) {
        this.sharedPreferencesStore = sharedPreferencesStore;
    }

    /**
     * Maps each REST agreement into a fresh unmanaged list so the whole batch can be copied in one
     * call; an empty input yields an empty list.
     */
    private RealmList<AgreementLocal> getAgreementsToPut(List<AgreementRest> agreementsRest) {
        RealmList<AgreementLocal> agreements = new RealmList<>();
        for (AgreementRest agreementRest : agreementsRest) {
            agreements.add(AgreementDataMapper.transformToEntity(agreementRest));
        }
        return agreements;
    }

    @Override
    public synchronized void put(List<AgreementRest> t) {
        // A null list is ignored without touching the database or the sync timestamp.
        if (t == null) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        RealmList<AgreementLocal> agreements = getAgreementsToPut(t);
        realm.beginTransaction();
        realm.copyToRealm(agreements);
        realm.commitTransaction();
        realm.close();
        // The timestamp is written only after the commit, so an exception in the transaction
        // leaves the previous sync time in place.
        sharedPreferencesStore.putLong("LAST_SYNC_AGREEMENTS", Utils.getCurrentDateAsTimeStamp());
    }

    @Override
    public void put(AgreementRest t) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isCached() {
        // try-with-resources closes the Realm instance even when the query throws.
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(AgreementLocal.class).findFirst() != null;
        }
    }

    @Override
    public synchronized void clearAll() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            realm.where(AgreementLocal.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();
        }
    }

    /**
     * Check whether the stored data in cache are outdated
     */
    public boolean hasCacheExpired() {
        // With no stored sync time, the default 0 makes the difference equal to the full current
        // timestamp, so an agreements cache that was never saved counts as expired.
        long lastSavedDateTimeStamp = sharedPreferencesStore.fetchLong("LAST_SYNC_AGREEMENTS", 0);
        long cacheLifetime = sharedPreferencesStore.fetchLong("maximum-cache-time-for-agreements", 3600000);
        // The comparison is strictly greater: saved at 1000 with lifetime 3600000, the cache is
        // still fresh at 3601000 and expired at 3601001.
        return Utils.getCurrentDateAsTimeStamp() - lastSavedDateTimeStamp > cacheLifetime;
    }
}
