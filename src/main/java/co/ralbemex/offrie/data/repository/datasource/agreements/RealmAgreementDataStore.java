package co.ralbemex.offrie.data.repository.datasource.agreements;

import co.ralbemex.offrie.data.entity.local.AgreementLocal;
import co.ralbemex.offrie.data.entity.mapper.AgreementDataMapper;
import co.ralbemex.offrie.domain.model.Agreement;

import io.realm.t;

import java.util.List;

import rx.c_2;

/**
 * Reads and clears agreements held locally in Realm.
 */
public class RealmAgreementDataStore implements AgreementDataStore {

    RealmAgreementDataStore() {
    }


    @Override
    public c_2<List<Agreement>> getAgreementsAsObservable() {

        // Each subscription opens its own handle. The results are mapped before the try block
        // closes that handle, and one list is emitted per subscription.
        return c_2.a((c_2.a_2<List<Agreement>>) subscriber -> {
            try (t realm = t.l()) {
                subscriber.onNext(AgreementDataMapper.transformListToModel(realm
                        .a(AgreementLocal.class).b()));
            }
        });
    }

    @Override
    public void resetAll() {
        // The handle is closed when the block exits, including when one of the calls inside it
        // throws.
        try (t realm = t.l()) {
            realm.b();
            realm.a(AgreementLocal.class).b().b();
            realm.c();
        }
    }
}
