/*
 * Runs the sign-in and sign-up screen. It swaps the email sign-in and sign-up fragments in one
 * container, takes their callbacks, and starts email, Facebook or Google authentication through
 * FirebaseUserActions. Google and Facebook results come back through onActivityResult. A Google
 * account goes straight to Firebase. A Facebook result reaches the registered LoginManager
 * callback, which fetches the email with a Graph request and then builds a Firebase credential.
 * Each started flow shows the progress bar. Success registers the device, closes the screen and
 * opens MainActivity. Failures sign out and pick an error dialog by exception type.
 */
package co.ralbemex.offrie.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.data.network.rest.device.DeviceInformationRegistering;
import co.ralbemex.offrie.data.sharedpreferences.SharedPreferencesStore;
import co.ralbemex.offrie.ui.BaseActivity;
import co.ralbemex.offrie.ui.CustomProgressBar;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;
import co.ralbemex.offrie.ui.profile.dialogs.AccountRecoveryDialogFragment;
import co.ralbemex.offrie.ui.profile.dialogs.AuthenticationDialog;
import co.ralbemex.offrie.ui.profile.fragments.SignInWithEmailFragment;
import co.ralbemex.offrie.ui.profile.fragments.SignInWithSocialNetworkFragment;
import co.ralbemex.offrie.ui.profile.fragments.SignUpWithEmailFragment;
import co.ralbemex.offrie.user.FirebaseUserActions;
import co.ralbemex.offrie.utils.Constants;
import co.ralbemex.offrie.utils.Utils;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

import org.json.JSONException;

import timber.log.Timber;

