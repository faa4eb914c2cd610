// Stand-in for com.google.android.gms.awareness.FenceApi (play-services-awareness; the served
// library needs the Google Play services app): the GoogleApiClient form of FenceClient.
package com.google.android.gms.awareness;

import com.google.android.gms.awareness.fence.FenceUpdateRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface FenceApi {

    PendingResult<Status> updateFences(GoogleApiClient client, FenceUpdateRequest request);
}
