package co.ralbemex.offrie.domain.repository;

import co.ralbemex.offrie.domain.model.Merchant;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import rx.c_2;

public interface MerchantRepository {

    boolean merchantsDataIsEmpty();

    /**
     * Takes an int merchant id, while getMerchantWithDealDetail below takes a String deal id.
     */
    c_2<Merchant> getMerchant(int merchantId, boolean isQickRate);

    c_2<Merchant> getMerchantWithDealDetail(String dealId);

    c_2<List<Merchant>> getMerchantsWithDeals(LatLngBounds latLngBounds,
                                              boolean amountLimitAllData);

    c_2<List<Merchant>> getLocalMerchantsWithDeals(boolean amountLimitAllData);

    /**
     * Every id in the array gets the same isFavorite value: true marks them favorite and false
     * removes them.
     */
    c_2<Boolean> createOrDeleteFavoriteMerchantAsObservable(String[] favoriteMerchants,
                                                            boolean isFavorite);

    c_2<List<Merchant>> getFavoriteMerchants();

    c_2<Merchant> getLocalMerchantWithDeals(int merchantId, boolean isQuickRate);

    void clearCache();
}
