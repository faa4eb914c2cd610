// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (play-services-auth):
// the Google account the user picked. Its ID token is a JSON Web Token whose payload names the
// account ("sub", "email", "name"), which the FirebaseAuth stand-in reads; it is not signed.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** A signed-in Google account. */
public class GoogleSignInAccount implements Parcelable {

  public static final Creator<GoogleSignInAccount> CREATOR = new Creator<GoogleSignInAccount>() {
    @Override
    public GoogleSignInAccount createFromParcel(Parcel source) {
      return new GoogleSignInAccount(source.readString(), source.readString(),
          source.readString());
    }

    @Override
    public GoogleSignInAccount[] newArray(int size) {
      return new GoogleSignInAccount[size];
    }
  };

  private final String id;
  private final String email;
  private final String displayName;

  /** The account a run picks in the sign-in flow: its Google id, email and name. */
  public GoogleSignInAccount(String id, String email, String displayName) {
    this.id = id;
    this.email = email;
    this.displayName = displayName;
  }

  public String getId() {
    return id;
  }

  public String getEmail() {
    return email;
  }

  public String getDisplayName() {
    return displayName;
  }

  /** An unsigned JSON Web Token: header "none", payload sub/email/name. */
  public String getIdToken() {
    try {
      JSONObject payload = new JSONObject().put("sub", id).put("email", email)
          .put("name", displayName);
      return encode("{\"alg\":\"none\"}") + "." + encode(payload.toString()) + ".";
    } catch (JSONException unexpected) {
      throw new IllegalStateException(unexpected);
    }
  }

  private static String encode(String json) {
    return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
        Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(email);
    dest.writeString(displayName);
  }
}
