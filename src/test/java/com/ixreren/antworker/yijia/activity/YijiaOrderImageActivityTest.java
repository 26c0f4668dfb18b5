package com.ixreren.antworker.yijia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

/**
 * No screen of the program opens it (it reads no extras, so it asks for no order and the server finds none);
 * its four pages are ImageFragment, ImageFragment2, ImageFragment3 and ImageFragment4.
 */
@RunWith(RobolectricTestRunner.class)
public class YijiaOrderImageActivityTest {

    @Test
    public void withoutAnOrderThePagesStayEmptyAndTheTabsTurnThePages() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        YijiaOrderImageActivity screen = Robolectric.buildActivity(YijiaOrderImageActivity.class).setup().get();
        Backend.waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, types(screen, 0).getAdapter().getCount());

        screen.findViewById(R.id.quhuo_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.line_status3).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.line_status).getVisibility());
        Backend.waitUntil(() -> types(screen, 2) != null);
        assertEquals(0, types(screen, 2).getAdapter().getCount());
    }

    private static ListView types(YijiaOrderImageActivity screen, int page) {
        Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page);
        return fragment == null || fragment.getView() == null ? null : (ListView) fragment.getView().findViewById(R.id.listview);
    }
}
