/*
 * Dagger factory that builds a FenceRestDataStore from a REST client provider and a Realm store
 * provider.
 */
package co.ralbemex.offrie.data.repository.datasource.awareness;

import dagger.internal.Factory;

import co.ralbemex.offrie.data.network.rest.awareness.FenceApiRestImpl;

import javax.inject.Provider;

public final class FenceRestDataStore_Factory implements Factory<FenceRestDataStore> {
  private final Provider<FenceApiRestImpl> fenceApiRestProvider;

  private final Provider<RealmFenceDataStore> realmFenceDataStoreProvider;

  /**
   * Only keeps the providers; nothing is resolved until get is called.
   */
  public FenceRestDataStore_Factory(
      Provider<FenceApiRestImpl> fenceApiRestProvider,
      Provider<RealmFenceDataStore> realmFenceDataStoreProvider) {
    this.fenceApiRestProvider = fenceApiRestProvider;
    this.realmFenceDataStoreProvider = realmFenceDataStoreProvider;
  }

  @Override
  public FenceRestDataStore get() {
    // Each call asks both providers again, so whether instances are shared depends on how the
    // providers are scoped, not on this factory.
    return new FenceRestDataStore(fenceApiRestProvider.get(), realmFenceDataStoreProvider.get());
  }

  public static FenceRestDataStore_Factory create(
      Provider<FenceApiRestImpl> fenceApiRestProvider,
      Provider<RealmFenceDataStore> realmFenceDataStoreProvider) {
    return new FenceRestDataStore_Factory(fenceApiRestProvider, realmFenceDataStoreProvider);
  }
}
