/*
 * Implements the event store by forwarding each call, with its arguments unchanged, to the REST
 * events API and returning that API's Observable as is. It adds no mapping, caching or scheduling
 * of its own.
 */
package co.ralbemex.offrie.data.repository.datasource.events;

import co.ralbemex.offrie.data.network.rest.events.EventsApiRestImpl;

import rx.Observable;

public class EventRestDataStore implements EventDataStore {

    private final EventsApiRestImpl eventsApiRest;

    /**
     * The constructor is package-private, so instances come from the Dagger factory in this
     * package.
     */
    EventRestDataStore(EventsApiRestImpl eventsApiRest) {
        this.eventsApiRest = eventsApiRest;
    }


    @Override
    public Observable<Void> logBranchOfficeVisitEvent(int dealId, int branchOfficeId) {
        return eventsApiRest.logBranchOfficeVisitEvent(dealId, branchOfficeId);
    }


    @Override
    public Observable<Void> logDealViewEvent(int dealId) {
        return eventsApiRest.logDealViewEvent(dealId);
    }

    @Override
    public Observable<Void> logFavoriteDealEvent(int dealId) {
        return eventsApiRest.logFavoriteDealEvent(dealId);
    }

    @Override
    public Observable<Void> logShareDealEvent(int dealId) {
        return eventsApiRest.logShareDealEvent(dealId);
    }


    @Override
    public Observable<Void> logVisitIntentEvent(int dealId, int branchOfficeId) {
        return eventsApiRest.logVisitIntentEvent(dealId, branchOfficeId);
    }
}
