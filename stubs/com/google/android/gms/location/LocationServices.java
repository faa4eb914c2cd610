// Stand-in for com.google.android.gms.location.LocationServices (play-services-location; the
// served library needs the Google Play services app): the entry points to the fused provider
// (the device stand-in, see FusedLocationProviderClient) and the settings check.
package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

/**
 * Hands out the fused location and settings entry points; both location forms share
 * FusedLocationProviderClient's single in-process device location.
 */
public class LocationServices {

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client,
                                                            LocationRequest request,
                                                            final LocationListener listener) {
            checkConnected(client);
            FusedLocationProviderClient.register(client.getContext(), listener,
                    listener::onLocationChanged, Looper.myLooper());
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client,
                                                           LocationListener listener) {
            checkConnected(client);
            FusedLocationProviderClient.unregister(listener);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    };

    /**
     * Every check succeeds here, whatever the client and request, while the real SettingsApi
     * reports the device's actual location settings.
     */
    public static final SettingsApi SettingsApi = (client, request) ->
            PendingResults.immediatePendingResult(new LocationSettingsResult(Status.RESULT_SUCCESS));

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient();
    }

    private static void checkConnected(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }
}
