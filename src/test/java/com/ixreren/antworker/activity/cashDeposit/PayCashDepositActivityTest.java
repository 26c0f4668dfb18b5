/*
 * Drives PayCashDepositActivity as it is opened with no extras for an unpaid deposit, together
 * with the pay dialog that the tv_pay_deposit button opens. Setup signs in through Backend and
 * waits until the amount field shows the loaded deposit, so every test starts after that load. The
 * two payment tests each go down one payment path in the dialog. They require that the screen
 * stays open and that no SetOutSignActivity was started. nextScreen skips started intents that
 * have no component, as its own comment describes.
 */
package com.ixreren.antworker.activity.cashDeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.SetOutSignActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayCashDepositActivityTest {

    /**
     * Rebuilt before each test and read by text, openPayDialog and assertNoScreenOpened.
     */
    private PayCashDepositActivity screen;

    @Before
    public void openAsUnpaidMaster() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // AccountFragment / MyMoneyActivity open it with no extras when the deposit is unpaid
        screen = Robolectric.buildActivity(PayCashDepositActivity.class).setup().get();
        // Waiting on the formatted amount makes sure the server's answer has been applied before
        // any test reads the screen or opens the dialog.
        Backend.waitUntil(() -> text(R.id.tv_deposit_amount).equals("￥500.00"));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Dialog openPayDialog() {
        screen.findViewById(R.id.tv_pay_deposit).performClick();
        // The main looper is drained so that work posted by the click has run before ShadowDialog
        // is asked for the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsTheDepositToPay() {
        assertEquals("平台服务保证金", text(R.id.tv_deposit_title));
        assertEquals("缴纳保证金并签约后，可承接平台议价订单", text(R.id.tv_deposit_desc));
    }

    @Test
    public void alipayAnswersUnpaidSoTheSigningStepDoesNotOpen() throws Exception {
        Dialog pay = openPayDialog();
        assertEquals("500.00", ((TextView) pay.findViewById(R.id.pay_price)).getText().toString());
        pay.findViewById(R.id.pay_next).performClick();
        // Either the failure toast or the cancel toast is accepted. The test needs only that the
        // payment does not succeed.
        Backend.waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())
                || "已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertNoScreenOpened(SetOutSignActivity.class);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void balancePaymentRefusedByTheServerKeepsTheScreen() throws Exception {
        Dialog pay = openPayDialog();
        // Opens the method chooser, then the next click picks the balance option before
        // continuing.
        pay.findViewById(R.id.layout_pay_method).performClick();
        pay.findViewById(R.id.layout_pay_yuE).performClick();
        pay.findViewById(R.id.pay_next).performClick();
        // a pay password is set (worker/checkPayPwd.do), so the password page follows
        Backend.waitUntil(() -> ((ViewPager) pay.findViewById(R.id.dialog_viewPager)).getCurrentItem() == 2);
        ((EditText) pay.findViewById(R.id.pay_word)).setText("000000");
        // Submits "000000" as the password, and the wait below expects the wrong-password toast in
        // reply.
        pay.findViewById(R.id.pay_word_sure).performClick();
        Backend.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNoScreenOpened(SetOutSignActivity.class);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void questionsButtonOpensTheAdvisory() {
        screen.findViewById(R.id.to_title_right).performClick();
        assertEquals(CashDepositAdvisoryActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
    }

    private void assertNoScreenOpened(Class<?> type) {
        // Consumes every queued start, failing if any one of them targets the given class. When
        // nothing was started, the loop body never runs and the check passes.
        for (Intent next = nextScreen(screen); next != null; next = nextScreen(screen)) {
            assertFalse(type.getName().equals(next.getComponent().getClassName()));
        }
    }

    /** The next screen the activity started, passing over the system's permission request. */
    private static Intent nextScreen(android.app.Activity screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Intents without a component are skipped. The loop stops at the first intent that names a
        // component, or at null once the queue is empty. For a queue of a permission request
        // followed by a SetOutSignActivity start, it returns the second.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }
}
