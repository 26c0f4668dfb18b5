/*
 * Exercises WeixinActivity for two orders in different states. DD20240502001 already has a running
 * post, so its price is locked and tapping the applicant count opens SelectWaipianMasterActivity.
 * DD20240502002 has no post, so its price can be edited. Publishing it first rejects an empty
 * price, then accepts 300 and moves on to sharing, whose failure toast ends the test.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** WeChat outsourcing of an order (OrderMasterAndBaoxianActivity): post it with a price and share it. */
@RunWith(RobolectricTestRunner.class)
public class WeixinActivityTest {

    @Test
    public void aRunningPostShowsItsPriceAndApplicantsWhoCanBeChosen() throws Exception {
        WeixinActivity screen = JobKit.open(WeixinActivity.class, "2", JobKit.extras("orderId", "DD20240502001"));
        // The button text 结束外聘 marks a running post and also shows that loading has finished.
        JobKit.waitForText(screen, "结束外聘");
        assertEquals("180.00", JobKit.text(screen, R.id.price_noney));
        // The price of a running post is shown but disabled, so it can't be changed.
        assertFalse(screen.findViewById(R.id.price_noney).isEnabled());
        assertEquals("已选1人", JobKit.text(screen, R.id.select_number));
        assertEquals("2", JobKit.text(screen, R.id.applyTotal));

        // Tapping layout_number opens the applicant choice for this order with type wx.
        JobKit.click(screen, R.id.layout_number);
        Intent applicants = Backend.waitForNextScreen(screen);
        assertEquals(SelectWaipianMasterActivity.class, JobKit.screenOf(applicants));
        assertEquals("wx", applicants.getStringExtra("type"));
        assertEquals("DD20240502001", applicants.getStringExtra("orderId"));
    }

    @Test
    public void aNewPostIsPublishedWithItsPriceAndHandedToSharing() throws Exception {
        WeixinActivity screen = JobKit.open(WeixinActivity.class, "2", JobKit.extras("orderId", "DD20240502002"));
        JobKit.waitForText(screen, "立即发布微信外聘");
        assertTrue(screen.findViewById(R.id.price_noney).isEnabled());

        JobKit.click(screen, R.id.release_wp);
        // With the price field empty, publishing stops at this toast.
        Backend.waitUntil(() -> "请输入外派金额".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.findViewById(R.id.price_noney)).setText("300");
        // The second tap passes the price check because the field now holds 300.
        JobKit.click(screen, R.id.release_wp);
        // No share service is here: the share stand-in reports an error, which the screen shows.
        Backend.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("分享失败"));
    }
}
