/*
 * Lays out a LetterIndexView 40 px wide and 27 rows tall next to a centre TextView. It then sends
 * touch events at chosen heights and records every letter passed to updateListView. It checks the
 * centre text's letter and visibility during a press and after the lift.
 */
package com.ixreren.antworker.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The brand list's side bar (OrderPinPaiActivity): the letter under the finger goes to the list
 * once per letter and shows in the centre text while the finger is down.
 */
@RunWith(RobolectricTestRunner.class)
public class LetterIndexViewTest {

    /** 27 rows (A-Z, #) of 20 px each. */
    private static final int ROW = 20;

    @Test
    public void theLetterUnderTheFingerIsReportedOnceAndShownUntilItLifts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        LetterIndexView index = new LetterIndexView(activity, null);
        TextView centre = new TextView(activity);
        // 27 × 20 = 540 px of height, so each letter gets a 20 px row and a touch at height y
        // falls in row y / 20.
        root.addView(index, new LinearLayout.LayoutParams(40, 27 * ROW));
        root.addView(centre);
        activity.setContentView(root);
        // Lets layout run, so the bar has its height before any touch.
        shadowOf(Looper.getMainLooper()).idle();

        final List<String> reported = new ArrayList<>();
        index.setTextViewDialog(centre);
        index.setUpdateListView(new LetterIndexView.UpdateListView() {
            @Override
            public void updateListView(String currentChar) {
                reported.add(currentChar);
            }
        });
        // The centre text is hidden until a press.
        assertEquals(View.GONE, centre.getVisibility());

        // y = 145 is row 7, which is H.
        touch(index, MotionEvent.ACTION_DOWN, 7 * ROW + 5);
        assertEquals("H", centre.getText().toString());
        assertEquals(View.VISIBLE, centre.getVisibility());
        // y = 155 is still row 7, so H is not reported a second time.
        touch(index, MotionEvent.ACTION_MOVE, 7 * ROW + 15);
        // y = 501 is row 25, which is Z.
        touch(index, MotionEvent.ACTION_MOVE, 25 * ROW + 1);
        // y = 570 lies below the bar's 540 px and is reported as #, the last row.
        touch(index, MotionEvent.ACTION_MOVE, 27 * ROW + 30);
        touch(index, MotionEvent.ACTION_UP, 27 * ROW + 30);
        assertEquals(View.GONE, centre.getVisibility());
        // A fresh press at the top after the lift reports A.
        touch(index, MotionEvent.ACTION_DOWN, 0);

        assertEquals("[H, Z, #, A]", reported.toString());
    }

    /**
     * x = 10 lies inside the bar's 40 px width.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }
}
