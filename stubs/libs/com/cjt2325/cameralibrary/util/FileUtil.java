// Stand-in for CameraLibrary's util.FileUtil: the file a taken picture is saved to.
package com.cjt2325.cameralibrary.util;

import android.content.Context;

import java.io.File;

public class FileUtil {

    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
