// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidUserException (firebase-auth).
package com.google.firebase.auth;

/** No account exists for the email address. */
public class FirebaseAuthInvalidUserException extends FirebaseAuthException {

  public FirebaseAuthInvalidUserException(String errorCode, String message) {
    super(errorCode, message);
  }
}
