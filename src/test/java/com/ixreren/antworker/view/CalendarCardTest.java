/*
 * Puts three CalendarCards behind a CalendarViewAdapter in a ViewPager sized to 7 by 6 cells,
 * starts at page 498, and copies the schedule screens' page listener, which slides the card at
 * position % 3. Each changeDate is recorded as year-month and each clickDate as year-month-day.
 * Taps are a down and an up at a cell's centre. Expected months and the column of day 1 are
 * computed from today with Calendar, so the tests hold on whatever day they run.
 */
package com.ixreren.antworker.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.ixreren.antworker.adapter.CalendarViewAdapter;
import com.ixreren.antworker.model.CustomDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The schedule screens (ConstructionTimeSelectActivity, UpdateTimeActivity, SpecialWorkActivity)
 * page through three cards from page 498 and call rightSlide/leftSlide on the card that comes
 * into view; the month shown comes back through changeDate and a tapped day through clickDate.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarCardTest {

    /**
     * Cell size in pixels. The pager is 7 × 100 wide and 6 × 100 tall, so cell (row, col) has its
     * centre at (col × 100 + 50, row × 100 + 50).
     */
    private static final int CELL = 100;

    private final List<String> months = new ArrayList<>();
    private final List<String> clicked = new ArrayList<>();
    private CalendarCard[] cards;
    private ViewPager pager;
    /**
     * Starts at 498 to match setCurrentItem(498), so the first page change is compared against the
     * page actually shown.
     */
    private int currentPage = 498;

    @Before
    public void showPicker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarCard.OnCellClickListener listener = new CalendarCard.OnCellClickListener() {
            @Override
            public void clickDate(CustomDate date) {
                clicked.add(date.year + "-" + date.month + "-" + date.day);
            }

            @Override
            public void changeDate(CustomDate date) {
                months.add(date.year + "-" + date.month);
            }
        };
        cards = new CalendarCard[3];
        for (int i = 0; i < 3; i++) {
            cards[i] = new CalendarCard(activity, listener, new ArrayList<CustomDate>());
        }
        pager = new ViewPager(activity);
        activity.setContentView(pager, new ViewGroup.LayoutParams(7 * CELL, 6 * CELL));
        pager.setAdapter(new CalendarViewAdapter<>(cards));
        // The jump to 498 happens before the listener is added, so it triggers no slide.
        pager.setCurrentItem(498);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Moving right calls rightSlide on the card now in view, and moving left calls
                // leftSlide. Reselecting the same page does nothing.
                if (position > currentPage) {
                    cards[position % 3].rightSlide();
                } else if (position < currentPage) {
                    cards[position % 3].leftSlide();
                }
                currentPage = position;
            }
        });
        // Runs pending layout on the main looper, so the cards have their size before any tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves one page at a time without animation and idles after each step, so every step fires
     * its own onPageSelected. For example, page(-15) makes fifteen leftSlide calls.
     */
    private void page(int pages) {
        for (int i = 0; i < Math.abs(pages); i++) {
            pager.setCurrentItem(pager.getCurrentItem() + Integer.signum(pages), false);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void tap(CalendarCard card, int row, int col) {
        // For row 1, column 3 this gives (350, 150).
        float x = col * CELL + CELL / 2f;
        float y = row * CELL + CELL / 2f;
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, so it reads as a tap rather
        // than a drag.
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Month (1-based) and year of today plus the given months, and the grid column of its day 1. */
    private static int[] month(int plus) {
        Calendar c = Calendar.getInstance();
        // Day 1 is set before adding months so that, for example, 31 January plus one month cannot
        // spill into March. DAY_OF_WEEK minus SUNDAY gives 0 for Sunday through 6 for Saturday,
        // the column in a grid that starts on Sunday.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, plus);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY};
    }

    @Test
    public void theGridStartsOnTheSundayBeforeDayOneAndOnlyTheMonthsOwnDaysAreChosen() {
        int[] now = month(0);
        // The first month reported is the current one.
        assertEquals(now[0] + "-" + now[1], months.get(0));
        CalendarCard shown = cards[498 % 3];
        assertEquals(7 * CELL, shown.getWidth());

        // Day 15 lies 14 cells after day 1. If day 1 is in column 3, that is cell 17, which is row
        // 2, column 3.
        int day15 = now[2] + 14;
        tap(shown, day15 / 7, day15 % 7);
        tap(shown, 0, now[2]);
        // 42 cells hold at most 6 + 31 days, so the last one is always the next month's.
        tap(shown, 5, 6);
        // When day 1 is not a Sunday, the cell before it holds a day of the previous month. That
        // tap, like the one at row 5 column 6, must add nothing, so only 15 and 1 are recorded.
        if (now[2] > 0) {
            tap(shown, 0, now[2] - 1);
        }
        assertEquals("[" + now[0] + "-" + now[1] + "-15, " + now[0] + "-" + now[1] + "-1]", clicked.toString());
    }

    @Test
    public void pagingMovesTheMonthAcrossYearEndsBothWays() {
        page(1);
        int[] next = month(1);
        assertEquals(next[0] + "-" + next[1], months.get(months.size() - 1));
        // Page 499 shows card 499 % 3 = 1, which now holds next month.
        tap(cards[499 % 3], 0, next[2]);
        assertEquals(next[0] + "-" + next[1] + "-1", clicked.get(0));

        // Twelve more pages reach 13 months ahead, crossing at least one year end.
        page(12);
        int[] later = month(13);
        assertEquals(later[0] + "-" + later[1], months.get(months.size() - 1));

        // Fifteen pages back from +13 reach -2, crossing year ends going the other way.
        page(-15);
        int[] before = month(-2);
        assertEquals(before[0] + "-" + before[1], months.get(months.size() - 1));
        // The pager is now at 498 + 1 + 12 - 15 = 496, which is card 496 % 3 = 1.
        CalendarCard shown = cards[pager.getCurrentItem() % 3];
        int day28 = before[2] + 27;
        tap(shown, day28 / 7, day28 % 7);
        assertEquals(before[0] + "-" + before[1] + "-28", clicked.get(1));
        // One change from the first display, then one for each of the 1 + 12 + 15 page moves, 29
        // in all.
        assertEquals("one month change per page", 1 + 1 + 12 + 15, months.size());
    }
}
