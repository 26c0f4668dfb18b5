/*
 * Drives the feedback screen against the test backend. The first test waits for the type options
 * from the server, types a text and submits, then expects the screen to finish with a success
 * toast. The second test submits with the text box empty and expects a prompt toast, with the
 * screen still open and its submit button shown.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback from the settings: a type from the server's options and a text. */
@RunWith(RobolectricTestRunner.class)
public class SuggestActivityTest {

    @Test
    public void feedbackWithTheFirstTypeIsSent() throws Exception {
        SuggestActivity screen = JobKit.open(SuggestActivity.class, "1", null);
        // Waiting for the joined option labels makes sure the type options from the server are on
        // screen before the form is submitted.
        JobKit.waitForText(screen, "功能建议 | 订单问题 | 账户问题 | 其他");
        ((EditText) screen.findViewById(R.id.et_suggest)).setText("希望增加夜间接单提醒");
        JobKit.click(screen, R.id.tv_jiao);
        // The screen finishes only after the backend replies, so the test polls instead of
        // asserting straight after the click.
        Backend.waitUntil(screen::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        SuggestActivity screen = JobKit.open(SuggestActivity.class, "1", null);
        JobKit.waitForText(screen, "功能建议");
        // No wait is used here: the empty-text check shows its toast straight after the click,
        // before any request.
        JobKit.click(screen, R.id.tv_jiao);
        assertEquals("请输入您的意见反馈", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(JobKit.texts(screen).contains("提交"));
    }
}
