/*
 * Dagger factory that assembles MerchantRestDataStore from an API provider and a cache provider.
 * get resolves both and calls the package-private constructor, which takes the API first and the
 * cache second. create only stores providers, and newMerchantRestDataStore builds a store from
 * ready instances.
 */
package co.ralbemex.offrie.data.repository.datasource.merchants;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.cache.deals.MerchantsCache;
import co.ralbemex.offrie.data.network.rest.merchants.MerchantApiRest;

import javax.inject.Provider;

public final class MerchantRestDataStore_Factory implements Factory<MerchantRestDataStore> {
  private final Provider<MerchantApiRest> merchantApiRestProvider;

  private final Provider<MerchantsCache> merchantsCacheProvider;

  public MerchantRestDataStore_Factory(
      Provider<MerchantApiRest> merchantApiRestProvider,
      Provider<MerchantsCache> merchantsCacheProvider) {
    this.merchantApiRestProvider = merchantApiRestProvider;
    this.merchantsCacheProvider = merchantsCacheProvider;
  }

  @Override
  public MerchantRestDataStore get() {
    // Both providers are queried on every get. Whether this store shares its cache with the holder
    // and other stores therefore depends on the providers' scoping, not on this factory.
    return new MerchantRestDataStore(merchantApiRestProvider.get(), merchantsCacheProvider.get());
  }

  public static MerchantRestDataStore_Factory create(
      Provider<MerchantApiRest> merchantApiRestProvider,
      Provider<MerchantsCache> merchantsCacheProvider) {
    return new MerchantRestDataStore_Factory(merchantApiRestProvider, merchantsCacheProvider);
  }

  /** Proxies {@link MerchantRestDataStore#MerchantRestDataStore(MerchantApiRest, MerchantsCache) MerchantRestDataStore} */
  public static MerchantRestDataStore newMerchantRestDataStore(
      MerchantApiRest merchantApiRest, MerchantsCache merchantsCache) {
    return new MerchantRestDataStore(merchantApiRest, merchantsCache);
  }
}
