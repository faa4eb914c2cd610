// Stand-in for com.google.firebase.auth.FirebaseAuthException (firebase-auth).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** A sign-in call was refused; the error code tells why. */
public class FirebaseAuthException extends FirebaseException {

  private final String errorCode;

  public FirebaseAuthException(String errorCode, String message) {
    super(message);
    this.errorCode = errorCode;
  }

  public String getErrorCode() {
    return errorCode;
  }
}
