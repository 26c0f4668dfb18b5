package com.ixreren.antworker.activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.MapView;
import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Orders near the master on a map; nothing in the app opens it, so it is started as is. */
@RunWith(RobolectricTestRunner.class)
public class NearByOrderActivityTest {

    @Test
    public void aLocationFixPutsTheNearbyOrdersOnTheMap() throws Exception {
        NearByOrderActivity screen = JobKit.open(NearByOrderActivity.class, "1", null);
        // The device's location service reports a fix.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.2303);
        fix.setLongitude(121.5205);
        fix.setErrorCode(0);
        screen.mLocationListener.onLocationChanged(fix);

        MapView map = (MapView) screen.findViewById(R.id.route_map);
        // The orders lie within 12 km, so the map zooms to level 11 to show them.
        Backend.waitUntil(() -> map.getMap().getCameraPosition().zoom == 11f);
    }
}
