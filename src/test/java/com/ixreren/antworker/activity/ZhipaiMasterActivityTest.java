/*
 * Opens ZhipaiMasterActivity for order DD20240502002 as account 2 and waits until the worker grid
 * has rows. One test picks the first worker and confirms, after which the screen finishes. The
 * other confirms with nobody picked, gets a toast, and the screen stays open.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZhipaiMasterActivityTest {

    private ZhipaiMasterActivity screen;
    private GridView workers;

    @Before
    public void openForAnOrderOfTheCompany() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // OrderMasterAndBaoxianActivity / OrderPaidanActivity pass the order
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhipaiMasterActivity.class).putExtra("orderId", "DD20240502002");
        screen = Robolectric.buildActivity(ZhipaiMasterActivity.class, intent).setup().get();
        workers = (GridView) screen.findViewById(R.id.zhipai_gridview);
        // The grid fills asynchronously, and every test needs at least one row before it starts.
        Backend.waitUntil(() -> workers.getAdapter().getCount() > 0);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        // Draining the main looper after a click lets posted work and toasts happen before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheWorkersButNotTheContractorAndAssignsTheChosenOne() throws Exception {
        // Three rows are expected, and the contractor is not among them.
        assertEquals(3, workers.getAdapter().getCount());
        // getView with a null convertView builds a fresh row for position 0, from which the name
        // is read.
        TextView first = (TextView) workers.getAdapter().getView(0, null, workers).findViewById(R.id.zhipai_name);
        assertEquals("李师傅", first.getText().toString());
        // Selects worker 0 through the grid's item-click path before confirming.
        workers.performItemClick(workers.getAdapter().getView(0, null, workers), 0, 0);
        click(R.id.sure_zhipai);
        // The assignment is answered asynchronously, so the test polls until the screen finishes.
        Backend.waitUntil(screen::isFinishing);
    }

    @Test
    public void assigningNobodyOnlyAsksForAChoice() {
        click(R.id.sure_zhipai);
        assertEquals("请选择要指派的师傅", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
