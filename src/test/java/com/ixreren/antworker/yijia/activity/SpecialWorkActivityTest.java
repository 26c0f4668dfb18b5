/*
 * Robolectric tests for the master's work overview, opened with role "master" after Backend is
 * started and user "1" is signed in. Setup waits until one count tile shows 4, which marks the
 * counts as loaded. One test checks the other counts and that a tile opens JieDanSpecialActivity2
 * with that tile's key in vulueType. The other taps the 8th on the calendar by working out touch
 * coordinates, checks the day dialog's two orders, and opens the second order's detail.
 */
package com.ixreren.antworker.yijia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.CalendarViewAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.YearMonth;

@RunWith(RobolectricTestRunner.class)
public class SpecialWorkActivityTest {

    private SpecialWorkActivity screen;

    @Before
    public void openFromTheMastersHome() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        // MasterIndexActivity's my_yaoqing_layout
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialWorkActivity.class).putExtra("role", "master");
        screen = Robolectric.buildActivity(SpecialWorkActivity.class, intent).setup().get();
        // Waiting on this one count means all the tiles were filled from the same response.
        Backend.waitUntil(() -> text(R.id.b2f_dsg_mont).equals("4"));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheOrderCountsAndATileOpensItsOrders() {
        assertEquals("2", text(R.id.djd_monut));
        assertEquals("1", text(R.id.b2f_dqrtz_monut));
        assertEquals("1", text(R.id.b2f_dqh_mont));
        screen.findViewById(R.id.dqh_layout).performClick();
        // ButterKnife's click listener takes one click per frame
        shadowOf(Looper.getMainLooper()).idle();
        Intent orders = nextScreen();
        assertEquals(JieDanSpecialActivity2.class.getName(), orders.getComponent().getClassName());
        // The extra carries the tile's id prefix, "b2f_dqh" for dqh_layout.
        assertEquals("b2f_dqh", orders.getStringExtra("vulueType"));
    }

    @Test
    public void tappingADayListsItsOrdersAndOneOpensItsDetail() throws Exception {
        // the month that opens has the orders (the 8th, 9th and 10th)
        ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_calendar);
        // getAllItems() gives the adapter's card views, and the current page modulo 3 picks the
        // one shown.
        View card = ((CalendarViewAdapter<?>) pager.getAdapter()).getAllItems()[pager.getCurrentItem() % 3];
        // A positive width shows the card was laid out; the touch coordinates below scale from its
        // size.
        assertTrue(card.getWidth() > 0);
        // the 8th's cell, weeks starting on Sunday
        int cell = YearMonth.now().atDay(1).getDayOfWeek().getValue() % 7 + 7;
        // Column is cell % 7 and row is cell / 7 on a 7-by-6 grid, and adding 0.5 aims at the
        // cell's centre. For cell 10 on a 700 by 600 card, x = 700 * 3.5 / 7 = 350 and y = 600 *
        // 1.5 / 6 = 150.
        float x = card.getWidth() * (cell % 7 + 0.5f) / 7, y = card.getHeight() * (cell / 7 + 0.5f) / 6;
        long now = SystemClock.uptimeMillis();
        // DOWN and then UP at the same point, 50 ms apart and sharing the same down time, form a
        // tap.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog day = ShadowDialog.getLatestDialog();
        // The dialog title is the current year-month followed by "-08".
        assertEquals(YearMonth.now() + "-08详细排期", ((TextView) day.findViewById(R.id.dialog_paiqi)).getText().toString());
        ListView orders = (ListView) day.findViewById(R.id.dialog_gridview);
        assertEquals(2, orders.getAdapter().getCount());
        View second = orders.getAdapter().getView(1, null, orders);
        assertEquals("窗帘安装 周女士", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());

        // Clicks the second order at position 1 with id 1, the row checked just above.
        orders.performItemClick(second, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = nextScreen();
        assertEquals(OrderDetailSpecialActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("20200108", detail.getStringExtra("orderId"));
    }

    /**
     * Skips started intents that have no component and returns the first explicit one, or null
     * when none is left.
     */
    private Intent nextScreen() {
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }
}
