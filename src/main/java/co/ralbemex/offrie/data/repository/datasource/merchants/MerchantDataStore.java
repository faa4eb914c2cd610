/*
 * Contract shared by the REST and Realm merchant stores, which MerchantDataStoreHolder chooses
 * between. Methods return domain Merchant models wrapped in Observables, except isEmptyDatabase,
 * which answers synchronously.
 */
package co.ralbemex.offrie.data.repository.datasource.merchants;

import co.ralbemex.offrie.domain.model.Merchant;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import rx.Observable;

public interface MerchantDataStore {

    Observable<Boolean> createOrDeleteFavoriteMerchantAsObservable(String[] merchantId, boolean add);

    Observable<List<Merchant>> getFavoriteMerchants();

    Observable<Merchant> getMerchant(int merchantId, boolean refresh);

    Observable<Merchant> getMerchantWithDealDetail(String merchantId);

    Observable<List<Merchant>> getMerchantsWithDeals(LatLngBounds bounds, boolean refresh);

    boolean isEmptyDatabase();
}
