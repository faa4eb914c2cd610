/*
 * Checks that following the remote app-configuration node copies its values into the app's
 * preferences file under local key names, once at start and again on each change. The store comes
 * from its generated factory and wraps the same file the test reads, so each assertion sees what
 * the store wrote. The changed remote values are put back at the end.
 */
package co.ralbemex.offrie.data.repository.datasource.app_configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import co.ralbemex.offrie.data.sharedpreferences.OffrieSharedPreferencesStore;
import co.ralbemex.offrie.utils.FirebaseUtils;

import com.google.firebase.database.DatabaseReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The remote "app-configuration" node, as the splash screen starts following it, lands in the
 * app's preferences under the local key names, now and on each later change.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConfigurationDataStoreImplTest {

    @Test
    public void configurationNodeAndItsChangesLandInPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences =
                context.getSharedPreferences("OFFRIE_PREFERENCES_FILE", Context.MODE_PRIVATE);

        // The two lambdas are the providers the factory asks for. get() builds the store, and
        // updateAppConfigurationFromFirebase starts following the node that fills the file.
        AppConfigurationDataStoreImpl_Factory.create(
                () -> new OffrieSharedPreferencesStore(preferences), () -> context)
                .get().updateAppConfigurationFromFirebase();

        assertEquals(50, preferences.getInt("MINIMUM_RELEVANT_TRANSLATION_KEY", 0));
        assertEquals(3600000L, preferences.getLong("maximum-cache-time-for-user", 0));
        assertEquals(3600000L, preferences.getLong("maximum-cache-time-for-agreements", 0));
        assertEquals(3600000L, preferences.getLong("maximum-cache-time-for-categories", 0));
        // Each default is the opposite of the expected value, so a key that was never written
        // fails the check instead of passing by default.
        assertTrue(preferences.getBoolean("fence-background-service-activated", false));
        assertTrue(preferences.getBoolean("visit-logger-background-service-activated", false));

        DatabaseReference node = FirebaseUtils.getDatabaseReference("app-configuration");
        try {
            node.child("minimum-relevant-translation-in-meters-for-visits").setValue(120);
            node.child("fence-background-service-activated").setValue(false);

            // These are read straight after setValue with no wait, so they pass only if the change
            // reaches the file before setValue returns. The remote
            // minimum-relevant-translation-in-meters-for-visits value lands under
            // MINIMUM_RELEVANT_TRANSLATION_KEY.
            assertEquals(120, preferences.getInt("MINIMUM_RELEVANT_TRANSLATION_KEY", 0));
            assertFalse(preferences.getBoolean("fence-background-service-activated", true));
        } finally {
            // Restores the seeded values even when an assertion fails, so later tests see the node
            // as seeded.
            node.child("minimum-relevant-translation-in-meters-for-visits").setValue(50);
            node.child("fence-background-service-activated").setValue(true);
        }
    }
}
