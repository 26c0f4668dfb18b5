/*
 * Checks CouponActivity for a role "2" login. The coupon list fills with one usable coupon, the
 * empty-list text stays hidden, and two links open the rules screen and the coupon history. Each
 * screen start is read back with waitForNextScreen right after its click, so the checks follow the
 * order of the clicks.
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
public class CouponActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsTheUsableCouponsAndOpensTheRulesAndTheHistory() throws Exception {
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class).setup().get();
        View list = screen.findViewById(R.id.rv_list);
        // The reads below need one row, so the wait asks for exactly one tv1_coupon text.
        Backend.waitUntil(() -> ShownViews.texts(list, R.id.tv1_coupon).size() == 1);
        assertEquals("券号：YH20240501", ShownViews.texts(list, R.id.tv1_coupon).get(0));
        assertEquals("满300元可用", ShownViews.texts(list, R.id.tv2_coupon).get(0));
        // tv_jyrecord_null staying GONE shows the screen did not treat the list as empty.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_jyrecord_null).getVisibility());

        // The title-bar right button opens the rules; the history is opened from a separate
        // ll_skip_history_coupon row.
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        assertEquals(CouponUseRuleActivity.class.getName(), Backend.waitForNextScreen(screen).getComponent().getClassName());
        ShownViews.click(screen.findViewById(R.id.ll_skip_history_coupon));
        assertEquals(CouponHistoryActivity.class.getName(), Backend.waitForNextScreen(screen).getComponent().getClassName());
    }
}
