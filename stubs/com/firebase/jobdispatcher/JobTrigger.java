// Stand-in for com.firebase.jobdispatcher.JobTrigger (firebase-jobdispatcher, not served): when a
// job may run.
package com.firebase.jobdispatcher;

public class JobTrigger {

    private JobTrigger() {
    }

    /**
     * Run between windowStart and windowEnd seconds from scheduling (from each run when recurring).
     */
    public static final class ExecutionWindowTrigger extends JobTrigger {
        private final int windowStart;
        private final int windowEnd;

        ExecutionWindowTrigger(int windowStart, int windowEnd) {
            this.windowStart = windowStart;
            this.windowEnd = windowEnd;
        }
    }
}
