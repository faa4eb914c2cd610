// Stand-in for com.google.android.gms.awareness.fence.FenceState (play-services-awareness; the
// served library needs the Google Play services app): the state of a fence, as sent with its
// PendingIntent. The stand-in also keeps the registered fences (apply): they are evaluated against
// the location stand-in's current location whenever it changes and when a dwell time runs out, and
// each change of state sends the fence's PendingIntent with the new state.
package com.google.android.gms.awareness.fence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.LinkedHashMap;
import java.util.Map;

public class FenceState {

    public static final int UNKNOWN = 0;
    public static final int FALSE = 1;
    public static final int TRUE = 2;

    private static final String EXTRA_FENCE_KEY = "com.google.android.gms.awareness.fence.KEY";
    private static final String EXTRA_CURRENT_STATE =
            "com.google.android.gms.awareness.fence.CURRENT_STATE";
    private static final String EXTRA_PREVIOUS_STATE =
            "com.google.android.gms.awareness.fence.PREVIOUS_STATE";

    private final String fenceKey;
    private final int currentState;
    private final int previousState;

    private FenceState(String fenceKey, int currentState, int previousState) {
        this.fenceKey = fenceKey;
        this.currentState = currentState;
        this.previousState = previousState;
    }

    public static FenceState extract(Intent intent) {
        return new FenceState(intent.getStringExtra(EXTRA_FENCE_KEY),
                intent.getIntExtra(EXTRA_CURRENT_STATE, UNKNOWN),
                intent.getIntExtra(EXTRA_PREVIOUS_STATE, UNKNOWN));
    }

    public String getFenceKey() {
        return fenceKey;
    }

    public int getCurrentState() {
        return currentState;
    }

    // The registered fences (the part the Google Play services app plays on a device).

    private static final Map<String, Registered> FENCES = new LinkedHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Context appContext;
    private static Location lastLocation;
    private static final LocationCallback LOCATION_CALLBACK = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            synchronized (FENCES) {
                lastLocation = result.getLastLocation();
            }
            evaluateAll();
        }
    };
    private static final Runnable DWELL_CHECK = FenceState::evaluateAll;

    private static final class Registered {
        final AwarenessFence fence;
        final PendingIntent pendingIntent;
        int state = UNKNOWN;

        Registered(AwarenessFence fence, PendingIntent pendingIntent) {
            this.fence = fence;
            this.pendingIntent = pendingIntent;
        }
    }

    /**
     * Applies the request's additions and removals in order, then evaluates the fences at once.
     * Location fences need the location permission; without it a SecurityException is thrown and
     * nothing changes.
     */
    public static void apply(Context context, FenceUpdateRequest request) {
        Context applicationContext = context.getApplicationContext();
        Location location = null;
        boolean adds = false;
        for (FenceUpdateRequest.Update update : request.updates) {
            adds |= update.fence != null;
        }
        if (adds) {
            location = LocationServices.getFusedLocationProviderClient(applicationContext)
                    .getLastLocation().getResult();
        }
        synchronized (FENCES) {
            appContext = applicationContext;
            for (FenceUpdateRequest.Update update : request.updates) {
                if (update.fence == null) {
                    FENCES.remove(update.key);
                } else {
                    FENCES.put(update.key, new Registered(update.fence, update.pendingIntent));
                }
            }
            if (location != null) {
                lastLocation = location;
            }
        }
        // Location updates are followed on the main thread while any fence is registered.
        MAIN.post(FenceState::followLocation);
        evaluateAll();
    }

    private static void followLocation() {
        Context context;
        boolean any;
        synchronized (FENCES) {
            context = appContext;
            any = !FENCES.isEmpty();
        }
        if (any) {
            LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(
                    LocationRequest.create(), LOCATION_CALLBACK, Looper.getMainLooper());
        } else if (context != null) {
            LocationServices.getFusedLocationProviderClient(context)
                    .removeLocationUpdates(LOCATION_CALLBACK);
        }
    }

    /**
     * Sends each fence whose state changed its PendingIntent, with the new and the previous state,
     * and checks again when the soonest dwell time runs out.
     */
    private static void evaluateAll() {
        Map<Registered, FenceState> changes = new LinkedHashMap<>();
        Context context;
        long soonest = -1;
        synchronized (FENCES) {
            context = appContext;
            if (lastLocation == null) {
                return;
            }
            long now = SystemClock.elapsedRealtime();
            for (Map.Entry<String, Registered> entry : FENCES.entrySet()) {
                Registered registered = entry.getValue();
                int state = registered.fence.evaluate(lastLocation, now) ? TRUE : FALSE;
                if (state != registered.state) {
                    changes.put(registered, new FenceState(entry.getKey(), state, registered.state));
                    registered.state = state;
                }
                long due = registered.fence.millisUntilDue(now);
                if (due >= 0 && (soonest < 0 || due < soonest)) {
                    soonest = due;
                }
            }
        }
        MAIN.removeCallbacks(DWELL_CHECK);
        if (soonest >= 0) {
            MAIN.postDelayed(DWELL_CHECK, soonest);
        }
        for (Map.Entry<Registered, FenceState> change : changes.entrySet()) {
            FenceState state = change.getValue();
            Intent fillIn = new Intent()
                    .putExtra(EXTRA_FENCE_KEY, state.fenceKey)
                    .putExtra(EXTRA_CURRENT_STATE, state.currentState)
                    .putExtra(EXTRA_PREVIOUS_STATE, state.previousState);
            try {
                change.getKey().pendingIntent.send(context, 0, fillIn);
            } catch (PendingIntent.CanceledException e) {
                synchronized (FENCES) {
                    FENCES.values().remove(change.getKey());
                }
            }
        }
    }
}
