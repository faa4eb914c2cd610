/*
 * Chooses between the Realm-backed local deal store and the REST store, holding one of each for
 * its lifetime. Callers pass a cache validator and the map bounds. A valid cache sends reads to
 * the local store, and anything else sends them to the network. getCloudDataStore and
 * getDiskDataStore skip the check for callers that need a specific side.
 */
package co.ralbemex.offrie.data.repository.datasource.deals;

import timber.log.Timber;

import co.ralbemex.offrie.data.cache.deals.DealsCacheValidator;
import co.ralbemex.offrie.data.cache.deals.UserDealsCacheValidator;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public class DealDataStoreHolder {

    private final DealRestDataStore dealRestDataStore;
    private final RealmDealDataStore realmDealDataStore;

    DealDataStoreHolder(final DealRestDataStore cloudDataStore, final RealmDealDataStore diskDataStore) {
        dealRestDataStore = cloudDataStore;
        realmDealDataStore = diskDataStore;
    }

    public DealDataStore get(final DealsCacheValidator validator, final LatLngBounds latLngBounds) {
        final boolean cacheIsValid = validator.isCacheValid(latLngBounds);
        if (cacheIsValid) {
            Timber.v("Returning deal local data store");
            return realmDealDataStore;
        } else {
            Timber.v("Returning deal cloud data store");
            return dealRestDataStore;
        }
    }

    /**
     * Makes the same choice as the bounds-only overload, but the validator is also given the list
     * of deal ids, so its verdict can depend on them as well.
     */
    public DealDataStore get(final UserDealsCacheValidator validator, final List<String> dealsId, final LatLngBounds latLngBounds) {
        final boolean cacheIsValid = validator.isCacheValid(latLngBounds, dealsId);
        if (cacheIsValid) {
            Timber.v("Returning deal local data store");
            return realmDealDataStore;
        } else {
            Timber.v("Returning deal cloud data store");
            return dealRestDataStore;
        }
    }

    public DealDataStore getCloudDataStore() {
        return dealRestDataStore;
    }

    public DealDataStore getDiskDataStore() {
        return realmDealDataStore;
    }
}
