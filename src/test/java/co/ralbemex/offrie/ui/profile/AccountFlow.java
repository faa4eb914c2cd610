package co.ralbemex.offrie.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Steps the account and preferences job tests share: the app started as a user starts it, a user
 * signed in through the sign-in form, waiting for the replies that arrive on Rx io threads, and
 * reading back what the backend stand-in holds for a user.
 */
public final class AccountFlow {

    private static final String GRAPHQL_URL = "http://127.0.0.1:8089/graphql";
    private static final String MOBILE_TOKEN = "local-mobile-token";

    private AccountFlow() {
    }

    /** Launches the app and follows its splash to the screen it routes to. */
    public static Activity startApp() throws Exception {
        Activity splash = AppHost.launch();
        AppHost.idle(3000);
        Activity reached = AppHost.follow(splash);
        drain(Activity.class);
        return reached;
    }

    /**
     * Makes a Firebase account, then starts the app signed out and signs in through the form: the
     * app writes the user's record on the backend and opens the main screen, which is returned.
     */
    public static MainActivity signedIn(String email, String password) throws Exception {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password);
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = (LoginActivity) startApp();
        type(login, co.ralbemex.offrie.R.id.txt_email, email);
        type(login, co.ralbemex.offrie.R.id.txt_password, password);
        click(login, co.ralbemex.offrie.R.id.but_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity main = AppHost.follow(login);
        assertEquals(MainActivity.class, main.getClass());
        return (MainActivity) main;
    }

    /**
     * Starts the app signed out and signs up through the form with the terms accepted: the app
     * makes the account and its record and opens the main screen, which is returned.
     */
    public static MainActivity signedUp(String name, String email) throws Exception {
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = (LoginActivity) startApp();
        submitSignUp(login, name, email, true);
        waitFor(() -> started(login) != null);
        return (MainActivity) AppHost.follow(login);
    }

    /** Opens the sign-up form, fills it in and presses sign up. */
    public static void submitSignUp(LoginActivity login, String name, String email, boolean acceptTerms) {
        click(login, co.ralbemex.offrie.R.id.lbl_open_register);
        type(login, co.ralbemex.offrie.R.id.full_name_input, name);
        type(login, co.ralbemex.offrie.R.id.email_address_input, email);
        type(login, co.ralbemex.offrie.R.id.password_input, "Secret123");
        if (acceptTerms) {
            click(login, co.ralbemex.offrie.R.id.check_terms_and_conditions);
        }
        click(login, co.ralbemex.offrie.R.id.sign_up);
    }

    /** The side menu the main screen holds. */
    public static View sideMenu(MainActivity main) {
        return main.getSupportFragmentManager()
                .findFragmentById(co.ralbemex.offrie.R.id.nav_view).getView();
    }

    public static void type(Activity activity, int id, String text) {
        TextView field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    public static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; replies come on other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(30);
        }
        throw new AssertionError("condition not reached in time");
    }

    /**
     * Takes every intent started so far (Robolectric keeps one list for all activities) and
     * returns the last one that names the given screen, or null.
     */
    public static Intent drain(Class<?> screen) {
        Intent found = null;
        for (Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); next != null;
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            if (found == null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(screen.getName())) {
                found = next;
            }
        }
        return found;
    }

    /** The started activity's intent that the given one started last, without taking it. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** The uid of the signed-in Firebase user. */
    public static String uid() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /**
     * What the backend stand-in answers to a GraphQL query made as the given user: the "data"
     * object of the reply.
     */
    public static JsonObject backend(String uid, String query) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(GRAPHQL_URL).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("mobileToken", MOBILE_TOKEN);
        connection.setRequestProperty("token", "idtoken:" + uid);
        JsonObject body = new JsonObject();
        body.addProperty("query", query);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** The backend's record of the user, or null when it has none. */
    public static JsonObject backendUser(String uid) throws Exception {
        JsonObject data = backend(uid, "{ getMobileUser { uid displayName email photoUrl birthdate gender phone"
                + " acceptsEmailNotifications acceptsPushNotifications agreements { id } categories { id } } }");
        return data.get("getMobileUser").isJsonNull() ? null : data.getAsJsonObject("getMobileUser");
    }
}
