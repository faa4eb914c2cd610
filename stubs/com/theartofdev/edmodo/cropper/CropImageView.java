package com.theartofdev.edmodo.cropper;

/**
 * Stand-in for Android-Image-Cropper's CropImageView (not served by Maven Central). Only the
 * option values the callers pass to {@link CropImage.ActivityBuilder} are here; the stand-in crop
 * screen draws no crop view.
 */
public class CropImageView {

    /** When the crop guidelines are drawn. */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    /** Shape of the crop window. */
    public enum CropShape {
        RECTANGLE,
        OVAL
    }
}
