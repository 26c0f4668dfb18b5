/*
 * Tests PhoneCheckActivity in its two modes, picked by the extras. isForger of 1 gives the
 * forgotten-password title; isXiu of 1 with session "2" gives the change-password title with the
 * stored phone filled in. The next button and the code button both carry the typed phone on to
 * UpdateTelActivity, and after the code button the label stays locked with a seconds countdown.
 * Bad input is refused by toast and no screen starts.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The phone check that starts a password change: from log in (forgotten) or from account safety. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCheckActivityTest {

    @Test
    public void aForgottenPasswordSendsACodeToThePhoneAndGoesOnToEnterIt() throws Exception {
        Intent extras = new Intent().putExtra("isForger", 1);
        PhoneCheckActivity screen = JobKit.open(PhoneCheckActivity.class, null, extras);
        assertEquals("忘记密码", JobKit.text(screen, R.id.tv_common_title));
        ((EditText) screen.findViewById(R.id.zhuce_et_phone)).setText("13800000002");
        JobKit.click(screen, R.id.tv_next);

        Intent next = Backend.waitForNextScreen(screen);
        assertEquals(UpdateTelActivity.class, JobKit.screenOf(next));
        assertEquals("13800000002", next.getStringExtra("telphone"));
        // UpdateTelActivity receives type "5" for this flow, along with the phone as telphone.
        assertEquals("5", next.getStringExtra("type"));
    }

    @Test
    public void theCodeButtonWaitsBeforeSendingAnotherCode() throws Exception {
        PhoneCheckActivity screen = JobKit.open(PhoneCheckActivity.class, null, new Intent().putExtra("isForger", 1));
        ((EditText) screen.findViewById(R.id.zhuce_et_phone)).setText("13800000002");
        JobKit.click(screen, R.id.tv_yan);
        // Asking for a code also moves on to UpdateTelActivity, while the label on the screen left
        // behind keeps counting.
        assertEquals(UpdateTelActivity.class, JobKit.screenOf(Backend.waitForNextScreen(screen)));

        assertFalse(screen.findViewById(R.id.tv_yan).isClickable());
        // Only the suffix is checked, since the number of seconds left depends on when the label
        // is read.
        assertTrue(JobKit.text(screen, R.id.tv_yan).endsWith("秒后再获取"));
    }

    @Test
    public void changingThePasswordStartsFromTheLoggedInPhoneAndAWrongNumberIsRefused() throws Exception {
        Intent extras = new Intent().putExtra("isXiu", 1);
        PhoneCheckActivity screen = JobKit.open(PhoneCheckActivity.class, "2", extras);
        assertEquals("修改密码", JobKit.text(screen, R.id.tv_common_title));
        // The phone is filled in from the stored session of role "2", since the extras carry none.
        assertEquals("13800000002", JobKit.text(screen, R.id.zhuce_et_phone));

        ((EditText) screen.findViewById(R.id.zhuce_et_phone)).setText("1380000");
        JobKit.click(screen, R.id.tv_next);
        // Seven digits fail the format check before any screen starts.
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.zhuce_et_phone)).setText("");
        JobKit.click(screen, R.id.tv_next);
        // An empty field has its own message, separate from the format one.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ScreenKit.assertNoScreenStarted(screen);
    }
}
