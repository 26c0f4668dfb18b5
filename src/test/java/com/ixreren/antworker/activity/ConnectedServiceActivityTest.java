/*
 * For user "2", the business-type screen loads three types into a grid. Picking one and confirming
 * finishes the screen and stores "businessTypeMark" as "1". Picking the last type reveals a
 * description field, and confirming with that field empty is refused.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.GridView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConnectedServiceActivityTest {

    private ConnectedServiceActivity screen;
    private GridView types;

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(ConnectedServiceActivity.class).setup().get();
        types = (GridView) screen.findViewById(R.id.gridview_yewuTypa);
        // Called with no id, so the grid's own item texts are read.
        Backend.waitUntil(() -> ShownViews.texts(types).size() == 3);
    }

    @Test
    public void thePickedBusinessIsSavedAndMarkedDone() throws Exception {
        assertEquals("[家具安装, 灯具安装, 其他]", ShownViews.texts(types).toString());
        // Index 1 is the second of the three types.
        ShownViews.clickItem(types, 1);
        ShownViews.click(screen.findViewById(R.id.yewu_sure));
        Backend.waitUntil(screen::isFinishing);
        assertEquals("1", PreferencesUtils.getString(screen, "businessTypeMark"));
        // Const's static flags outlive the activity, so they are reset after the save to keep them
        // out of later tests.
        Const.isContectService = false;
        Const.isCardChange = false;
    }

    @Test
    public void otherBusinessNeedsItsDescription() throws Exception {
        // Index 2, the last type, is the one that needs a description.
        ShownViews.clickItem(types, 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.otherType_layout).getVisibility());
        ShownViews.click(screen.findViewById(R.id.yewu_sure));
        assertEquals("请填写其他详细业务", ShadowToast.getTextOfLatestToast());
        // The refused confirm keeps the screen open.
        assertFalse(screen.isFinishing());
    }
}
