package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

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

    @Test
    public void showsTheOrdersInsurancesWithTheDefaultType() throws Exception {
        PayInsuranceNewActivity screen = open();
        assertEquals("未投保", JobKit.text(screen, R.id.tv_insurance_status));
        assertEquals("高空作业 (点击更换保障类型)", JobKit.text(screen, R.id.tv_insurance_type_can_select));
        assertEquals("公众责任保障", JobKit.text(screen, R.id.tv_insurance_name_can_select_zrx));
        assertEquals("请选择保障日期", JobKit.text(screen, R.id.tv_insurance_date_can_select_ywx));
    }

    @Test
    public void buyingNeedsTheNoticeReadAndTheRequiredInsuranceDated() throws Exception {
        PayInsuranceNewActivity screen = open();
        JobKit.click(screen, R.id.tv_pay);
        assertEquals("请阅读并勾选<<保障须知>>", ShadowToast.getTextOfLatestToast());

        JobKit.click(screen, R.id.iv_isRead);
        JobKit.click(screen, R.id.tv_pay);
        assertEquals("公共责任保障尚未选择保障天数", ShadowToast.getTextOfLatestToast());
    }
}
