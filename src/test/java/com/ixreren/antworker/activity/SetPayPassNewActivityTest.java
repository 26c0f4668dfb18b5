/*
 * Tests setting the six-digit pay password for role 1. A typed password is sent, and the notice
 * screen starts with type updatePayPass. When the notice returns result code 101, this screen
 * finishes with result code 102 for its own caller. An empty password is refused with a toast and
 * nothing else happens.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Setting the 6-digit pay password (after the phone check, or when a payment finds none set). */
@RunWith(RobolectricTestRunner.class)
public class SetPayPassNewActivityTest {

    @Test
    public void passwordIsSetThenTheNoticeClosesBothScreens() throws Exception {
        SetPayPassNewActivity screen = JobKit.open(SetPayPassNewActivity.class, "1",
                JobKit.extras("phone", "13800000000", "yan", "1234", "id", ""));
        ((EditText) screen.findViewById(R.id.et_pay_password)).setText("123456");
        JobKit.click(screen, R.id.tv_cer);
        // The notice screen is the sign that the password was accepted.
        Intent notice = Backend.waitForNextScreen(screen);
        assertEquals(TishiActivity.class, JobKit.screenOf(notice));
        assertEquals("updatePayPass", notice.getStringExtra("type"));

        // Delivers result code 101 from the notice screen as though it had closed; that result is
        // what makes this screen finish.
        shadowOf(screen).receiveResult(notice, 101, null);
        assertTrue(screen.isFinishing());
        // Result 102 goes back to whichever screen opened this one, so that screen can close too,
        // as the test name says.
        assertEquals(102, shadowOf(screen).getResultCode());
    }

    @Test
    public void anEmptyPasswordIsNotSent() throws Exception {
        SetPayPassNewActivity screen = JobKit.open(SetPayPassNewActivity.class, "1", null);
        JobKit.click(screen, R.id.tv_cer);
        // The empty field is caught before sending, so the toast is read straight after the tap.
        assertEquals("请设置您的支付密码", ShadowToast.getTextOfLatestToast());
    }
}
