package co.ralbemex.offrie.domain.repository;

import co.ralbemex.offrie.domain.model.Agreement;

import java.util.List;

import rx.c_2;

/**
 * Source of all agreements and of the subset linked to the current user.
 */
public interface AgreementRepository {

    c_2<? extends List<Agreement>> getAgreementsAsObservable();

    c_2<List<Agreement>> getAgreementsAssociatedToUser();

    /**
     * Emits a Boolean for the outcome of saving the given agreement list.
     */
    c_2<Boolean> updateUserAgreements(List<Agreement> agreementList);

    void resetAgreements();
}
