// Stand-in for PictureSelector 2.0.x's LocalMedia: one picked file, as a local file path.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String compressPath;

    public LocalMedia() {
    }

    /** A picked file; the picker's local copy serves as both the path and the compressed path. */
    public LocalMedia(String path) {
        this.path = path;
        this.compressPath = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
