/*
 * Tests JieDanActivity opened by two callers: by the home tiles with dskItemCode "take_yqcl", and
 * as the invitation list with type "yaoqingdan". open waits until a given order id shows, and each
 * test then taps row position 1 or pulls up. The tile list opens OrderDetailNewActivity, and its
 * tx_wddd link opens MainActivity with type "myOrder". The invitation list opens
 * OrderDetailNewActivity3. Pulling up past its last page keeps the rows and shows 没有更多数据了.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class JieDanActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    private static JieDanActivity open(Intent intent, String firstOrder) throws Exception {
        JieDanActivity screen = Robolectric.buildActivity(JieDanActivity.class, intent).setup().get();
        // Waiting for a named id instead of any row lets the last test wait for DD20240601007, the
        // second row, so both rows are in before it pulls up.
        Backend.waitUntil(() -> ShownViews.texts(ShownViews.root(screen), R.id.tv_order_id).contains(firstOrder));
        return screen;
    }

    @Test
    public void theHomeTilesListOpensAnOrderAndTheUsersOrders() throws Exception {
        JieDanActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), JieDanActivity.class)
                .putExtra("dskItemCode", "take_yqcl"), "DD20240601003");
        // The first row of the tile list shows the status 待确认.
        assertEquals("待确认", ShownViews.texts(ShownViews.root(screen), R.id.statusName).get(0));

        // Position 1 opens DD20240601003, the first order, so position 0 of the ListView holds no
        // order row.
        ShownViews.clickItem(ShownViews.first(screen.findViewById(R.id.order_listvew), ListView.class), 1);
        Intent detail = Backend.waitForNextScreen(screen);
        assertEquals(OrderDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("DD20240601003", detail.getStringExtra("orderId"));

        // The tx_wddd link leaves this list for MainActivity, whose "myOrder" type selects the
        // user's orders.
        ShownViews.click(screen.findViewById(R.id.tx_wddd));
        Intent mine = Backend.waitForNextScreen(screen);
        assertEquals(MainActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals("myOrder", mine.getStringExtra("type"));
    }

    @Test
    public void invitationsOpenTheInvitationDetail() throws Exception {
        JieDanActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), JieDanActivity.class)
                .putExtra("type", "yaoqingdan"), "DD20240601003");
        // With type "yaoqingdan" the tx_wjdd title reads 邀请单.
        assertEquals("邀请单", ((TextView) screen.findViewById(R.id.tx_wjdd)).getText().toString());
        ShownViews.clickItem(ShownViews.first(screen.findViewById(R.id.order_listvew), ListView.class), 1);
        Intent detail = Backend.waitForNextScreen(screen);
        // Invitations open OrderDetailNewActivity3, not the OrderDetailNewActivity that the tile
        // list opens.
        assertEquals(OrderDetailNewActivity3.class.getName(), detail.getComponent().getClassName());
        assertEquals("DD20240601003", detail.getStringExtra("orderId"));
    }

    @Test
    public void pullingUpPastTheLastPageAddsNoRowsAndSaysSo() throws Exception {
        JieDanActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), JieDanActivity.class)
                .putExtra("type", "yaoqingdan"), "DD20240601007");
        // Waits for the first page's loading indicator to close, so the pull-ups do not land while
        // that page is still loading.
        JobKit.answered();
        View list = screen.findViewById(R.id.order_listvew);
        // The user drags up until the list, its end in view, asks for the next page.
        Backend.waitUntil(() -> {
            ShownViews.pullUp(list);
            return "没有更多数据了".equals(ShadowToast.getTextOfLatestToast());
        });
        // The first page's two rows remain in order; the empty page added none.
        assertEquals(Arrays.asList("DD20240601003", "DD20240601007"), ShownViews.texts(list, R.id.tv_order_id));
    }
}
