/*
 * Gets the device's position once through the AMap location client and shows nearby pending orders
 * as markers on a 2D map. onCreate binds the back button, starts the MapView with the saved state
 * and calls setparameter to start a single high-accuracy fix. A successful fix hands the latitude
 * and longitude, as strings, to the presenter's getLatlngs. saveData, the view callback for the
 * order list, either draws one marker per order at a zoom taken from the first entry's interval,
 * or sets up a bare map and shows a toast. The MapView and the location client follow the activity
 * lifecycle.
 */
package com.ixreren.antworker.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.ixreren.antworker.IView.NearByOrderMapIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.NearOrderLocationModel;
import com.ixreren.antworker.persenter.NearByOrderMapPresenter;
import com.ixreren.antworker.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NearByOrderActivity extends BaseActivity<NearByOrderMapIView, NearByOrderMapPresenter> implements NearByOrderMapIView, AMap.OnMapLoadedListener {

    private MapView route_map;
    private AMap aMap;
    private UiSettings mUiSettings;
    private CameraUpdate mUpdata;


    /**
     * Zoom level applied in onMapLoaded; it stays 13 until getZooom sets it from the orders'
     * interval.
     */
    private int zoom = 13;

    @Bind(R.id.iv_return)
    ImageView iv_return;

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;

    private MyLocationStyle myLocationStyle;

    private double lag;//纬度
    private double lng;//经度

    private List<NearOrderLocationModel.LocationBean> list = new ArrayList<>();

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    aMapLocation.getLocationType();//获取当前定位结果来源
                    aMapLocation.getLatitude();//获取纬度
                    aMapLocation.getLongitude();//获取经度
                    aMapLocation.getAccuracy();//获取精度信息
                    aMapLocation.getAddress();//地址
                    aMapLocation.getCountry();//国家信息
                    aMapLocation.getProvince();//省信息
                    aMapLocation.getCity();//城市信息
                    aMapLocation.getDistrict();//城区信息
                    aMapLocation.getStreet();//街道信息
                    aMapLocation.getStreetNum();//街道门牌号信息
                    aMapLocation.getCityCode();//城市编码
                    aMapLocation.getAdCode();//地区编码
                    aMapLocation.getAoiName();//获取当前定位点的AOI信息
                    //获取定位时间
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(aMapLocation.getTime());
                    df.format(date);

                    lag = aMapLocation.getLatitude();
                    lng = aMapLocation.getLongitude();

                    // The coordinates become strings by concatenation, so a latitude of 30.5 is
                    // sent as "30.5".
                    presenter.getLatlngs(NearByOrderActivity.this, lag + "", lng + "");

                } else {
                    //定位失败时，记录错误码和错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by_order);
        ButterKnife.bind(this);
        route_map = (MapView) findViewById(R.id.route_map);
        // MapView needs onCreate with the saved state before getMap is used; onResume, onPause and
        // onDestroy below forward the rest of the lifecycle calls to it.
        route_map.onCreate(savedInstanceState);
        initView();
        setparameter();

    }

    private void initView() {

        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fetches AMap once and reuses it afterwards, but applies the UI settings, the my-location
     * style and both listeners again on every call.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = route_map.getMap();
        }
        mUiSettings = aMap.getUiSettings();

        mUiSettings.setZoomControlsEnabled(true);//是否显示地图缩放控件
        mUiSettings.setCompassEnabled(true);//显示指南针
        mUiSettings.setScrollGesturesEnabled(true);//是否可以拖动地图
        mUiSettings.setScaleControlsEnabled(true);//显示比例尺

        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

        // When the map finishes loading, onMapLoaded moves the camera to the current zoom value.
        aMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器


        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (!TextUtils.isEmpty(marker.getTitle())) {
                }

                // Returning true marks the click as handled, so the map's default marker response,
                // such as opening an info window, does not run.
                return true;
            }
        });
    }


    /**
     * Needs a non-empty list, since the zoom comes only from the first entry's interval. The zoom
     * is set before initMap, each marker's title is its order id or an empty string, and calling
     * onMapLoaded directly applies the new zoom without waiting for a load event. A non-numeric
     * interval, latitude or longitude makes parseDouble throw NumberFormatException.
     */
    public void drawMarkers(List<NearOrderLocationModel.LocationBean> latLngs) {

        double interval = Double.parseDouble(latLngs.get(0).getInterval());
        getZooom(interval);

        initMap();
        for (int i = 0; i < latLngs.size(); i++) {
            MarkerOptions ops = new MarkerOptions();
            ops.position(new LatLng(Double.parseDouble(latLngs.get(i).getLatitude()), Double.parseDouble(latLngs.get(i).getLongitude())));

            if (!TextUtils.isEmpty(latLngs.get(i).getOrderId())) {
                ops.title(latLngs.get(i).getOrderId());
            } else {
                ops.title("");
            }
            ops.icon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_address));
            //绘制点图标
            aMap.addMarker(ops);
        }

        onMapLoaded();
    }

    /**
     * Maps an interval to zoom in bands: 29 or more gives 9, above 19 gives 10, 9 up to 19 gives
     * 11, 5 up to 9 gives 12, anything lower gives 13. For example 20 gives 10 but exactly 19
     * gives 11, and NaN fails every test and falls through to 13.
     */
    private void getZooom(double v) {
        if (v >= 29) {
            zoom = 9;
        } else if (v > 19) {
            zoom = 10;
        } else if (v >= 9) {
            zoom = 11;
        } else if (v >= 5) {
            zoom = 12;
        } else {
            zoom = 13;
        }

    }




    @Override
    public void onPause() {
        super.onPause();
        route_map.onPause();
    }

    /**
     * Unregistering, stopping and destroying the location client keeps a late fix from reaching a
     * finished activity, and nulling it lets the null check skip a second release.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        route_map.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    protected NearByOrderMapPresenter initPresenter() {
        return new NearByOrderMapPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        route_map.onResume();

    }

    /**
     * Called by the map when it loads and directly by drawMarkers; both paths run only after
     * initMap has set aMap.
     */
    @Override
    public void onMapLoaded() {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    /**
     * A null model, a null list and an empty list all end in the same bare map and toast.
     */
    @Override
    public void saveData(NearOrderLocationModel model) {
        if (model != null) {
            if (model.getData() != null && model.getData().size() > 0) {
                drawMarkers(model.getData());
            } else {
                initMap();
                ToastUtil.show(NearByOrderActivity.this, "当前城市暂无待抢订单");
            }

        } else {
            initMap();
            ToastUtil.show(NearByOrderActivity.this, "当前城市暂无待抢订单");

        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }


    /**
     * 设置参数
     */
    public void setparameter() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        // Together with setOnceLocation above, the listener receives one fix for each
        // startLocation, so the order lookup runs once each time this screen is created.
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setInterval(1000);

        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //不主动刷新WIFI
        mLocationOption.setWifiActiveScan(false);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

}
