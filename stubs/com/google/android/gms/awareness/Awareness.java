// Stand-in for com.google.android.gms.awareness.Awareness (play-services-awareness; the served
// library needs the Google Play services app): the entry points to fences, which the stand-in
// evaluates against the location stand-in (see FenceState).
package com.google.android.gms.awareness;

import android.content.Context;

import com.google.android.gms.awareness.fence.FenceState;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public final class Awareness {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Awareness.API");

    /**
     * Needs a client connected with Awareness.API; a missing location permission gives the error
     * status DEVELOPER_ERROR (10).
     */
    public static final FenceApi FenceApi = (client, request) -> {
        if (!client.hasConnectedApi(API)) {
            throw new IllegalStateException("GoogleApiClient is not connected with Awareness.API");
        }
        try {
            FenceState.apply(client.getContext(), request);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        } catch (SecurityException e) {
            return PendingResults.immediatePendingResult(
                    new Status(10, e.getMessage()));
        }
    };

    private Awareness() {
    }

    public static FenceClient getFenceClient(Context context) {
        return new FenceClient(context.getApplicationContext());
    }
}
