// Part of the io.realm stand-in (Realm Java 4.x needs its Android-only native library): the
// in-memory store behind Realm and DynamicRealm. One store per configured name and process.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmMigrationNeededException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Tables of stored objects by class name, the schema they follow and its version. Stored objects
 * are copies made on insert; they are handed out as they are, so they are live. Writes need the
 * store's write lock, which a transaction holds.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Model> MODELS = new HashMap<>();

    final String name;
    final RealmSchema schema = new RealmSchema(this);
    final ReentrantLock writeLock = new ReentrantLock();
    long version;
    private final Map<String, List<Object>> tables = new HashMap<>();
    private final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<>());

    private RealmStore(String name, long version) {
        this.name = name;
        this.version = version;
    }

    /**
     * The store a typed Realm works on. A new store gets the models' schema; an older one is
     * migrated; either way the schema must then match the models.
     */
    static synchronized RealmStore openTyped(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.getRealmFileName());
        if (store == null) {
            store = new RealmStore(configuration.getRealmFileName(), configuration.getSchemaVersion());
            for (RealmObjectSchema objectSchema : modelSchema().getAll()) {
                store.schema.put(objectSchema.copyFor(store));
            }
            STORES.put(store.name, store);
            return store;
        }
        if (store.version > configuration.getSchemaVersion()) {
            throw new IllegalArgumentException("Provided schema version " + configuration.getSchemaVersion()
                    + " is less than last set version " + store.version + ".");
        }
        if (store.version < configuration.getSchemaVersion()) {
            if (configuration.getMigration() == null) {
                throw new RealmMigrationNeededException(store.name, "Migration is required due to schema version change");
            }
            DynamicRealm dynamicRealm = new DynamicRealm(store);
            dynamicRealm.beginTransaction();
            try {
                configuration.getMigration().migrate(dynamicRealm, store.version, configuration.getSchemaVersion());
                store.version = configuration.getSchemaVersion();
            } finally {
                dynamicRealm.commitTransaction();
                dynamicRealm.close();
            }
        }
        Set<String> differences = new TreeSet<>();
        for (RealmObjectSchema expected : modelSchema().getAll()) {
            RealmObjectSchema actual = store.schema.get(expected.getClassName());
            if (actual == null) {
                differences.add("Class '" + expected.getClassName() + "' has been added.");
            } else {
                differences.addAll(actual.differencesFrom(expected));
            }
        }
        if (!differences.isEmpty()) {
            throw new RealmMigrationNeededException(store.name, "Migration is required due to the following errors:\n- "
                    + String.join("\n- ", differences));
        }
        return store;
    }

    /**
     * The store a DynamicRealm works on, made empty at the configured version when missing.
     */
    static synchronized RealmStore openDynamic(RealmConfiguration configuration) {
        return STORES.computeIfAbsent(configuration.getRealmFileName(),
                fileName -> new RealmStore(fileName, configuration.getSchemaVersion()));
    }

    static synchronized boolean delete(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.getRealmFileName());
        // Deletion is refused only while some instance holds the write lock, so a store with open
        // instances outside any transaction is still dropped; Realm refuses while any instance of
        // the file is open.
        if (store != null && store.writeLock.isLocked()) {
            throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm.");
        }
        return STORES.remove(configuration.getRealmFileName()) != null;
    }

    /** The schema the model classes of this build declare. */
    static RealmSchema modelSchema() {
        RealmSchema schema = new RealmSchema(null);
        for (String className : DefaultRealmModuleMediator.MODEL_CLASSES) {
            try {
                schema.put(model(Class.forName(className)).schema);
            } catch (ClassNotFoundException e) {
                // A model class left out of the build is not part of the schema.
            }
        }
        return schema;
    }

    static synchronized Model model(Class<?> type) {
        return MODELS.computeIfAbsent(type, Model::new);
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    synchronized List<Object> rows(String className) {
        List<Object> table = tables.get(className);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    synchronized boolean hasDuplicateValues(String className, String fieldName) {
        Set<Object> seen = new HashSet<>();
        for (Object row : rows(className)) {
            if (!seen.add(model(row.getClass()).get(row, fieldName))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores a copy of the object, or updates the stored row with the same primary key, and does
     * the same for every object it links to. Returns the stored object.
     */
    synchronized <E> E upsert(E object) {
        checkInTransaction();
        return upsert(object, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private <E> E upsert(E object, Map<Object, Object> copies) {
        if (object == null || managed.contains(object)) {
            return object;
        }
        if (copies.containsKey(object)) {
            return (E) copies.get(object);
        }
        Model model = model(object.getClass());
        List<Object> table = tables.computeIfAbsent(model.className, className -> new ArrayList<>());
        Object stored = null;
        // A stored row with an equal key is overwritten even when reached through copyToRealm,
        // whereas Realm's copyToRealm throws for a duplicate primary key.
        if (model.primaryKey != null) {
            Object key = model.get(object, model.primaryKey.getName());
            for (Object row : table) {
                if (Objects.equals(model.get(row, model.primaryKey.getName()), key)) {
                    stored = row;
                    break;
                }
            }
        }
        boolean isNew = stored == null;
        if (isNew) {
            stored = model.newInstance();
        }
        copies.put(object, stored);
        for (Field field : model.fields) {
            Object value = Model.read(field, object);
            if (RealmList.class.isAssignableFrom(field.getType())) {
                RealmList<Object> list = new RealmList<>();
                if (value != null) {
                    for (Object element : (List<Object>) value) {
                        list.add(element instanceof RealmModel ? upsert(element, copies) : element);
                    }
                }
                value = list;
            } else if (value instanceof RealmModel) {
                value = upsert(value, copies);
            }
            Model.write(field, stored, value);
        }
        if (isNew) {
            table.add(stored);
            managed.add(stored);
        }
        return (E) stored;
    }

    /**
     * Removes the rows from their tables and from every list that links to them.
     */
    synchronized void remove(Collection<?> rows) {
        checkInTransaction();
        Set<Object> removed = Collections.newSetFromMap(new IdentityHashMap<>());
        removed.addAll(rows);
        for (List<Object> table : tables.values()) {
            table.removeIf(removed::contains);
        }
        managed.removeAll(removed);
        for (List<Object> table : tables.values()) {
            for (Object row : table) {
                for (Field field : model(row.getClass()).fields) {
                    Object value = Model.read(field, row);
                    // Only list fields are cleaned here, so a single-object field that pointed at
                    // a removed row keeps pointing at it, whereas Realm sets such links to null.
                    if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(removed::contains);
                    }
                }
            }
        }
    }

    /**
     * A model class as the store sees it: its stored fields, primary key and schema.
     */
    static final class Model {

        final String className;
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> fieldsByName = new HashMap<>();
        final RealmObjectSchema schema;
        Field primaryKey;
        private final Class<?> type;

        Model(Class<?> type) {
            this.type = type;
            this.className = type.getSimpleName();
            this.schema = new RealmObjectSchema(className, null);
            for (Class<?> c = type; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    fieldsByName.put(field.getName(), field);
                    schema.putField(field.getName(), schemaField(field));
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = field;
                    }
                }
            }
            if (primaryKey != null) {
                schema.addPrimaryKey(primaryKey.getName());
            }
        }

        private static RealmObjectSchema.Field schemaField(Field field) {
            Class<?> fieldType = field.getType();
            if (RealmList.class.isAssignableFrom(fieldType)) {
                Class<?> element = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                if (RealmModel.class.isAssignableFrom(element)) {
                    return new RealmObjectSchema.Field("LIST", false, element.getSimpleName());
                }
                return new RealmObjectSchema.Field(RealmObjectSchema.typeOf(element) + "_LIST", false, null);
            }
            if (RealmModel.class.isAssignableFrom(fieldType)) {
                return new RealmObjectSchema.Field("OBJECT", true, fieldType.getSimpleName());
            }
            String columnType = RealmObjectSchema.typeOf(fieldType);
            if (columnType == null) {
                throw new IllegalArgumentException("Field type not supported: " + field);
            }
            return new RealmObjectSchema.Field(columnType, !fieldType.isPrimitive(), null);
        }

        Object newInstance() {
            try {
                return type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("A model needs a public no-argument constructor: " + type, e);
            }
        }

        Field field(String fieldName) {
            Field field = fieldsByName.get(fieldName);
            if (field == null) {
                throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in class '" + className + "'");
            }
            return field;
        }

        Object get(Object row, String fieldName) {
            return read(field(fieldName), row);
        }

        static Object read(Field field, Object row) {
            try {
                return field.get(row);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        static void write(Field field, Object row, Object value) {
            try {
                field.set(row, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
