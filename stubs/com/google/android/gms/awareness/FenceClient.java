// Stand-in for com.google.android.gms.awareness.FenceClient (play-services-awareness; the served
// library needs the Google Play services app): registers and removes fences (kept and evaluated by
// the stand-in FenceState).
package com.google.android.gms.awareness;

import android.content.Context;

import com.google.android.gms.awareness.fence.FenceState;
import com.google.android.gms.awareness.fence.FenceUpdateRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FenceClient {

    private final Context context;

    FenceClient(Context context) {
        this.context = context;
    }

    /**
     * Fails with the SecurityException when the location permission is missing.
     */
    public Task<Void> updateFences(FenceUpdateRequest request) {
        try {
            FenceState.apply(context, request);
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }
}
