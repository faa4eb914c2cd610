/*
 * Answers merchant queries by choosing a source from the injected holder: the cloud store for
 * area, single-merchant and deal-detail queries and favorite writes, the disk store for local
 * queries and the emptiness check, and the holder's own get() choice for favorites. Results of the
 * getMerchant and merchants-with-deals paths are mapped through the RxMerchantsSorting validators,
 * so their deals are sorted and checked the same way whatever the source. The merchants cache is
 * only cleared in this class, never read.
 */
package co.ralbemex.offrie.data.repository;

import co.ralbemex.offrie.data.cache.deals.MerchantsCache;
import co.ralbemex.offrie.data.repository.datasource.merchants.MerchantDataStoreHolder;
import co.ralbemex.offrie.domain.model.Merchant;
import co.ralbemex.offrie.domain.repository.MerchantRepository;
import co.ralbemex.offrie.ui.maps.model.RxMerchantsSorting;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import rx.Observable;

public class OffrieMerchantRepository implements MerchantRepository {

    private final MerchantsCache merchantsCache;
    private final MerchantDataStoreHolder merchantDataStoreHolder;

    public OffrieMerchantRepository(MerchantDataStoreHolder merchantDataStoreHolder,
                                    MerchantsCache merchantsCache) {
        this.merchantDataStoreHolder = merchantDataStoreHolder;
        this.merchantsCache = merchantsCache;
    }

    @Override
    public void clearCache() {
        merchantsCache.clearAll();
    }

    @Override
    public Observable<Boolean> createOrDeleteFavoriteMerchantAsObservable(String[] merchantIds,
                                                                   boolean isFavorite) {
        // All ids in the array share the one isFavorite flag, so a mixed add-and-remove needs two
        // calls.
        return merchantDataStoreHolder.getCloudDataStore()
                .createOrDeleteFavoriteMerchantAsObservable(merchantIds, isFavorite);
    }


    @Override
    public Observable<List<Merchant>> getFavoriteMerchants() {
        // The source is left to the holder's get(), unlike the other methods that name the cloud
        // or disk store.
        return merchantDataStoreHolder.get().getFavoriteMerchants();
    }

    @Override
    public Observable<Merchant> getLocalMerchantWithDeals(int merchantId, boolean fromCache) {
        return merchantDataStoreHolder.getDiskDataStore()
                .getMerchant(merchantId, fromCache)
                .map(new RxMerchantsSorting.MerchantDealsSortAndValidator());
    }

    @Override
    public Observable<List<Merchant>> getLocalMerchantsWithDeals(boolean fromCache) {
        // Unlike getMerchantsWithDeals, no bounds are given here, and null is passed in their
        // place.
        return merchantDataStoreHolder.getDiskDataStore()
                .getMerchantsWithDeals(null, fromCache)
                .map(new RxMerchantsSorting.MerchantListDealsSortAndValidator());
    }

    @Override
    public Observable<Merchant> getMerchant(int merchantId, boolean fromCache) {
        return merchantDataStoreHolder.getCloudDataStore()
                .getMerchant(merchantId, fromCache)
                .map(new RxMerchantsSorting.MerchantDealsSortAndValidator());
    }

    @Override
    public Observable<Merchant> getMerchantWithDealDetail(String dealId) {
        // Returned without the sorting map, so the merchant's deals keep whatever order the cloud
        // store gives.
        return merchantDataStoreHolder.getCloudDataStore().getMerchantWithDealDetail(dealId);
    }

    /**
     * Get a list of merchants with deals in a geographic area
     */
    @Override
    public Observable<List<Merchant>> getMerchantsWithDeals(LatLngBounds bounds, boolean fromCache) {
        return merchantDataStoreHolder.getCloudDataStore()
                .getMerchantsWithDeals(bounds, fromCache)
                .map(new RxMerchantsSorting.MerchantListDealsSortAndValidator());
    }

    @Override
    public boolean merchantsDataIsEmpty() {
        // Synchronous, and reads only the disk store's database state.
        return merchantDataStoreHolder.getDiskDataStore().isEmptyDatabase();
    }
}
