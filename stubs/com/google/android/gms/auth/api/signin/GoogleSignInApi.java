// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInApi (play-services-auth).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/** The Google sign-in flow: its intent, its result, and sign-out. */
public interface GoogleSignInApi {

  /** The extra of the flow's result intent that holds the picked account. */
  String EXTRA_SIGN_IN_ACCOUNT = "googleSignInAccount";

  Intent getSignInIntent(GoogleApiClient client);

  GoogleSignInResult getSignInResultFromIntent(Intent data);

  PendingResult<Status> signOut(GoogleApiClient client);
}
