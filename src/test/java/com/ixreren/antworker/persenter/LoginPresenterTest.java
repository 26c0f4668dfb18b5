/*
 * Drives LoginPresenter against the Backend test server. Before each test a key is exchanged and
 * must be stored under AES_KEY; then the presenter is attached to a recording LoginIView and asked
 * to log in. Each test waits with Backend.waitUntil until the callback it expects has fired, then
 * checks that the other one stayed null.
 */
package com.ixreren.antworker.persenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;


import com.ixreren.antworker.Backend;
import com.ixreren.antworker.IView.LoginIView;
import com.ixreren.antworker.model.LoginDataM;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private LoginDataM saved;
    private String error;

    /**
     * Only saveLogin and setError record anything. The loading and success callbacks are left
     * empty because neither test checks them.
     */
    private final LoginIView view = new LoginIView() {
        @Override
        public void saveLogin(LoginDataM loginDataM) {
            saved = loginDataM;
        }

        @Override
        public void setError(String msg) {
            error = msg;
        }

        @Override
        public void setSuccess() {
        }

        @Override
        public void showLoadding() {
        }

        @Override
        public void hideLoadding() {
        }
    };

    @Before
    public void exchangeKey() throws Exception {
        // The server must be running before exchangeKey talks to it. The assertion stops setup
        // early when no key was stored, instead of letting a login test fail later.
        Backend.start();
        Backend.exchangeKey(context);
        assertNotNull(PreferencesUtils.readObject(context, "AES_KEY"));
    }

    @Test
    public void encryptedLoginReachesSaveLogin() throws Exception {
        LoginPresenter presenter = new LoginPresenter();
        presenter.attach(view);
        // The reply to this phone and password pair carries role type "1".
        presenter.login(context, "13800000000", "123456");
        Backend.waitUntil(() -> saved != null);
        assertEquals("1", saved.getData().getRoleType());
        assertNull(error);
    }

    @Test
    public void wrongPasswordReachesSetErrorAndToast() throws Exception {
        LoginPresenter presenter = new LoginPresenter();
        presenter.attach(view);
        // Same phone with a different password. The server's message reaches both setError and a
        // toast, and saveLogin is never called.
        presenter.login(context, "13800000000", "654321");
        Backend.waitUntil(() -> error != null);
        assertEquals("手机号或密码错误", error);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(saved);
    }
}
