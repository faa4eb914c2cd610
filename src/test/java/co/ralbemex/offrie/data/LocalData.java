/*
 * A JUnit rule that, before each test, starts Realm with a test-only configuration and opens the
 * app's preferences file as a SharedPreferencesStore. After the test it deletes that Realm so the
 * next test starts from an empty database. The static builders create backend REST objects with
 * derived names, and the cache tests fill the store with them.
 */
package co.ralbemex.offrie.data;

import android.content.Context;

import co.ralbemex.offrie.data.entity.rest.AgreementRest;
import co.ralbemex.offrie.data.entity.rest.BranchOfficeRest;
import co.ralbemex.offrie.data.entity.rest.DealRest;
import co.ralbemex.offrie.data.sharedpreferences.OffrieSharedPreferencesStore;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Arrays;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * An empty local store and the app's preferences file for one test, and the backend objects the
 * tests fill it with.
 */
public class LocalData extends ExternalResource {

    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000. The L suffix makes the whole
     * product a long.
     */
    public static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Kept as a field so after() deletes exactly the Realm that before() made the default.
     */
    private final RealmConfiguration configuration =
            new RealmConfiguration.Builder().name("local-data-test.realm").build();
    public SharedPreferencesStore preferences;

    @Override
    protected void before() {
        Context context = RuntimeEnvironment.getApplication();
        // Realm.init has to run before any configuration is set or any Realm is opened.
        Realm.init(context);
        Realm.setDefaultConfiguration(configuration);
        preferences = new OffrieSharedPreferencesStore(
                context.getSharedPreferences("OFFRIE_PREFERENCES_FILE", Context.MODE_PRIVATE));
    }

    @Override
    protected void after() {
        // Runs after every test, including failed ones, so no stored objects carry over into the
        // next test.
        Realm.deleteRealm(configuration);
    }

    /**
     * The name is derived from the code; for example, code "VISA" gives "Agreement VISA", which
     * LocalCachesTest expects to read back.
     */
    public static AgreementRest agreement(int id, String code) {
        AgreementRest agreement = new AgreementRest();
        agreement.setId(id);
        agreement.setCode(code);
        agreement.setNameEs("Agreement " + code);
        return agreement;
    }

    /**
     * endsOn is a millisecond timestamp, and an empty agreements argument gives an empty list.
     */
    public static DealRest deal(int id, long endsOn, AgreementRest... agreements) {
        DealRest deal = new DealRest();
        deal.setId(id);
        deal.setMerchant("Merchant of " + id);
        deal.setEndsOn(endsOn);
        deal.setAgreements(Arrays.asList(agreements));
        return deal;
    }

    /**
     * Coordinates are floats here, while the domain bounds the tests query with use doubles.
     */
    public static BranchOfficeRest branchOffice(int id, float latitude, float longitude, DealRest... deals) {
        BranchOfficeRest branchOffice = new BranchOfficeRest();
        branchOffice.setId(id);
        branchOffice.setName("Branch " + id);
        branchOffice.setLatitude(latitude);
        branchOffice.setLongitude(longitude);
        branchOffice.setDeals(Arrays.asList(deals));
        return branchOffice;
    }
}
