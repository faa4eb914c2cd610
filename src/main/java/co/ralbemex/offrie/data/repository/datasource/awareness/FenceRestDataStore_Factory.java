package co.ralbemex.offrie.data.repository.datasource.awareness;

import b.a.b_2;

import co.ralbemex.offrie.data.network.rest.awareness.FenceApiRestImpl;

import javax.a.a_2;

/**
 * Builds a new FenceRestDataStore on every get(). The API and local store are pulled from their
 * providers at that call, and nothing is kept here.
 */
public final class FenceRestDataStore_Factory implements b_2<FenceRestDataStore> {
  private final a_2<FenceApiRestImpl> fenceApiRestProvider;

  private final a_2<RealmFenceDataStore> realmFenceDataStoreProvider;

  public FenceRestDataStore_Factory(
      a_2<FenceApiRestImpl> fenceApiRestProvider,
      a_2<RealmFenceDataStore> realmFenceDataStoreProvider) {
    this.fenceApiRestProvider = fenceApiRestProvider;
    this.realmFenceDataStoreProvider = realmFenceDataStoreProvider;
  }

  @Override
  public FenceRestDataStore get() {
    return new FenceRestDataStore(fenceApiRestProvider.get(), realmFenceDataStoreProvider.get());
  }

  /**
   * Static entry point that is equivalent to calling the constructor.
   */
  public static FenceRestDataStore_Factory create(
      a_2<FenceApiRestImpl> fenceApiRestProvider,
      a_2<RealmFenceDataStore> realmFenceDataStoreProvider) {
    return new FenceRestDataStore_Factory(fenceApiRestProvider, realmFenceDataStoreProvider);
  }
}
