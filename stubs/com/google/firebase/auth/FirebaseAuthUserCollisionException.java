// Stand-in for com.google.firebase.auth.FirebaseAuthUserCollisionException (firebase-auth).
package com.google.firebase.auth;

/** An account exists already for the email address. */
public class FirebaseAuthUserCollisionException extends FirebaseAuthException {

  public FirebaseAuthUserCollisionException(String errorCode, String message) {
    super(errorCode, message);
  }
}
