/*
 * Shows a dialog fragment under a tag and catches the IllegalStateException that show raises once
 * the host's state has been saved, only logging it.
 */
package co.ralbemex.offrie.utils;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import timber.log.Timber;

public class ActivityUtils {

    public static void showDialog(DialogFragment dialogFragment, FragmentManager fragmentManager, String fragmentTag) {
        try {
            dialogFragment.show(fragmentManager, fragmentTag);
        } catch (IllegalStateException e) {
            Timber.d("View no longer valid");
        }
    }

}
