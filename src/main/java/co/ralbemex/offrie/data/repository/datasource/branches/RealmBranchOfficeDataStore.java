package co.ralbemex.offrie.data.repository.datasource.branches;

import c.a.a_2;

import co.ralbemex.offrie.data.cache.BranchOfficesCache;
import co.ralbemex.offrie.data.cache.branchoffice.BranchOfficeVisitIntentionCacheValidator;
import co.ralbemex.offrie.data.entity.local.BranchOfficeLocal;
import co.ralbemex.offrie.data.entity.local.BranchOfficeVisitIntentionLocal;
import co.ralbemex.offrie.data.entity.mapper.BranchOfficeDataMapper;
import co.ralbemex.offrie.domain.model.BranchOffice;
import co.ralbemex.offrie.domain.model.BranchOfficeVisitIntention;

import com.google.android.gms.maps.model.LatLngBounds;

import io.realm.exceptions.RealmError;
import io.realm.t;

import java.util.List;
import java.util.Set;

import rx.c_2;

/**
 * Implementation of DataStore interface to provide a means of communicating
 * with the realm database.
 */
public class RealmBranchOfficeDataStore implements BranchOfficeDataStore {
    /**
     * The queries filter on these field names, so renaming a stored coordinate field means
     * changing it here too.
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
     * Only clears visit intentions after the validator reports them expired. Otherwise it does
     * nothing.
     */
    private void checkVisitIntentionCacheService() {
        if (branchOfficeVisitIntentionCacheValidator.hasCacheExpired()) {
            a_2.a("BranchOffice visit intention cache expired");
            branchOfficesCache.clearAllVisitIntentions();
        }
    }

    @Override
    public c_2<List<BranchOffice>> getBranchOfficesWithUserDealsInArea(LatLngBounds bounds) {
        // The query runs once per subscription. The try block closes the instance after onNext
        // returns, so the mapping has to finish inside it.
        return c_2.a((c_2.a_2<List<BranchOffice>>) subscriber -> {
            try (t realm = t.l()) {
                // The bounds coordinates are narrowed to float before they are compared, so a
                // point lying right on the box edge can land on either side.
                subscriber.onNext(BranchOfficeDataMapper.transformListToModel(realm.a(BranchOfficeLocal.class).a(latitude, (float) bounds.a.a)
                        .b(latitude, (float) bounds.b.a).a(longitude, (float) bounds.a.b)
                        .b(longitude, (float) bounds.b.b).b()));
            }
        });
    }

    @Override
    public c_2<List<BranchOfficeVisitIntention>> getBranchesFromDealVisitIntention
            (LatLngBounds bounds,
             Set<String> keys) {
        // This check runs when the observable is built, not when it is subscribed. Subscribing to
        // the same returned observable again does not repeat it.
        checkVisitIntentionCacheService();
        return c_2.a((c_2.a_2<List<BranchOfficeVisitIntention>>) subscriber -> {
            try (t realm = t.l()) {
                List<BranchOfficeVisitIntention> branchOfficeVisitIntentions =
                        BranchOfficeDataMapper.transformListToModel(realm
                                .a(BranchOfficeVisitIntentionLocal.class)
                                .a(latitude, (float) bounds.a.a).b(latitude, (float) bounds.b.a)
                                .a(longitude, (float) bounds.a.b).b(longitude, (float) bounds.b.b)
                                .b());
                // An area with no entries is reported through onError, not as an empty list, so
                // subscribers must handle that error as the "nothing here" case.
                if (branchOfficeVisitIntentions.isEmpty()) {
                    subscriber.onError(new RealmError("BranchOfficeVisitIntentionList " +
                            "is empty."));
                } else {
                    // Only non-empty results are passed on, together with the caller's keys.
                    subscriber.onNext(realmBranchOfficeDataStoreHelper
                            .getValidBranchOfficesVisitIntentionData(keys, branchOfficeVisitIntentions));
                }
            }
        });
    }
}
