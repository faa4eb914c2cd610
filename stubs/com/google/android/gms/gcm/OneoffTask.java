// Stand-in for com.google.android.gms.gcm.OneoffTask (play-services-gcm, not served): a task run
// once within an execution window; android-priority-jobqueue's GcmScheduler builds it.
package com.google.android.gms.gcm;

import android.os.Bundle;

public class OneoffTask extends Task {

    private final long windowStart;
    private final long windowEnd;

    private OneoffTask(Builder builder) {
        super(builder.serviceName, builder.tag, builder.extras);
        this.windowStart = builder.windowStart;
        this.windowEnd = builder.windowEnd;
    }

    public static class Builder {
        private String serviceName;
        private String tag;
        private Bundle extras;
        private long windowStart;
        private long windowEnd;

        public Builder() {
        }

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.serviceName = service.getName();
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Builder setExecutionWindow(long windowStartSeconds, long windowEndSeconds) {
            this.windowStart = windowStartSeconds;
            this.windowEnd = windowEndSeconds;
            return this;
        }

        /**
         * Kept for the call's sake: tasks here live in the process only.
         */
        public Builder setPersisted(boolean persisted) {
            return this;
        }

        /**
         * Kept for the call's sake: the stand-in runs tasks without checking the network.
         */
        public Builder setRequiredNetwork(int requiredNetworkState) {
            return this;
        }

        public OneoffTask build() {
            if (serviceName == null || tag == null) {
                throw new IllegalArgumentException("A task needs a service and a tag");
            }
            return new OneoffTask(this);
        }
    }
}
