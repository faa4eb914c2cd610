package co.ralbemex.offrie.data.network.rest.merchants;

import co.ralbemex.offrie.data.entity.rest.MerchantRest;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import rx.c_2;

/**
 * Interface that represents a Data Source for merchant-related details.
 */
public interface MerchantApiRest {

    /**
     * In the shown implementation, the result reports only whether a usable response came back.
     */
    c_2<Boolean> createOrDeleteFavoriteMerchant(String[] merchantsId);

    c_2<List<MerchantRest>> getFavoriteMerchants();

    /**
     * filterDealsByActive is sent as the filterByUser argument.
     */
    c_2<MerchantRest> getMerchant(int merchantId, boolean filterDealsByActive);

    c_2<MerchantRest> getMerchantWithDealDetail(String dealId);

    c_2<List<MerchantRest>> getMerchantsWithDeals(LatLngBounds bounds, boolean filterDealsByActive);
}
