/*
 * Tests RegistActivity opened with no session. The register button and the code button both carry
 * a valid phone on to YanzhengmaActivity as telphone. Bad input is refused by toast in a set
 * order: empty phone first, then the number format, then the agreement box. The box starts ticked,
 * so one tap unticks it.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Registration from the log in screen: a phone number and the agreement lead to the code screen. */
@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

    /**
     * Opens with no stored session and types the phone before handing the screen back.
     */
    private static RegistActivity openWithPhone(String phone) throws Exception {
        RegistActivity screen = JobKit.open(RegistActivity.class, null, null);
        ((EditText) screen.findViewById(R.id.zhuce_et_phone)).setText(phone);
        return screen;
    }

    @Test
    public void phoneAndAgreementOpenTheCodeScreenForThatPhone() throws Exception {
        RegistActivity screen = openWithPhone("13800000005");
        // The agreement is ticked from the start, so a valid phone alone is enough to go on.
        JobKit.click(screen, R.id.tv_regist);
        Intent code = Backend.waitForNextScreen(screen);
        assertEquals(YanzhengmaActivity.class, JobKit.screenOf(code));
        assertEquals("13800000005", code.getStringExtra("telphone"));
    }

    @Test
    public void askingForACodeSendsItThenOpensTheCodeScreen() throws Exception {
        RegistActivity screen = openWithPhone("13800000005");
        JobKit.click(screen, R.id.tv_yan);
        Intent code = Backend.waitForNextScreen(screen);
        assertEquals(YanzhengmaActivity.class, JobKit.screenOf(code));
        assertEquals("13800000005", code.getStringExtra("telphone"));
    }

    @Test
    public void phoneMustBeElevenDigitsFromOneAndTheAgreementTicked() throws Exception {
        RegistActivity screen = openWithPhone("");
        JobKit.click(screen, R.id.tv_regist);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.zhuce_et_phone)).setText("2380000000");
        JobKit.click(screen, R.id.tv_regist);
        // 2380000000 has ten digits and starts with 2, so it breaks both parts of the format rule.
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.zhuce_et_phone)).setText("13800000005");
        JobKit.click(screen, R.id.tongyi_button);
        JobKit.click(screen, R.id.tv_regist);
        // The phone is valid now, so only the unticked agreement stops registration.
        assertEquals("请勾选超能蚁工注册协议", ShadowToast.getTextOfLatestToast());
    }
}
