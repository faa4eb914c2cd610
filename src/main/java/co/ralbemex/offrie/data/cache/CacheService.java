/*
 * Common contract for caches: bulk put, single put, presence check, full clear.
 */
package co.ralbemex.offrie.data.cache;

import java.util.List;

public interface CacheService<T> {

    void put(List<T> list);

    void put(T object);

    boolean isCached();

    void clearAll();
}
