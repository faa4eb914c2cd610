/*
 * Carries a deal review result over the event bus: the option tells receivers which case applies,
 * and the longer constructor adds a success flag and the review.
 */
package co.ralbemex.offrie.event_bus;

import co.ralbemex.offrie.domain.model.DealReview;

public class DealReviewEvent {

    public enum Option {
        DEAL_REVIEW_RESPONSE,
        RESPONSE_DIALOG;
    }

    private Option option;
    private DealReview dealReview;
    private boolean success;

    /**
     * Here success stays false and dealReview stays null, so those getters only mean something for
     * events built with the other constructor.
     */
    public DealReviewEvent(Option option) {
        this.option = option;
    }

    public DealReviewEvent(Option option, boolean success, DealReview dealReview) {
        this.option = option;
        this.success = success;
        this.dealReview = dealReview;
    }

    public DealReview getDealReview() {
        return dealReview;
    }

    public Option getOption() {
        return option;
    }

    public boolean isSuccess() {
        return success;
    }
}
