/*
 * Checks the file picker against files made in Robolectric's external storage before the activity
 * is built, so its first listing already sees them. The tests read rows through the ListView's
 * adapter and check the result code and fileUrl extra the screen hands back to its caller.
 */
package com.ixreren.antworker.yijia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileSelectActivityTest {

    private File drawing;
    private FileSelectActivity screen;
    private ListView files;

    @Before
    public void openOnTheDownloadsFolder() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "tencent");
        folder.mkdirs();
        drawing = new File(folder, "尺寸图.pdf");
        // assertTrue on createNewFile makes the @Before method fail if either file could not be
        // created new.
        assertTrue(drawing.createNewFile());
        assertTrue(new File(folder, "聊天记录.txt").createNewFile());
        // YijiaImageActivity's 上传尺寸文件 opens it for a result
        screen = Robolectric.buildActivity(FileSelectActivity.class).setup().get();
        files = (ListView) screen.findViewById(R.id.file_selector_view);
    }

    private String row(int position) {
        // getView with a null convertView builds a fresh row, so its text can be read without the
        // list being laid out.
        return ((TextView) files.getAdapter().getView(position, null, files)).getText().toString();
    }

    @Test
    public void showsOnlyPdfAndPicturesAndHandsTheChosenFileBack() {
        // Two rows are expected, the parent-folder entry and the PDF; the .txt file must not be
        // listed.
        assertEquals(2, files.getAdapter().getCount());
        assertEquals("..", row(0));
        assertEquals("尺寸图.pdf", row(1));
        files.performItemClick(files.getAdapter().getView(1, null, files), 1, 1);
        // A chosen file comes back as result code 100 with its absolute path under fileUrl, and
        // the screen closes.
        assertEquals(100, shadowOf(screen).getResultCode());
        assertEquals(drawing.getAbsolutePath(), shadowOf(screen).getResultIntent().getStringExtra("fileUrl"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void goingBackHandsNoFileBack() {
        screen.findViewById(R.id.btn_back).performClick();
        // The back button is expected to give result code 109 and an empty fileUrl instead of a
        // path.
        assertEquals(109, shadowOf(screen).getResultCode());
        assertEquals("", shadowOf(screen).getResultIntent().getStringExtra("fileUrl"));
    }
}
