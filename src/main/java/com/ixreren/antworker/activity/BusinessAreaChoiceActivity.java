/*
 * Lets the user pick one city from an indexed list and tick any of its districts, then posts the
 * choice on the EventBus and closes. On start it reads optional preselection extras, asks the
 * presenter for the city data, and fills the index list, a hot-city header and a current-city
 * header. The current city comes from the server data, or else from a one-shot AMap fix whose city
 * name is turned into an id by a POST request. Picking a city, or resolving the current one, asks
 * the presenter for that city's districts, which fill list_City behind the right-hand checklist.
 * The confirm button turns the ticked districts into a ScopeBusinessM.DataBean.
 */
package com.ixreren.antworker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixreren.antworker.IView.ChoiceAreaIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.CityCodeM;
import com.ixreren.antworker.model.CityDataM;
import com.ixreren.antworker.model.CityEntity;
import com.ixreren.antworker.model.CityListM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.ScopeBusinessM;
import com.ixreren.antworker.persenter.ChoiceAreaPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablelistview.IndexEntity;
import me.yokeyword.indexablelistview.IndexHeaderEntity;
import me.yokeyword.indexablelistview.IndexableAdapter;
import me.yokeyword.indexablelistview.IndexableStickyListView;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 服务范围区域选择
 */
public class BusinessAreaChoiceActivity extends BaseActivity<ChoiceAreaIView, ChoiceAreaPresenter> implements ChoiceAreaIView {

    @Bind(R.id.my_sview)
    IndexableStickyListView mySview;
    /**
     * Adapter for the left-hand indexed city list. Only one entity in its source items has check 1
     * after a click.
     */
    private CityAdapter mAdapter;
    /**
     * Adapter for the right-hand district checklist. It wraps list_City itself, so the list must
     * be changed in place and never reassigned.
     */
    private CityAreaAdapter adapter;
    private Activity baseContext;

    /**
     * Every city flattened from the A–Z groups, in group order. Names starting with 长 or 重 carry a
     * prefix tag here.
     */
    private List<CityEntity> list = new ArrayList<>();
    /**
     * Districts of the chosen city. When filled by saveCityData and not empty, index 0 is the "全选"
     * row.
     */
    private List<CityEntity> list_City = new ArrayList<>();
    /**
     * District names to pre-tick, split from the "name" extra.
     */
    List<String> areaCheck = new ArrayList<>();

    private String pcode;
    TextView tv_Right;

    /**
     * With cityId, this comes from the intent extras. A non-empty cityId makes onCreate request
     * data for this city instead of Const.ShiName.
     */
    String cityName = "";
    String cityId = "";

    /**
     * The city written into the result bean. It is set by a click in the index list, by the
     * server's current city, or by getPcode's reply.
     */
    String clickCityName = "";
    String clickCityId = "";

    ScopeBusinessM.DataBean bean;

    int currentIndex = -1;

    /**
     * Taken from the "index" extra, or -1 when it is absent, and passed back unchanged in the
     * posted MessageEvent.
     */
    int index = -1;

    private String[] mHotCities = {"北京", "告城市", "八方市", "嵩山市"};

    @Bind(R.id.recyclerView)
    RecyclerView recruitmentRecl;

    /**
     * One entity reused for every current-city header. The location listener sets its name before
     * getPcode reads it back in doWork.
     */
    CityEntity gpscitybeans = new CityEntity();

