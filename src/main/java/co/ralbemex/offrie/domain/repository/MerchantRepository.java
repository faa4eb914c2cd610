/*
 * Declares merchant access by id, by deal or by map area, with Local-named variants that take no
 * bounds, plus favorite handling, a synchronous emptiness check and a cache clear.
 */
package co.ralbemex.offrie.domain.repository;

import co.ralbemex.offrie.domain.model.Merchant;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import rx.Observable;

public interface MerchantRepository {

    boolean merchantsDataIsEmpty();

    Observable<Merchant> getMerchant(int merchantId, boolean isQickRate);

    Observable<Merchant> getMerchantWithDealDetail(String dealId);

    Observable<List<Merchant>> getMerchantsWithDeals(LatLngBounds latLngBounds,
                                              boolean amountLimitAllData);

    Observable<List<Merchant>> getLocalMerchantsWithDeals(boolean amountLimitAllData);

    /**
     * Takes several merchant ids in one call, and the boolean decides whether they are marked or
     * unmarked as favorites.
     */
    Observable<Boolean> createOrDeleteFavoriteMerchantAsObservable(String[] favoriteMerchants,
                                                            boolean isFavorite);

    /**
     * Unlike the lookups above, this takes no id or bounds and returns the whole favorite list.
     */
    Observable<List<Merchant>> getFavoriteMerchants();

    Observable<Merchant> getLocalMerchantWithDeals(int merchantId, boolean isQuickRate);

    void clearCache();
}
