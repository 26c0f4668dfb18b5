package com.ixreren.antworker.yijia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * No screen of the program opens it (it reads no extras and shows a fixed order); its four pages are
 * ImageFragment, ImageFragment2, ImageFragment3 and ImageFragment4.
 */
@RunWith(RobolectricTestRunner.class)
public class YijiaOrderImageActivityTest {

    @Test
    public void theFirstPageListsThePictureTypesAndTheTabsTurnThePages() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "1");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
        YijiaOrderImageActivity screen = Robolectric.buildActivity(YijiaOrderImageActivity.class).setup().get();
        Backend.waitUntil(() -> types(screen, 0) != null && types(screen, 0).getAdapter().getCount() == 2);
        ListView first = types(screen, 0);
        TextView name = (TextView) first.getAdapter().getView(0, null, first).findViewById(R.id.tv_type_name);
        assertEquals("1.施工前照片(2)", name.getText().toString());

        screen.findViewById(R.id.quhuo_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.line_status3).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.line_status).getVisibility());
        Backend.waitUntil(() -> types(screen, 2) != null && types(screen, 2).getAdapter().getCount() == 2);
    }

    private static ListView types(YijiaOrderImageActivity screen, int page) {
        Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page);
        return fragment == null || fragment.getView() == null ? null : (ListView) fragment.getView().findViewById(R.id.listview);
    }
}
