// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database), a small working
// replacement of the Realtime Database: one in-memory JSON tree for the process, seeded from
// database.json beside these files with the nodes the app reads.
package com.google.firebase.database;

import java.util.Collections;

/** Entry point of the Realtime Database. */
public class FirebaseDatabase {

  private static FirebaseDatabase instance;

  private boolean referenceHandedOut;

  private FirebaseDatabase() {
  }

  public static synchronized FirebaseDatabase getInstance() {
    if (instance == null) {
      instance = new FirebaseDatabase();
    }
    return instance;
  }

  public synchronized DatabaseReference getReference() {
    referenceHandedOut = true;
    return new DatabaseReference(JsonTree.get(), Collections.emptyList());
  }

  public DatabaseReference getReference(String path) {
    return getReference().child(path);
  }

  /**
   * Keeps the data on disk between runs in Firebase; here the tree lives as long as the process.
   * As in Firebase, it must be called before the first reference is made.
   */
  public synchronized void setPersistenceEnabled(boolean isEnabled) {
    if (referenceHandedOut) {
      throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any "
          + "other usage of FirebaseDatabase instance.");
    }
  }
}
