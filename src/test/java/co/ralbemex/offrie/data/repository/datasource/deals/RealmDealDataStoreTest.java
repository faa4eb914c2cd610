/*
 * Checks two reads of the local deal store: the deals the user marked as favorite, and the deals
 * listed for a map area. Data goes in only through the merchant and branch-office caches and a
 * stored user, then is read back through a store built by its generated factory. For the map case,
 * a deal is kept only when its branch lies in the bounds, it has not expired, and its agreement is
 * one the user holds.
 */
package co.ralbemex.offrie.data.repository.datasource.deals;

import static co.ralbemex.offrie.data.LocalData.DAY;
import static co.ralbemex.offrie.data.LocalData.agreement;
import static co.ralbemex.offrie.data.LocalData.branchOffice;
import static co.ralbemex.offrie.data.LocalData.deal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import co.ralbemex.offrie.data.LocalData;
import co.ralbemex.offrie.data.cache.AgreementsCache;
import co.ralbemex.offrie.data.cache.BranchOfficesCache;
import co.ralbemex.offrie.data.cache.deals.MerchantsCache_Factory;
import co.ralbemex.offrie.data.entity.remote.User;
import co.ralbemex.offrie.data.entity.rest.AgreementRest;
import co.ralbemex.offrie.data.entity.rest.MerchantRest;
import co.ralbemex.offrie.data.repository.datasource.user.UserRealmDataStore;
import co.ralbemex.offrie.data.repository.datasource.user.UserRealmDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.user.UserRealmDataStore_MembersInjector;
import co.ralbemex.offrie.domain.model.Agreement;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.utils.Utils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Deals read back from the local store: the user's saved deals and the deals of the user's
 * agreements in the visible map area.
 */
@RunWith(RobolectricTestRunner.class)
public class RealmDealDataStoreTest {

    /**
     * Supplies the preferences store that the agreements cache and the user store share in this
     * test.
     */
    @Rule
    public final LocalData localData = new LocalData();

    /**
     * JUnit makes a new test instance for each test, so each test builds its own store.
     */
    private final RealmDealDataStore dealDataStore = RealmDealDataStore_Factory.create().get();

    @Test
    public void dealMarkedFavoriteIsListedAndCountedUntilUnmarked() {
        // Deals reach the store only as children of the merchants (or branch offices) cached.
        MerchantRest merchant = new MerchantRest();
        merchant.setId(3);
        // The second argument of deal is the end time: deal 7 ends one DAY from now and deal 8 at
        // time zero. Only 7 is ever marked, so 8 shows that unmarked deals stay out of the saved
        // list.
        merchant.setDeals(Arrays.asList(deal(7, Utils.getCurrentDateAsTimeStamp() + DAY), deal(8, 0)));
        MerchantsCache_Factory.newMerchantsCache().put(Collections.singletonList(merchant));
        // Cached deals on their own do not count as saved.
        assertTrue(dealDataStore.userDealsSavedIsEmpty());

        // The returned observable is never subscribed, so the checks below rely on the call making
        // the change itself.
        dealDataStore.createOrDeleteFavoriteDealAsObservable("7", true);
        List<Deal> saved = dealDataStore.getUserSavedDeals().toBlocking().first();
        assertEquals(1, saved.size());
        assertEquals("7", saved.get(0).getKey());
        assertTrue(saved.get(0).isFavoriteDeal());
        assertFalse(dealDataStore.userDealsSavedIsEmpty());

        // Marking with false removes the deal again, and the list and the emptiness check go back
        // to empty.
        dealDataStore.createOrDeleteFavoriteDealAsObservable("7", false);
        assertTrue(dealDataStore.getUserSavedDeals().toBlocking().first().isEmpty());
        assertTrue(dealDataStore.userDealsSavedIsEmpty());
    }

    @Test
    public void onlyUnexpiredDealsOfBranchesInBoundsWithTheUsersAgreementAreListed() {
        AgreementRest visa = agreement(1, "VISA");
        AgreementRest amex = agreement(2, "AMEX");
        AgreementsCache agreementsCache = new AgreementsCache(localData.preferences);
        agreementsCache.put(Arrays.asList(visa, amex));
        // The user holds only agreement 1, VISA, so AMEX deals must be left out.
        storeUserWithAgreement("1", "VISA");

        long now = Utils.getCurrentDateAsTimeStamp();
        // Worked case: branch 10 at 4.60,-74.08 lies in the bounds. Its deal 1 (VISA, ends a DAY
        // from now) stays, deal 2 is AMEX, and deal 3 ended a DAY ago. Branch 11 at 6.25,-75.56 is
        // outside the bounds, so its live VISA deal 4 is dropped too.
        new BranchOfficesCache(agreementsCache).put(Arrays.asList(
                branchOffice(10, 4.60f, -74.08f, deal(1, now + DAY, visa), deal(2, now + DAY, amex), deal(3, now - DAY, visa)),
                branchOffice(11, 6.25f, -75.56f, deal(4, now + DAY, visa))));

        LatLngBounds bogota = new LatLngBounds(new LatLng(4.5, -74.2), new LatLng(4.8, -74.0));
        List<Deal> deals = dealDataStore.getDealsByUserAgreementsAsObservable(bogota).toBlocking().first();

        assertEquals(1, deals.size());
        assertEquals("1", deals.get(0).getKey());
    }

    /**
     * Stores the signed-in user with one agreement, flagged as the agreements preferences screen
     * flags the user's own agreements.
     */
    private void storeUserWithAgreement(String key, String code) {
        Agreement agreement = new Agreement();
        agreement.setKey(key);
        agreement.setCode(code);
        agreement.setAssociatedToUser(true);
        User user = new User("Ana", "ana@example.com");
        user.setKey("uid-1");
        user.setAgreements(Collections.singletonMap(key, agreement));
        // The factory method only calls the constructor, so the preferences store is injected by
        // hand before updateUser.
        UserRealmDataStore userDataStore = UserRealmDataStore_Factory.newUserRealmDataStore();
        UserRealmDataStore_MembersInjector.injectSharedPreferencesStore(userDataStore, localData.preferences);
        userDataStore.updateUser(user);
    }
}
