// Stand-in for the recognition service's card camera screen (com.baidu.ocr): takes no photo and returns at once.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Of its extras only "contentType" is read. No photo is written to "outputFilePath"; the result is
 * RESULT_CANCELED carrying the given "contentType", so the caller's recognition step runs.
 */
public class CameraActivity extends Activity {
    private static final String KEY_CONTENT_TYPE = "contentType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE));
        setResult(RESULT_CANCELED, result);
        finish();
    }
}
