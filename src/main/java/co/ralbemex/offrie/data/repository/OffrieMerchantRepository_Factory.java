/*
 * Dagger factory for OffrieMerchantRepository: each get() resolves the data store holder and the
 * merchants cache from their providers and passes them, holder first, to a new repository.
 */
package co.ralbemex.offrie.data.repository;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.cache.deals.MerchantsCache;
import co.ralbemex.offrie.data.repository.datasource.merchants.MerchantDataStoreHolder;

import javax.inject.Provider;

public final class OffrieMerchantRepository_Factory implements Factory<OffrieMerchantRepository> {
  private final Provider<MerchantDataStoreHolder> merchantDataStoreHolderProvider;

  private final Provider<MerchantsCache> merchantsCacheProvider;

  public OffrieMerchantRepository_Factory(
      Provider<MerchantDataStoreHolder> merchantDataStoreHolderProvider,
      Provider<MerchantsCache> merchantsCacheProvider) {
    this.merchantDataStoreHolderProvider = merchantDataStoreHolderProvider;
    this.merchantsCacheProvider = merchantsCacheProvider;
  }

  @Override
  public OffrieMerchantRepository get() {
    return new OffrieMerchantRepository(
        merchantDataStoreHolderProvider.get(), merchantsCacheProvider.get());
  }

  /**
   * Stores both providers without resolving them; the constructor arguments must stay in this
   * holder-then-cache order, since swapping them would not match the constructor's parameter
   * types.
   */
  public static OffrieMerchantRepository_Factory create(
      Provider<MerchantDataStoreHolder> merchantDataStoreHolderProvider,
      Provider<MerchantsCache> merchantsCacheProvider) {
    return new OffrieMerchantRepository_Factory(
        merchantDataStoreHolderProvider, merchantsCacheProvider);
  }
}
