// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth), a sign-in service: accounts
// are kept in memory for the process. Email/password accounts, Google and Facebook credentials,
// sign-in/up/out, the current user, auth-state listeners and password-reset mail (recorded in
// the log). Calls fail with the exceptions Firebase gives on the same input: wrong password,
// unknown user, existing email, malformed email or credential, and no network. Tasks complete
// before the call returns, and listeners are told on the calling thread.
package com.google.firebase.auth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseNetworkException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

/** Entry point of Firebase Authentication for the default app. */
public class FirebaseAuth {

  /** Told when a user signs in or out, and once when it is added. */
  public interface AuthStateListener {

    void onAuthStateChanged(FirebaseAuth firebaseAuth);
  }

  private static final String TAG = "FirebaseAuth";
  private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
  private static FirebaseAuth instance;

  private final Context context;
  private final List<FirebaseUser> accounts = new ArrayList<>();
  private final Map<String, String> passwords = new HashMap<>();
  private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
  private FirebaseUser currentUser;

  private FirebaseAuth(Context context) {
    this.context = context;
  }

  /** The instance of the default app; throws IllegalStateException before it is initialized. */
  public static synchronized FirebaseAuth getInstance() {
    if (instance == null) {
      instance = new FirebaseAuth(FirebaseApp.getInstance().getApplicationContext());
    }
    return instance;
  }

  public synchronized FirebaseUser getCurrentUser() {
    return currentUser;
  }

  public void addAuthStateListener(AuthStateListener listener) {
    listeners.add(listener);
    listener.onAuthStateChanged(this);
  }

  public void removeAuthStateListener(AuthStateListener listener) {
    listeners.remove(listener);
  }

  public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
    checkNotEmpty(email, password);
    Exception refusal = offlineOrMalformed(email);
    if (refusal != null) {
      return Tasks.forException(refusal);
    }
    FirebaseUser user;
    synchronized (this) {
      if (findByEmail(email) != null) {
        return Tasks.forException(new FirebaseAuthUserCollisionException(
            "ERROR_EMAIL_ALREADY_IN_USE",
            "The email address is already in use by another account."));
      }
      user = newAccount(email, null, null);
      user.addProvider("password", email, email, null, null);
      passwords.put(user.getUid(), password);
    }
    return signedIn(user);
  }

  public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
    checkNotEmpty(email, password);
    Exception refusal = offlineOrMalformed(email);
    if (refusal != null) {
      return Tasks.forException(refusal);
    }
    FirebaseUser user;
    synchronized (this) {
      user = findByEmail(email);
      if (user == null) {
        return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
            "There is no user record corresponding to this identifier."));
      }
      if (!password.equals(passwords.get(user.getUid()))) {
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
            "ERROR_WRONG_PASSWORD",
            "The password is invalid or the user does not have a password."));
      }
    }
    return signedIn(user);
  }

  /**
   * Signs in the account that the provider's user is linked to, or makes one for a new provider
   * user. An email that another account has already is refused, as with one account per email.
   */
  public Task<AuthResult> signInWithCredential(AuthCredential credential) {
    if (!isOnline()) {
      return Tasks.forException(offline());
    }
    String providerUid = credential.providerUserId();
    if (providerUid == null) {
      return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
          "ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed."));
    }
    FirebaseUser user;
    synchronized (this) {
      user = findByProvider(credential.getProvider(), providerUid);
      if (user == null) {
        String email = credential.providerEmail();
        if (email != null && findByEmail(email) != null) {
          return Tasks.forException(new FirebaseAuthUserCollisionException(
              "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL",
              "An account already exists with the same email address."));
        }
        Uri photoUrl = credential.providerPhotoUrl();
        user = newAccount(email, credential.providerDisplayName(), photoUrl);
        user.addProvider(credential.getProvider(), providerUid, email,
            credential.providerDisplayName(), photoUrl);
      }
    }
    return signedIn(user);
  }

  /** Records the mail in the log; fails for an address that has no account. */
  public Task<Void> sendPasswordResetEmail(String email) {
    checkNotEmpty(email, "-");
    Exception refusal = offlineOrMalformed(email);
    if (refusal != null) {
      return Tasks.forException(refusal);
    }
    synchronized (this) {
      if (findByEmail(email) == null) {
        return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
            "There is no user record corresponding to this identifier."));
      }
    }
    Log.i(TAG, "Password reset email sent to " + email);
    return Tasks.forResult(null);
  }

  public void signOut() {
    synchronized (this) {
      currentUser = null;
    }
    notifyListeners();
  }

  private Task<AuthResult> signedIn(final FirebaseUser user) {
    synchronized (this) {
      currentUser = user;
    }
    notifyListeners();
    return Tasks.forResult(() -> user);
  }

  private void notifyListeners() {
    for (AuthStateListener listener : listeners) {
      listener.onAuthStateChanged(this);
    }
  }

  private FirebaseUser newAccount(String email, String displayName, Uri photoUrl) {
    FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""), email,
        displayName, photoUrl);
    accounts.add(user);
    return user;
  }

  private FirebaseUser findByEmail(String email) {
    for (FirebaseUser user : accounts) {
      if (email.equalsIgnoreCase(user.getEmail())) {
        return user;
      }
    }
    return null;
  }

  private FirebaseUser findByProvider(String providerId, String providerUid) {
    for (FirebaseUser user : accounts) {
      if (user.hasProvider(providerId, providerUid)) {
        return user;
      }
    }
    return null;
  }

  private static void checkNotEmpty(String email, String password) {
    if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
      throw new IllegalArgumentException("Given String is empty or null");
    }
  }

  private Exception offlineOrMalformed(String email) {
    if (!isOnline()) {
      return offline();
    }
    if (!EMAIL.matcher(email).matches()) {
      return new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL",
          "The email address is badly formatted.");
    }
    return null;
  }

  private static Exception offline() {
    return new FirebaseNetworkException(
        "A network error (such as timeout, interrupted connection or unreachable host) has "
            + "occurred.");
  }

  private boolean isOnline() {
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
    return network != null && network.isConnected();
  }
}
