// Stand-in for com.google.firebase.FirebaseException (firebase-common).
package com.google.firebase;

/** Base of the exceptions the Firebase stand-ins fail their tasks with. */
public class FirebaseException extends Exception {

  public FirebaseException(String message) {
    super(message);
  }
}
