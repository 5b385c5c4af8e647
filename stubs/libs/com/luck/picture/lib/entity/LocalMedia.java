// Stand-in for PictureSelector (com.luck.picture.lib, old API, not served here): only the members
// this app calls. A picked medium: the local copy of the image the picker returned.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String compressPath;

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
