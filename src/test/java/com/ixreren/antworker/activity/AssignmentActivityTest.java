/*
 * Robolectric test of the employee picker for an order. It waits for three entries in the grid and
 * checks that confirming with none picked only shows a toast. It then picks the first and third
 * entries and confirms, expecting the screen to finish and Const.isAssign to be set.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;
import com.ixreren.antworker.share.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AssignmentActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    @Test
    public void pickedEmployeesAreAssignedAndTheAssignedListIsToldToReload() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssignmentActivity.class)
                .putExtra("orderId", "DD20240501001").putExtra("isAssigin", 1);
        AssignmentActivity screen = Robolectric.buildActivity(AssignmentActivity.class, intent).setup().get();
        GridView grid = (GridView) screen.findViewById(R.id.assignment_gridview);
        // The grid fills after loading, so the test waits for the adapter to hold exactly three
        // entries before reading their names.
        Backend.waitUntil(() -> grid.getAdapter().getCount() == 3);
        assertEquals("[王建军, 李师傅, 赵师傅]", ShownViews.texts(grid, R.id.zhipai_name).toString());

        ShownViews.click(screen.findViewById(R.id.assignment_sure));
        assertEquals("请选择要指派的师傅", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // Picking positions 0 and 2 selects 王建军 and 赵师傅 and leaves 李师傅 out.
        ShownViews.clickItem(grid, 0);
        ShownViews.clickItem(grid, 2);
        ShownViews.click(screen.findViewById(R.id.assignment_sure));
        // The success toast and the finish come after the request, so the test waits before
        // checking them.
        Backend.waitUntil(screen::isFinishing);
        assertEquals("指派成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Const.isAssign);
        // Const.isAssign is static, so it is cleared after the check to keep it from leaking into
        // other tests.
        Const.isAssign = false;
    }
}
