package com.ixreren.antworker;

import android.app.DownloadManager;
import android.os.Build;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

/**
 * A download into a public folder as a device takes it. Robolectric's request applies the rule of apps that target
 * SDK 29+ or have no legacy storage (standard folders only) to every app, and puts a folder named from the root
 * ("/worker/") at the root. A device gives an app that targets SDK 28, like this one, legacy external storage; then
 * the framework makes the folder under external storage and downloads there. The start and the tests that reach a
 * download install this and report that storage: ShadowEnvironment.setIsExternalStorageLegacy(true).
 */
@Implements(DownloadManager.Request.class)
public class DeviceDownloadRequest extends ShadowDownloadManager.ShadowRequest {

    @RealObject
    private DownloadManager.Request request;

    @Implementation
    @Override
    protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) throws Exception {
        if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q
                || !Environment.isExternalStorageLegacy()) {
            return super.setDestinationInExternalPublicDir(dirType, subPath);
        }
        File folder = new File(Environment.getExternalStorageDirectory(), dirType);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IllegalStateException("Unable to create directory: " + folder.getAbsolutePath());
        }
        setDestinationFromBase(folder, subPath);
        return request;
    }
}
