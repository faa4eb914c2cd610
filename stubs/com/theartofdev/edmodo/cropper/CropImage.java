package com.theartofdev.edmodo.cropper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

/**
 * Stand-in for Android-Image-Cropper's CropImage (not served by Maven Central). It keeps the flow
 * the callers rely on: {@code activity()...start(activity)} opens {@link CropImageActivity} for
 * {@link #CROP_IMAGE_ACTIVITY_REQUEST_CODE}; that screen lets the user pick an image and hands it
 * back uncropped, and {@link #getActivityResult(Intent)} reads the picked image's Uri from the
 * result. Crop options are accepted and not applied, since nothing is cropped.
 */
public final class CropImage {

    /** Request code of the crop screen, as the callers compare it in onActivityResult. */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    static final String CROP_IMAGE_EXTRA_TITLE = "CROP_IMAGE_EXTRA_TITLE";
    static final String CROP_IMAGE_EXTRA_RESULT_URI = "CROP_IMAGE_EXTRA_RESULT_URI";

    private CropImage() {
    }

    /** Starts building the request for the crop screen, which picks its own image. */
    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /**
     * Reading a picked image needs READ_EXTERNAL_STORAGE from API 23 on, unless it was granted
     * already. The Uri is not known before the pick, so it is not looked at.
     */
    public static boolean isReadExternalStoragePermissionsRequired(Context context, Uri uri) {
        return Build.VERSION.SDK_INT >= 23
                && context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;
    }

    /** The result of the crop screen, or null when the intent carries none. */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        Uri uri = data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT_URI);
        return uri == null ? null : new ActivityResult(uri);
    }

    /** Options of one crop request; only the screen title is used by the stand-in. */
    public static final class ActivityBuilder {

        private CharSequence activityTitle;

        ActivityBuilder() {
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setActivityTitle(CharSequence activityTitle) {
            this.activityTitle = activityTitle;
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            return this;
        }

        public ActivityBuilder setRequestedSize(int reqWidth, int reqHeight) {
            return this;
        }

        public ActivityBuilder setCropMenuCropButtonIcon(int drawableResource) {
            return this;
        }

        /** Opens the crop screen; its result comes back to the activity's onActivityResult. */
        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_TITLE, activityTitle);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /** What the crop screen hands back: the Uri of the (uncropped) image. */
    public static final class ActivityResult {

        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
