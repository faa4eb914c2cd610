// Stand-in for com.google.android.gms.location.SettingsClient (play-services-location; the served
// library needs the Google Play services app). The device stand-in always has location on, so
// every check passes.
package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

    SettingsClient() {
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        return Tasks.forResult(new LocationSettingsResponse());
    }
}
