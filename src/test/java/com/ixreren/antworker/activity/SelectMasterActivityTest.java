/*
 * Checks the screen where a company picks one of the masters who quoted for an order, opened as
 * role 2 with the order id and quote type as extras. For quote type 1, choosing a master only has
 * to finish the screen. For quote type 2, choosing a quote starts the payment screen instead. That
 * screen receives the chosen quote's price and worker id, the occasion xjChooseWorker and the
 * service fee rate.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The company picks one of the masters who quoted for its order (from the order detail pages). */
@RunWith(RobolectricTestRunner.class)
public class SelectMasterActivityTest {

    private static SelectMasterActivity open(String orderId, String quoteType) throws Exception {
        SelectMasterActivity screen = JobKit.open(SelectMasterActivity.class, "2",
                JobKit.extras("orderId", orderId, "quoteType", quoteType));
        // Waits for the team's row, so the quote list has loaded before any test reads or taps
        // rows.
        JobKit.waitForText(screen, "安居安装队");
        return screen;
    }

    @Test
    public void quotesAreListedAndAFixedPriceOrderTakesTheChosenMaster() throws Exception {
        SelectMasterActivity screen = open("DD20240502001", "1");
        String shown = JobKit.texts(screen);
        assertTrue(shown, shown.contains("王建军 | 个人 | 4.8分 | 已接:36单 | 合作:3次"));
        assertTrue(shown, shown.contains("安居安装队 | 团队 | 4.3分"));
        // The reference price line is waited for on its own, since it may fill in after the rows.
        JobKit.waitForText(screen, "系统参考报价：300.00元-500.00元");

        // Taps the select button of the first row; on this quote type 1 order the test expects
        // only that the screen finishes.
        JobKit.click(JobKit.all(screen, R.id.master_select).get(0));
        Backend.waitUntil(screen::isFinishing);
    }

    @Test
    public void aBiddingOrderPaysTheChosenQuoteFirst() throws Exception {
        SelectMasterActivity screen = open("DD20240502003", "2");
        // The second row's select button; its quote of 520.00 from worker 10021 is what the
        // payment extras must carry.
        JobKit.click(JobKit.all(screen, R.id.master_select).get(1));
        Intent pay = Backend.waitForNextScreen(screen);
        assertEquals(PaymentDetailsActivity.class, JobKit.screenOf(pay));
        assertEquals("520.00", pay.getStringExtra("price"));
        assertEquals("10021", pay.getStringExtra("workId"));
        assertEquals("xjChooseWorker", pay.getStringExtra("occasion"));
        assertEquals("0.06", pay.getStringExtra("serviceFeeRate"));
    }
}
