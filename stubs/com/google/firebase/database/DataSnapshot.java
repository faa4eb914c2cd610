// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database): an immutable copy
// of the value at a location of the database stand-in's JSON tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The value of one location when it was read. */
public class DataSnapshot {

  private final String key;
  private final Object value;

  DataSnapshot(String key, Object value) {
    this.key = key;
    this.value = value;
  }

  public String getKey() {
    return key;
  }

  public boolean exists() {
    return value != null;
  }

  /** The raw value: Map, List, String, Long, Double or Boolean; null when there is none. */
  public Object getValue() {
    return JsonTree.copy(value);
  }

  /** The value converted to the class, as Firebase maps values onto the app's classes. */
  public <T> T getValue(Class<T> valueType) {
    return ValueMapper.convert(JsonTree.copy(value), valueType, key);
  }

  /** The children in key order, each as its own snapshot. */
  public Iterable<DataSnapshot> getChildren() {
    List<DataSnapshot> children = new ArrayList<>();
    if (value instanceof Map) {
      for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
        children.add(new DataSnapshot(String.valueOf(child.getKey()), child.getValue()));
      }
    } else if (value instanceof List) {
      List<?> items = (List<?>) value;
      for (int index = 0; index < items.size(); index++) {
        children.add(new DataSnapshot(String.valueOf(index), items.get(index)));
      }
    }
    return children;
  }

  @Override
  public String toString() {
    return "DataSnapshot { key = " + key + ", value = " + value + " }";
  }
}
