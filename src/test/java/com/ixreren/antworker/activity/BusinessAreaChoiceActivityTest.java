/*
 * For user "2", the district picker lists a select-all row and then three districts of the current
 * city. Confirming with nothing picked shows a toast and keeps the screen open. Picking one
 * district and confirming posts a MessageEvent under Const.ScopeBusiness carrying the city name,
 * the city id and only the picked district.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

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

@RunWith(RobolectricTestRunner.class)
public class BusinessAreaChoiceActivityTest {

    @Before
    public void startLoggedIn() throws Exception {
        Backend.start();
        Backend.loggedIn(RuntimeEnvironment.getApplication(), "2");
        Backend.exchangeKey(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theCurrentCitysDistrictsArePickedAndHandedBack() throws Exception {
        // Listening starts before the activity is built, so any event posted from setup onward is
        // captured.
        PostedEvents events = PostedEvents.listen();
        BusinessAreaChoiceActivity screen = Robolectric.buildActivity(BusinessAreaChoiceActivity.class).setup().get();
        RecyclerView areas = (RecyclerView) screen.findViewById(R.id.recyclerView);
        // Four rows, because the select-all entry is itself a tv_name row.
        Backend.waitUntil(() -> ShownViews.texts(areas, R.id.tv_name).size() == 4);
        assertEquals("[全选, 上城区, 拱墅区, 西湖区]", ShownViews.texts(areas, R.id.tv_name).toString());

        ShownViews.click(screen.findViewById(R.id.to_title_right));
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        // A refused confirm must not close the screen.
        assertFalse(screen.isFinishing());

        ShownViews.click((View) ShownViews.withText(areas, "西湖区").getParent());
        ShownViews.click(screen.findViewById(R.id.to_title_right));
        MessageEvent picked = events.last(Const.ScopeBusiness);
        // Stopped before the assertions, so a failing assert cannot leave the listener registered.
        events.stop();
        assertNotNull(picked);
        assertEquals("杭州市", picked.bean.getCityName());
        assertEquals("330100", picked.bean.getCityId());
        // Exactly one area: neither the select-all row nor the untouched districts may be
        // included.
        assertEquals(1, picked.bean.getAreaList().size());
        assertEquals("西湖区", picked.bean.getAreaList().get(0).getAreaName());
    }
}
