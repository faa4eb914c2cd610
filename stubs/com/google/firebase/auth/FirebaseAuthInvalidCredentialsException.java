// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidCredentialsException (firebase-auth).
package com.google.firebase.auth;

/** The password is wrong, or the email address or credential is malformed. */
public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {

  public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
    super(errorCode, message);
  }
}
