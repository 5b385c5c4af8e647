/*
 * Keeps one lazily created GlideEngine for the whole process; createGlideEngine is synchronized so
 * concurrent first calls still share a single instance.
 */
package com.cytevia.desktopdatecountdown.view;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * Image loader handed to PictureSelector.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
