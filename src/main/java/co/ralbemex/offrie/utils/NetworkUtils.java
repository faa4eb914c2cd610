/*
 * Reports connectivity in two ways: as a quick check of the active network, or, in
 * fetchNetworkStatus, as a three-way Status delivered to a Callback after an HTTP probe run by
 * UrlConnectionTestingTask.
 */
package co.ralbemex.offrie.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static void fetchNetworkStatus(Context context, Callback callback) {
        final ConnectivityManager connManager =
                (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo net = connManager.getActiveNetworkInfo();

        // With no active network the callback fires at once on the caller's thread; otherwise it
        // fires later, from the task's onPostExecute.
        if (net == null) {
            // No network connection
            callback.networkStatusFetched(Status.DISCONNECTED);
            return;
        }

        UrlConnectionTestingTask task =
                new UrlConnectionTestingTask(callback);

        task.execute();
    }

    public static boolean isConnectedToANetwork(Context context) {

        final ConnectivityManager connectivityManager =
                (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // Only checks that some network is connected or connecting. It makes no request, so it can
        // return true with no reachable internet.
        return activeNetworkInfo != null
                && activeNetworkInfo.isConnectedOrConnecting();

    }

    public enum Status {
        WORKING_NETWORK, NON_WORKING_NETWORK, DISCONNECTED
    }

    public interface Callback {
        void networkStatusFetched(Status status);
    }

}
