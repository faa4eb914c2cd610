package co.ralbemex.offrie.utils;

import android.app.AlarmManager;
import android.content.SharedPreferences;

import co.ralbemex.offrie.awareness.fence.model.OffrieFence;
import co.ralbemex.offrie.data.entity.remote.LocationToNotifyRemote;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Static helpers that keep per-fence notification timestamps, the daily sync timestamp and the
 * per-day set of deal ids in the caller's SharedPreferences. Every method is synchronized on the
 * class, so the read-then-write steps here don't interleave with each other. apply() updates the
 * in-memory values at once and writes to disk later.
 */
public final class LocationFencesUtils {

    /**
     * Holds the millisecond timestamp of the last sync. When the entry is absent it reads as 0, so
     * areLocationsOutdated reports true on first run.
     */
    private static final String LOCATIONS_TO_NOTIFY_LAST_SYNCHRONIZATION_TIMESTAMP_PREFERENCE =
            "LOCATIONS_TO_NOTIFY_LAST_SYNCHRONIZATION_TIMESTAMP_PREFERENCE1905231530";

    /**
     * Used as a prefix. The fence key or id is appended, so each fence keeps its own launch
     * timestamp.
     */
    private static final String NOTIFICATION_LAUNCH_TIMESTAMP_PREFERENCE =
            "NOTIFICATION_LAUNCH_TIMESTAMP_PREFERENCE1905231530";

    private static final String DEALS_IDS_FOR_VISIT_INTENTION_PREFERENCE = "DEALS_IDS_FOR_VISIT_INTENTION_PREFERENCE";
    private static final String LAST_DEALS_FOR_VISIT_INTENTION_UPDATE_PREFERENCE = "LAST_DEALS_FOR_VISIT_INTENTION_UPDATE_PREFERENCE";

    private static final long LOCATIONS_TO_NOTIFY_SYNC_PERIOD_IN_MILLISECONDS =
            AlarmManager.INTERVAL_DAY;

    private LocationFencesUtils() {}

    /**
     * Lives only in memory, so it is false again after the process restarts. Read and written only
     * through the synchronized accessors below.
     */
    private static boolean isServiceRunning = false;


    /**
     * Checks if a location fence intervention is recent.
     * @param filePreferences Shared preferences used to store timestamps.
     * @param locationToNotifyRemote Offrie location fence.
     * @return <code>true</code> if current location fence intervention is recent.
     *         otherwise <code>false</code>.
     */
    @Deprecated
    public static synchronized boolean isNotificationRecentlyLaunched(
            SharedPreferences filePreferences,
            LocationToNotifyRemote locationToNotifyRemote) {

        // A fence that was never notified reads as 0, so it counts as not recently launched.
        final long lastNotificationLaunchTimeStamp = filePreferences.getLong(
                NOTIFICATION_LAUNCH_TIMESTAMP_PREFERENCE + locationToNotifyRemote.getKey(), 0);

        // hours to milliseconds
        final long notificationTriggerIntervalInMilliseconds =
                locationToNotifyRemote.getNotificationTriggerIntervalInHours() *
                        3600000;

        final long currentTimeStamp = Utils.getCurrentDateAsTimeStamp();

        // Recent while now is before last launch plus interval. Example: a launch at T with 2
        // hours gives T + 7,200,000 ms, so a check at T + 1 h is true and one at T + 3 h is false.
        // Exact equality counts as not recent.
        return (lastNotificationLaunchTimeStamp + notificationTriggerIntervalInMilliseconds) >
                currentTimeStamp;

    }

    /**
     * Same check keyed by fence id. The window is getMaxNotificationsPerDay() times 3,600,000 ms,
     * so a value of 0 gives an empty window and the result is false for any past launch.
     */
    public static synchronized boolean isNotificationRecentlyLaunched(
            SharedPreferences filePreferences,
            OffrieFence fence) {

        final long lastNotificationLaunchTimeStamp = filePreferences.getLong(
                NOTIFICATION_LAUNCH_TIMESTAMP_PREFERENCE + fence.getId(), 0);

        // hours to milliseconds
        final long notificationTriggerIntervalInMilliseconds =
                fence.getMaxNotificationsPerDay() *
                        3600000;


        final long currentTimeStamp = Utils.getCurrentDateAsTimeStamp();

        return (lastNotificationLaunchTimeStamp + notificationTriggerIntervalInMilliseconds) >
                currentTimeStamp;

    }


    public static synchronized boolean isRunning() {
        return isServiceRunning;
    }

    public static synchronized void setIsRunning(boolean isRunning) {
        isServiceRunning = isRunning;
    }

    /**
     * Checks if its elapsed more time than a full day since last location entry sync.
     * @param filePreferences Shared preferences used to store the last timestamp of location entry
     *                        synchronization.
     * @return <code>true</code> if locations entry sync data is outdated, otherwise <code>false</code>.
     */
    public static synchronized boolean areLocationsOutdated(SharedPreferences filePreferences) {

        // Never synced reads as 0, so 0 plus one day lies far in the past and the result is true.
        final long lastNotificationLaunchTimeStamp =
                filePreferences
                        .getLong(LOCATIONS_TO_NOTIFY_LAST_SYNCHRONIZATION_TIMESTAMP_PREFERENCE, 0);

        final long notificationTriggerIntervalInMilliseconds = LOCATIONS_TO_NOTIFY_SYNC_PERIOD_IN_MILLISECONDS;

        final long currentTimeStamp = Utils.getCurrentDateAsTimeStamp();

        // Uses a strict comparison, so exactly one day after the sync is not yet outdated. A sync
        // at T becomes outdated from T + 86,400,001 ms.
        return (lastNotificationLaunchTimeStamp + notificationTriggerIntervalInMilliseconds) <
                currentTimeStamp;

    }

