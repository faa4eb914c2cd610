/*
 * Registers one Awareness location fence that covers every given branch office, through a chain of
 * background tasks and result callbacks. generateFences saves the list and starts
 * LocationFenceIntentBuilderTask. Its Intent becomes the broadcast PendingIntent, and the fence
 * stored under the fixed key is then removed. Only after that removal answers does BuildFencesTask
 * make one entering fence per branch; these are OR-combined and registered under the same key with
 * the PendingIntent. Each step reads a field that an earlier step set, so the order cannot change,
 * and the end of the chain clears the running flag in LocationFencesUtils.
 */
package co.ralbemex.offrie.ui.maps.presenter;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import co.ralbemex.offrie.OffrieApplication;
import co.ralbemex.offrie.domain.model.BranchOffice;
import co.ralbemex.offrie.utils.LocationFencesUtils;

import com.google.android.gms.awareness.fence.AwarenessFence;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;

import java.util.List;

public class BranchOfficeFenceLocationGenerator implements BuildFencesTask.Callback,
        LocationFenceIntentBuilderTask.Callback {

    /**
     * Radius, in meters, of the fence that BuildFencesTask builds around each branch.
     */
    public static final float FENCE_TRIGGER_MAXIMUM_RADIUS_IN_METERS = 500;

    /**
     * Both removal and registration use this one key, so each run replaces the previous compound
     * fence instead of adding another next to it.
     */
    private static final String LOCATION_FENCE_KEY = "locationFenceKey";

    /**
     * Package-private rather than private so the members injector in this package can assign it;
     * it is set during construction and read only after a successful registration.
     */
    SharedPreferences preferences;
    private final Context context;
    private GoogleApiClient googleApiClient;
    /**
     * Assigned in intentBuilderTaskFinished; registerFence reads it, and the callback chain only
     * reaches registerFence after that assignment.
     */
    private PendingIntent fencePendingIntent;
    private List<BranchOffice> branchOffices;

    public BranchOfficeFenceLocationGenerator(GoogleApiClient googleApiClient, Context context) {
        this.googleApiClient = googleApiClient;
        this.context = context;
        // Casts the application context to OffrieApplication, so the context must belong to that
        // application or construction throws ClassCastException.
        setUpInjection();
    }

    private void registerFence(AwarenessFence fence) {
        com.google.android.gms.awareness.Awareness.FenceApi.updateFences(this.googleApiClient,
                new com.google.android.gms.awareness.fence.FenceUpdateRequest.Builder()
                        .addFence(LOCATION_FENCE_KEY, fence, fencePendingIntent)
                        .build())
                .setResultCallback(new LocationFenceRegistrationResultCallback());
    }
    private void setUpInjection() {
        ((OffrieApplication) this.context.getApplicationContext())
                .getApplicationComponent()
                .inject(this);

    }

    /**
     * With a disconnected client the run stops here: the flag is cleared, no fences are built and
     * the client is not disconnected. The removal callback below ignores its status, so building
     * goes ahead whether or not an old fence existed.
     */
    private void unregisterFence(String fenceKey) {
        if (!googleApiClient.isConnected()) {
            timber.log.Timber.w("Google API client is not connected when trying to register fences");
            LocationFencesUtils.setIsRunning(false);
            return;
        }
        com.google.android.gms.awareness.Awareness.FenceApi.updateFences(googleApiClient,
                new com.google.android.gms.awareness.fence.FenceUpdateRequest.Builder()
                        .removeFence(fenceKey)
                        .build()
                )
                .setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        timber.log.Timber.v("Fences unregistered");
                        // Building starts only here, once the removal has completed, so the new
                        // fence is never added while the old one is still registered.
                        new BuildFencesTask(BranchOfficeFenceLocationGenerator.this).execute(branchOffices);
                    }
                });
    }

    public void generateFences(List<BranchOffice> branches) {
        // Kept in a field because the build step reads it later, from the removal callback.
        branchOffices = branches;
        new LocationFenceIntentBuilderTask(this).execute(branchOffices);
    }

    public void onDestroy() {

    }

    @Override
    public void intentBuilderTaskFinished(Intent intent) {
        timber.log.Timber.d("Intent builder task finished");
        fencePendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        unregisterFence(LOCATION_FENCE_KEY);
    }

    @Override
    public void onBuildFenceFinished(List<AwarenessFence> result) {
        timber.log.Timber.v("Fences built");
        try {
            // If the fences cannot be combined and IllegalArgumentException is thrown, nothing is
            // registered, and the handler ends the run by clearing the flag and disconnecting.
            AwarenessFence compoundFence = AwarenessFence.or(result);
            registerFence(compoundFence);
        } catch (IllegalArgumentException fenceException) {
            timber.log.Timber.w("Unable to getDataStore awareness fences.");
            timber.log.Timber.w(fenceException.toString());
            LocationFencesUtils.setIsRunning(false);
            googleApiClient.disconnect();
        }
    }

    /**
     * Ends every run that reached registration: success also stamps the synchronization time in
     * the injected preferences, and both outcomes clear the flag and disconnect.
     */
    private class LocationFenceRegistrationResultCallback implements ResultCallback<Status> {
        @Override
        public void onResult(Status status) {
            if (status.isSuccess()) {
                timber.log.Timber.d("Fence was successfully registered. Status: %s", status);
                LocationFencesUtils.storeSynchronizationTimestamp(preferences);
            } else {
                timber.log.Timber.d("Fence could not be registered: %s", status);
            }
            LocationFencesUtils.setIsRunning(false);
            googleApiClient.disconnect();
        }
    }

}
