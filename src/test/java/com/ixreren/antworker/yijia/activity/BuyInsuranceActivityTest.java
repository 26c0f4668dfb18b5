/*
 * Drives the insurance purchase screen through Robolectric: the @Before method signs in user "1"
 * on Backend, exchanges a key and opens the screen for order 20200104 with empty buyer extras.
 * Each test then types into fields, clicks and reads toasts or the finishing state. Results that
 * depend on a server answer arrive later, so they are polled with Backend.waitUntil rather than
 * asserted at once.
 */
package com.ixreren.antworker.yijia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Buying charges the account: the stand-in never completes a purchase, so the refusal is what is checked. */
@RunWith(RobolectricTestRunner.class)
public class BuyInsuranceActivityTest {

    private BuyInsuranceActivity screen;

    @Before
    public void openFromTheOrdersInsuranceButton() throws Exception {
        // Sign-in and key exchange happen before buildActivity, so the screen's lifecycle in
        // setup() already runs signed in.
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // OrderDetailSpecialActivity's clcf / azcf buttons
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyInsuranceActivity.class)
                .putExtra("orderId", "20200104").putExtra("quoteType", "").putExtra("name", "")
                .putExtra("idCard", "").putExtra("telPhone", "");
        screen = Robolectric.buildActivity(BuyInsuranceActivity.class, intent).setup().get();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, so a toast it shows can be read
        // by the very next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void skippingTheInsuranceTellsTheServerAndCloses() throws Exception {
        click(R.id.tv_tiaoguo);
        Backend.waitUntil(screen::isFinishing);
    }

    @Test
    public void theInsuredPersonMustBeComplete() {
        type(R.id.baozhang_name, "王师傅");
        click(R.id.add_baoxian);
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPurchaseTheServerRefusesKeepsTheScreen() throws Exception {
        type(R.id.baozhang_name, "王师傅");
        type(R.id.baozhang_shenNumber, "310101199001015678");
        type(R.id.baozhang_tel, "13800000006");
        click(R.id.add_baoxian);
        // The refusal arrives asynchronously, so its toast is polled; once it appears the screen
        // must still be open.
        Backend.waitUntil(() -> "账户余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
