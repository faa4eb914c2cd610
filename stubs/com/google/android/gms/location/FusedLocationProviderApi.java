// Stand-in for com.google.android.gms.location.FusedLocationProviderApi (play-services-location;
// the served library needs the Google Play services app): the GoogleApiClient form of the fused
// provider (LocationServices.FusedLocationApi), fed by the same device stand-in.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface FusedLocationProviderApi {

    /**
     * Updates go to the calling thread's looper; the client must be connected.
     */
    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                 LocationListener listener);

    PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener);
}
