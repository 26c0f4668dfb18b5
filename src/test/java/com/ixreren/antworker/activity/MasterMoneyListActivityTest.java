/*
 * Covers MasterMoneyListActivity in the two modes the title extra selects, with titalMoney as the
 * amount handed in. For locked funds the handed-in total stays as given; for payments to come, the
 * server's total of ￥120.00 replaces ￥0.00. Rows are reached through row, and each click is
 * checked through the intent it starts.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Locked funds and payments still to come, as the wallet opens them with the amount it shows. */
@RunWith(RobolectricTestRunner.class)
public class MasterMoneyListActivityTest {

    private static View row(MasterMoneyListActivity screen, int index) {
        // getChildAt counts only the laid-out children, so index is a position among the rows
        // currently on screen, starting from the top.
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.rv_wdd_detail_list);
        // The click target is item_layout inside the row, not the row view itself.
        return rows.getChildAt(index).findViewById(R.id.item_layout);
    }

    @Test
    public void lockedFundsListTheLocksAndOpenTheOrderOfARow() throws Exception {
        MasterMoneyListActivity screen = JobKit.open(MasterMoneyListActivity.class, "2",
                JobKit.extras("title", "锁定资金", "titalMoney", "￥360.00"));
        assertEquals("锁定资金", JobKit.text(screen, R.id.tv_common_title));
        // The total shown here is exactly the titalMoney extra; this mode does not replace it.
        assertEquals("￥360.00", JobKit.text(screen, R.id.tv_total_money));
        JobKit.waitForText(screen, "锁定:¥200.00");
        assertTrue(JobKit.texts(screen).contains("橱柜安装   订单号:DD20240501001"));

        JobKit.click(row(screen, 0));
        Intent order = Backend.waitForNextScreen(screen);
        assertEquals(OrderDetailNewActivity2.class, JobKit.screenOf(order));
        assertEquals("DD20240501001", order.getStringExtra("orderId"));
        // The first locked row opens OrderDetailNewActivity2 with orderType "wjdd"; the second row
        // opens the same screen with "wfdd".
        assertEquals("wjdd", order.getStringExtra("orderType"));

        JobKit.click(row(screen, 1));
        assertEquals("wfdd", Backend.waitForNextScreen(screen).getStringExtra("orderType"));
    }

    @Test
    public void paymentsToComeShowTheServersTotalAndOpenTheMastersOrder() throws Exception {
        MasterMoneyListActivity screen = JobKit.open(MasterMoneyListActivity.class, "1",
                JobKit.extras("title", "待收款", "titalMoney", "￥0.00"));
        JobKit.waitForText(screen, "订单验收后款项将自动转入可用余额");
        // The handed-in "￥0.00" has been replaced by the server's total.
        assertEquals("￥120.00", JobKit.text(screen, R.id.tv_total_money));
        assertTrue(JobKit.texts(screen).contains("衣柜安装   订单号:DD20240501002"));
        // The list is one page that each answer replaces: there is nothing more to load.
        assertTrue(JobKit.texts(screen).contains("没有更多数据了"));
        // Pulling up on rl_pj must leave the one page in place; the row is checked again once the
        // answer has come.
        ShownViews.pullUp(screen.findViewById(R.id.rl_pj));
        JobKit.answered();
        assertTrue(JobKit.texts(screen).contains("衣柜安装   订单号:DD20240501002"));

        JobKit.click(row(screen, 0));
        Intent order = Backend.waitForNextScreen(screen);
        // A payment-to-come row opens OrderDetailMasterActivity, not the screen the locked rows
        // open.
        assertEquals(OrderDetailMasterActivity.class, JobKit.screenOf(order));
        assertEquals("DD20240501002", order.getStringExtra("orderId"));
    }
}
