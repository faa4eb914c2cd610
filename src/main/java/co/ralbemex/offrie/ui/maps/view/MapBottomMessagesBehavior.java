/*
 * Shows a pink snackbar on the host activity's main_content view telling a logged-in user that no
 * deals are available, and can close it later. setHostActivity must be called before
 * showNoDealsAvailableMessage, because the builder reads the view, colors and strings from that
 * activity.
 */
package co.ralbemex.offrie.ui.maps.view;

import android.app.Activity;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.ui.dialogs.SnackbarBuilder;
import co.ralbemex.offrie.utils.FirebaseUtils;

class MapBottomMessagesBehavior {

    private Activity hostActivity;
    private Snackbar noDealsAvailableSnackbar;

    /**
     * Does nothing when no snackbar has been built yet or the last one is no longer on screen.
     */
    void dismissNoDealsAvailableSnackBar() {
        if (noDealsAvailableSnackbar != null && noDealsAvailableSnackbar.isShown()) {
            noDealsAvailableSnackbar.dismiss();
        }
    }

    void setHostActivity(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    void showNoDealsAvailableMessage(String message) {
        // Users who are not logged in get no message, and the previously built snackbar reference
        // is left as it was.
        if (!FirebaseUtils.isLoggedUser()) {
            return;
        }
        noDealsAvailableSnackbar = new SnackbarBuilder(hostActivity.findViewById(R.id.main_content))
                .addMessage(message)
                .addBackgroundColor(ContextCompat.getColor(hostActivity, R.color.pink))
                .addTextColor(ContextCompat.getColor(hostActivity, R.color.white))
                .addDismissAction(hostActivity.getString(R.string.dismiss))
                .build();

        noDealsAvailableSnackbar.show();
    }
}
