/*
 * Tests the insurance purchase screen for order DD20240501001, waiting until the accident
 * insurance name shows. dateOneDay taps a date label and feeds the date picker's result straight
 * back to the screen. The purchase test walks the pay button through its checks in order: the
 * notice must be ticked, then the public liability cover needs its days, then the accident cover
 * does, and only then does the amount dialog open.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Buying an order's insurance; nothing in the app opens it, so it starts with the order id it reads. */
@RunWith(RobolectricTestRunner.class)
public class PayInsuranceNewActivityTest {

    private static PayInsuranceNewActivity open() throws Exception {
        PayInsuranceNewActivity screen = JobKit.open(PayInsuranceNewActivity.class, "2", JobKit.extras("orderId", "DD20240501001"));
        Backend.waitUntil(() -> "人身意外保障".equals(JobKit.text(screen, R.id.tv_insurance_name_can_select)));
        return screen;
    }

    /** Opens an entry's date picker by its label and answers with one day from 2026-12-20 10:00. */
    private static void dateOneDay(PayInsuranceNewActivity screen, int label) throws Exception {
        // Tapping the label starts the picker, which is the activity that receives the result
        // below.
        JobKit.click(screen, label);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("startDate", "2026-12-20 10:00").putExtra("days", "1"));
        JobKit.answered();
    }

    @Test
    public void showsTheOrdersInsurancesWithTheDefaultType() throws Exception {
        PayInsuranceNewActivity screen = open();
        assertEquals("未投保", JobKit.text(screen, R.id.tv_insurance_status));
        assertEquals("高空作业 (点击更换保障类型)", JobKit.text(screen, R.id.tv_insurance_type_can_select));
        assertEquals("公众责任保障", JobKit.text(screen, R.id.tv_insurance_name_can_select_zrx));
        // The accident cover is already picked but not yet dated, which is why the purchase test
        // later stops on its missing days.
        assertEquals("请选择保障日期", JobKit.text(screen, R.id.tv_insurance_date_can_select_ywx));
    }

    @Test
    public void buyingNeedsTheNoticeReadAndTheRequiredInsuranceDated() throws Exception {
        PayInsuranceNewActivity screen = open();
        JobKit.click(screen, R.id.tv_pay);
        assertEquals("请阅读并勾选<<保障须知>>", ShadowToast.getTextOfLatestToast());

        // iv_isRead is the notice tick; once it is set, the next click reaches the check on the
        // cover days.
        JobKit.click(screen, R.id.iv_isRead);
        JobKit.click(screen, R.id.tv_pay);
        assertEquals("公共责任保障尚未选择保障天数", ShadowToast.getTextOfLatestToast());

        // only the public liability is dated: the preselected accident insurance still needs its days
        dateOneDay(screen, R.id.tv_insurance_date_can_select_zrx);
        JobKit.click(screen, R.id.tv_pay);
        assertEquals("人身意外保障尚未选择保障天数", ShadowToast.getTextOfLatestToast());

        dateOneDay(screen, R.id.tv_insurance_date_can_select_ywx);
        JobKit.click(screen, R.id.tv_pay);
        // With both covers dated for one day, the pay dialog shows the amount the backend priced,
        // 12元.
        assertEquals("12元", ((TextView) ScreenKit.dialogWith(R.id.tv_insurance_amount_value).findViewById(R.id.tv_insurance_amount_value)).getText().toString());
    }
}
