package co.ralbemex.offrie.data.repository.datasource.deals;

import b.a.b_2;

import javax.a.a_2;

/**
 * Each get() pulls a value from both provider fields and builds a new holder. Holders share stores
 * only if the providers hand out shared instances.
 */
public final class DealDataStoreHolder_Factory implements b_2<DealDataStoreHolder> {
  private final a_2<DealRestDataStore> dealRestDataStoreProvider;
  private final a_2<RealmDealDataStore> realmDealDataStoreProvider;

  public DealDataStoreHolder_Factory(a_2<DealRestDataStore> dealRestDataStoreProvider, a_2<RealmDealDataStore> realmDealDataStoreProvider) {
    this.dealRestDataStoreProvider = dealRestDataStoreProvider;
    this.realmDealDataStoreProvider = realmDealDataStoreProvider;
  }

  @Override
  public DealDataStoreHolder get() {
    return new DealDataStoreHolder(dealRestDataStoreProvider.get(), realmDealDataStoreProvider.get());
  }

  public static DealDataStoreHolder_Factory create(a_2<DealRestDataStore> dealRestDataStoreProvider, a_2<RealmDealDataStore> realmDealDataStoreProvider) {
    return new DealDataStoreHolder_Factory(dealRestDataStoreProvider, realmDealDataStoreProvider);
  }

  /**
   * Builds a holder straight from the given stores without going through the providers.
   */
  public static DealDataStoreHolder newDealDataStoreHolder(DealRestDataStore cloudDataStore, RealmDealDataStore diskDataStore) {
    return new DealDataStoreHolder(cloudDataStore, diskDataStore);
  }
}