    /**
     * Stores a location fence intervention timestamp.
     * @param filePreferences Shared preferences used to store timestamps.
     * @param locationToNotifyRemote Offrie location fence.
     */
    @Deprecated
    public static synchronized void storeNotificationLaunchTimeStamp(
            SharedPreferences filePreferences,
            LocationToNotifyRemote locationToNotifyRemote) {

        final SharedPreferences.Editor preferencesEditor = filePreferences.edit();

        preferencesEditor.putLong(
                NOTIFICATION_LAUNCH_TIMESTAMP_PREFERENCE + locationToNotifyRemote.getKey(),
                Utils.getCurrentDateAsTimeStamp());

        // Asynchronous write. Readers of the same SharedPreferences instance see the new value
        // immediately.
        preferencesEditor.apply();

    }

    public static synchronized void storeNotificationLaunchTimeStamp(
            SharedPreferences filePreferences,
            OffrieFence fence) {

        final SharedPreferences.Editor preferencesEditor = filePreferences.edit();

        preferencesEditor.putLong(
                NOTIFICATION_LAUNCH_TIMESTAMP_PREFERENCE + fence.getId(),
                Utils.getCurrentDateAsTimeStamp());

        preferencesEditor.apply();

    }

    /**
     * Stores a location entry synchronization timestamp.
     * @param filePreferences Shared preferences used to store timestamps.
     */
    public static synchronized void storeSynchronizationTimestamp(SharedPreferences filePreferences) {
        final SharedPreferences.Editor preferencesEditor = filePreferences.edit();

        preferencesEditor.putLong(
                LOCATIONS_TO_NOTIFY_LAST_SYNCHRONIZATION_TIMESTAMP_PREFERENCE,
                Utils.getCurrentDateAsTimeStamp());

        preferencesEditor.apply();

    }

    /**
     * Returns an empty set when nothing is stored. Callers must not modify the returned set and
     * should copy it first, as updateDealsForVisitIntention does.
     */
    public static synchronized Set<String> getDealsForVisitIntention(SharedPreferences filePreferences) {
        return filePreferences.getStringSet(DEALS_IDS_FOR_VISIT_INTENTION_PREFERENCE, new HashSet<>());
    }

    /**
     * Adds a deal id to the current day's set. The set starts over when no update was ever stored,
     * or when the stored update falls on an earlier day than today.
     */
    public static synchronized void updateDealsForVisitIntention(SharedPreferences filePreferences,
                                                                 String dealId) {

        boolean shouldCreateNewSet;

        // checking if it's new day (new set)
        long lastDealsForVisitIntentionUpdate =
                filePreferences.getLong(LAST_DEALS_FOR_VISIT_INTENTION_UPDATE_PREFERENCE, 0);

        // 0 means never updated, and that case falls through to a fresh set below.
        if(lastDealsForVisitIntentionUpdate>0) {
            final Calendar current = Calendar.getInstance();
            final int currentDay = current.get(Calendar.DAY_OF_YEAR);
            final int currentYear = current.get(Calendar.YEAR);

            // The same Calendar is reused, so today's day must be read before setTimeInMillis
            // overwrites it.
            current.setTimeInMillis(lastDealsForVisitIntentionUpdate);
            final int lastUpdateDay = current.get(Calendar.DAY_OF_YEAR);
            final int lastUpdateYear = current.get(Calendar.YEAR);
            // Day-of-year and year are taken in the device's default time zone.
            shouldCreateNewSet = (currentYear > lastUpdateYear)
                    || (currentYear == lastUpdateYear && currentDay > lastUpdateDay);

            if(!shouldCreateNewSet) {
                // copy, the set returned by the preferences must not be modified
                Set<String> dealIdsForVisitIntention = new HashSet<>(filePreferences
                        .getStringSet(
                                DEALS_IDS_FOR_VISIT_INTENTION_PREFERENCE,
                                new HashSet<>()
                        ));
                // Adding an id that is already present leaves the set unchanged, but the update
                // timestamp is still refreshed.
                dealIdsForVisitIntention.add(dealId);

                final SharedPreferences.Editor preferencesEditor = filePreferences.edit();

                preferencesEditor.putStringSet(DEALS_IDS_FOR_VISIT_INTENTION_PREFERENCE,
                        dealIdsForVisitIntention);

                preferencesEditor.putLong(
                        LAST_DEALS_FOR_VISIT_INTENTION_UPDATE_PREFERENCE,
                        Utils.getCurrentDateAsTimeStamp());

                preferencesEditor.apply();
            }

        }
        else {
            shouldCreateNewSet = true;
        }

        // Reached on the first update ever or on a later day. Earlier ids are dropped and the set
        // holds only this id.
        if(shouldCreateNewSet) {

            final Set<String> dealIdsForVisitIntention = new HashSet<>();
            dealIdsForVisitIntention.add(dealId);

            final SharedPreferences.Editor preferencesEditor = filePreferences.edit();

            preferencesEditor.putStringSet(DEALS_IDS_FOR_VISIT_INTENTION_PREFERENCE,
                    dealIdsForVisitIntention);

            preferencesEditor.putLong(
                    LAST_DEALS_FOR_VISIT_INTENTION_UPDATE_PREFERENCE,
                    Utils.getCurrentDateAsTimeStamp());

            preferencesEditor.apply();
        }
    }


}
