/*
 * Holds the single key under which the combined location fence is both added and removed, so the
 * two requests refer to the same fence.
 */
package co.ralbemex.offrie.awareness.fence.utils;

public interface FenceConstants {

    String OFFRIE_FENCE_KEY = "offrieFenceKey";

}
