/*
 * Covers the last registration step, opened with no role and with a phone, a checked code and an
 * empty inviter as extras. A valid password typed twice registers the phone and leads to the log
 * in screen with a success toast. Each local password rule is checked in turn before anything is
 * sent. A phone the backend already knows is refused, and the screen stays open.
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

/** Last registration step, opened by the code screen with the phone, the checked code and the inviter. */
@RunWith(RobolectricTestRunner.class)
public class SetPassActivityTest {

    private static SetPassActivity open(String phone) throws Exception {
        return JobKit.open(SetPassActivity.class, null, JobKit.extras("phone", phone, "yan", "1234", "inviter", ""));
    }

    /**
     * Fills both password fields and taps register, so each call is a fresh attempt with the new
     * pair.
     */
    private static void typeAndRegister(SetPassActivity screen, String password, String again) {
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        ((EditText) screen.findViewById(R.id.et_password_again)).setText(again);
        JobKit.click(screen, R.id.tv_cer);
    }

    @Test
    public void passwordTwiceRegistersAndGoesToLogIn() throws Exception {
        // The test phone is not yet registered, unlike the one used in the refusal test.
        SetPassActivity screen = open("13800000005");
        assertEquals("注册手机号：13800000005", JobKit.text(screen, R.id.tv_phone));
        typeAndRegister(screen, "abc123", "abc123");
        assertEquals(LoginActivity.class, JobKit.screenOf(Backend.waitForNextScreen(screen)));
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void passwordRulesAreCheckedBeforeSending() throws Exception {
        SetPassActivity screen = open("13800000005");
        // Each case breaks one rule and reads the toast straight after the tap with no wait, since
        // these checks run before any request: both empty, then five characters against the six
        // minimum, then a missing repeat, then a mismatch.
        typeAndRegister(screen, "", "");
        assertEquals("请设置登录密码", ShadowToast.getTextOfLatestToast());
        typeAndRegister(screen, "abc12", "abc12");
        assertEquals("登录密码不能小于6位", ShadowToast.getTextOfLatestToast());
        typeAndRegister(screen, "abc123", "");
        assertEquals("请再次输入登录密码", ShadowToast.getTextOfLatestToast());
        typeAndRegister(screen, "abc123", "abc124");
        assertEquals("前后密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRegisteredPhoneIsRefusedAndStays() throws Exception {
        // This phone is already registered on the backend, so registration is refused.
        SetPassActivity screen = open("13800000000");
        typeAndRegister(screen, "abc123", "abc123");
        // The refusal comes back from the backend, so the toast is waited for rather than read at
        // once.
        Backend.waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
