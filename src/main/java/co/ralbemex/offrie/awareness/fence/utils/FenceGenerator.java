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

import com.google.android.gms.a.a.a_2;
import com.google.android.gms.a.a.d;
import com.google.android.gms.a.a.e;
import com.google.android.gms.tasks.f;
import com.google.android.gms.tasks.g;

import java.util.LinkedList;
import java.util.List;

/**
 * Builds one fence per active OffrieFence, removes whatever is registered under OFFRIE_FENCE_KEY,
 * then registers all the new fences as one combined fence. individualFences is never cleared, so
 * each instance serves a single generate() call.
 */
public class FenceGenerator {

    private final List<a_2> individualFences = new LinkedList<>();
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
        // Request code 0 and no flags, so every generator builds an equivalent PendingIntent aimed
        // at FenceReceiver.
        mPendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    private void createAwarenessFences(List<OffrieFence> offrieFences) {

        // Without fine-location permission no fences are built and the running flag is cleared
        // here. generate() then returns false because the list stays empty, and no callback fires.
        if (android.support.v4.app.a_2.a(context,
                Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            LocationFencesUtils.setIsRunning(false);
            return;
        }

        for (OffrieFence offrieFence : offrieFences) {

            a_2 individualFence = e.a(offrieFence.getLatitude(),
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
     * Both outcomes end in a callback. On failure the running flag is cleared here and again by
     * the callback.
     */
    private void registerFence(a_2 combinedFences) {

        com.google.android.gms.a.a_2.a(context).a(
                new d.a_2()
                        .a(FenceConstants.OFFRIE_FENCE_KEY, combinedFences, mPendingIntent)
                        .a()
        ).a(new g<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                c.a.a_2.b("Fence was successfully registered.");
                callback.fencesForNotificationsGenerated();
            }
        }).a(new f() {
            @Override
            public void onFailure(Exception e) {
                c.a.a_2.c(e, "Fence could not be registered");
                LocationFencesUtils.setIsRunning(false);
                callback.failedToGenerateFencesForNotifications();
            }
        });
    }

    // The new fences are registered whether or not removing the old ones succeeded.
    private void removeFences() {

        com.google.android.gms.a.a_2.a(context).a(
                new d.a_2()
                        .a(FenceConstants.OFFRIE_FENCE_KEY)
                        .a()
        ).a(new g<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                c.a.a_2.b("Fence was successfully unregistered.");

                // The combined fence is built from individualFences at the moment removal
                // completes.
                a_2 combinedFences =
                        a_2.a(individualFences);

                registerFence(combinedFences);

            }
        }).a(new f() {
            @Override
            public void onFailure(Exception e) {
                c.a.a_2.c(e, "Fence could not be unregistered");

                a_2 combinedFences =
                        a_2.a(individualFences);

                registerFence(combinedFences);

            }
        });
    }

    /**
     * Returns true as soon as removal is requested, before registration finishes. The registration
     * outcome reaches only the callback. An empty fence list returns false without any callback.
     */
    public boolean generate() {

        c.a.a_2.a("generating fences");

        List<OffrieFence> offrieFences = downloadFences();

        c.a.a_2.a("fences downloaded");

        createAwarenessFences(offrieFences);

        if (individualFences.isEmpty()) {
            c.a.a_2.b("fences not registered");
            return false;
        }

        removeFences();

        c.a.a_2.c("fences registered");

        return true;


    }

    public interface Callback {

        void failedToGenerateFencesForNotifications();

        void fencesForNotificationsGenerated();

    }

}
