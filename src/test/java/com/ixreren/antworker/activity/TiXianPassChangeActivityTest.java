/*
 * Covers the first step of changing the pay password. open starts the backend and stores "paypwd"
 * as "1" before the screen is created, so the ID-card field is visible. The tests check the
 * prefilled phone, the SMS code request and the ID-card validation. They also check the handoff to
 * the phone-check screen with type "3", the phone and the ID card as extras.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Changing the pay password (no screen of the app starts it). It reads "paypwd", which the withdrawal screen
 * stores from worker/checkPayPwd.do; with a password set the ID card is asked for before the phone check.
 */
@RunWith(RobolectricTestRunner.class)
public class TiXianPassChangeActivityTest {

    private static TiXianPassChangeActivity open() throws Exception {
        Backend.start();
        // This is written before JobKit.open because the visibility of the ID-card field is
        // asserted right after the screen opens.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "paypwd", "1");
        return JobKit.open(TiXianPassChangeActivity.class, "1", null);
    }

    @Test
    public void aValidIdCardLeadsToThePhoneCheckForThePayPassword() throws Exception {
        TiXianPassChangeActivity screen = open();
        assertEquals("13800000000", JobKit.text(screen, R.id.zhuce_et_phone));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.et_shenfenzheng).getVisibility());
        JobKit.click(screen, R.id.tv_yan);
        // The code request is answered by the backend after the click, so the confirmation toast
        // is polled.
        Backend.waitUntil(() -> "验证码已发送到您的手机，请注意查收".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.findViewById(R.id.et_shenfenzheng)).setText("11010519491231002X");
        JobKit.click(screen, R.id.tv_next);
        // The phone-check screen receives the shown phone and the typed ID card unchanged, and
        // type "3" selects its pay-password path.
        Intent check = Backend.waitForNextScreen(screen);
        assertEquals(UpdateTelActivity.class, JobKit.screenOf(check));
        assertEquals("3", check.getStringExtra("type"));
        assertEquals("13800000000", check.getStringExtra("telphone"));
        assertEquals("11010519491231002X", check.getStringExtra("idCard"));
    }

    @Test
    public void theIdCardMustBeGivenAndValid() throws Exception {
        TiXianPassChangeActivity screen = open();
        JobKit.click(screen, R.id.tv_next);
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_shenfenzheng)).setText("110105194912310021");
        JobKit.click(screen, R.id.tv_next);
        assertEquals("身份证号格式有误", ShadowToast.getTextOfLatestToast());
    }
}
