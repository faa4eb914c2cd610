/*
 * Builds the message dialog for a denied location permission through a helper that sets only the
 * message text resource on a new builder.
 */
package co.ralbemex.offrie.ui.maps.dialogs;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.ui.dialogs.MessageDialogFragment;
import co.ralbemex.offrie.ui.dialogs.MessageDialogFragmentBuilder;

public class PermissionDialog {

    private static MessageDialogFragmentBuilder getMessageDialogFragmentBuilder(int messageResId) {
        MessageDialogFragmentBuilder builder = new MessageDialogFragmentBuilder();
        builder.setMessage(messageResId);
        return builder;
    }

    /**
     * Only builds the fragment; showing it is left to the caller.
     */
    public static MessageDialogFragment showPermissionDeniedMessage() {
        return getMessageDialogFragmentBuilder(R.string.location_permission_denied).build();
    }
}
