// Stand-in for io.realm.DynamicRealm of Realm Java 4.x (not on Maven Central): the untyped view
// of a store that migrations work on, by class name and schema.
package io.realm;

import java.io.Closeable;

/**
 * A store seen through its schema rather than the model classes.
 */
public class DynamicRealm implements Closeable {

    private final RealmStore store;
    private boolean inTransaction;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    /**
     * Opens the configured store as it is, with no migration or schema check; a missing store is
     * made empty at the configured schema version.
     */
    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(RealmStore.openDynamic(configuration));
    }

    public RealmSchema getSchema() {
        return store.schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        if (store.schema.get(className) == null) {
            throw new IllegalArgumentException("Class does not exist in the Realm and cannot be queried: " + className);
        }
        return new RealmQuery<>(store, className);
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        inTransaction = false;
        store.writeLock.unlock();
    }

    @Override
    public void close() {
        if (inTransaction) {
            commitTransaction();
        }
    }
}
