// Part of the stand-in for the Firebase Realtime Database (firebase-database): maps the app's
// objects to JSON values for writes (bean getters and public fields) and JSON values back onto
// the app's classes for DataSnapshot.getValue(Class) (setters, else fields of the same name).
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Conversions between the app's values and the tree's Map, List, String, Long, Double, Boolean. */
final class ValueMapper {

  private ValueMapper() {
  }

  /** The tree form of a value; null, empty maps and empty lists are no value at all. */
  @SuppressWarnings("unchecked")
  static Object normalize(Object value) {
    if (value == null || value instanceof String || value instanceof Boolean) {
      return value;
    }
    if (value instanceof Number) {
      return normalizeNumber((Number) value);
    }
    if (value instanceof Character || value instanceof Enum) {
      return value instanceof Enum ? ((Enum<?>) value).name() : value.toString();
    }
    if (value instanceof Map) {
      Map<String, Object> node = JsonTree.newNode();
      for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
        Object child = normalize(entry.getValue());
        if (child != null) {
          node.put(String.valueOf(entry.getKey()), child);
        }
      }
      return node.isEmpty() ? null : node;
    }
    if (value instanceof Collection || value.getClass().isArray()) {
      List<Object> items = new ArrayList<>();
      if (value instanceof Collection) {
        for (Object item : (Collection<Object>) value) {
          items.add(normalize(item));
        }
      } else {
        for (int index = 0; index < Array.getLength(value); index++) {
          items.add(normalize(Array.get(value, index)));
        }
      }
      return items.isEmpty() ? null : items;
    }
    return normalize(beanProperties(value));
  }

  /** Whole numbers are kept as Long, others as Double, as Firebase stores them. */
  private static Object normalizeNumber(Number number) {
    if (number instanceof Double || number instanceof Float) {
      double real = number.doubleValue();
      if (real == Math.rint(real) && !Double.isInfinite(real)
          && Math.abs(real) < Long.MAX_VALUE) {
        return (long) real;
      }
      return real;
    }
    return number.longValue();
  }

  /** The properties of an object: its get/is getters and public fields, less the excluded. */
  private static Map<String, Object> beanProperties(Object bean) {
    Map<String, Object> properties = new HashMap<>();
    try {
      for (Method method : bean.getClass().getMethods()) {
        String name = method.getName();
        int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
        if (prefix == 0 || name.length() == prefix || method.getParameterTypes().length != 0
            || Modifier.isStatic(method.getModifiers()) || method.getDeclaringClass() == Object.class
            || method.isAnnotationPresent(Exclude.class)) {
          continue;
        }
        String property = name.substring(prefix, prefix + 1).toLowerCase(Locale.US)
            + name.substring(prefix + 1);
        properties.put(property, method.invoke(bean));
      }
      for (Field field : bean.getClass().getFields()) {
        if (!Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(Exclude.class)) {
          properties.put(field.getName(), field.get(bean));
        }
      }
    } catch (ReflectiveOperationException unreadable) {
      throw new DatabaseException("Could not serialize " + bean.getClass().getName(),
          unreadable);
    }
    return properties;
  }

  @SuppressWarnings("unchecked")
  static <T> T convert(Object value, Class<T> type, String key) {
    return (T) convert(value, (Type) type, key);
  }

  /** The tree value as the given type; throws DatabaseException when it cannot be one. */
  @SuppressWarnings("unchecked")
  private static Object convert(Object value, Type type, String key) {
    if (value == null) {
      return null;
    }
    Class<?> raw = rawClass(type);
    if (raw == Object.class) {
      return value;
    }
    if (raw == String.class) {
      if (value instanceof String) {
        return value;
      }
      throw mismatch(value, raw, key);
    }
    if (raw == Boolean.class || raw == boolean.class) {
      if (value instanceof Boolean) {
        return value;
      }
      throw mismatch(value, raw, key);
    }
    if (Number.class.isAssignableFrom(boxed(raw))) {
      if (value instanceof Number) {
        return convertNumber((Number) value, boxed(raw));
      }
      throw mismatch(value, raw, key);
    }
    if (raw.isEnum()) {
      if (value instanceof String) {
        return Enum.valueOf(raw.asSubclass(Enum.class), (String) value);
      }
      throw mismatch(value, raw, key);
    }
    if (Map.class.isAssignableFrom(raw)) {
      if (!(value instanceof Map)) {
        throw mismatch(value, raw, key);
      }
      Map<String, Object> converted = new HashMap<>();
      for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
        converted.put(entry.getKey(), convert(entry.getValue(), typeArgument(type, 1),
            entry.getKey()));
      }
      return converted;
    }
    if (Collection.class.isAssignableFrom(raw)) {
      Collection<Object> items = value instanceof Map ? ((Map<String, Object>) value).values()
          : value instanceof List ? (List<Object>) value : null;
      if (items == null) {
        throw mismatch(value, raw, key);
      }
      List<Object> converted = new ArrayList<>();
      for (Object item : items) {
        converted.add(convert(item, typeArgument(type, 0), key));
      }
      return converted;
    }
    if (value instanceof Map) {
      return toBean((Map<String, Object>) value, raw);
    }
    throw mismatch(value, raw, key);
  }

  private static Object convertNumber(Number number, Class<?> type) {
    if (type == Integer.class) {
      if (number.longValue() != number.intValue() || number instanceof Double) {
        throw new DatabaseException("Failed to convert value " + number + " to int");
      }
      return number.intValue();
    }
    if (type == Long.class) {
      if (number instanceof Double) {
        throw new DatabaseException("Failed to convert value " + number + " to long");
      }
      return number.longValue();
    }
    if (type == Double.class) {
      return number.doubleValue();
    }
    if (type == Float.class) {
      return number.floatValue();
    }
    if (type == Short.class) {
      return number.shortValue();
    }
    if (type == Byte.class) {
      return number.byteValue();
    }
    return number;
  }

  /** An instance made with the class's no-argument constructor, its properties set by name. */
  private static Object toBean(Map<String, Object> properties, Class<?> type) {
    try {
      Constructor<?> constructor = type.getDeclaredConstructor();
      constructor.setAccessible(true);
      Object bean = constructor.newInstance();
      for (Map.Entry<String, Object> property : properties.entrySet()) {
        setProperty(bean, property.getKey(), property.getValue());
      }
      return bean;
    } catch (NoSuchMethodException noConstructor) {
      throw new DatabaseException("Class " + type.getName()
          + " does not define a no-argument constructor.");
    } catch (ReflectiveOperationException unusable) {
      throw new DatabaseException("Could not deserialize " + type.getName(), unusable);
    }
  }

  /** Sets a property through its setter, else its field; a property the class lacks is skipped. */
  private static void setProperty(Object bean, String name, Object value)
      throws ReflectiveOperationException {
    String setterName = "set" + name.substring(0, 1).toUpperCase(Locale.US) + name.substring(1);
    for (Method method : bean.getClass().getMethods()) {
      if (method.getName().equals(setterName) && method.getParameterTypes().length == 1
          && !method.isAnnotationPresent(Exclude.class)) {
        Object converted = convert(value, method.getGenericParameterTypes()[0], name);
        if (converted != null || !method.getParameterTypes()[0].isPrimitive()) {
          method.invoke(bean, converted);
        }
        return;
      }
    }
    // A database property with no matching setter or field is dropped silently, and
    // @IgnoreExtraProperties is never consulted; Firebase instead logs a "No setter/field" warning
    // for such properties on classes that lack that annotation.
    for (Class<?> owner = bean.getClass(); owner != null; owner = owner.getSuperclass()) {
      try {
        Field field = owner.getDeclaredField(name);
        if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(Exclude.class)) {
          return;
        }
        Object converted = convert(value, field.getGenericType(), name);
        if (converted != null || !field.getType().isPrimitive()) {
          field.setAccessible(true);
          field.set(bean, converted);
        }
        return;
      } catch (NoSuchFieldException notHere) {
        // Looked up in the superclass next.
      }
    }
  }

  private static Class<?> rawClass(Type type) {
    if (type instanceof Class) {
      return (Class<?>) type;
    }
    if (type instanceof ParameterizedType) {
      return (Class<?>) ((ParameterizedType) type).getRawType();
    }
    return Object.class;
  }

  private static Type typeArgument(Type type, int index) {
    if (type instanceof ParameterizedType) {
      Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
      return index < arguments.length ? arguments[index] : Object.class;
    }
    return Object.class;
  }

  private static Class<?> boxed(Class<?> type) {
    if (!type.isPrimitive()) {
      return type;
    }
    if (type == int.class) {
      return Integer.class;
    }
    if (type == long.class) {
      return Long.class;
    }
    if (type == double.class) {
      return Double.class;
    }
    if (type == float.class) {
      return Float.class;
    }
    if (type == short.class) {
      return Short.class;
    }
    if (type == byte.class) {
      return Byte.class;
    }
    return type;
  }

  private static DatabaseException mismatch(Object value, Class<?> type, String key) {
    return new DatabaseException("Failed to convert value of type "
        + value.getClass().getName() + " to " + type.getName() + " (key " + key + ")");
  }
}
