// Stand-in for com.firebase.jobdispatcher.Job (firebase-jobdispatcher, not served): a scheduled
// job's description, built with Job.Builder.
package com.firebase.jobdispatcher;

/**
 * Holds a job's settings, copied from its Builder once build has a service class name and a tag;
 * the driver keys kept jobs by that tag and reads getService, isRecurring and
 * shouldReplaceCurrent.
 */
public final class Job implements JobParameters {

    private final String service;
    private final String tag;
    private final JobTrigger trigger;
    private final int lifetime;
    private final boolean recurring;
    private final int[] constraints;
    private final boolean replaceCurrent;
    private final RetryStrategy retryStrategy;

    private Job(Builder builder) {
        this.service = builder.service;
        this.tag = builder.tag;
        this.trigger = builder.trigger;
        this.lifetime = builder.lifetime;
        this.recurring = builder.recurring;
        this.constraints = builder.constraints;
        this.replaceCurrent = builder.replaceCurrent;
        this.retryStrategy = builder.retryStrategy;
    }

    /**
     * The JobService class name.
     */
    public String getService() {
        return service;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public boolean shouldReplaceCurrent() {
        return replaceCurrent;
    }

    public static final class Builder {
        private String service;
        private String tag;
        /**
         * The trigger stays null unless set; the library's builder defaults it to an immediate
         * trigger.
         */
        private JobTrigger trigger;
        private int lifetime = 1; // until next boot
        private boolean recurring;
        private int[] constraints = new int[0];
        private boolean replaceCurrent;
        private RetryStrategy retryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> serviceClass) {
            this.service = serviceClass.getName();
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = constraints;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        /**
         * A job needs its service and tag.
         */
        public Job build() {
            if (service == null || tag == null) {
                throw new IllegalStateException("A job needs a service and a tag");
            }
            return new Job(this);
        }
    }
}
