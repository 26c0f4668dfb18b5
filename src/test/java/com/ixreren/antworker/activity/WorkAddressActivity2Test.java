/*
 * Opens WorkAddressActivity2 with a province bean that holds one city and with two earlier
 * searches saved in preferences. It checks the joined city heading and the history list. It then
 * checks that picking a history entry fills the search box and hides the search panel.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ScopeBusinessM;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Searching a site near the map (WorkAddressActivity passes the province and city as "city"). The map and the
 * place suggestions are AMap services that can't be reached here; the screen, its city and its history run.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkAddressActivity2Test {

    /**
     * Builds the city extra as a ScopeBusinessM.DataBean, with the province name and id on the
     * bean and the city as its only AreaBean.
     */
    private static Intent inHangzhou() {
        ScopeBusinessM.DataBean city = new ScopeBusinessM.DataBean();
        city.setCityName("浙江省");
        city.setCityId("330000");
        ScopeBusinessM.DataBean.AreaBean area = new ScopeBusinessM.DataBean.AreaBean();
        area.setAreaName("杭州市");
        area.setAreaId("330100");
        city.setAreaList(Collections.singletonList(area));
        return new Intent().putExtra("city", city);
    }

    @Test
    public void searchesInTheGivenCityAndOffersEarlierSearches() throws Exception {
        Backend.start();
        // searhKey holds the earlier searches as one comma-separated string and is written before
        // the screen opens. The two parts then show as separate history items.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "searhKey", "文三路,万达广场");
        WorkAddressActivity2 screen = JobKit.open(WorkAddressActivity2.class, "2", inHangzhou());
        // The heading joins the province and the first area name with a hyphen, giving 浙江省-杭州市.
        assertEquals("浙江省-杭州市", JobKit.text(screen, R.id.city_address1));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.history_search).getVisibility());
        assertTrue(JobKit.texts(screen).contains("文三路 | 万达广场"));

        GridView history = (GridView) screen.findViewById(R.id.work_gridview);
        // Item 1 is 万达广场, the second part of the saved string.
        shadowOf(history).performItemClick(1);
        assertEquals("万达广场", JobKit.text(screen, R.id.work_address_edite));
        // Choosing an entry from the history hides search_layout.
        assertEquals(View.GONE, screen.findViewById(R.id.search_layout).getVisibility());
    }
}
