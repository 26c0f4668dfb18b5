/*
 * Tests the new-password screen, which is opened with a phone number and a verification code under
 * yan. type fills both password fields and taps confirm, so each call is one submission. The tests
 * cover a saved password, the local checks that refuse input before any request is sent, and the
 * backend's refusal of a wrong code.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Setting a new log-in password after the phone was verified with a code. */
@RunWith(RobolectricTestRunner.class)
public class PasswordSettingActivityTest {

    private static PasswordSettingActivity open(String code) throws Exception {
        // The code is sent along with the new password; the backend accepts 1234 and refuses 9999.
        return JobKit.open(PasswordSettingActivity.class, null, JobKit.extras("phone", "13800000002", "yan", code));
    }

    private static void type(PasswordSettingActivity screen, String password, String again) {
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        ((EditText) screen.findViewById(R.id.et_password_again)).setText(again);
        JobKit.click(screen, R.id.tv_cer);
    }

    @Test
    public void matchingPasswordsAreSavedAndTheScreenCloses() throws Exception {
        PasswordSettingActivity screen = open("1234");
        type(screen, "654321", "654321");
        // Success closes the screen, so waiting for finishing shows that the backend answered
        // before the toast is read.
        Backend.waitUntil(screen::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortOrDifferentPasswordsAreRefusedBeforeSending() throws Exception {
        PasswordSettingActivity screen = open("1234");
        // Each submission removes one fault, so the toasts show the order of the checks: empty,
        // then shorter than six, then an empty repeat, then a mismatch.
        type(screen, "", "");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(screen, "12345", "12345");
        assertEquals("登录密码不能小于6位", ShadowToast.getTextOfLatestToast());
        type(screen, "654321", "");
        assertEquals("请再次输入新密码", ShadowToast.getTextOfLatestToast());
        type(screen, "654321", "654322");
        assertEquals("前后密码不一致", ShadowToast.getTextOfLatestToast());
        // None of the four submissions passed the local checks, so the screen is still open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aWrongCodeKeepsTheScreenWithTheServersMessage() throws Exception {
        PasswordSettingActivity screen = open("9999");
        type(screen, "654321", "654321");
        Backend.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
