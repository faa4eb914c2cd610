/*
 * Caches branch offices, and separately branch office visit intentions, in the default Realm
 * database. A bulk put wipes the existing offices and maps the REST list, passing whether
 * agreements are already cached. It then prunes deals left with no agreements and offices left
 * with no deals, and copies the rest in one transaction. Single puts append without clearing or
 * pruning. Visit intentions have their own put and clear methods, and clearAll leaves them
 * untouched.
 */
package co.ralbemex.offrie.data.cache;

import co.ralbemex.offrie.data.entity.local.BranchOfficeLocal;
import co.ralbemex.offrie.data.entity.local.BranchOfficeVisitIntentionLocal;
import co.ralbemex.offrie.data.entity.local.DealLocal;
import co.ralbemex.offrie.data.entity.mapper.BranchOfficeDataMapper;
import co.ralbemex.offrie.data.entity.rest.BranchOfficeRest;
import co.ralbemex.offrie.domain.model.BranchOfficeVisitIntention;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Iterator;
import java.util.List;

/**
 * Implementation to manage the branch offices cache into the device realm DB.
 */
public class BranchOfficesCache implements CacheService<BranchOfficeRest> {

    /**
     * Consulted only for its isCached flag, which is passed into the mapper on every put.
     */
    private final AgreementsCache agreementsCache;

    public BranchOfficesCache(AgreementsCache agreementsCache) {
        this.agreementsCache = agreementsCache;
    }

    /**
     * Edits the list in place through each iterator's remove, which avoids a
     * ConcurrentModificationException. Example: an office with deal A (no agreements) and deal B
     * (with agreements) keeps only B, while an office whose only deal is A is dropped.
     */
    private void removeDealsWithoutAgreements(List<BranchOfficeLocal> branchOfficeLocals) {
        for (Iterator<BranchOfficeLocal> branchOfficeIterator = branchOfficeLocals.iterator(); branchOfficeIterator.hasNext(); ) {
            BranchOfficeLocal branchOfficeLocal = branchOfficeIterator.next();
            for (Iterator<DealLocal> dealIterator = branchOfficeLocal.getDeals().iterator(); dealIterator.hasNext(); ) {
                DealLocal dealLocal = dealIterator.next();
                if (dealLocal.getAgreements().isEmpty()) {
                    dealIterator.remove();
                }
            }
            if (branchOfficeLocal.getDeals().isEmpty()) {
                branchOfficeIterator.remove();
            }
        }
    }

    @Override
    public synchronized void put(List<BranchOfficeRest> t) {
        // clearAll runs its own transaction, so it must finish before this one begins; Realm
        // rejects a nested beginTransaction on the same thread.
        clearAll();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            RealmList<BranchOfficeLocal> branchOfficeLocals = BranchOfficeDataMapper.transformRestListToLocal(t, agreementsCache.isCached());
            // Pruning happens on the unmanaged list before copying, so dropped deals and offices
            // never reach the database.
            removeDealsWithoutAgreements(branchOfficeLocals);
            realm.copyToRealm(branchOfficeLocals);
            realm.commitTransaction();
        }
    }

    @Override
    public void put(BranchOfficeRest t) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(BranchOfficeDataMapper.transformToLocal(t, agreementsCache.isCached()));
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public boolean isCached() {
        Realm realm = Realm.getDefaultInstance();
        BranchOfficeLocal branchOfficeLocal = realm.where(BranchOfficeLocal.class).findFirst();
        realm.close();
        return branchOfficeLocal != null;
    }

    @Override
    public void clearAll() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(BranchOfficeLocal.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    public synchronized void putBranchOfficeVisitIntentionList(List<BranchOfficeVisitIntention> branchOfficeVisitIntentionList) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            realm.copyToRealm(BranchOfficeDataMapper.transformRestListToLocal(branchOfficeVisitIntentionList));
            realm.commitTransaction();
        }
    }

    public void clearAllVisitIntentions() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.beginTransaction();
            realm.where(BranchOfficeVisitIntentionLocal.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();
        }
    }
}
