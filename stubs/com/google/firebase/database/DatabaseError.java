// Stand-in for com.google.firebase.database.DatabaseError (firebase-database): why a listener
// was cancelled.
package com.google.firebase.database;

/** The reason a read failed. */
public class DatabaseError {

  public static final int PERMISSION_DENIED = -3;

  private final int code;
  private final String message;

  DatabaseError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  public DatabaseException toException() {
    return new DatabaseException("Firebase Database error: " + message);
  }
}
