/*
 * Sends event logs about merchants, branch offices and deals by passing each call straight to the
 * cloud store taken from the injected holder and returning that store's Observable unchanged. No
 * disk store is consulted, and whether the log is sent on call or on subscription is left to the
 * cloud store.
 */
package co.ralbemex.offrie.data.repository;

import co.ralbemex.offrie.data.repository.datasource.events.EventDataStoreHolder;
import co.ralbemex.offrie.domain.repository.EventRepository;

import rx.Observable;

public class OffrieEventRepository implements EventRepository {

    private final EventDataStoreHolder eventDataStoreHolder;

    /**
     * Package-private, so code outside this package gets instances through the generated factory.
     */
    OffrieEventRepository(EventDataStoreHolder eventDataStoreHolder) {
        this.eventDataStoreHolder = eventDataStoreHolder;
    }

    @Override
    public Observable<Void> logBranchOfficeVisitEvent(int merchantId, int branchOfficeId) {
        // The merchant id and branch office id are passed in the same order the caller gave them.
        return eventDataStoreHolder.getCloudDataStore()
                .logBranchOfficeVisitEvent(merchantId, branchOfficeId);
    }


    @Override
    public Observable<Void> logDealViewEvent(int dealId) {
        return eventDataStoreHolder.getCloudDataStore().logDealViewEvent(dealId);
    }


    @Override
    public Observable<Void> logFavoriteDealEvent(int dealId) {
        return eventDataStoreHolder.getCloudDataStore().logFavoriteDealEvent(dealId);
    }


    @Override
    public Observable<Void> logShareDealEvent(int dealId) {
        return eventDataStoreHolder.getCloudDataStore().logShareDealEvent(dealId);
    }


    @Override
    public Observable<Void> logVisitIntentEvent(int dealId, int dealRelation) {
        return eventDataStoreHolder.getCloudDataStore()
                .logVisitIntentEvent(dealId, dealRelation);
    }
}
