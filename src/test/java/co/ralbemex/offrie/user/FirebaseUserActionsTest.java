/*
 * Tests FirebaseUserActions as the login screen uses it, with one Recorder acting as both its
 * authentication and password-reset callbacks. setUp starts AppHost, refreshes the global token,
 * builds the actions on a bare Robolectric activity and signs out, and tearDown signs out again.
 * Callbacks come back on the main looper after background work, so waitFor spins that looper until
 * a callback's running total is reached. Results are read back through the actions'
 * userRepository, and analytics hits and reset mail are checked from ShadowLog entries.
 */
package co.ralbemex.offrie.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import co.ralbemex.offrie.AppHost;
import co.ralbemex.offrie.data.entity.remote.User;
import co.ralbemex.offrie.utils.FirebaseUtils;
import co.ralbemex.offrie.utils.TokenUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;

import graphapi.GraphApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign-up, sign-in (email, Google, Facebook), password reset and sign-out as the login screen
 * runs them through FirebaseUserActions, down to the user record on the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseUserActionsTest {

    /**
     * Passed twice to the constructor, so every callback lands in one ordered list.
     */
    private final Recorder recorder = new Recorder();
    private FirebaseUserActions actions;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TokenUtils.updateGlobalToken();
        actions = new FirebaseUserActions(recorder, recorder, activity);
        // Signing out first means a user left over from an earlier test cannot satisfy this test's
        // checks.
        actions.signOut();
    }

    /** Accounts outlive a test in this process, so nobody is left signed in for the next one. */
    @After
    public void tearDown() {
        actions.signOut();
    }

    @Test
    public void signUpWithEmailCreatesAccountAndUserRecord() {
        String email = uniqueEmail();

        actions.signUpWithEmail("Ana Ruiz", email, "Secret123");
        // Counts are totals for the whole test, so a later wait for the same callback passes a
        // higher number, as the Google and Facebook sign-ins do with 2, 3 and 4.
        waitFor("successfullyRegistered", 1);

        User user = readUser(FirebaseUtils.getUid());
        assertEquals(FirebaseUtils.getUid(), user.getKey());
        assertEquals("Ana Ruiz", user.getName());
        assertEquals(email, user.getEmail());
        assertTrue(user.getAppNotifications());
        assertTrue(user.getEmailNotifications());
        assertEquals(1, newUserHits("Email"));
    }

    @Test
    public void signInWithEmailReadsUserBackAndMapsWrongPassword() {
        String email = uniqueEmail();
        actions.signUpWithEmail("Luis", email, "Secret123");
        waitFor("successfullyRegistered", 1);
        String uid = FirebaseUtils.getUid();
        actions.signOut();

        actions.signInWithEmail(email, "Secret123");
        waitFor("successfullyAuthenticated", 1);

        assertEquals(uid, FirebaseUtils.getUid());
        assertEquals("Luis", readUser(uid).getName());
        // Still 1 after signing in: only the sign-up logged the new-user event.
        assertEquals(1, newUserHits("Email"));

        actions.signOut();
        actions.signInWithEmail(email, "Wrong1234");
        waitFor("handleAuthenticationException", 1);
        // Index 0 is safe because this is the only failure in the test.
        assertTrue(recorder.exceptions.get(0) instanceof FirebaseAuthInvalidCredentialsException);
        assertFalse(FirebaseUtils.isLoggedUser());
    }

    @Test
    public void credentialSignInReachesSameUserRecord() {
        String email = uniqueEmail();
        GoogleSignInAccount account = new GoogleSignInAccount("g-" + email, email, "Marta");

        actions.authenticateWithGoogle(account);
        waitFor("successfullyAuthenticated", 1);
        String googleUid = FirebaseUtils.getUid();
        actions.signOut();
        actions.authenticateWithGoogle(account);
        // Waits for 2 because the first Google sign-in is already in the running total.
        waitFor("successfullyAuthenticated", 2);

        assertEquals(googleUid, FirebaseUtils.getUid());
        assertEquals(email, readUser(googleUid).getEmail());
        // Signing in with the same Google account reuses the uid and does not log a second new
        // user.
        assertEquals(1, newUserHits("Google"));

        actions.signOut();
        String facebookToken = "fb-" + email;
        GraphApiStandIn.install();
        // Registers the Facebook token with an id, name and address before the token is used.
        GraphApiStandIn.account(facebookToken, "fb-id-" + email, "Marta", "fb." + email);
        actions.authenticateInFirebase(FacebookAuthProvider.getCredential(facebookToken),
                FirebaseUserActions.SignInMethod.FACEBOOK, "fb." + email);
        waitFor("successfullyAuthenticated", 3);
        String facebookUid = FirebaseUtils.getUid();
        actions.signOut();
        actions.authenticateInFirebase(FacebookAuthProvider.getCredential(facebookToken),
                FirebaseUserActions.SignInMethod.FACEBOOK, "fb." + email);
        waitFor("successfullyAuthenticated", 4);

        assertEquals(facebookUid, FirebaseUtils.getUid());
        // The Facebook account uses a different address from the Google one, so it gets its own
        // uid and user record.
        assertNotEquals(googleUid, facebookUid);
        assertEquals("fb." + email, readUser(facebookUid).getEmail());
        assertEquals(1, newUserHits("Facebook"));
    }

    @Test
    public void passwordResetForKnownAddressAndSignOutClearsUser() {
        String email = uniqueEmail();
        actions.signUpWithEmail("Eva", email, "Secret123");
        waitFor("successfullyRegistered", 1);

        // There is no wait between these calls or before the list check, so both reset callbacks
        // must already have run when each call returns.
        actions.sendPasswordResetEmail(email);
        actions.sendPasswordResetEmail("nobody." + email);

        assertEquals(List.of("successfullyRegistered", "passwordSuccessfullyReset",
                "failedToResetPassword"), recorder.calls);
        boolean mailRecorded = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAuth")) {
            // The |= keeps the flag set once any entry matches, whatever comes after it.
            mailRecorded |= item.msg.equals("Password reset email sent to " + email);
        }
        assertTrue(mailRecorded);

        actions.signOut();
        assertNull(actions.getCurrentUser());
        assertFalse(FirebaseUtils.isLoggedUser());
    }

    private static String uniqueEmail() {
        // nanoTime gives a new address on each call, because accounts made by earlier tests are
        // still there in this process.
        return "user" + System.nanoTime() + "@example.com";
    }

    private User readUser(String uid) {
        // toBlocking().first() waits for the repository's first emission, which comes back from
        // the io thread.
        return actions.userRepository.getUserAsObservable(uid).toBlocking().first();
    }

    /** Hits of the "new user" analytics event for the sign-in method, from the GA stand-in. */
    private static int newUserHits(String method) {
        int hits = 0;
        // Counted by substring across all GAv4 entries, so a test sees every hit logged so far in
        // the process, not only its own.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
            if (item.msg.contains("Sign In/Sign Up Send Create User With (" + method + ")")) {
                hits++;
            }
        }
        return hits;
    }

    /**
     * Runs the main looper until the callback has been made the given number of times in all; the
     * user record is written on an io thread and reported on the main one.
     */
    private void waitFor(String call, int times) {
        // The loop stops at the 10-second deadline or as soon as the total is reached. The
        // equality check after it also fails if more calls arrived than expected.
        long deadline = System.currentTimeMillis() + 10000;
        while (count(call) < times && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException interrupted) {
                // Restores the interrupt flag and returns without the final check.
                Thread.currentThread().interrupt();
                return;
            }
        }
        assertEquals(recorder.calls + " " + recorder.exceptions, times, count(call));
    }

    private int count(String call) {
        // Recorder's methods lock the same instance, so callbacks from other threads cannot add
        // entries while the list is being counted.
        synchronized (recorder) {
            int count = 0;
            for (String made : recorder.calls) {
                count += made.equals(call) ? 1 : 0;
            }
            return count;
        }
    }

    /** The login screen's side of the callbacks: what was called, in order. */
    private static class Recorder implements FirebaseUserActions.AuthenticationCallback,
            FirebaseUserActions.PasswordResetCallback {

        final List<String> calls = new ArrayList<>();
        final List<Exception> exceptions = new ArrayList<>();

        @Override
        public synchronized void handleAuthenticationException(Exception e) {
            // Only failures go into exceptions, so its indexes count failures, not positions in
            // calls.
            exceptions.add(e);
            calls.add("handleAuthenticationException");
        }

        @Override
        public synchronized void successfullyAuthenticated() {
            calls.add("successfullyAuthenticated");
        }

        @Override
        public synchronized void successfullyRegistered() {
            calls.add("successfullyRegistered");
        }

        @Override
        public synchronized void failedToResetPassword() {
            calls.add("failedToResetPassword");
        }

        @Override
        public synchronized void passwordSuccessfullyReset() {
            calls.add("passwordSuccessfullyReset");
        }
    }
}
