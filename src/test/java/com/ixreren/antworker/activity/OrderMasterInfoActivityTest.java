/*
 * Drives the master's site-record screen for order DD20240501001 with location permissions
 * granted. open waits until the workmate count shows 2人 before any test reads the screen. One test
 * checks the record fields and the hand-off of the order id to the workmates list. The other
 * checks the two insurance rows: one answers with a toast and the other with a purchase dialog.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The site record of a taken order (施工资料), as the master's order detail opens it. */
@RunWith(RobolectricTestRunner.class)
public class OrderMasterInfoActivityTest {

    private static OrderMasterInfoActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric leaves runtime permissions denied unless they are granted, so both location
        // permissions are set on the application before the screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        OrderMasterInfoActivity screen = JobKit.open(OrderMasterInfoActivity.class, "1", JobKit.extras("orderId", "DD20240501001"));
        Backend.waitUntil(() -> "2人".equals(JobKit.text(screen, R.id.tv_my_fri_num)));
        return screen;
    }

    @Test
    public void showsTheSiteRecordAndItsWorkmates() throws Exception {
        OrderMasterInfoActivity screen = open();
        assertEquals("施工资料", JobKit.text(screen, R.id.tv_common_title));
        assertEquals("DD20240501001", JobKit.text(screen, R.id.tv_waitOrder_orderId));
        assertEquals("上海市浦东新区张杨路500号", JobKit.text(screen, R.id.tv_address_de));

        JobKit.click(screen, R.id.layout_workmate);
        Intent mates = Backend.waitForNextScreen(screen);
        assertEquals(MyWorkMateActivity.class, JobKit.screenOf(mates));
        assertEquals("DD20240501001", mates.getStringExtra("orderId"));
    }

    @Test
    public void insuranceNotBoughtShowsTheTipOrOffersThePurchase() throws Exception {
        OrderMasterInfoActivity screen = open();
        JobKit.click(screen, R.id.myBaoxian_layout);
        // The personal accident row answers only with this toast, because that cover was not
        // bought for this order.
        assertEquals("未购买人身意外保障", ShadowToast.getTextOfLatestToast());

        JobKit.click(screen, R.id.ggzr_baoxian_layout);
        String offer = JobKit.texts(ScreenKit.dialogWith(R.id.next_tv).getWindow().getDecorView());
        // Both phrases are required, so the dialog must be the purchase offer that carries its
        // deduction note, not just any prompt that names 保障购买.
        assertTrue(offer, offer.contains("保障购买") && offer.contains("订单验收后保费将直接从工程款中自动扣除"));
    }
}
