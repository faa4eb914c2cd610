/*
 * Drives the preferences screens end to end under Robolectric. Each test signs a user up or in
 * through AccountFlow, then opens PreferencesActivity, either from a side-menu entry of the main
 * screen or from the intent the sign-up starts. It taps cards in the RecyclerView, presses next
 * and waits for the activity to finish. It then checks the saved choices twice: by querying the
 * backend over GraphQL and by reading Realm's default instance. The helpers keep a fixed order:
 * holder lays a list out before searching its children, and tap and click run the main looper so
 * each click has taken effect before the next step.
 */
package co.ralbemex.offrie.ui.preferences;

import static co.ralbemex.offrie.ui.profile.AccountFlow.backend;
import static co.ralbemex.offrie.ui.profile.AccountFlow.backendUser;
import static co.ralbemex.offrie.ui.profile.AccountFlow.click;
import static co.ralbemex.offrie.ui.profile.AccountFlow.sideMenu;
import static co.ralbemex.offrie.ui.profile.AccountFlow.uid;
import static co.ralbemex.offrie.ui.profile.AccountFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.data.entity.local.MerchantLocal;
import co.ralbemex.offrie.data.entity.local.UserLocal;
import co.ralbemex.offrie.domain.model.Merchant;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;
import co.ralbemex.offrie.ui.home.view.fragment.HomeFragment;
import co.ralbemex.offrie.ui.preferences.views.activities.PreferencesActivity;
import co.ralbemex.offrie.ui.profile.AccountFlow;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The preferences screens from the side menu and the first-run tour: favorite categories,
 * agreements and merchants, kept on the backend stand-in and in the local store.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each flow below begins from a started app host.
        AppHost.start();
    }

    @Test
    public void categoriesMarkedAndSavedOnBackendAndLocally() throws Exception {
        MainActivity main = AccountFlow.signedUp("Cata Categorias", "categories@example.com");
        // Takes every intent started so far, the tour included, so that the next intent the main
        // screen starts is the one the side menu entry launches.
        AccountFlow.drain(Activity.class);

        // open taps the side-menu entry and follows the activity the main screen started from it.
        PreferencesActivity preferences = open(main, R.id.lbl_my_categories);
        RecyclerView list = preferences.findViewById(R.id.recycler_view_favorite_categories);
        // The categories arrive asynchronously, so the main looper is run until all three rows are
        // bound.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Each tap idles the looper for 100 ms so the card's marked state settles before the next
        // tap.
        tap(list, "Moda", R.id.but_category);
        tap(list, "Viajes", R.id.but_category);
        click(preferences, R.id.but_next);
        // Pressing next saves the choices, and the activity finishing is the signal that the save
        // step has run.
        waitFor(preferences::isFinishing);

        // ids sorts its result, so the check does not depend on the order the backend returns; the
        // two tapped categories are expected as ids 2 and 3.
        assertEquals(List.of(2, 3), ids(backendUser(uid()).getAsJsonArray("categories")));
        // The local user row is keyed by the Firebase uid, the same one the backend record is read
        // with.
        UserLocal local = Realm.getDefaultInstance().where(UserLocal.class).equalTo("key", uid()).findFirst();
        assertEquals(2, local.getCategories().size());
        // Reopening the screen checks that the saved choices come back marked, while the untapped
        // Restaurantes stays unmarked.
        PreferencesActivity again = open(main, R.id.lbl_my_categories);
        RecyclerView shown = again.findViewById(R.id.recycler_view_favorite_categories);
        waitFor(() -> shown.getAdapter().getItemCount() == 3);
        assertTrue(marked(shown, "Moda"));
        assertFalse(marked(shown, "Restaurantes"));
    }

    @Test
    public void agreementsFilteredBySearchAndSaved() throws Exception {
        MainActivity main = AccountFlow.signedUp("Ana Acuerdos", "agreements@example.com");
        AccountFlow.drain(Activity.class);

        PreferencesActivity preferences = open(main, R.id.lbl_my_agreements);
        RecyclerView list = preferences.findViewById(R.id.recycler_view_favorite_Agreements);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        ((TextView) preferences.findViewById(R.id.map_search_view)).setText("gold");
        AppHost.idle(100);
        assertEquals(1, list.getAdapter().getItemCount());
        // The card is reached by adapter position instead of through tap, because holder only
        // matches category and merchant name labels, and agreement cards carry neither.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.but_agrement).performClick();
        click(preferences, R.id.but_next);
        waitFor(preferences::isFinishing);

        // The one remaining agreement is expected to be saved as id 1.
        assertEquals(List.of(1), ids(backendUser(uid()).getAsJsonArray("agreements")));
        assertEquals(1, Realm.getDefaultInstance().where(UserLocal.class).equalTo("key", uid()).findFirst().getAgreements().size());
    }

    @Test
    public void unmarkedMerchantLeavesTheFavoritesAndTheHomeList() throws Exception {
        AppHost.signIn("merchants@example.com", "[1,2]");
        // Merchants 1 and 2 are marked before the app starts, so the home list loads with merchant
        // 1 already a favorite.
        favorites(1, 2);
        MainActivity main = (MainActivity) AccountFlow.startApp();
        // homeMerchant is called twice because it returns null until the home list holds merchant
        // 1.
        waitFor(() -> homeMerchant(main, 1) != null && homeMerchant(main, 1).isFavorite());

        PreferencesActivity preferences = open(main, R.id.lbl_my_merchants);
        RecyclerView list = preferences.findViewById(R.id.recycler_view_favorite_merchants);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // La Brasa is merchant 1 (see favorites), so this tap unmarks it.
        tap(list, "La Brasa", R.id.but_merchant);
        click(preferences, R.id.but_next);
        waitFor(preferences::isFinishing);

        // Reads the favorites back through getFavoriteMerchants; only merchant 2 should remain.
        JsonArray favorites = backend(uid(), "{ getFavoriteMerchants { id } }").getAsJsonArray("getFavoriteMerchants");
        assertEquals(List.of(2), ids(favorites));
        MerchantLocal local = Realm.getDefaultInstance().where(MerchantLocal.class).equalTo("id", 1).findFirst();
        // Unmarking also has to clear the Realm flag and the flag on the Merchant object the home
        // list holds.
        assertFalse(local.isFavorite());
        assertFalse(homeMerchant(main, 1).isFavorite());
    }

    /** The merchant of the main screen's merchants list with the given id, or null. */
    @SuppressWarnings("unchecked")
    private static Merchant homeMerchant(MainActivity main, int id) {
        // Scans every attached fragment; a main screen without a HomeFragment gives null.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                try {
                    // The list is read through reflection with access checks off, so the test sees
                    // the same Merchant objects the fragment shows.
                    Field field = HomeFragment.class.getDeclaredField("merchantsWithDeals");
                    field.setAccessible(true);
                    List<Merchant> merchants = (List<Merchant>) field.get(fragment);
                    // A list that is not loaded yet counts as empty, so polling callers get null
                    // instead of an exception.
                    for (Merchant merchant : merchants == null ? List.<Merchant>of() : merchants) {
                        if (merchant.getId() == id) {
                            return merchant;
                        }
                    }
                } catch (ReflectiveOperationException e) {
                    // A renamed or absent field fails the test directly rather than surfacing as a
                    // checked exception.
                    throw new AssertionError(e);
                }
            }
        }
        return null;
    }

    @Test
    public void tourAfterSignUpGoesThroughAllPreferencesToTheMainScreen() throws Exception {
        MainActivity main = AccountFlow.signedUp("Tere Tour", "tour@example.com");
        // The sign-up starts the tour itself. drain hands back the intent naming
        // PreferencesActivity, and AppHost.open launches it.
        Intent tour = AccountFlow.drain(PreferencesActivity.class);
        PreferencesActivity preferences = (PreferencesActivity) AppHost.open(tour);

        RecyclerView categories = preferences.findViewById(R.id.recycler_view_favorite_categories);
        waitFor(() -> categories.getAdapter().getItemCount() == 3);
        // Restaurantes is the only category chosen and is expected to be saved as id 1.
        tap(categories, "Restaurantes", R.id.but_category);
        click(preferences, R.id.but_next);
        // After next, the same activity switches to the agreements list, whose view may not exist
        // at first. The null check comes before the adapter is read.
        waitFor(() -> preferences.findViewById(R.id.recycler_view_favorite_Agreements) != null
                && ((RecyclerView) preferences.findViewById(R.id.recycler_view_favorite_Agreements))
                .getAdapter().getItemCount() == 3);
        RecyclerView shown = preferences.findViewById(R.id.recycler_view_favorite_Agreements);
        shown.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.but_agrement).performClick();
        click(preferences, R.id.but_next);
        // The second next ends the tour and finishes the activity, while the main screen must stay
        // open.
        waitFor(preferences::isFinishing);

        assertEquals(List.of(1), ids(backendUser(uid()).getAsJsonArray("categories")));
        assertEquals(1, backendUser(uid()).getAsJsonArray("agreements").size());
        assertFalse(main.isFinishing());
    }

    /**
     * The user's favorite merchants as the app keeps them once chosen: on the backend and, for
     * the merchants list the app has stored, marked in the local store.
     */
    private static void favorites(int... merchantIds) throws Exception {
        // Sends the ids as a GraphQL list literal; Arrays.toString(new int[]{1, 2}) gives "[1,
        // 2]".
        backend(uid(), "mutation { createOrDeleteFavoriteMerchant(merchantIds: " + Arrays.toString(merchantIds)
                + ") { merchantIds { merchantId } } }");
        Realm realm = Realm.getDefaultInstance();
        // All writes go in one transaction. Every stored merchant is unmarked first, so only the
        // given ids end up as favorites.
        realm.beginTransaction();
        for (MerchantLocal stored : realm.where(MerchantLocal.class).findAll()) {
            stored.setFavorite(false);
        }
        for (int id : merchantIds) {
            // copyToRealmOrUpdate inserts or replaces the row by id. Id 1 is named "La Brasa" and
            // any other id "Moda Andina", the names tap later looks for.
            MerchantLocal merchant = new MerchantLocal();
            merchant.setId(id);
            merchant.setName(id == 1 ? "La Brasa" : "Moda Andina");
            merchant.setFavorite(true);
            realm.copyToRealmOrUpdate(merchant);
        }
        realm.commitTransaction();
    }

    /**
     * Taps a side-menu entry, which runs the main looper, then follows the activity the main
     * screen started and casts it. An entry that opens another screen fails the cast.
     */
    private static PreferencesActivity open(MainActivity main, int entry) throws Exception {
        click(sideMenu(main), entry);
        return (PreferencesActivity) AppHost.follow(main);
    }

    /** Taps the card of the named item. */
    private static void tap(RecyclerView list, String name, int button) {
        // holder lays the list out and finds the card by its name label. The 100 ms idle after the
        // click lets the card's state change land.
        holder(list, name).findViewById(button).performClick();
        AppHost.idle(100);
    }

    /**
     * A card counts as marked only when its check image is VISIBLE; GONE and INVISIBLE both read
     * as unmarked.
     */
    private static boolean marked(RecyclerView list, String name) {
        return holder(list, name).findViewById(R.id.img_check_item).getVisibility() == View.VISIBLE;
    }

    private static View holder(RecyclerView list, String name) {
        // Measuring and laying out in a 1080 by 4000 area makes the RecyclerView bind its child
        // views. Only those laid-out children are searched.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // Both the category and the merchant name labels are tried, so one helper serves both
            // lists.
            for (int id : new int[] {R.id.lbl_name_category, R.id.lbl_name_merchant}) {
                TextView text = item.findViewById(id);
                if (text != null && name.contentEquals(text.getText())) {
                    return item;
                }
            }
        }
        // Fails the test when no bound card shows the name.
        throw new AssertionError("no item " + name);
    }

    /**
     * Collects the "id" of each element and sorts ascending: [{id:3},{id:2}] gives [2, 3], and an
     * empty array gives an empty list.
     */
    private static List<Integer> ids(JsonArray array) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement element : array) {
            ids.add(element.getAsJsonObject().get("id").getAsInt());
        }
        ids.sort(null);
        return ids;
    }
}
