/*
 * Checks the order trail screen against the backend's order DD20240501001. open waits for the
 * first trail entry to appear. Each test then taps the day's sign-in summary to raise the sign-in
 * dialog. One test reads the dialog's list, and the other taps the first worker's pin and checks
 * the extras handed to the map screen.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An order's trail, as the manager's order detail opens it (跟踪). */
@RunWith(RobolectricTestRunner.class)
public class OrderGenzongActivityTest {

    private OrderGenzongActivity open() throws Exception {
        OrderGenzongActivity screen = JobKit.open(OrderGenzongActivity.class, "2", JobKit.extras("orderId", "DD20240501001"));
        // Waiting for the accepted-order line makes sure the trail answer has been drawn before
        // any assertion reads the screen.
        JobKit.waitForText(screen, "王建军师傅已接单");
        return screen;
    }

    @Test
    public void showsTheTrailByDayAndADaysSignInsOnTap() throws Exception {
        OrderGenzongActivity screen = open();
        assertTrue(JobKit.texts(screen).contains("应签到2人   实际签到2人"));
        assertEquals("订单轨迹", JobKit.text(screen, R.id.tv_common_title));

        // The summary row is found by the start of its text, so the spacing between the two counts
        // does not matter to the tap.
        ScreenKit.tapText(screen.getWindow().getDecorView(), "应签到2人");
        Dialog signIns = ScreenKit.dialogWith(R.id.rv_sing_list);
        // The dialog's text must begin with the day's date, which shows the list is headed by that
        // day.
        assertTrue(JobKit.texts(signIns.getWindow().getDecorView()).startsWith("5月7日"));
        String shown = JobKit.texts(signIns.getWindow().getDecorView());
        assertTrue(shown, shown.contains("王建军") && shown.contains("签到"));
        // 签到 alone would also match inside 未签到, so the check that nobody missed a sign-in has to
        // be the negative one on 未签到.
        assertTrue(shown, shown.contains("刘师傅") && !shown.contains("未签到"));
    }

    @Test
    public void aWorkersPinOpensTheMapWithTheWorkerAndTheSite() throws Exception {
        OrderGenzongActivity screen = open();
        ScreenKit.tapText(screen.getWindow().getDecorView(), "应签到2人");
        Dialog signIns = ScreenKit.dialogWith(R.id.rv_sing_list);
        RecyclerView workers = (RecyclerView) signIns.findViewById(R.id.rv_sing_list);
        // Child 0 is the first worker row, 王建军, and the click goes to its pin view.
        JobKit.click(workers.getChildAt(0).findViewById(R.id.iv_dingwei));

        Intent map = Backend.waitForNextScreen(screen);
        assertEquals(MapFindPersonActivity.class, JobKit.screenOf(map));
        assertEquals("王建军", map.getStringExtra("name"));
        assertEquals("DD20240501001", map.getStringExtra("orderId"));
        assertEquals("121.5100", map.getStringExtra("workerLongitude"));
        // Coordinates travel as strings, so the expected values keep all four decimal places.
        assertEquals("31.2303", map.getStringExtra("workAddressLatitude"));
    }
}
