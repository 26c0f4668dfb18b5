/*
 * Checks the wallet figures MyMoneyActivity shows and the screen each tile starts. The first test
 * opens it as account "1". Once the total appears, it clicks the lock, to-collect, withdraw and
 * guarantee areas in turn, reading the Intent each click starts. The second test sets the login
 * and phone number itself and expects an unpaid deposit to lead to PayCashDepositActivity.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.cashDeposit.PayCashDepositActivity;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The master's wallet, as the home's drawer opens it. */
@RunWith(RobolectricTestRunner.class)
public class MyMoneyActivityTest {

    @Test
    public void showsTheAccountAndOpensEachAmountsListWithThatAmount() throws Exception {
        MyMoneyActivity screen = JobKit.open(MyMoneyActivity.class, "1", null);
        // The total is polled rather than asserted at once because it arrives after the screen
        // opens. The other fields are read only after it shows.
        Backend.waitUntil(() -> "¥1760.50".equals(JobKit.text(screen, R.id.money_tv)));
        // The expected strings differ in currency sign and decimals, for example ¥1760.50 against
        // ￥1280.5. Each assertion therefore also pins how its field formats the amount.
        assertEquals("￥1280.5", JobKit.text(screen, R.id.keyong_money));
        assertEquals("￥300.00", JobKit.text(screen, R.id.yajin_money));
        assertEquals("保险卡保障", JobKit.text(screen, R.id.baozhang_money));

        JobKit.click(screen, R.id.lock_layout);
        Intent locked = Backend.waitForNextScreen(screen);
        assertEquals(MasterMoneyListActivity.class, JobKit.screenOf(locked));
        assertEquals("锁定资金", locked.getStringExtra("title"));
        // The extra key is spelled titalMoney, and the list screen receives the amount already
        // formatted with ￥.
        assertEquals("￥360.00", locked.getStringExtra("titalMoney"));

        JobKit.click(screen, R.id.daishou_layout);
        Intent toCome = Backend.waitForNextScreen(screen);
        assertEquals("待收款", toCome.getStringExtra("title"));
        assertEquals("￥120.00", toCome.getStringExtra("titalMoney"));

        JobKit.click(screen, R.id.tixian_tv);
        Intent withdraw = Backend.waitForNextScreen(screen);
        assertEquals(TiXianActivity.class, JobKit.screenOf(withdraw));
        // The withdraw screen gets the available amount as a bare number, 1280.5, without the
        // currency sign.
        assertEquals("1280.5", withdraw.getStringExtra("money"));

        // his 保证金 is his insurance cards
        JobKit.click(screen, R.id.baozhangjin_layout);
        assertEquals(InsuranceCardActivity.class, JobKit.screenOf(Backend.waitForNextScreen(screen)));
    }

    @Test
    public void aMasterWhoPaidNoDepositIsSentToPayIt() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "tel", "13800000001");
        // The second argument is null here. The account comes from the Backend.loggedIn call and
        // the tel preference set above.
        MyMoneyActivity screen = JobKit.open(MyMoneyActivity.class, null, null);
        Backend.waitUntil(() -> "未缴纳".equals(JobKit.text(screen, R.id.baozhang_money)));
        JobKit.answered();
        JobKit.click(screen, R.id.baozhangjin_layout);
        assertEquals(PayCashDepositActivity.class, JobKit.screenOf(Backend.waitForNextScreen(screen)));
    }
}
