/*
 * Supplies DealRestDataStore instances to Dagger, building each one from the DealApiRest that the
 * provider returns.
 */
package co.ralbemex.offrie.data.repository.datasource.deals;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.network.rest.deals.DealApiRest;

import javax.inject.Provider;

public final class DealRestDataStore_Factory implements Factory<DealRestDataStore> {
  private final Provider<DealApiRest> dealApiRestProvider;

  public DealRestDataStore_Factory(Provider<DealApiRest> dealApiRestProvider) {
    this.dealApiRestProvider = dealApiRestProvider;
  }

  @Override
  public DealRestDataStore get() {
    // A new store is made on every call, and the API client it wraps comes from whatever binding
    // backs the provider.
    return new DealRestDataStore(dealApiRestProvider.get());
  }

  public static DealRestDataStore_Factory create(Provider<DealApiRest> dealApiRestProvider) {
    return new DealRestDataStore_Factory(dealApiRestProvider);
  }
}
