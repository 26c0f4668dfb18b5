/*
 * Tests the payment screen in two uses: a quote order (type xj) whose master has been chosen, and
 * publishing a fixed-price order (type orderPublish) with an invoice. Each open waits for the
 * total price, the screen's computed sum. payFromBalance then goes through the pay dialog step by
 * step. The tests check the price breakdown, the home screen reached after paying, the refusal of
 * a wrong pay password and the insurance document link.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Paying for an order once the manager has chosen its master (询价单, from the master choice). */
@RunWith(RobolectricTestRunner.class)
public class PaymentDetailsActivityTest {

    private static PaymentDetailsActivity open() throws Exception {
        PaymentDetailsActivity screen = JobKit.open(PaymentDetailsActivity.class, "2", JobKit.extras(
                "type", "xj", "price", "450.00", "orderId", "DD20240502003", "workId", "10001",
                "occasion", "xjChooseWorker", "serviceFeeRate", "0.06", "needInvoice", ""));
        // The total of 477.00 is the price of 450.00 plus the fee at rate 0.06: 450.00 × 0.06 =
        // 27.00, and 450.00 + 27.00 = 477.00.
        Backend.waitUntil(() -> "￥477.00".equals(JobKit.text(screen, R.id.total_price)));
        return screen;
    }

    /** Confirms, picks the account balance and enters the pay password in the pay dialog. */
    private static void payFromBalance(PaymentDetailsActivity screen, String password) throws Exception {
        JobKit.click(screen, R.id.sure_pay);
        Dialog pay = ScreenKit.dialogWith(R.id.pay_next);
        // The method row has to be opened first, because the balance option is chosen from inside
        // it.
        JobKit.click(pay.findViewById(R.id.layout_pay_method));
        JobKit.click(pay.findViewById(R.id.layout_pay_yuE));
        JobKit.click(pay.findViewById(R.id.pay_next));
        // The password field appears only after pay_next, and findViewById can return null until
        // then, so the wait checks both that it exists and that it is shown.
        Backend.waitUntil(() -> pay.findViewById(R.id.pay_word) != null && pay.findViewById(R.id.pay_word).isShown());
        ((EditText) pay.findViewById(R.id.pay_word)).setText(password);
        JobKit.click(pay.findViewById(R.id.pay_word_sure));
    }

    @Test
    public void showsThePriceBreakdownAndPaysFromTheBalance() throws Exception {
        PaymentDetailsActivity screen = open();
        assertEquals("￥450.00", JobKit.text(screen, R.id.order_master_price));
        assertTrue(screen.findViewById(R.id.order_master_price).isShown());
        // The 27.00 is the fee from the total above, while the master's line keeps the full
        // 450.00.
        assertEquals("￥27.00", JobKit.text(screen, R.id.xj_pingtai_price));
        assertEquals("资金由平台托管，验收后支付给师傅", JobKit.text(screen, R.id.tip));

        payFromBalance(screen, "123456");
        Intent home = Backend.waitForNextScreen(screen);
        assertEquals(MainActivity.class, JobKit.screenOf(home));
        assertEquals("publish", home.getStringExtra("type"));
    }

    @Test
    public void aWrongPayPasswordIsRefusedWithTheServersMessage() throws Exception {
        PaymentDetailsActivity screen = open();
        payFromBalance(screen, "111111");
        Backend.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // A refused password must start no screen, so the home screen is never reached.
        ScreenKit.assertNoScreenStarted(screen);
    }

    @Test
    public void theInsuranceNoteOpensItsDocument() throws Exception {
        PaymentDetailsActivity screen = open();
        JobKit.click(screen, R.id.look_payment);
        Intent note = Backend.waitForNextScreen(screen);
        assertEquals(PdfActivity.class, JobKit.screenOf(note));
        // The document address points at the loopback address, where the test backend answers.
        assertEquals("http://127.0.0.1:9/notice.pdf", note.getStringExtra("pdfUrl"));
    }

    /** Publishing an order at a fixed price (一口价) with an invoice, as the publish form opens it. */
    private static PaymentDetailsActivity openPublish() throws Exception {
        PaymentDetailsActivity screen = JobKit.open(PaymentDetailsActivity.class, "2", JobKit.extras(
                "type", "orderPublish", "price", "300", "orderId", "DD20240502001", "needInvoice", "true",
                "occasion", "ykjPublish"));
        Backend.waitUntil(() -> "￥300.00".equals(JobKit.text(screen, R.id.total_price)));
        JobKit.answered(); // the cover plan types too
        return screen;
    }

    @Test
    public void thePublishBreakdownFollowsThePriceTheInvoiceAndTheCoverPlan() throws Exception {
        PaymentDetailsActivity screen = openPublish();
        // Here the fee comes out of the price instead: 6% of 300 is 18.00, which leaves 282.00 for
        // the master, and the total stays at 300.00.
        assertEquals("￥18.00", JobKit.text(screen, R.id.order_pingtai_price));
        assertEquals("￥282.00", JobKit.text(screen, R.id.order_master_price));

        JobKit.click(screen, R.id.gongzong_layout);
        // Cover plan entry 1 costs 10.00 and is added on top of the price, so the total moves from
        // 300.00 to 310.00.
        ShownViews.clickItem((ListView) ScreenKit.dialogWith(R.id.mailaddress_listview).findViewById(R.id.mailaddress_listview), 1);
        Backend.waitUntil(() -> "￥310.00".equals(JobKit.text(screen, R.id.total_price)));
        assertEquals("￥10.00", JobKit.text(screen, R.id.gzzrxPrice));
    }

    @Test
    public void publishingFromTheBalanceNeedsThePayPassword() throws Exception {
        PaymentDetailsActivity screen = openPublish();
        payFromBalance(screen, "111111");
        Backend.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ScreenKit.assertNoScreenStarted(screen);

        // After the refusal the whole pay flow can be run again, and this time the right password
        // reaches the home screen.
        payFromBalance(screen, "123456");
        assertEquals(MainActivity.class, JobKit.screenOf(Backend.waitForNextScreen(screen)));
    }
}
