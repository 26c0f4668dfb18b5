/*
 * Opens BuyBaoxianActivity with an order id and an empty quote type, name, ID card and phone,
 * against the Backend test server. The tests read the shown worker and cover texts, try to buy
 * without dates, then pass a date range back from the picker and buy. The server refuses that
 * purchase for lack of balance.
 */
package com.ixreren.antworker.yijia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.ConstructionTimeSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Buying charges the account: the stand-in never completes a purchase, so the refusal is what is checked. */
@RunWith(RobolectricTestRunner.class)
public class BuyBaoxianActivityTest {

    private BuyBaoxianActivity screen;

    @Before
    public void openWithoutOwnCover() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // OrderPaidanActivity's 我的保障 when the worker has no cover yet
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyBaoxianActivity.class)
                .putExtra("orderId", "20200101").putExtra("quoteType", "").putExtra("name", "")
                .putExtra("idCard", "").putExtra("telPhone", "");
        screen = Robolectric.buildActivity(BuyBaoxianActivity.class, intent).setup().get();
        // The worker's name arrives with the server's reply, so waiting for it ensures the details
        // have loaded before any test reads the screen.
        Backend.waitUntil(() -> text(R.id.baozhang_name).equals("王建军"));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        // Idling after the click lets toasts and view updates posted by it finish before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheInsuredWorkerAndTheTwoCovers() {
        assertEquals("310101199001011234", text(R.id.baozhang_shenNumber));
        assertEquals("保费将从账户余额中扣除", text(R.id.koufei_remark));
        assertEquals("3元/天", text(R.id.unit_price));
        assertEquals("最高保额30万元", text(R.id.high_coverage2));
    }

    @Test
    public void buyingNeedsTheCoverDates() {
        click(R.id.add_baoxian);
        // No dates have been chosen yet, so buying stops at a toast.
        assertEquals("保险日期不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theChosenDatesAreShownAndAPurchaseTheServerRefusesKeepsTheScreen() throws Exception {
        click(R.id.baoxian_data_layout);
        // Recorded starts whose intent has no component are skipped until the explicit one for the
        // date picker is reached.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        while (pick.getComponent() == null) {
            pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        }
        assertEquals(ConstructionTimeSelectActivity.class.getName(), pick.getComponent().getClassName());
        // Returns a start date and a day count as the picker would. The screen shows the count
        // with 天 and the date as given.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("startDate", "2020-10-08").putExtra("days", "3"));
        assertEquals("3天", text(R.id.baoxian_day1));
        assertEquals("2020-10-08", text(R.id.baozhang_data));

        click(R.id.low_layout);
        click(R.id.add_baoxian);
        // With dates set, the purchase reaches the server. Its refusal appears as a toast and
        // leaves the screen open.
        Backend.waitUntil(() -> "账户余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
