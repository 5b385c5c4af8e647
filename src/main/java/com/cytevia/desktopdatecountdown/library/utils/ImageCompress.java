package com.cytevia.desktopdatecountdown.library.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * Screenshot of the share card and the small thumbnail WeChat wants with a shared image.
 */
public class ImageCompress {

    /** Thumbnail width in pixels; WeChat limits a thumbnail to 32 KB. */
    private static final int THUMB_SIZE = 150;

    /** Draws the laid-out view into a bitmap of its size; null when it has no size yet. */
    public static Bitmap viewConversionBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A copy scaled to THUMB_SIZE pixels wide, keeping the aspect ratio. */
    public static Bitmap ImageCompress(Bitmap bitmap) {
        int height = Math.max(1, bitmap.getHeight() * THUMB_SIZE / Math.max(1, bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, height, true);
    }

    /** The bitmap as JPEG bytes. */
    public static byte[] getBytesByBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
