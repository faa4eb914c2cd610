// Stand-in for com.google.android.gms.auth.api.Auth (play-services-auth), a plain stand-in of
// Google sign-in: the sign-in intent asks for an account; the result intent carries the account
// picked (extra GoogleSignInApi.EXTRA_SIGN_IN_ACCOUNT), or none when the user cancelled.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

/** The authentication APIs of Play services. */
public final class Auth {

  /** Status code of a sign-in flow the user left without picking an account. */
  private static final int SIGN_IN_CANCELLED = 12501;

  public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API =
      new Api<>("Auth.GOOGLE_SIGN_IN_API");

  public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
    @Override
    public Intent getSignInIntent(GoogleApiClient client) {
      return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    @Override
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
      GoogleSignInAccount account =
          data == null ? null : data.getParcelableExtra(EXTRA_SIGN_IN_ACCOUNT);
      return account == null ? new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED))
          : new GoogleSignInResult(account, Status.RESULT_SUCCESS);
    }

    @Override
    public PendingResult<Status> signOut(GoogleApiClient client) {
      return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }
  };

  private Auth() {
  }
}
