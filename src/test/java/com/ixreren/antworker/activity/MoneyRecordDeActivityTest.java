/*
 * Opens MoneyRecordDeActivity with a record type and id; the type sets the title, the sign of the
 * amount and whether an order line shows. Type "1" gives "充值详情" with "+500.00" and no order
 * number, while type "2" gives "消费详情" with "-60.00" and its order number.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One record of the transaction list, opened with its type and id. */
@RunWith(RobolectricTestRunner.class)
public class MoneyRecordDeActivityTest {

    @Test
    public void aRechargeShowsAsMoneyComingIn() throws Exception {
        MoneyRecordDeActivity screen = JobKit.open(MoneyRecordDeActivity.class, "2", JobKit.extras("type", "1", "id", "5003"));
        // The title is checked before waiting, so it must already be set from the type extra
        // before any answer comes back.
        assertEquals("充值详情", JobKit.text(screen, R.id.tv_common_title));
        Backend.waitUntil(() -> "+500.00".equals(JobKit.text(screen, R.id.tv_money)));
        assertEquals("充值", JobKit.text(screen, R.id.tv_type));
        assertEquals("支付宝充值", JobKit.text(screen, R.id.tv_content));
        // A recharge has no order, so the order id view is gone.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_order_id).getVisibility());
    }

    @Test
    public void aPaymentShowsAsMoneyGoingOutWithItsOrder() throws Exception {
        MoneyRecordDeActivity screen = JobKit.open(MoneyRecordDeActivity.class, "2", JobKit.extras("type", "2", "id", "5002"));
        assertEquals("消费详情", JobKit.text(screen, R.id.tv_common_title));
        Backend.waitUntil(() -> "-60.00".equals(JobKit.text(screen, R.id.tv_money)));
        // A payment names its order after a full-width colon.
        assertEquals("订单号：DD20240501001", JobKit.text(screen, R.id.tv_order_id));
    }
}
