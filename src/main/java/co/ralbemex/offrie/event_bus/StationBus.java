package co.ralbemex.offrie.event_bus;

import com.squareup.b.b_2;

public class StationBus {
    /**
     * A single static instance shared by every caller of getBus.
     */
    private static b_2 bus = new b_2();

    public static b_2 getBus() {
        return bus;
    }

    private StationBus() {
    }
}
