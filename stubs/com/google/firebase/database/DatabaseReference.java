// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database): a location of
// the database stand-in's tree that can also be written. Writes complete before they return.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A location in the database. */
public class DatabaseReference extends Query {

  /** Push ids: 8 characters of time, then 12 random ones, in an alphabet that sorts as ASCII. */
  private static final String PUSH_CHARS =
      "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
  private static final SecureRandom RANDOM = new SecureRandom();
  private static long lastPushTime;
  private static final int[] lastRandom = new int[12];

  DatabaseReference(JsonTree tree, List<String> path) {
    super(tree, path);
  }

  /** The last part of the path; null for the root. */
  public String getKey() {
    return path.isEmpty() ? null : path.get(path.size() - 1);
  }

  public DatabaseReference child(String pathString) {
    List<String> childPath = new ArrayList<>(path);
    childPath.addAll(JsonTree.split(pathString));
    return new DatabaseReference(tree, childPath);
  }

  /** A child under a new key that sorts after every key pushed before it. */
  public DatabaseReference push() {
    return child(nextPushId());
  }

  public Task<Void> setValue(Object value) {
    tree.write(path, Collections.singletonMap(Collections.emptyList(),
        ValueMapper.normalize(value)));
    return Tasks.forResult(null);
  }

  /** Writes each child path given, leaving the location's other children as they are. */
  public Task<Void> updateChildren(Map<String, Object> update) {
    Map<List<String>, Object> values = new LinkedHashMap<>();
    for (Map.Entry<String, Object> entry : update.entrySet()) {
      values.put(JsonTree.split(entry.getKey()), ValueMapper.normalize(entry.getValue()));
    }
    tree.write(path, values);
    return Tasks.forResult(null);
  }

  private static synchronized String nextPushId() {
    long now = System.currentTimeMillis();
    boolean sameTime = now == lastPushTime;
    lastPushTime = now;
    char[] id = new char[20];
    for (int index = 7; index >= 0; index--) {
      id[index] = PUSH_CHARS.charAt((int) (now % 64));
      now /= 64;
    }
    if (sameTime) {
      int index = 11;
      while (index >= 0 && lastRandom[index] == 63) {
        lastRandom[index--] = 0;
      }
      if (index >= 0) {
        lastRandom[index]++;
      }
    } else {
      for (int index = 0; index < 12; index++) {
        lastRandom[index] = RANDOM.nextInt(64);
      }
    }
    for (int index = 0; index < 12; index++) {
      id[8 + index] = PUSH_CHARS.charAt(lastRandom[index]);
    }
    return new String(id);
  }

  @Override
  public String toString() {
    return "DatabaseReference /" + String.join("/", path);
  }
}
