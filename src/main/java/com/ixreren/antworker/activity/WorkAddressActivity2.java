/*
 * Lets the user search for a construction-site place and hands the chosen one to
 * WorkAddressActivity. Typing in work_address_edite, tapping a history entry or tapping searh_tv
 * sends an AMap input-tips query for searchCity, and onGetInputtips refills listS for searchRecl.
 * Choosing a tip in searchListener centres the map, saves the typed text into the comma-separated
 * "searhKey" history and starts WorkAddressActivity with the region fields and the tip's data
 * before finishing. The region fields come from the "city" extra in init and are replaced by
 * onNewIntent or a ScopeBusiness EventBus message. The map's location layer drives activate and
 * deactivate. The province popup is filled first by the presenter through saveAddress and then,
 * for each tapped province, by getQuList.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixreren.antworker.IView.ConstructionSiteSearchIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.ChoiceAddressAdapter;
import com.ixreren.antworker.adapter.ChoiceAddressCityAdapter;
import com.ixreren.antworker.adapter.ConstructionSiteAdapter;
import com.ixreren.antworker.model.ChoiceAddressCityM;
import com.ixreren.antworker.model.CityM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.ScopeBusinessM;
import com.ixreren.antworker.model.SearchBean;
import com.ixreren.antworker.persenter.ConstructionSiteSearchPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.DensityUtil;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.view.CustomRecyclerView;
import com.ixreren.antworker.waitOrder.ProvinceListM;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The activity is its own listener for map location, POI search, input tips, text changes and
 * geocoding, so all those callbacks run on this instance and read or write the same fields.
 */
