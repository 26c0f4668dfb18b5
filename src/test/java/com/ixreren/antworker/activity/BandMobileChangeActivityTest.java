/*
 * Robolectric tests of the change-phone screen, which setup builds fresh for each test. The first
 * test gets a code for a new number and binds it, checking the extras passed to TishiActivity. The
 * second checks that the current number and a wrong code are refused.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BandMobileChangeActivityTest {

    private BandMobileChangeActivity screen;

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // The screen is built after Backend.start, loggedIn and exchangeKey, so it opens with a
        // session in place.
        screen = Robolectric.buildActivity(BandMobileChangeActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void theNewPhoneGetsACodeAndTheRightCodeBindsIt() throws Exception {
        type(R.id.et_new_phone, "13900000099");
        ShownViews.click(screen.findViewById(R.id.tv_yan));
        // The sent toast comes after the request, so the test waits for it rather than reading the
        // latest toast at once.
        Backend.waitUntil(() -> "验证码已发送到您的手机，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // The code button turns into a countdown. Only the 秒后再获取 suffix is checked, since the
        // seconds keep changing.
        assertTrue(((TextView) screen.findViewById(R.id.tv_yan)).getText().toString().endsWith("秒后再获取"));

        type(R.id.et_yan, "1234");
        ShownViews.click(screen.findViewById(R.id.tv_sure));
        // Code 1234 is accepted. The next screen gets the new number under "tel" and "updateTel"
        // under "type", and this screen finishes.
        Intent next = Backend.waitForNextScreen(screen);
        assertEquals(TishiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000099", next.getStringExtra("tel"));
        assertEquals("updateTel", next.getStringExtra("type"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theBoundPhoneAndAWrongCodeAreRefused() throws Exception {
        // 13800000002 is the number shown masked as 138****0002 on the account safety screen. Its
        // refusal toast is checked straight after the click, with no wait.
        type(R.id.et_new_phone, "13800000002");
        ShownViews.click(screen.findViewById(R.id.tv_yan));
        assertEquals("新手机号不能与原手机号相同", ShadowToast.getTextOfLatestToast());

        type(R.id.et_new_phone, "13900000099");
        type(R.id.et_yan, "0000");
        // A wrong code is only reported after the answer comes back, so the test waits for the
        // toast and then checks the screen stays open.
        ShownViews.click(screen.findViewById(R.id.tv_sure));
        Backend.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
