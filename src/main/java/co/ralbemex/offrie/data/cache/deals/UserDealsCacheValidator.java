/*
 * Validates the deals cache for requests tied to the user's agreement codes as well as an area.
 * Both overloads need stored bounds and stored codes to exist. They also need the stored bounds to
 * contain the request and at least one deal to be cached. The two-argument form further demands
 * that the requested codes equal the stored ones as sets.
 */
package co.ralbemex.offrie.data.cache.deals;

import co.ralbemex.offrie.data.sharedpreferences.ObjectSharedPreferencesStore;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.utils.GeoUtils;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class UserDealsCacheValidator extends DealsCacheValidator {

    public UserDealsCacheValidator(SharedPreferencesStore sharedPreferencesStore, ObjectSharedPreferencesStore objectSharedPreferencesStore, DealsCache dealsCache) {
        super(sharedPreferencesStore, objectSharedPreferencesStore, dealsCache);
    }

    @Override
    public boolean isCacheValid(LatLngBounds requestedLatLngBounds) {
        LatLngBounds storedLatLngBounds = objectSharedPreferencesStore.fetch(GEOGRAPHICAL_BOUNDS_PREFERENCE, LatLngBounds.class);
        String[] storedAgreementsCodes = objectSharedPreferencesStore.fetch(AGREEMENTS_PREFERENCE, String[].class);
        // Stored codes must exist but are not compared here, so any earlier code sync satisfies
        // this overload.
        return storedLatLngBounds != null &&
                storedAgreementsCodes != null &&
                GeoUtils.boundsAreContained(storedLatLngBounds, requestedLatLngBounds) &&
                dealsCache.isCached();
    }

    /**
     * The set comparison ignores order and duplicates: stored [A, B, B] matches requested [B, A],
     * while stored [A] does not match requested [A, B].
     */
    @Override
    public boolean isCacheValid(LatLngBounds requestedLatLngBounds, List<String> requestedAgreementsCodes) {
        LatLngBounds storedLatLngBounds = objectSharedPreferencesStore.fetch(GEOGRAPHICAL_BOUNDS_PREFERENCE, LatLngBounds.class);
        String[] storedAgreementsCodes = objectSharedPreferencesStore.fetch(AGREEMENTS_PREFERENCE, String[].class);
        // The requested codes must be non-null and must match the stored codes as a set.
        return storedLatLngBounds != null &&
                storedAgreementsCodes != null &&
                requestedAgreementsCodes != null &&
                new HashSet<>(Arrays.asList(storedAgreementsCodes)).equals(new HashSet<>(requestedAgreementsCodes)) &&
                GeoUtils.boundsAreContained(storedLatLngBounds, requestedLatLngBounds) &&
                dealsCache.isCached();
    }
}
