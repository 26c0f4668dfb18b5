/*
 * Drives PublishOrderTypeActivity for order 20240512001 through its three ways to publish. Fixed
 * price refuses empty, zero and lone-point input, then passes price, order id, needInvoice and
 * occasion to PaymentDetailsActivity. Internal assignment opens ZhipaiMasterActivity and closes
 * the screen. Bidding pays a 10.00 fee through the balance and password dialog, then starts
 * MainActivity with type "publish". The invoice toggle switches the shown rate between 6% and 3%.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Publishing a new order (OrderCreateActivity passes its id): fixed price, bidding or internal assignment. */
@RunWith(RobolectricTestRunner.class)
public class PublishOrderTypeActivityTest {

    private PublishOrderTypeActivity open() throws Exception {
        PublishOrderTypeActivity screen = JobKit.open(PublishOrderTypeActivity.class, "2", JobKit.extras("orderId", "20240512001"));
        // Waiting for both texts means the fee rate and the reference price are on screen before
        // any test clicks.
        JobKit.waitForText(screen, "开票：平台服务费率6%");
        JobKit.waitForText(screen, "系统参考报价：300.00元-500.00元");
        return screen;
    }

    @Test
    public void fixedPriceGoesOnToPaymentWithThePriceTyped() throws Exception {
        PublishOrderTypeActivity screen = open();
        String shown = JobKit.texts(screen);
        assertTrue(shown, shown.contains("您定好价格，师傅抢单后直接施工"));
        assertTrue(shown, shown.contains("系统参考报价：300.00元-500.00元"));

        ((EditText) screen.findViewById(R.id.yikoujia_edite)).setText("450");
        JobKit.click(screen, R.id.publish);
        Intent pay = Backend.waitForNextScreen(screen);
        assertEquals(PaymentDetailsActivity.class, JobKit.screenOf(pay));
        // The price is handed on exactly as typed, "450", and is not reformatted to two decimals.
        assertEquals("450", pay.getStringExtra("price"));
        assertEquals("20240512001", pay.getStringExtra("orderId"));
        // needInvoice is "true" because the invoice choice is left at its default, the 6% rate
        // shown on open.
        assertEquals("true", pay.getStringExtra("needInvoice"));
        assertEquals("ykjPublish", pay.getStringExtra("occasion"));
    }

    @Test
    public void fixedPriceMustBeTypedAndAboveZero() throws Exception {
        PublishOrderTypeActivity screen = open();
        JobKit.click(screen, R.id.publish);
        // An empty field is refused with its own message before the number is looked at.
        assertEquals("请输入一口价价格", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.yikoujia_edite)).setText("0");
        JobKit.click(screen, R.id.publish);
        // Zero is typed and refused as not above 0.
        assertEquals("一口价价格必须大于0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoneDecimalPointIsNoFixedPrice() throws Exception {
        PublishOrderTypeActivity screen = open();
        ((EditText) screen.findViewById(R.id.yikoujia_edite)).setText(".");
        JobKit.click(screen, R.id.publish);
        // A field holding only "." is not empty, so it gets past the empty check and is refused by
        // the above-zero one.
        assertEquals("一口价价格必须大于0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void internalAssignmentPublishesAndOpensTheTeamAssignment() throws Exception {
        PublishOrderTypeActivity screen = open();
        // Internal assignment opens once the team size (3) has come back.
        Backend.waitUntil(() -> {
            // The click is repeated on every poll, since a click before the team size arrives does
            // not take; the choice counts as made once the invoice option is hidden.
            JobKit.click(screen, R.id.neibu_layout);
            return screen.findViewById(R.id.nokaipiao_layout).getVisibility() == View.GONE;
        });
        JobKit.click(screen, R.id.publish);
        Intent next = Backend.waitForNextScreen(screen);
        assertEquals(ZhipaiMasterActivity.class, JobKit.screenOf(next));
        assertEquals("20240512001", next.getStringExtra("orderId"));
        // The publish screen finishes itself after starting the assignment screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void biddingPaysTheInformationFeeFromTheBalanceThenShowsTheOrders() throws Exception {
        PublishOrderTypeActivity screen = open();
        JobKit.click(screen, R.id.jingjia_layout);
        JobKit.click(screen, R.id.publish);
        // Publishing a bid first brings a pay dialog, and the test waits for its pay-method row
        // before reading it.
        Backend.waitUntil(() -> JobKit.dialog().findViewById(R.id.layout_pay_method) != null);
        Dialog pay = JobKit.dialog();
        // The dialog asks for 10.00, the information fee, not the fixed price of the other mode.
        assertEquals("10.00", ((TextView) pay.findViewById(R.id.pay_price)).getText().toString());
        // Opening the method list, picking the balance and going on is what brings up the password
        // field, so these three clicks keep this order.
        JobKit.click(pay.findViewById(R.id.layout_pay_method));
        JobKit.click(pay.findViewById(R.id.layout_pay_yuE));
        JobKit.click(pay.findViewById(R.id.pay_next));
        Backend.waitUntil(() -> pay.findViewById(R.id.pay_word) != null && pay.findViewById(R.id.pay_word).isShown());
        ((EditText) pay.findViewById(R.id.pay_word)).setText("123456");
        // Confirming the password pays, and MainActivity starts only after the payment answers.
        JobKit.click(pay.findViewById(R.id.pay_word_sure));

        Intent orders = Backend.waitForNextScreen(screen);
        assertEquals(MainActivity.class, JobKit.screenOf(orders));
        assertEquals("publish", orders.getStringExtra("type"));
    }

    @Test
    public void invoiceToggleShowsTheRateOfEachChoice() throws Exception {
        PublishOrderTypeActivity screen = open();
        // Each tap of nokaipiao_layout flips the invoice choice, so two taps bring back the 6%
        // rate.
        JobKit.click(screen, R.id.nokaipiao_layout);
        assertEquals("不开票：平台服务费率3%", JobKit.text(screen, R.id.feilv_text));
        JobKit.click(screen, R.id.nokaipiao_layout);
        assertEquals("开票：平台服务费率6%", JobKit.text(screen, R.id.feilv_text));
    }
}
