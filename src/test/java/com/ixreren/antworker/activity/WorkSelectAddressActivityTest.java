/*
 * Loads the frequent-site list in WorkSelectAddressActivity and checks how a row's heading and
 * address are shown. It then taps the second row and checks that its city, area, address, area id
 * and coordinates go back to WorkAddressActivity, and that the list finishes.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The worker's frequent work sites (from WorkAddressActivity); a site goes back with all its parts. */
@RunWith(RobolectricTestRunner.class)
public class WorkSelectAddressActivityTest {

    @Test
    public void earlierSitesAreListedAndOneGoesBackToTheSiteForm() throws Exception {
        WorkSelectAddressActivity screen = JobKit.open(WorkSelectAddressActivity.class, "2", null);
        // Waiting for the Ningbo heading means both rows are in place.
        JobKit.waitForText(screen, "浙江省-宁波市-海曙区");
        // A row's heading joins province, city and area with hyphens, and the street address is
        // separate text.
        assertTrue(JobKit.texts(screen).contains("浙江省-杭州市-西湖区 | 文三路100号"));

        // Child 1 is the Ningbo site, so every value returned below comes from that row.
        JobKit.click(((RecyclerView) screen.findViewById(R.id.rv_work_address)).getChildAt(1));
        Intent back = Backend.waitForNextScreen(screen);
        assertEquals(WorkAddressActivity.class, JobKit.screenOf(back));
        assertEquals("宁波市", back.getStringExtra("cityName"));
        assertEquals("海曙区", back.getStringExtra("areaName"));
        assertEquals("中山西路8号", back.getStringExtra("address"));
        assertEquals("330203", back.getStringExtra("areaid"));
        assertEquals("29.870", back.getStringExtra("lat"));
        assertEquals("121.550", back.getStringExtra("lng"));
        assertTrue(screen.isFinishing());
    }
}
