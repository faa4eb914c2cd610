// Stand-in for io.realm.RealmSchema of Realm Java 4.x (Android-only native library, not on Maven
// Central): the classes a store holds, as a record that migrations read and change.
package io.realm;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The classes of one store by name. Changes go through a write transaction of the store.
 */
public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();
    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /**
     * The schema of the named class, or null when the store has no such class.
     */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        checkWritable();
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className, store);
        classes.put(className, schema);
        return schema;
    }

    Collection<RealmObjectSchema> getAll() {
        return classes.values();
    }

    void put(RealmObjectSchema schema) {
        classes.put(schema.getClassName(), schema);
    }

    void checkWritable() {
        if (store != null) {
            store.checkInTransaction();
        }
    }
}
