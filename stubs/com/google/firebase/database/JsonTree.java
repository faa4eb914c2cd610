// Part of the stand-in for the Firebase Realtime Database (firebase-database): the in-memory JSON
// tree that every DatabaseReference reads and writes, seeded from database.json beside this file,
// and the value listeners registered on its locations.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/** The database's data: nested maps (in Firebase key order), lists and leaf values. */
final class JsonTree {

  /** Firebase's child order: keys that are 32-bit integers first, by value, then the others. */
  static final Comparator<String> KEY_ORDER = (first, second) -> {
    Integer firstNumber = asInteger(first);
    Integer secondNumber = asInteger(second);
    if (firstNumber != null && secondNumber != null) {
      return firstNumber.compareTo(secondNumber);
    }
    if (firstNumber != null) {
      return -1;
    }
    if (secondNumber != null) {
      return 1;
    }
    return first.compareTo(second);
  };

  private static JsonTree instance;

  private Map<String, Object> root = newNode();
  private final List<Registration> registrations = new ArrayList<>();

  /** A live listener on a location. */
  private static final class Registration {
    final List<String> path;
    final ValueEventListener listener;

    Registration(List<String> path, ValueEventListener listener) {
      this.path = path;
      this.listener = listener;
    }
  }

  /** The tree of the process, seeded on first use. */
  static synchronized JsonTree get() {
    if (instance == null) {
      instance = new JsonTree();
      instance.seed();
    }
    return instance;
  }

  static Map<String, Object> newNode() {
    return new TreeMap<>(KEY_ORDER);
  }

  static List<String> split(String path) {
    List<String> segments = new ArrayList<>();
    for (String segment : path.split("/")) {
      if (!segment.isEmpty()) {
        segments.add(segment);
      }
    }
    return segments;
  }

