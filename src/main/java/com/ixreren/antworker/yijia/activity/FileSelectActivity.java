/*
 * Lets the user browse external storage, starting in the tencent folder, and pick a file in a
 * FileSelectorView whose list is narrowed by a filter built from the words pdf, jpg and png. One
 * listener handles both picks and folder changes. A folder change rewrites the path label. A pick
 * returns the absolute path under the extra fileUrl with result code 100 and closes the screen.
 * Leaving by back, through either the system key or On_Back, returns an empty fileUrl with result
 * code 109, so the caller can tell the two cases apart by code alone.
 */
package com.ixreren.antworker.yijia.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.hz.android.fileselector.DefaultFileIconCreator;
import com.hz.android.fileselector.FileContainsFieldsFilter;
import com.hz.android.fileselector.FileSelectorView;

import java.io.File;
import java.util.Arrays;

public class FileSelectActivity extends Activity {
    private FileSelectorView fileSelectorView;//File selector view.
    private TextView curPathTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);
        transparentStatusBar();
        ((TextView) findViewById(R.id.tv_common_title)).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_common_title)).setText("尺寸文件");
        fileSelectorView = (FileSelectorView) findViewById(R.id.file_selector_view);
        curPathTextView = (TextView) findViewById(R.id.txt_cur_path);
        //set current directory.
        File curDir = new File(Environment.getExternalStorageDirectory(), "tencent");
        String currentFile = curDir.getAbsolutePath();
        // Keeps only the part after the first "/0". For /storage/emulated/0/tencent, "/0" is at
        // index 17, so substring(19) leaves /tencent. If "/0" is absent, indexOf gives -1 and
        // substring(1) only drops the leading slash.
        currentFile = currentFile.substring(currentFile.indexOf("/0") + 2);
        curPathTextView.setText("当前路径：" + currentFile);
        fileSelectorView.setCurrentDirectory(curDir);

        //set ".pdf" and ".jpg" and ".png" file can visible in the files list.
        fileSelectorView.setFileFilter(new FileContainsFieldsFilter(Arrays.asList("pdf", "jpg","png")));

        //you can also set image and audio and video and other file icon.
        fileSelectorView.setFileIconCreator(new FileSelectorView.FileIconCreator() {

            @Override
            public Drawable getIcon(File file) {
                // A new DefaultFileIconCreator is built for every file asked about, and it is
                // given the application context rather than the activity.
                return new DefaultFileIconCreator(getApplicationContext()).getIcon(file);
            }
        });

        //set file selected listener.
        fileSelectorView.setOnFileSelectedListener(new FileSelectorView.OnFileSelectedListener() {

            @Override
            public void onSelected(File obj) {
                Log.i("obj++++",obj.getAbsolutePath().toString());
                Intent intent = new Intent();
                intent.putExtra("fileUrl",obj.getAbsolutePath());
                setResult(100,intent);
                finish();
            }

            @Override
            public void onFilePathChanged(File file) {
                String currentFile = file.getAbsolutePath();
                // Same trimming as in onCreate, so the label keeps one format while the user
                // browses folders.
                currentFile = currentFile.substring(currentFile.indexOf("/0") + 2);
                curPathTextView.setText("当前路径：" + currentFile);
            }
        });
    }

    public void transparentStatusBar() {
        // On API levels below 19 the window attributes are left untouched.
        if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // ORs a fixed flag bit into the flags field of the window attributes object and keeps
            // any flags already set there.
            localLayoutParams.flags = 67108864 | localLayoutParams.flags;
        }
    }
    /**
     * Delegates to onBackPressed, so this path sends the same empty fileUrl and result code 109 as
     * the system back key.
     */
    public void On_Back(View view){
        onBackPressed();

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("fileUrl","");
        setResult(109,intent);
        finish();
    }
}
