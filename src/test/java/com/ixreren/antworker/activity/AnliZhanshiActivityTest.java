/*
 * Robolectric tests of the case showcase screen. takePhoto() walks through one camera round: the
 * add button opens a dialog list, and its first item starts CameraActivity. A temporary file's
 * path is then handed back as the camera result, after which the screen's counter must reach the
 * given number. The saved case is read back through PersonManaActivity and through the master
 * pages that ScreenKit opens, checking text with JobKit and counting picture views. Camera,
 * storage and audio permissions are granted in setup, before any screen is built.
 */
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

    /** Takes a photo for the case through the camera, and waits until the screen counts it. */
    private static void takePhoto(AnliZhanshiActivity screen, int count) throws Exception {
        ShownViews.click(screen.findViewById(R.id.add_image));
        // Item 0 of the dialog's list is the camera choice, since the next screen asserted is
        // CameraActivity.
        ShownViews.clickItem(ShownViews.first(ShownViews.dialog(), ListView.class), 0);
        Intent camera = Backend.waitForNextScreen(screen);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // Three bytes are enough for a file that exists. Nothing here checks the image contents.
        File photo = File.createTempFile("case", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Result code 101 carries the photo's absolute path under "path".
        shadowOf(screen).receiveResult(camera, 101, new Intent().putExtra("path", photo.getAbsolutePath()));
        TextView shown = (TextView) screen.findViewById(R.id.image_number);
        // The counter text must match exactly, for example 已上传2张图片 after the second call. Calls
        // must therefore pass counts 1, 2, … in order.
        Backend.waitUntil(() -> ("已上传" + count + "张图片").equals(shown.getText().toString()));
    }

    @Test
    public void photosFromTheCameraAreUploadedAndTheSavedCaseShowsOnTheTeamsPages() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnliZhanshiActivity.class)
                .putExtra("workId", "10002").putExtra("content", "整体橱柜安装案例");
        AnliZhanshiActivity screen = Robolectric.buildActivity(AnliZhanshiActivity.class, intent).setup().get();
        takePhoto(screen, 1);
        takePhoto(screen, 2);

        ShownViews.click(screen.findViewById(R.id.to_title_right));
        // Finishing can come later than the click, so the test waits for isFinishing rather than
        // checking it at once.
        Backend.waitUntil(screen::isFinishing);

        // The team's page, as the account page opens it, reads the case back with each picture.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), PersonManaActivity.class).putExtra("role", "my")
                .putExtra("workid", "10002").putExtra("type", "td").putExtra("organCode", "");
        PersonManaActivity team = Robolectric.buildActivity(PersonManaActivity.class, page).setup().get();
        JobKit.waitForText(team, "整体橱柜安装案例");
        // The two child views in scroll_layout match the two photos taken above.
        assertEquals(2, ((LinearLayout) team.findViewById(R.id.scroll_layout)).getChildCount());
        // and so does a member's 我的团队.
        MasterDetailActivity members = ScreenKit.masterPage(ScreenKit.membersTeamPage());
        JobKit.waitForText(members, "整体橱柜安装案例");
        assertEquals(2, ((LinearLayout) members.findViewById(R.id.scroll_layout)).getChildCount());
        JobKit.answered();
    }

    @Test
    public void aMastersOwnCaseShowsOnHisProfileAndLeavesHisTeamsCase() throws Exception {
        // Calling loggedIn again with "1" before building the screen runs this test under another
        // session than setup's "2".
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        AnliZhanshiActivity screen = Robolectric.buildActivity(AnliZhanshiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnliZhanshiActivity.class).putExtra("workId", "10001")).setup().get();
        ((EditText) screen.findViewById(R.id.editText)).setText("阳台晾衣架安装");
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        Backend.waitUntil(screen::isFinishing);

        // The master's own profile must list the new case. The member's team page still shows its
        // earlier text and must not contain the new case.
        JobKit.waitForText(ScreenKit.masterPage(ScreenKit.ownProfile()), "阳台晾衣架安装");
        MasterDetailActivity team = ScreenKit.masterPage(ScreenKit.membersTeamPage());
        JobKit.waitForText(team, "专注全屋定制安装，服务上海及周边。");
        assertFalse(JobKit.texts(team).contains("阳台晾衣架安装"));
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
