/*
 * Reads branch offices from the default Realm database and emits them as RxJava observables of
 * domain models, filtered to a map rectangle. There are two queries: one for plain branch offices,
 * and one for visit intentions whose result is further filtered by a key set through the helper.
 * Before the visit-intention query is built, the validator is consulted, and all cached visit
 * intentions are cleared if it reports expiry. Each subscription opens its own Realm instance and
 * closes it at the end of the try block, so results are mapped to domain objects before they are
 * emitted.
 */
package co.ralbemex.offrie.data.repository.datasource.branches;

import timber.log.Timber;

import co.ralbemex.offrie.data.cache.BranchOfficesCache;
import co.ralbemex.offrie.data.cache.branchoffice.BranchOfficeVisitIntentionCacheValidator;
import co.ralbemex.offrie.data.entity.local.BranchOfficeLocal;
import co.ralbemex.offrie.data.entity.local.BranchOfficeVisitIntentionLocal;
import co.ralbemex.offrie.data.entity.mapper.BranchOfficeDataMapper;
import co.ralbemex.offrie.domain.model.BranchOffice;
import co.ralbemex.offrie.domain.model.BranchOfficeVisitIntention;

import com.google.android.gms.maps.model.LatLngBounds;

import io.realm.exceptions.RealmError;
import io.realm.Realm;

import java.util.List;
import java.util.Set;

import rx.Observable;

/**
 * Implementation of DataStore interface to provide a means of communicating
 * with the realm database.
 */
public class RealmBranchOfficeDataStore implements BranchOfficeDataStore {
    /**
     * Field names used in both Realm queries, so both queried entity classes need fields with
     * exactly these names.
     */
    private final static String latitude = "latitude";
    private final static String longitude = "longitude";
    private final RealmBranchOfficeDataStoreHelper realmBranchOfficeDataStoreHelper;
    private final BranchOfficesCache branchOfficesCache;
    private final BranchOfficeVisitIntentionCacheValidator
            branchOfficeVisitIntentionCacheValidator;

    /**
     * Construct a {@link BranchOfficeDataStore} based on the realm database.
     */
    RealmBranchOfficeDataStore(RealmBranchOfficeDataStoreHelper
                                       realmBranchOfficeDataStoreHelper, BranchOfficesCache
                                       branchOfficesCache, BranchOfficeVisitIntentionCacheValidator
                                       branchOfficeVisitIntentionCacheValidator) {
        this.realmBranchOfficeDataStoreHelper = realmBranchOfficeDataStoreHelper;
        this.branchOfficesCache = branchOfficesCache;
        this.branchOfficeVisitIntentionCacheValidator = branchOfficeVisitIntentionCacheValidator;
    }

    /**
     * Called by getBranchesFromDealVisitIntention so that a stale visit-intention cache is wiped
     * before that call's query is set up.
     */
    private void checkVisitIntentionCacheService() {
        if (branchOfficeVisitIntentionCacheValidator.hasCacheExpired()) {
            Timber.v("BranchOffice visit intention cache expired");
            branchOfficesCache.clearAllVisitIntentions();
        }
    }

    @Override
    public Observable<List<BranchOffice>> getBranchOfficesWithUserDealsInArea(LatLngBounds bounds) {
        // Bounds are strict on both axes, so an office lying exactly on an edge is excluded, and
        // doubles are narrowed to float for the query. Example: with southwest (4.5, -74.2) and
        // northeast (4.8, -74.0), latitude 4.6 is kept and latitude 4.5 is dropped.
        return Observable.create((Observable.OnSubscribe<List<BranchOffice>>) subscriber -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                subscriber.onNext(BranchOfficeDataMapper.transformListToModel(realm.where(BranchOfficeLocal.class).greaterThan(latitude, (float) bounds.southwest.latitude)
                        .lessThan(latitude, (float) bounds.northeast.latitude).greaterThan(longitude, (float) bounds.southwest.longitude)
                        .lessThan(longitude, (float) bounds.northeast.longitude).findAll()));
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<BranchOfficeVisitIntention>> getBranchesFromDealVisitIntention
            (LatLngBounds bounds,
             Set<String> keys) {
        // This runs when the Observable is created, not when it is subscribed, so the expiry check
        // happens once per call even if the result is subscribed several times.
        checkVisitIntentionCacheService();
        return Observable.create((Observable.OnSubscribe<List<BranchOfficeVisitIntention>>) subscriber -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                List<BranchOfficeVisitIntention> branchOfficeVisitIntentions =
                        BranchOfficeDataMapper.transformListToModel(realm
                                .where(BranchOfficeVisitIntentionLocal.class)
                                .greaterThan(latitude, (float) bounds.southwest.latitude).lessThan(latitude, (float) bounds.northeast.latitude)
                                .greaterThan(longitude, (float) bounds.southwest.longitude).lessThan(longitude, (float) bounds.northeast.longitude)
                                .findAll());
                // An area with no matching rows is reported as a RealmError through onError, not
                // as an empty list, so subscribers must handle that error.
                if (branchOfficeVisitIntentions.isEmpty()) {
                    subscriber.onError(new RealmError("BranchOfficeVisitIntentionList " +
                            "is empty."));
                } else {
                    // Only the list the helper returns for the given keys is emitted, followed by
                    // completion.
                    subscriber.onNext(realmBranchOfficeDataStoreHelper
                            .getValidBranchOfficesVisitIntentionData(keys, branchOfficeVisitIntentions));
                    subscriber.onCompleted();
                }
            }
        });
    }
}
