/*
 * Drives the site-photo screen for order "DD20240501001". Each photo goes through the add button
 * and the first item of the dialog's list to CameraActivity. The test replays that screen's answer
 * with the path of a temp file, and the count label must reflect each photo. Confirming finishes
 * the screen and posts a MessageEvent under Const.ConstructionPicture whose pictures each carry a
 * file id and a URL ending in that id. Const.list_pic is cleared first because it is static and
 * could hold earlier pictures.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.PostedEvents;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.share.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ConstructionBeforePictureActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // Both permissions are granted before any screen is built, so the camera path can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Takes a photo through the add button and the camera, and waits until the screen counts it. */
    private static void takePhoto(ConstructionBeforePictureActivity screen, int count) throws Exception {
        ShownViews.click(screen.findViewById(R.id.picture_add));
        // The dialog's list has no id, so it is found by class; its first item leads to
        // CameraActivity, as the next assertion checks.
        ShownViews.clickItem(ShownViews.first(ShownViews.dialog(), ListView.class), 0);
        Intent camera = Backend.waitForNextScreen(screen);
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // A new temp file for each photo keeps the two paths apart.
        File photo = File.createTempFile("site", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Code 101 with "path" is what CameraActivity returns after a photo, as CameraActivityTest
        // checks.
        shadowOf(screen).receiveResult(camera, 101, new Intent().putExtra("path", photo.getAbsolutePath()));
        TextView shown = (TextView) screen.findViewById(R.id.picture_count);
        // Worked: after the second photo the label must read "已上传2张，最多9张".
        Backend.waitUntil(() -> ("已上传" + count + "张，最多9张").equals(shown.getText().toString()));
    }

    @Test
    public void sitePhotosAreUploadedForTheOrderAndHandedToTheOrderForm() throws Exception {
        // Emptied before the screen reads it, so only this test's photos are counted.
        Const.list_pic.clear();
        PostedEvents events = PostedEvents.listen();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConstructionBeforePictureActivity.class).putExtra("orderId", "DD20240501001");
        ConstructionBeforePictureActivity screen = Robolectric.buildActivity(ConstructionBeforePictureActivity.class, intent).setup().get();
        takePhoto(screen, 1);
        takePhoto(screen, 2);

        ShownViews.click(screen.findViewById(R.id.to_title_right));
        MessageEvent handed = events.last(Const.ConstructionPicture);
        events.stop();
        // Checked right after the click without waiting, so confirming both posts the event and
        // finishes the screen at once.
        assertTrue(screen.isFinishing());
        // Two photos taken give exactly two pictures.
        assertEquals(2, handed.pictures.size());
        // Each file gets its own id and address from the server.
        assertNotEquals(handed.pictures.get(0).getFile_id(), handed.pictures.get(1).getFile_id());
        // Worked: a picture whose file id is X must have a URL ending in "/X.jpg".
        assertTrue(handed.pictures.get(0).getPictureurl().endsWith("/" + handed.pictures.get(0).getFile_id() + ".jpg"));
        assertTrue(handed.pictures.get(1).getPictureurl().endsWith("/" + handed.pictures.get(1).getFile_id() + ".jpg"));
    }
}
