// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps): the image of
// a marker. The real one is a handle to an image held by the Play services app; this one holds the
// bitmap itself, so the stand-in map can draw and hit-test the marker.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * The image of a marker, made by BitmapDescriptorFactory.
 */
public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The stand-in's own accessor, used by the stand-in map to draw the marker.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
