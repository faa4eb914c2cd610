/*
 * Fetches active fences from the REST API and saves each result into the Realm store before
 * returning it, so every network read also replaces the local copy. Writes are passed to the Realm
 * store, while reading stored fences and clearing are not offered here and throw
 * UnsupportedOperationException.
 */
package co.ralbemex.offrie.data.repository.datasource.awareness;

import co.ralbemex.offrie.awareness.fence.model.OffrieFence;
import co.ralbemex.offrie.data.entity.mapper.FenceDataMapper;
import co.ralbemex.offrie.data.network.rest.awareness.FenceApiRest;
import co.ralbemex.offrie.data.network.rest.awareness.FenceApiRestImpl;

import java.util.List;

/*
 * This implementation of FenceDataStore gets data from the Network REST API.
 */
public class FenceRestDataStore implements FenceDataStore {

  private final FenceApiRest fenceApiRest;
  private final RealmFenceDataStore realmFenceDataStore;

  public FenceRestDataStore(FenceApiRestImpl fenceApiRest, RealmFenceDataStore realmFenceDataStore) {
    this.fenceApiRest = fenceApiRest;
    this.realmFenceDataStore = realmFenceDataStore;
  }

  @Override public void storeOffrieFences(List<OffrieFence> transportationFences) {
    realmFenceDataStore.storeOffrieFences(transportationFences);
  }

  /**
   * Requests one page of up to DEFAULT_LIMIT (500) fences at offset 0, so any fences past the
   * first 500 are neither returned nor stored. The store call runs before the return, so if saving
   * throws, the caller gets no list.
   */
  @Override public List<OffrieFence> getActiveFences() {
    List<OffrieFence> fencesList =
        FenceDataMapper.transformRestListToModel(fenceApiRest.getActiveFences(DEFAULT_LIMIT, 0));
    storeOffrieFences(fencesList);
    return fencesList;
  }

  @Override public List<OffrieFence> getStoredFences() {
    throw new UnsupportedOperationException();
  }

  @Override public void clearAll() {
    throw new UnsupportedOperationException();
  }
}
