/*
 * Builds DituYinDaoActivity without any login or backend and checks its title. It also checks that
 * some text under the root view mentions turning on the location permission. The contains check on
 * the joined text list lets that phrase sit inside a longer line.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixreren.antworker.R;
import com.ixreren.antworker.ShownViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DituYinDaoActivityTest {

    @Test
    public void guidesTheUserToTheLocationPermission() {
        DituYinDaoActivity screen = Robolectric.buildActivity(DituYinDaoActivity.class).setup().get();
        assertEquals("地图权限设置指引", ((TextView) screen.findViewById(R.id.tv_common_title)).getText().toString());
        assertTrue(ShownViews.texts(ShownViews.root(screen)).toString().contains("开启定位权限"));
    }
}
