// Stand-in for io.realm.RealmResults of Realm Java 4.x (not on Maven Central): the objects a
// query found, as a read-only list of the stored objects themselves.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Query results taken when the query ran. Its objects are the stored ones, so changes made to
 * them in a transaction reach the store.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final RealmStore store;
    private final List<Object> rows;

    RealmResults(RealmStore store, List<Object> rows) {
        this.store = store;
        this.rows = rows;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int location) {
        return (E) rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public E first() {
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    /**
     * Deletes every object of these results from the store (and from lists linking to them).
     * Needs a write transaction. Returns whether there was anything to delete.
     */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        store.remove(rows);
        rows.clear();
        return true;
    }
}
