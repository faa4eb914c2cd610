/*
 * Checks the home screen's jobs end to end under Robolectric: the merchant list in list and grid
 * modes with pull-to-refresh, refreshing while offline, search by name, a merchant's deals with
 * favorite and share actions, switching between merchants, the saved-deals tab and the filters
 * tab. Each test signs in a new account through BrowsingApp.start and keeps the resulting
 * MainActivity in main. The helpers merchants, homeFragment, savedDealsFragment and pullToRefresh
 * all read main, so it must be set before any of them is called. Backend effects are checked with
 * GraphQL queries made as the same user, and asynchronous updates are polled with waitUntil.
 */
package co.ralbemex.offrie.ui.home;

import static co.ralbemex.offrie.ui.BrowsingApp.backend;
import static co.ralbemex.offrie.ui.BrowsingApp.clickInRow;
import static co.ralbemex.offrie.ui.BrowsingApp.row;
import static co.ralbemex.offrie.ui.BrowsingApp.texts;
import static co.ralbemex.offrie.ui.BrowsingApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.ui.BrowsingApp;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;
import co.ralbemex.offrie.ui.home.view.fragment.HomeFragment;
import co.ralbemex.offrie.ui.home.view.fragment.SavedDealsListFragment;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * The home tab (merchants with deals), a merchant's deals, the saved deals tab and the filters
 * tab, each from the app's start with a signed-in user whose deals the backend stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Set at the start of every test. JUnit creates a new instance for each test method, so one
     * test's activity is never seen by another.
     */
    private MainActivity main;

    /**
     * Looked up on each call rather than cached, so it always follows the main set by the current
     * test.
     */
    private RecyclerView merchants() {
        return main.findViewById(R.id.merchant_recycler_view);
    }

    private void waitForMerchant(String name) throws Exception {
        // row returns null until the adapter has bound a row showing the name, so this waits out
        // the asynchronous list load.
        waitUntil(name + " on the home list", () -> row(merchants(), name) != null);
    }

    @Test
    public void homeListsMerchantsWithDealsInGridAndListModesAndRefreshes() throws Exception {
        main = BrowsingApp.start("home-list@example.com");
        waitForMerchant("La Brasa");

        // The seed's merchants in the user's area, each with its count of current deals.
        assertEquals("[La Brasa, 2, deals]", texts(row(merchants(), "La Brasa")).toString());
        assertNotNull(row(merchants(), "Moda Andina"));
        // A merchant expected to be absent from this user's area, so its missing row shows the
        // list is limited to the area.
        assertNull(row(merchants(), "Rutas Paisas"));
        // List mode is the starting state: the layout manager is not a grid until the checkbox
        // below is clicked.
        assertFalse(merchants().getLayoutManager() instanceof GridLayoutManager);

        ((CheckBox) main.findViewById(R.id.check_box_list_mode)).performClick();
        // Lets the main looper run, so the mode change and the list's rebind are done before the
        // layout manager is checked.
        AppHost.idle(500);
        assertTrue(merchants().getLayoutManager() instanceof GridLayoutManager);
        assertNotNull(row(merchants(), "La Brasa"));

        SwipeRefreshLayout swipe = pullToRefresh();
        waitUntil("the refresh to end", () -> !swipe.isRefreshing());
        // Checked after the spinner stops, to show the reload filled the list again rather than
        // leaving it empty.
        assertNotNull(row(merchants(), "Moda Andina"));
    }

    @Test
    public void refreshWithoutNetworkKeepsTheLastListAndSaysSo() throws Exception {
        main = BrowsingApp.start("home-offline@example.com");
        waitForMerchant("La Brasa");
        View noConnection = homeFragment().getView().findViewById(R.id.regular_deals_message_no_connection);
        assertEquals(View.GONE, noConnection.getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so the finally block can restore it.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network is how ConnectivityManager reports having no connection, which the
        // refresh path then sees.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            pullToRefresh();

            waitUntil("the no-connection message", () -> noConnection.getVisibility() == View.VISIBLE);
            assertNotNull(row(merchants(), "La Brasa"));
            assertNotNull(row(merchants(), "Moda Andina"));
        } finally {
            // The stand-ins that outlive this test (Firebase Auth) ask this same manager.
            shadowOf(connectivity).setActiveNetworkInfo(network);
        }
    }

    @Test
    public void searchByNameNarrowsTheHomeListAndNoResultSaysSo() throws Exception {
        main = BrowsingApp.start("home-search@example.com");
        waitForMerchant("Moda Andina");

        main.findViewById(R.id.ic_search_toolbar).performClick();
        EditText search = main.findViewById(R.id.map_search_view);
        // Lower-case input is expected to match La Brasa, so the search does not depend on letter
        // case.
        search.setText("brasa");
        // Lets the looper run, so the text-change filter has applied before the rows are checked.
        AppHost.idle(500);
        assertNotNull(row(merchants(), "La Brasa"));
        assertNull(row(merchants(), "Moda Andina"));

        search.setText("zapateria");
        AppHost.idle(500);
        View noResult = homeFragment().getView().findViewById(R.id.error_message_container);
        assertEquals(View.VISIBLE, noResult.getVisibility());
        assertEquals(main.getString(R.string.no_result_message),
                ((TextView) noResult.findViewById(R.id.error_message)).getText().toString());
        // An item count of 0 checks that the adapter itself is empty, not just that no row is on
        // screen.
        assertEquals(0, merchants().getAdapter().getItemCount());

        // Closing the bar ends the search, so opening it again starts none.
        main.findViewById(R.id.ic_search_toolbar).performClick();
        AppHost.idle(500);
        main.findViewById(R.id.ic_search_toolbar).performClick();
        AppHost.idle(500);
        assertTrue(main.findViewById(R.id.map_search_view).isShown());
        assertFalse(main.isSearchActive());
    }

    @Test
    public void merchantDealsOpenFromHomeWithFavoritesShareAndNoExpiredDeal() throws Exception {
        main = BrowsingApp.start("merchant-deals@example.com");
        // clickInRow waits for the row itself, so no separate wait for the home list is needed.
        clickInRow(merchants(), "La Brasa", R.id.item_merchants_list_clickable_view);

        ViewGroup dealsList = main.findViewById(R.id.deals_list_container);
        assertEquals(View.VISIBLE, dealsList.getVisibility());
        RecyclerView deals = dealsList.findViewById(R.id.deal_recycler_view);
        // The deals load after the container is shown, so this wait comes before the toolbar and
        // row checks.
        waitUntil("the merchant's deals", () -> row(deals, "2x1 en platos fuertes") != null);
        assertEquals("La Brasa", ((TextView) dealsList.findViewById(R.id.toolbar_merchant_name)).getText().toString());
        assertNotNull(row(deals, "Postre gratis"));
        // The seed's third deal of this merchant ended in 2020: it is not listed.
        assertNull(row(deals, "Menu de temporada"));
        // Exactly two items: the merchant's two current deals, with the ended one left out.
        assertEquals(2, deals.getAdapter().getItemCount());

        dealsList.findViewById(R.id.favorite_merchant_button).performClick();
        // A new account starts with no favorite merchants, so a size of 1 means this click saved
        // one.
        waitUntil("the merchant saved as favorite", () ->
                backend("{ getFavoriteMerchants { id } }").getAsJsonArray("getFavoriteMerchants").size() == 1);
        // Id 1 is the merchant opened here; the filters test uses id 2 for the other merchant.
        assertEquals(1, backend("{ getFavoriteMerchants { id } }").getAsJsonArray("getFavoriteMerchants")
                .get(0).getAsJsonObject().get("id").getAsInt());

        // favorite_deal_list_button is the row's own favorite control, so the deal is saved
        // without opening its detail.
        clickInRow(deals, "Postre gratis", R.id.favorite_deal_list_button);
        waitUntil("the deal saved as favorite", () -> favoriteDeals().size() == 1);
        // 102 is the backend id of Postre gratis, the deal the review test also uses.
        assertEquals(102, favoriteDeals().get(0).getAsJsonObject().get("id").getAsInt());

        clickInRow(deals, "Postre gratis", R.id.share_deal_list_button);
        // Read right after clickInRow's idle, so the share sheet must already be showing by then.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        assertTrue(sheet.isShowing());
        assertTrue(texts(sheet.getWindow().getDecorView()).contains(main.getString(R.string.deal_share_dialog_title)));
    }

    @Test
    public void anotherMerchantOpenedAfterGoingBackShowsOnlyItsOwnDeals() throws Exception {
        main = BrowsingApp.start("two-merchants@example.com");
        clickInRow(merchants(), "La Brasa", R.id.item_merchants_list_clickable_view);
        ViewGroup dealsList = main.findViewById(R.id.deals_list_container);
        waitUntil("the first merchant's deals", () ->
                row(dealsList.findViewById(R.id.deal_recycler_view), "Postre gratis") != null);

        // Goes back to the home list. The deals container found above is checked again once the
        // second merchant has opened.
        main.onBackPressed();
        clickInRow(merchants(), "Moda Andina", R.id.item_merchants_list_clickable_view);

        // The container still has one child, so the second merchant's deals replaced the first
        // ones rather than being added beside them.
        assertEquals(1, dealsList.getChildCount());
        assertEquals("Moda Andina", ((TextView) dealsList.findViewById(R.id.toolbar_merchant_name)).getText().toString());
    }

    @Test
    public void savedDealsTabListsTheFavoritedDealsAndUnsavingRemovesOne() throws Exception {
        main = BrowsingApp.start("saved-deals@example.com");
        clickInRow(merchants(), "La Brasa", R.id.item_merchants_list_clickable_view);
        RecyclerView deals = ((View) main.findViewById(R.id.deals_list_container)).findViewById(R.id.deal_recycler_view);
        clickInRow(deals, "2x1 en platos fuertes", R.id.favorite_deal_list_button);
        // Waits for the backend to hold the favorite before switching tabs, so the saved tab has
        // something to load.
        waitUntil("the deal saved as favorite", () -> favoriteDeals().size() == 1);
        main.findViewById(R.id.back).performClick();
        AppHost.idle(500);

        // badge_action opens the saved-deals tab; the longer idle lets its fragment be added and
        // begin loading.
        main.findViewById(R.id.badge_action).performClick();
        AppHost.idle(1000);
        // Found through the fragment's own view, because its list shares the deal_recycler_view id
        // with the merchant's deals list.
        RecyclerView saved = savedDealsFragment().getView().findViewById(R.id.deal_recycler_view);
        waitUntil("the saved deal listed", () -> row(saved, "2x1 en platos fuertes") != null);
        // This deal was never saved, so its absence shows the tab lists only the user's favorites.
        assertNull(row(saved, "Postre gratis"));

        clickInRow(saved, "2x1 en platos fuertes", R.id.favorite_deal_list_button);
        waitUntil("the deal gone from the saved list", () -> row(saved, "2x1 en platos fuertes") == null);
        // Checked separately from the row, because the screen may update before the backend unsave
        // completes.
        waitUntil("the deal unsaved on the backend", () -> favoriteDeals().size() == 0);
    }

    @Test
    public void filtersChosenAndSavedNarrowTheHomeList() throws Exception {
        main = BrowsingApp.start("filters@example.com");
        waitForMerchant("La Brasa");
        // The user's own merchants: Moda Andina only; their cards: the student one.
        backend("mutation { createOrDeleteFavoriteMerchant (merchantIds:[2]) { merchantIds { merchantId } } }");
        // agreementsIds is sent as a string holding a JSON array, unlike merchantIds above, which
        // is a list.
        backend("mutation { updateUserAgreements (agreementsIds:\"[2]\") { displayName } }");

        main.findViewById(R.id.filters_action).performClick();
        AppHost.idle(500);
        View apply = main.findViewById(R.id.apply_button);
        main.findViewById(R.id.deals_to_expire_radio_button).performClick();
        main.findViewById(R.id.selected_categories_button).performClick();
        main.findViewById(R.id.selected_merchants_button).performClick();
        main.findViewById(R.id.selected_agreements_button).performClick();
        // Apply is checked only after all four choices, each of which the user could make before
        // applying.
        assertTrue(apply.isEnabled());
        apply.performClick();
        AppHost.idle(500);
        // ShadowToast records the most recent toast, so the success message can be read back
        // without a real screen.
        assertEquals(main.getString(R.string.successfully_filters_applied), ShadowToast.getTextOfLatestToast());
        SharedPreferences preferences = main.getSharedPreferences("OFFRIE_PREFERENCES_FILE", Context.MODE_PRIVATE);
        // Each filter choice is stored under its own key in the app's preferences file; the deal
        // filter stores the radio button's tag rather than a label.
        assertEquals(main.getString(R.string.my_categories_selected), preferences.getString("CATEGORY_FILTER", null));
        assertEquals(main.getString(R.string.my_merchants_selected), preferences.getString("MERCHANT_FILTER", null));
        assertEquals(main.getString(R.string.my_agreements_selected), preferences.getString("AGREEMENT_FILTER", null));
        assertEquals(main.findViewById(R.id.deals_to_expire_radio_button).getTag(),
                preferences.getString("DEAL_FILTER", null));

        // Returns to the home tab, where the saved filters now narrow the list.
        main.findViewById(R.id.merchants_action).performClick();
        waitUntil("the list narrowed to the user's merchants", () -> row(merchants(), "Moda Andina") != null);
        assertNull(row(merchants(), "La Brasa"));
    }

    /** The home list's pull-to-refresh, as the gesture ends: spinner on, its listener called. */
    private SwipeRefreshLayout pullToRefresh() throws Exception {
        // SwipeRefreshLayout calls its listener only at the end of a touch gesture and offers no
        // getter for it. So the spinner is turned on here, and the private mListener field is read
        // by reflection so onRefresh can be called directly.
        SwipeRefreshLayout swipe = main.findViewById(R.id.merchant_swipe_refresh_layout);
        swipe.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        return swipe;
    }

    /**
     * The signed-in user's favorite deals, fetched fresh on each call so waitUntil can poll the
     * result.
     */
    private static JsonArray favoriteDeals() throws Exception {
        return backend("{ getFavoriteDeals { id } }").getAsJsonArray("getFavoriteDeals");
    }

    /**
     * Scans the activity's fragments and returns the first home tab. If there is none, the test
     * fails with a clear AssertionError rather than a later NullPointerException.
     */
    private HomeFragment homeFragment() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no home tab");
    }

    /**
     * Same scan as homeFragment, for the saved-deals tab, which only exists after its tab has been
     * opened.
     */
    private SavedDealsListFragment savedDealsFragment() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SavedDealsListFragment) {
                return (SavedDealsListFragment) fragment;
            }
        }
        throw new AssertionError("no saved deals tab");
    }
}
