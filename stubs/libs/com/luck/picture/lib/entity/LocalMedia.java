// Stand-in for PictureSelector (com.luck.picture.lib, old API, not served here): only the members
// this app calls. A picked medium; the stand-in selector never returns one.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String compressPath;

    public String getCompressPath() {
        return compressPath;
    }
}
