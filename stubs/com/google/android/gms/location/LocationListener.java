// Stand-in for com.google.android.gms.location.LocationListener (play-services-location; the
// served library needs the Google Play services app): receives FusedLocationApi updates.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {

    void onLocationChanged(Location location);
}
