// Stand-in for io.realm.RealmObjectSchema of Realm Java 4.x (Android-only native library, not on
// Maven Central): one class of a store's schema (fields, their types and nullability, primary
// key), recorded so that a migrated schema can be checked against the models.
package io.realm;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The fields of one stored class. Types follow Realm's: int and long are both INTEGER, boxed types
 * and String are nullable, primitives are not.
 */
public class RealmObjectSchema {

    /**
     * Field names are stored as given here, while Realm rejects a null or empty field name.
     */
    private final String className;
    private final RealmStore store;
    private final Map<String, Field> fields = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(String className, RealmStore store) {
        this.className = className;
        this.store = store;
    }

    public String getClassName() {
        return className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        String type = typeOf(fieldType);
        if (type == null) {
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        }
        return putField(fieldName, new Field(type, !fieldType.isPrimitive(), null));
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return putField(fieldName, new Field("LIST", false, objectSchema.getClassName()));
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        String type = typeOf(primitiveType);
        if (type == null) {
            throw new IllegalArgumentException("Realm doesn't support primitive lists of: " + primitiveType);
        }
        return putField(fieldName, new Field(type + "_LIST", false, null));
    }

    public RealmObjectSchema removeField(String fieldName) {
        checkWritable();
        checkFieldExists(fieldName);
        fields.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public boolean hasPrimaryKey() {
        return primaryKey != null;
    }

    /**
     * Fails when the class already has a key, the field is missing, or stored rows share a value.
     */
    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkWritable();
        checkFieldExists(fieldName);
        if (primaryKey != null) {
            throw new IllegalStateException("Primary key already defined for field: " + primaryKey);
        }
        if (store != null && store.hasDuplicateValues(className, fieldName)) {
            throw new IllegalArgumentException("Field \"" + fieldName + "\" cannot be a primary key, it already contains duplicate values");
        }
        primaryKey = fieldName;
        return this;
    }

    public boolean isNullable(String fieldName) {
        checkFieldExists(fieldName);
        return fields.get(fieldName).nullable;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        checkWritable();
        checkFieldExists(fieldName);
        Field field = fields.get(fieldName);
        fields.put(fieldName, new Field(field.type, nullable, field.linkedClass));
        return this;
    }

    /** A copy whose changes go through the given store's transactions. */
    RealmObjectSchema copyFor(RealmStore owner) {
        RealmObjectSchema copy = new RealmObjectSchema(className, owner);
        copy.fields.putAll(fields);
        copy.primaryKey = primaryKey;
        return copy;
    }

    String getPrimaryKey() {
        return primaryKey;
    }

    Set<String> getFieldNames() {
        return Collections.unmodifiableSet(fields.keySet());
    }

    Field getField(String fieldName) {
        return fields.get(fieldName);
    }

    RealmObjectSchema putField(String fieldName, Field field) {
        checkWritable();
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fields.put(fieldName, field);
        return this;
    }

    /**
     * The differences from another schema of the same class, one line each; empty when they match.
     */
    Set<String> differencesFrom(RealmObjectSchema expected) {
        Set<String> differences = new HashSet<>();
        Set<String> names = new HashSet<>(fields.keySet());
        names.addAll(expected.fields.keySet());
        for (String name : names) {
            Field actual = fields.get(name);
            Field wanted = expected.fields.get(name);
            if (actual == null) {
                differences.add("Property '" + className + "." + name + "' has been added.");
            } else if (wanted == null) {
                differences.add("Property '" + className + "." + name + "' has been removed.");
            } else if (!actual.equals(wanted)) {
                differences.add("Property '" + className + "." + name + "' has changed from " + actual + " to " + wanted + ".");
            }
        }
        if (!Objects.equals(primaryKey, expected.primaryKey)) {
            differences.add("Primary Key for class '" + className + "' has changed from '" + primaryKey + "' to '" + expected.primaryKey + "'.");
        }
        return differences;
    }

    private void checkFieldExists(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }

    private void checkWritable() {
        if (store != null) {
            store.checkInTransaction();
        }
    }

    /**
     * Realm's column type for a Java field type, or null when Realm cannot store it.
     */
    static String typeOf(Class<?> type) {
        if (type == String.class) return "STRING";
        if (type == boolean.class || type == Boolean.class) return "BOOLEAN";
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class) return "INTEGER";
        if (type == float.class || type == Float.class) return "FLOAT";
        if (type == double.class || type == Double.class) return "DOUBLE";
        if (type == java.util.Date.class) return "DATE";
        if (type == byte[].class) return "BINARY";
        return null;
    }

    /** One column: its type, whether it takes null, and the class a link points to. */
    static final class Field {

        final String type;
        final boolean nullable;
        final String linkedClass;

        Field(String type, boolean nullable, String linkedClass) {
            this.type = type;
            this.nullable = nullable;
            this.linkedClass = linkedClass;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Field)) return false;
            Field other = (Field) o;
            return type.equals(other.type) && nullable == other.nullable && Objects.equals(linkedClass, other.linkedClass);
        }

        @Override
        public int hashCode() {
            return Objects.hash(type, nullable, linkedClass);
        }

        @Override
        public String toString() {
            return (linkedClass != null ? type + "<" + linkedClass + ">" : type) + (nullable ? "?" : "");
        }
    }
}
