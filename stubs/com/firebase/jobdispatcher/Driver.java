// Stand-in for com.firebase.jobdispatcher.Driver (firebase-jobdispatcher, not served): the
// scheduling back end a FirebaseJobDispatcher hands its jobs to.
package com.firebase.jobdispatcher;

/**
 * A back end that keeps jobs and starts their services when they run.
 */
public interface Driver {

    /**
     * Keeps the job; returns 0 when it was accepted.
     */
    int schedule(Job job);
}
