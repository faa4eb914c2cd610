/*
 * Sends each user event to two sinks in turn, Firebase Analytics first and then the database
 * logger. Both sink objects are created anew on every call, while the injected analytics instance
 * is reused. Events holds the event name strings.
 */
package co.ralbemex.offrie.events;

import co.ralbemex.offrie.data.entity.remote.UserEventRemote;

import com.google.firebase.analytics.FirebaseAnalytics;

public class UserEventLogger {

    public static class Events {
        public final static String VIEW_DETAIL_CONTENT = "view_detail_content";
        public final static String NAVIGATE_TO_BRANCH_OFFICE = "navigate_to_office";
        public final static String BRANCH_OFFICE_APPROACHED = "branch_office_approached";
    }

    private final FirebaseAnalytics firebaseAnalytics;

    public UserEventLogger(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    public void createLog(final UserEventRemote userEventRemote) {
        // This local is also named firebaseAnalytics and hides the field, so the field has to be
        // reached through this.
        final ExternalLoggerService firebaseAnalytics = new FirebaseAnalyticsEventLogger
                (this.firebaseAnalytics);
        firebaseAnalytics.logEvent(userEventRemote);

        final ExternalLoggerService firebaseDbEventLogger = new FirebaseDBEventLogger();
        firebaseDbEventLogger.logEvent(userEventRemote);
    }

}
