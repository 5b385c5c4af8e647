// Stand-in for PictureSelector (com.luck.picture.lib, old API, not served here): only the members
// this app calls. There is no gallery screen here: forResult() launches nothing, and
// obtainMultipleResult() always gives an empty list (nothing picked).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private PictureSelector() {
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector();
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel();
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return new ArrayList<>();
    }

    /** The options of a gallery request; they are accepted and have no effect here. */
    public static final class PictureSelectionModel {

        private PictureSelectionModel() {
        }

        public PictureSelectionModel imageEngine(ImageEngine engine) {
            return this;
        }

        public PictureSelectionModel maxSelectNum(int maxSelectNum) {
            return this;
        }

        public PictureSelectionModel minSelectNum(int minSelectNum) {
            return this;
        }

        public PictureSelectionModel isGetOnlySandboxDirectory(boolean only) {
            return this;
        }

        public PictureSelectionModel selectionMode(int selectionMode) {
            return this;
        }

        public PictureSelectionModel isPreviewImage(boolean enable) {
            return this;
        }

        public PictureSelectionModel isPreviewVideo(boolean enable) {
            return this;
        }

        public PictureSelectionModel isEnablePreviewAudio(boolean enable) {
            return this;
        }

        public PictureSelectionModel isCamera(boolean enable) {
            return this;
        }

        public PictureSelectionModel isAndroidQTransform(boolean enable) {
            return this;
        }

        public PictureSelectionModel isEnableCrop(boolean enable) {
            return this;
        }

        public PictureSelectionModel withAspectRatio(int x, int y) {
            return this;
        }

        public PictureSelectionModel isCompress(boolean enable) {
            return this;
        }

        public PictureSelectionModel compressQuality(int quality) {
            return this;
        }

        public PictureSelectionModel minimumCompressSize(int kb) {
            return this;
        }

        public PictureSelectionModel circleDimmedLayer(boolean enable) {
            return this;
        }

        public PictureSelectionModel isOpenClickSound(boolean enable) {
            return this;
        }

        public PictureSelectionModel isAutoScalePreviewImage(boolean enable) {
            return this;
        }

        public PictureSelectionModel cutOutQuality(int quality) {
            return this;
        }

        /** Launches nothing (no gallery here). */
        public void forResult(int requestCode) {
        }
    }
}
