// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInResult (play-services-auth).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** Outcome of the sign-in flow: the account, or the status telling why there is none. */
public class GoogleSignInResult implements Result {

  private final GoogleSignInAccount signInAccount;
  private final Status status;

  public GoogleSignInResult(GoogleSignInAccount signInAccount, Status status) {
    this.signInAccount = signInAccount;
    this.status = status;
  }

  public GoogleSignInAccount getSignInAccount() {
    return signInAccount;
  }

  public boolean isSuccess() {
    return status.isSuccess();
  }

  @Override
  public Status getStatus() {
    return status;
  }
}
