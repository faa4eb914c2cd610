// Stand-in for com.google.firebase.auth.FacebookAuthProvider (firebase-auth): turns a Facebook
// access token into a credential. With no Graph API to ask, the stand-in takes the token itself
// as the Facebook user's identity, so the same token signs in the same account.
package com.google.firebase.auth;

import android.net.Uri;

/** Credentials of Facebook users. */
public class FacebookAuthProvider {

  public static final String PROVIDER_ID = "facebook.com";

  private FacebookAuthProvider() {
  }

  public static AuthCredential getCredential(String accessToken) {
    return new FacebookCredential(accessToken);
  }

  /** A Facebook access token. */
  private static final class FacebookCredential extends AuthCredential {

    private final String accessToken;

    FacebookCredential(String accessToken) {
      this.accessToken = accessToken;
    }

    @Override
    public String getProvider() {
      return PROVIDER_ID;
    }

    @Override
    String providerUserId() {
      return accessToken == null || accessToken.isEmpty() ? null : accessToken;
    }

    @Override
    String providerEmail() {
      return null;
    }

    @Override
    String providerDisplayName() {
      return null;
    }

    @Override
    Uri providerPhotoUrl() {
      return null;
    }
  }
}
