/*
 * Checks that CouponHistoryActivity, after a role "2" login, lists two past coupons in order, one
 * used and one expired, and that the used one shows the order it was spent on.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CouponHistoryActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsUsedAndExpiredCoupons() throws Exception {
        CouponHistoryActivity screen = Robolectric.buildActivity(CouponHistoryActivity.class).setup().get();
        View list = screen.findViewById(R.id.rv_list);
        // Rows are counted by tv1_coupon. The tv_old_coupon status texts are read one per row in
        // list order, and only the first row's tv5_coupon is checked.
        Backend.waitUntil(() -> ShownViews.texts(list, R.id.tv1_coupon).size() == 2);
        assertEquals("[已使用, 已过期]", ShownViews.texts(list, R.id.tv_old_coupon).toString());
        assertEquals("使用订单：DD20240201001", ShownViews.texts(list, R.id.tv5_coupon).get(0));
    }
}
