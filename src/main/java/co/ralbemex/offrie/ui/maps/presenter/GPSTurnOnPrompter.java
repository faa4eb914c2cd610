/*
 * Checks whether the device location settings satisfy a LocationRequest and answers through a
 * weakly held view. promptForGPSTurnOn asks for a connection if the client is idle, then sends the
 * settings check. When the result arrives, the view is told to start location updates, or it gets
 * the Status so the user can resolve the settings. All other status codes are ignored. The weak
 * reference lets the view be collected while a check is pending, and setView can swap in a new
 * view at any time.
 */
package co.ralbemex.offrie.ui.maps.presenter;

import android.content.IntentSender;

import co.ralbemex.offrie.ui.MainViewContract;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.lang.ref.WeakReference;

class GPSTurnOnPrompter {

    private final GoogleApiClient googleApiClient;
    private final LocationRequest locationRequest;
    private WeakReference<MainViewContract.View> view;

    GPSTurnOnPrompter(
            MainViewContract.View view,
            GoogleApiClient googleApiClient,
            LocationRequest locationRequest
    ) {
        this.view = new WeakReference<>(view);
        this.googleApiClient = googleApiClient;
        this.locationRequest = locationRequest;
    }

    /**
     * Prompts the user for turning on the GPS in their device.
     */
    void promptForGPSTurnOn() {

        // Connect is requested only when the client is neither connected nor connecting, so a
        // second connect is never issued; the settings check is sent right away without waiting
        // for the connection.
        if (!googleApiClient.isConnected() && !googleApiClient.isConnecting()) {
            googleApiClient.connect();
        }
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // Asks that the settings dialog be shown whenever a change is needed.
        builder.setAlwaysShow(true);

        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                // The view may have been collected between the request and this result; in that
                // case the result is dropped.
                if (view.get() == null) {
                    return;
                }
                Status status = result.getStatus();
                // Any code other than the two handled below falls through and does nothing.
                switch (status.getStatusCode()) {
                    case 0: // success
                        view.get().startLocationUpdates();
                        break;
                    case 6: // resolution required
                        try {
                            view.get().requireUserPermissions(status);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }


    public void setView(MainViewContract.View view) {
        // The pending callback reads this field only when its result arrives, so a view set here
        // still receives results of checks already in flight.
        this.view = new WeakReference<>(view);
    }

}
