// Stand-in for com.google.firebase.database.DatabaseException (firebase-database).
package com.google.firebase.database;

/** A database call was misused, or a value could not be converted. */
public class DatabaseException extends RuntimeException {

  public DatabaseException(String message) {
    super(message);
  }

  public DatabaseException(String message, Throwable cause) {
    super(message, cause);
  }
}
