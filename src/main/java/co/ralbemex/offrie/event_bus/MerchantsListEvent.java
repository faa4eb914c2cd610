/*
 * Bus message telling merchant list receivers which action to take, with the matching merchants
 * attached when there are any.
 */
package co.ralbemex.offrie.event_bus;

import co.ralbemex.offrie.domain.model.Merchant;

import java.util.List;

public class MerchantsListEvent {

    public enum Option {
        CHANGE_LIST_MODE, UPDATE_LIST, NO_SEARCH_RESULT, SEARCH_RESULT, RELOAD_FAVORITE_MERCHANTS_STATE
    }

    private Option option;
    private List<Merchant> merchants;

    /**
     * Leaves merchants null, so getMerchants returns null for events built with this constructor.
     */
    public MerchantsListEvent(Option option) {
        this.option = option;
    }

    public MerchantsListEvent(Option option, List<Merchant> merchants) {
        this.option = option;
        this.merchants = merchants;
    }

    public List<Merchant> getMerchants() {
        return merchants;
    }

    public Option getOption() {
        return option;
    }
}
