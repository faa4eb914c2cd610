/*
 * Builds DealDataStoreHolder for Dagger from two providers, one for the REST store and one for the
 * Realm store.
 */
package co.ralbemex.offrie.data.repository.datasource.deals;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealDataStoreHolder_Factory implements Factory<DealDataStoreHolder> {
  private final Provider<DealRestDataStore> dealRestDataStoreProvider;
  private final Provider<RealmDealDataStore> realmDealDataStoreProvider;

  public DealDataStoreHolder_Factory(Provider<DealRestDataStore> dealRestDataStoreProvider, Provider<RealmDealDataStore> realmDealDataStoreProvider) {
    this.dealRestDataStoreProvider = dealRestDataStoreProvider;
    this.realmDealDataStoreProvider = realmDealDataStoreProvider;
  }

  @Override
  public DealDataStoreHolder get() {
    // Each call asks both providers again, so whether holders share stores or get fresh ones
    // depends on how those providers are bound.
    return new DealDataStoreHolder(dealRestDataStoreProvider.get(), realmDealDataStoreProvider.get());
  }

  public static DealDataStoreHolder_Factory create(Provider<DealRestDataStore> dealRestDataStoreProvider, Provider<RealmDealDataStore> realmDealDataStoreProvider) {
    return new DealDataStoreHolder_Factory(dealRestDataStoreProvider, realmDealDataStoreProvider);
  }

  /**
   * Builds a holder directly from ready instances, without going through the providers.
   */
  public static DealDataStoreHolder newDealDataStoreHolder(DealRestDataStore cloudDataStore, RealmDealDataStore diskDataStore) {
    return new DealDataStoreHolder(cloudDataStore, diskDataStore);
  }
}
