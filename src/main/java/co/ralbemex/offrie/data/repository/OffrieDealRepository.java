/*
 * Backs the domain deal repository by forwarding each call to a data store picked from the
 * injected holder. Favorite and review writes, the area query and the remote saved-deal query go
 * to the cloud store, while the local saved-deal query and the emptiness check read the disk
 * store. Both saved-deal streams pass through the same sort-and-validate mapping, so cloud and
 * disk results come back shaped the same way.
 */
package co.ralbemex.offrie.data.repository;

import co.ralbemex.offrie.data.repository.datasource.deals.DealDataStoreHolder;
import co.ralbemex.offrie.domain.model.Deal;
import co.ralbemex.offrie.domain.repository.DealRepository;
import co.ralbemex.offrie.ui.maps.model.RxDealsSorting;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import rx.Observable;

public class OffrieDealRepository implements DealRepository {

    private final DealDataStoreHolder dealDataStoreHolder;

    public OffrieDealRepository(DealDataStoreHolder dealDataStoreHolder) {
        this.dealDataStoreHolder = dealDataStoreHolder;
    }

    @Override
    public Observable<Void> createOrDeleteFavoriteDeal(final String dealId,
                                                final boolean isFavorite) {
        return dealDataStoreHolder.getCloudDataStore()
                .createOrDeleteFavoriteDealAsObservable(dealId, isFavorite);

    }

    @Override
    public Observable<Boolean> createDealReview(String dealId, int rating, String review) {
        return dealDataStoreHolder.getCloudDataStore().createDealReview(dealId, rating, review);
    }

    /**
     * Get a list of deals with the user agreements in a geographic area
     */
    @Override
    public Observable<List<Deal>> getDealsByUserAgreements(LatLngBounds bounds) {
        return dealDataStoreHolder.getCloudDataStore()
                .getDealsByUserAgreementsAsObservable(bounds);
    }

    @Override
    public Observable<List<Deal>> getUserSavedDeals() {
        // Each list the cloud store emits is run through DealsSortAndValidator before it reaches
        // subscribers, and no copy of it is kept here.
        return dealDataStoreHolder.getCloudDataStore()
                .getUserSavedDeals()
                .map(new RxDealsSorting.DealsSortAndValidator());
    }

    @Override
    public Observable<List<Deal>> getLocalUserSavedDeals() {
        // Same mapping as the cloud variant, so callers can switch between the local and remote
        // lists without re-sorting.
        return dealDataStoreHolder.getDiskDataStore()
                .getUserSavedDeals()
                .map(new RxDealsSorting.DealsSortAndValidator());
    }

    @Override
    public boolean dealsSavedDataIsEmpty() {
        // Answers synchronously from the disk store alone, and no cloud call is made.
        return dealDataStoreHolder.getDiskDataStore().userDealsSavedIsEmpty();
    }
}