public class WorkAddressActivity2 extends BaseActivity<ConstructionSiteSearchIView, ConstructionSiteSearchPresenter> implements
        ConstructionSiteSearchIView, LocationSource,
        AMapLocationListener, PoiSearch.OnPoiSearchListener, TextWatcher, Inputtips.InputtipsListener, GeocodeSearch.OnGeocodeSearchListener {
    @Bind(R.id.back)
    Button back;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.iv_delete)
    TextView ivDelete;
    @Bind(R.id.lay_search)
    LinearLayout laySearch;
    @Bind(R.id.lay_queren)
    LinearLayout layQueren;
    @Bind(R.id.lay_xuan_address)
    LinearLayout layXuanAddress;
    @Bind(R.id.to_title_right)
    TextView toTitleRight;
    @Bind(R.id.rel_title)
    RelativeLayout relTitle;
    /**
     * The MapView needs the activity's lifecycle forwarded to it: onCreate, onResume, onPause,
     * onSaveInstanceState and onDestroy each call the matching map method.
     */
    @Bind(R.id.map)
    MapView mapView;

    @Bind(R.id.message_recl)
    CustomRecyclerView recruitmentRecl;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.lay_list)
    LinearLayout layList;
    @Bind(R.id.tv_address_xuan)
    TextView tvAddressXuan;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.tv_cer)
    TextView tvCer;
    @Bind(R.id.tv_fujin)
    TextView tvFujin;
    @Bind(R.id.et_site)
    AutoCompleteTextView etSite;

    @Bind(R.id.search_recl)
    CustomRecyclerView searchRecl;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.iv_address)
    ImageView ivAddress;
    @Bind(R.id.lay_view)
    LinearLayout layView;
    @Bind(R.id.work_address_edite)
    EditText work_address_edite;
    @Bind(R.id.work_gridview)
    GridView work_gridview;
    @Bind(R.id.search_layout)
    LinearLayout search_layout;
    @Bind(R.id.city_address1)
    TextView city_address1;
    @Bind(R.id.history_search)
    TextView history_search;

    private PoiSearch.Query query;
    private PoiResult poiResult;
    private int currentPage = 0;
    /**
     * list collects POI results from onPoiSearched, while listS is the list adapterSearch was
     * constructed with; onGetInputtips clears and refills this same object and then notifies the
     * adapter instead of assigning a new list.
     */
    private List<SearchBean> list = new ArrayList<SearchBean>();
    private List<SearchBean> listS = new ArrayList<SearchBean>();
    private List<PoiItem> poiItems;// poi数据
    public LinearLayoutManager linearLayoutManager2;
    ConstructionSiteAdapter adapterSearch;

    private PoiSearch poiSearch;
    private boolean isFirstLocation = true;

    private PopupWindow popu_type;
    /**
     * Province entries for the popup's first column; getAddress treats an empty list as not yet
     * loaded. list_PopuSecond holds the cities of the last tapped province and is refilled by
     * getQuList.
     */
    private List<ProvinceListM.AreaBean> list_PopuAddress = new ArrayList<>();
    private List<CityM.DataBean> list_PopuSecond = new ArrayList<>();
    ChoiceAddressAdapter adapter_XuanAddress;
    ChoiceAddressCityAdapter adapter_Second;
    /**
     * City for input-tips queries; init overwrites the default with the first area's name from the
     * "city" extra before the text watcher that sends queries is attached.
     */
    private String searchCity = "上海";
    private AMap aMap;
    private Marker mlastMarker;
    private Marker detailMarker;
    private AMapLocationClient mlocationClient;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClientOption mLocationOption;
    private GeocodeSearch geocoderSearch;
    /**
     * Set only when a tip is chosen in searchListener and posted by the tv_cer click; before any
     * choice they are empty strings, not null.
     */
    private String areaId = "", lat = "", lng = "";
    LatLonPoint lp;
    /**
     * Region names and codes from the "city" bean; searchListener forwards cityName as proviName,
     * areaName as cityName, privenceCode as proviCode and cityCode as cityCode.
     */
    private String cityName, areaName;
    private String privenceCode;
    private String cityCode;

    /**
     * Colours for the accuracy circle around the location dot: the border is blue at alpha 180 of
     * 255, about 70% opaque, and the fill is alpha 10, about 4%, so the map shows through.
     */
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);
    private RadioGroup mGPSModeGroup;
    /**
     * History entries parsed from the "searhKey" preference in init; the GridAdapter shows this
     * same list and the grid click reads from it by position.
     */
    List<String> searhStr = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout is set before ButterKnife.bind so the lookups find their
        // views, mapView receives onCreate before init asks it for the map, and init runs last
        // because it uses the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_address2);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEventBus only runs while the
        // activity exists.
        EventBus.getDefault().register(this);

        transparentStatusBar();
        mapView.onCreate(savedInstanceState);
        changeTitle("施工地附近位置");
        init();
    }

    @Override
    protected ConstructionSiteSearchPresenter initPresenter() {
        return new ConstructionSiteSearchPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void init() {
        // getMap and setUpMap run only while aMap is still null, so the geocoder and location
        // source are set up once per activity.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }
        toTitleRight.setVisibility(View.GONE);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager2 = new LinearLayoutManager(this);

        recruitmentRecl.setLayoutManager(linearLayoutManager);
        searchRecl.setLayoutManager(linearLayoutManager2);
        searchRecl.setItemAnimator(new DefaultItemAnimator());
        // Both lists share layEmpty as their empty view.
        searchRecl.setEmptyView(layEmpty);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
        recruitmentRecl.setEmptyView(layEmpty);
        adapterSearch = new ConstructionSiteAdapter(this, R.layout.item_search_address, listS, searchListener);
        searchRecl.setAdapter(adapterSearch);

        // The activity itself watches the search box, so every edit reaches onTextChanged and may
        // start a tips request.
        work_address_edite.addTextChangedListener(this);
        layList.setVisibility(View.VISIBLE);
        layQueren.setVisibility(View.GONE);
        // The history is stored as one comma-joined string; split plus the empty check drop
        // blanks, so "a,,b" gives a and b, and the default "" gives no entries and hides the
        // history heading.
        String searhKey = PreferencesUtils.getString(this, "searhKey", "");
        String[] searhKeys = searhKey.split(",");
        for (int i = 0; i < searhKeys.length; i++) {
            if (!searhKeys[i].equals("")) {
                searhStr.add(searhKeys[i]);
            }
        }
        if (searhStr.size() > 0) {
            history_search.setVisibility(View.VISIBLE);
        } else {
            history_search.setVisibility(View.GONE);
        }
        // The grid shows searhStr directly; tapping an entry puts it into the search box, and the
        // TextWatcher then starts the tips search for it.
        GridAdapter adapter = new GridAdapter(searhStr);
        work_gridview.setAdapter(adapter);
        work_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                work_address_edite.setText(searhStr.get(i));
                search_layout.setVisibility(View.GONE);
            }
        });
        // The launching intent must carry a "city" extra with at least one area; only the first
        // area's name and id are used, as the search city, in the display text and as cityCode.
        ScopeBusinessM.DataBean bean = (ScopeBusinessM.DataBean) getIntent().getSerializableExtra("city");
        city_address1.setText(bean.getCityName() + "-" + bean.getAreaList().get(0).getAreaName());
        searchCity = bean.getAreaList().get(0).getAreaName();
        cityName = bean.getCityName();
        areaName = bean.getAreaList().get(0).getAreaName();
        privenceCode = bean.getCityId();
        cityCode = bean.getAreaList().get(0).getAreaId();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same region update as init, for a new intent delivered while the activity exists; the
        // history and views are not rebuilt.
        ScopeBusinessM.DataBean bean = (ScopeBusinessM.DataBean) intent.getSerializableExtra("city");
        city_address1.setText(bean.getCityName() + "-" + bean.getAreaList().get(0).getAreaName());
        searchCity = bean.getAreaList().get(0).getAreaName();
        cityName = bean.getCityName();
        areaName = bean.getAreaList().get(0).getAreaName();
        privenceCode = bean.getCityId();
        cityCode = bean.getAreaList().get(0).getAreaId();
    }

    /**
     * The display names, the search city, privenceCode and cityCode all change here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        // Only ScopeBusiness messages change the region; other message types are ignored. The
        // subscriber runs on the main thread because it sets city_address1's text.
        if (message.type == Const.ScopeBusiness) {
            ScopeBusinessM.DataBean bean = message.bean;
            city_address1.setText(bean.getCityName() + "-" + bean.getAreaList().get(0).getAreaName());
            searchCity = bean.getAreaList().get(0).getAreaName();
            cityName = bean.getCityName();
            areaName = bean.getAreaList().get(0).getAreaName();
            privenceCode = bean.getCityId();
            cityCode = bean.getAreaList().get(0).getAreaId();
        }
    }

    private void setUpMap() {
        // setLocationSource(this) makes the map call activate and deactivate on this activity, and
        // enabling the location layer is what triggers activate; the geocoder is created here so
        // getLatLng has it ready.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        setupLocationStyle();
    }

    /**
     * 设置自定义定位蓝点
     */
    private void setupLocationStyle() {

        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR);
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(1);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Map lifecycle calls mirror the activity's; onPause additionally stops location through
        // deactivate.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // deactivate stops, destroys and nulls the location client, so no location requests run
        // while paused and a later activate builds a fresh client.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from calling onEventBus on a destroyed activity;
        // mlocationClient is usually already null here because onPause ran deactivate.
        EventBus.getDefault().unregister(this);
        mapView.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimmed text decides the mode. Non-empty text sends an input-tips query limited to
        // searchCity and hides the region selector, back button and history. Empty text, for
        // example after iv_delete clears the box or when "  " trims to "", sends nothing and shows
        // those views again.
        String newText = s.toString().trim();
        if (!TextUtils.isEmpty(newText)) {
            Log.e("obj+++++", searchCity);
            InputtipsQuery inputquery = new InputtipsQuery(newText, searchCity);
            inputquery.setCityLimit(true);
            Inputtips inputTips = new Inputtips(this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
            layXuanAddress.setVisibility(View.GONE);
            back.setVisibility(View.GONE);
            search_layout.setVisibility(View.GONE);
        } else {
            layXuanAddress.setVisibility(View.VISIBLE);
            back.setVisibility(View.VISIBLE);
            search_layout.setVisibility(View.VISIBLE);
        }
    }

    protected void doSearchQuery(AMapLocation amapLocation) {
    }

    @Override
    public void onPoiItemSearched(PoiItem poiitem, int rcode) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // 1000 is the AMap success code, the same value onGetInputtips checks; other codes are
        // passed to ToastUtil.showerror.
        if (rcode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // A result is only taken if it belongs to the current query object, so answers to
                // an older query are dropped; list is cleared first so it holds only this page.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.size() > 0) {
                        if (list.size() > 0) {
                            list.clear();
                        }
                        Log.i("List", poiItems.toString());
                        for (int i = 0; i < poiItems.size(); i++) {
                            SearchBean bean = new SearchBean();
                            bean.setItemLat(poiItems.get(i).getLatLonPoint().getLatitude() + "");
                            bean.setItemLng(poiItems.get(i).getLatLonPoint().getLongitude() + "");
                            bean.setAreaId(poiItems.get(i).getAdCode());
                            bean.setItemName(poiItems.get(i).getTitle());
                            // The address is the business area followed directly by the snippet,
                            // concatenated with no separator.
                            bean.setItemAddress(poiItems.get(i).getBusinessArea() + poiItems.get(i).getSnippet());

                            list.add(bean);
                        }

                    } else {
                        ToastUtil.show(getApplicationContext(), "没有结果");
                    }
                }
            } else {
                ToastUtil.show(getApplicationContext(), "没有结果");
            }
        } else {
            ToastUtil.showerror(getApplicationContext(), rcode);
        }

    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is stored on every call, but a client is created only when none exists, so
        // repeated activate calls do not start a second client.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 30000 ms, so a new location fix is requested every 30 seconds while the client runs.
            mLocationOption.setInterval(30000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为1000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            // stopLocation comes before onDestroy, and the field is nulled in every case, so
            // activate can always tell that a new client is needed.
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @OnClick({R.id.back, R.id.iv_search, R.id.tv_cer, R.id.to_title_right, R.id.lay_xuan_address, R.id.iv_delete, R.id.tv_fujin, R.id.searh_tv, R.id.work_address_layout})
    public void onClick(View view) {
        // One handler serves every clickable view wired by the ViewBinder and branches on the view
        // id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lay_xuan_address:
                getAddress();
                break;
            case R.id.iv_delete:
                // Clearing the box fires onTextChanged with empty text, which shows the region
                // selector, back button and history again.
                work_address_edite.setText("");
                break;
            case R.id.to_title_right:
                searchRecl.setVisibility(View.GONE);
                etSite.setText("");
                break;
            case R.id.tv_cer:
                // Posts the chosen areaId, lat and lng with the etAddress text as an
                // AddressSiteChoice event and closes the screen; the values are empty strings if
                // no tip was chosen.
                EventBus.getDefault().post(new MessageEvent(Const.AddressSiteChoice,
                        areaId, etAddress.getText().toString(), lat, lng));
                finish();
                break;
            case R.id.tv_fujin:
                // Hides layQueren and shows layList again, the reverse of what searchListener does
                // after a choice.
                layQueren.setVisibility(View.GONE);
                layList.setVisibility(View.VISIBLE);
                break;
            case R.id.work_address_layout:
                Intent intent = new Intent(this, BusinessAreaChoiceActivity2.class);
                startActivity(intent);
                break;
            case R.id.searh_tv:
                // Builds the same kind of query as onTextChanged, but from the untrimmed text and
                // without setCityLimit(true), then hides the same panels; results arrive in
                // onGetInputtips.
                InputtipsQuery inputquery = new InputtipsQuery(work_address_edite.getText().toString(), searchCity);
                Inputtips inputTips = new Inputtips(this, inputquery);
                inputTips.setInputtipsListener(this);
                inputTips.requestInputtipsAsyn();
                layXuanAddress.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                search_layout.setVisibility(View.GONE);
                break;
        }
    }

    public void getAddress() {
        // Provinces are loaded once. With an empty list the presenter fetches them, and its
        // saveAddress callback fills the list and shows the popup; after that, taps show the popup
        // from the cached list.
        if (list_PopuAddress.size() == 0) {
            presenter.getProvince(this);
        } else {
            showPopuAddress(layView);
        }
    }

    /**
     * 展示城市信息
     */
    private void showSuggestCity(List<SuggestionCity> cities) {
        // Joins the name, area code and adcode of each suggested city into one string, one city
        // per line after a heading, and shows it as a single toast.
        String infomation = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:" + cities.get(i).getCityCode()
                    + "城市编码:" + cities.get(i).getAdCode() + "\n";
        }
        ToastUtil.show(this, infomation);

    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        if (rCode == 1000) {// 正确返回
            // listS is cleared and searchRecl shown on every successful reply, so an empty tip
            // list leaves the result list empty.
            listS.clear();
            searchRecl.setVisibility(View.VISIBLE);
            for (int i = 0; i < tipList.size(); i++) {
                // Tips without a point are skipped because searchListener later parses their
                // latitude and longitude strings and moves the map to them.
                if (tipList.get(i).getPoint() == null) {
                    continue;
                }
                SearchBean bean = new SearchBean();
                bean.setItemName(tipList.get(i).getName());
                bean.setItemAddress(tipList.get(i).getAddress());
                bean.setItemLat(tipList.get(i).getPoint().getLatitude() + "");
                bean.setItemLng(tipList.get(i).getPoint().getLongitude() + "");
                bean.setAreaId(tipList.get(i).getAdcode());
                bean.setDistrict(tipList.get(i).getDistrict());
                listS.add(bean);
            }
            adapterSearch.notifyDataSetChanged();
        } else {
            // On failure listS and searchRecl keep their previous state; only a log line is
            // written.
            Log.i("obj+++++", "搜索结果失败");
        }

    }

    /**
     * Called by adapterSearch with the chosen SearchBean: it records the choice, updates the
     * search history and opens WorkAddressActivity with the choice.
     */
    ConstructionSiteAdapter.ConstructionSiteAdapterListener searchListener = new ConstructionSiteAdapter.ConstructionSiteAdapterListener() {
        @Override
        public void setAddress(SearchBean bean) {
            etSite.setText("");
            // The strings were made from doubles in onGetInputtips, so Double.valueOf parses them
            // back to the same coordinates.
            LatLng ln = new LatLng(Double.valueOf(bean.getItemLat()), Double.valueOf(bean.getItemLng()));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(ln));
            searchRecl.setVisibility(View.GONE);
            areaId = bean.getAreaId();
            lat = bean.getItemLat();
            lng = bean.getItemLng();

            layList.setVisibility(View.GONE);
            layQueren.setVisibility(View.VISIBLE);
            Log.i("obj+++++", bean.getItemName() + " " + bean.getItemAddress() + " "
                    + bean.getAreaId() + " " + bean.getItemLat() + "  " + bean.getItemLng());
            // If the current search text equals a stored entry, the preference is left alone.
            // Otherwise the text is written first, followed by at most the first nine old entries
            // (indices 0 to 8). With twelve stored entries, the new value holds the new text and
            // nine old ones, so the history stays at ten.
            boolean isEquals = false;
            String strSearh = work_address_edite.getText().toString();
            int i = 0;
            for (i = 0; i < searhStr.size(); i++) {
                if (searhStr.get(i).equals(strSearh)) {
                    isEquals = true;
                    break;
                }
            }
            if (!isEquals) {
                for (i = 0; i < searhStr.size(); i++) {
                    if (i <= 8) {
                        strSearh = strSearh + "," + searhStr.get(i);
                    }
                }
                PreferencesUtils.putString(WorkAddressActivity2.this, "searhKey", strSearh);
            }

            // The next screen gets the region from the "city" bean but the district, area id and
            // coordinates from the tip, with the address formed as the tip's address followed by
            // its name; this screen then finishes.
            Intent intent = new Intent(WorkAddressActivity2.this, WorkAddressActivity.class);
            intent.putExtra("proviName", cityName);
            intent.putExtra("cityName", areaName);
            intent.putExtra("areaName", bean.getDistrict());
            intent.putExtra("proviCode", privenceCode);
            intent.putExtra("cityCode", cityCode);
            intent.putExtra("address", bean.getItemAddress() + bean.getItemName());
            intent.putExtra("areaid", bean.getAreaId());
            intent.putExtra("lat", bean.getItemLat());
            intent.putExtra("lng", bean.getItemLng());
            startActivity(intent);
            finish();
        }
    };

    @Override
    public void saveCityAddress(CityM data) {

    }

    @Override
    public void saveSecondCityAddress(ChoiceAddressCityM data) {

    }

    private void showPopuAddress(LinearLayout layView) {
        View contentView = View.inflate(this, R.layout.lay_popu_area, null);
        LinearLayout layTop = (LinearLayout) contentView.findViewById(R.id.lay_top);
        DensityUtil util = new DensityUtil(this);
        // The popup's top block is sized to the full screen width and half the screen height; a
        // 1080 by 1920 screen gives 1080 by 960.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(util.getScreenWidth(), util.getScreenHeight() / 2);
        layTop.setLayoutParams(params);
        ListView listFirst = (ListView) contentView.findViewById(R.id.rlv_out_popu_first);
        ListView listSecond = (ListView) contentView.findViewById(R.id.rlv_out_popu);
        TextView tv_outside = (TextView) contentView.findViewById(R.id.tv_outside_popu_grade);
        tv_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popu_type != null) {
                    popu_type.dismiss();
                }

            }
        });
        listFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a province loads its cities into the second column through getQuList,
                // with the province's areaId sent as provinceCode.
                getQuList(list_PopuAddress.get(position).getAreaId());
            }
        });
        listSecond.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });


        adapter_XuanAddress = new ChoiceAddressAdapter(this, R.layout.item_popu_shangjia_recy2, list_PopuAddress);
        listFirst.setAdapter(adapter_XuanAddress);
        adapter_Second = new ChoiceAddressCityAdapter(this, R.layout.item_popu_shangjia_recy2, list_PopuSecond);
        listSecond.setAdapter(adapter_Second);
        // The popup fills the window and is created anew on each call; it is focusable and
        // touchable, and a touch outside it dismisses it through the interceptor below.
        popu_type = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置好参数之后再show
        popu_type.setTouchable(true);
        popu_type.setFocusable(true);
        popu_type.setBackgroundDrawable(new BitmapDrawable());

        popu_type.setOutsideTouchable(true);
        popu_type.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popu_type.dismiss();
                    return true;
                }
                return false;
            }
        });
        // On API 24 only, the popup is placed with showAtLocation at layView's own top-left screen
        // position; on every other version it drops down below layView.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
            popu_type.showAsDropDown(layView);
        } else {
            int[] location = new int[2];
            layView.getLocationOnScreen(location);
            popu_type.showAtLocation(layView, Gravity.NO_GRAVITY, location[0], location[1] + 0);
        }
        popu_type.update();
        popu_type.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The arrow icon marks the open state while the popup is up and is switched back in the
        // dismiss listener.
        ivAddress.setImageResource(R.mipmap.bai_tou_shang);
        popu_type.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                ivAddress.setImageResource(R.mipmap.white_bai);
            }
        });
    }

    private void getQuList(String areaId) {
        // POSTs the province code to city/getCityList.do, with the parameters encoded together
        // with the stored "tel" preference, and parses the reply as CityM.
        final Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "city/getCityList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("provinceCode", areaId);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CityM>(this, true, CityM.class) {

            @Override
            public void doWork(CityM data, String msg) {
                // The old cities are cleared before adding, so a reply with no data leaves the
                // second column empty rather than showing the previous province's cities.
                if (list_PopuSecond != null && list_PopuSecond.size() > 0) {
                    list_PopuSecond.clear();
                }
                if (data.getData() != null && data.getData().size() > 0) {
                    list_PopuSecond.addAll(data.getData());
                }

                adapter_Second.notifyDataSetChanged();
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean b) {
                super.onFinally(jsonObject, b);
            }
        }, true, true);
    }

    // 将地址转换为经纬度
    private void getLatLng(String name, String areaCode) {
        GeocodeQuery query = new GeocodeQuery(name, "");
        // The lookup is asynchronous; its answer arrives in onGeocodeSearched, which centres the
        // map on the first match.
        geocoderSearch.getFromLocationNameAsyn(query);
    }

    /**
     * 地址转经纬度回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Only the first geocode match is used; a successful reply with no matches shows a
        // no-result toast instead of moving the map.
        if (rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                LatLng latlng = new LatLng(address.getLatLonPoint().getLatitude(),
                        address.getLatLonPoint().getLongitude());
                Log.i("latlng", latlng.toString());
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latlng));
            } else {
                ToastUtil.show(this, "没有结果");
            }
        } else {
            ToastUtil.showerror(this, rCode);
        }

    }

    /**
     * 经纬度转地址回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void saveAddress(ProvinceListM data) {
        // Presenter callback for getAddress's first load: the province list is replaced, not
        // appended, and the popup is shown at once for layView.
        list_PopuAddress.clear();
        list_PopuAddress.addAll(data.getData());
        showPopuAddress(layView);
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    /**
     * Adapter for the history grid; it holds the list it was given, which init passes as searhStr,
     * and an item's id is its position.
     */
    class GridAdapter extends BaseAdapter {
        private List<String> list;

        public GridAdapter(List<String> mlist) {
            this.list = mlist;

        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // A layout is inflated only when there is no recycled view; the icon is hidden on each
            // call and the text is always set from the entry at that position.
            if (convertView == null) {
                convertView = LayoutInflater.from(WorkAddressActivity2.this).inflate(R.layout.item_connected_service, null);
            }

            TextView tv_Service = (TextView) convertView.findViewById(R.id.tv_content);
            ImageView iv = (ImageView) convertView.findViewById(R.id.iv);
            LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.lay_top);
            iv.setVisibility(View.GONE);
            tv_Service.setText(list.get(i));
            return convertView;
        }
    }

}
