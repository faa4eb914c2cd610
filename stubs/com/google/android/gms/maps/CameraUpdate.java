// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps): a camera move for
// GoogleMap.moveCamera/animateCamera, made by CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * A camera move: the position the camera goes to.
 */
public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
