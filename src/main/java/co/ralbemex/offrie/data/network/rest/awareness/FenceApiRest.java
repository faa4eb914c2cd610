/*
 * Contract for fetching one page of active fences from the remote API, sized by limit and offset.
 */
package co.ralbemex.offrie.data.network.rest.awareness;

import co.ralbemex.offrie.awareness.fence.model.FenceRest;

import java.util.List;

/**
 * Interface representing a FenceApiRest.
 */
public interface FenceApiRest {
    List<FenceRest> getActiveFences(int limit, int offset);
}
