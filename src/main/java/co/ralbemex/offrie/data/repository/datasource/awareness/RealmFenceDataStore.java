/*
 * Keeps fences in the default Realm database. Saving replaces the whole stored set and records a
 * sync time in the cache validator, while reads query either all fences or only active ones and
 * map them to model objects. Each method opens and closes its own Realm instance.
 */
package co.ralbemex.offrie.data.repository.datasource.awareness;

import timber.log.Timber;

import co.ralbemex.offrie.awareness.fence.model.OffrieFence;
import co.ralbemex.offrie.awareness.fence.model.OffrieFenceLocal;
import co.ralbemex.offrie.awareness.fence.utils.FenceCacheValidator;
import co.ralbemex.offrie.data.entity.mapper.FenceDataMapper;

import io.realm.Realm;

import java.util.List;

/*
 * This implementation of a Fence data store gets data from the local storage.
 */
public class RealmFenceDataStore implements FenceDataStore {

  private final FenceCacheValidator cacheValidator;

  RealmFenceDataStore(FenceCacheValidator cacheValidator) {
    this.cacheValidator = cacheValidator;
  }

  @Override public void storeOffrieFences(List<OffrieFence> transportationFences) {
    // Saving replaces rather than appends: clearAll commits its own delete first, so passing an
    // empty list leaves the store empty.
    clearAll();
    try (Realm realm = Realm.getDefaultInstance()) {

      realm.beginTransaction();
      realm.copyToRealm(FenceDataMapper.transformToLocal(transportationFences));
      realm.commitTransaction();

    }
    Timber.v("fences created = %s", transportationFences.size());
    // Reached only after the commit returns, so a write that throws leaves the previous sync time
    // in place.
    cacheValidator.storeLastSynchronizationTime();
  }

  @Override public List<OffrieFence> getActiveFences() {
    try (Realm realm = Realm.getDefaultInstance()) {

      // The mapping runs inside the try block, so query results are converted before the Realm
      // instance is closed.
      return FenceDataMapper.transformListToModel(
          realm.where(OffrieFenceLocal.class).equalTo("active", Boolean.valueOf(true)).findAll());
    }
  }

  @Override public List<OffrieFence> getStoredFences() {
    try (Realm realm = Realm.getDefaultInstance()) {

      return FenceDataMapper.transformListToModel(realm.where(OffrieFenceLocal.class).findAll());
    }
  }

  @Override public void clearAll() {
    try (Realm realm = Realm.getDefaultInstance()) {

      realm.beginTransaction();
      realm.where(OffrieFenceLocal.class).findAll().deleteAllFromRealm();
      realm.commitTransaction();
    }
  }
}
