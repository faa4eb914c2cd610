/*
 * Copies remote app settings from the Firebase Realtime Database node "app-configuration" into
 * shared preferences. updateAppConfigurationFromFirebase registers a value listener for that node.
 * Each time the node's data is delivered, and only while the device reports a network connection,
 * every child is matched by key. Its value is then written through one of the private update
 * helpers, under a local preference key that can differ from the remote one. Children with unknown
 * or null keys are skipped, and settings absent from the snapshot keep their previously stored
 * values.
 */
package co.ralbemex.offrie.data.repository.datasource.app_configuration;

import android.content.Context;

import timber.log.Timber;

import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.utils.FirebaseUtils;
import co.ralbemex.offrie.utils.NetworkUtils;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class AppConfigurationDataStoreImpl implements AppConfigurationDataStore {

    private final SharedPreferencesStore sharedPreferencesStore;
    private final Context context;

    AppConfigurationDataStoreImpl(SharedPreferencesStore sharedPreferencesStore, Context context) {
        this.sharedPreferencesStore = sharedPreferencesStore;
        this.context = context;
    }

    /**
     * Stored as an int under MINIMUM_RELEVANT_TRANSLATION_KEY; the remote value arrives as a long
     * and is narrowed by the caller.
     */
    private void updateVisitRegisterConfiguration(int minimumRelevantTranslationInMeters) {
        sharedPreferencesStore.putInt("MINIMUM_RELEVANT_TRANSLATION_KEY",
                minimumRelevantTranslationInMeters);
    }

    /**
     * The remote key carries an -in-milliseconds suffix and the local key drops it, but the number
     * is stored exactly as received.
     */
    private void updateUserConfiguration(long maximumCacheTimeForUser) {
        sharedPreferencesStore.putLong("maximum-cache-time-for-user",
                maximumCacheTimeForUser);
    }

    /**
     * Same pattern as the user setting: a remote 3600000 is stored as 3600000 under
     * maximum-cache-time-for-agreements.
     */
    private void updateAgreementsConfiguration(long maximumCacheTimeForAgreements) {
        sharedPreferencesStore.putLong("maximum-cache-time-for-agreements",
                maximumCacheTimeForAgreements);
    }

    private void updateCategoriesConfiguration(long maximumCacheTimeForCategories) {
        sharedPreferencesStore.putLong("maximum-cache-time-for-categories"
                , maximumCacheTimeForCategories);
    }

    /**
     * This flag and the visit-logger flag are stored under the same key names they have in
     * Firebase.
     */
    private void updateFenceBackgroundServiceState(boolean fenceBackgroundServiceState) {
        sharedPreferencesStore.putBoolean(
                "fence-background-service-activated",
                fenceBackgroundServiceState);
    }

    private void updateVisitLoggerServiceState(boolean visitLoggerServiceState) {
        sharedPreferencesStore.putBoolean(
                "visit-logger-background-service-activated",
                visitLoggerServiceState);
    }

    @Override
    public void updateAppConfigurationFromFirebase() {
        // addValueEventListener keeps firing on every later change to the node until removed, so
        // settings refresh while the app runs and each call to this method registers another
        // listener.
        FirebaseUtils.getDatabaseReference("app-configuration").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
                // Without a network connection the whole delivered snapshot is ignored, so stored
                // settings stay as they were.
                if (NetworkUtils.isConnectedToANetwork(context)) {
                    for (com.google.firebase.database.DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        String key = snapshot.getKey();
                        // Skips children without a key, since switching on a null String would
                        // throw NullPointerException.
                        if (key == null) {
                            continue;
                        }
                        switch (key) {
                            case "minimum-relevant-translation-in-meters-for-visits":
                                // Firebase delivers whole numbers as Long, so the value is cast
                                // from Long and then narrowed to int for storage.
                                long minimumRelevantTraslationInMeters = (long) snapshot.getValue();
                                AppConfigurationDataStoreImpl.this.updateVisitRegisterConfiguration(
                                        (int) minimumRelevantTraslationInMeters);
                                break;
                            case "maximum-cache-time-for-user-in-milliseconds":
                                long maximumCacheTimeForUser = (long) snapshot.getValue();
                                AppConfigurationDataStoreImpl.this.updateUserConfiguration(
                                        maximumCacheTimeForUser);
                                break;
                            case "maximum-cache-time-for-agreements-in-milliseconds":
                                long maximumCacheTimeForAgreements = (long) snapshot.getValue();
                                AppConfigurationDataStoreImpl.this.updateAgreementsConfiguration(
                                        maximumCacheTimeForAgreements);
                                break;
                            case "maximum-cache-time-for-categories-in-milliseconds":
                                long maximumCacheTimeForCategories = (long) snapshot.getValue();
                                AppConfigurationDataStoreImpl
                                        .this.updateCategoriesConfiguration(
                                        maximumCacheTimeForCategories);
                                break;
                            case "fence-background-service-activated":
                                // Boolean values arrive boxed as Boolean and are unboxed by the
                                // cast.
                                boolean fenceBackgroundServiceState = (boolean) snapshot.getValue();
                                AppConfigurationDataStoreImpl
                                        .this.updateFenceBackgroundServiceState(
                                        fenceBackgroundServiceState);
                                break;
                            case "visit-logger-background-service-activated":
                                boolean visitLoggerBackgroundServiceState = (boolean) snapshot.getValue();
                                AppConfigurationDataStoreImpl
                                        .this.updateVisitLoggerServiceState(
                                        visitLoggerBackgroundServiceState);
                            // Unrecognized keys are ignored, so a new remote setting needs a case
                            // here before it is stored.
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled listener, for example one denied read access, is only logged and no
                // settings change.
                Timber.i(databaseError.toException());
            }
        });

    }
}
