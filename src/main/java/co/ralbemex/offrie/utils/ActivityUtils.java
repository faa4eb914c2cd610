package co.ralbemex.offrie.utils;

import android.support.v4.app.h;
import android.support.v4.app.m;

import c.a.a_2;

public class ActivityUtils {

    public static void showDialog(h dialogFragment, m fragmentManager, String fragmentTag) {
        // If show throws IllegalStateException, the dialog is simply not shown and the caller is
        // not told.
        try {
            dialogFragment.show(fragmentManager, fragmentTag);
        } catch (IllegalStateException e) {
            a_2.b("View no longer valid");
        }
    }

}
