// Stand-in for com.google.firebase.FirebaseNetworkException (firebase-common): the device has no
// network connection.
package com.google.firebase;

/** A Firebase call that needs the network was made while the device was offline. */
public class FirebaseNetworkException extends FirebaseException {

  public FirebaseNetworkException(String message) {
    super(message);
  }
}
