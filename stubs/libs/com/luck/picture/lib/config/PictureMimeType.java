// Stand-in for PictureSelector (com.luck.picture.lib, old API, not served here): only the members
// this app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** The "images" media kind. */
    public static int ofImage() {
        return 1;
    }
}
