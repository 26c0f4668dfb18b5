// Stand-in for PictureSelector 2.0.x's PictureMimeType: the media kind passed to openGallery.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    /** Media kind for images; PictureSelectionModel maps it to the "image/*" type. */
    public static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
