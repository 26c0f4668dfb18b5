// Stand-in for PictureSelector 2.0.x's PictureConfig: the request code and selection mode the app reads.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code the app passes to forResult and checks in onActivityResult. */
    public static final int CHOOSE_REQUEST = 188;
    /** Selection mode that lets several items be picked (1 picks one). */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
