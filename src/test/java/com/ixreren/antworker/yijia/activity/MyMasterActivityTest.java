/*
 * Tests the list of workers opened from dispatch for order 20200101 with quoteType 1. The @Before
 * method waits until both the adapter and the ListView's laid-out children number two, because
 * row() reads and clicks real child views. Inviting goes through a price dialog: a valid price
 * must close it and show the price in the row, a blank price must keep it open, and row clicks
 * must start the detail and schedule screens.
 */
package com.ixreren.antworker.yijia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.MasterDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyMasterActivityTest {

    private MyMasterActivity screen;
    private ListView workers;

    @Before
    public void openFromDispatch() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // OrderPaidanActivity's 我的师傅
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMasterActivity.class)
                .putExtra("orderId", "20200101").putExtra("quoteType", "1");
        screen = Robolectric.buildActivity(MyMasterActivity.class, intent).setup().get();
        workers = (ListView) screen.findViewById(R.id.zhipai_gridview);
        // Both counts are needed: the adapter can hold two workers before the ListView has created
        // child views, and row() reads those children.
        Backend.waitUntil(() -> workers.getAdapter().getCount() == 2 && workers.getChildCount() == 2);
    }

    private View row(int position) {
        // getChildAt indexes visible children, so it matches the list position only while the list
        // shows its first row at the top.
        return workers.getChildAt(position);
    }

    private Intent nextScreen() {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Started intents with no component are skipped; the loop ends at the first one naming a
        // class, or at null when none remain.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    private Dialog inviteWithPrice(String price) {
        // Row 1 is used because only the second worker shows the invite button, as
        // listsTheCompanysWorkersWithTheirPriceOrAnInvite checks.
        row(1).findViewById(R.id.zhipai).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_ma)).setText(price);
        dialog.findViewById(R.id.tv_cer).performClick();
        return dialog;
    }

    @Test
    public void listsTheCompanysWorkersWithTheirPriceOrAnInvite() {
        assertEquals("指派后师傅将收到接单通知", ((TextView) screen.findViewById(R.id.masterTip)).getText().toString());
        assertEquals("￥120.00", ((TextView) row(0).findViewById(R.id.master_price)).getText().toString());
        assertEquals(View.GONE, row(0).findViewById(R.id.zhipai).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.zhipai).getVisibility());
    }

    @Test
    public void invitingAWorkerAtAPriceClosesThePriceDialogAndShowsHisPrice() throws Exception {
        Dialog dialog = inviteWithPrice("150");
        // Closing the dialog and showing ￥150 both follow the server answer, so they are polled
        // together; the shown price then has no decimals.
        Backend.waitUntil(() -> !dialog.isShowing()
                && "￥150".equals(((TextView) row(1).findViewById(R.id.master_price)).getText().toString()));
        assertEquals(View.GONE, row(1).findViewById(R.id.zhipai).getVisibility());
    }

    @Test
    public void anInviteNeedsAPrice() throws Exception {
        // A single space must count as no price: the toast appears and the dialog stays open.
        Dialog dialog = inviteWithPrice(" ");
        assertEquals("输入师傅接单价格", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aWorkerOpensHisDetailAndHisScheduleButtonTheSchedule() {
        // The detail screen gets the worker id under workid, while the schedule button passes it
        // under workId; the keys differ in case.
        workers.performItemClick(row(0), 0, 0);
        Intent detail = nextScreen();
        assertEquals(MasterDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10003", detail.getStringExtra("workid"));
        row(0).findViewById(R.id.paiqi_look).performClick();
        Intent schedule = nextScreen();
        assertEquals(MasterPaiqiActivity.class.getName(), schedule.getComponent().getClassName());
        assertEquals("10003", schedule.getStringExtra("workId"));
        assertFalse(screen.isFinishing());
    }
}
