/*
 * Checks that signing out leaves no local trace of a user. It fills the preferences wrapper from
 * the LocalData rule with a cached user, a cached agreement list and four filter keys. It then
 * builds the user data store through its generated factory and members injector and runs the
 * sign-out steps. Afterwards the store has no user, both caches report nothing cached and every
 * filter key reads back as null.
 */
package co.ralbemex.offrie.data.repository.datasource.user;

import static co.ralbemex.offrie.data.LocalData.agreement;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import co.ralbemex.offrie.data.LocalData;
import co.ralbemex.offrie.data.cache.AgreementsCache;
import co.ralbemex.offrie.data.cache.UserCacheService;
import co.ralbemex.offrie.data.cache.UserCacheService_Factory;
import co.ralbemex.offrie.data.entity.rest.UserRest;
import co.ralbemex.offrie.data.repository.datasource.agreements.RealmAgreementDataStore_Factory;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Signing out clears the user's local data: the stored user, the agreements and the list filters.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRealmDataStoreTest {

    /**
     * These are the preference keys the sign-out steps must remove. Each is seeded with "1,2", so
     * a null read afterwards shows it was deleted and was not simply never written.
     */
    private static final String[] FILTERS = {"DEAL_FILTER", "CATEGORY_FILTER", "MERCHANT_FILTER", "AGREEMENT_FILTER"};

    @Rule
    public final LocalData localData = new LocalData();

    @Test
    public void clearUserAndAgreementsResetLeaveNoLocalUserData() {
        UserRest userRest = new UserRest();
        userRest.setUid("uid-1");
        userRest.setDisplayName("Ana");
        userRest.setAgreements(Arrays.asList(agreement(1, "VISA")));
        // The user cache and the agreements cache use the rule's preferences, the same ones handed
        // to the data store, so clearing through the store shows up in their isCached checks.
        UserCacheService userCache = UserCacheService_Factory.newUserCacheService(localData.preferences);
        userCache.put(userRest);
        AgreementsCache agreementsCache = new AgreementsCache(localData.preferences);
        agreementsCache.put(Arrays.asList(agreement(1, "VISA"), agreement(2, "AMEX")));
        for (String filter : FILTERS) {
            localData.preferences.putString(filter, "1,2");
        }
        UserRealmDataStore userDataStore = UserRealmDataStore_Factory.newUserRealmDataStore();
        // The store is created without a dependency graph, so its preferences field has to be
        // filled by the generated injector. Without this line the store is not handed the rule's
        // preferences to clear.
        UserRealmDataStore_MembersInjector.injectSharedPreferencesStore(userDataStore, localData.preferences);

        // What MainPresenter.clearLocalUserData runs on sign-out, through the repositories.
        assertEquals("Ana", userDataStore.clearUser().toBlocking().first().getName());
        // The agreement reset is a separate call from the user clear. It is made on a new store
        // from its factory, not on userDataStore.
        RealmAgreementDataStore_Factory.newRealmAgreementDataStore().resetAll();

        // The lookup uses the same uid that was stored, so a null here means the record is gone
        // and was not just looked up under another key.
        assertNull(userDataStore.getUserAsObservable("uid-1").toBlocking().first());
        assertFalse(userCache.isCached());
        assertFalse(agreementsCache.isCached());
        for (String filter : FILTERS) {
            assertNull(localData.preferences.fetchString(filter, null));
        }
    }
}
