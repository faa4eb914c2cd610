/*
 * Dagger factory that builds a new OffrieDealRepository on each get(), resolving the data store
 * holder from its provider at that moment rather than when the factory is created.
 */
package co.ralbemex.offrie.data.repository;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.repository.datasource.deals.DealDataStoreHolder;

import javax.inject.Provider;

public final class OffrieDealRepository_Factory implements Factory<OffrieDealRepository> {
  private final Provider<DealDataStoreHolder> dealDataStoreHolderProvider;

  public OffrieDealRepository_Factory(Provider<DealDataStoreHolder> dealDataStoreHolderProvider) {
    this.dealDataStoreHolderProvider = dealDataStoreHolderProvider;
  }

  @Override
  public OffrieDealRepository get() {
    return new OffrieDealRepository(dealDataStoreHolderProvider.get());
  }

  /**
   * Only wraps the provider, so no holder is resolved until get() runs.
   */
  public static OffrieDealRepository_Factory create(
      Provider<DealDataStoreHolder> dealDataStoreHolderProvider) {
    return new OffrieDealRepository_Factory(dealDataStoreHolderProvider);
  }
}
