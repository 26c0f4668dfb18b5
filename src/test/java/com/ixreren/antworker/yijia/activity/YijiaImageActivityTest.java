/*
 * Robolectric tests for an order's picture screen, opened with orderId after Backend is started
 * and user "1" is signed in; setup waits for the first group's two picture types. Tests read the
 * group strip and switch to its second group, then upload a file chosen through an action sheet
 * and FileSelectActivity by handing back a result. They also tick and delete a picture, then check
 * the counts here and on the order detail. grid() reads the shown type rows, so the grids it
 * returns are the laid-out ones.
 */
package com.ixreren.antworker.yijia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.OrderImageM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Taking photos or videos needs the device's camera (CameraActivity); the size file upload runs here. */
@RunWith(RobolectricTestRunner.class)
public class YijiaImageActivityTest {

    private YijiaImageActivity screen;
    private ListView types;

    @Before
    public void openFromTheOrderDetail() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // OrderDetailSpecialActivity's 图片 button
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YijiaImageActivity.class).putExtra("orderId", "20200101");
        screen = Robolectric.buildActivity(YijiaImageActivity.class, intent).setup().get();
        types = (ListView) screen.findViewById(R.id.listview);
        // Two picture types belong to the group shown when the screen opens.
        Backend.waitUntil(() -> types.getAdapter().getCount() == 2);
    }

    private String typeName(int position) {
        return ((TextView) types.getAdapter().getView(position, null, types).findViewById(R.id.tv_type_name)).getText().toString();
    }

    @Test
    public void showsTheGroupsAndThePictureTypesOfTheFirst() {
        LinearLayout groups = (LinearLayout) screen.findViewById(R.id.status_layout);
        // Four children in status_layout, with index 1 being the group labelled 尺寸.
        assertEquals(4, groups.getChildCount());
        assertEquals("尺寸", ((TextView) groups.getChildAt(1).findViewById(R.id.order_tag)).getText().toString());
        assertEquals("1.测量现场照", typeName(0));
        // The first type's counter reads "2/5" before any deletion.
        assertEquals("2/5", ((TextView) types.getAdapter().getView(0, null, types).findViewById(R.id.tv_number)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.to_title_right).getVisibility());
    }

    @Test
    public void aSizeFileChosenInTheSizeGroupIsUploadedAndTheListReloaded() throws Exception {
        ((LinearLayout) screen.findViewById(R.id.status_layout)).getChildAt(1).performClick();
        // Waits for the new group's single type and for its row to be laid out, since grid() reads
        // shown children.
        Backend.waitUntil(() -> types.getAdapter().getCount() == 1 && typeName(0).equals("1.尺寸文件") && types.getChildCount() == 1);

        GridView files = (GridView) types.getChildAt(0).findViewById(R.id.image_gridview);
        // The last grid item is taken as the add tile; with two files plus that tile, the count is
        // 3 and addTile is 2.
        int addTile = files.getAdapter().getCount() - 1;
        files.performItemClick(files.getAdapter().getView(addTile, null, files), addTile, addTile);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's list is found by walking the dialog's view tree, because no id is used for
        // it.
        ListView choices = findList(sheet.getWindow().getDecorView());
        assertEquals(3, choices.getAdapter().getCount());
        // Of the three choices, the third (index 2) starts FileSelectActivity for a result.
        choices.performItemClick(choices.getAdapter().getView(2, null, choices), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the for-result queue, skipping intents without a component.
        Intent select = shadowOf(screen).getNextStartedActivityForResult().intent;
        while (select.getComponent() == null) {
            select = shadowOf(screen).getNextStartedActivityForResult().intent;
        }
        assertEquals(FileSelectActivity.class.getName(), select.getComponent().getClassName());

        // Writes a small file with a PDF header so the path handed back names an existing file.
        File chosen = new File(Environment.getExternalStorageDirectory(), "tencent/尺寸.pdf");
        chosen.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(chosen)) {
            out.write("%PDF-1.4".getBytes("UTF-8"));
        }
        // A one-element array lets the anonymous observer increment a counter the lambda below can
        // read.
        final int[] reloads = new int[1];
        // Registered before the result is delivered, so the reload after the upload is counted.
        types.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        // FileSelectActivity answers 100 with the chosen file's path
        shadowOf(screen).receiveResult(select, 100, new Intent().putExtra("fileUrl", chosen.getAbsolutePath()));
        // Requires both a data change and three items in row 0's grid, with the uploaded file at
        // item 0.
        Backend.waitUntil(() -> reloads[0] > 0 && grid(0).getAdapter().getCount() == 3);
        assertEquals("尺寸.pdf", ((OrderImageM.ValueBean) grid(0).getAdapter().getItem(0)).getItemsName());
    }

    @Test
    public void aPictureTickedAndDeletedLeavesItsType() throws Exception {
        screen.findViewById(R.id.to_title_right).performClick();
        // Idling after to_title_right lets the screen's posted work run before the first picture
        // is ticked.
        shadowOf(Looper.getMainLooper()).idle();
        GridView pictures = grid(0);
        pictures.performItemClick(pictures.getAdapter().getView(0, null, pictures), 0, 0);
        screen.findViewById(R.id.sure_delete_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_popup_sure).performClick();
        // Three pictures before the deletion leave two, with the other photo first.
        Backend.waitUntil(() -> grid(0).getAdapter().getCount() == 2);
        assertEquals("现场2.jpg", ((OrderImageM.ValueBean) grid(0).getAdapter().getItem(0)).getItemsName());
        // The type's counter drops from "2/5" to "1/5".
        assertEquals("1/5", ((TextView) types.getAdapter().getView(0, null, types).findViewById(R.id.tv_number)).getText().toString());
        OrderDetailSpecialActivity detail = OrderDetailSpecialActivityTest.detail("20200101", "立即接单");
        // The order detail, built again for the same order, counts 2 pictures.
        assertEquals("订单图片(2)", ((TextView) detail.findViewById(R.id.imagenumber)).getText().toString());
    }

    /** The grid of the type row at that position, as shown. */
    private GridView grid(int position) {
        // Throws NullPointerException if no row is laid out at that position.
        return (GridView) types.getChildAt(position).findViewById(R.id.image_gridview);
    }

    /**
     * Depth-first search that returns the view itself if it is a ListView, otherwise the first
     * ListView among its children in order, or null when none exists.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
