// Stand-in for com.google.firebase.auth.GoogleAuthProvider (firebase-auth): turns a Google ID
// token into a credential. The Google sign-in stand-in issues ID tokens as JSON Web Tokens
// whose payload names the account ("sub", "email", "name", "picture"), which this credential reads.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** Credentials of Google accounts. */
public class GoogleAuthProvider {

  public static final String PROVIDER_ID = "google.com";

  private GoogleAuthProvider() {
  }

  public static AuthCredential getCredential(String idToken, String accessToken) {
    return new GoogleCredential(idToken);
  }

  /** A Google ID token; its claims are read from the token's middle part. */
  private static final class GoogleCredential extends AuthCredential {

    private final JSONObject claims;

    GoogleCredential(String idToken) {
      claims = readClaims(idToken);
    }

    private static JSONObject readClaims(String idToken) {
      String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
      if (parts.length < 2) {
        return new JSONObject();
      }
      try {
        byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP);
        return new JSONObject(new String(payload, StandardCharsets.UTF_8));
      } catch (IllegalArgumentException | JSONException malformed) {
        return new JSONObject();
      }
    }

    @Override
    public String getProvider() {
      return PROVIDER_ID;
    }

    @Override
    String providerUserId() {
      return claims.optString("sub", null);
    }

    @Override
    String providerEmail() {
      return claims.optString("email", null);
    }

    @Override
    String providerDisplayName() {
      return claims.optString("name", null);
    }

    @Override
    Uri providerPhotoUrl() {
      String picture = claims.optString("picture", null);
      return picture == null ? null : Uri.parse(picture);
    }
  }
}
