/*
 * Reads the site's name, address and coordinates from the intent in onCreate and parses the
 * coordinates once into site. That value serves both the map marker drawn in init and the
 * navigation target in startNavi. The MapView depends on the activity's lifecycle, so onCreate,
 * onResume, onPause, onSaveInstanceState and onDestroy each pass their call on to it. When the
 * coordinates are missing or not numbers, the map gets no marker and starting navigation shows a
 * toast instead.
 */
package com.ixreren.antworker.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.Poi;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.ixreren.antworker.IView.DaoHangIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.persenter.DaoHangPresenter;

/**
 * Shows the work site of an order on the map and starts driving navigation to it. Extras
 * (callers send "" for a missing value): "StoreName", "address", "Latitude", "Longitude".
 */
public class DaoHangActivity extends BaseActivity<DaoHangIView, DaoHangPresenter> implements DaoHangIView {

    private MapView mapView;
    private String storeName;
    private String address;
    /**
     * The site's position; null when the extras hold no usable coordinates.
     */
    private LatLng site;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dao_hang);
        transparentStatusBar();
        changeTitle("导航");
        storeName = getIntent().getStringExtra("StoreName");
        address = getIntent().getStringExtra("address");
        // Parsed before init, which places the marker only when site is set.
        site = parse(getIntent().getStringExtra("Latitude"), getIntent().getStringExtra("Longitude"));
        mapView = (MapView) findViewById(R.id.daohang_map);
        // The map view is created with the saved state before init asks it for the map.
        mapView.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected DaoHangPresenter initPresenter() {
        return new DaoHangPresenter();
    }

    @Override
    public void init() {
        TextView tvName = (TextView) findViewById(R.id.daohang_name);
        TextView tvAddress = (TextView) findViewById(R.id.daohang_address);
        // An empty or missing store name falls back to "施工地址"; the marker below reads its title
        // back from this view, so it shows the same name.
        tvName.setText(TextUtils.isEmpty(storeName) ? "施工地址" : storeName);
        tvAddress.setText(address);
        if (site != null) {
            AMap aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(true);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(site, 15));
            aMap.addMarker(new MarkerOptions().position(site).title(tvName.getText().toString())
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location)));
        }
        findViewById(R.id.daohang_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startNavi();
            }
        });
    }

    /**
     * Both values must be numbers; "" or a missing extra gives null.
     */
    private static LatLng parse(String latitude, String longitude) {
        // For example, "31.23" and "121.47" give LatLng(31.23, 121.47); an empty or null value
        // returns null at once, and "abc" returns null through the caught NumberFormatException.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Drives from the current position to the site; the navigation API takes its own LatLng class.
     */
    private void startNavi() {
        // Without coordinates no route is requested; the toast tells the user that the site's
        // position is unknown.
        if (site == null) {
            showToast("未获取到施工地址的位置信息");
            return;
        }
        // The address names the destination when present; otherwise the store name does, and that
        // may be empty as well.
        String name = TextUtils.isEmpty(address) ? storeName : address;
        // site is a maps2d LatLng, so its latitude and longitude are copied into the maps LatLng
        // that Poi takes.
        Poi end = new Poi(name, new com.amap.api.maps.model.LatLng(site.latitude, site.longitude), "");
        AmapNaviPage.getInstance().showRouteActivity(this, new AmapNaviParams(null, null, end, AmapNaviType.DRIVER), new INaviInfoCallback() {
            @Override
            public void onInitNaviFailure() {
                // Only this and the route-failure callback react, each with a toast; the other
                // callbacks are empty and the two view getters return null.
                showToast("导航初始化失败");
            }

            @Override
            public void onGetNavigationText(String s) {

            }

            @Override
            public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

            }

            @Override
            public void onArriveDestination(boolean b) {

            }

            @Override
            public void onStartNavi(int i) {

            }

            @Override
            public void onCalculateRouteSuccess(int[] ints) {

            }

            @Override
            public void onCalculateRouteFailure(int i) {
                showToast("路线规划失败");
            }

            @Override
            public void onStopSpeaking() {

            }

            @Override
            public void onReCalculateRoute(int i) {

            }

            @Override
            public void onExitPage(int i) {

            }

            @Override
            public void onStrategyChanged(int i) {

            }

            @Override
            public View getCustomNaviBottomView() {
                return null;
            }

            @Override
            public View getCustomNaviView() {
                return null;
            }

            @Override
            public void onArrivedWayPoint(int i) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle call is forwarded to the MapView after the activity's own, so the map
        // resumes, pauses, saves its state and is destroyed along with the screen.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
