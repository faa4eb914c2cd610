// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (play-services-maps):
// makes marker images; only fromBitmap is called.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Makes marker images.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * Wraps the bitmap as a marker image. A null bitmap is refused, as by the real factory.
     */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) {
            throw new NullPointerException("image must not be null");
        }
        return new BitmapDescriptor(image);
    }
}