public class LoginActivity extends BaseActivity
    implements AccountRecoveryDialogFragment.OnRecoveryAccountInteractionListener,
    SignInWithEmailFragment.OnSignInWithEmailInteractionListener,
    SignInWithSocialNetworkFragment.OnSignInInteractionListener,
    SignUpWithEmailFragment.OnSignUpWithEmailInteractionListener,
    GoogleApiClient.OnConnectionFailedListener {

  /**
   * Bound in onCreate before setUpActivity runs. It holds the progress bar and is the view used to
   * hide the keyboard, so it must not be null when setUpProgressBar runs.
   */
  @BindView(R.id.login_activity_content) RelativeLayout loginActivityContent;

  /**
   * These three fields have no access modifier so the members injector in this package can assign
   * them. They stay null until setUpInjection runs in setUpActivity, and onStart and the success
   * callbacks depend on them.
   */
  DeviceInformationRegistering deviceInformationRegistering;
  SharedPreferencesStore sharedPreferencesStore;
  AnalyticsLogger analyticsLogger;

  /**
   * Records which fragment is in the container. onBackPressed reads it to decide between going
   * back to sign-in and closing the screen.
   */
  private Fragment mainFragment;
  /**
   * Set to this in setUpActivity and used as the Context for ContextCompat colour lookups in
   * setUpTermsAndConditions.
   */
  private Context context;
  /**
   * Created before the LoginManager callback is registered. onActivityResult forwards every
   * non-Google result to it.
   */
  private CallbackManager facebookCallbackManager;
  private GoogleApiClient googleApiClient;
  private FirebaseUserActions firebaseUserActions;
  private CustomProgressBar customProgressBar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    // Binding must come before setUpActivity, because setUpProgressBar passes loginActivityContent
    // to CustomProgressBar.
    ButterKnife.bind(this);
    setUpActivity();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Logged on every onStart, so returning to the screen logs it again. It relies on
    // analyticsLogger having been injected during onCreate.
    analyticsLogger.logActiveScreen("Screen SignIn");
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The Google sign-in comes back under its request code; everything else goes to Facebook
    if (requestCode == Constants.RC_GOOGLE_SIGN_IN) {
      // Turns the returned Intent into a result whose isSuccess decides between the Firebase
      // hand-off and the error dialog.
      GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
      if (result.isSuccess()) {

        GoogleSignInAccount account = result.getSignInAccount();
        // The progress bar stays up here. It is hidden later by successfullyAuthenticated or
        // handleAuthenticationException once Firebase answers.
        firebaseUserActions.authenticateWithGoogle(account);
      } else {
        hideProgressDialog();
        // show() throws IllegalStateException if the activity has already saved its state, for
        // example when a result arrives while it is in the background. The dialog is then skipped
        // and the exception goes to Timber.v instead of crashing the screen.
        try {
          AuthenticationDialog.showGoogleSignInErrorMessage()
              .show(getSupportFragmentManager(), "GOOGLE_SIGN_IN_ERROR_FRAGMENT_TAG");
        } catch (IllegalStateException exception) {
          Timber.v(exception);
        }
      }
    } else {
      // Passing the result on lets the callback registered in setUpFacebookAuthentication fire its
      // onSuccess, onCancel or onError.
      facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onBackPressed() {
    // From sign-up, back returns to the sign-in fragment. From sign-in it closes the activity with
    // the slide animation.
    if (mainFragment instanceof SignUpWithEmailFragment) {
      showLoginFragment();
    } else {
      finishWithAnimation();
    }
  }

  @Override public void onCancel() {
    // Only hides the soft keyboard from the content layout. Nothing else changes when the
    // interaction is cancelled.
    Utils.hideKeyboard(this, loginActivityContent);
  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {
    Timber.w("GoogleApiClient onConnectionFailed: %s > connectionResult: %s",
        connectionResult.getErrorMessage(), connectionResult);
    // Hides the spinner so a failed Google API connection does not leave it showing.
    // enableAutoManage sends unresolved failures here.
    hideProgressDialog();
  }

  @Override
  public void authStateChanged() {
  }

  @Override
  public void onEmailSignInInteraction(String email, String password) {
    // The spinner is shown before the asynchronous call. Each success or failure callback hides it
    // again.
    showProgressDialog();
    firebaseUserActions.signInWithEmail(email, password);
  }

  @Override
  public void onFacebookSignInInteraction() {
    showProgressDialog();
    firebaseUserActions.signInWithFacebook();
  }

  @Override
  public void onGoogleSignInInteraction() {
    showProgressDialog();
    signInWithGoogle();
  }

  @Override
  public void onRecoveryAccountInteraction(String email) {
    // Unlike the other interactions, no progress bar is shown. The outcome arrives only through
    // passwordSuccessfullyReset or failedToResetPassword.
    firebaseUserActions.sendPasswordResetEmail(email);
  }

  @Override
  public void onSignUpWithEmailInteraction(String email, String password, String name) {
    showProgressDialog();
    firebaseUserActions.signUpWithEmail(email, password, name);
  }

  @Override
  public void passwordSuccessfullyReset() {
    try {
      // Like the other dialogs, it is wrapped so that showing it after the state has been saved is
      // logged instead of crashing.
      AuthenticationDialog.showAccountRecoveryConfirmation()
              .show(getSupportFragmentManager(), "ACCOUNT_RECOVERY_CONFIRMATION_FRAGMENT_TAG");
    } catch (IllegalStateException exception) {
      Timber.v(exception);
    }
  }

  @Override
  public void failedToResetPassword() {
    try {
      AuthenticationDialog.showGenericMessage()
              .show(getSupportFragmentManager(), "GENERAL_MESSAGE_FRAGMENT_TAG");
    } catch (IllegalStateException exception) {
      Timber.v(exception);
    }
  }

  @Override
  public void setUpTermsAndConditions(TextView textView) {
    // Builds part1 + " " + part2 + " " + and + " " + part3, with part2 and part3 clickable and the
    // text after part1 in white.
    String termsAndConditionsInitText = getString(R.string.terms_sign_in_part_1);
    SpannableStringBuilder builder = new SpannableStringBuilder(termsAndConditionsInitText);

    ClickableSpan termClickableSpan = clickConditions(getString(R.string.url_terms_and_conditions));
    ClickableSpan policyClickableSpan = clickConditions(getString(R.string.url_privacy_policy));

    // The +1 skips the leading space of the next string. For example, if part1 is 10 characters
    // and part2 is "Terms", the span starts at 11, " Terms" brings the length to 16, and indexes
    // 11 to 16 cover "Terms" without the space.
    int termInitClickableTextIndex = builder.length() + 1;
    String termsAndConditions = " " + getString(R.string.terms_sign_in_part_2);
    builder.append(termsAndConditions);
    int termFinalClickableTextIndex = builder.length();
    builder.setSpan(termClickableSpan, termInitClickableTextIndex, termFinalClickableTextIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
        ContextCompat.getColor(context, R.color.white));
    builder.setSpan(foregroundColorSpan, termInitClickableTextIndex, termFinalClickableTextIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    String andString = " " + getString(R.string.and);
    builder.append(andString);
    // The " and" text, for example indexes 16 to 20, gets only the white colour and no click span.
    int policy4ColorForegroundIndex = builder.length();
    ForegroundColorSpan foregroundColorSpanPolicyForeground = new ForegroundColorSpan(
        ContextCompat.getColor(context, R.color.white));
    builder.setSpan(foregroundColorSpanPolicyForeground, termFinalClickableTextIndex,
        policy4ColorForegroundIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    // No +1 here, so the policy click and colour spans include the leading space of " " + part3.
    int policyInitClickableTextIndex = builder.length();
    String privacyPolicy = " " + getString(R.string.terms_sign_in_part_3);
    builder.append(privacyPolicy);
    int policyFinalClickableTextIndex = builder.length();
    builder.setSpan(policyClickableSpan, policyInitClickableTextIndex, policyFinalClickableTextIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    ForegroundColorSpan foregroundColorSpanPolicyWhiteForeground = new ForegroundColorSpan(
        ContextCompat.getColor(context, R.color.white));
    builder.setSpan(foregroundColorSpanPolicyWhiteForeground, policyInitClickableTextIndex,
        policyFinalClickableTextIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    textView.setText(builder);
    // ClickableSpan onClick is only delivered when the TextView uses LinkMovementMethod.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  @Override
  public void showLoginFragment() {
    // A new instance replaces whatever is in the container on each call. commitAllowingStateLoss
    // lets it run from callbacks after the state has been saved, at the cost of that change
    // possibly not being restored.
    mainFragment = SignInWithEmailFragment.newInstance();

    FragmentTransaction fTransaction = getSupportFragmentManager().beginTransaction();
    fTransaction.replace(R.id.login_and_register_container, mainFragment);
    fTransaction.commitAllowingStateLoss();
  }

  @Override
  public void showNoCheckedTermsAndConditionsSnackBar() {
    // The snackbar is a layout already in the activity. Only its message text is filled in here.
    LinearLayout termsSnackBar =
        findViewById(R.id.no_checked_term_and_conditions_snackbar);
    TextView errorMessage = termsSnackBar.findViewById(R.id.error_message_text_view);
    String errorMessageText = getString(R.string.error_message_terms_and_conditions);
    errorMessage.setText(errorMessageText);

    // It fades in over 400 ms. The second animation below starts its 300 ms fade-out after a 3000
    // ms delay, so the message shows for about three seconds.
    YoYo.with(Techniques.FadeInUp).duration(400).playOn(termsSnackBar);
    termsSnackBar.setVisibility(View.VISIBLE);

    YoYo.with(Techniques.FadeOutDown).delay(3000).duration(300).playOn(termsSnackBar);
  }

  @Override
  public void showRegisterFragment() {
    // Same replacement as showLoginFragment. Setting mainFragment makes onBackPressed return to
    // sign-in.
    mainFragment = SignUpWithEmailFragment.newInstance();

    FragmentTransaction fTransaction = getSupportFragmentManager().beginTransaction();
    fTransaction.replace(R.id.login_and_register_container, mainFragment);
    fTransaction.commitAllowingStateLoss();
  }

  @Override public void successfullyAuthenticated() {
    // The device is registered and the filters are set up before leaving. finish plus
    // startActivity leaves MainActivity without this screen beneath it.
    deviceInformationRegistering.registerDevice();
    initUserFiltersPreferences();
    hideProgressDialog();
    finishWithAnimation();
    startActivity(new Intent(this, MainActivity.class));
  }

  @Override public void successfullyRegistered() {
    // Marks that the user came through sign-up, then follows the same path as a sign-in.
    sharedPreferencesStore.putBoolean("USER_LOGGED_WITH_REGISTER_VIEW", true);
    successfullyAuthenticated();
  }

  public void finishWithAnimation() {
    finish();
    overridePendingTransition(R.anim.slide_in_to_right, R.anim.slide_out_to_left);
  }

  @Override
  public void handleAuthenticationException(Exception exception) {
    // The spinner is hidden and signOut is called before any dialog is chosen, so every failure
    // type goes through both steps.
    hideProgressDialog();
    firebaseUserActions.signOut();
    try {
      // The instanceof checks run in order. Any exception that matches none of the four types
      // falls through to the generic message.
      if (exception instanceof FirebaseAuthInvalidCredentialsException) {
        AuthenticationDialog.showFirebaseInvalidCredentialsMessage()
            .show(getSupportFragmentManager(), "FIREBASE_INVALID_CREDENTIALS");
      } else if (exception instanceof FirebaseAuthInvalidUserException) {
        AuthenticationDialog.showFirebaseInvalidUserMessage()
            .show(getSupportFragmentManager(), "FIREBASE_INVALID_USER_FRAGMENT_TAG");
      } else if (exception instanceof FirebaseNetworkException) {
        AuthenticationDialog.showNoInternetMessage()
            .show(getSupportFragmentManager(), "FIREBASE_NO_INTERNET_FRAGMENT_TAG");
      } else if (exception instanceof FirebaseAuthUserCollisionException) {
        AuthenticationDialog.showUserAlreadyExistsMessage()
            .show(getSupportFragmentManager(), "FIREBASE_USER_ALREADY_EXISTS_FRAGMENT_TAG");
      } else {
        AuthenticationDialog.showGenericMessage()
            .show(getSupportFragmentManager(), "GENERAL_MESSAGE_FRAGMENT_TAG");
      }
    } catch (IllegalStateException stateException) {
      Timber.v(stateException);
    }
  }

  private ClickableSpan clickConditions(final String url) {
    return new ClickableSpan() {
      @Override
      public void onClick(View textView) {
        // Opens the URL captured when the span was created in an app that handles ACTION_VIEW,
        // with a fade transition.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
      }
    };
  }

  private void firebaseAuthWithFacebook(AccessToken token, String email) {
    // Exchanges the Facebook access token string for a Firebase credential. The email fetched from
    // Graph is passed along with the FACEBOOK sign-in method.
    AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
    firebaseUserActions.authenticateInFirebase(credential, FirebaseUserActions.SignInMethod.FACEBOOK, email);
  }

  private void hideProgressDialog() {
    customProgressBar.hide();
  }

  private void initUserFiltersPreferences() {
    sharedPreferencesStore.fetchString("DEAL_FILTER", getString(R.string.all));
    sharedPreferencesStore.fetchString("CATEGORY_FILTER", getString(R.string.all_categories));
    sharedPreferencesStore.fetchString("MERCHANT_FILTER", getString(R.string.all_merchants));
    sharedPreferencesStore.fetchString("AGREEMENT_FILTER", getString(R.string.all_agreements));
  }

  private void logFacebookLoginFailedEvent(String facebookError) {
    String event = "Sign In Loaded User With Facebook error";
    analyticsLogger.logAnalyticsEvent("Category SignIn/SignUp",
        "Load Data", event, facebookError);
  }

  private void logInFacebookOnFirebase(LoginResult loginResult) {
    // A Graph "me" request for the logged-in user. The callback runs asynchronously after
    // executeAsync.
    GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
        (object, response) -> {
          String email;
          try {
            // getString throws JSONException when the response has no "email" key. The Firebase
            // step is then skipped and only logged.
            email = object.getString("email");
            firebaseAuthWithFacebook(loginResult.getAccessToken(), email);
          } catch (JSONException exception) {
            Timber.i(exception, "Failed to get the Facebook email");
          }
        });

    Bundle parameters = new Bundle();
    // Limits the Graph response to the email field, the only field the callback reads.
    parameters.putString("fields", "email");
    request.setParameters(parameters);
    request.executeAsync();
  }

  private void setUpActivity() {
    // The order matters: injection first, then the authentication clients, then the progress bar
    // (it needs the bound layout), and finally the first fragment.
    context = this;
    setUpInjection();
    setUpFirebaseUserActions();
    setUpFacebookAuthentication();
    setUpGoogleAuthentication();
    setUpProgressBar();
    showLoginFragment();
  }

  private void setUpFacebookAuthentication() {

    facebookCallbackManager = CallbackManager.Factory.create();

    // This registers on the shared LoginManager instance with this activity's callback manager.
    // Results reach it only through the forwarding in onActivityResult.
    LoginManager.getInstance().registerCallback(facebookCallbackManager,
        new FacebookCallback<LoginResult>() {
          @Override
          public void onCancel() {
            Timber.w("Facebook login canceled");
            // Cancelling hides the spinner and records an analytics event, but shows no dialog.
            hideProgressDialog();
            logFacebookLoginFailedEvent("Facebook login canceled");
          }

          @Override
          public void onError(FacebookException exception) {
            // An error hides the spinner, shows the Facebook error dialog when the state allows
            // it, and logs the exception message as the analytics label.
            hideProgressDialog();
            try {
              AuthenticationDialog.showFacebookSignInErrorMessage()
                  .show(getSupportFragmentManager(), "FACEBOOK_SIGN_IN_ERROR_FRAGMENT_TAG");
            } catch (IllegalStateException stateException) {
              Timber.v(stateException);
            }
            logFacebookLoginFailedEvent(exception.getMessage());
          }

          @Override
          public void onSuccess(LoginResult loginResult) {
            // Success does not hide the spinner. The Graph request and the Firebase result that
            // follow decide how it ends.
            Timber.w("Facebook onSuccess: %s", loginResult.getAccessToken().getUserId());
            logInFacebookOnFirebase(loginResult);
          }
        });
  }

  private void setUpFirebaseUserActions() {
    // The activity is passed for all three constructor arguments.
    firebaseUserActions = new FirebaseUserActions(this, this, this);
  }

  private void setUpGoogleAuthentication() {
    // The ID token for the configured client id, together with the email, is requested so the
    // returned account can be handed to authenticateWithGoogle.
    GoogleSignInOptions signInOptions = new GoogleSignInOptions
        .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(getString(R.string.google_auth_client_id))
        .requestEmail()
        .build();

    // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle and
    // reports failures to onConnectionFailed.
    googleApiClient = new GoogleApiClient
        .Builder(this)
        .enableAutoManage(this, this)
        .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
        .build();
  }

  private void setUpInjection() {
    // Casts the Application to OffrieApplication and asks its component to inject this activity's
    // fields.
    OffrieApplication application = (OffrieApplication) getApplication();
    application.getApplicationComponent().inject(this);
  }

  private void setUpProgressBar() {
    // The progress bar is attached to the content layout bound in onCreate.
    customProgressBar = new CustomProgressBar(loginActivityContent);
  }

  private void showProgressDialog() {
    customProgressBar.show();
  }

  protected void signInWithGoogle() {
    // The result comes back to onActivityResult under RC_GOOGLE_SIGN_IN, which picks the Google
    // branch there.
    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
    startActivityForResult(signInIntent, Constants.RC_GOOGLE_SIGN_IN);
  }
}
