// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper, not served here): only the
// members this app calls. There is no crop screen here: start() launches nothing, so no crop
// result comes back by itself. getActivityResult() reads a result Intent handed back under
// CROP_IMAGE_ACTIVITY_REQUEST_CODE: its data Uri is the cropped image (null Intent or no Uri:
// no result).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder();
    }

    public static ActivityResult getActivityResult(Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        return new ActivityResult(data.getData());
    }

    public static final class ActivityBuilder {

        private ActivityBuilder() {
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        /** Launches nothing (no crop screen here). */
        public void start(Activity activity) {
        }
    }

    public static final class ActivityResult {

        private final Uri uri;

        private ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
