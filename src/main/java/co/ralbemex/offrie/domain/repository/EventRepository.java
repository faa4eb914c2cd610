/*
 * Declares one reactive logging call per user action on a deal; the visit-related calls also carry
 * a branch office id.
 */
package co.ralbemex.offrie.domain.repository;

import rx.Observable;

public interface EventRepository {

    Observable<Void> logDealViewEvent(int dealId);

    Observable<Void> logFavoriteDealEvent(int dealId);

    Observable<Void> logShareDealEvent(int dealId);

    Observable<Void> logVisitIntentEvent(int branchOfficeId, int dealId);

    Observable<Void> logBranchOfficeVisitEvent(int branchOfficeId, int dealId);
}
