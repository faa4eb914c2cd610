/*
 * Drives LoginActivity as a user reaches it from the app's start. Each test starts the app through
 * AccountFlow and works the form by view ids. It waits on the main looper for asynchronous
 * replies, then checks Firebase's current user, the backend record, dialogs found by fragment tag,
 * or the intents the screen started. Google and Facebook sign-in are completed by handing the
 * activity a result for the request it started, through Robolectric's receiveResult.
 */
package co.ralbemex.offrie.ui.profile;

import static co.ralbemex.offrie.ui.profile.AccountFlow.backendUser;
import static co.ralbemex.offrie.ui.profile.AccountFlow.click;
import static co.ralbemex.offrie.ui.profile.AccountFlow.startApp;
import static co.ralbemex.offrie.ui.profile.AccountFlow.started;
import static co.ralbemex.offrie.ui.profile.AccountFlow.type;
import static co.ralbemex.offrie.ui.profile.AccountFlow.uid;
import static co.ralbemex.offrie.ui.profile.AccountFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.R;
import co.ralbemex.offrie.ui.home.view.activity.MainActivity;
import co.ralbemex.offrie.ui.preferences.views.activities.PreferencesActivity;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.util.Arrays;

import graphapi.GraphApiStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The sign-in screen's jobs from the app's start: email sign-in, sign-up, account recovery and
 * Google sign-in, each with the mistake its form checks for.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from a started app host.
        AppHost.start();
    }

    @Test
    public void emailSignInReadsTheUserRecordAndOpensMainScreen() throws Exception {
        // signedIn creates the Firebase account, signs out and signs back in through the form, so
        // the backend record is written by the app's sign-in path.
        MainActivity main = AccountFlow.signedIn("sign.in@example.com", "Secret123");

        assertNotNull(main);
        JsonObject user = backendUser(uid());
        assertEquals("sign.in@example.com", user.get("email").getAsString());
    }

    @Test
    public void wrongPasswordShowsInvalidCredentialsDialog() throws Exception {
        // The account exists but nobody is signed in, so the app starts on LoginActivity.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("wrong.pw@example.com", "Secret123");
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = (LoginActivity) startApp();

        type(login, R.id.txt_email, "wrong.pw@example.com");
        type(login, R.id.txt_password, "Other1234");
        click(login, R.id.but_login);
        // A wrong password is reported by a dialog fragment under this tag, which the looper is
        // run until it appears.
        waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("FIREBASE_INVALID_CREDENTIALS") != null);

        // The failed sign-in leaves no current user and starts no screen.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(started(login));
    }

    @Test
    public void emptyEmailIsRefusedOnTheField() throws Exception {
        LoginActivity login = (LoginActivity) startApp();

        type(login, R.id.txt_password, "Secret123");
        // click runs the main looper, so the form's check has run before the error is read.
        click(login, R.id.but_login);

        TextInputLayout container = login.findViewById(R.id.txt_email_container);
        // String.valueOf turns a missing error into "null", so the test fails on the comparison
        // rather than with an exception.
        assertEquals(login.getString(R.string.empty_field_error_message), String.valueOf(container.getError()));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void signUpCreatesAccountAndRecordThenMainScreenAndPreferencesTour() throws Exception {
        MainActivity main = AccountFlow.signedUp("Nora Nueva", "sign.up@example.com");

        JsonObject user = backendUser(uid());
        assertEquals("Nora Nueva", user.get("displayName").getAsString());
        assertEquals("sign.up@example.com", user.get("email").getAsString());
        assertEquals("sign.up@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertNotNull(main);
        // The sign-up also starts the preferences tour, which asks for every preferences page.
        Intent tour = AccountFlow.drain(PreferencesActivity.class);
        assertEquals("ALL_PREFERENCES", tour.getStringExtra("preferences"));
    }

    @Test
    public void signUpWithTermsUncheckedShowsTheSnackbar() throws Exception {
        LoginActivity login = (LoginActivity) startApp();

        // false leaves the terms box unticked before sign up is pressed.
        AccountFlow.submitSignUp(login, "Sin Terminos", "no.terms@example.com", false);

        View snackbar = login.findViewById(R.id.no_checked_term_and_conditions_snackbar);
        assertEquals(View.VISIBLE, snackbar.getVisibility());
        assertEquals(login.getString(R.string.error_message_terms_and_conditions),
                ((TextView) snackbar.findViewById(R.id.error_message_text_view)).getText().toString());
        // The refused sign-up creates no Firebase user.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void recoverySendsTheResetMailForAValidAddress() throws Exception {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("forgot@example.com", "Secret123");
        FirebaseAuth.getInstance().signOut();
        LoginActivity login = (LoginActivity) startApp();

        Dialog dialog = openRecovery(login);
        ((TextView) dialog.findViewById(R.id.email_confirmation_input)).setText("forgot@example.com");
        dialog.findViewById(R.id.positive_button).performClick();
        // A valid address leads to a confirmation fragment under this tag, which the looper is run
        // until it appears.
        waitFor(() -> login.getSupportFragmentManager()
                .findFragmentByTag("ACCOUNT_RECOVERY_CONFIRMATION_FRAGMENT_TAG") != null);

        assertTrue(!dialog.isShowing());
    }

    @Test
    public void recoveryWithAnInvalidAddressShowsTheFieldError() throws Exception {
        LoginActivity login = (LoginActivity) startApp();

        Dialog dialog = openRecovery(login);
        TextView email = dialog.findViewById(R.id.email_confirmation_input);
        email.setText("not-an-email");
        dialog.findViewById(R.id.positive_button).performClick();
        // The 500 ms idle lets the dialog run its check on the typed address.
        AppHost.idle(500);

        assertEquals(login.getString(R.string.invalid_email_error_message), String.valueOf(email.getError()));
        // An invalid address keeps the dialog open, with the error shown on its field.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void googleSignInReturnsThroughItsResultToTheMainScreen() throws Exception {
        LoginActivity login = (LoginActivity) startApp();

        click(login, R.id.google_sign_in_button);
        // Takes the sign-in request the button started for a result.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // The result carries a GoogleSignInAccount under the API's extra key, as the Google
        // sign-in screen would return it.
        Intent result = new Intent().putExtra(GoogleSignInApi.EXTRA_SIGN_IN_ACCOUNT,
                new GoogleSignInAccount("google-7", "gina@example.com", "Gina Google"));
        // Delivering RESULT_OK against the request's own intent routes the result to the
        // activity's result handling.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, result);
        waitFor(login::isFinishing);

        assertEquals("gina@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals("Gina Google", backendUser(uid()).get("displayName").getAsString());
        // The main screen intent must be among those started.
        assertNotNull(AccountFlow.drain(MainActivity.class));
    }

    @Test
    public void facebookSignInReturnsThroughItsResultToTheMainScreen() throws Exception {
        GraphApiStandIn.install();
        // Registers the account the Graph API answers with for this token. The backend record is
        // then expected to carry its name and email.
        GraphApiStandIn.account("fb-token-31", "31", "Valeria Ruiz", "felipe@example.com");
        LoginActivity login = (LoginActivity) startApp();

        click(login, R.id.facebook_sign_in_button);
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        // The Facebook button must start the SDK's FacebookActivity.
        assertEquals(FacebookActivity.class.getName(), request.intent.getComponent().getClassName());
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, facebookResult(request.intent, "fb-token-31", "31"));
        waitFor(login::isFinishing);

        assertEquals("felipe@example.com", backendUser(uid()).get("email").getAsString());
        assertEquals("Valeria Ruiz", backendUser(uid()).get("displayName").getAsString());
        assertNotNull(AccountFlow.drain(MainActivity.class));
    }

    /**
     * What the Facebook login screen hands back when the user accepts: its login request with the
     * access token granted, as the SDK's own result class (package-private, so made by reflection).
     */
    private static Intent facebookResult(Intent started, String token, String userId) throws Exception {
        // Reads back the login request the SDK placed in the starting intent, so the result
        // matches the request that was made.
        Bundle extras = started.getBundleExtra("com.facebook.LoginFragment:Request");
        Object loginRequest = extras.getParcelable("request");
        Class<?> requestClass = Class.forName("com.facebook.login.LoginClient$Request");
        // Builds a token that grants public_profile and email, with WEB_VIEW as its source and
        // nulls for the optional fields.
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), userId,
                Arrays.asList("public_profile", "email"), null, AccessTokenSource.WEB_VIEW, null, null, null);
        // The result class and its factory are looked up by name, and setAccessible is needed
        // because the class is package-private.
        Method create = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", requestClass, AccessToken.class);
        create.setAccessible(true);
        // The result is put under the LoginFragment result extra key of the returned intent.
        return new Intent().putExtra("com.facebook.LoginFragment:Result",
                (Parcelable) create.invoke(null, loginRequest, accessToken));
    }

    private static Dialog openRecovery(LoginActivity login) {
        // The click runs the main looper, so the confirmation dialog fragment is already added
        // when it is looked up by tag.
        click(login, R.id.lbl_forgot_password);
        DialogFragment fragment = (DialogFragment) login.getSupportFragmentManager()
                .findFragmentByTag("EMAIL_CONFIRMATION");
        return fragment.getDialog();
    }
}
