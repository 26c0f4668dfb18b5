/*
 * Tests changing the withdrawal password for role 1. Two matching passwords, with the phone, code
 * and ID card extras, are accepted. The screen then closes with a success toast and sets the
 * paypwd preference to 1. An empty entry, a missing repeat or a mismatch is stopped with its own
 * toast, and the screen stays open.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Changing the withdrawal password (from TiXianPassChangeActivity with phone, code and ID card). */
@RunWith(RobolectricTestRunner.class)
public class SetPayPassActivityTest {

    /**
     * Types both fields and taps confirm, so each call is a separate attempt.
     */
    private static void type(SetPayPassActivity screen, String password, String again) {
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        ((EditText) screen.findViewById(R.id.et_password_again)).setText(again);
        JobKit.click(screen, R.id.tv_cer);
    }

    @Test
    public void matchingPasswordsAreSetAndRemembered() throws Exception {
        SetPayPassActivity screen = JobKit.open(SetPayPassActivity.class, "1",
                JobKit.extras("phone", "13800000000", "yan", "1234", "id", "110101199001011234"));
        type(screen, "123456", "123456");
        Backend.waitUntil(screen::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        // The paypwd flag is read back from preferences after the screen has closed.
        assertEquals("1", PreferencesUtils.getString(screen, "paypwd"));
    }

    @Test
    public void bothFieldsMustBeFilledAndMatch() throws Exception {
        // Opened with no extras, since the checks tested here stop the attempt before any request
        // would need the phone or code.
        SetPayPassActivity screen = JobKit.open(SetPayPassActivity.class, "1", null);
        type(screen, "", "");
        assertEquals("请设置您的提现密码", ShadowToast.getTextOfLatestToast());
        // A missing repeat is reported before the two values are compared.
        type(screen, "123456", "");
        assertEquals("请再次输入您的提现密码", ShadowToast.getTextOfLatestToast());
        type(screen, "123456", "654321");
        assertEquals("前后密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
    }
}
