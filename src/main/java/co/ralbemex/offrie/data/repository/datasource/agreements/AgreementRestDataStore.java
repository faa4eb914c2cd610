/*
 * Fetches agreements over the network and records them in the agreements cache on the way through.
 * Each emitted list of REST entities is first handed to the cache unchanged, then mapped to domain
 * Agreement objects for the subscriber.
 */
package co.ralbemex.offrie.data.repository.datasource.agreements;

import co.ralbemex.offrie.data.cache.AgreementsCache;
import co.ralbemex.offrie.data.entity.mapper.AgreementDataMapper;
import co.ralbemex.offrie.data.entity.rest.AgreementRest;
import co.ralbemex.offrie.data.network.rest.agreements.AgreementApiRest;
import co.ralbemex.offrie.domain.model.Agreement;

import java.util.List;

import rx.functions.Action1;
import rx.Observable;

public class AgreementRestDataStore implements AgreementDataStore {

    private final AgreementApiRest agreementApiRest;
    private final AgreementsCache agreementsCache;

    AgreementRestDataStore(AgreementApiRest agreementApiRest, AgreementsCache agreementsCache) {
        this.agreementApiRest = agreementApiRest;
        this.agreementsCache = agreementsCache;
    }


    @Override
    public Observable<List<Agreement>> getAgreementsAsObservable() {
        return this.agreementApiRest.getAgreementsAsObservable()
                .doOnNext((Action1<List<AgreementRest>>) agreementsCache::put)
                .map(AgreementDataMapper::transformToModelAgreements);
    }

    @Override
    public void resetAll() {
        // Only the Realm store supports reset; calling this on the REST source always throws.
        throw new UnsupportedOperationException();

    }
}
