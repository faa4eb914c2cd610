/*
 * Runs sign-in, sign-up, sign-out and password reset against Firebase Authentication and keeps the
 * app's own user record in UserRepository in step. After an email or credential sign-in,
 * updateUserInformation loads the record for the current uid. It refreshes an existing record, or
 * creates a new one with notification defaults, terms acceptance and the global device token, and
 * reports the outcome through AuthenticationCallback. Email sign-up skips the lookup: writeNewUser
 * creates the record directly and reports successfullyRegistered. The constructor injects the
 * logger and repository, so the activity's application must be an OffrieApplication.
 */
package co.ralbemex.offrie.user;

import android.app.Activity;

import timber.log.Timber;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.analytics.AnalyticsLogger;
import co.ralbemex.offrie.data.entity.remote.User;
import co.ralbemex.offrie.data.exception.OffrieNetworkException;
import co.ralbemex.offrie.domain.interactor.DefaultSubscriber;
import co.ralbemex.offrie.domain.repository.UserRepository;
import co.ralbemex.offrie.utils.FirebaseUtils;
import co.ralbemex.offrie.utils.TokenUtils;
import co.ralbemex.offrie.utils.Utils;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.UserInfo;

import java.util.Arrays;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 * All user actions with Firebase are done through this class
 *
 */

public class FirebaseUserActions {

    @Inject
    AnalyticsLogger analyticsLogger;

    @Inject
    UserRepository userRepository;

    /**
     * Receives the outcome of each sign-in and sign-up path, including repository failures.
     */
    private AuthenticationCallback authenticationCallback;
    /**
     * Null until setAuthListener runs; while it is null, add and remove do nothing.
     */
    private FirebaseAuth.AuthStateListener authStateListener;
    private PasswordResetCallback passwordResetCallback;
    /**
     * Taken once when the object is built; every auth call in this class goes through this
     * instance.
     */
    private FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    /**
     * Supplies the application component, and scopes the email and password-reset listeners to its
     * lifecycle.
     */
    private Activity activity;

    public FirebaseUserActions(AuthenticationCallback authenticationCallback, PasswordResetCallback passwordResetCallback, Activity activity) {
        this.authenticationCallback = authenticationCallback;
        this.passwordResetCallback = passwordResetCallback;
        this.activity = activity;
        this.setUpInjection();
    }

    private Observable<Void> buildExistingUserInformation(User offrieUser, User firebaseUser) {
        // The photos must be compared before setUserBasicInformationFromFirebaseAuth overwrites
        // offrieUser's photo. Example: stored "a" and auth "A" are equal when case is ignored, so
        // no update is made.
        boolean shouldUpdateImage = firebaseUser.getPhotoUrl() != null && !firebaseUser.getPhotoUrl().equalsIgnoreCase(offrieUser.getPhotoUrl());

        setUserBasicInformationFromFirebaseAuth(offrieUser, firebaseUser);
        offrieUser.setDeviceToken(getDeviceToken());

        // Without a photo change, the name, email and token set above stay in memory only. A
        // single null is emitted so the chain still reaches onNext.
        return shouldUpdateImage ? this.userRepository.updateUser(offrieUser) : Observable.just((Void) null);
    }

    /**
     * The new record gets the auth name (if not null), email and photo, all notifications on,
     * terms accepted now, the device token, and the current uid as its key.
     */
    private Observable<Void> buildNewUserInformation(User offrieUser, User firebaseUser) {
        setUserBasicInformationFromFirebaseAuth(offrieUser, firebaseUser);
        setDefaultNotificationsSettings(offrieUser);
        offrieUser.setDeviceToken(getDeviceToken());
        setTermsAndConditionsAcceptanceFields(offrieUser);
        offrieUser.setKey(FirebaseUtils.getUid());

        return this.userRepository.createUser(offrieUser);
    }

    /**
     * Retrieves the device token
     *
     * @return String token
     */
    private String getDeviceToken() {
        return TokenUtils.globalToken;
    }

    private String getSignInMethodString(SignInMethod signInMethod) {
        // A method that matches none of the three branches, null included, gives an empty label.
        String signInMethodString = "";

        if (signInMethod == SignInMethod.GOOGLE) {
            signInMethodString = "Google";
        } else if (signInMethod == SignInMethod.FACEBOOK) {
            signInMethodString = "Facebook";
        } else if (signInMethod == SignInMethod.EMAIL) {
            signInMethodString = "Email";
        }

        return signInMethodString;
    }

    private void logNewUserAnalyticsEvent(SignInMethod signInMethod) {
        this.analyticsLogger.logAnalyticsEvent("Category SignIn/SignUp", "Send Data", "Sign In/Sign Up Send Create User With",
                getSignInMethodString(signInMethod));
    }

    private void logSignInEvent(SignInMethod signInMethod) {
        this.analyticsLogger.logAnalyticsEvent("Category SignIn/SignUp", "Load Data", "Sign In Loaded User With",
                getSignInMethodString(signInMethod));
    }

