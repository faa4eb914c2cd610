// Stand-in for com.google.firebase.database.Query (firebase-database): reads of one location of
// the database stand-in's tree. Listeners are told on the calling thread: once at once with the
// current value, and, for live listeners, again after each write that changes it.
package com.google.firebase.database;

import java.util.List;

/** A location that can be read and listened to. */
public class Query {

  final JsonTree tree;
  final List<String> path;

  Query(JsonTree tree, List<String> path) {
    this.tree = tree;
    this.path = path;
  }

  public ValueEventListener addValueEventListener(ValueEventListener listener) {
    tree.addListener(path, listener);
    return listener;
  }

  public void addListenerForSingleValueEvent(ValueEventListener listener) {
    listener.onDataChange(tree.snapshot(path));
  }

  public void removeEventListener(ValueEventListener listener) {
    tree.removeListener(path, listener);
  }

  /** Keeps the location's data on the device; the stand-in has all data in memory anyway. */
  public void keepSynced(boolean keepSynced) {
  }
}
