/*
 * Drives the date and time picker in the modes its intent extras select. With a title and
 * "kind_code" it asks for a number of days and returns "days" and "startDate" to the caller with
 * result code 1. With no extras it hides the days field and posts the picked time under
 * Const.TimeSelect. With "type" "updatesmsj" and an order it refuses a visit time earlier than the
 * earliest allowed. Helpers let main-looper time pass, turn the calendar pager by a month and tap
 * a day cell at a computed position.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.PostedEvents;
import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.share.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ConstructionTimeSelectActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    /** Lets the allowed start time arrive; the screen shows nothing when it does. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of a 20 ms real sleep plus 50 ms of looper time give other threads and
        // delayed main-thread messages time to finish: about 400 ms real and 1 s looper time in
        // all.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void aCoverPeriodNeedsItsDaysAndGoesBackToTheCaller() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConstructionTimeSelectActivity.class)
                .putExtra("type", "1").putExtra("title", "保障日期选择").putExtra("kind_code", "9");
        ConstructionTimeSelectActivity screen = Robolectric.buildActivity(ConstructionTimeSelectActivity.class, intent).setup().get();
        settle();
        // The days field is shown in this mode.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.days_layout).getVisibility());

        ShownViews.click(screen.findViewById(R.id.to_title_right));
        assertEquals("保障天数或份数不能为空", ShadowToast.getTextOfLatestToast());
        // Refused without days, and the screen stays open.
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.et_days)).setText("3");
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        assertTrue(screen.isFinishing());
        // This mode answers with result code 1, not the 101 used by other screens.
        assertEquals(1, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("3", result.getStringExtra("days"));
        // Only the date part is compared, because the time depends on the wheel.
        assertTrue(result.getStringExtra("startDate").startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    }

    @Test
    public void aCoverStartsAtOneOfTheServersStartTimes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConstructionTimeSelectActivity.class)
                .putExtra("title", "保障日期选择").putExtra("kind_code", "9");
        ConstructionTimeSelectActivity screen = Robolectric.buildActivity(ConstructionTimeSelectActivity.class, intent).setup().get();
        settle();
        // The wheel turned to its end; the server allows 08:00, 12:00 and 18:00.
        for (int i = 0; i < 8; i++) {
            // Eight pulls are more than the three allowed hours need, so the wheel rests on its
            // last entry, 18:00.
            ShownViews.pullUp(screen.findViewById(R.id.id_hour));
        }
        ((EditText) screen.findViewById(R.id.et_days)).setText("3");
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        assertTrue(screen.isFinishing());
        String start = shadowOf(screen).getResultIntent().getStringExtra("startDate");
        // The actual value is the failure message, so a mismatch shows it.
        assertTrue(start, start.endsWith(" 18:00"));
    }

    @Test
    public void aConstructionDateIsPostedToTheOrderForm() throws Exception {
        PostedEvents events = PostedEvents.listen();
        ConstructionTimeSelectActivity screen = Robolectric.buildActivity(ConstructionTimeSelectActivity.class).setup().get();
        settle();
        // With no extras the days field is hidden and no days are needed.
        assertEquals(View.GONE, screen.findViewById(R.id.days_layout).getVisibility());
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        MessageEvent picked = events.last(Const.TimeSelect);
        events.stop();
        assertTrue(screen.isFinishing());
        // Only today's date prefix is checked.
        assertTrue(picked.time.startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    }

    @Test
    public void aVisitCanNotBeMovedBeforeTheServersEarliestTime() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConstructionTimeSelectActivity.class)
                .putExtra("type", "updatesmsj").putExtra("orderId", "DD20240501004");
        ConstructionTimeSelectActivity screen = Robolectric.buildActivity(ConstructionTimeSelectActivity.class, intent).setup().get();
        // Called here in place of settle() before the month is turned.
        JobKit.answered();
        // A day of last month lies before the earliest time, the next whole hour.
        turnMonth(screen, R.id.month_pre);
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Day 1 of the previous month, which tapDay15 needs to place the cells.
        month.add(Calendar.MONTH, -1);
        tapDay15(screen, month);
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        // Worked: at 14:25 the earliest allowed time is 15:00 the same day; at 23:30 it rolls to
        // 00:00 the next day.
        String earliest = new SimpleDateFormat("yyyy-MM-dd HH:00").format(new Date(System.currentTimeMillis() + 3600000L));
        assertEquals("预约上门时间不能早于 " + earliest, ShadowToast.getTextOfLatestToast());
        // The refused time leaves the screen open.
        assertFalse(screen.isFinishing());
    }

    /** Taps 上个月 or 下个月 and draws frames while the pager scrolls there (a frame runs its scroll). */
    private static void turnMonth(ConstructionTimeSelectActivity screen, int arrow) {
        ShownViews.click(screen.findViewById(arrow));
        View root = ShownViews.root(screen);
        // A bitmap the size of the root gives root.draw a real canvas, so each draw runs a frame.
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Forty frames of 16 ms, about 640 ms of looper time, for each month turned.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(frame);
        }
    }

    /** Taps day 15 of the month (day 1 given) where the pager shows it (weeks start on Sunday). */
    private static void tapDay15(ConstructionTimeSelectActivity screen, Calendar month) {
        // Cells count from 0 at the top-left. Worked: if day 1 is a Wednesday, 4 minus SUNDAY's 1
        // gives 3, so day 15 is cell 17, which is column 3 and row 2.
        int cell = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 14;
        View pager = screen.findViewById(R.id.vp_calendar);
        // The pager is split into 7 columns and 6 rows, and the 0.5 moves the tap to the middle of
        // the cell.
        float x = pager.getWidth() * (cell % 7 + 0.5f) / 7, y = pager.getHeight() * (cell / 7 + 0.5f) / 6;
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point 50 ms apart make a single tap.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aDayTappedTwoMonthsAheadIsPosted() throws Exception {
        PostedEvents events = PostedEvents.listen();
        ConstructionTimeSelectActivity screen = Robolectric.buildActivity(ConstructionTimeSelectActivity.class).setup().get();
        settle();
        turnMonth(screen, R.id.month_next);
        // Two turns forward, to match the two months added below.
        turnMonth(screen, R.id.month_next);
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, 2);
        tapDay15(screen, month);
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        MessageEvent picked = events.last(Const.TimeSelect);
        events.stop();
        // Day 15 of that month builds the date the posted time must start with.
        month.set(Calendar.DAY_OF_MONTH, 15);
        assertTrue(picked.time, picked.time.startsWith(new SimpleDateFormat("yyyy-MM-dd").format(month.getTime())));
    }
}
