// Stand-in for the recognition service's on-device quality check (com.baidu.ocr): it has no native part here.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public final class CameraNativeHelper {
    /** Error code the app reads as "the native library could not be loaded". */
    private static final int NATIVE_NOT_LOADED = 10;

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    private CameraNativeHelper() {
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        callback.onError(NATIVE_NOT_LOADED,
                new UnsupportedOperationException("no native quality check in this build"));
    }

    /** Nothing native was loaded, so there is nothing to free. */
    public static void release() {
    }
}
