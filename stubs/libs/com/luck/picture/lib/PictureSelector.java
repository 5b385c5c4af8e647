// Stand-in for PictureSelector (com.luck.picture.lib, old API, not served here): only the members
// this app calls. The selector's own gallery screen is replaced by the system's image picker:
// forResult() starts ACTION_PICK (type image/*) for the result, and obtainMultipleResult() hands
// back the picked image (copied into the app's cache, as the selector copies into its sandbox) as
// the one LocalMedia, its compress path set; nothing picked gives an empty list. Crop and
// compression options are accepted and not applied.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri == null || appContext == null) {
            return result;
        }
        File copy = new File(appContext.getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            return result;
        }
        LocalMedia media = new LocalMedia();
        media.setCompressPath(copy.getAbsolutePath());
        result.add(media);
        return result;
    }

    /** The options of a gallery request; they are accepted and have no effect here. */
    public static final class PictureSelectionModel {

        private final Activity activity;

        private PictureSelectionModel(Activity activity) {
            this.activity = activity;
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

        /** Opens the system's image picker; the pick comes back to onActivityResult(requestCode). */
        public void forResult(int requestCode) {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), requestCode);
        }
    }
}
