/*
 * Tests YanzhengmaActivity, the code step of registration. Setup waits for the code-sent toast,
 * and type fills the code field and drains the main looper. A complete correct code moves on to
 * SetPassActivity with the code and phone. A wrong code gives an error toast and keeps the screen,
 * and a short code confirmed by hand is refused locally.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YanzhengmaActivityTest {

    private YanzhengmaActivity screen;

    @Before
    public void openFromRegistration() throws Exception {
        Backend.start();
        // The backend is started and the key exchanged before the build, because setup() runs the
        // whole start-up at once.
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // RegistActivity passes the phone being registered
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YanzhengmaActivity.class)
                .putExtra("telphone", "13800000005");
        screen = Robolectric.buildActivity(YanzhengmaActivity.class, intent).setup().get();
        // Each test begins after this toast, so the code request has already been answered.
        Backend.waitUntil(() -> "验证码已发送到您的手机，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
    }

    private void type(String code) {
        ((EditText) screen.findViewById(R.id.et_yan)).setText(code);
        // Idling the main looper runs the work posted by the text change, such as filling the
        // digit boxes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theRightCodeOpensThePasswordStep() throws Exception {
        assertEquals("13800000005", ((TextView) screen.findViewById(R.id.telphone_text)).getText().toString());
        type("1234");
        // tv_4 shows the fourth digit of the typed code.
        assertEquals("4", ((TextView) screen.findViewById(R.id.tv_4)).getText().toString());
        // No confirm tap is needed, because a complete code moves on by itself.
        Intent next = Backend.waitForNextScreen(screen);
        assertEquals(SetPassActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1234", next.getStringExtra("yan"));
        assertEquals("13800000005", next.getStringExtra("phone"));
        // The code screen finishes once it hands over to the password step.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheScreenStays() throws Exception {
        type("9999");
        Backend.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the screen open for another try.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void confirmingAShortCodeSendsNothing() {
        type("12");
        // Two digits don't complete the code, so confirm is tapped by hand and stops at the local
        // check.
        screen.findViewById(R.id.tv_regist).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
    }
}
