// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth).
package com.google.firebase.auth;

/** Outcome of a successful sign-in or sign-up. */
public interface AuthResult {

  FirebaseUser getUser();
}
