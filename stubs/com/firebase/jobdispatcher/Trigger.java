// Stand-in for com.firebase.jobdispatcher.Trigger (firebase-jobdispatcher, not served): makes job
// triggers.
package com.firebase.jobdispatcher;

/**
 * Makes execution-window triggers, rejecting a negative start or an end before the start.
 */
public final class Trigger {

    private Trigger() {
    }

    public static JobTrigger.ExecutionWindowTrigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) {
            throw new IllegalArgumentException("Invalid execution window");
        }
        return new JobTrigger.ExecutionWindowTrigger(windowStart, windowEnd);
    }
}
