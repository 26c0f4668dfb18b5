/*
 * Exercises the list of outside masters who answered an outsourcing order, for the two entry types
 * named by the type extra. With type wx the applicants are listed, one already marked as chosen,
 * and the order summary layout is hidden. Choosing another applicant closes the screen. With type
 * wxyq the order's details come in as extras and appear as a summary above the same list. Its
 * close button must be confirmed in a dialog before the screen finishes.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.PicsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Outside masters who answered an outsourcing post: from the WeChat post ("wx") or an invitation ("wxyq"). */
@RunWith(RobolectricTestRunner.class)
public class SelectWaipianMasterActivityTest {

    @Test
    public void applicantsAreListedAndChoosingOneClosesTheList() throws Exception {
        SelectWaipianMasterActivity screen = JobKit.open(SelectWaipianMasterActivity.class, "2",
                JobKit.extras("orderId", "DD20240502001", "type", "wx"));
        // The applicant count in this heading shows that the list has loaded.
        JobKit.waitForText(screen, "抢单师傅2人");
        String shown = JobKit.texts(screen);
        assertTrue(shown, shown.contains("刘师傅"));
        assertTrue(shown, shown.contains("已选择"));
        assertTrue(shown, shown.contains("陈师傅"));
        // For type wx the order summary layout stays gone.
        assertEquals(View.GONE, screen.findViewById(R.id.weixin_order_layout).getVisibility());

        // The second row's select button picks the applicant who was not already chosen.
        JobKit.click(JobKit.all(screen, R.id.master_select).get(1));
        Backend.waitUntil(screen::isFinishing);
    }

    @Test
    public void anInvitationShowsItsOrderAndCanBeClosed() throws Exception {
        Intent extras = JobKit.extras("orderId", "DD20240502001", "type", "wxyq", "price", "180", "quoteType", "1",
                "brand", "红星美凯龙", "workStartTime", "2024-05-06 14:00", "address", "浙江省杭州市滨江区江南大道88号", "workHeight", "3米以下");
        // The pic extra is a list of PicsBean and is put in on its own; an empty list is enough
        // here.
        extras.putExtra("pic", new ArrayList<PicsBean>());
        SelectWaipianMasterActivity screen = JobKit.open(SelectWaipianMasterActivity.class, "2", extras);
        JobKit.waitForText(screen, "抢单师傅2人");
        String shown = JobKit.texts(screen);
        assertTrue(shown, shown.contains("订单号: DD20240502001 | 红星美凯龙"));
        // Quote type 1 is shown as the fixed-price label, and the 180 price extra appears with a
        // currency sign.
        assertTrue(shown, shown.contains("一口价"));
        assertTrue(shown, shown.contains("￥180"));

        JobKit.click(screen, R.id.close_waipian);
        // Closing asks first; only the dialog's sure button makes the screen finish.
        JobKit.click(JobKit.dialog().findViewById(R.id.tv_popup_sure));
        Backend.waitUntil(screen::isFinishing);
    }
}
