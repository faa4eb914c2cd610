package co.ralbemex.offrie.data.repository;

import b.a.b_2;

import co.ralbemex.offrie.data.cache.deals.MerchantsCache;
import co.ralbemex.offrie.data.repository.datasource.merchants.MerchantDataStoreHolder;

import javax.a.a_2;

/**
 * New repository per get(); whether repositories share one MerchantsCache depends on what the
 * cache provider returns.
 */
public final class OffrieMerchantRepository_Factory implements b_2<OffrieMerchantRepository> {
  private final a_2<MerchantDataStoreHolder> merchantDataStoreHolderProvider;

  private final a_2<MerchantsCache> merchantsCacheProvider;

  public OffrieMerchantRepository_Factory(
      a_2<MerchantDataStoreHolder> merchantDataStoreHolderProvider,
      a_2<MerchantsCache> merchantsCacheProvider) {
    this.merchantDataStoreHolderProvider = merchantDataStoreHolderProvider;
    this.merchantsCacheProvider = merchantsCacheProvider;
  }

  @Override
  public OffrieMerchantRepository get() {
    return new OffrieMerchantRepository(
        merchantDataStoreHolderProvider.get(), merchantsCacheProvider.get());
  }

  public static OffrieMerchantRepository_Factory create(
      a_2<MerchantDataStoreHolder> merchantDataStoreHolderProvider,
      a_2<MerchantsCache> merchantsCacheProvider) {
    return new OffrieMerchantRepository_Factory(
        merchantDataStoreHolderProvider, merchantsCacheProvider);
  }
}
