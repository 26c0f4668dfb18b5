/*
 * Opens the order image screen for one order as a logged-in user and waits for the list on the
 * first page to fill. It then taps the quhuo_layout tab and checks that the pager moved to page 2
 * and that the tab markers followed. The types helper reaches a page's list through the fragment
 * the pager adapter tagged for that page. It returns null until that fragment and its view exist,
 * so the waits can keep polling instead of throwing.
 */
package com.ixreren.antworker.yijia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * No screen of the program opens it; its four pages are ImageFragment, ImageFragment2, ImageFragment3 and
 * ImageFragment4, each for the order of its "orderId" extra.
 */
@RunWith(RobolectricTestRunner.class)
public class YijiaOrderImageActivityTest {

    @Test
    public void thePagesShowTheChosenOrderAndTheTabsTurnThePages() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YijiaOrderImageActivity.class).putExtra("orderId", "DD20240501002");
        YijiaOrderImageActivity screen = Robolectric.buildActivity(YijiaOrderImageActivity.class, intent).setup().get();
        Backend.waitUntil(() -> types(screen, 0) != null && types(screen, 0).getAdapter().getCount() > 0);

        screen.findViewById(R.id.quhuo_layout).performClick();
        // Runs the work queued on the main looper, so the page change and marker updates from the
        // click are applied before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        // Only the marker under the chosen tab shows, and the first tab's marker is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.line_status3).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.line_status).getVisibility());
        // The list on page 2 gets its own wait after the switch, separate from the wait for page
        // 0.
        Backend.waitUntil(() -> types(screen, 2) != null && types(screen, 2).getAdapter().getCount() > 0);
    }

    private static ListView types(YijiaOrderImageActivity screen, int page) {
        // FragmentPagerAdapter tags each page fragment as "android:switcher:" + pager id + ":" +
        // position, so page 2 is looked up as "android:switcher:<viewpager id>:2".
        Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page);
        return fragment == null || fragment.getView() == null ? null : (ListView) fragment.getView().findViewById(R.id.listview);
    }
}
