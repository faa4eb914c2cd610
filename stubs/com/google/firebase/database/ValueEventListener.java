// Stand-in for com.google.firebase.database.ValueEventListener (firebase-database).
package com.google.firebase.database;

/** Told the value at a location, and again on each change for a live listener. */
public interface ValueEventListener {

  void onDataChange(DataSnapshot snapshot);

  void onCancelled(DatabaseError error);
}
