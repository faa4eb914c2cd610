package co.ralbemex.offrie.data.repository.datasource.deals;

import b.a.b_2;

import co.ralbemex.offrie.data.network.rest.deals.DealApiRest;

import javax.a.a_2;

/**
 * Each get() builds a new DealRestDataStore around whatever dealApiRestProvider returns at that
 * moment.
 */
public final class DealRestDataStore_Factory implements b_2<DealRestDataStore> {
  private final a_2<DealApiRest> dealApiRestProvider;

  public DealRestDataStore_Factory(a_2<DealApiRest> dealApiRestProvider) {
    this.dealApiRestProvider = dealApiRestProvider;
  }

  @Override
  public DealRestDataStore get() {
    return new DealRestDataStore(dealApiRestProvider.get());
  }

  public static DealRestDataStore_Factory create(a_2<DealApiRest> dealApiRestProvider) {
    return new DealRestDataStore_Factory(dealApiRestProvider);
  }
}
