/*
 * Runs FinishOrderActivity under Robolectric against the backend that Backend starts, with a role
 * "2" session and a finished key exchange set up before each test. Each test opens the screen
 * through open, which waits until exactly one order id row shows. It then taps that row and reads
 * the Intent the screen starts next. With no extras the tap leads to OrderDetailNewActivity2 with
 * the order id and status code. With roleType "master" one tab is hidden, the other is retitled,
 * and the tap leads to OrderDetailMasterActivity.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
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

@RunWith(RobolectricTestRunner.class)
public class FinishOrderActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    private static FinishOrderActivity open(Intent intent) throws Exception {
        FinishOrderActivity screen = Robolectric.buildActivity(FinishOrderActivity.class, intent).setup().get();
        // The list fills only after the backend answers, so the screen is returned once one order
        // id shows; asserting at once would read an empty list.
        Backend.waitUntil(() -> ShownViews.texts(ShownViews.root(screen), R.id.tv_order_id).size() == 1);
        return screen;
    }

    @Test
    public void listsTheFinishedOrdersAndOpensOne() throws Exception {
        FinishOrderActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), FinishOrderActivity.class));
        assertEquals("DD20240401001", ShownViews.texts(ShownViews.root(screen), R.id.tv_order_id).get(0));
        assertEquals("已完成", ShownViews.texts(ShownViews.root(screen), R.id.statusName).get(0));

        // Position 1 opens DD20240401001, the only order shown, so position 0 of the ListView
        // holds no order row.
        ShownViews.clickItem(ShownViews.first(screen.findViewById(R.id.order_listvew), ListView.class), 1);
        // The tap is asserted through the Intent the screen started, not through a running
        // activity, so only its target class and extras are checked.
        Intent next = Backend.waitForNextScreen(screen);
        assertEquals(OrderDetailNewActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("DD20240401001", next.getStringExtra("orderId"));
        assertEquals("500", next.getStringExtra("statusCode"));
    }

    @Test
    public void aMasterSeesOneListAndHisOrderDetail() throws Exception {
        FinishOrderActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), FinishOrderActivity.class).putExtra("roleType", "master"));
        // For a master the tx_wfdd tab is GONE, and the other tab, tx_wjdd, carries the title of
        // the finished orders.
        assertEquals(View.GONE, screen.findViewById(R.id.tx_wfdd).getVisibility());
        assertEquals("已完成订单", ((TextView) screen.findViewById(R.id.tx_wjdd)).getText().toString());
        ShownViews.clickItem(ShownViews.first(screen.findViewById(R.id.order_listvew), ListView.class), 1);
        assertEquals(OrderDetailMasterActivity.class.getName(), Backend.waitForNextScreen(screen).getComponent().getClassName());
    }
}
