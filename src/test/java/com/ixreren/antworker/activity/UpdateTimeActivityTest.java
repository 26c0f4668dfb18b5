/*
 * Changes an order's visit time. open passes an order id and waits for the afternoon slot label.
 * The first test picks that slot, picks a reason from a list dialog, types a remark and submits,
 * and the screen then finishes with a toast. The second test shows the checks made on submit: a
 * missing reason is refused first, and a remark of only spaces is refused as if it were empty.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The customer's new visit time for an order (from the special order detail, button "ggsmsj"). */
@RunWith(RobolectricTestRunner.class)
public class UpdateTimeActivityTest {

    private static UpdateTimeActivity open() throws Exception {
        UpdateTimeActivity screen = JobKit.open(UpdateTimeActivity.class, "2", JobKit.extras("orderId", "20200104"));
        JobKit.waitForText(screen, "下午(13:00-18:00)");
        return screen;
    }

    @Test
    public void aDayStageReasonAndRemarkChangeTheVisitTime() throws Exception {
        UpdateTimeActivity screen = open();
        assertEquals("上午(8:00-12:00)", JobKit.text(screen, R.id.shangwu_time));
        JobKit.click(screen, R.id.xiawu_time);
        JobKit.click(screen, R.id.update_resaonLayout);
        ListView reasons = (ListView) JobKit.dialog().findViewById(R.id.dialog_listview);
        // Clicking item 1 in the dialog copies that reason's text into the reason field on the
        // screen.
        shadowOf(reasons).performItemClick(1);
        assertEquals("货物未到", JobKit.text(screen, R.id.update_resaon_tv));
        ((EditText) screen.findViewById(R.id.update_time_descrite)).setText("物流延误，顾客改约");

        JobKit.click(screen, R.id.sure_button);
        Backend.waitUntil(screen::isFinishing);
        assertEquals("上门时间已更改，已通知师傅", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReasonAndARemarkAreRequired() throws Exception {
        UpdateTimeActivity screen = open();
        JobKit.click(screen, R.id.sure_button);
        assertEquals("请选择更改原因", ShadowToast.getTextOfLatestToast());
        JobKit.click(screen, R.id.update_resaonLayout);
        shadowOf((ListView) JobKit.dialog().findViewById(R.id.dialog_listview)).performItemClick(0);
        ((EditText) screen.findViewById(R.id.update_time_descrite)).setText("  ");
        JobKit.click(screen, R.id.sure_button);
        assertEquals("请输入更改上门时间原因", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
