package co.ralbemex.offrie.awareness.fence.repository;

import co.ralbemex.offrie.awareness.fence.model.OffrieFence;

import java.util.List;

/**
 * Obtains fences lists.
 */
public interface OffrieFenceRepository {

    /**
     * Gets list of active {@link OffrieFence}.
     *
     * @return {@link OffrieFence} list.
     */
    List<OffrieFence> getActiveFences();

    /**
     * Gets list of stored {@link OffrieFence}.
     *
     * @return {@link OffrieFence} list.
     */
    List<OffrieFence> getStoredFences();

}
