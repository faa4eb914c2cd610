// Stand-in for com.google.android.gms.location.LocationCallback (play-services-location; the
// served library needs the Google Play services app): receives the fused provider's updates.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
