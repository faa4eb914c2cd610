package co.ralbemex.offrie.domain.repository;

import rx.c_2;

public interface EventRepository {

    /**
     * Ids here are int, while DealRepository takes deal ids as String, so callers convert.
     */
    c_2<Void> logDealViewEvent(int dealId);

    c_2<Void> logFavoriteDealEvent(int dealId);

    c_2<Void> logShareDealEvent(int dealId);

    c_2<Void> logVisitIntentEvent(int branchOfficeId, int dealId);

    c_2<Void> logBranchOfficeVisitEvent(int branchOfficeId, int dealId);
}
