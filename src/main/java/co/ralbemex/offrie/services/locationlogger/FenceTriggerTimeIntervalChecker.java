/*
 * Limits how often fences are handled. It stores the last trigger time in shared preferences and
 * reports whether less than a minute has passed since then. The preferences and editor are cached
 * in static fields on first use, and both methods synchronize on the class, so a check and a store
 * never interleave.
 */
package co.ralbemex.offrie.services.locationlogger;

import android.content.Context;
import android.content.SharedPreferences;

import co.ralbemex.offrie.utils.Utils;

public class FenceTriggerTimeIntervalChecker {

    private static final String TRIGGER_TIME_PREFERENCE = "TRIGGER_TIME_PREFERENCE";
    /**
     * 60 * 1000 = 60000 ms, which is one minute.
     */
    private static final long MINIMUM_TRIGGER_INTERVAL_MILLIS = 60 * 1000;

    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    public synchronized static void setTriggerTime(Context context) {

        long currentDateAsTimeStamp = Utils.getCurrentDateAsTimeStamp();

        if(sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("SHARED_PREFERENCES_FILE_KEY",
                    Context.MODE_PRIVATE);
        }

        if(editor == null) {
            editor = sharedPreferences.edit();
        }

        editor.putLong(TRIGGER_TIME_PREFERENCE, currentDateAsTimeStamp);
        // apply writes to disk asynchronously, but the new value can be read at once through the
        // same SharedPreferences instance.
        editor.apply();
    }

    public synchronized static boolean wasTriggeredRecently(Context context) {

        long currentDateAsTimeStamp = Utils.getCurrentDateAsTimeStamp();

        if(sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("SHARED_PREFERENCES_FILE_KEY",
                    Context.MODE_PRIVATE);
        }

        // With no stored time the default is 0, so the difference equals the whole current
        // timestamp and the first check returns false.
        long fenceTriggerTime = sharedPreferences.getLong(TRIGGER_TIME_PREFERENCE, 0);

        // Example: stored 1000000 and now 1030000 gives 30000 < 60000, which is true; at 1061000
        // the difference is 61000, which is false.
        return (currentDateAsTimeStamp - fenceTriggerTime) < MINIMUM_TRIGGER_INTERVAL_MILLIS;
    }
}
