/*
 * Feeds LimitScrollerView with MyLimitScrollAdapter: the view is added to an activity, marked
 * window-visible, given lines and started. The main looper's clock is then advanced in whole
 * seconds to let it flip. lineInView reads the text of the child currently shown.
 */
package com.ixreren.antworker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.MyLimitScrollAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/**
 * The home page's notice line (IndexFragment) rolls through its lines one at a time, starts over
 * after the last, and a new set of lines replaces the old one.
 */
@RunWith(RobolectricTestRunner.class)
public class LimitScrollerViewTest {

    private Activity activity;
    private LimitScrollerView scroller;

    @Before
    public void showScroller() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        scroller = new LimitScrollerView(activity, null);
        activity.setContentView(scroller);
        // Robolectric reports the activity's window as gone; on a device the shown window is visible.
        scroller.dispatchWindowVisibilityChanged(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(String... lines) {
        // Each call sets a new adapter and starts scrolling again, which is how a new set of lines
        // replaces the old.
        scroller.setDataAdapter(new MyLimitScrollAdapter(Arrays.asList(lines), activity));
        scroller.startScroll();
    }

    private String lineInView() {
        return ((TextView) scroller.getCurrentView().findViewById(R.id.tv_limit_scroll)).getText().toString();
    }

    private void after(int seconds) {
        // idleFor runs the tasks queued on the main looper up to that much simulated time, so
        // delayed flips fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void linesRollOneByOneAndStartOver() {
        show("师傅张三接了一单", "李四提现成功", "王五完成施工");
        assertEquals("师傅张三接了一单", lineInView());
        // Each three seconds moves one line ahead.
        after(3);
        assertEquals("李四提现成功", lineInView());
        after(3);
        assertEquals("王五完成施工", lineInView());
        after(3);
        // After the third line the view starts over at the first.
        assertEquals("师傅张三接了一单", lineInView());

        show("新的一条", "另一条");
        // Only two children remain, so the three old lines were dropped, not added to.
        assertEquals(2, scroller.getChildCount());
        assertEquals("新的一条", lineInView());
        after(3);
        assertEquals("另一条", lineInView());
    }

    @Test
    public void aSingleLineStays() {
        scroller.setDataAdapter(new MyLimitScrollAdapter(Collections.singletonList("唯一一条"), activity));
        scroller.startScroll();
        // With one line the view does not flip, so the same line is still shown after ten seconds.
        assertFalse(scroller.isFlipping());
        after(10);
        assertEquals("唯一一条", lineInView());
    }
}
