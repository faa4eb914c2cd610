package co.ralbemex.offrie.data.repository;

import co.ralbemex.offrie.data.entity.local.AgreementLocal;
import co.ralbemex.offrie.data.entity.local.BranchOfficeLocal;
import co.ralbemex.offrie.data.entity.local.CategoryLocal;
import co.ralbemex.offrie.data.entity.local.DealLocal;
import co.ralbemex.offrie.utils.FirebaseUtils;

import com.google.firebase.database.a_2;
import com.google.firebase.database.b_2;
import com.google.firebase.database.m;

import io.realm.t;

import java.util.List;

import rx.Observable;

public class RepositoryUtils {


    /**
     * Emits the Integer read from the "_version" node on each onDataChange and never calls
     * onCompleted; a cancel arrives as onError.
     */
    public static Observable<Integer> getRemoteDbVersionObservable() {
        return Observable.a(subscriber -> {
            FirebaseUtils.getDatabaseReference("_version").b(new m() {
                @Override
                public void onCancelled(b_2 databaseError) {
                    subscriber.onError(databaseError.b());
                }

                @Override
                public void onDataChange(a_2 dataSnapshot) {
                    Integer version = dataSnapshot.a(Integer.class);
                    subscriber.onNext(version);
                }
            });
        });
    }

    /**
     * True when any one of the four tables has no rows, not only when all are empty; the Realm
     * instance is closed before returning.
     */
    public static boolean isLocalDbEmpty() {
        t realm = t.l();
        List<AgreementLocal> realmProducts = realm.a(AgreementLocal.class)
                .b();
        List<CategoryLocal> realmCategory = realm.a(CategoryLocal.class)
                .b();
        List<BranchOfficeLocal> realmBranches = realm.a(BranchOfficeLocal.class)
                .b();
        List<DealLocal> realmDeals = realm.a(DealLocal.class)
                .b();
        boolean isEmpty = realmProducts.isEmpty() || realmCategory.isEmpty() ||
                realmBranches.isEmpty() || realmDeals.isEmpty();
        realm.close();
        return isEmpty;
    }
}
