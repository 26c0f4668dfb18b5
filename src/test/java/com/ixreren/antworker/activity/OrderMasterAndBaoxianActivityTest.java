/*
 * Exercises the manager's masters-and-insurance screen for order DD20240501001 with quote type 1.
 * open waits until the assigned-master count reads one, which shows the backend answer has been
 * applied. The tests then read the insurance block and follow each exit: the own-master list, the
 * platform-master list, the rules document, the assign sheet and the insurance purchase dialog.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The masters and insurance of the manager's order (师傅与保障), as the order detail opens them. */
@RunWith(RobolectricTestRunner.class)
public class OrderMasterAndBaoxianActivityTest {

    private static OrderMasterAndBaoxianActivity open() throws Exception {
        // The quote type is passed in so it can be checked later on the platform-master screen,
        // where it must arrive unchanged as "1".
        OrderMasterAndBaoxianActivity screen = JobKit.open(OrderMasterAndBaoxianActivity.class, "2",
                JobKit.extras("orderId", "DD20240501001", "quoteType", "1"));
        Backend.waitUntil(() -> "已指派师傅1人".equals(JobKit.text(screen, R.id.master_number)));
        return screen;
    }

    @Test
    public void showsTheOrdersInsuranceAndMastersAndLeadsToAssigningMore() throws Exception {
        OrderMasterAndBaoxianActivity screen = open();
        assertEquals("公众责任保障", JobKit.text(screen, R.id.insuranceName));
        assertEquals("未投保", JobKit.text(screen, R.id.gzzrxState));
        assertEquals("生效日期:2024-05-06", JobKit.text(screen, R.id.gzzrxTakeAffectTime));
        assertTrue(JobKit.texts(screen).contains("王建军"));

        // Each click is followed by waitForNextScreen before the next click, so every Intent
        // checked is the one that click started.
        JobKit.click(screen, R.id.mymaster_layout);
        Intent mine = Backend.waitForNextScreen(screen);
        assertEquals(ZhipaiMasterActivity.class, JobKit.screenOf(mine));
        assertEquals("DD20240501001", mine.getStringExtra("orderId"));

        JobKit.click(screen, R.id.pingtaimaster_layout);
        Intent platform = Backend.waitForNextScreen(screen);
        assertEquals(WaipianMasterActivity.class, JobKit.screenOf(platform));
        assertEquals("1", platform.getStringExtra("quoteType"));

        JobKit.click(screen, R.id.look_guize);
        assertEquals(PdfActivity.class, JobKit.screenOf(Backend.waitForNextScreen(screen)));
    }

    @Test
    public void theAssignSheetLeadsToPlatformMasters() throws Exception {
        OrderMasterAndBaoxianActivity screen = open();
        JobKit.click(screen, R.id.zhipai_master);
        // The assign sheet is a dialog, so its platform-master entry is looked up inside that
        // dialog rather than in the activity.
        JobKit.click(ScreenKit.dialogWith(R.id.waipain_master).findViewById(R.id.waipain_master));
        Intent platform = Backend.waitForNextScreen(screen);
        assertEquals(WaipianMasterActivity.class, JobKit.screenOf(platform));
        assertEquals("DD20240501001", platform.getStringExtra("orderId"));
    }

    @Test
    public void anUninsuredOrderOffersThePublicLiabilityPurchase() throws Exception {
        OrderMasterAndBaoxianActivity screen = open();
        // The state read earlier is 未投保, and that is the case in which this button leads to the
        // purchase dialog.
        JobKit.click(screen, R.id.buy_baoxian);
        String offer = JobKit.texts(ScreenKit.dialogWith(R.id.next_tv).getWindow().getDecorView());
        assertTrue(offer, offer.contains("保障购买"));
    }
}
