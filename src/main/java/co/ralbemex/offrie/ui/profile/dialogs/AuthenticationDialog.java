/*
 * Builds MessageDialogFragment instances that each carry one fixed string resource, covering
 * account recovery, sign-in failures, invalid users, lost connectivity and duplicate accounts.
 * Every public method goes through getMessageDialogFragmentBuilder, so they differ only in the
 * resource id. None of them displays anything; the caller must show the returned fragment.
 */
package co.ralbemex.offrie.ui.profile.dialogs;

import android.support.v4.app.DialogFragment;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.ui.dialogs.MessageDialogFragment;
import co.ralbemex.offrie.ui.dialogs.MessageDialogFragmentBuilder;

public class AuthenticationDialog {

    /**
     * Sets only the message; every other option keeps whatever default
     * MessageDialogFragmentBuilder has.
     */
    private static MessageDialogFragmentBuilder getMessageDialogFragmentBuilder(int messageResourceId) {
        MessageDialogFragmentBuilder dialogBuilder = new MessageDialogFragmentBuilder();
        dialogBuilder
                .setMessage(messageResourceId);
        return dialogBuilder;
    }

    /**
     * Returns the same kind of built fragment but typed as the support DialogFragment supertype,
     * so callers see only DialogFragment methods.
     */
    public static DialogFragment showAccountRecoveryConfirmation() {
        return getMessageDialogFragmentBuilder(R.string.dialog_content_email_sent).build();
    }

    public static MessageDialogFragment showFacebookSignInErrorMessage() {
        return getMessageDialogFragmentBuilder(R.string.facebook_sign_in_error).build();
    }

    public static MessageDialogFragment showFirebaseInvalidCredentialsMessage() {
        return getMessageDialogFragmentBuilder(R.string.firebase_invalid_credential_message).build();
    }

    public static MessageDialogFragment showFirebaseInvalidUserMessage() {
        return getMessageDialogFragmentBuilder(R.string.firebase_invalid_user_message).build();
    }

    public static MessageDialogFragment showGenericMessage() {
        return getMessageDialogFragmentBuilder(R.string.generic_error_message).build();
    }

    public static MessageDialogFragment showGoogleSignInErrorMessage() {
        return getMessageDialogFragmentBuilder(R.string.google_sign_in_error).build();
    }

    public static MessageDialogFragment showNoInternetMessage() {
        return getMessageDialogFragmentBuilder(R.string.no_internet_message).build();
    }

    public static MessageDialogFragment showUserAlreadyExistsMessage() {
        return getMessageDialogFragmentBuilder(R.string.user_already_exists_message).build();
    }
}
