// Stand-in for io.realm.RealmQuery of Realm Java 4.x (not on Maven Central): conditions on field
// values, joined by AND, evaluated over a store table when the results are asked for.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

/**
 * A query on one class. A field name may be a link path such as "agreements.associatedToUser": a
 * row matches when any object reached through the list matches.
 */
public class RealmQuery<E> {

    private final RealmStore store;
    private final String className;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, String.class, fieldValue -> Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, Boolean.class, fieldValue -> Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        // Any numeric field passes this check and its value is cut to a long, so a double field
        // holding 2.7 matches 2; Realm throws a type mismatch for an Integer condition on a
        // non-integer field.
        return where(fieldName, Number.class, fieldValue -> value == null ? fieldValue == null
                : fieldValue != null && ((Number) fieldValue).longValue() == value);
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        Set<String> accepted = new HashSet<>(Arrays.asList(values));
        return where(fieldName, String.class, accepted::contains);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return where(fieldName, Number.class, fieldValue -> fieldValue != null && ((Number) fieldValue).longValue() > value);
    }

    public RealmQuery<E> greaterThan(String fieldName, float value) {
        return where(fieldName, Float.class, fieldValue -> fieldValue != null && (Float) fieldValue > value);
    }

    public RealmQuery<E> lessThan(String fieldName, float value) {
        return where(fieldName, Float.class, fieldValue -> fieldValue != null && (Float) fieldValue < value);
    }

    /**
     * The matching rows are collected once, so these results do not follow later writes, unlike
     * Realm's live results.
     */
    public RealmResults<E> findAll() {
        List<Object> matches = new ArrayList<>();
        for (Object row : store.rows(className)) {
            if (conditions.stream().allMatch(condition -> condition.test(row))) {
                matches.add(row);
            }
        }
        return new RealmResults<>(store, matches);
    }

    /**
     * The first matching stored object itself, or null.
     */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }

    /**
     * Field names and types are checked only while results are computed, row by row, so on an
     * empty table a wrong field name yields no results where Realm throws when the condition is
     * added.
     */
    private RealmQuery<E> where(String fieldName, Class<?> valueType, Predicate<Object> test) {
        String[] path = fieldName.split("\\.");
        conditions.add(row -> matches(row, path, 0, valueType, test));
        return this;
    }

    /**
     * Follows the path from the row; a list on the way matches when any of its objects does.
     */
    private static boolean matches(Object row, String[] path, int index, Class<?> valueType, Predicate<Object> test) {
        java.lang.reflect.Field field = RealmStore.model(row.getClass()).field(path[index]);
        Object value = RealmStore.Model.read(field, row);
        if (index == path.length - 1) {
            Class<?> fieldType = field.getType().isPrimitive() ? boxed(field.getType()) : field.getType();
            if (!valueType.isAssignableFrom(fieldType)) {
                throw new IllegalArgumentException("Field '" + path[index] + "': type mismatch. Was "
                        + valueType.getSimpleName() + ", expected " + fieldType.getSimpleName() + ".");
            }
            return test.test(value);
        }
        if (value instanceof List) {
            for (Object linked : (List<?>) value) {
                if (linked != null && matches(linked, path, index + 1, valueType, test)) {
                    return true;
                }
            }
            return false;
        }
        return value != null && matches(value, path, index + 1, valueType, test);
    }

    private static Class<?> boxed(Class<?> primitive) {
        if (primitive == boolean.class) return Boolean.class;
        if (primitive == int.class) return Integer.class;
        if (primitive == long.class) return Long.class;
        if (primitive == float.class) return Float.class;
        if (primitive == double.class) return Double.class;
        if (primitive == short.class) return Short.class;
        return Byte.class;
    }
}
