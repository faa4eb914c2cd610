/*
 * Turns a list of branch offices into entering location fences off the main thread and returns
 * them to a Callback on the main thread. Each branch gives one fence of
 * FENCE_TRIGGER_MAXIMUM_RADIUS_IN_METERS around its latitude and longitude. A branch whose fence
 * creation throws SecurityException is skipped, so the result can be shorter than the input or
 * empty; for example, three branches with one failure give two fences.
 */
package co.ralbemex.offrie.ui.maps.presenter;

import android.os.AsyncTask;

import co.ralbemex.offrie.domain.model.BranchOffice;

import com.google.android.gms.awareness.fence.AwarenessFence;
import com.google.android.gms.awareness.fence.LocationFence;

import java.util.LinkedList;
import java.util.List;

class BuildFencesTask extends AsyncTask<List<BranchOffice>, Void, List<AwarenessFence>> {

    private final Callback callback;
    private List<BranchOffice> branchOffices;

    public BuildFencesTask(Callback callback) {
        this.callback = callback;
    }

    private List<AwarenessFence> buildBranchesFences() {

        List<AwarenessFence> compoundFencesList = new LinkedList<>();
        for (BranchOffice branchOffice : branchOffices) {
            AwarenessFence branchFence = buildFence(branchOffice.getLatitude(), branchOffice.getLongitude());
            // A null here comes only from the SecurityException path in buildFence.
            if (branchFence == null) continue;
            compoundFencesList.add(branchFence);
        }
        return compoundFencesList;

    }


    private AwarenessFence buildFence(double latitude, double longitude) {
        try {
            return LocationFence.entering(latitude, longitude,
                    BranchOfficeFenceLocationGenerator.FENCE_TRIGGER_MAXIMUM_RADIUS_IN_METERS);
        } catch (SecurityException e) {
            return null;
        }
    }

    @SafeVarargs
    @Override
    protected final List<AwarenessFence> doInBackground(List<BranchOffice>... params) {
        // Only the first vararg is used, so execute must be given exactly the one list to convert.
        branchOffices = params[0];
        return buildBranchesFences();
    }

    @Override
    protected void onPostExecute(List<AwarenessFence> compoundFences) {
        // onPostExecute runs on the main thread, so the callback can safely start the next
        // Awareness call from there.
        callback.onBuildFenceFinished(compoundFences);
    }

    public interface Callback {
        void onBuildFenceFinished(List<AwarenessFence> result);
    }


}
