/*
 * Builds, off the main thread, the broadcast Intent that the location fence later fires.
 * LocationFencesIntentExtraBuilder adds the branch-office data to it, and the Intent is then
 * handed to the Callback on the main thread, where it becomes the fence's PendingIntent.
 */
package co.ralbemex.offrie.ui.maps.presenter;

import android.content.Intent;
import android.os.AsyncTask;

import co.ralbemex.offrie.BuildConfig;
import co.ralbemex.offrie.domain.model.BranchOffice;
import co.ralbemex.offrie.services.locationlogger.LocationFencesIntentExtraBuilder;

import java.util.List;

class LocationFenceIntentBuilderTask extends AsyncTask<List<BranchOffice>, Void, Intent> {


    /**
     * Receivers of fence events must match this exact action string.
     */
    private static final String INTENT_ACTION = "co.ralbemex.offrie.services.FENCE_RECEIVER_ACTION";

    private final Callback callback;
    private List<BranchOffice> branchOffices;

    public LocationFenceIntentBuilderTask(Callback callback) {
        this.callback = callback;
    }

    @SafeVarargs
    @Override
    protected final Intent doInBackground(List<BranchOffice>... params) {

        // Only the first vararg is used; callers pass the single list of branches.
        branchOffices = params[0];
        // The package keeps the broadcast explicit, as manifest receivers get no implicit ones
        // from API 26 on.
        Intent intent = new Intent(INTENT_ACTION).setPackage(BuildConfig.APPLICATION_ID);
        // Whatever Intent the builder returns goes unchanged to the callback.
        return LocationFencesIntentExtraBuilder
                .build(branchOffices, intent);

    }

    @Override
    protected void onPostExecute(Intent locationFencesIntent) {
        callback.intentBuilderTaskFinished(locationFencesIntent);
    }


    public interface Callback {
        void intentBuilderTaskFinished(Intent intent);
    }
}
