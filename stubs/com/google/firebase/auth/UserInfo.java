// Stand-in for com.google.firebase.auth.UserInfo (firebase-auth): a user's profile as one sign-in
// provider knows it.
package com.google.firebase.auth;

import android.net.Uri;

/** Profile data of a user at one provider ("password", "google.com", "facebook.com"). */
public interface UserInfo {

  String getUid();

  String getProviderId();

  String getDisplayName();

  Uri getPhotoUrl();

  String getEmail();
}
