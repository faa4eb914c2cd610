/*
 * Each test fills a cache through the LocalData rule's preferences store and fresh default Realm.
 * It then reads the data back through the matching Realm data store, built from its generated
 * factory, and checks how REST objects map to domain objects. Reads are RxJava observables
 * resolved with toBlocking().first(). Other tests check the cache validators: a sync timestamp and
 * a lifetime held in preferences decide expiry, and stored geographic bounds decide whether an
 * area can be served from the branch office cache.
 */
package co.ralbemex.offrie.data.cache;

import static co.ralbemex.offrie.data.LocalData.DAY;
import static co.ralbemex.offrie.data.LocalData.agreement;
import static co.ralbemex.offrie.data.LocalData.branchOffice;
import static co.ralbemex.offrie.data.LocalData.deal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import co.ralbemex.offrie.awareness.fence.model.OffrieFence;
import co.ralbemex.offrie.awareness.fence.utils.FenceCacheValidator;
import co.ralbemex.offrie.data.LocalData;
import co.ralbemex.offrie.data.cache.branchoffice.BranchOfficeCacheValidator;
import co.ralbemex.offrie.data.cache.branchoffice.BranchOfficeVisitIntentionCacheValidator;
import co.ralbemex.offrie.data.cache.deals.MerchantsCache_Factory;
import co.ralbemex.offrie.data.entity.remote.User;
import co.ralbemex.offrie.data.entity.rest.AgreementRest;
import co.ralbemex.offrie.data.entity.rest.CategoryRest;
import co.ralbemex.offrie.data.entity.rest.MerchantRest;
import co.ralbemex.offrie.data.entity.rest.UserRest;
import co.ralbemex.offrie.data.sharedpreferences.OffrieObjectSharedPreferencesStore;
import co.ralbemex.offrie.data.repository.datasource.agreements.RealmAgreementDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.awareness.RealmFenceDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.branches.RealmBranchOfficeDataStore;
import co.ralbemex.offrie.data.repository.datasource.branches.RealmBranchOfficeDataStoreHelper_Factory;
import co.ralbemex.offrie.data.repository.datasource.branches.RealmBranchOfficeDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.categories.RealmCategoryDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.merchants.RealmMerchantDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.user.UserRealmDataStore;
import co.ralbemex.offrie.data.repository.datasource.user.UserRealmDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.user.UserRealmDataStore_MembersInjector;
import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.domain.model.BranchOffice;
import co.ralbemex.offrie.domain.model.BranchOfficeVisitIntention;
import co.ralbemex.offrie.domain.model.Category;
import co.ralbemex.offrie.domain.model.Merchant;
import co.ralbemex.offrie.utils.Utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import io.realm.exceptions.RealmError;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each cache stores what the backend sent, and its Realm data store reads it back as domain
 * objects; the cache's age decides whether it still counts.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalCachesTest {

    /**
     * The box runs from south-west (4.5, -74.2) to north-east (4.8, -74.0). The offices at (4.60,
     * -74.08) and (4.70, -74.05) fall inside it, and (6.25, -75.56) falls outside.
     */
    private static final LatLngBounds BOGOTA = new LatLngBounds(new LatLng(4.5, -74.2), new LatLng(4.8, -74.0));

    /**
     * The rule's before and after wrap every test, so each test starts with an empty Realm.
     */
    @Rule
    public final LocalData localData = new LocalData();

    @Test
    public void agreementsAndCategoriesAreReadBack() {
        new AgreementsCache(localData.preferences).put(Arrays.asList(agreement(1, "VISA"), agreement(2, "AMEX")));
        CategoryRest food = new CategoryRest();
        food.setId(5);
        food.setName("Food");
        food.setIcon2("pin.png");
        new CategoriesCache(localData.preferences).put(Collections.singletonList(food));

        // Built straight from the generated factories with no injection; the assertions below
        // depend on the read-back order matching the insertion order.
        List<Agreement> agreements = RealmAgreementDataStore_Factory.newRealmAgreementDataStore()
                .getAgreementsAsObservable().toBlocking().first();
        List<Category> categories = RealmCategoryDataStore_Factory.create().get()
                .getCategoriesAsObservable().toBlocking().first();

        assertEquals(2, agreements.size());
        // The integer id 1 comes back as the string key "1", and the name is the "Agreement " +
        // code text built by LocalData.
        assertEquals("1", agreements.get(0).getKey());
        assertEquals("VISA", agreements.get(0).getCode());
        assertEquals("Agreement VISA", agreements.get(0).getName());
        assertEquals(1, categories.size());
        assertEquals("5", categories.get(0).getKey());
        // The REST icon2 field is what the domain category exposes as its map pin URL.
        assertEquals("pin.png", categories.get(0).getMapPinUrl());
    }

    @Test
    public void branchOfficesInBoundsAreReadBackWithTheirDealsThatHaveAgreements() {
        AgreementRest visa = agreement(1, "VISA");
        AgreementsCache agreementsCache = new AgreementsCache(localData.preferences);
        agreementsCache.put(Collections.singletonList(visa));
        // Every deal here ends one DAY after the current time.
        long tomorrow = Utils.getCurrentDateAsTimeStamp() + DAY;
        // Office 10 keeps deal 1, whose VISA agreement is stored, and loses deal 2, whose
        // agreement 9 is not. Office 11 has only deal 3 with agreement 9. Office 12 lies outside
        // BOGOTA. The expected result is office 10 holding deal key "1".
        new BranchOfficesCache(agreementsCache).put(Arrays.asList(
                branchOffice(10, 4.60f, -74.08f, deal(1, tomorrow, visa), deal(2, tomorrow, agreement(9, "NONE"))),
                branchOffice(11, 4.70f, -74.05f, deal(3, tomorrow, agreement(9, "NONE"))),
                branchOffice(12, 6.25f, -75.56f, deal(4, tomorrow, visa))));

        List<BranchOffice> branchOffices = realmBranchOfficeDataStore()
                .getBranchOfficesWithUserDealsInArea(BOGOTA).toBlocking().first();

        // Deals whose agreements are not stored are dropped, and so is an office left without deals.
        assertEquals(1, branchOffices.size());
        assertEquals("10", branchOffices.get(0).getKey());
        assertEquals(Collections.singleton("1"), branchOffices.get(0).getDeals().keySet());
    }

    @Test
    public void merchantsAreReadBackWithTheirDeals() {
        MerchantRest merchant = new MerchantRest();
        merchant.setId(3);
        merchant.setName("Café");
        // Both deals have endsOn 0 and are still expected back when the second argument is false.
        merchant.setDeals(Arrays.asList(deal(7, 0), deal(8, 0)));
        MerchantsCache_Factory.newMerchantsCache().put(Collections.singletonList(merchant));

        List<Merchant> merchants = RealmMerchantDataStore_Factory.newRealmMerchantDataStore()
                .getMerchantsWithDeals(BOGOTA, false).toBlocking().first();

        assertEquals(1, merchants.size());
        assertEquals("Café", merchants.get(0).getName());
        assertEquals(2, merchants.get(0).getDeals().size());
    }

    @Test
    public void userIsReadBackWithAgreementsAndCategories() {
        UserRest userRest = new UserRest();
        userRest.setUid("uid-1");
        userRest.setDisplayName("Ana");
        userRest.setAcceptsPushNotifications(true);
        userRest.setAgreements(Collections.singletonList(agreement(1, "VISA")));
        CategoryRest food = new CategoryRest();
        food.setId(5);
        userRest.setCategories(Collections.singletonList(food));
        // Built through the generated factory's static method, with the rule's preferences store
        // as its only dependency.
        UserCacheService userCache = UserCacheService_Factory.newUserCacheService(localData.preferences);
        userCache.put(userRest);
        // A second sync of the same user updates the stored one rather than adding another.
        userRest.setDisplayName("Ana María");
        // The same uid is put a second time with a new display name.
        userCache.put(userRest);

        User user = userRealmDataStore().getUserAsObservable("uid-1").toBlocking().first();

        assertEquals("Ana María", user.getName());
        // The REST acceptsPushNotifications flag is what the domain user exposes as
        // getAppNotifications.
        assertTrue(user.getAppNotifications());
        // Agreements are keyed by their id as a string, as they are for branch office deals.
        assertEquals(Collections.singleton("1"), user.getAgreements().keySet());
        assertEquals("5", user.getCategories().get(0).getKey());
    }

    @Test
    public void onlyActiveFencesAreReadBackAsActive() {
        // Only ids 1 and 3 are active, and the test expects them back in that order.
        List<OffrieFence> fences = Arrays.asList(fence(1, true), fence(2, false), fence(3, true));
        FenceCacheValidator validator = new FenceCacheValidator(localData.preferences);

        // The store and the read use two separate data store instances over the same default
        // Realm, so what the first stores the second reads.
        RealmFenceDataStore_Factory.newRealmFenceDataStore(validator).storeOffrieFences(fences);
        List<OffrieFence> active = RealmFenceDataStore_Factory.newRealmFenceDataStore(validator).getActiveFences();

        assertEquals(Arrays.asList(1, 3), Arrays.asList(active.get(0).getId(), active.get(1).getId()));
        // Nothing else touches the validator, so storing the fences alone must leave the cache
        // unexpired.
        assertFalse(validator.hasCacheExpired());
    }

    @Test
    public void visitIntentionsInBoundsAreReadBackWithTheRequestedDeals() {
        // The sync time is recorded before the intentions are put, which lets the read treat them
        // as current.
        new BranchOfficeVisitIntentionCacheValidator(localData.preferences).storeLastSynchronizationTime();
        new BranchOfficesCache(new AgreementsCache(localData.preferences)).putBranchOfficeVisitIntentionList(Arrays.asList(
                visitIntention("10", 4.60f, -74.08f, "1", "2"),
                visitIntention("12", 6.25f, -75.56f, "1")));

        // Intention 10 lies inside BOGOTA with deals 1 and 2 and is narrowed to the requested "2".
        // Intention 12 lies outside. The expected result is one intention, 10, with deal ids
        // ["2"].
        List<BranchOfficeVisitIntention> intentions = realmBranchOfficeDataStore()
                .getBranchesFromDealVisitIntention(BOGOTA, new HashSet<>(Collections.singleton("2")))
                .toBlocking().first();

        assertEquals(1, intentions.size());
        assertEquals("10", intentions.get(0).getId());
        assertEquals(Collections.singletonList("2"), intentions.get(0).getDealIds());
    }

    @Test
    public void cachesCountAsFreshUntilTheirLifetimePasses() {
        AgreementsCache agreementsCache = new AgreementsCache(localData.preferences);
        // A cache that was never filled already counts as expired.
        assertTrue(agreementsCache.hasCacheExpired());
        agreementsCache.put(Collections.singletonList(agreement(1, "VISA")));
        assertTrue(agreementsCache.isCached());
        assertFalse(agreementsCache.hasCacheExpired());

        // The lifetime comes from the app configuration; a sync older than it has expired.
        localData.preferences.putLong("maximum-cache-time-for-agreements", 1000);
        localData.preferences.putLong("LAST_SYNC_AGREEMENTS", Utils.getCurrentDateAsTimeStamp() - 1001);
        assertTrue(agreementsCache.hasCacheExpired());
    }

    @Test
    public void branchOfficeCacheServesAreasInsideTheSyncedBoundsOnly() {
        AgreementsCache agreementsCache = new AgreementsCache(localData.preferences);
        agreementsCache.put(Collections.singletonList(agreement(1, "VISA")));
        BranchOfficesCache branchOfficesCache = new BranchOfficesCache(agreementsCache);
        branchOfficesCache.put(Collections.singletonList(
                branchOffice(10, 4.60f, -74.08f, deal(1, Utils.getCurrentDateAsTimeStamp() + DAY, agreement(1, "VISA")))));
        // The object store opens the same preferences file as the rule's store.
        BranchOfficeCacheValidator validator = new BranchOfficeCacheValidator(localData.preferences,
                new OffrieObjectSharedPreferencesStore(RuntimeEnvironment.getApplication()
                        .getSharedPreferences("OFFRIE_PREFERENCES_FILE", Context.MODE_PRIVATE)),
                branchOfficesCache);
        // This box lies entirely inside BOGOTA.
        LatLngBounds centre = new LatLngBounds(new LatLng(4.6, -74.1), new LatLng(4.7, -74.05));
        // Offices are cached, but no synced bounds have been stored yet, so the area is not valid.
        assertFalse(validator.isCacheValid(centre));

        validator.storeSyncedGeographicalBounds(BOGOTA);
        validator.storeLastSynchronizationTime();

        assertTrue(validator.isCacheValid(centre));
        // Its north-east latitude of 4.9 passes BOGOTA's 4.8, so the box is not contained in the
        // synced bounds.
        assertFalse(validator.isCacheValid(new LatLngBounds(new LatLng(4.6, -74.1), new LatLng(4.9, -74.05))));
    }

    /**
     * The test passes only if the read below throws RealmError.
     */
    @Test(expected = RealmError.class)
    public void staleVisitIntentionsAreClearedBeforeTheyAreRead() {
        // Unlike the in-bounds test, this one never calls storeLastSynchronizationTime on the
        // visit-intention validator before putting the intentions.
        new BranchOfficesCache(new AgreementsCache(localData.preferences)).putBranchOfficeVisitIntentionList(
                Collections.singletonList(visitIntention("10", 4.60f, -74.08f, "1")));

        // Never synchronised, so the stored intentions are dropped and the area reads as empty.
        realmBranchOfficeDataStore()
                .getBranchesFromDealVisitIntention(BOGOTA, new HashSet<>(Collections.singleton("1")))
                .toBlocking().first();
    }

    /**
     * Builds new cache and validator objects over the same preferences store and default Realm
     * that the test filled, so they see that data.
     */
    private RealmBranchOfficeDataStore realmBranchOfficeDataStore() {
        return RealmBranchOfficeDataStore_Factory.newRealmBranchOfficeDataStore(
                RealmBranchOfficeDataStoreHelper_Factory.newRealmBranchOfficeDataStoreHelper(),
                new BranchOfficesCache(new AgreementsCache(localData.preferences)),
                new BranchOfficeVisitIntentionCacheValidator(localData.preferences));
    }

    /**
     * The factory creates the store without its dependencies; the preferences store is set through
     * the generated members injector, as Dagger would set it.
     */
    private UserRealmDataStore userRealmDataStore() {
        UserRealmDataStore userDataStore = UserRealmDataStore_Factory.newUserRealmDataStore();
        UserRealmDataStore_MembersInjector.injectSharedPreferencesStore(userDataStore, localData.preferences);
        return userDataStore;
    }

    /**
     * Only id and active are set, because the active-fence query is the only thing read.
     */
    private static OffrieFence fence(int id, boolean active) {
        OffrieFence fence = new OffrieFence();
        fence.setId(id);
        fence.setActive(active);
        return fence;
    }

    /**
     * Deal ids are kept as strings, matching the string keys the domain objects use.
     */
    private static BranchOfficeVisitIntention visitIntention(String id, float latitude, float longitude, String... dealIds) {
        BranchOfficeVisitIntention intention = new BranchOfficeVisitIntention();
        intention.setId(id);
        intention.setLatitude(latitude);
        intention.setLongitude(longitude);
        intention.setDealIds(Arrays.asList(dealIds));
        return intention;
    }
}
