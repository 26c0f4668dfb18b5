/*
 * Checks the three branches of the notice screen, chosen by the "type" extra. "updateTel" shows
 * the new phone and leads to login. "updatePayPass" shows a reminder and finishes with result code
 * 101. With no type, the "tel" extra is passed on to the referral screen.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The success notice after changing the bound phone or the pay password. */
@RunWith(RobolectricTestRunner.class)
public class TishiActivityTest {

    @Test
    public void newPhoneIsShownAndDoneGoesToLogIn() throws Exception {
        TishiActivity screen = JobKit.open(TishiActivity.class, "1", JobKit.extras("type", "updateTel", "tel", "13800000005"));
        assertEquals("设置成功", JobKit.text(screen, R.id.dialog_title));
        // The content is a fixed prefix followed directly by the "tel" extra, with no separator.
        assertEquals("新绑定手机号13800000005", JobKit.text(screen, R.id.dialog_content));
        JobKit.click(screen, R.id.dialog_sure);
        assertEquals(LoginActivity.class, JobKit.screenOf(Backend.waitForNextScreen(screen)));
    }

    @Test
    public void newPayPasswordDoneReturnsToTheSettingScreen() throws Exception {
        TishiActivity screen = JobKit.open(TishiActivity.class, "1", JobKit.extras("type", "updatePayPass"));
        assertEquals("请记住您的新密码", JobKit.text(screen, R.id.dialog_content));
        JobKit.click(screen, R.id.dialog_sure);
        assertTrue(screen.isFinishing());
        // The screen returns only a result code and no data, so a caller has to look for 101.
        assertEquals(101, shadowOf(screen).getResultCode());
    }

    @Test
    public void withoutATypeTheNextStepIsTheReferralPageForThePhone() throws Exception {
        // The second open argument is null here. The branch taken still follows from the missing
        // "type" extra.
        TishiActivity screen = JobKit.open(TishiActivity.class, null, JobKit.extras("tel", "13800000005"));
        JobKit.click(screen, R.id.dialog_sure);
        Intent next = Backend.waitForNextScreen(screen);
        assertEquals(TuijianActivity.class, JobKit.screenOf(next));
        // The phone reaches the referral screen unchanged under the same "tel" key.
        assertEquals("13800000005", next.getStringExtra("tel"));
    }
}
