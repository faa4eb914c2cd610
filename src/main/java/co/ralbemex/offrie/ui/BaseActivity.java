/*
 * Abstract base activity that links each screen to a FirebaseUserActions helper for sign-in state.
 * onCreate builds the helper with this activity in every callback slot. The auth state listener is
 * added in onStart and removed in onStop, so it is attached only while the screen is visible.
 * authStateChanged logs the signed-in user's details or a signed-out line, and the other callbacks
 * are empty so subclasses can override them.
 */
package co.ralbemex.offrie.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import co.ralbemex.offrie.ui.profile.LoginActivity;
import co.ralbemex.offrie.user.FirebaseUserActions;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity implements FirebaseUserActions.AuthStateChangedCallback,
    FirebaseUserActions.AuthenticationCallback, FirebaseUserActions.PasswordResetCallback {

  /**
   * Assigned in onCreate and null before it, so subclasses must call super.onCreate before using
   * it.
   */
  protected FirebaseUserActions firebaseUserActions;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    firebaseUserActions = new FirebaseUserActions(this, this, this);
    // Registers the listener here, but it only receives updates after onStart calls
    // addAuthStateListener.
    firebaseUserActions.setAuthListener(this);
  }

  // The login screen keeps its authentication listener when it is destroyed
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (!(this instanceof LoginActivity)) {
      firebaseUserActions.removeAuthStateListener();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Respond to the action bar's Up/Home button
      case android.R.id.home:
        // Calls AppCompatActivity's onBackPressed directly, so a subclass override of
        // onBackPressed does not run for the Up button.
        super.onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onStart() {
    super.onStart();
    firebaseUserActions.addAuthStateListener();
  }

  @Override
  protected void onStop() {
    super.onStop();
    firebaseUserActions.removeAuthStateListener();
  }

  @Override
  public void authStateChanged() {
    // Only writes log lines; no state or navigation changes on sign-in or sign-out.
    if (firebaseUserActions.getCurrentUser() != null) {
      // User is signed in
      Timber.d("onAuthStateChanged:providerData: %s", firebaseUserActions.getCurrentUser().getProviderData());
      Timber.d("onAuthStateChanged:signed_in: %s", firebaseUserActions.getCurrentUser().getUid());
      Timber.d("onAuthStateChanged:email: %s", firebaseUserActions.getCurrentUser().getEmail());
    } else {
      // User is signed out
      Timber.d("onAuthStateChanged:signed_out");
    }
  }

  @Override
  public void handleAuthenticationException(Exception e) {
  }

  @Override
  public void successfullyAuthenticated() {
  }

  @Override
  public void successfullyRegistered() {
  }

  @Override
  public void failedToResetPassword() {
  }

  @Override
  public void passwordSuccessfullyReset() {
  }
}
