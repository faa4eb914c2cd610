/*
 * Defines the fence source contract: fetch active fences, read or replace the stored set, and
 * clear it, with a shared page size of 500.
 */
package co.ralbemex.offrie.data.repository.datasource.awareness;

import co.ralbemex.offrie.awareness.fence.model.OffrieFence;

import java.util.List;

/*
 * Data store interface for Fence-related operations
 */
public interface FenceDataStore {

  int DEFAULT_LIMIT = 500;

  void storeOffrieFences(List<OffrieFence> transportationFences);
  List<OffrieFence> getActiveFences();
  List<OffrieFence> getStoredFences();
  void clearAll();
}
