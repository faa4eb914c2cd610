/*
 * Declares the operations for reporting deal views, favorites, shares, visit intents and
 * branch-office visits, each returning an Observable<Void> that carries no result value.
 */
package co.ralbemex.offrie.data.repository.datasource.events;

import rx.Observable;

public interface EventDataStore {
    Observable<Void> logBranchOfficeVisitEvent(int dealId, int branchOfficeId);

    Observable<Void> logDealViewEvent(int dealId);

    Observable<Void> logFavoriteDealEvent(int dealId);

    Observable<Void> logShareDealEvent(int dealId);

    Observable<Void> logVisitIntentEvent(int dealId, int branchOfficeId);
}
