/*
 * Exercises the withdrawal screen opened with a usable balance of 1280.5 in the "money" extra. The
 * open helper starts the backend and, for a bound card, stores "bindFlag". It then waits for the
 * daily limit text of 2000.00 and for "paypwd" to be stored as "1". Tests type an amount and go
 * through a confirmation popup and then a pay-password popup. They check the toast, whether the
 * screen finishes, and the order in which the amount rules are applied.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Withdrawal from the wallet or the account tab ("money" is the usable balance). */
@RunWith(RobolectricTestRunner.class)
public class TiXianActivityTest {

    /** A master whose bank card is bound; the screen learns the limit and that a pay password is set. */
    private static TiXianActivity open(boolean cardBound) throws Exception {
        Backend.start();
        // Only the bound case writes "bindFlag". The unbound case leaves it unset, so the screen
        // asks for an account to be bound instead of showing the confirmation.
        if (cardBound) {
            PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "bindFlag", "1");
        }
        TiXianActivity screen = JobKit.open(TiXianActivity.class, "1", JobKit.extras("money", "1280.5"));
        JobKit.waitForText(screen, "今日可提取限额2000.00元");
        // Waiting for "paypwd" makes the later steps run after the screen has stored the result of
        // its pay-password check.
        Backend.waitUntil(() -> "1".equals(PreferencesUtils.getString(screen, "paypwd")));
        return screen;
    }

    private static void withdraw(TiXianActivity screen, String amount) {
        ((EditText) screen.findViewById(R.id.ed_tx)).setText(amount);
        JobKit.click(screen, R.id.tv_tx_ok);
    }

    private static void confirmWithPassword(String password) throws Exception {
        View confirm = JobKit.popup(R.id.tv_sure_ok);
        // The confirmation popup shows the amount with two decimals (150 becomes 150.00) and the
        // masked payout account.
        assertTrue(JobKit.texts(confirm).contains("150.00元"));
        assertTrue(JobKit.texts(confirm).contains("支付宝 138****0000"));
        JobKit.click(confirm.findViewById(R.id.tv_sure_ok));
        // The pay-password popup is looked up only after the confirm button is pressed, so the two
        // popups are fetched in this order.
        View pay = JobKit.popup(R.id.tv_poppsw_ok);
        ((EditText) pay.findViewById(R.id.ed_pop_psw)).setText(password);
        JobKit.click(pay.findViewById(R.id.tv_poppsw_ok));
    }

    @Test
    public void anAmountIsConfirmedWithThePayPasswordAndSubmitted() throws Exception {
        TiXianActivity screen = open(true);
        assertEquals("1280.5", JobKit.text(screen, R.id.tv_account_money));
        withdraw(screen, "150");
        confirmWithPassword("123456");
        Backend.waitUntil(screen::isFinishing);
        assertEquals("申请已提交，请耐心等候", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPayPasswordKeepsTheScreen() throws Exception {
        TiXianActivity screen = open(true);
        withdraw(screen, "150");
        confirmWithPassword("111111");
        // The wrong password is reported in the server reply, so the toast is polled before
        // checking that the screen stays open.
        Backend.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void amountMustBeWithinTheLimitTheBalanceAndAtLeastOneHundred() throws Exception {
        TiXianActivity screen = open(true);
        // The rules are checked in this order. Empty input comes first. Then 2500 is over the 2000
        // limit. Then 1500 is under the limit but over the 1280.5 balance. Finally 50 is under the
        // 100 minimum. Each amount passes the earlier rules and fails exactly one, so each toast
        // names a different rule.
        withdraw(screen, "");
        assertEquals("请输入提现金额！", ShadowToast.getTextOfLatestToast());
        withdraw(screen, "2500");
        assertEquals("提现金额不能超过可提现最大金额！", ShadowToast.getTextOfLatestToast());
        withdraw(screen, "1500");
        assertEquals("提现金额不能超过当前账户金额！", ShadowToast.getTextOfLatestToast());
        withdraw(screen, "50");
        assertEquals("提现金额不能低于100元！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawAllFillsTheSmallerOfBalanceAndLimit() throws Exception {
        TiXianActivity screen = open(true);
        // The balance of 1280.5 is below the 2000 limit, so the fill-all button puts the balance
        // into the amount box as it was given.
        JobKit.click(screen, R.id.tv_messtx_max);
        assertEquals("1280.5", JobKit.text(screen, R.id.ed_tx));
    }

    @Test
    public void withoutABoundAccountTheUserIsSentToBindACard() throws Exception {
        TiXianActivity screen = open(false);
        withdraw(screen, "150");
        // Without "bindFlag", a bind prompt takes the place of the confirmation popup, and its
        // button leads to the bank card binding screen.
        View ask = JobKit.popup(R.id.tv_clear);
        assertTrue(JobKit.texts(ask).contains("您还未绑定支付账号，是否去绑定？"));
        JobKit.click(ask.findViewById(R.id.tv_clear));
        assertEquals(BindBankCarActivity.class, JobKit.screenOf(Backend.waitForNextScreen(screen)));
    }
}
