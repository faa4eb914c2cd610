/*
 * Contract shared by the REST-backed and Realm-backed agreement sources, between which
 * AgreementDataStoreHolder chooses.
 */
package co.ralbemex.offrie.data.repository.datasource.agreements;

import co.ralbemex.offrie.domain.model.Agreement;

import java.util.List;

import rx.Observable;

public interface AgreementDataStore {
    Observable<List<Agreement>> getAgreementsAsObservable();
    void resetAll();
}
