// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth): what a provider hands
// over to sign a user in to Firebase.
package com.google.firebase.auth;

import android.net.Uri;

/** A provider's proof of a user's identity. */
public abstract class AuthCredential {

  public abstract String getProvider();

  /** The provider's own id of the user, read from the credential; null when it has none. */
  abstract String providerUserId();

  /** The email address the provider gives for the user, or null. */
  abstract String providerEmail();

  /** The name the provider gives for the user, or null. */
  abstract String providerDisplayName();

  /** The photo the provider gives for the user, or null. */
  abstract Uri providerPhotoUrl();
}
