/*
 * Carries one analytics event: its kind, the deal it concerns and, for kinds tied to a place, a
 * branch office. EventSubscriber reports how sending one turned out through Timber, tagged with
 * the kind it was built with.
 */
package co.ralbemex.offrie.data.network.rest.events;

import timber.log.Timber;

import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;

import lombok.Getter;

public class Event {

    /**
     * Not final, and left null by the two-argument constructor, so readers must expect a missing
     * branch office.
     */
    @Getter private Integer branchOfficeId;
    @Getter private final Integer dealId;
    @Getter private final EventType type;

    public Event(EventType type, int dealId) {
        this.type = type;
        this.dealId = dealId;
    }

    public Event(EventType type, int branchOfficeId, int dealId) {
        this.type = type;
        this.branchOfficeId = branchOfficeId;
        this.dealId = dealId;
    }

    public enum EventType {
        DEAL_FAVORITE,
        DEAL_SHARE,
        BRANCH_OFFICE_VISIT,
        VISIT_INTENT,
        DEAL_VIEW
    }

    public static class EventSubscriber extends DefaultSubscriber<Void> {

        private EventType eventType;

        public EventSubscriber(final EventType eventType) {
            this.eventType = eventType;
        }

        @Override public void onCompleted() {
            Timber.d("%s event successfully logged", eventType);
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            Timber.e(e, "Error logging %s event", eventType);
        }
    }

}
