// Stand-in for com.google.android.gms.location.SettingsApi (play-services-location; the served
// library needs the Google Play services app): checks that the device settings allow the requests.
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface SettingsApi {

    PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                LocationSettingsRequest request);
}