    private void logSignInFailedEvent(SignInMethod signInMethod, String error) {
        String action = "";

        // Unlike getSignInMethodString, a null signInMethod throws NullPointerException at this
        // switch.
        switch (signInMethod) {
            case EMAIL:
                action = "Sign In Loaded User With Email error";
                break;
            case GOOGLE:
                action = "Sign In Loaded User With Google error";
                break;
            case FACEBOOK:
                action = "Sign In Loaded User With Facebook error";
                break;
        }

        this.analyticsLogger.logAnalyticsEvent("Category SignIn/SignUp", "Load Data", action,
                error);
    }

    /**
     * Builds the auth-side User from firebaseUser.getDisplayName(), the email used to sign in, and a photo URL
     * taken from firebaseUser and its provider entries. It then refreshes or creates the stored
     * record for the current uid.
     */
    private void registerUserInformation(FirebaseUser firebaseUser, SignInMethod signInMethod, String emailForAuth) {
        // The user-level photo is only a fallback. Provider entries are scanned in order and the
        // last one with a photo wins. Example: user photo P0 with providers [no photo, P1, P2]
        // gives P2.
        String photoUrl = firebaseUser.getPhotoUrl() != null ? firebaseUser.getPhotoUrl().toString() : null;

        for (UserInfo userInfo : firebaseUser.getProviderData()) {
            if (userInfo.getPhotoUrl() != null) {
                photoUrl = userInfo.getPhotoUrl().toString();
            }
        }

        // The email is the caller's emailForAuth, not firebaseUser's own email.
        User firebaseAuthUserInformation = new User(firebaseUser.getDisplayName(), emailForAuth, photoUrl);

        // The uid is read from FirebaseUtils rather than firebaseUser, so this relies on the
        // sign-in having made firebaseUser the current user.
        updateUserInformation(FirebaseUtils.getUid(), firebaseAuthUserInformation, signInMethod);
    }

    private void setDefaultNotificationsSettings(User user) {
        user.setGeneralNotifications(true);
        user.setAppNotifications(true);
        user.setEmailNotifications(true);
    }

    private void setTermsAndConditionsAcceptanceFields(User user) {
        user.setHasAcceptedTermsAndConditions(true);
        user.setTimeStampAcceptedTermsAndConditions(Utils.getCurrentDateAsTimeStamp());
    }

    private void setUpInjection() {
        OffrieApplication application = (OffrieApplication) this.activity.getApplication();
        // Must run before anything touches analyticsLogger or userRepository; the constructor
        // calls it last for that reason.
        application.getApplicationComponent().inject(this);
    }

    private void setUserBasicInformationFromFirebaseAuth(User offrieUser, User firebaseUser) {
        // A null auth name keeps the stored name, but email and photo are overwritten every time,
        // even with null.
        if (firebaseUser.getName() != null) {
            offrieUser.setName(firebaseUser.getName());
        }

        offrieUser.setEmail(firebaseUser.getEmail());
        offrieUser.setPhotoUrl(firebaseUser.getPhotoUrl());
    }

    /**
     * An existing record is refreshed; a missing one is created and logged as a new user. Work
     * runs on Schedulers.io and results arrive on AndroidSchedulers.mainThread.
     */
    private void updateUserInformation(String userId, final User firebaseAuthUserInformation, SignInMethod signInMethod) {
        this.userRepository.getUserAsObservable(userId)
                .flatMap(user -> {
                    if (user != null) {
                        return buildExistingUserInformation(user, firebaseAuthUserInformation);
                    } else {
                        User offrieUser = new User();
                        // The new-user event is logged as soon as the record is found missing,
                        // before createUser succeeds.
                        logNewUserAnalyticsEvent(signInMethod);
                        return buildNewUserInformation(offrieUser, firebaseAuthUserInformation);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Timber.v(e);

                        // The callback always gets a new OffrieNetworkException, never e. e itself
                        // goes only to super and Timber.v.
                        authenticationCallback.handleAuthenticationException(new OffrieNetworkException());
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        super.onNext(aVoid);
                        this.onCompleted();

                        authenticationCallback.successfullyAuthenticated();
                    }
                });
    }

