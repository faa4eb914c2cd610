package co.ralbemex.offrie.data.network.rest.agreements;

import co.ralbemex.offrie.data.entity.rest.AgreementRest;

import java.util.List;

import rx.c_2;

/**
 * Source of agreements, delivered as one list per subscription.
 */
public interface AgreementApiRest {
	c_2<List<AgreementRest>> getAgreementsAsObservable();
}
