/*
 * Opens MessageDeOrderActivity for message "9001", checks the order fields, and follows tv_liji to
 * the order. Which order screen opens depends on the extras: without roleType it is
 * OrderDetailNewActivity2 with orderType "wjdd", while with roleType "master" it is
 * OrderDetailMasterActivity.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An order message, as a tap in the message list opens it. */
@RunWith(RobolectricTestRunner.class)
public class MessageDeOrderActivityTest {

    @Test
    public void showsTheOrderOfTheMessageAndOpensIt() throws Exception {
        MessageDeOrderActivity screen = JobKit.open(MessageDeOrderActivity.class, "2", JobKit.extras("messageId", "9001"));
        JobKit.waitForText(screen, "您有一笔新的安装订单待接单");
        assertEquals("新订单提醒", JobKit.text(screen, R.id.tv_title));
        // This screen writes "订单号:" with a half-width colon.
        assertEquals("订单号:DD20240601001", JobKit.text(screen, R.id.tv_order));
        assertEquals("地点: 上海市浦东新区张杨路500号", JobKit.text(screen, R.id.tv_address));
        // The days line reads "共2天" for this order.
        assertEquals("共2天", JobKit.text(screen, R.id.tv_num));

        JobKit.click(screen, R.id.tv_liji);
        Intent order = Backend.waitForNextScreen(screen);
        assertEquals(OrderDetailNewActivity2.class, JobKit.screenOf(order));
        assertEquals("DD20240601001", order.getStringExtra("orderId"));
        assertEquals("wjdd", order.getStringExtra("orderType"));
    }

    @Test
    public void aMastersMessageOpensTheMastersOrderDetail() throws Exception {
        // Same message as above; besides the role argument, only the roleType "master" extra is
        // added, and it alone changes where tv_liji leads.
        MessageDeOrderActivity screen = JobKit.open(MessageDeOrderActivity.class, "1",
                JobKit.extras("messageId", "9001", "roleType", "master"));
        JobKit.waitForText(screen, "您有一笔新的安装订单待接单");
        JobKit.click(screen, R.id.tv_liji);
        assertEquals(OrderDetailMasterActivity.class, JobKit.screenOf(Backend.waitForNextScreen(screen)));
    }
}