    private void writeNewUser(final String name, final String email) {
        User offrieApplicationUser = new User(name, email);
        // The key is the uid of the account Firebase has just created and signed in.
        offrieApplicationUser.setKey(FirebaseUtils.getUid());
        // Unlike buildNewUserInformation, the name and email come from the sign-up form and no
        // photo is set.
        offrieApplicationUser.setDeviceToken(getDeviceToken());
        setDefaultNotificationsSettings(offrieApplicationUser);
        setTermsAndConditionsAcceptanceFields(offrieApplicationUser);

        this.userRepository.createUser(offrieApplicationUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        authenticationCallback.handleAuthenticationException(new OffrieNetworkException());
                        Timber.v(e);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        super.onNext(aVoid);
                        authenticationCallback.successfullyRegistered();
                    }
                });

        // Logged right after subscribing, whether or not the write later succeeds.
        this.logNewUserAnalyticsEvent(SignInMethod.EMAIL);
    }

    public void addAuthStateListener() {
        // Does nothing unless setAuthListener has been called first.
        if (this.authStateListener != null) {
            this.firebaseAuth.addAuthStateListener(this.authStateListener);
        }
    }

    public void authenticateInFirebase(AuthCredential credential, final SignInMethod signInMethod,
                                       final String emailForAuth) {
        // No activity is passed here, so unlike the email paths these listeners are not tied to an
        // activity lifecycle.
        this.firebaseAuth.signInWithCredential(credential).addOnSuccessListener(new OnSuccessListener<AuthResult>() {
            @Override
            public void onSuccess(AuthResult authResult) {
                registerUserInformation(authResult.getUser(), signInMethod, emailForAuth);
                // The sign-in event is logged once the record update has started, not after it is
                // saved.
                logSignInEvent(signInMethod);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Here the callback gets the raw Firebase exception, unlike repository failures,
                // which arrive as OffrieNetworkException.
                authenticationCallback.handleAuthenticationException(e);
                logSignInFailedEvent(signInMethod, e.getMessage());
            }
        });
    }

    public void authenticateWithGoogle(GoogleSignInAccount account) {
        Timber.w("firebaseAuthWithGoogle: %s", account.getId());
        String emailAddress = account.getEmail();
        // The second credential argument is null; account.getEmail() is passed on as the sign-in email.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        this.authenticateInFirebase(credential, SignInMethod.GOOGLE, emailAddress);
    }

    public FirebaseUser getCurrentUser() {
        // Returns null when no one is signed in.
        return this.firebaseAuth.getCurrentUser();
    }

    public void removeAuthStateListener() {
        if (this.authStateListener != null) {
            this.firebaseAuth.removeAuthStateListener(this.authStateListener);
        }
    }

    /**
     * Sends password reset email
     *
     * @param emailAddress EmailAddress to send the password reset email to
     */
    public void sendPasswordResetEmail(String emailAddress) {
        // Both listeners are activity-scoped, so results that arrive after the activity stops are
        // not delivered.
        this.firebaseAuth.sendPasswordResetEmail(emailAddress).addOnSuccessListener(this.activity, new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                passwordResetCallback.passwordSuccessfullyReset();
            }
        }).addOnFailureListener(this.activity, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                passwordResetCallback.failedToResetPassword();
            }
        });
    }

    public void setAuthListener(AuthStateChangedCallback callback) {
        // Replaces the stored listener without detaching one already added, so
        // removeAuthStateListener then targets only the new one.
        this.authStateListener = firebaseAuth -> callback.authStateChanged();
    }

    public void signInWithEmail(final String email, String password) {
        this.firebaseAuth.signInWithEmailAndPassword(email, password).addOnSuccessListener(this.activity, new OnSuccessListener<AuthResult>() {
            @Override
            public void onSuccess(AuthResult authResult) {
                // The photo is null. For an existing user this clears the in-memory photo, but
                // shouldUpdateImage is false, so nothing is written.
                User offrieApplicationUser = new User(authResult.getUser().getDisplayName(), email, null);
                updateUserInformation(FirebaseUtils.getUid(), offrieApplicationUser, SignInMethod.EMAIL);
                logSignInEvent(SignInMethod.EMAIL);
            }
        }).addOnFailureListener(this.activity, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                authenticationCallback.handleAuthenticationException(e);
                logSignInFailedEvent(SignInMethod.EMAIL, e.getMessage());
            }
        });
    }

    public void signInWithFacebook() {
        // Only starts the login with three read permissions. The result arrives through the
        // Facebook SDK's callback, not through this class.
        LoginManager.getInstance().logInWithReadPermissions(this.activity, Arrays.asList("public_profile", "email", "user_friends"));
    }

    public void signOut() {
        this.firebaseAuth.signOut();
    }

    public void signOutWithFacebook() {
        LoginManager.getInstance().logOut();
    }

    public void signOutWithGoogle(GoogleApiClient googleApiClient) {
        // Sign-out is skipped when googleApiClient.isConnected() is false, and the result status is ignored.
        if (googleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                }
            });
        }
    }

    public void signUpWithEmail(final String name, final String email, String password) {
        this.firebaseAuth.createUserWithEmailAndPassword(email, password).addOnSuccessListener(this.activity, new OnSuccessListener<AuthResult>() {
            @Override
            public void onSuccess(AuthResult authResult) {
                // A successful create also signs the new account in, so writeNewUser can read its
                // uid.
                writeNewUser(name, email);
            }
        }).addOnFailureListener(this.activity, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Unlike the sign-in paths, a sign-up failure logs no analytics event.
                authenticationCallback.handleAuthenticationException(e);
            }
        });
    }

    public enum SignInMethod {
        EMAIL, GOOGLE, FACEBOOK
    }

    /**
     * successfullyAuthenticated follows sign-in and successfullyRegistered follows email sign-up.
     * handleAuthenticationException covers failures of both.
     */
    public interface AuthenticationCallback {
        void handleAuthenticationException(Exception e);

        void successfullyAuthenticated();

        void successfullyRegistered();
    }

    public interface AuthStateChangedCallback {
        void authStateChanged();
    }

    public interface PasswordResetCallback {
        void failedToResetPassword();

        void passwordSuccessfullyReset();
    }
}
