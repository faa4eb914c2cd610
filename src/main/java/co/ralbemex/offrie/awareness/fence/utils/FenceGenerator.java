/*
 * Loads active fences from the repository and turns each into an Awareness in-location fence. It
 * registers their OR as a single fence under one key, whose trigger broadcasts to FenceReceiver.
 * generate runs synchronously on the caller's thread until it requests removal of the old fence.
 * The removal listeners then register the combined fence, and the registration listeners report to
 * the Callback. The running flag is cleared on missing permission, on an empty list and on
 * registration failure; on success it is released only by the Callback.
 */
package co.ralbemex.offrie.awareness.fence.utils;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import co.ralbemex.offrie.awareness.fence.model.OffrieFence;
import co.ralbemex.offrie.awareness.fence.receivers.FenceReceiver;
import co.ralbemex.offrie.awareness.fence.repository.OffrieFenceRepository;
import co.ralbemex.offrie.utils.LocationFencesUtils;

import com.google.android.gms.awareness.fence.AwarenessFence;
import com.google.android.gms.awareness.fence.FenceUpdateRequest;
import com.google.android.gms.awareness.fence.LocationFence;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.LinkedList;
import java.util.List;

public class FenceGenerator {

    /**
     * Filled by createAwarenessFences and read later by the removal listeners. It is never
     * cleared, so each instance supports one generate call.
     */
    private final List<AwarenessFence> individualFences = new LinkedList<>();
    private Context context;
    private Callback callback;
    private OffrieFenceRepository offrieFenceRepository;
    private PendingIntent mPendingIntent;

    public FenceGenerator(Context context, Callback callback,
                          OffrieFenceRepository offrieFenceRepository) {
        this.context = context;
        this.callback = callback;
        this.offrieFenceRepository = offrieFenceRepository;

        buildPendingIntent();
    }

    private void buildPendingIntent() {
        Intent intent = new Intent(context, FenceReceiver.class);
        // Request code 0 and no flags. The Awareness API fires this broadcast when the combined
        // fence changes state.
        mPendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    private void createAwarenessFences(List<OffrieFence> offrieFences) {

        // Without fine-location permission no fence is added, so generate finds the list empty and
        // returns false.
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            LocationFencesUtils.setIsRunning(false);
            return;
        }

        for (OffrieFence offrieFence : offrieFences) {

            // Each fence requires the user to stay inside the circle for the model's dwell time.
            AwarenessFence individualFence = LocationFence.in(offrieFence.getLatitude(),
                    offrieFence.getLongitude(),
                    offrieFence.getRadiusInMeters(),
                    offrieFence.getDwellTimeInMillis());

            individualFences.add(individualFence);

        }
    }

    private List<OffrieFence> downloadFences() {
        return offrieFenceRepository.getActiveFences();
    }

    /**
     * On success it reports completion. On failure it clears the running flag before notifying the
     * Callback.
     */
    private void registerFence(AwarenessFence combinedFences) {

        com.google.android.gms.awareness.Awareness.getFenceClient(context).updateFences(
                new FenceUpdateRequest.Builder()
                        .addFence(FenceConstants.OFFRIE_FENCE_KEY, combinedFences, mPendingIntent)
                        .build()
        ).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                timber.log.Timber.d("Fence was successfully registered.");
                callback.fencesForNotificationsGenerated();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                timber.log.Timber.i(e, "Fence could not be registered");
                LocationFencesUtils.setIsRunning(false);
                callback.failedToGenerateFencesForNotifications();
            }
        });
    }

    // The new fences are registered whether or not removing the old ones succeeded.
    private void removeFences() {

        com.google.android.gms.awareness.Awareness.getFenceClient(context).updateFences(
                new FenceUpdateRequest.Builder()
                        .removeFence(FenceConstants.OFFRIE_FENCE_KEY)
                        .build()
        ).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                timber.log.Timber.d("Fence was successfully unregistered.");

                // Combining with OR means entering any single area triggers the fence. The list is
                // non-empty here because generate checks it before calling removeFences.
                AwarenessFence combinedFences =
                        AwarenessFence.or(individualFences);

                registerFence(combinedFences);

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                timber.log.Timber.i(e, "Fence could not be unregistered");

                AwarenessFence combinedFences =
                        AwarenessFence.or(individualFences);

                registerFence(combinedFences);

            }
        });
    }

    /**
     * Returns true as soon as removal is requested, before registration finishes. The registration
     * outcome reaches only the callback. An empty fence list returns false without any callback,
     * and clears the running flag so that later jobs can run.
     */
    public boolean generate() {

        timber.log.Timber.v("generating fences");

        // Runs on the caller's thread, which in the job service is the AsyncTask background
        // thread.
        List<OffrieFence> offrieFences = downloadFences();

        timber.log.Timber.v("fences downloaded");

        createAwarenessFences(offrieFences);

        if (individualFences.isEmpty()) {
            timber.log.Timber.d("fences not registered");
            LocationFencesUtils.setIsRunning(false);
            return false;
        }

        removeFences();

        timber.log.Timber.i("fences registered");

        return true;


    }

    /**
     * Exactly one of these methods is invoked per registration attempt. Neither is called on the
     * empty-list or permission exits.
     */
    public interface Callback {

        void failedToGenerateFencesForNotifications();

        void fencesForNotificationsGenerated();

    }

}
