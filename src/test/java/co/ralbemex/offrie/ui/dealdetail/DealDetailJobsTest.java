/*
 * Drives two user journeys through a real app start under Robolectric. The first opens a deal's
 * detail and uses its favorite, call, navigate and share actions. The second writes a review for
 * another deal and sees it back in the detail. Each test begins with BrowsingApp.start and
 * BrowsingApp.openDeal, then checks effects off the screen as well: shared preferences, the local
 * GraphQL backend queried as the same user, and the Firebase database's user-events node. Results
 * that arrive asynchronously are polled with waitUntil instead of being asserted at once.
 */
package co.ralbemex.offrie.ui.dealdetail;

import static co.ralbemex.offrie.ui.BrowsingApp.backend;
import static co.ralbemex.offrie.ui.BrowsingApp.tap;
import static co.ralbemex.offrie.ui.BrowsingApp.texts;
import static co.ralbemex.offrie.ui.BrowsingApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.ui.BrowsingApp;
import co.ralbemex.offrie.ui.dealdetail.view.DealReviewActivity;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;
import co.ralbemex.offrie.utils.FirebaseUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A deal's detail, opened from a merchant's list, and a review written from it, from the app's
 * start with a signed-in user whose deals the backend stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class DealDetailJobsTest {

    @Test
    public void dealDetailShowsTheDealAndItsActionsWork() throws Exception {
        MainActivity main = BrowsingApp.start("deal-detail@example.com");
        ViewGroup detail = BrowsingApp.openDeal(main, "La Brasa", "2x1 en platos fuertes");

        assertEquals("La Brasa", ((TextView) detail.findViewById(R.id.merchant_name)).getText().toString());
        assertEquals("Lleva dos platos fuertes y paga uno.",
                ((TextView) detail.findViewById(R.id.description_detail)).getText().toString());
        // Two offices sell it: the "more places" entry leads to their list.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.more_places_layout).getVisibility());
        assertTrue(texts(detail.findViewById(R.id.reviews_recyclerview)).contains("Excelente comida."));

        // Opening the detail records the visit intention and sends its view event.
        Set<String> visitIntention = main.getSharedPreferences("OFFRIE_PREFERENCES_FILE", Context.MODE_PRIVATE)
                .getStringSet("DEALS_IDS_FOR_VISIT_INTENTION_PREFERENCE", null);
        // 101 is the opened deal's backend id; the event and favorite checks below look for the
        // same id.
        assertTrue(visitIntention.contains("101"));
        // Polled because the event reaches the database asynchronously; comparing with 1 also
        // checks that this user has exactly one such event, not several.
        waitUntil("the view event", () -> userEvents("view_detail_content", "101") == 1);

        tap(detail.findViewById(R.id.favorite_deal_button));
        waitUntil("the deal saved as favorite", () -> favoriteDealIds().contains(101));

        // Granted only here, right before the tap, so the intent checked below is the one the
        // button starts while the app holds the phone permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(detail.findViewById(R.id.call_button));
        // getNextStartedActivity takes the oldest unread started intent off Robolectric's list, so
        // the call intent has to be read before the navigate tap adds another.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());
        // Only the start of the number is checked, so the office phone may have further digits
        // after these.
        assertTrue(call.getData().getSchemeSpecificPart().startsWith("601555010"));

        tap(detail.findViewById(R.id.navigate_button));
        Intent navigate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigate.getAction());
        assertEquals("maps.google.com", navigate.getData().getHost());
        waitUntil("the navigation event", () -> userEvents("navigate_to_office", "101") == 1);

        tap(detail.findViewById(R.id.share_deal_button));
        // An extra idle beyond tap's own 300 ms, so the share sheet is showing before ShadowDialog
        // is asked for it.
        AppHost.idle(500);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(texts(sheet.getWindow().getDecorView()).contains(main.getString(R.string.deal_share_dialog_title)));
    }

    @Test
    public void reviewWrittenFromTheDetailIsSavedAndShown() throws Exception {
        MainActivity main = BrowsingApp.start("deal-review@example.com");
        ViewGroup detail = BrowsingApp.openDeal(main, "La Brasa", "Postre gratis");
        // nanoTime makes the comment unique, so the contains checks on the backend and in the list
        // cannot match a review left earlier against the same backend.
        String comment = "Postre rico " + System.nanoTime();

        tap(detail.findViewById(R.id.scan_bill_button));
        // The request is kept because its intent both builds the review screen and is answered
        // back to the main screen at the end.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(DealReviewActivity.class.getName(), request.intent.getComponent().getClassName());
        // Robolectric does not launch started activities itself, so the test builds the review
        // screen from the same intent and takes it through setup to the resumed state.
        DealReviewActivity review = Robolectric.buildActivity(DealReviewActivity.class, request.intent).setup().get();
        ((RatingBar) review.findViewById(R.id.deal_review_rating)).setRating(4);
        ((EditText) review.findViewById(R.id.deal_review_commentary)).setText(comment);
        review.findViewById(R.id.send_deal_review_button).performClick();

        waitUntil("the saved-review dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the dialog is what finishes the review screen with RESULT_OK, as the next two
        // asserts check.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        AppHost.idle(500);
        assertTrue(review.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(review).getResultCode());
        assertTrue(reviewsOnBackend("102").contains(comment));

        // Hands the review screen's result back to the main screen as the system would. Only after
        // this does the test expect the new comment in the detail's review list.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(review).getResultIntent());
        AppHost.idle(500);
        assertTrue(texts(detail.findViewById(R.id.reviews_recyclerview)).contains(comment));
    }

    /**
     * Reads the signed-in user's favorite deal ids fresh from the backend on every call, so
     * waitUntil can poll it.
     */
    private static List<Integer> favoriteDealIds() throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement deal : backend("{ getFavoriteDeals { id } }").getAsJsonArray("getFavoriteDeals")) {
            ids.add(deal.getAsJsonObject().get("id").getAsInt());
        }
        return ids;
    }

    /**
     * Returns the whole data object as one string, so callers check it with contains instead of
     * walking the JSON. dealId goes into the query unquoted, as a number.
     */
    private static String reviewsOnBackend(String dealId) throws Exception {
        return backend("{ merchantWithDeals (dealId: " + dealId + ") { deals { reviews { commentary } } } }").toString();
    }

    /** How many user events of this name the signed-in user has for the deal. */
    private static int userEvents(String name, String dealId) {
        // A one-element array, so the anonymous listener can increment a count that this method
        // then returns.
        int[] count = {0};
        // Reads the whole user-events node once and filters here by event name, deal id and the
        // current uid.
        FirebaseUtils.getDatabaseReference("user-events").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                for (DataSnapshot child : snapshot.getChildren()) {
                    // Each event is read as a map of its fields; a child whose value is not a map
                    // would make this cast throw.
                    java.util.Map<?, ?> event = (java.util.Map<?, ?>) child.getValue();
                    if (name.equals(event.get("eventName")) && dealId.equals(event.get("dealId"))
                            && BrowsingApp.uid().equals(event.get("userId"))) {
                        count[0]++;
                    }
                }
            }

            // A cancelled read leaves the count at 0, so a caller polling through waitUntil keeps
            // trying until it times out.
            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Returns whatever has been counted by this point. If onDataChange has not run yet the
        // result is 0, so callers poll instead of asserting once.
        return count[0];
    }
}
