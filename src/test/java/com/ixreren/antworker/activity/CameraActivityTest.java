/*
 * Checks both ways the camera screen can end. Without the CAMERA permission it finishes at once
 * with result code 103. With the permission, the take-photo button launches ACTION_IMAGE_CAPTURE
 * with an output Uri. The test writes bytes to the file that Uri names in the app's external
 * pictures folder and replays RESULT_OK, then expects code 101 with the file's absolute path under
 * "path".
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void withoutTheCameraPermissionTheCallerIsToldAtOnce() {
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        assertTrue(camera.isFinishing());
        assertEquals(103, shadowOf(camera).getResultCode());
    }

    @Test
    public void aPhotoTakenByTheCameraAppIsHandedBackWithItsPath() throws Exception {
        // Granted before the activity is built, because the first test shows the permission is
        // checked during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        ShownViews.click(camera.findViewById(R.id.tv_camera_picture));
        Intent capture = shadowOf(camera).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri target = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // The camera app writes the photo where it was asked to.
        File photo = new File(camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES), target.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Any non-empty contents serve, since only the path is handed back.
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        assertEquals(101, shadowOf(camera).getResultCode());
        // The returned path must match the file the capture Uri pointed at.
        assertEquals(photo.getAbsolutePath(), shadowOf(camera).getResultIntent().getStringExtra("path"));
    }
}
