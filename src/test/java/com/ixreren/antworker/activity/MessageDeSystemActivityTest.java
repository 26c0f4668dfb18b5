/*
 * Opens MessageDeSystemActivity for message "9002" and checks its date, title, content and the
 * "系统消息" header.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A system message, as a tap in the message list or a push opens it. */
@RunWith(RobolectricTestRunner.class)
public class MessageDeSystemActivityTest {

    @Test
    public void showsTheMessage() throws Exception {
        MessageDeSystemActivity screen = JobKit.open(MessageDeSystemActivity.class, "2", JobKit.extras("messageId", "9002"));
        // The date is awaited as the sign the message has loaded; the other fields are then
        // asserted at once.
        Backend.waitUntil(() -> "2024-05-02 18:00".equals(JobKit.text(screen, R.id.tv_date)));
        assertEquals("系统升级通知", JobKit.text(screen, R.id.tv_title));
        assertEquals("平台将于今晚23点进行系统维护，届时暂停接单服务。", JobKit.text(screen, R.id.tv_content));
        assertEquals("系统消息", JobKit.text(screen, R.id.tv_common_title));
    }
}
