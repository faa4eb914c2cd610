/*
 * Reads string values from the application's manifest meta-data through the activity's
 * PackageManager. getBundle returns null for a null activity or a failed lookup, and logs which
 * lookup failed. getMetaDataValue turns that null into an empty string, but a key missing from the
 * bundle still yields Bundle.getString's null.
 */
package co.ralbemex.offrie.utils;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import timber.log.Timber;

public final class AndroidSdkUtils {

    private AndroidSdkUtils() {
    }

    private static final Bundle getBundle(Activity activity) {

        if (activity == null) {
            return null;
        }

        String errorLabel;

        try {
            PackageManager manager = activity.getPackageManager();
            ApplicationInfo info = manager.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            errorLabel = "Application info not found";
        } catch (Exception e) {
            errorLabel = "Error building bundle meta-data";
        }

        Timber.e(errorLabel);
        return null;
    }

    public static String getMetaDataValue(Activity activity, String key) {
        Bundle bundle = getBundle(activity);

        // ApplicationInfo.metaData is null when the manifest declares no meta-data, so that case
        // also returns the empty string.
        if (bundle != null) return bundle.getString(key);
        else return "";
    }
}
