// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth): an account of the FirebaseAuth
// stand-in. Its ID token is "idtoken:" + uid, which the backend stand-in reads as the user.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A signed-up user, with the providers it signs in with. */
public class FirebaseUser implements UserInfo {

  private final String uid;
  private final String email;
  private final String displayName;
  private final Uri photoUrl;
  private final List<UserInfo> providerData = new ArrayList<>();

  FirebaseUser(String uid, String email, String displayName, Uri photoUrl) {
    this.uid = uid;
    this.email = email;
    this.displayName = displayName;
    this.photoUrl = photoUrl;
  }

  /** Records that the user signs in with the provider, under that provider's id of the user. */
  void addProvider(final String providerId, final String providerUid, final String providerEmail,
      final String providerName, final Uri providerPhotoUrl) {
    providerData.add(new UserInfo() {
      @Override
      public String getUid() {
        return providerUid;
      }

      @Override
      public String getProviderId() {
        return providerId;
      }

      @Override
      public String getDisplayName() {
        return providerName;
      }

      @Override
      public Uri getPhotoUrl() {
        return providerPhotoUrl;
      }

      @Override
      public String getEmail() {
        return providerEmail;
      }
    });
  }

  /** True when the user signs in with the provider under the provider's id. */
  boolean hasProvider(String providerId, String providerUid) {
    for (UserInfo info : providerData) {
      if (info.getProviderId().equals(providerId) && info.getUid().equals(providerUid)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String getUid() {
    return uid;
  }

  @Override
  public String getProviderId() {
    return "firebase";
  }

  @Override
  public String getDisplayName() {
    return displayName;
  }

  @Override
  public Uri getPhotoUrl() {
    return photoUrl;
  }

  @Override
  public String getEmail() {
    return email;
  }

  public List<? extends UserInfo> getProviderData() {
    return Collections.unmodifiableList(providerData);
  }

  /** The ID token the backend takes as this user: "idtoken:" + uid. */
  public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
    return Tasks.forResult(new GetTokenResult("idtoken:" + uid));
  }
}
