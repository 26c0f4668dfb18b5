/*
 * Checks ImageActivity for order DD20240601002. The group list shows two groups with their file
 * counts in parentheses, and the grid shows the files of the selected group, the first group at
 * start. Tapping group 1 switches the grid to its single file, and tapping group 0 switches it
 * back to two. Tapping the second picture then opens ImagePagerActivity with index 1 and the URLs
 * of the group's pictures.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import photoview.ImagePagerActivity;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    @Test
    public void showsTheOrdersPictureGroupsAndOpensAPicture() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("orderId", "DD20240601002");
        ImageActivity screen = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        ListView groups = (ListView) screen.findViewById(R.id.image_group_list);
        GridView files = (GridView) screen.findViewById(R.id.image_gridview);
        // The groups load asynchronously; the wait ends once both group names are laid out.
        Backend.waitUntil(() -> ShownViews.texts(groups, R.id.tv_name).size() == 2);
        assertEquals("[现场图片, 视频]", ShownViews.texts(groups, R.id.tv_name).toString());
        assertEquals("[(2), (1)]", ShownViews.texts(groups, R.id.tv_num).toString());
        // At start the grid holds the first group's files, 2, matching its shown count "(2)".
        assertEquals(2, files.getAdapter().getCount());

        ShownViews.click(groups.getChildAt(1));
        // Asserted with no wait, so the grid's adapter already holds the new group's files when
        // the click returns.
        assertEquals(1, files.getAdapter().getCount());
        ShownViews.click(groups.getChildAt(0));
        // Grid cells are laid out after the adapter count changes, so the test waits for both
        // cells before tapping one.
        Backend.waitUntil(() -> files.getChildCount() == 2);
        ShownViews.click(files.getChildAt(1).findViewById(R.id.iv_picture));
        Intent pager = Backend.waitForNextScreen(screen);
        assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
        // The default of -1 makes a missing image_index extra fail the assert rather than pass as
        // 0.
        assertEquals(1, pager.getIntExtra("image_index", -1));
        // Element 1 is the URL of the second picture, site2.jpg, under the order's directory.
        assertEquals("http://127.0.0.1:9/pic/DD20240601002/site2.jpg", pager.getStringArrayExtra("image_urls")[1]);
    }
}
