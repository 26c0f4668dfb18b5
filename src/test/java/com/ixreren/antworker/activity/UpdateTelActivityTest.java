/*
 * Drives the SMS code check, which is opened with a phone, a "type" and an ID card. open waits for
 * the code-sent toast, which shows that the screen requests a code by itself when it opens. Typing
 * the four-character code starts the check without a button press. Type "1" leads to the
 * phone-change screen. Type "3" leads to the new pay-password screen, carrying the phone, the code
 * and the ID card. A result code of 102 from that screen closes this one.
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

/** The SMS check of the bound phone: "type" 1 before changing the phone, 3 before setting the pay password. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTelActivityTest {

    private static UpdateTelActivity open(String type) throws Exception {
        UpdateTelActivity screen = JobKit.open(UpdateTelActivity.class, "1",
                JobKit.extras("telphone", "13800000000", "type", type, "idCard", "11010519491231002X"));
        // The code is requested through the backend after the screen opens, so the toast is polled
        // before returning.
        Backend.waitUntil(() -> "验证码已发送到您的手机，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        return screen;
    }

    @Test
    public void theRightCodeLetsThePhoneBeChanged() throws Exception {
        UpdateTelActivity screen = open("1");
        assertEquals("修改绑定手机", JobKit.text(screen, R.id.tv_common_title));
        assertEquals("13800000000", JobKit.text(screen, R.id.telphone_text));
        ((EditText) screen.findViewById(R.id.et_yan)).setText("1234");
        assertEquals(BandMobileChangeActivity.class, JobKit.screenOf(Backend.waitForNextScreen(screen)));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        UpdateTelActivity screen = open("1");
        ((EditText) screen.findViewById(R.id.et_yan)).setText("0000");
        // A wrong code produces only an error toast from the backend reply, and no next screen is
        // expected.
        Backend.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void beforeThePayPasswordTheCodeAndIdCardAreCheckedTogether() throws Exception {
        UpdateTelActivity screen = open("3");
        ((EditText) screen.findViewById(R.id.et_yan)).setText("1234");
        Intent next = Backend.waitForNextScreen(screen);
        assertEquals(SetPayPassNewActivity.class, JobKit.screenOf(next));
        assertEquals("13800000000", next.getStringExtra("phone"));
        assertEquals("1234", next.getStringExtra("yan"));
        assertEquals("11010519491231002X", next.getStringExtra("id"));

        // This simulates the pay-password screen returning 102, and this screen finishes in
        // response.
        shadowOf(screen).receiveResult(next, 102, null);
        assertTrue(screen.isFinishing());
    }
}
