/*
 * Opens MessageDeInviteActivity for message "9003" and checks the invitation text and the order
 * fields it fills in: title, service type, order number, start time and number of days.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An invitation message, as a tap in the message list opens it. */
@RunWith(RobolectricTestRunner.class)
public class MessageDeInviteActivityTest {

    @Test
    public void showsTheInvitationAndItsOrder() throws Exception {
        MessageDeInviteActivity screen = JobKit.open(MessageDeInviteActivity.class, "1", JobKit.extras("messageId", "9003"));
        JobKit.waitForText(screen, "鑫安装饰邀请您承接一笔沙发安装订单");
        assertEquals("接单邀请", JobKit.text(screen, R.id.tv_title));
        assertEquals("沙发安装", JobKit.text(screen, R.id.tv_type));
        // The order number here takes a full-width colon, whereas the order message screen uses a
        // half-width one.
        assertEquals("订单号：DD20240601003", JobKit.text(screen, R.id.tv_order));
        assertEquals("施工：2024-06-06 10:00", JobKit.text(screen, R.id.tv_start_time));
        assertEquals("共1天", JobKit.text(screen, R.id.tv_num));
    }
}
