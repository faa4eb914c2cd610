/*
 * Wraps Firebase setup and lookups in static calls. initializeApp creates the default FirebaseApp
 * only when none exists, enablePersistence turns on the database disk cache, and
 * initializeDatabase chooses which paths stay synced; these database calls need the default app to
 * exist first. isLoggedUser and getUid read the current auth user.
 */
package co.ralbemex.offrie.utils;

import android.content.Context;

import timber.log.Timber;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class FirebaseUtils {

    public static DatabaseReference getDatabaseReference(String reference) {
        return FirebaseDatabase.getInstance().getReference(reference);
    }

    /**
     * Firebase throws DatabaseException when persistence is set after the database is first used,
     * or set a second time. The exception is only logged, so this must run before other database
     * calls to take effect.
     */
    public static synchronized void enablePersistence() {
        try {
            Timber.d("Enabling persistence.");
            FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        } catch (DatabaseException ignored) {
            Timber.d("Enable persistence was enabled before.");
        }
    }

    public static synchronized void initializeDatabase() {
        try {
            FirebaseDatabase.getInstance().getReference(Constants.FIREBASE_AGREEMENTS).keepSynced(true);
            FirebaseDatabase.getInstance().getReference(Constants.FIREBASE_BRANCH_DETAILS).keepSynced(false);
            FirebaseDatabase.getInstance().getReference(Constants.FIREBASE_DEAL_DETAILS).keepSynced(false);
            FirebaseDatabase.getInstance().getReference(Constants.FIREBASE_CATEGORIES).keepSynced(false);
            FirebaseDatabase.getInstance().getReference(Constants.FIREBASE_LOCATIONS_TO_NOTIFY).keepSynced(true);
            FirebaseDatabase.getInstance().getReference(Constants.FIREBASE_VERSION).keepSynced(false);
            FirebaseDatabase.getInstance().getReference(Constants.FIREBASE_CITIES).keepSynced(true);
            Timber.d("Selected firebase references synced");
        } catch (DatabaseException ignored) {
            Timber.d("Failed to sync firebase references");
        }
    }

    /**
     * FirebaseApp.getInstance throws IllegalStateException when no default app exists, and that is
     * the signal to create one from the options defined in resources.
     */
    public static synchronized void initializeApp(Context context) {
        try {
            FirebaseApp.getInstance();
        } catch (IllegalStateException ignored) {
            FirebaseApp.initializeApp(context, FirebaseOptions.fromResource(context));
        }
    }

    public static boolean isLoggedUser() {
        return FirebaseAuth.getInstance().getCurrentUser() != null;
    }

    public static String getUid() {
        // Returns an empty string, not null, when nobody is signed in.
        return isLoggedUser() ? FirebaseAuth.getInstance().getCurrentUser().getUid() : "";
    }
}
