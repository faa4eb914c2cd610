package co.ralbemex.offrie.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The browsing jobs' common start: a user signed in with an account of their own, the app
 * launched from its launcher entry and followed from the splash to the main screen; a bounded
 * wait for replies that arrive on Rx threads; and a look at the backend stand-in's records as the
 * user's own GraphQL calls see them.
 */
public final class BrowsingApp {

    /** The screen the last start reached, whose text a timed-out wait reports. */
    private static Activity screen;

    private BrowsingApp() {
    }

    /**
     * Signs a new account in (email unique per test), with its profile on the backend, and starts
     * the app up to the main screen.
     */
    public static MainActivity start(String email) throws Exception {
        AppHost.start();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret123");
        // The profile the app's sign-up makes on the backend.
        backend("mutation { createMobileUser (uid:\"" + uid() + "\",displayName:\"Ana\",email:\"" + email
                + "\",photoUrl:\"\") { uid } }");
        // Categories chosen, as after the first-run tour, which would open over the main screen.
        backend("mutation { updateUserCategories (categoryIds:[1, 2, 3]) { id } }");
        // ButterKnife lets one click through at a time and re-enables clicks from a post to the
        // main looper; a test that ended before that post ran leaves clicks off in this JVM.
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.set(null, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = AppHost.launch();
        AppHost.idle(3000);
        screen = AppHost.follow(splash);
        return (MainActivity) screen;
    }

    /** The signed-in user's uid, as the backend stand-in knows it. */
    public static String uid() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** A condition waited for; it may ask the backend. */
    public interface Check {
        boolean holds() throws Exception;
    }

    /**
     * Lets the main looper run until the condition holds, for at most 40 s (the first start in a
     * test JVM is slow).
     */
    public static void waitUntil(String what, Check condition) throws Exception {
        long deadline = System.currentTimeMillis() + 40000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out waiting for " + what + "; the screen shows "
                        + texts(screen.getWindow().getDecorView()));
            }
            AppHost.idle(100);
            Thread.sleep(20);
        }
    }

    /** Taps a view and lets the main looper run, as between two taps of a user. */
    public static void tap(View view) {
        view.performClick();
        AppHost.idle(300);
    }

    /** The visible text of a view tree, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first view under root that shows the given text, or null. */
    public static View withText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list that shows the given text (a direct child of the list), or null. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits for a row showing the text, then clicks the view of that row with the given id. */
    public static void clickInRow(ViewGroup list, String text, int viewId) throws Exception {
        waitUntil("a row showing " + text, () -> row(list, text) != null);
        row(list, text).findViewById(viewId).performClick();
        AppHost.idle(500);
    }

    /**
     * From the home list, opens a merchant's deals and then one deal's detail, as a user taps
     * them; gives the detail's container once the deal is shown.
     */
    public static ViewGroup openDeal(MainActivity main, String merchant, String headline) throws Exception {
        clickInRow(main.findViewById(R.id.merchant_recycler_view), merchant, R.id.item_merchants_list_clickable_view);
        ViewGroup deals = ((View) main.findViewById(R.id.deals_list_container)).findViewById(R.id.deal_recycler_view);
        clickInRow(deals, headline, R.id.item_list_mode_image_clickable_view);
        ViewGroup detail = main.findViewById(R.id.item_detail_container);
        waitUntil("the detail of " + headline, () -> detail.getVisibility() == View.VISIBLE
                && headline.equals(((TextView) detail.findViewById(R.id.headline)).getText().toString()));
        return detail;
    }

    /** Runs a GraphQL query on the backend stand-in as the signed-in user; gives its data. */
    public static JsonObject backend(String query) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.BackendServer.PORT + "/graphql").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("mobileToken", "local-mobile-token");
        connection.setRequestProperty("token", "idtoken:" + uid());
        JsonObject body = new JsonObject();
        body.addProperty("query", query);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data");
        }
    }
}
