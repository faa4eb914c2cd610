package co.ralbemex.offrie.data.repository.datasource.awareness;

import c.a.a_2;

import co.ralbemex.offrie.awareness.fence.model.OffrieFence;
import co.ralbemex.offrie.awareness.fence.model.OffrieFenceLocal;
import co.ralbemex.offrie.awareness.fence.utils.FenceCacheValidator;
import co.ralbemex.offrie.data.entity.mapper.FenceDataMapper;

import io.realm.t;

import java.util.List;

/*
 * This implementation of a Fence data store gets data from the local storage.
 */
public class RealmFenceDataStore implements FenceDataStore {

  private final FenceCacheValidator cacheValidator;

  /**
   * Package-private. Code outside this package builds it through RealmFenceDataStore_Factory.
   */
  RealmFenceDataStore(FenceCacheValidator cacheValidator) {
    this.cacheValidator = cacheValidator;
  }

  /**
   * Replaces all stored fences. clearAll runs first in its own block and finishes before the
   * insert block starts.
   */
  @Override public void storeOffrieFences(List<OffrieFence> transportationFences) {
    clearAll();
    try (t realm = t.l()) {

      realm.b();
      realm.a(FenceDataMapper.transformToLocal(transportationFences));
      realm.c();

    }
    // The sync time is recorded only after the write block has closed without throwing. An empty
    // list still counts as a sync and logs 0.
    a_2.a("fences created = %s", transportationFences.size());
    cacheValidator.storeLastSynchronizationTime();
  }

  @Override public List<OffrieFence> getActiveFences() {
    try (t realm = t.l()) {

      // Only rows whose "active" value is true. Mapping happens inside the try, so it completes
      // before the instance closes.
      return FenceDataMapper.transformListToModel(
          realm.a(OffrieFenceLocal.class).a("active", Boolean.valueOf(true)).b());
    }
  }

  @Override public List<OffrieFence> getStoredFences() {
    try (t realm = t.l()) {

      return FenceDataMapper.transformListToModel(realm.a(OffrieFenceLocal.class).b());
    }
  }

  @Override public void clearAll() {
    try (t realm = t.l()) {

      realm.b();
      realm.a(OffrieFenceLocal.class).b().b();
      realm.c();
    }
  }
}
