/*
 * Covers the binding screen reached before anything is bound. The account row opens an input
 * dialog that rejects a malformed account with a toast. Given a valid account, the screen finishes
 * and stores "bindFlag" and "accountTypeName" in preferences. The card row starts
 * BindBankCarActivity, and result code 101 coming back from it finishes this screen as well.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindApilyActivityTest {

    /**
     * Rebuilt in setUp for each test, after the session exists, so no state carries over between
     * tests.
     */
    private BindApilyActivity screen;

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        screen = Robolectric.buildActivity(BindApilyActivity.class).setup().get();
    }

    @Test
    public void anAlipayAccountIsBoundThroughTheInputDialog() throws Exception {
        ShownViews.click(screen.findViewById(R.id.zhifubao_layout));
        View dialog = ShownViews.dialog();
        EditText account = (EditText) dialog.findViewById(R.id.ed_psw);
        // "abc" is refused, so the same dialog stays open and its field is reused for the second
        // attempt below.
        account.setText("abc");
        ShownViews.click(dialog.findViewById(R.id.tv_psw_ok_bank));
        assertEquals("请输入正确的支付宝账号！", ShadowToast.getTextOfLatestToast());

        account.setText("zhang.an@example.com");
        ShownViews.click(dialog.findViewById(R.id.tv_psw_ok_bank));
        // Success is detected by the screen finishing; only then are the toast and the two stored
        // preference values checked.
        Backend.waitUntil(screen::isFinishing);
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", PreferencesUtils.getString(screen, "bindFlag"));
        assertEquals("支付宝", PreferencesUtils.getString(screen, "accountTypeName"));
    }

    @Test
    public void aBankCardIsBoundOnItsScreenWhichClosesThisOneToo() throws Exception {
        ShownViews.click(screen.findViewById(R.id.card_layout));
        Intent card = Backend.waitForNextScreen(screen);
        assertEquals(BindBankCarActivity.class.getName(), card.getComponent().getClassName());
        // Code 101 is replayed as the card screen's answer with no data intent, and that alone is
        // enough to finish this screen.
        shadowOf(screen).receiveResult(card, 101, null);
        assertTrue(screen.isFinishing());
    }
}
