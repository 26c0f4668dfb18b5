/*
 * Exercises the login screen against a running backend. typeAndLogin builds the screen, exchanges
 * a key with the backend, fills phone and password and clicks login. Client-side refusals (empty
 * fields, malformed phone, short password) are read from the toast right after the click. The
 * server's answers are polled for instead. A successful login stores the phone under "tel" and
 * starts the screen that fits the account.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Runs before every test, so each one logs in against a started backend.
     */
    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    private LoginActivity typeAndLogin(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The key is exchanged right after the screen is built, before anything is typed or sent.
        Backend.exchangeKey(login);
        ((EditText) login.findViewById(R.id.denglu_et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pass)).setText(password);
        clickLogin(login);
        return login;
    }

    /** ButterKnife's click listener takes one click per frame, so the looper runs after each. */
    private static void clickLogin(LoginActivity login) {
        login.findViewById(R.id.tv_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in with the shared password and returns the class of the started screen. Before
     * returning, it checks that the phone was stored under "tel".
     */
    private Class<?> nextScreenAfterLogin(String phone) throws Exception {
        LoginActivity login = typeAndLogin(phone, "123456");
        Intent next = Backend.waitForNextScreen(login);
        assertEquals(phone, PreferencesUtils.getString(login, "tel"));
        return Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void rightPairStoresSessionAndOpensTheScreenOfTheRole() throws Exception {
        // Three accounts lead to three different screens. The third account is sent to role choice
        // instead of a home screen.
        assertEquals(MainActivity.class, nextScreenAfterLogin("13800000002"));
        assertEquals(MasterIndexActivity.class, nextScreenAfterLogin("13800000000"));
        assertEquals(RoleChoiceActivity.class, nextScreenAfterLogin("13800000009"));
    }

    @Test
    public void emptyPhoneOrPasswordShowsTheAppsMessageAndSendsNothing() throws Exception {
        LoginActivity login = typeAndLogin("", "123456");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.denglu_et_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_pass)).setText("");
        clickLogin(login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // The sleep and idle give any server answer time to arrive. The toast is still the
        // empty-password one and no phone is stored, so nothing was sent.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(PreferencesUtils.getString(login, "tel"));
        ScreenKit.assertNoScreenStarted(login);
    }

    @Test
    public void wrongPasswordKeepsTheLoginScreenAndShowsTheRefusal() throws Exception {
        // 654321 is not this account's password. The refusal comes from the server, so the toast
        // is polled.
        LoginActivity login = typeAndLogin("13800000000", "654321");
        Backend.waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ScreenKit.assertNoScreenStarted(login);
        assertFalse(login.isFinishing());
    }

    @Test
    public void aMalformedPhoneOrAShortPasswordIsRefusedBeforeSending() throws Exception {
        // A ten-digit number starting with 2 fails the phone format check. After that, a
        // five-character password fails the six-character minimum, and neither attempt stores a
        // session.
        LoginActivity login = typeAndLogin("2380000000", "123456");
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.denglu_et_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_pass)).setText("12345");
        clickLogin(login);
        assertEquals("登录密码不能小于6位", ShadowToast.getTextOfLatestToast());
        assertNull(PreferencesUtils.getString(login, "tel"));
        ScreenKit.assertNoScreenStarted(login);
    }

    @Test
    public void forgottenPasswordAndRegisterOpenTheirScreens() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The links are clicked directly and the looper idled, the same way clickLogin does.
        login.findViewById(R.id.tv_forget).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent forgot = Backend.waitForNextScreen(login);
        assertEquals(PhoneCheckActivity.class.getName(), forgot.getComponent().getClassName());
        // The default of -1 makes the check fail if isForger is missing. The forgotten-password
        // path sends 1.
        assertEquals(1, forgot.getIntExtra("isForger", -1));

        login.findViewById(R.id.tv_zhece).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RegistActivity.class.getName(), Backend.waitForNextScreen(login).getComponent().getClassName());
    }
}
