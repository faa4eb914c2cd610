/*
 * Static helpers for checking data state: one reads a version number from the remote Firebase
 * database, the other tests whether the local Realm database lacks rows in any of four entity
 * tables.
 */
package co.ralbemex.offrie.data.repository;

import co.ralbemex.offrie.data.entity.local.AgreementLocal;
import co.ralbemex.offrie.data.entity.local.BranchOfficeLocal;
import co.ralbemex.offrie.data.entity.local.CategoryLocal;
import co.ralbemex.offrie.data.entity.local.DealLocal;
import co.ralbemex.offrie.utils.FirebaseUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import io.realm.Realm;

import java.util.List;

import rx.Observable;

public class RepositoryUtils {


    public static Observable<Integer> getRemoteDbVersionObservable() {
        // Each subscription attaches its own single-value listener at the _version node, so the
        // read happens once per subscriber.
        return Observable.create(subscriber -> {
            FirebaseUtils.getDatabaseReference("_version").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {
                    subscriber.onError(databaseError.toException());
                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Firebase converts the node to an Integer; getValue returns null when the
                    // node holds no value, and that null is emitted as the item.
                    Integer version = dataSnapshot.getValue(Integer.class);
                    subscriber.onNext(version);
                }
            });
        });
    }

    public static boolean isLocalDbEmpty() {
        // The instance is closed before returning, so only the boolean leaves the method.
        Realm realm = Realm.getDefaultInstance();
        List<AgreementLocal> realmAgreements = realm.where(AgreementLocal.class)
                .findAll();
        List<CategoryLocal> realmCategory = realm.where(CategoryLocal.class)
                .findAll();
        List<BranchOfficeLocal> realmBranches = realm.where(BranchOfficeLocal.class)
                .findAll();
        List<DealLocal> realmDeals = realm.where(DealLocal.class)
                .findAll();
        // True as soon as any one table is empty; for example, stored agreements, categories and
        // branches with zero deals still yield true.
        boolean isEmpty = realmAgreements.isEmpty() || realmCategory.isEmpty() ||
                realmBranches.isEmpty() || realmDeals.isEmpty();
        realm.close();
        return isEmpty;
    }
}
