package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AnliZhanshiActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void aPhotoFromTheCameraIsUploadedAndTheSavedCaseShowsOnTheTeamsPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnliZhanshiActivity.class)
                .putExtra("workId", "10002").putExtra("content", "整体橱柜安装案例");
        AnliZhanshiActivity screen = Robolectric.buildActivity(AnliZhanshiActivity.class, intent).setup().get();

        ShownViews.click(screen.findViewById(R.id.add_image));
        ShownViews.clickItem(ShownViews.first(ShownViews.dialog(), ListView.class), 0);
        Intent camera = Backend.waitForNextScreen(screen);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        File photo = File.createTempFile("case", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(screen).receiveResult(camera, 101, new Intent().putExtra("path", photo.getAbsolutePath()));
        TextView count = (TextView) screen.findViewById(R.id.image_number);
        Backend.waitUntil(() -> "已上传1张图片".equals(count.getText().toString()));

        ShownViews.click(screen.findViewById(R.id.to_title_right));
        Backend.waitUntil(screen::isFinishing);

        // The team's page, as the account page opens it, reads the case back with its picture.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), PersonManaActivity.class).putExtra("role", "my")
                .putExtra("workid", "10002").putExtra("type", "td").putExtra("organCode", "");
        PersonManaActivity team = Robolectric.buildActivity(PersonManaActivity.class, page).setup().get();
        JobKit.waitForText(team, "整体橱柜安装案例");
        assertEquals(1, ((LinearLayout) team.findViewById(R.id.scroll_layout)).getChildCount());
        JobKit.answered();
    }

    @Test
    public void aCaseWithoutDescriptionIsNotSent() throws Exception {
        AnliZhanshiActivity screen = Robolectric.buildActivity(AnliZhanshiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnliZhanshiActivity.class).putExtra("workId", "10002")).setup().get();
        ((EditText) screen.findViewById(R.id.editText)).setText("  ");
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        assertEquals("请填写项目描述", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
