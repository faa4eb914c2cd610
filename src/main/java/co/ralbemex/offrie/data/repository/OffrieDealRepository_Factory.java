package co.ralbemex.offrie.data.repository;

import b.a.b_2;

import co.ralbemex.offrie.data.repository.datasource.deals.DealDataStoreHolder;

import javax.a.a_2;

/**
 * Each get() builds a new OffrieDealRepository and takes a fresh holder from the provider; no
 * instance is kept here.
 */
public final class OffrieDealRepository_Factory implements b_2<OffrieDealRepository> {
  private final a_2<DealDataStoreHolder> dealDataStoreHolderProvider;

  public OffrieDealRepository_Factory(a_2<DealDataStoreHolder> dealDataStoreHolderProvider) {
    this.dealDataStoreHolderProvider = dealDataStoreHolderProvider;
  }

  @Override
  public OffrieDealRepository get() {
    return new OffrieDealRepository(dealDataStoreHolderProvider.get());
  }

  public static OffrieDealRepository_Factory create(
      a_2<DealDataStoreHolder> dealDataStoreHolderProvider) {
    return new OffrieDealRepository_Factory(dealDataStoreHolderProvider);
  }
}
