/*
 * Checks the deal lookup around a fence and around a location to notify. The validator sits over a
 * recording repository: each test sets the deals it answers with and reads back the bounds it was
 * asked for. setUp initialises Firebase and every test ends signed out, so each test signs in
 * itself. The fence form emits the deal list and the location form emits whether any deal exists.
 * When signed out, the fence form emits an empty list.
 */
package co.ralbemex.offrie.services.notificationsbylocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import co.ralbemex.offrie.awareness.fence.model.OffrieFence;
import co.ralbemex.offrie.data.entity.remote.LocationToNotifyRemote;
import co.ralbemex.offrie.data.entity.remote.PlaceRemote;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.utils.FirebaseUtils;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/**
 * The deals near a fence or a location to notify: asked for in bounds around it, for a signed-in
 * user only.
 */
@RunWith(RobolectricTestRunner.class)
public class DealsInFenceValidatorTest {

    /**
     * The repository is shared by the validator and the assertions. Its deals field is what it
     * answers with, and its bounds field is the last box it was asked for.
     */
    private final RecordingDealRepository dealRepository = new RecordingDealRepository();
    private final DealsInFenceValidator validator = new DealsInFenceValidator(dealRepository);

    @Before
    public void setUp() {
        // As the application does when it starts.
        FirebaseUtils.initializeApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void signOut() {
        // Signing out after each test keeps a signed-in user from leaking into the signed-out
        // case.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void asksForTheUserDealsAroundTheFence() {
        signIn();
        dealRepository.deals = Collections.singletonList(new Deal());

        // toBlocking().single() waits for exactly one emission and fails if there is none or more
        // than one.
        List<Deal> deals = validator.getLocationDealsObservable(fence(4.65, -74.06, 500.0))
                .toBlocking().single();

        assertEquals(1, deals.size());
        // The box holds the fence's circle: 500 m each way is about 0.0045 degrees.
        LatLngBounds bounds = dealRepository.bounds;
        // Worked: the latitude runs 4.65 − 0.0045 = 4.6455 to 4.6545 and the west edge is −74.06 −
        // 0.0045 = −74.0645. At 4.65° the cosine is about 0.997, so a longitude half-width widened
        // to about 0.00451 would still pass the 0.0001 tolerance.
        assertEquals(4.6455, bounds.southwest.latitude, 0.0001);
        assertEquals(4.6545, bounds.northeast.latitude, 0.0001);
        assertEquals(-74.0645, bounds.southwest.longitude, 0.0001);
    }

    @Test
    public void answersWhetherALocationToNotifyHasDeals() {
        signIn();
        LocationToNotifyRemote location = new LocationToNotifyRemote();
        location.setLocation(new PlaceRemote(4.65, -74.06));
        // The trigger radius is 300 m. Only whether some deal exists is asserted, not the box.
        location.setNotificationTriggerRadiusInMeters(300);

        dealRepository.deals = Collections.singletonList(new Deal());
        assertTrue(validator.getLocationDealsObservable(location).toBlocking().single());
        // Swapping the repository's answer between the two calls shows that the boolean follows
        // the lookup result, not the location.
        dealRepository.deals = Collections.emptyList();
        assertFalse(validator.getLocationDealsObservable(location).toBlocking().single());
    }

    @Test
    public void signedOutUsersGetNoDealsWithoutAsking() {
        FirebaseAuth.getInstance().signOut();
        assertTrue(validator.getLocationDealsObservable(fence(4.65, -74.06, 500.0))
                .toBlocking().single().isEmpty());
        // Null bounds shows the repository was never queried.
        assertNull(dealRepository.bounds);
    }

    private static void signIn() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // The account stays for the whole run, so later tests sign in to it.
        if (!auth.createUserWithEmailAndPassword("fence@example.com", "secret1").isSuccessful()) {
            auth.signInWithEmailAndPassword("fence@example.com", "secret1");
        }
    }

    /**
     * Only the id, position and radius are set on this fence.
     */
    private static OffrieFence fence(double latitude, double longitude, double radius) {
        OffrieFence fence = new OffrieFence();
        fence.setId(3);
        fence.setLatitude(latitude);
        fence.setLongitude(longitude);
        fence.setRadiusInMeters(radius);
        return fence;
    }
}
