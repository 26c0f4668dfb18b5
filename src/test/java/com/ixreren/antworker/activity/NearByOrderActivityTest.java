package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Orders near the master on a map; nothing in the app opens it, so it is started as is. */
@RunWith(RobolectricTestRunner.class)
public class NearByOrderActivityTest {

    /** Opens the map and lets the device's location service report a fix there. */
    private static NearByOrderActivity openAt(double latitude, double longitude) throws Exception {
        NearByOrderActivity screen = JobKit.open(NearByOrderActivity.class, "1", null);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setErrorCode(0);
        screen.mLocationListener.onLocationChanged(fix);
        return screen;
    }

    @Test
    public void aLocationFixPutsTheOrdersNearItOnTheMap() throws Exception {
        NearByOrderActivity screen = openAt(31.23, 121.52);
        AMap map = ((MapView) screen.findViewById(R.id.route_map)).getMap();
        // The orders lie within 12 km, so the map zooms to level 11 to show them.
        Backend.waitUntil(() -> map.getCameraPosition().zoom == 11f);

        // Seen from high above both cities, only Shanghai's orders have pins, not Hangzhou's.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.27, 120.15), 6));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> pins = new ArrayList<>();
        for (Marker pin : map.getMapScreenMarkers()) {
            pins.add(pin.getTitle());
        }
        pins.sort(null);
        assertEquals("[DD20240601001, DD20240601002, DD20240601006, DD20240601008]", pins.toString());
    }

    @Test
    public void aFixFarFromEveryOrderSaysTheCityHasNone() throws Exception {
        openAt(39.90, 116.40);
        Backend.waitUntil(() -> "当前城市暂无待抢订单".equals(ShadowToast.getTextOfLatestToast()));
    }
}
