/*
 * Holds one process-wide Otto Bus that every caller shares through getBus; instances cannot be
 * created.
 */
package co.ralbemex.offrie.event_bus;

import com.squareup.otto.Bus;

public class StationBus {
    private static Bus bus = new Bus();

    public static Bus getBus() {
        return bus;
    }

    private StationBus() {
    }
}
