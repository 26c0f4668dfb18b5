/*
 * Exercises the membership screen once its price text has loaded. buyWithBalance walks the whole
 * purchase chain. The buy button opens a dialog with a referrer field, and its pay button brings
 * up a pay dialog. The balance option is chosen there, and a password field appears to confirm.
 * Tests cover the membership text, a refused balance payment, a wrong password, a referrer without
 * an account, and the terms checkbox. Each expects the dialog involved to stay open.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Membership (from the account tab, the master home and the quota dialogs): the card of each kind and buying it. */
@RunWith(RobolectricTestRunner.class)
public class VipActivity2Test {

    private static VipActivity2 open() throws Exception {
        VipActivity2 screen = JobKit.open(VipActivity2.class, "1", null);
        JobKit.waitForText(screen, "199/12月");
        return screen;
    }

    /** Buys the shown membership (naming a referrer, or none) from the balance with the pay password; returns the pay dialog. */
    private static Dialog buyWithBalance(VipActivity2 screen, String referrer, String payPassword) throws Exception {
        JobKit.click(screen, R.id.liji_shop);
        ((EditText) JobKit.dialog().findViewById(R.id.tel_number)).setText(referrer);
        JobKit.click(JobKit.dialog().findViewById(R.id.pay_money));
        // The pay dialog comes up only after the backend replies to the referrer step, so the test
        // waits until the latest dialog holds the pay method row.
        Backend.waitUntil(() -> JobKit.dialog().findViewById(R.id.layout_pay_method) != null);
        Dialog pay = JobKit.dialog();
        // The order matters: the method row opens the choices, the balance option picks paying
        // from the balance, and next brings up the password field.
        JobKit.click(pay.findViewById(R.id.layout_pay_method));
        JobKit.click(pay.findViewById(R.id.layout_pay_yuE));
        JobKit.click(pay.findViewById(R.id.pay_next));
        // Both checks are needed, because the wait has to get past a field that is still missing
        // and past one that is not yet shown.
        Backend.waitUntil(() -> pay.findViewById(R.id.pay_word) != null && pay.findViewById(R.id.pay_word).isShown());
        ((EditText) pay.findViewById(R.id.pay_word)).setText(payPassword);
        JobKit.click(pay.findViewById(R.id.pay_word_sure));
        return pay;
    }

    @Test
    public void showsTheMasterMembershipAndItsRights() throws Exception {
        VipActivity2 screen = open();
        String shown = JobKit.texts(screen);
        assertTrue(shown, shown.contains("师傅会员"));
        assertTrue(shown, shown.contains("抢单不限次数 | 优先派单 | 会员标识"));
        assertTrue(shown, shown.contains("立即购买"));
    }

    @Test
    public void buyingFromTheBalanceIsRefusedWithTheRightPayPassword() throws Exception {
        Dialog pay = buyWithBalance(open(), "13800000000", "123456");
        // Even with the accepted password, the backend reports the payment as failed, and the pay
        // dialog stays open.
        Backend.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isShowing());
    }

    @Test
    public void aWrongPayPasswordIsRefused() throws Exception {
        // An empty referrer still reaches the password step, so the referrer check applies only
        // when a number is given.
        Dialog pay = buyWithBalance(open(), "", "111111");
        Backend.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isShowing());
    }

    @Test
    public void aReferrerWhoHasNoAccountIsRefused() throws Exception {
        VipActivity2 screen = open();
        JobKit.click(screen, R.id.liji_shop);
        Dialog shop = JobKit.dialog();
        ((EditText) shop.findViewById(R.id.tel_number)).setText("13912345678");
        JobKit.click(shop.findViewById(R.id.pay_money));
        // the check is refused, so the dialog stays and the payment does not start
        JobKit.answered();
        assertTrue(shop.isShowing());
        assertNull(JobKit.dialog().findViewById(R.id.layout_pay_method));
    }

    @Test
    public void theTermsMustBeAccepted() throws Exception {
        VipActivity2 screen = open();
        JobKit.click(screen, R.id.liji_shop);
        Dialog shop = JobKit.dialog();
        // The terms box starts checked. One click unchecks it, and the pay button then refuses
        // with a toast.
        JobKit.click(shop.findViewById(R.id.tv_xieyi_check));
        JobKit.click(shop.findViewById(R.id.pay_money));
        assertEquals("同意《会员权益条款》后方可操作", ShadowToast.getTextOfLatestToast());
        assertTrue(shop.isShowing());
    }
}
