/*
 * Shows a worker's position and an order's work site on an AMap and refreshes them on a timer.
 * onCreate reads the order and coordinates from the intent, draws the markers, and starts a
 * Handler loop. The loop's period in seconds comes from the stored workerAddrInterval preference,
 * or 60 when that is empty. Each tick asks the presenter for fresh data, and saveLocationData
 * replaces the fields and redraws the markers. Once the map loads, the camera is fitted to the
 * points. The phone button asks the presenter for a number that saveTelxCall opens in the dialer.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.Projection;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.ixreren.antworker.IView.MapFindPersonIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.OrderTelxBean;
import com.ixreren.antworker.model.WorkerAddressOnlyM;
import com.ixreren.antworker.persenter.MapFindPersonPresenter;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.PreferencesUtils;

public class MapFindPersonActivity extends BaseActivity<MapFindPersonIView, MapFindPersonPresenter> implements MapFindPersonIView, AMap.OnMarkerClickListener, AMap.OnMapLoadedListener {
    @Bind(R.id.et_site)
    AutoCompleteTextView etSite;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.lay_search)
    LinearLayout laySearch;
    @Bind(R.id.to_title_right)
    TextView toTitleRight;
    @Bind(R.id.rel_title)
    RelativeLayout relTitle;
    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_phone)
    ImageView ivPhone;
    /**
     * Set once in init from mapView; the null checks in init and saveLocationData rely on this.
     */
    private AMap aMap;
    private String orderId = "";
    private String workAreaId = "";
    private String area = "";
    private String bizName = "";
    private String name;
    private String localtion = "";
    private String phone = "";
    /**
     * Coordinates are kept as strings and parsed with Double.valueOf at each use: peopleLat and
     * peopleLng are the worker, lat and lng the work site.
     */
    private String peopleLat = "";
    private String peopleLng = "";
    private String lat = "";
    private String lng = "";
    private String personLocation = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_find_person);
        ButterKnife.bind(this);
        // MapView must receive its own onCreate with the saved state before init calls getMap.
        mapView.onCreate(savedInstanceState);
        init();
        // The preference holds whole seconds: for example, "30" schedules the first poll 30000 ms
        // after creation.
        String da= PreferencesUtils.getString(this,"workerAddrInterval");
        if(!TextUtils.isEmpty(da)){
            time=Integer.parseInt(da);
            handler.postDelayed(runnable, time*1000);
        }else{
            time=60;
            handler.postDelayed(runnable, time*1000);
        }

    }

    /**
     * Poll period in seconds, set in onCreate and read again by the runnable each time it
     * reschedules.
     */
    int time;

    @Override
    protected MapFindPersonPresenter initPresenter() {
        return new MapFindPersonPresenter();
    }

    @Override
    public void init() {
        orderId = getIntent().getStringExtra("orderId");
        workAreaId = getIntent().getStringExtra("workAreaId");
        area = getIntent().getStringExtra("area");
        bizName = getIntent().getStringExtra("bizName");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        peopleLat = getIntent().getStringExtra("workerLatitude");
        peopleLng = getIntent().getStringExtra("workerLongitude");
        lat = getIntent().getStringExtra("workAddressLatitude");
        lng = getIntent().getStringExtra("workAddressLongitude");

        tvType.setText(bizName);
        tvName.setText(name);
        tvAddress.setText(area);
        // The null check keeps setUpMap from running twice if init is called again.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
    }

    /**
     * Called from init and again after each clear in saveLocationData, so it attaches the
     * listeners and rebuilds the markers each time.
     */
    private void setUpMap() {
        //设置地图加载完毕监听
        aMap.setOnMapLoadedListener(this);
        //设置marker点击事件监听
        aMap.setOnMarkerClickListener(this);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        addMarkersToMap();

    }

    //自定义view
    View view_People;
    private MarkerOptions markerOption;

    //添加施工地和人员位置的marker
    private void addMarkersToMap() {
        //开工地址
        View view_Address = LayoutInflater.from(this).inflate(R.layout.view_map_lay, null);
        // Both markers inflate the same view_map_lay layout and differ only in icon and title
        // text.
        ImageView iv_Address = (ImageView) view_Address.findViewById(R.id.iv_icon);
        TextView tv_Address = (TextView) view_Address.findViewById(R.id.tv_title);
        iv_Address.setImageResource(R.mipmap.icon_address);
        tv_Address.setText("施工地");
        // The site marker is skipped when lat is empty; lng is expected to be present whenever lat
        // is.
        if (!TextUtils.isEmpty(lat)) {
            aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.valueOf(lat), Double.valueOf(lng)))
                    .icon(BitmapDescriptorFactory.fromView(view_Address)));
        }
        //人的位置
        view_People = LayoutInflater.from(this).inflate(R.layout.view_map_lay, null);
        ImageView iv_People = (ImageView) view_People.findViewById(R.id.iv_icon);
        TextView tv_People = (TextView) view_People.findViewById(R.id.tv_title);
        iv_People.setImageResource(R.mipmap.icon_people);
        tv_People.setText(name);
        // The worker marker is added on every call, so peopleLat and peopleLng must parse as
        // numbers.
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(Double.valueOf(peopleLat), Double.valueOf(peopleLng)))
                .icon(BitmapDescriptorFactory.fromView(view_People)));
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick({R.id.iv_delete, R.id.back_button, R.id.iv_search, R.id.iv_phone, R.id.to_title_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.iv_search:
                break;
            case R.id.iv_delete:
                etSite.setText("");
                break;
            // Passes the stored tel preference, the worker's phone and the order id to the
            // presenter; the number to dial arrives in saveTelxCall.
            case R.id.iv_phone:
                String str = PreferencesUtils.getString(this, "tel");
                presenter.editOrderTelx(this, str, phone, "bgt", orderId, "bgt");
                break;
        }
    }

    /**
     * 对marker标注点点击响应事件
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        if (aMap != null) {
        }
        // Returning true marks the click as handled, so AMap skips its default marker behaviour.
        return true;
    }

    /**
     * 监听amap地图加载成功事件回调
     */
    @Override
    public void onMapLoaded() {
        // Example: with the site at (30.0, 120.0) and the worker at (30.1, 120.2), the bounds span
        // both points; with an empty site latitude, only the worker point is included.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // 施工地坐标为空时只按人员位置定位
        if (!TextUtils.isEmpty(lat)) {
            builder.include(new LatLng(Double.valueOf(lat),
                    Double.valueOf(lng)));
        }
        LatLngBounds bounds =
                builder.include(new LatLng(Double.valueOf(peopleLat),
                                Double.valueOf(peopleLng))).build();
        // Moves the camera without animation, leaving 10 pixels of padding around the bounds.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
    }

    /**
     * 让marker跳动一下
     */
    public void jumpPoint(final Marker marker) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        // The start point is found by projecting the marker to the screen, shifting it 100 pixels
        // up, and projecting back to map coordinates.
        Projection proj = aMap.getProjection();
        final LatLng endLatLng = marker.getPosition();
        Point startPoint = proj.toScreenLocation(endLatLng);
        startPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 1500;
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // t is the BounceInterpolator value of elapsed / 1500 ms: at 750 ms the input is
                // 0.5. The position is a linear blend, so t = 0 gives the raised start point and t
                // = 1 gives the marker's own position.
                float t = interpolator.getInterpolation((float) elapsed / duration);
                double lng = t * endLatLng.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * endLatLng.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                aMap.invalidate();// 刷新地图
                // Reposts itself every 16 ms, about once per frame, until the curve reaches 1.
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // MapView does not follow the activity lifecycle on its own, so each of these overrides
        // forwards the matching call.
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // Removing the callback first stops the poll loop, so no further presenter request is
        // scheduled while the activity is torn down.
        handler.removeCallbacks(runnable);
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void saveLocationData(WorkerAddressOnlyM data) {
        // Replaces every cached field with the fetched copy, then clears the map and rebuilds the
        // markers from the new coordinates; the camera is fitted only in onMapLoaded, so it does
        // not move here.
        area = data.getData().getWorkAddress();
        bizName = data.getData().getOrderType();
        name = data.getData().getWorkerName();
        phone = data.getData().getWorkerTel();
        peopleLat = data.getData().getWorkerLatitude();
        peopleLng = data.getData().getWorkerLongitude();
        lat = data.getData().getWorkAddressLatitude();
        lng = data.getData().getWorkAddressLongitude();

        tvType.setText(bizName);
        tvName.setText(name);
        tvAddress.setText(area);
        if (aMap != null) {
            aMap.clear();
            setUpMap();
        }
    }

    @Override
    public void saveTelxCall(OrderTelxBean data) {
        Logger.i("---虚拟电话",data.getResult().getMessage());

        // ACTION_DIAL opens the dialer with the number filled in, and the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + data.getData().getTelX()));
        startActivity(intent);
    }

    /**
     * Created with the activity on its thread's looper and shared by onCreate, the runnable and
     * onDestroy.
     */
    private Handler handler = new Handler();

    /**
     * Each run polls once and then reschedules itself, so the loop continues until onDestroy
     * removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            update();
            handler.postDelayed(this, time*1000);
        }

        void update() {
            // 重新获取人员位置
            System.out.println("-------------------");
            // Uses the orderId and workAreaId read from the intent; the screen handles the
            // refreshed data in saveLocationData.
            presenter.getPerson(MapFindPersonActivity.this, orderId, workAreaId,true);
        }
    };


}
