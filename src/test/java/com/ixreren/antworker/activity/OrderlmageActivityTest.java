/*
 * Tests the master's picture screen, which shows one grid per picture kind (施工前照片, 完工照片) for an
 * order and rereads the kinds after every change. open uses order DD20240501005, whose first kind
 * holds two photos and whose second kind holds two items. The add-picture test uses DD20240501003,
 * whose first kind is empty. The tests cover submitting for acceptance, edit mode with its delete
 * and cancel buttons, adding a picture from the content picker and a video from the camera screen,
 * and opening the video player and the photo pager from the grid.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;


/** The pictures of an order by kind, as the master's order detail opens them. */
@RunWith(RobolectricTestRunner.class)
public class OrderlmageActivityTest {

    private OrderlmageActivity open() throws Exception {
        OrderlmageActivity screen = JobKit.open(OrderlmageActivity.class, "1", JobKit.extras("orderId", "DD20240501005"));
        // Waiting for the first kind's heading makes sure the kinds list is filled before grid
        // cells are looked up by position.
        JobKit.waitForText(screen, "1.施工前照片");
        return screen;
    }

    @Test
    public void showsThePictureKindsAndSubmittingForAcceptanceClosesTheScreen() throws Exception {
        OrderlmageActivity screen = open();
        assertTrue(JobKit.texts(screen).contains("2.完工照片"));
        assertEquals("提交验收", JobKit.text(screen, R.id.ys_button));

        JobKit.click(screen, R.id.ys_button);
        // One click is enough for the screen to close once its request is answered, so the test
        // waits for finishing rather than checking at once.
        Backend.waitUntil(screen::isFinishing);
    }

