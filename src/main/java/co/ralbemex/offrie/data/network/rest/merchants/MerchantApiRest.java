/*
 * Declares the merchant operations as RxJava 1 Observables: creating or deleting favorite
 * merchants by id, listing favorites, loading one merchant by id or by deal id, and listing
 * merchants with deals inside map bounds.
 */
package co.ralbemex.offrie.data.network.rest.merchants;

import co.ralbemex.offrie.data.entity.rest.MerchantRest;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import rx.Observable;

/**
 * Interface that represents a Data Source for merchant-related details.
 */
public interface MerchantApiRest {

    Observable<Boolean> createOrDeleteFavoriteMerchant(String[] merchantsId);

    Observable<List<MerchantRest>> getFavoriteMerchants();

    Observable<MerchantRest> getMerchant(int merchantId, boolean filterDealsByActive);

    Observable<MerchantRest> getMerchantWithDealDetail(String dealId);

    Observable<List<MerchantRest>> getMerchantsWithDeals(LatLngBounds bounds, boolean filterDealsByActive);
}
