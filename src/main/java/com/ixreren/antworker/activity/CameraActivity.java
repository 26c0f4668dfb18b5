package com.ixreren.antworker.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixreren.antworker.R;

import java.io.File;

/**
 * Takes a photo or records a video for its caller through the system camera app and hands back
 * the saved file. Result codes, as the callers read them: 101 with the photo's path in "path",
 * 102 with the video's path in "videoUrl", 103 when the camera can't be used (no permission or no
 * camera app). Backing out returns RESULT_CANCELED.
 */
public class CameraActivity extends FragmentActivity {

    public static final int RESULT_PICTURE = 101;
    public static final int RESULT_VIDEO = 102;
    public static final int RESULT_NO_CAMERA = 103;

    private static final int REQUEST_PICTURE = 1;
    private static final int REQUEST_VIDEO = 2;
    /** The FileProvider declared in the manifest; it serves external storage. */
    private static final String AUTHORITY = "cn.ixreren.antworker.provider";

    /** The file the camera app writes to; kept across a restart of this screen. */
    private File outFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_camera);
        ((TextView) findViewById(R.id.tv_common_title)).setText("拍摄");
        if (savedInstanceState != null && savedInstanceState.getString("outFile") != null) {
            outFile = new File(savedInstanceState.getString("outFile"));
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            setResult(RESULT_NO_CAMERA);
            finish();
            return;
        }
        findViewById(R.id.tv_camera_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                capture(MediaStore.ACTION_IMAGE_CAPTURE, "IMG_", ".jpg", REQUEST_PICTURE);
            }
        });
        findViewById(R.id.tv_camera_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                capture(MediaStore.ACTION_VIDEO_CAPTURE, "VID_", ".mp4", REQUEST_VIDEO);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outFile != null) {
            outState.putString("outFile", outFile.getAbsolutePath());
        }
    }

    public void On_Back(View v) {
        onBackPressed();
    }

    /**
     * Starts the camera app writing into a new file of the app's external pictures folder.
     */
    private void capture(String action, String prefix, String suffix, int requestCode) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            setResult(RESULT_NO_CAMERA);
            finish();
            return;
        }
        outFile = new File(dir, prefix + System.currentTimeMillis() + suffix);
        try {
            Uri uri = FileProvider.getUriForFile(this, AUTHORITY, outFile);
            Intent intent = new Intent(action);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException | SecurityException | IllegalArgumentException e) {
            setResult(RESULT_NO_CAMERA);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE && requestCode != REQUEST_VIDEO) {
            return;
        }
        boolean saved = outFile != null && outFile.isFile() && outFile.length() > 0;
        if (resultCode != RESULT_OK || !saved) {
            // Cancelled in the camera app: drop the empty file and let the user try again.
            if (outFile != null && outFile.exists() && !saved) {
                outFile.delete();
            }
            return;
        }
        Intent result = new Intent();
        if (requestCode == REQUEST_PICTURE) {
            result.putExtra("path", outFile.getAbsolutePath());
            setResult(RESULT_PICTURE, result);
        } else {
            result.putExtra("videoUrl", outFile.getAbsolutePath());
            setResult(RESULT_VIDEO, result);
        }
        finish();
    }
}
