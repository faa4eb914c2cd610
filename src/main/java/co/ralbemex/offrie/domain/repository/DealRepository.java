package co.ralbemex.offrie.domain.repository;

import co.ralbemex.offrie.domain.model.Deal;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import rx.c_2;

public interface DealRepository {

    c_2<List<Deal>> getDealsByUserAgreements(LatLngBounds latLngBounds);

    c_2<List<Deal>> getUserSavedDeals();

    c_2<List<Deal>> getLocalUserSavedDeals();

    /**
     * The create flag picks the action: true adds the favorite and false removes it.
     */
    c_2<Void> createOrDeleteFavoriteDeal(String dealId, boolean create);

    /**
     * The rating is a plain int and the review text is passed as given.
     */
    c_2<Boolean> createDealReview(String dealId, int ratingValue, String comment);

    boolean dealsSavedDataIsEmpty();
}
