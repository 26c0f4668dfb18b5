/*
 * Opens the worker map as account "2", passing the worker's name, order, area, trade, phone and
 * two coordinate pairs (work address and worker) as extras. The header first shows those extras. A
 * workerAddrInterval stored in preferences sets how many seconds pass before the position is asked
 * for again. That answer replaces the header and moves the worker's pin. The phone button dials a
 * number other than the phone extra.
 */
package com.ixreren.antworker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.ixreren.antworker.Backend;
import com.ixreren.antworker.R;
import com.ixreren.antworker.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A worker's position on the map, as the order trail opens it from a worker's pin. */
@RunWith(RobolectricTestRunner.class)
public class MapFindPersonActivityTest {

    private static MapFindPersonActivity open() throws Exception {
        return JobKit.open(MapFindPersonActivity.class, "2", JobKit.extras(
                "name", "王师傅", "orderId", "DD20240501001", "workAreaId", "10001", "area", "上海市浦东新区",
                "bizName", "安装", "phone", "13800000000", "workAddressLongitude", "121.5205",
                "workAddressLatitude", "31.2303", "workerLongitude", "121.5150", "workerLatitude", "31.2200"));
    }

    @Test
    public void showsTheWorkerAndCallsThroughAPrivacyNumber() throws Exception {
        MapFindPersonActivity screen = open();
        // Before any answer arrives, the header shows the extras as passed.
        assertEquals("王师傅", JobKit.text(screen, R.id.tv_name));
        assertEquals("安装", JobKit.text(screen, R.id.tv_type));
        assertEquals("上海市浦东新区", JobKit.text(screen, R.id.tv_address));

        JobKit.click(screen, R.id.iv_phone);
        // The dialled number differs from the phone extra, so the call goes through another
        // number.
        assertEquals("tel:17100000000", ScreenKit.waitForAction(screen, Intent.ACTION_DIAL).getDataString());
    }

    @Test
    public void thePositionIsAskedForAgainEveryInterval() throws Exception {
        // The interval is stored as a string of seconds before the screen opens.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "workerAddrInterval", "30");
        MapFindPersonActivity screen = open();
        // At 29 of 30 seconds no new position has been shown yet, so the header keeps the extra's
        // name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals("王师傅", JobKit.text(screen, R.id.tv_name));

        // The 30th second brings the new request. Its answer replaces the name, trade and address.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.waitUntil(() -> "王建军".equals(JobKit.text(screen, R.id.tv_name)));
        assertEquals("橱柜安装", JobKit.text(screen, R.id.tv_type));
        assertEquals("上海市浦东新区张杨路500号", JobKit.text(screen, R.id.tv_address));
        // the worker's pin moves to the answered position
        AMap map = ((MapView) screen.findViewById(R.id.map)).getMap();
        // Centres the view on the answered point at zoom 10 so the pin falls within the markers on
        // screen.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.2250, 121.5100), 10));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> pins = new ArrayList<>();
        for (Marker pin : map.getMapScreenMarkers()) {
            // Joins latitude and longitude with Java's double formatting, so 31.2250 becomes
            // "31.225" and 121.5100 becomes "121.51".
            pins.add(pin.getPosition().latitude + "," + pin.getPosition().longitude);
        }
        // On failure, the message lists every pin that was found.
        assertTrue(pins.toString(), pins.contains("31.225,121.51"));
    }
}