    @Test
    public void editingAsksForPicturesBeforeDeleting() throws Exception {
        OrderlmageActivity screen = open();
        // The title's right button switches to edit mode and shows the bar with the delete and
        // cancel buttons.
        JobKit.click(screen, R.id.to_title_right);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button_layout).getVisibility());
        JobKit.click(screen, R.id.sure_delete_button);
        // With nothing ticked, delete stops at this toast and asks for no confirmation.
        assertEquals("请选择要删除的图片", ShadowToast.getTextOfLatestToast());

        JobKit.click(screen, R.id.cancle_button);
        assertEquals(View.GONE, screen.findViewById(R.id.button_layout).getVisibility());
        // Cancel hides the bar and brings back the edit button, which puts the screen back in its
        // normal mode.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.to_title_right).getVisibility());
    }

    @Test
    public void picturesTickedBeforeCancellingAreNotOfferedForDeletingLater() throws Exception {
        OrderlmageActivity screen = open();
        JobKit.click(screen, R.id.to_title_right);
        ListView kinds = (ListView) screen.findViewById(R.id.listview);
        // In edit mode a grid click ticks a picture instead of opening it; cell 0 of the first
        // kind is its first photo.
        ShownViews.clickItem((GridView) kinds.getChildAt(0).findViewById(R.id.image_gridview), 0);
        JobKit.click(screen, R.id.cancle_button);

        JobKit.click(screen, R.id.to_title_right);
        JobKit.click(screen, R.id.sure_delete_button);
        // If the tick had survived the cancel, delete would go on to its confirmation instead of
        // showing this toast.
        assertEquals("请选择要删除的图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureAddedToAKindIsSavedAndShowsWhenThePicturesAreReadAgain() throws Exception {
        OrderlmageActivity screen = JobKit.open(OrderlmageActivity.class, "1", JobKit.extras("orderId", "DD20240501003"));
        JobKit.waitForText(screen, "1.施工前照片");
        ListView kinds = (ListView) screen.findViewById(R.id.listview);
        GridView before = (GridView) kinds.getChildAt(0).findViewById(R.id.image_gridview);
        // Order DD20240501003 has no photo of this kind, so its only cell is the add cell.
        assertEquals(1, before.getAdapter().getCount());
        ShownViews.clickItem(before, 0);
        // Clicking the add cell opens a chooser dialog. Its entry 1 starts a content picker, as
        // the action checked below shows.
        ShownViews.clickItem(ShownViews.first(ShownViews.dialog(), ListView.class), 1);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked file is answered back to the screen, which saves it and rereads the kinds.
        JobKit.answerWithPicture(screen, pick, "before.jpg");

        // The kinds read again hold the picture (and the add cell) under 施工前照片 only.
        Backend.waitUntil(() -> "1".equals(((TextView) kinds.getChildAt(0).findViewById(R.id.tv_number)).getText().toString()));
        // Grid counts include the add cell, so 2 means one picture plus that cell and 1 means the
        // add cell alone.
        assertEquals(2, ((GridView) kinds.getChildAt(0).findViewById(R.id.image_gridview)).getAdapter().getCount());
        assertEquals(1, ((GridView) kinds.getChildAt(1).findViewById(R.id.image_gridview)).getAdapter().getCount());
    }

    @Test
    public void aTickedPhotoDeletedIsGoneWhenThePicturesAreReadAgain() throws Exception {
        OrderlmageActivity screen = open();
        JobKit.click(screen, R.id.to_title_right);
        ListView kinds = (ListView) screen.findViewById(R.id.listview);
        // Ticks cell 0 of the first kind; the reread below shows which photo is kept.
        ShownViews.clickItem((GridView) kinds.getChildAt(0).findViewById(R.id.image_gridview), 0);
        JobKit.click(screen, R.id.sure_delete_button);
        // The deletion happens only after the sure button of the confirmation dialog.
        JobKit.click(ScreenKit.dialogWith(R.id.tv_popup_sure).findViewById(R.id.tv_popup_sure));

        // 施工前照片 keeps before2.jpg and the add cell; 完工照片 keeps both.
        Backend.waitUntil(() -> "1".equals(((TextView) kinds.getChildAt(0).findViewById(R.id.tv_number)).getText().toString()));
        // Count 2 is the kept photo plus the add cell, one cell fewer than before the delete.
        assertEquals(2, ((GridView) kinds.getChildAt(0).findViewById(R.id.image_gridview)).getAdapter().getCount());
        assertEquals("2", ((TextView) kinds.getChildAt(1).findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void aVideoTakenThereIsReadBackAsAVideoThatPlays() throws Exception {
        // Robolectric leaves runtime permissions denied, and the video path goes through the
        // camera screen, so these permissions are granted before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        OrderlmageActivity screen = open();
        ListView kinds = (ListView) screen.findViewById(R.id.listview);
        // Cell 2 of 完工照片 comes after its two items, so it is the add cell; entry 0 of the chooser
        // leads to the camera screen.
        ShownViews.clickItem((GridView) kinds.getChildAt(1).findViewById(R.id.image_gridview), 2);
        ShownViews.clickItem(ShownViews.first(ShownViews.dialog(), ListView.class), 0);
        Intent camera = Backend.waitForNextScreen(screen);
        assertEquals(CameraActivity.class, JobKit.screenOf(camera));
        File video = new File(screen.getCacheDir(), "site.mp4");
        // A small file is written so that the path named in the camera result exists in the cache
        // directory.
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24});
        // The camera screen's answer carries the video's path under videoUrl, with result code
        // 102.
        shadowOf(screen).receiveResult(camera, 102, new Intent().putExtra("videoUrl", video.getAbsolutePath()));

        // 完工照片 reads the video first, under the address its upload answered.
        Backend.waitUntil(() -> "3".equals(((TextView) kinds.getChildAt(1).findViewById(R.id.tv_number)).getText().toString()));
        // Cell 0 is now the video, so clicking it starts the player instead of the pager.
        ShownViews.clickItem((GridView) kinds.getChildAt(1).findViewById(R.id.image_gridview), 0);
        Intent play = Backend.waitForNextScreen(screen);
        assertEquals(VideoPlayerActivity.class, JobKit.screenOf(play));
        assertTrue(play.getStringExtra("video_path").endsWith("/site.mp4"));

        // Its photo, behind the video, opens the pager of the kind's one photo on that photo.
        ShownViews.clickItem((GridView) kinds.getChildAt(1).findViewById(R.id.image_gridview), 1);
        Intent pager = Backend.waitForNextScreen(screen);
        assertEquals(1, pager.getStringArrayExtra("image_urls").length);
        // Grid position 1 maps to pager index 0 because the video cell is left out of the pager's
        // list of photos.
        assertEquals(0, pager.getIntExtra("image_index", -1));
    }
}
