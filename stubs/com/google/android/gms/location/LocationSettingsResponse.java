// Stand-in for com.google.android.gms.location.LocationSettingsResponse (play-services-location;
// the served library needs the Google Play services app): a settings check that passed.
package com.google.android.gms.location;

public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
