/*
 * Lists outside masters for an order. Opened with a title, an order id and a quote type, the
 * screen shows master rows and a type tab bar. Clicking a row opens the master detail with the
 * master's id, the fixed "td" and "invite" markers, and the order id. Opened with only the
 * favourites title, the tab bar is hidden.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Outside masters for an order (recommended or favourites), or the favourites alone ("我的收藏"). */
@RunWith(RobolectricTestRunner.class)
public class WaipianMasterActivityTest {

    @Test
    public void recommendedMastersAreListedAndOneOpensToBeInvited() throws Exception {
        WaipianMasterActivity screen = JobKit.open(WaipianMasterActivity.class, "2",
                JobKit.extras("title", "外聘师傅", "orderId", "20240512001", "quoteType", "2"));
        JobKit.waitForText(screen, "安居安装队");
        String shown = JobKit.texts(screen);
        assertTrue(shown, shown.contains("刘师傅 | 个 | 4.9分 | 已接:210单"));
        assertTrue(shown, shown.contains("杭州市上城区 | 宁波市海曙区"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.master_type_layout).getVisibility());

        // The list view is found by its type inside the order_listvew container rather than by its
        // own id.
        ListView rows = JobKit.inside(screen.findViewById(R.id.order_listvew), ListView.class);
        // Item position 2 opens master 10021, and the order id from this screen's extras is
        // carried over.
        shadowOf(rows).performItemClick(2);
        Intent detail = Backend.waitForNextScreen(screen);
        assertEquals(MasterDetailActivity.class, JobKit.screenOf(detail));
        assertEquals("10021", detail.getStringExtra("workid"));
        assertEquals("td", detail.getStringExtra("type"));
        assertEquals("invite", detail.getStringExtra("type2"));
        assertEquals("20240512001", detail.getStringExtra("orderId"));
    }

    @Test
    public void favouritesAloneHaveNoTabs() throws Exception {
        WaipianMasterActivity screen = JobKit.open(WaipianMasterActivity.class, "2", JobKit.extras("title", "我的收藏"));
        JobKit.waitForText(screen, "刘师傅");
        assertEquals("我的收藏", JobKit.text(screen, R.id.tv_common_title));
        // With the favourites title and no order extras, the tab bar is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.master_type_layout).getVisibility());
    }
}
