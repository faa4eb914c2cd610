/*
 * Contract for fetching agreements as an RxJava Observable that emits the whole list at once.
 */
package co.ralbemex.offrie.data.network.rest.agreements;

import co.ralbemex.offrie.data.entity.rest.AgreementRest;

import java.util.List;

import rx.Observable;

public interface AgreementApiRest {
	Observable<List<AgreementRest>> getAgreementsAsObservable();
}