  /** A deep copy, so snapshots never change after they are taken. */
  @SuppressWarnings("unchecked")
  static Object copy(Object value) {
    if (value instanceof Map) {
      Map<String, Object> copy = newNode();
      for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
        copy.put(entry.getKey(), copy(entry.getValue()));
      }
      return copy;
    }
    if (value instanceof List) {
      List<Object> copy = new ArrayList<>();
      for (Object item : (List<Object>) value) {
        copy.add(copy(item));
      }
      return copy;
    }
    return value;
  }

  synchronized Object read(List<String> path) {
    Object node = root;
    for (String segment : path) {
      node = child(node, segment);
      if (node == null) {
        return null;
      }
    }
    return copy(node);
  }

  /** Writes the value at each path (relative to base), then tells the listeners it concerns. */
  void write(List<String> base, Map<List<String>, Object> values) {
    List<Runnable> deliveries = new ArrayList<>();
    synchronized (this) {
      List<Object> before = new ArrayList<>();
      for (Registration registration : registrations) {
        before.add(read(registration.path));
      }
      for (Map.Entry<List<String>, Object> entry : values.entrySet()) {
        List<String> path = new ArrayList<>(base);
        path.addAll(entry.getKey());
        put(path, entry.getValue());
      }
      for (int index = 0; index < registrations.size(); index++) {
        Registration registration = registrations.get(index);
        Object after = read(registration.path);
        if (!Objects.equals(before.get(index), after)) {
          DataSnapshot snapshot = new DataSnapshot(keyOf(registration.path), after);
          deliveries.add(() -> registration.listener.onDataChange(snapshot));
        }
      }
    }
    for (Runnable delivery : deliveries) {
      delivery.run();
    }
  }

  /** Registers a live listener and tells it the current value. */
  void addListener(List<String> path, ValueEventListener listener) {
    // Listeners registered here only ever get onDataChange; nothing in this stub calls
    // onCancelled, whereas Firebase calls it when the server refuses a read, for example because
    // security rules deny it.
    synchronized (this) {
      registrations.add(new Registration(path, listener));
    }
    listener.onDataChange(snapshot(path));
  }

  synchronized void removeListener(List<String> path, ValueEventListener listener) {
    Iterator<Registration> iterator = registrations.iterator();
    while (iterator.hasNext()) {
      Registration registration = iterator.next();
      if (registration.listener == listener && registration.path.equals(path)) {
        iterator.remove();
      }
    }
  }

  DataSnapshot snapshot(List<String> path) {
    return new DataSnapshot(keyOf(path), read(path));
  }

  private static String keyOf(List<String> path) {
    return path.isEmpty() ? null : path.get(path.size() - 1);
  }

  @SuppressWarnings("unchecked")
  private static Object child(Object node, String segment) {
    if (node instanceof Map) {
      return ((Map<String, Object>) node).get(segment);
    }
    if (node instanceof List) {
      Integer index = asInteger(segment);
      List<Object> items = (List<Object>) node;
      return index != null && index >= 0 && index < items.size() ? items.get(index) : null;
    }
    return null;
  }

  /** Sets the value at the path, making parents as needed; null removes it and empty parents. */
  @SuppressWarnings("unchecked")
  private void put(List<String> path, Object value) {
    if (path.isEmpty()) {
      root = value instanceof Map ? (Map<String, Object>) value : newNode();
      return;
    }
    Map<String, Object> parent = root;
    List<Map<String, Object>> parents = new ArrayList<>();
    for (String segment : path.subList(0, path.size() - 1)) {
      parents.add(parent);
      Object next = parent.get(segment);
      if (next instanceof List) {
        next = listAsNode((List<Object>) next);
        parent.put(segment, next);
      } else if (!(next instanceof Map)) {
        next = newNode();
        parent.put(segment, next);
      }
      parent = (Map<String, Object>) next;
    }
    String key = path.get(path.size() - 1);
    if (value == null) {
      parent.remove(key);
      for (int level = parents.size() - 1; level >= 0 && parent.isEmpty(); level--) {
        parents.get(level).remove(path.get(level));
        parent = parents.get(level);
      }
    } else {
      parent.put(key, value);
    }
  }

  private static Map<String, Object> listAsNode(List<Object> items) {
    Map<String, Object> node = newNode();
    for (int index = 0; index < items.size(); index++) {
      if (items.get(index) != null) {
        node.put(String.valueOf(index), items.get(index));
      }
    }
    return node;
  }

  private static Integer asInteger(String key) {
    if (key.isEmpty() || key.length() > 11 || (key.length() > 1 && key.charAt(0) == '0')) {
      return null;
    }
    try {
      return Integer.valueOf(key);
    } catch (NumberFormatException notNumber) {
      return null;
    }
  }

  /** Loads database.json, the data the app finds on the server. */
  private void seed() {
    try (InputStream input = JsonTree.class.getResourceAsStream("database.json")) {
      if (input == null) {
        return;
      }
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int read = input.read(buffer); read != -1; read = input.read(buffer)) {
        bytes.write(buffer, 0, read);
      }
      Object seeded = fromJson(new JSONObject(new String(bytes.toByteArray(),
          StandardCharsets.UTF_8)));
      put(Collections.emptyList(), seeded);
    } catch (IOException | JSONException unreadable) {
      throw new DatabaseException("Could not read the database seed", unreadable);
    }
  }

  private static Object fromJson(Object json) throws JSONException {
    if (json instanceof JSONObject) {
      JSONObject object = (JSONObject) json;
      Map<String, Object> node = newNode();
      for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
        String key = keys.next();
        node.put(key, fromJson(object.get(key)));
      }
      return ValueMapper.normalize(node);
    }
    if (json instanceof JSONArray) {
      JSONArray array = (JSONArray) json;
      Object[] items = new Object[array.length()];
      for (int index = 0; index < items.length; index++) {
        items[index] = fromJson(array.get(index));
      }
      return ValueMapper.normalize(Arrays.asList(items));
    }
    return json == JSONObject.NULL ? null : ValueMapper.normalize(json);
  }
}
