/*
 * Forwards a user event to Firebase Analytics, using the event's own name and the Bundle it builds
 * as the parameters.
 */
package co.ralbemex.offrie.events;

import co.ralbemex.offrie.data.entity.remote.UserEventRemote;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsEventLogger extends ExternalLoggerService {
    private final FirebaseAnalytics firebaseAnalytics;

    /**
     * The analytics instance comes from the caller and is reused for every event this logger
     * sends.
     */
    public FirebaseAnalyticsEventLogger(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void logEvent(UserEventRemote userEventRemote) {
        firebaseAnalytics.logEvent(userEventRemote.getEventName(), userEventRemote.buildBundle());
    }
}
