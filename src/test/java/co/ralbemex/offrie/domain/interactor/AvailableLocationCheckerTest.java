/*
 * Checks the served-city answer at two positions. The checker is assembled by hand from generated
 * factories: a city repository over the cloud city store, and a location repository over the
 * application and a last-location store on the "OFFRIE_PREFERENCES_FILE" preferences. Each check
 * first plants a GPS fix in the shadow location manager. It then runs the checker on immediate
 * schedulers and reads the first value it emits.
 */
package co.ralbemex.offrie.domain.interactor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import co.ralbemex.offrie.data.repository.OffrieCityRepository_Factory;
import co.ralbemex.offrie.data.repository.OffrieLocationRepository_Factory;
import co.ralbemex.offrie.data.repository.datasource.city.CityCloudDataStore_Factory;
import co.ralbemex.offrie.data.repository.datasource.location.LastLocationDataStore;
import co.ralbemex.offrie.data.sharedpreferences.OffrieSharedPreferencesStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.observers.TestSubscriber;
import rx.schedulers.Schedulers;

/**
 * The map's "is the user in a served city?" check, against the seeded "cities" node and the
 * device's last known position.
 */
@RunWith(RobolectricTestRunner.class)
public class AvailableLocationCheckerTest {

    @Test
    public void saysYesInsideSeededCityAndNoOutside() {
        Application application = RuntimeEnvironment.getApplication();
        // Granted because the platform requires this permission for reading a last known GPS
        // position.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The factories take providers, so the city store's get is passed as a method reference
        // and the application and last-location store as lambdas. The trailing get() calls build
        // each repository once.
        AvailableLocationChecker checker = new AvailableLocationChecker(
                OffrieCityRepository_Factory.create(CityCloudDataStore_Factory.create()::get).get(),
                OffrieLocationRepository_Factory.create(() -> application,
                        () -> new LastLocationDataStore(new OffrieSharedPreferencesStore(
                                application.getSharedPreferences("OFFRIE_PREFERENCES_FILE",
                                        Context.MODE_PRIVATE)))).get());

        // The first point is expected inside a seeded city and the second outside all of them.
        // Both answers come from the same checker instance.
        assertEquals(Boolean.TRUE, check(checker, application, 4.70, -74.05));
        assertEquals(Boolean.FALSE, check(checker, application, 10.39, -75.51));
    }

    /** Puts the device at the point and runs the check as the map screen does. */
    private static Boolean check(AvailableLocationChecker checker, Application application,
            double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The last known GPS fix is replaced on each call, so the second check sees only the new
        // point.
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        TestSubscriber<Boolean> subscriber = new TestSubscriber<>();
        // Immediate schedulers run the work and the delivery on the calling thread, so the events
        // are recorded by the time execute returns and no waiting is needed.
        checker.execute(subscriber, Schedulers.immediate(), Schedulers.immediate());
        subscriber.assertNoErrors();
        // Only the first value is read. An empty event list would fail here with an index error
        // rather than an assertion.
        return subscriber.getOnNextEvents().get(0);
    }
}
