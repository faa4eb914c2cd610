package co.ralbemex.offrie.utils;

import android.content.Context;

import c.a.a_2;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.b_2;
import com.google.firebase.d;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.c_2;
import com.google.firebase.database.e;

public class FirebaseUtils {

    public static c_2 getDatabaseReference(String reference) {
        return e.a().a(reference);
    }

    /**
     * A DatabaseException here is only logged, so repeated calls do not crash. synchronized keeps
     * two threads from running it at once.
     */
    public static synchronized void enablePersistence() {
        try {
            a_2.b("Enabling persistence.");
            e.a().a(true);
        } catch (DatabaseException ignored) {
            a_2.b("Enable persistence was enabled before.");
        }
    }

    /**
     * One DatabaseException skips every reference after the failing one, and only a log line
     * records it.
     */
    public static synchronized void initializeDatabase() {
        try {
            e.a().a(Constants.FIREBASE_AGREEMENTS).a(true);
            e.a().a(Constants.FIREBASE_BRANCH_DETAILS).a(false);
            e.a().a(Constants.FIREBASE_DEAL_DETAILS).a(false);
            e.a().a(Constants.FIREBASE_CATEGORIES).a(false);
            e.a().a(Constants.FIREBASE_LOCATIONS_TO_NOTIFY).a(true);
            e.a().a(Constants.FIREBASE_VERSION).a(false);
            e.a().a(Constants.FIREBASE_CITIES).a(true);
            a_2.b("Selected firebase references synced");
        } catch (DatabaseException ignored) {
            a_2.b("Failed to sync firebase references");
        }
    }

    public static synchronized void initializeApp(Context context) {
        try {
            // Only an IllegalStateException from this call leads to the second call built from the
            // context; other exceptions propagate.
            b_2.d();
        } catch (IllegalStateException ignored) {
            b_2.a(context, d.a(context));
        }
    }

    public static boolean isLoggedUser() {
        return FirebaseAuth.getInstance().a() != null;
    }

    public static String getUid() {
        return isLoggedUser() ? FirebaseAuth.getInstance().a().a() : "";
    }
}
