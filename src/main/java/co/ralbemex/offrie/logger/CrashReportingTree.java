/*
 * Plugs into Timber and sends warnings and errors to Crashlytics; verbose, debug and info messages
 * are dropped.
 */
package co.ralbemex.offrie.logger;

import android.util.Log;

import timber.log.Timber;

/** A tree which logs important information for crash reporting. */
public class CrashReportingTree extends Timber.Tree {
    private static final String CRASHLYTICS_KEY_MESSAGE = "message";
    private static final String CRASHLYTICS_KEY_TAG = "tag";
    private static final String CRASHLYTICS_KEY_PRIORITY = "priority";

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            // Don't log verbose, debug or info messages
            return;
        }

        // Priority, tag and message are set as keys before logging, so the report that follows
        // carries them as context.
        com.crashlytics.android.Crashlytics.setInt(CRASHLYTICS_KEY_PRIORITY, priority);
        com.crashlytics.android.Crashlytics.setString(CRASHLYTICS_KEY_TAG, tag);
        com.crashlytics.android.Crashlytics.setString(CRASHLYTICS_KEY_MESSAGE, message);

        // Without a throwable only the message text is logged; with one, the exception is recorded
        // instead, and the message survives only in the key set above.
        if (t == null) {
            com.crashlytics.android.Crashlytics.log(message);
        } else {
            com.crashlytics.android.Crashlytics.logException(t);
        }
    }
}
