// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (play-services-auth):
// what a Google sign-in asks for.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Api;

/** Options of the Google sign-in API: whether an ID token and the email are requested. */
public class GoogleSignInOptions implements Api.ApiOptions.Optional {

  public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

  private final String serverClientId;
  private final boolean emailRequested;

  private GoogleSignInOptions(String serverClientId, boolean emailRequested) {
    this.serverClientId = serverClientId;
    this.emailRequested = emailRequested;
  }

  public String getServerClientId() {
    return serverClientId;
  }

  public boolean isEmailRequested() {
    return emailRequested;
  }

  /** Builds options from a starting set. */
  public static final class Builder {

    private String serverClientId;
    private boolean emailRequested;

    public Builder(GoogleSignInOptions options) {
      serverClientId = options.serverClientId;
      emailRequested = options.emailRequested;
    }

    /** Asks for an ID token meant for the server with this web client id. */
    public Builder requestIdToken(String serverClientId) {
      this.serverClientId = serverClientId;
      return this;
    }

    public Builder requestEmail() {
      emailRequested = true;
      return this;
    }

    public GoogleSignInOptions build() {
      return new GoogleSignInOptions(serverClientId, emailRequested);
    }
  }
}
