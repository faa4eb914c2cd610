/*
 * Serves merchant data from the merchant REST API, turning MerchantRest entities into domain
 * Merchant models. Fetched entities are written into MerchantsCache as a side effect:
 * single-merchant fetches add to it, and the bounds query replaces its whole content. Favorites,
 * the favorite toggle and deal-detail calls leave the cache alone, and isEmptyDatabase is not
 * supported here.
 */
package co.ralbemex.offrie.data.repository.datasource.merchants;

import co.ralbemex.offrie.data.cache.deals.MerchantsCache;
import co.ralbemex.offrie.data.entity.mapper.MerchantDataMapper;
import co.ralbemex.offrie.data.entity.rest.MerchantRest;
import co.ralbemex.offrie.data.network.rest.merchants.MerchantApiRest;
import co.ralbemex.offrie.domain.model.Merchant;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class MerchantRestDataStore implements MerchantDataStore {

    private final MerchantsCache merchantsCache;
    private final MerchantApiRest merchantApiRest;

    MerchantRestDataStore(MerchantApiRest merchantApiRest, MerchantsCache merchantsCache) {
        this.merchantApiRest = merchantApiRest;
        this.merchantsCache = merchantsCache;
    }

    @Override
    public Observable<Boolean> createOrDeleteFavoriteMerchantAsObservable(String[] id, boolean add) {
        return merchantApiRest.createOrDeleteFavoriteMerchant(id);
    }

    @Override
    public Observable<List<Merchant>> getFavoriteMerchants() {
        return merchantApiRest.getFavoriteMerchants().map(new RxMerchantsListMapper());
    }

    @Override
    public Observable<Merchant> getMerchant(int merchantId, boolean eventTrigger) {
        // doOnNext runs before map, so the cache receives the raw MerchantRest once for each
        // emitted item, before conversion to a Merchant.
        return merchantApiRest.getMerchant(merchantId, eventTrigger)
                .doOnNext(new RxMerchantCacheUpdate())
                .map(new RxMerchantMapper());
    }

    @Override
    public Observable<Merchant> getMerchantWithDealDetail(String merchantId) {
        return merchantApiRest.getMerchantWithDealDetail(merchantId).map(new RxMerchantMapper());
    }

    @Override
    public Observable<List<Merchant>> getMerchantsWithDeals(LatLngBounds bounds, boolean visitIntent) {
        // The cache update runs before mapping on each emitted list. An API error skips both
        // steps, so the previous cache content stays as it was.
        return merchantApiRest.getMerchantsWithDeals(bounds, visitIntent)
                .doOnNext(new RxMerchantsCacheUpdate())
                .map(new RxMerchantsListMapper());
    }

    @Override
    public boolean isEmptyDatabase() {
        // Only the Realm store answers this question, so the call always throws here.
        throw new UnsupportedOperationException();
    }

    /**
     * Clears before putting, so the cache reflects the latest bounds query instead of gathering
     * earlier areas. An empty response still clears everything.
     */
    private class RxMerchantsCacheUpdate implements Action1<List<MerchantRest>> {

        @Override
        public void call(List<MerchantRest> merchantRestList) {
            merchantsCache.clearAll();
            merchantsCache.put(merchantRestList);
        }
    }

    /**
     * Adds one merchant without clearing existing entries, unlike the list update.
     */
    private class RxMerchantCacheUpdate implements Action1<MerchantRest> {

        @Override
        public void call(MerchantRest merchantRest) {
            merchantsCache.put(merchantRest);
        }
    }

    /**
     * Converts a whole response list in one step through the static MerchantDataMapper list
     * transform.
     */
    private class RxMerchantsListMapper implements Func1<List<MerchantRest>, List<Merchant>> {

        @Override
        public List<Merchant> call(List<MerchantRest> merchantRestList) {
            return MerchantDataMapper.transformRestListToModel(merchantRestList);
        }
    }

    /**
     * Converts a single MerchantRest through the static MerchantDataMapper transform.
     */
    private class RxMerchantMapper implements Func1<MerchantRest, Merchant> {

        @Override
        public Merchant call(MerchantRest merchantRest) {
            return MerchantDataMapper.transformRestToModel(merchantRest);
        }
    }
}