    private String ccode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_area_choice);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        changeTitle("服务范围选择");
        checkLocationPermission();

        transparentStatusBar();
        showRight("确认");

        baseContext = this;

        // init must run before the request below, because it copies the intent extras into
        // cityName and cityId, which pick its arguments.
        init();

        if (!TextUtils.isEmpty(cityId)) {
            presenter.getPArea(baseContext, cityName, cityId);
        } else {
            presenter.getPArea(baseContext, Const.ShiName, "");
        }

    }

    /**
     * hotHeader is built before gpsHeader in savePData, so bindDatas with both headers always has
     * a built hot header to show.
     */
    IndexHeaderEntity<CityEntity> gpsHeader;
    IndexHeaderEntity<CityEntity> hotHeader;

    int souyin = -1;

    @Override
    public void init() {
        tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts every checked row in list_City, except "全选".
                int num = 0;
                for (int i = 0; i < list_City.size(); i++) {
                    if (!list_City.get(i).getName().equals("全选") && list_City.get(i).getCheck() == 1) {
                        num++;
                    }
                }
                // Confirming with no district ticked only shows a toast. The activity stays open
                // and nothing is posted.
                if (num == 0) {
                    showToast("请选择区域");
                } else {
                    setAreaListBean();
                }
            }
        });
        // A "city" extra means the screen was opened to edit an earlier choice. initXuanData must
        // run before setFistAreaData reads areaCheck.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("city"))) {
            initXuanData();
        }
        mAdapter = new CityAdapter(baseContext);
        mySview.setAdapter(mAdapter);

        mySview.setOnItemContentClickListener(new IndexableStickyListView.OnItemContentClickListener() {

            @Override
            public void onItemClick(View v, IndexEntity indexEntity) {
                mAdapter.getSourceItems().indexOf(indexEntity);
                // Single selection: the clicked entity gets check 1 and every other source item
                // gets 0, which CityAdapter shows as blue or black.
                for (int i = 0; i < mAdapter.getSourceItems().size(); i++) {
                    if (indexEntity.equals(mAdapter.getSourceItems().get(i))) {
                        mAdapter.getSourceItems().get(i).setCheck(1);
                    } else {
                        mAdapter.getSourceItems().get(i).setCheck(0);
                    }
                }
                mAdapter.notifyDataSetChanged();

                // The clicked entity's id is found by matching its name against list. With
                // duplicate names the first match wins, and the break stops any further lookups.
                for (CityEntity list : list) {
                    if (list.getName().equals(indexEntity.getName())) {
                        pcode = list.getCityId();
                        clickCityId = list.getCityId();
                        clickCityName = list.getName();

                        // Loads the clicked city's districts, which replace the checklist.
                        presenter.getCity(baseContext, pcode);
                        break;
                    }
                }
            }
        });

        linearLayoutManager = new LinearLayoutManager(this);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());

        // The adapter keeps a reference to list_City, so clear/add followed by a notify call is
        // enough to refresh it.
        adapter = new CityAreaAdapter(this, R.layout.item_city_area, list_City);
        recruitmentRecl.setAdapter(adapter);
    }

    /**
     * Builds the result from clickCityName/clickCityId and the ticked rows. For example, [全选:1,
     * A:1, B:0, C:1] gives areaList [A, C].
     */
    private void setAreaListBean() {
        bean = new ScopeBusinessM.DataBean();
        bean.setCityName(clickCityName);
        bean.setCityId(clickCityId);
        List<ScopeBusinessM.DataBean.AreaBean> beanList = new ArrayList<>();
        for (int i = 0; i < list_City.size(); i++) {
            if (!list_City.get(i).getName().equals("全选") && list_City.get(i).getCheck() == 1) {
                ScopeBusinessM.DataBean.AreaBean item = new ScopeBusinessM.DataBean.AreaBean();
                item.setAreaId(list_City.get(i).getCityId());
                item.setAreaName(list_City.get(i).getName());
                beanList.add(item);
            }
        }
        bean.setAreaList(beanList);
        // The event carries Const.ScopeBusiness, the index extra and the bean. finish follows at
        // once, so this screen handles no reply.
        EventBus.getDefault().post(new MessageEvent(Const.ScopeBusiness, index, bean));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
    }

    /**
     * 初始化选中的区域数据
     */
    private void initXuanData() {
        // Rule: whenever "city" is present, "name" must be present too, since split is called on
        // it. For example, "A区、B区" gives areaCheck [A区, B区].
        String araeName = getIntent().getStringExtra("name");
        cityName = getIntent().getStringExtra("city");
        index = getIntent().getIntExtra("index", -1);
        cityId = getIntent().getStringExtra("cityId");
        String[] strings = araeName.split("、");
        for (String string : strings) {
            areaCheck.add(string);
        }
    }

    @Override
    protected ChoiceAreaPresenter initPresenter() {
        return new ChoiceAreaPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * 保存城市返回的数据
     */
    @Override
    public void saveCityData(CityDataM data) {
        // Clearing first means each reply replaces the districts of the previously chosen city.
        list_City.clear();
        // "全选" with id "0" goes in only when there are districts, so it sits at index 0. The
        // CityAreaAdapter loops that start at 1 rely on this. It is inserted into the reply's own
        // list.
        if (data.getData().size() != 0) {
            CityDataM.QuBean mce = new CityDataM.QuBean();
            mce.setAreaName("全选");
            mce.setAreaId("0");
            data.getData().add(0, mce);
        }

        for (int i = 0; i < data.getData().size(); i++) {
            CityEntity mce = new CityEntity();
            mce.setName(data.getData().get(i).getAreaName());
            mce.setCityId(data.getData().get(i).getAreaId());
            // Only the exact string "1" ticks a row. A null or any other value leaves the entity's
            // check untouched.
            if (data.getData().get(i).getSelected() != null) {
                if (data.getData().get(i).getSelected().equals("1")) {
                    mce.setCheck(1);
                }
            }

            list_City.add(mce);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void savePData(CityListM data) {
        if (TextUtils.isEmpty(getIntent().getStringExtra("city"))) {
        }
        // The district list from this reply fills the checklist first, with ticks restored from
        // areaCheck.
        setFistAreaData(data);
        List<CityListM.DataBean.TotalCity.TotalCityBean> datas = getTotalList(data);
        for (int i = 0; i < datas.size(); i++) {
            String textname = datas.get(i).getAreaName();
            String firstLetter = "";
            CityEntity mce = new CityEntity();
            // firstLetter is always empty at this point, so the first character is taken for every
            // name, and each area name must be non-empty.
            if (TextUtils.isEmpty(firstLetter)) {
                firstLetter = textname.substring(0, 1);
            }
            if (!TextUtils.isEmpty(firstLetter)) {
                // Names starting with 长 or 重 get a tag put in front. The click handler matches
                // list names against indexEntity names, so both must carry the same tag.
                switch (firstLetter) {
                    case "长":
                        textname = "#chang#" + textname;
                        break;
                    case "重":
                        textname = "#chong#" + textname;
                        break;
                }

            }
            mce.setName(textname);
            mce.setCityId(datas.get(i).getAreaId());
            // list is appended to and never cleared here, so each call adds to the cities already
            // held.
            list.add(mce);
        }
        // Hot cities first: initGPSCity binds the list together with hotHeader, or starts location
        // when the server sends no current city.
        initHOTCity(data);
        initGPSCity(data);

    }


    /**
     * Joins the A–Z groups of the first TotalCity entry in letter order and skips null groups. For
     * example, A=[a1], B=null, C=[c1, c2] gives [a1, c1, c2]. getTotalCity must hold at least one
     * entry.
     */
    public List<CityListM.DataBean.TotalCity.TotalCityBean> getTotalList(CityListM modelcity) {
        List<CityListM.DataBean.TotalCity.TotalCityBean> list = new ArrayList<>();
        if (modelcity.getData().getTotalCity().get(0).getA() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getA());
        }
        if (modelcity.getData().getTotalCity().get(0).getB() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getB());
        }
        if (modelcity.getData().getTotalCity().get(0).getC() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getC());
        }
        if (modelcity.getData().getTotalCity().get(0).getD() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getD());
        }
        if (modelcity.getData().getTotalCity().get(0).getE() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getE());
        }
        if (modelcity.getData().getTotalCity().get(0).getF() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getF());
        }
        if (modelcity.getData().getTotalCity().get(0).getG() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getG());
        }
        if (modelcity.getData().getTotalCity().get(0).getH() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getH());
        }
        if (modelcity.getData().getTotalCity().get(0).getI() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getI());
        }
        if (modelcity.getData().getTotalCity().get(0).getJ() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getJ());
        }
        if (modelcity.getData().getTotalCity().get(0).getK() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getK());
        }
        if (modelcity.getData().getTotalCity().get(0).getL() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getL());
        }
        if (modelcity.getData().getTotalCity().get(0).getM() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getM());
        }
        if (modelcity.getData().getTotalCity().get(0).getN() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getN());
        }
        if (modelcity.getData().getTotalCity().get(0).getO() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getO());
        }
        if (modelcity.getData().getTotalCity().get(0).getP() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getP());
        }
        if (modelcity.getData().getTotalCity().get(0).getQ() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getQ());
        }
        if (modelcity.getData().getTotalCity().get(0).getR() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getR());
        }
        if (modelcity.getData().getTotalCity().get(0).getS() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getS());
        }
        if (modelcity.getData().getTotalCity().get(0).getT() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getT());
        }
        if (modelcity.getData().getTotalCity().get(0).getU() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getU());
        }
        if (modelcity.getData().getTotalCity().get(0).getV() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getV());
        }
        if (modelcity.getData().getTotalCity().get(0).getW() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getW());
        }
        if (modelcity.getData().getTotalCity().get(0).getX() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getX());
        }
        if (modelcity.getData().getTotalCity().get(0).getY() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getY());
        }
        if (modelcity.getData().getTotalCity().get(0).getZ() != null) {
            list.addAll(modelcity.getData().getTotalCity().get(0).getZ());
        }
        return list;
    }

    /**
     * Fills the checklist straight from the reply's district list, with no "全选" row. Rows are
     * ticked only when a "city" extra exists and the exact area name is in areaCheck.
     */
    private void setFistAreaData(CityListM data) {
        list_City.clear();

        if (data.getData().getDistrictList() != null) {
            for (int i = 0; i < data.getData().getDistrictList().size(); i++) {
                CityEntity mce = new CityEntity();
                mce.setName(data.getData().getDistrictList().get(i).getAreaName());
                mce.setCityId(data.getData().getDistrictList().get(i).getAreaId());
                if (!TextUtils.isEmpty(getIntent().getStringExtra("city"))) {
                    if (areaCheck.contains(data.getData().getDistrictList().get(i).getAreaName())) {
                        mce.setCheck(1);
                    }
                }
                list_City.add(mce);
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * 定位城市 加粗 标亮（直接选中该城市）
     */
    private void initGPSCity(CityListM data) {
        ArrayList<CityEntity> gpsCitys = new ArrayList<>();
        // The server's current city counts only if it has a non-empty name. Otherwise the device
        // location is used through setparameter.
        if (data.getData().getCurrentCity() != null && !TextUtils.isEmpty(data.getData().getCurrentCity().getAreaName())) {
            clickCityName = data.getData().getCurrentCity().getAreaName();
            clickCityId = data.getData().getCurrentCity().getAreaId();
            gpscitybeans.setName(data.getData().getCurrentCity().getAreaName());
            gpscitybeans.setCityId(data.getData().getCurrentCity().getAreaId());
            // The current city shows as selected in blue and becomes clickCityName/clickCityId, so
            // confirming without a click uses it.
            gpscitybeans.setCheck(1);
            gpsCitys.add(gpscitybeans);
            gpsHeader = new IndexHeaderEntity<>(data.getData().getCurrentCity().getAreaName(), "选中位置", gpsCitys);
            gpsHeader.setIndex("选中");
            gpsHeader.setHeaderList(gpsCitys);
            mySview.bindDatas(list, gpsHeader, hotHeader);
            // With an id, its districts are requested at once. Without one, the name is first
            // resolved to an id by getPcode.
            if (!TextUtils.isEmpty(data.getData().getCurrentCity().getAreaId())) {
                presenter.getCity(baseContext, data.getData().getCurrentCity().getAreaId());
            } else {
                getPcode(data.getData().getCurrentCity().getAreaName());
            }

        } else {
            setparameter();
        }
    }

    /**
     * Starts a single high-accuracy fix. Its result arrives in mLocationListener. Address data is
     * switched on because the listener needs getCity.
     */
    public void setparameter() {
        mLocationClient = new AMapLocationClient(BusinessAreaChoiceActivity.this);
        mLocationClient.setLocationListener(mLocationListener);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A one-shot request with the latest result, so the listener runs once per setparameter
        // call.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setInterval(1000);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setWifiActiveScan(false);
        mLocationOption.setMockEnable(false);
        mLocationClient.setLocationOption(mLocationOption);

        mLocationClient.startLocation();
    }

    private void initHOTCity(CityListM data) {
        hotHeader = new IndexHeaderEntity<>();
        ArrayList<CityEntity> hotCityList = new ArrayList<>();
        // getHotCity must not be null. Each hot city keeps its plain name, with no prefix tag, and
        // no check.
        for (int i = 0; i < data.getData().getHotCity().size(); i++) {
            CityEntity hotcity = new CityEntity();
            hotcity.setName(data.getData().getHotCity().get(i).getAreaName());
            hotcity.setCityId(data.getData().getHotCity().get(i).getAreaId());
            hotCityList.add(hotcity);
        }
        hotHeader.setHeaderTitle("热门城市");
        hotHeader.setIndex("热门");

        hotHeader.setHeaderList(hotCityList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in onCreate, so the bus no longer holds
        // this activity.
        EventBus.getDefault().unregister(this);
        // mLocationClient stays null unless setparameter ran, which happens only when the server
        // sent no current city.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    private AMapLocationClient mLocationClient;

    // 声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null result is ignored. Error code 0 means success and anything else is treated as
            // failure.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    // 可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表

                    amapLocation.getLatitude();//获取纬度

                    amapLocation.getLongitude();//获取经度

                    amapLocation.getAccuracy();//获取精度信息

                    amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果
                    amapLocation.getCountry();//国家信息
                    amapLocation.getProvince();//省信息
                    amapLocation.getCity();//城市信息
                    amapLocation.getDistrict();//城区信息
                    amapLocation.getStreet();//街道信息
                    amapLocation.getStreetNum();//街道门牌号信息
                    amapLocation.getCityCode();//城市编码
                    amapLocation.getAdCode();//地区编码
                    amapLocation.getAoiName();//获取当前定位点的AOI信息
                    //获取定位时间
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(amapLocation.getTime());
                    df.format(date);

                    // The name must be set before getPcode, because doWork builds the header from
                    // gpscitybeans.getName().
                    gpscitybeans.setName(amapLocation.getCity());
                    // Const.ShiName is what onCreate sends to getPArea when no cityId extra is
                    // given.
                    Const.ShiName = amapLocation.getCity();

                    getPcode(amapLocation.getCity());
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());

                    ToastUtil.show(BusinessAreaChoiceActivity.this, "定位失败");
                    // On failure the list is shown with only the hot-city header and no current
                    // city, so clickCityName stays as it was until the user clicks a city.
                    mySview.bindDatas(list, hotHeader);
                }
            }
        }
    };

    private void getPcode(String pname) {
        // POSTs the city name to city/getCityCodeByName.do. The JSON body is built by
        // encodeParameterNoEncrip together with the stored "tel" preference.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "city/getCityCodeByName.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("cityName", pname);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,
                PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest,
                new CustomHttpListener<CityCodeM>(this, true, CityCodeM.class) {
                    @Override
                    public void doWork(CityCodeM data, String code) {

                        clickCityName = gpscitybeans.getName();
                        // The reply's data field is the city id. It is stored in both clickCityId
                        // and the current-city entity.
                        clickCityId = data.getData();
                        gpscitybeans.setCityId(data.getData());
                        gpscitybeans.setCheck(1);
                        List<CityEntity> gpsCitys = new ArrayList<>();
                        gpsCitys.add(gpscitybeans);
                        gpsHeader = new IndexHeaderEntity<>(gpscitybeans.getName(), "当前城市", gpsCitys);
                        gpsHeader.setIndex("当前");
                        gpsHeader.setHeaderList(gpsCitys);
                        // A new "当前" header replaces any earlier one, and the list is bound again
                        // with the hot header still included.
                        mySview.bindDatas(list, gpsHeader, hotHeader);
                        mAdapter.notifyDataSetChanged();
                        // Loads districts for the resolved id, as a click on the city would.
                        presenter.getCity(baseContext, data.getData());
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isNotGson) {
                        super.onFinally(obj, isNotGson);
                    }

                }, true, true);
    }

    @Override
    public boolean checkLocationPermission() {
        boolean flag = true;
        Log.e("obj++++", "kaisi启定位权限");
        if (ContextCompat.checkSelfPermission(BusinessAreaChoiceActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            flag = false;
            Log.e("obj++++", "未开启定位权限");
            Toast.makeText(BusinessAreaChoiceActivity.this, "未开启定位权限", Toast.LENGTH_LONG).show();
            ActivityCompat.requestPermissions(BusinessAreaChoiceActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        } else {
            Log.e("obj++++", "开启定位权限了");
        }
        return flag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 200 matches the code used in checkLocationPermission. Other codes are passed to super
        // only.
        switch (requestCode) {
            case 200:
                // an interrupted request delivers an empty result array
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("obj++++", "已开启定位权限22");
                    Toast.makeText(BusinessAreaChoiceActivity.this, "已开启定位权限", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(BusinessAreaChoiceActivity.this, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
                }
                break;
            default:
        }

    }

    /**
     * 城市列表适配器
     */
    public class CityAdapter extends IndexableAdapter<CityEntity> {

        /**
         * Draws the indexed city list. Section titles use item_tv_title_city and rows use
         * item_city.
         */
        private Context mContext;

        public CityAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        protected TextView onCreateTitleViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_tv_title_city, parent, false);
            return (TextView) view.findViewById(R.id.tv_title);
        }

        @Override
        protected ViewHolder onCreateViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false);
            return new CityViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(ViewHolder holder, CityEntity entity) {
            CityViewHolder cityHolder = (CityViewHolder) holder;
            // Check 1, set by a click or by the current-city header, is drawn in the Lan color.
            // Any other value is drawn in black.
            if (entity.getCheck() == 1) {
                cityHolder.tvCity.setTextColor(getResources().getColor(R.color.Lan));
                cityHolder.tvCity.setText(entity.getName());
            } else {
                cityHolder.tvCity.setTextColor(getResources().getColor(R.color.black));
                cityHolder.tvCity.setText(entity.getName());
            }
        }

        class CityViewHolder extends ViewHolder {
            TextView tvCity;

            public CityViewHolder(View itemView) {
                super(itemView);
                tvCity = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * Draws one district row with a tick icon over list_City and handles the tick toggling.
     */
    class CityAreaAdapter extends CommonAdapter<CityEntity> {

        public CityAreaAdapter(Context context, int layoutId, List<CityEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(com.zhy.base.adapter.ViewHolder holder, final CityEntity item) {
            holder.setText(R.id.tv_name, item.getName());
            ImageView iv_Icon = (ImageView) holder.getView(R.id.iv_icon);
            LinearLayout lay_City = (LinearLayout) holder.getView(R.id.lay_city);
            // The click listener is set again on every bind, so it always refers to the item
            // currently shown in that row.
            lay_City.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // "全选" sets every row after index 0 to its own new state. For example, ticking
                    // it on [全选:0, A:0, B:1] gives [1, 1, 1].
                    if (item.getName().equals("全选")) {
                        if (item.getCheck() == 0) {
                            item.setCheck(1);
                            for (int i = 1; i < list_City.size(); i++) {
                                list_City.get(i).setCheck(1);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            item.setCheck(0);
                            for (int i = 1; i < list_City.size(); i++) {
                                list_City.get(i).setCheck(0);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // A normal row just flips between 0 and 1, and only that row is redrawn.
                        if (item.getCheck() == 0) {
                            item.setCheck(1);
                        } else {
                            item.setCheck(0);
                        }
                        adapter.notifyItemChanged(list_City.indexOf(item));
                    }

                }
            });
            // The icon reflects check alone: 1 shows dui_luse and any other value shows
            // duihao_hui.
            if (item.getCheck() == 1) {
                iv_Icon.setImageResource(R.mipmap.dui_luse);
            } else {
                iv_Icon.setImageResource(R.mipmap.duihao_hui);
            }
        }
    }
}
