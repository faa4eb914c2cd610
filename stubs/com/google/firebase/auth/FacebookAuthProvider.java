// Stand-in for com.google.firebase.auth.FacebookAuthProvider (firebase-auth): turns a Facebook
// access token into a credential. As Firebase does, it asks the Graph API whose token it is: the
// account's id, name and email; a token the Graph API refuses gives a malformed credential.
package com.google.firebase.auth;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Credentials of Facebook users. */
public class FacebookAuthProvider {

  public static final String PROVIDER_ID = "facebook.com";

  private FacebookAuthProvider() {
  }

  public static AuthCredential getCredential(String accessToken) {
    return new FacebookCredential(accessToken);
  }

  /** A Facebook access token, and the account the Graph API gives for it. */
  private static final class FacebookCredential extends AuthCredential {

    private static final String ME = "https://graph.facebook.com/me?fields=id,name,email&access_token=";

    private final String accessToken;
    private JSONObject account;

    FacebookCredential(String accessToken) {
      this.accessToken = accessToken;
    }

    /** The Graph API's "me" for the token, asked once; empty when the token is refused. */
    private JSONObject account() {
      if (account == null) {
        account = new JSONObject();
        if (accessToken != null && !accessToken.isEmpty()) {
          try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ME
                + URLEncoder.encode(accessToken, "UTF-8")).openConnection();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
              try (InputStream in = connection.getInputStream()) {
                account = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
              }
            }
          } catch (IOException | JSONException refused) {
            // Refused or unreadable: the account stays empty.
          }
        }
      }
      return account;
    }

    @Override
    public String getProvider() {
      return PROVIDER_ID;
    }

    @Override
    String providerUserId() {
      return account().optString("id", null);
    }

    @Override
    String providerEmail() {
      return account().optString("email", null);
    }

    @Override
    String providerDisplayName() {
      return account().optString("name", null);
    }

    @Override
    Uri providerPhotoUrl() {
      return null;
    }
  }
}
