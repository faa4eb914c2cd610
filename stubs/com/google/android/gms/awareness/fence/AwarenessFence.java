// Stand-in for com.google.android.gms.awareness.fence.AwarenessFence (play-services-awareness; the
// served library needs the Google Play services app): a condition on the device's context. Here
// fences are evaluated against the location stand-in's current location (see FenceState).
package com.google.android.gms.awareness.fence;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AwarenessFence {

    AwarenessFence() {
    }

    /**
     * True when any of the fences is true. Throws IllegalArgumentException for a null or empty
     * collection.
     */
    public static AwarenessFence or(Collection<AwarenessFence> fences) {
        if (fences == null || fences.isEmpty()) {
            throw new IllegalArgumentException("At least one fence is needed");
        }
        return new OrFence(new ArrayList<>(fences));
    }

    /**
     * Whether the fence holds at the location (null: not known) at the time given; called once per
     * location or timer event, so fences that need history keep it between calls.
     */
    abstract boolean evaluate(Location location, long nowMillis);

    /**
     * Milliseconds until the fence could turn true without a new location (a dwell time running),
     * or -1.
     */
    abstract long millisUntilDue(long nowMillis);

    private static final class OrFence extends AwarenessFence {
        private final List<AwarenessFence> fences;

        OrFence(List<AwarenessFence> fences) {
            this.fences = fences;
        }

        @Override
        boolean evaluate(Location location, long nowMillis) {
            // Every child is evaluated so each keeps its own history.
            boolean any = false;
            for (AwarenessFence fence : fences) {
                any |= fence.evaluate(location, nowMillis);
            }
            return any;
        }

        @Override
        long millisUntilDue(long nowMillis) {
            long soonest = -1;
            for (AwarenessFence fence : fences) {
                long due = fence.millisUntilDue(nowMillis);
                if (due >= 0 && (soonest < 0 || due < soonest)) {
                    soonest = due;
                }
            }
            return soonest;
        }
    }
}
