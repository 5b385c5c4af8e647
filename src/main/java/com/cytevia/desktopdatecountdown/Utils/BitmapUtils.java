package com.cytevia.desktopdatecountdown.Utils;

import android.graphics.Bitmap;

/**
 * Bitmap helpers for the lock-screen and widget backgrounds.
 */
public class BitmapUtils {

    /**
     * A copy of the bitmap with every pixel's alpha scaled by alpha/255 (0 = fully transparent,
     * 255 = unchanged).
     */
    public static Bitmap getTransparentBitmap(Bitmap source, int alpha) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int a = Math.max(0, Math.min(255, alpha));
        for (int i = 0; i < pixels.length; i++) {
            int pixelAlpha = (pixels[i] >>> 24) * a / 255;
            pixels[i] = (pixelAlpha << 24) | (pixels[i] & 0x00FFFFFF);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
