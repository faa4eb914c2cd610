/*
 * Bus message whose only possible option signals that a deal's favorite state changed.
 */
package co.ralbemex.offrie.event_bus;

public class DealsListEvent {
    public enum Option {
        CHANGE_FAVORITE_DEAL_STATE
    }

    private Option option;

    public DealsListEvent(Option option) {
        this.option = option;
    }

    public Option getOption() {
        return option;
    }
}
