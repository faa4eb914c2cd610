/*
 * Validates the deals cache for requests bounded only by area; agreement codes play no part.
 */
package co.ralbemex.offrie.data.cache.deals;

import co.ralbemex.offrie.data.sharedpreferences.ObjectSharedPreferencesStore;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.utils.GeoUtils;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public class HotDealsCacheValidator extends DealsCacheValidator {

    public HotDealsCacheValidator(SharedPreferencesStore sharedPreferencesStore, ObjectSharedPreferencesStore objectSharedPreferencesStore, DealsCache dealsCache) {
        super(sharedPreferencesStore, objectSharedPreferencesStore, dealsCache);
    }

    @Override
    public boolean isCacheValid(LatLngBounds requestedLatLngBounds) {
        LatLngBounds storedLatLngBounds = objectSharedPreferencesStore.fetch(GEOGRAPHICAL_BOUNDS_PREFERENCE, LatLngBounds.class);
        // Requires stored bounds that contain the requested ones and at least one DealLocal row.
        // The sync age is not consulted here; hasCacheExpired is a separate call.
        return storedLatLngBounds != null &&
                GeoUtils.boundsAreContained(storedLatLngBounds, requestedLatLngBounds) &&
                dealsCache.isCached();
    }

    @Override
    public boolean isCacheValid(LatLngBounds requestedLatLngBounds, List<String> agreements) {
        // Agreement-filtered checks are rejected; only the bounds-only overload works on this
        // validator.
        throw new UnsupportedOperationException();
    }
}
