/*
 * Dagger factory for MerchantDataStoreHolder that keeps one provider per constructor argument and
 * resolves all three only when get is called. create wraps given providers in a new factory.
 * newMerchantDataStoreHolder builds a holder from ready instances, giving public access to the
 * holder's package-private constructor.
 */
package co.ralbemex.offrie.data.repository.datasource.merchants;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.cache.deals.MerchantsCache;

import javax.inject.Provider;

public final class MerchantDataStoreHolder_Factory implements Factory<MerchantDataStoreHolder> {
  private final Provider<MerchantRestDataStore> merchantRestDataStoreProvider;

  private final Provider<RealmMerchantDataStore> realmMerchantDataStoreProvider;

  private final Provider<MerchantsCache> merchantsCacheProvider;

  public MerchantDataStoreHolder_Factory(
      Provider<MerchantRestDataStore> merchantRestDataStoreProvider,
      Provider<RealmMerchantDataStore> realmMerchantDataStoreProvider,
      Provider<MerchantsCache> merchantsCacheProvider) {
    this.merchantRestDataStoreProvider = merchantRestDataStoreProvider;
    this.realmMerchantDataStoreProvider = realmMerchantDataStoreProvider;
    this.merchantsCacheProvider = merchantsCacheProvider;
  }

  @Override
  public MerchantDataStoreHolder get() {
    // Arguments are fetched in the constructor's order of REST store, Realm store, then cache.
    // Whether repeated gets share those instances depends on how the providers are scoped.
    return new MerchantDataStoreHolder(
        merchantRestDataStoreProvider.get(),
        realmMerchantDataStoreProvider.get(),
        merchantsCacheProvider.get());
  }

  public static MerchantDataStoreHolder_Factory create(
      Provider<MerchantRestDataStore> merchantRestDataStoreProvider,
      Provider<RealmMerchantDataStore> realmMerchantDataStoreProvider,
      Provider<MerchantsCache> merchantsCacheProvider) {
    // The new factory holds only the three providers, never a built holder.
    return new MerchantDataStoreHolder_Factory(
        merchantRestDataStoreProvider, realmMerchantDataStoreProvider, merchantsCacheProvider);
  }

  /** Proxies {@link MerchantDataStoreHolder#MerchantDataStoreHolder(MerchantRestDataStore, RealmMerchantDataStore, MerchantsCache) MerchantDataStoreHolder} */
  public static MerchantDataStoreHolder newMerchantDataStoreHolder(
      MerchantRestDataStore merchantRestDataStore,
      RealmMerchantDataStore realmMerchantDataStore,
      MerchantsCache merchantsCache) {
    return new MerchantDataStoreHolder(
        merchantRestDataStore, realmMerchantDataStore, merchantsCache);
  }
}
