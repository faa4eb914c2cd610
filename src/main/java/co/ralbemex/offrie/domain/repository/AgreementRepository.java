/*
 * Declares reactive access to agreements: the full list, the user's own agreements, saving a new
 * selection for the user, and a reset.
 */
package co.ralbemex.offrie.domain.repository;

import co.ralbemex.offrie.domain.model.Agreement;

import java.util.List;

import rx.Observable;

public interface AgreementRepository {

    Observable<? extends List<Agreement>> getAgreementsAsObservable();

    Observable<List<Agreement>> getAgreementsAssociatedToUser();

    Observable<Boolean> updateUserAgreements(List<Agreement> agreementList);

    void resetAgreements();
}
