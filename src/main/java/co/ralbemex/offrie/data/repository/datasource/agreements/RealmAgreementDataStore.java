/*
 * Reads and clears agreements stored locally in the default Realm. Reads are deferred until
 * subscription and map the stored rows to domain objects. resetAll deletes every stored agreement
 * synchronously on the calling thread.
 */
package co.ralbemex.offrie.data.repository.datasource.agreements;

import co.ralbemex.offrie.data.entity.local.AgreementLocal;
import co.ralbemex.offrie.data.entity.mapper.AgreementDataMapper;
import co.ralbemex.offrie.domain.model.Agreement;

import io.realm.Realm;

import java.util.List;

import rx.Observable;

public class RealmAgreementDataStore implements AgreementDataStore {

    RealmAgreementDataStore() {
    }


    @Override
    public Observable<List<Agreement>> getAgreementsAsObservable() {

        return Observable.create((Observable.OnSubscribe<List<Agreement>>) subscriber -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Mapping runs inside the try block because Realm results cannot be read once the
                // instance is closed.
                subscriber.onNext(AgreementDataMapper.transformListToModel(realm
                        .where(AgreementLocal.class).findAll()));
            }
        });
    }

    @Override
    public void resetAll() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Realm only allows deletes inside a write transaction.
            realm.beginTransaction();
            realm.where(AgreementLocal.class).findAll().deleteAllFromRealm();
            realm.commitTransaction();
        }
    }
}
