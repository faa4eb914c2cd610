package co.ralbemex.offrie.data.repository.datasource.deals;

import co.ralbemex.offrie.domain.model.Deal;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import rx.Observable;

/**
 * Interface that represents a data store from where deals data(create, read, edit, delete)
 */
public interface DealDataStore {

    int MAXIMUM_PAGE_SIZE = 200;

    /**
     * Get an {@link rx.Observable} which will emit a List of {@link Deal} by current bounds.
     */
    Observable<List<Deal>> getDealsByUserAgreementsAsObservable(LatLngBounds bounds);

    /**
     * Get an {@link Observable} which will emit a List of {@link Deal} saved by the user.
     */
    Observable<List<Deal>> getUserSavedDeals();

    /**
     * @return True if there are no saved local {@link Deal} otherwise false if there are
     */
    boolean userDealsSavedIsEmpty();

    /**
     * Review creation works only on the REST store, and RealmDealDataStore always throws here.
     * userDealsSavedIsEmpty above is the reverse: only the Realm store answers it.
     */
    Observable<Boolean> createDealReview(String dealKey, int rating, String commentary);

    Observable<Void> createOrDeleteFavoriteDealAsObservable(String dealId, boolean favorite);

    Observable<Deal> getDealDetailsAsObservable(String dealId);
}
