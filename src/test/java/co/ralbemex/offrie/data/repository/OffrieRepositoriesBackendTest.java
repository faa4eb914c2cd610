package co.ralbemex.offrie.data.repository;

import android.net.ConnectivityManager;
import android.content.Context;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.awareness.fence.model.FenceRest;
import co.ralbemex.offrie.awareness.fence.model.OffrieFence;
import co.ralbemex.offrie.data.entity.remote.User;
import co.ralbemex.offrie.data.exception.OffrieNetworkException;
import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.domain.model.BranchOffice;
import co.ralbemex.offrie.domain.model.Category;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.domain.model.Merchant;
import co.ralbemex.offrie.utils.FirebaseUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collection;
import java.util.List;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import io.realm.Realm;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The network jobs through the repositories, against the backend stand-in and its seed data
 * (stubs/backend/seed.json): Bogota holds branch offices 11 and 21, Medellin 12 and 31; deal 103 has
 * expired; deals 101 and 103 are for agreement 1, 102 and 201 for agreement 2.
 */
@RunWith(RobolectricTestRunner.class)
public class OffrieRepositoriesBackendTest {

    private static final LatLngBounds BOGOTA = new LatLngBounds(new LatLng(4.55, -74.2), new LatLng(4.75, -74.0));

    private BackendTestGraph graph;
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Realm.init(context);
        FirebaseUtils.initializeApp(context);
        graph = new BackendTestGraph(context);
    }

    /** Signs a new account in with the Firebase stand-in and makes its profile, as sign-up does. */
    private User signUp(String name) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signOut();
        String email = name.toLowerCase() + "." + UUID.randomUUID() + "@example.com";
        assertTrue(auth.createUserWithEmailAndPassword(email, "secret-1").isSuccessful());
        User user = new User(name, email);
        user.setKey(FirebaseUtils.getUid());
        user.setAppNotifications(true);
        user.setEmailNotifications(true);
        graph.userRepository.createUser(user).toBlocking().first();
        return user;
    }

    /** Lets the user's next read go to the backend, as it does once the local copy is old. */
    private void expireLocalUser() {
        graph.sharedPreferencesStore.putLong("LAST_SYNC_USER", 0L);
    }

    private static <T> T first(Observable<T> observable) {
        return observable.toBlocking().first();
    }

    private static Agreement agreement(String key) {
        Agreement agreement = new Agreement();
        agreement.setKey(key);
        return agreement;
    }

    private static Category category(String key) {
        Category category = new Category();
        category.setKey(key);
        return category;
    }

    private static TreeSet<String> keys(Collection<String> keys) {
        return new TreeSet<>(keys);
    }

    private static <T> TreeSet<String> keys(Collection<T> items, Function<T, String> key) {
        return items.stream().map(key).collect(Collectors.toCollection(TreeSet::new));
    }

    /** The category catalogue is the backend's, in its order. */
    @Test
    public void categoriesComeFromTheBackend() {
        List<? extends Category> categories = first(graph.categoryRepository.getCategoriesAsObservable());

        assertEquals(List.of("Restaurantes", "Moda", "Viajes"),
                categories.stream().map(Category::getName).collect(Collectors.toList()));
    }

    /** Only the agreements of the stored country come back (not Peru's agreement 3). */
    @Test
    public void agreementsAreThoseOfTheUsersCountry() {
        graph.sharedPreferencesStore.putString("USER_COUNTRY_CODE", "CO");

        List<Agreement> agreements = first(graph.agreementRepository.getAgreementsAsObservable());

        assertEquals(keys(List.of("1", "2")), keys(agreements, Agreement::getKey));
    }

    /** Only Bogota's offices come back for a Bogota map area, each with its deals that still run. */
    @Test
    public void branchOfficesInAnAreaCarryTheirCurrentDeals() {
        signUp("Ana");

        List<BranchOffice> offices = first(graph.branchRepository.getBranchOfficesWithUserDealsInArea(BOGOTA));

        assertEquals(keys(List.of("11", "21")), keys(offices, BranchOffice::getKey));
        BranchOffice chapinero = offices.stream().filter(o -> o.getKey().equals("11")).findFirst().get();
        assertEquals(keys(List.of("101", "102")), keys(chapinero.getDeals().keySet()));
    }

    /**
     * With the favorite-merchants filter chosen, only the user's favorite merchant in the area comes
     * back.
     */
    @Test
    public void merchantsWithDealsFollowTheFavoriteMerchantsFilter() {
        signUp("Bruno");
        first(graph.merchantRepository.createOrDeleteFavoriteMerchantAsObservable(new String[]{"2"}, true));
        graph.sharedPreferencesStore.putString("MERCHANT_FILTER",
                context.getString(R.string.my_merchants_selected));

        List<Merchant> merchants = first(graph.merchantRepository.getMerchantsWithDeals(BOGOTA, true));

        assertEquals(1, merchants.size());
        assertEquals("Moda Andina", merchants.get(0).getName());
        assertTrue(merchants.get(0).isFavorite());
    }

    /** One merchant by id, with its deals. */
    @Test
    public void oneMerchantComesWithItsDeals() {
        signUp("Carla");

        Merchant merchant = first(graph.merchantRepository.getMerchant(3, true));

        assertEquals("Rutas Paisas", merchant.getName());
        assertEquals("Tour cafetero", merchant.getDeals().get(0).getHeadline());
    }

    /** A deal's detail comes as its merchant holding that deal alone. */
    @Test
    public void dealDetailComesWithItsMerchant() {
        signUp("Diego");

        Merchant merchant = first(graph.merchantRepository.getMerchantWithDealDetail("102"));

        assertEquals("La Brasa", merchant.getName());
        assertEquals(1, merchant.getDeals().size());
        assertEquals("Postre gratis", merchant.getDeals().get(0).getHeadline());
    }

    /** A deal's detail alone is the deal asked for, read from inside its merchant. */
    @Test
    public void aDealsDetailIsThatDeal() {
        signUp("Dario");

        assertEquals("Postre gratis", first(graph.dealApi.getDealDetailsAsObservable("102")).getHeadline());
    }

    /** Each toggle flips the merchants it names; the favorites list shows what is left. */
    @Test
    public void togglingAFavoriteMerchantAddsAndRemovesIt() {
        signUp("Elena");

        assertTrue(first(graph.merchantRepository
                .createOrDeleteFavoriteMerchantAsObservable(new String[]{"1", "3"}, true)));
        first(graph.merchantRepository.createOrDeleteFavoriteMerchantAsObservable(new String[]{"1"}, false));

        List<Merchant> favorites = first(graph.merchantRepository.getFavoriteMerchants());
        assertEquals(List.of("Rutas Paisas"), favorites.stream().map(Merchant::getName).collect(Collectors.toList()));
    }

    /** Deals in an area are those of the user's agreements: agreement 2 gives 102 and 201, not 101. */
    @Test
    public void dealsInAnAreaAreThoseOfTheUsersAgreements() {
        signUp("Felipe");
        assertTrue(first(graph.agreementRepository.updateUserAgreements(List.of(agreement("2")))));

        List<Deal> deals = first(graph.dealRepository.getDealsByUserAgreements(BOGOTA));

        assertEquals(keys(List.of("102", "201")), keys(deals, Deal::getKey));
    }

    /**
     * The deals of one agreement are its own, not those of the user's agreements: agreement 1
     * gives 101 (hot), though the user holds agreement 2.
     */
    @Test
    public void dealsOfAnAgreementAreThoseOfThatAgreement() {
        signUp("Fabio");
        assertTrue(first(graph.agreementRepository.updateUserAgreements(List.of(agreement("2")))));

        assertEquals(keys(List.of("101")), keys(first(graph.dealApi.getDealsAssociatedToAgreement(BOGOTA, "1")),
                deal -> String.valueOf(deal.getId())));
        assertEquals(keys(List.of("101")), keys(first(graph.dealApi.getHotDealsAssociatedToAgreement(BOGOTA, "1")),
                deal -> String.valueOf(deal.getId())));
    }

    /** A toggled deal comes back marked as the user's favorite. */
    @Test
    public void togglingAFavoriteDealMarksIt() {
        signUp("Gloria");

        first(graph.dealRepository.createOrDeleteFavoriteDeal("201", true));

        Merchant merchant = first(graph.merchantRepository.getMerchantWithDealDetail("201"));
        assertTrue(merchant.getDeals().get(0).isFavoriteDeal());
    }

    /** A review reaches the deal and is read back with it. */
    @Test
    public void aDealReviewIsKept() {
        signUp("Hugo");

        assertTrue(first(graph.dealRepository.createDealReview("301", 4, "Muy buen tour")));

        Deal deal = first(graph.merchantRepository.getMerchantWithDealDetail("301")).getDeals().get(0);
        assertEquals("Muy buen tour", deal.getDealReviews().get(0).getCommentary());
        assertEquals(Integer.valueOf(4), deal.getDealReviews().get(0).getRating());
    }

    /** A review written on two lines is kept with its line break. */
    @Test
    public void aReviewOfTwoLinesIsKept() {
        signUp("Hilda");

        assertTrue(first(graph.dealRepository.createDealReview("301", 5, "Buen tour.\nVolveremos")));

        Deal deal = first(graph.merchantRepository.getMerchantWithDealDetail("301")).getDeals().get(0);
        assertTrue(deal.getDealReviews().stream()
                .anyMatch(review -> "Buen tour.\nVolveremos".equals(review.getCommentary())));
    }

    /** The profile made at sign-up is the user read back. */
    @Test
    public void aCreatedUserIsReadBack() {
        User created = signUp("Ines");

        User user = first(graph.userRepository.getUserAsObservable(created.getKey()));

        assertEquals("Ines", user.getName());
        assertEquals(created.getEmail(), user.getEmail());
    }

    /** The push flag turned off is kept; the email flag stays on. */
    @Test
    public void notificationFlagsAreUpdated() {
        User user = signUp("Juan");
        user.setAppNotifications(false);

        first(graph.userRepository.updateUser(user));

        User read = first(graph.userRepository.getUserAsObservable(user.getKey()));
        assertFalse(read.getAppNotifications());
        assertTrue(read.getEmailNotifications());
    }

    /** Profile fields are kept and the base64 image becomes the photo the backend serves. */
    @Test
    public void profileWithImageIsUpdated() {
        User user = signUp("Karen");
        user.setPhone("3005550000");

        assertTrue(first(graph.userRepository.updateUser(user, "iVBORw0KGgo=")));

        User read = first(graph.userRepository.getUserAsObservable(user.getKey()));
        assertEquals("3005550000", read.getPhone());
        assertTrue(read.getPhotoUrl().endsWith("/images/user-" + user.getKey() + ".png"));
    }

    /** The agreements chosen are those the backend gives back for the user. */
    @Test
    public void userAgreementsAreUpdated() {
        signUp("Luis");

        assertTrue(first(graph.agreementRepository.updateUserAgreements(List.of(agreement("1"), agreement("2")))));
        expireLocalUser();

        List<Agreement> agreements = first(graph.agreementRepository.getAgreementsAssociatedToUser());
        assertEquals(keys(List.of("1", "2")), keys(agreements, Agreement::getKey));
    }

    /** The categories chosen are those the backend gives back for the user. */
    @Test
    public void userCategoriesAreUpdated() {
        signUp("Marta");

        assertTrue(first(graph.categoryRepository.updateUserCategories(List.of(category("3")))));
        expireLocalUser();

        List<? extends Category> categories = first(graph.categoryRepository.getCategoriesAssociatedToUser());
        assertEquals(List.of("Viajes"), categories.stream().map(Category::getName).collect(Collectors.toList()));
    }

    /** Only the two active fences come back, not the paused one. */
    @Test
    public void onlyActiveFencesAreFetched() {
        signUp("Nora");

        List<OffrieFence> fences = graph.fenceDataStore.getActiveFences();

        assertEquals(2, fences.size());
    }

    /** A later page of the active fences starts after the earlier ones. */
    @Test
    public void aSecondPageOfFencesHoldsTheNextFence() {
        signUp("Norma");

        List<FenceRest> page = graph.fenceApi.getActiveFences(1, 1);

        assertEquals(1, page.size());
        assertEquals(Integer.valueOf(2), page.get(0).getFenceId());
    }

    /**
     * A visit intent names branch office 11 and deal 101, in that order; the backend refuses ids it
     * does not know, and the call then fails.
     */
    @Test
    public void aVisitIntentEventIsLogged() {
        signUp("Oscar");

        graph.eventRepository.logVisitIntentEvent(11, 101).toBlocking().single();
    }

    /** With no network, the request is not attempted and the error is the app's network error. */
    @Test
    public void withoutANetworkCategoriesFailWithANetworkError() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);

        try {
            first(graph.categoryRepository.getCategoriesAsObservable());
            fail("categories fetched without a network");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof OffrieNetworkException);
        }
    }
}
