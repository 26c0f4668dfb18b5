/*
 * Lets the user pick a province from an indexed sticky list, then areas of that province from a
 * RecyclerView, and hands the result to WorkAddressActivity2. onCreate posts for the province
 * list. Its response fills list and builds the "常用" header. It then either shows the province the
 * server returned or starts a one-shot AMap location whose city name getPcode turns into an id.
 * Every province choice ends in presenter.getCity, whose result comes back through saveCityData
 * and refills list_City. clickCityName and clickCityId are rewritten by province clicks,
 * initGPSCity and getPcode, and the confirm button sends them along with the checked areas.
 */
package com.ixreren.antworker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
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
import com.ixreren.antworker.model.WorkCityListM;
import com.ixreren.antworker.persenter.ChoiceAreaPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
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

public class BusinessAreaChoiceActivity2 extends BaseActivity<ChoiceAreaIView, ChoiceAreaPresenter> implements ChoiceAreaIView {

    /**
     * Area list for the chosen province. It is backed by list_City through adapter and bound by
     * ButterKnife in onCreate.
     */
    @Bind(R.id.recyclerView)
    RecyclerView recruitmentRecl;
    private CityAreaAdapter adapter;

    /**
     * Indexed province list. It is filled by bindDatas with list plus the location and "常用"
     * headers.
     */
    @Bind(R.id.my_sview)
    IndexableStickyListView mySview;
    private CityAdapter mAdapter;
    /**
     * Provinces from the province_list response, in the order getTotalList returns them. Names
     * starting with 长 or 重 carry a tag in front, and the province click handler matches against
     * these stored names.
     */
    private List<CityEntity> list = new ArrayList<>();
    /**
     * Areas of the current province, shared by reference with adapter. getCheck() == 1 marks a
     * selected area. saveCityData replaces the contents on each getCity result.
     */
    private List<CityEntity> list_City = new ArrayList<>();
    TextView tv_Right;
    private Activity baseContext;
    /**
     * Built only when the user confirms, then sent as the "city" extra.
     */
    ScopeBusinessM.DataBean bean;
    /**
     * Area names to preselect, split from the "name" extra. They are filled only when the "city"
     * extra is present.
     */
    List<String> areaCheck = new ArrayList<>();
    String cityName = "";
    String cityId = "";
    /**
     * Province whose areas are shown. The last writer wins among a province click, initGPSCity and
     * the getPcode response, and setAreaListBean reads them.
     */
    String clickCityName = "";
    String clickCityId = "";
    int currentIndex = -1;
    int index = -1;
    // 定位客户端
    private AMapLocationClient mLocationClient;

    private String[] mHotCities = {"北京", "告城市", "八方市", "嵩山市"};
    /**
     * Single-entry header for the server-given or located province. It is rebuilt in both
     * initGPSCity and getPcode.
     */
    IndexHeaderEntity<CityEntity> gpsHeader;
    IndexHeaderEntity<CityEntity> hotHeader;
    /**
     * One entity shared by both header paths. The location callback sets its name, and getPcode
     * later sets its id and marks it checked.
     */
    CityEntity gpscitybeans = new CityEntity();
    private String pcode;
    private String ccode;
    int souyin = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_area_choice);
        ButterKnife.bind(this);
        // Registration is undone in onDestroy.
        EventBus.getDefault().register(this);

        changeTitle("请选择省市");
        // The permission dialog is asynchronous, so the requests below go on without waiting for
        // the answer.
        checkStoragePermission();
        transparentStatusBar();
        showRight("确认");
        baseContext = this;
        // init creates mAdapter and adapter before any response arrives, because the response
        // callbacks call notifyDataSetChanged on them.
        init();
        getPArea(baseContext);
    }

    /**
     * Posts an empty parameter map, encoded with the stored "tel" value, to city/province_list.do.
     * On success the parsed WorkCityListM goes to savePData.
     */
    public void getPArea(final Activity baseContext) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "city/province_list.do", Const.POST);

        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(baseContext, "tel")));
        CallServer.getRequestInstance().add(baseContext, 0, mRequest, new CustomHttpListener<WorkCityListM>(baseContext, true, WorkCityListM.class) {
            @Override
            public void doWork(WorkCityListM data, String code) {
                savePData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSucceed) {
            }

        }, true, true);
    }

    /**
     * Flattens the letter groups into list, then builds the hot header and, last, the location
     * header. Example: "重庆" is stored as "#chong#重庆", and a name not starting with 长 or 重 is kept
     * unchanged.
     */
    public void savePData(WorkCityListM data) {
        List<WorkCityListM.DataBean.TotalCity.TotalCityBean> datas = getTotalList(data);
        for (int i = 0; i < datas.size(); i++) {
            String textname = datas.get(i).getAreaName();
            CityEntity mce = new CityEntity();
            // An empty area name makes substring throw here.
            String firstLetter = textname.substring(0, 1);
            if (!TextUtils.isEmpty(firstLetter)) {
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
            list.add(mce);
        }
        Log.i("obj+++++", list.size() + "    =========  ");
        // The hot header must exist first, because initGPSCity passes hotHeader to bindDatas.
        initHOTCity(data);
        initGPSCity(data);

    }

    @Override
    public void init() {
        // The confirm button sits in the shared title bar, so it is looked up by id rather than
        // bound.
        tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts checked areas, and an empty selection only shows a toast. Example: with
                // no area checked, num stays 0 and setAreaListBean is not called.
                int num = 0;
                for (int i = 0; i < list_City.size(); i++) {
                    if (list_City.get(i).getCheck() == 1) {
                        num++;
                    }
                }
                if (num == 0) {
                    showToast("请选择区域");
                } else {
                    setAreaListBean();
                }
            }
        });
        // A "city" extra means edit mode, so the earlier selection is read before any area list
        // arrives.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("city"))) {
            initXuanData();
        }
        mAdapter = new CityAdapter(baseContext);
        mySview.setAdapter(mAdapter);

        mySview.setOnItemContentClickListener(new IndexableStickyListView.OnItemContentClickListener() {
            @Override
            public void onItemClick(View v, IndexEntity indexEntity) {
                int souyin = mAdapter.getSourceItems().indexOf(indexEntity);
                // Single selection: only the entry equal to the tapped one keeps check 1, which
                // redraws it in the highlight color.
                for (int i = 0; i < mAdapter.getSourceItems().size(); i++) {
                    if (indexEntity.equals(mAdapter.getSourceItems().get(i))) {
                        mAdapter.getSourceItems().get(i).setCheck(1);
                    } else {
                        mAdapter.getSourceItems().get(i).setCheck(0);
                    }
                }
                mAdapter.notifyDataSetChanged();
                // Finds the province id by exact name in list, including any 长/重 tag. Only the
                // first match triggers an area request, and no match requests nothing.
                for (CityEntity entity : list) {
                    if (entity.getName().equals(indexEntity.getName())) {
                        pcode = entity.getCityId();
                        clickCityId = entity.getCityId();
                        clickCityName = entity.getName();
                        presenter.getCity(baseContext, pcode);
                        break;
                    }
                }
            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
        // The adapter holds list_City itself, so clearing and adding to that list followed by
        // notifyDataSetChanged updates the view.
        adapter = new CityAreaAdapter(this, R.layout.item_city_area, list_City);
        recruitmentRecl.setAdapter(adapter);

    }

    /**
     * Collects every checked area except an entry named "全选" under the clicked province. It then
     * opens WorkAddressActivity2 and closes this screen. Example: [A check 1, B check 0] gives an
     * area list of [A]. Several areas can be checked when preselected in edit mode.
     */
    private void setAreaListBean() {
        bean = new ScopeBusinessM.DataBean();
        bean.setCityName(clickCityName);
        bean.setCityId(clickCityId);
        List<ScopeBusinessM.DataBean.AreaBean> beanList = new ArrayList<>();
        for (int i = 0; i < list_City.size(); i++) {
            if (!list_City.get(i).getName().equals("全选")) {
                if (list_City.get(i).getCheck() == 1) {
                    ScopeBusinessM.DataBean.AreaBean item = new ScopeBusinessM.DataBean.AreaBean();
                    item.setAreaId(list_City.get(i).getCityId());
                    item.setAreaName(list_City.get(i).getName());
                    beanList.add(item);
                }
            }
        }
        bean.setAreaList(beanList);

        Intent intent = new Intent(this, WorkAddressActivity2.class);
        intent.putExtra("city", bean);
        startActivity(intent);
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {

    }


    /**
     * Reads the earlier selection from the intent. Example: "A、B" gives areaCheck [A, B]. A
     * missing "name" extra makes split throw.
     */
    private void initXuanData() {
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
     * Replaces the area list with the presenter's result. In edit mode each area whose name is in
     * areaCheck starts checked. Example: with areaCheck [A] and result [A, B], A has check 1 and B
     * has check 0.
     */
    @Override
    public void saveCityData(CityDataM data) {
        list_City.clear();
        for (int i = 0; i < data.getData().size(); i++) {
            CityEntity mce = new CityEntity();
            mce.setName(data.getData().get(i).getAreaName());
            mce.setCityId(data.getData().get(i).getAreaId());
            if (!TextUtils.isEmpty(getIntent().getStringExtra("city"))) {
                if (areaCheck.contains(data.getData().get(i).getAreaName())) {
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
        // Empties the area list and refreshes the area view.
        setFistAreaData(data);
        List<CityListM.DataBean.TotalCity.TotalCityBean> datas = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            String textname = datas.get(i).getAreaName();
            CityEntity mce = new CityEntity();
            String firstLetter = textname.substring(0, 1);
            if (!TextUtils.isEmpty(firstLetter)) {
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
            list.add(mce);

        }


    }

    /**
     * Concatenates the A to Z groups of the first allProvinces entry in letter order, skipping
     * null groups. An empty allProvinces list makes get(0) throw.
     */
    public List<WorkCityListM.DataBean.TotalCity.TotalCityBean> getTotalList(WorkCityListM modelcity) {
        List<WorkCityListM.DataBean.TotalCity.TotalCityBean> list = new ArrayList<>();
        if (modelcity.getData().getAllProvinces().get(0).getA() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getA());
        }
        if (modelcity.getData().getAllProvinces().get(0).getB() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getB());
        }
        if (modelcity.getData().getAllProvinces().get(0).getC() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getC());
        }
        if (modelcity.getData().getAllProvinces().get(0).getD() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getD());
        }
        if (modelcity.getData().getAllProvinces().get(0).getE() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getE());
        }
        if (modelcity.getData().getAllProvinces().get(0).getF() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getF());
        }
        if (modelcity.getData().getAllProvinces().get(0).getG() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getG());
        }
        if (modelcity.getData().getAllProvinces().get(0).getH() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getH());
        }
        if (modelcity.getData().getAllProvinces().get(0).getI() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getI());
        }
        if (modelcity.getData().getAllProvinces().get(0).getJ() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getJ());
        }
        if (modelcity.getData().getAllProvinces().get(0).getK() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getK());
        }
        if (modelcity.getData().getAllProvinces().get(0).getL() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getL());
        }
        if (modelcity.getData().getAllProvinces().get(0).getM() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getM());
        }
        if (modelcity.getData().getAllProvinces().get(0).getN() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getN());
        }
        if (modelcity.getData().getAllProvinces().get(0).getO() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getO());
        }
        if (modelcity.getData().getAllProvinces().get(0).getP() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getP());
        }
        if (modelcity.getData().getAllProvinces().get(0).getQ() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getQ());
        }
        if (modelcity.getData().getAllProvinces().get(0).getR() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getR());
        }
        if (modelcity.getData().getAllProvinces().get(0).getS() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getS());
        }
        if (modelcity.getData().getAllProvinces().get(0).getT() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getT());
        }
        if (modelcity.getData().getAllProvinces().get(0).getU() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getU());
        }
        if (modelcity.getData().getAllProvinces().get(0).getV() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getV());
        }
        if (modelcity.getData().getAllProvinces().get(0).getW() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getW());
        }
        if (modelcity.getData().getAllProvinces().get(0).getX() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getX());
        }
        if (modelcity.getData().getAllProvinces().get(0).getY() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getY());
        }
        if (modelcity.getData().getAllProvinces().get(0).getZ() != null) {
            list.addAll(modelcity.getData().getAllProvinces().get(0).getZ());
        }
        return list;
    }

    /**
     * Empties list_City and refreshes the area view.
     */
    private void setFistAreaData(CityListM data) {
        list_City.clear();
        adapter.notifyDataSetChanged();
    }


    /**
     * When the server names a current province, that province becomes the checked "选中" header and
     * the click selection, and its areas are fetched by id, or by name lookup if the id is empty.
     * Otherwise only the hot header is shown and device location is started, and getPcode later
     * adds the location header.
     */
    private void initGPSCity(WorkCityListM data) {
        ArrayList<CityEntity> gpsCitys = new ArrayList<>();
        if (data.getData().getCurrentProvince() != null && !TextUtils.isEmpty(data.getData().getCurrentProvince().getAreaName())) {
            clickCityName = data.getData().getCurrentProvince().getAreaName();
            clickCityId = data.getData().getCurrentProvince().getAreaId();
            gpscitybeans.setName(data.getData().getCurrentProvince().getAreaName());
            gpscitybeans.setCityId(data.getData().getCurrentProvince().getAreaId());
            gpscitybeans.setCheck(1);
            gpsCitys.add(gpscitybeans);
            gpsHeader = new IndexHeaderEntity<>(data.getData().getCurrentProvince().getAreaName(), "选中位置", gpsCitys);
            gpsHeader.setIndex("选中");
            gpsHeader.setHeaderList(gpsCitys);
            // Header order here sets the order of the header sections above the letter sections.
            mySview.bindDatas(list, gpsHeader, hotHeader);
            if (!TextUtils.isEmpty(data.getData().getCurrentProvince().getAreaId())) {
                presenter.getCity(baseContext, data.getData().getCurrentProvince().getAreaId());
            } else {
                getPcode(data.getData().getCurrentProvince().getAreaName());
            }
        }else {
            mySview.bindDatas(list, hotHeader);
            setparameter();

        }
    }

    /**
     * Starts a single high-accuracy fix. The result arrives in mLocationListener, and onDestroy
     * stops and destroys the client.
     */
    public void setparameter() {
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置不主动刷新WIFI
        mLocationOption.setWifiActiveScan(false);
        //设置不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // Only a fix with error code 0 is used. Its city name feeds gpscitybeans and the static
        // Const.ShiName, then getPcode resolves the id. A failed fix is only logged, so no
        // location header appears.
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //定位成功回调信息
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
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(aMapLocation.getTime());
                    df.format(date);
                    // The name is set now and the id only after getPcode responds, which also
                    // reads this name back.
                    gpscitybeans.setName(aMapLocation.getCity());
                    Const.ShiName = aMapLocation.getCity();
                    getPcode(aMapLocation.getCity());
                } else {
                    //定位失败,输出错误码
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };


    /**
     * Builds the "常用" header from hotProvince with no entry checked. It is only bound later, by
     * initGPSCity or getPcode.
     */
    private void initHOTCity(WorkCityListM data) {
        hotHeader = new IndexHeaderEntity<>();
        ArrayList<CityEntity> hotCityList = new ArrayList<>();
        for (int i = 0; i < data.getData().getHotProvince().size(); i++) {
            CityEntity hotcity = new CityEntity();
            hotcity.setName(data.getData().getHotProvince().get(i).getAreaName());
            hotcity.setCityId(data.getData().getHotProvince().get(i).getAreaId());
            hotCityList.add(hotcity);
        }
        hotHeader.setHeaderTitle("常用省份");
        hotHeader.setIndex("常用");
        hotHeader.setHeaderList(hotCityList);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters before the activity is gone; the location client exists only if setparameter
        // ran.
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Area rows with single-choice toggling. Tapping an unchecked area clears all and checks it,
     * and tapping a checked one unchecks it. Example: [A 1, B 0], tap B, gives [A 0, B 1], and
     * tapping B again gives all 0.
     */
    class CityAreaAdapter extends CommonAdapter<CityEntity> {

        public CityAreaAdapter(Context context, int layoutId, List<CityEntity> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(final com.zhy.base.adapter.ViewHolder holder, final CityEntity item) {
            holder.setText(R.id.tv_name, item.getName());
            final ImageView iv_Icon = (ImageView) holder.getView(R.id.iv_icon);
            LinearLayout lay_City = (LinearLayout) holder.getView(R.id.lay_city);
            // The listener is set again on every bind, so it always captures the item currently
            // shown in the row.
            lay_City.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getCheck() == 0) {
                        for (int i = 0; i < list_City.size(); i++) {
                            list_City.get(i).setCheck(0);
                        }
                        item.setCheck(1);
                    } else {
                        item.setCheck(0);
                    }
                    // Uses the outer adapter field, which is this same adapter instance.
                    adapter.notifyDataSetChanged();
                }
            });
            // The icon shows the check state after each notifyDataSetChanged.
            if (item.getCheck() == 1) {
                iv_Icon.setImageResource(R.mipmap.dui_luse);
            } else {
                iv_Icon.setImageResource(R.mipmap.duihao_hui);
            }
        }
    }

    /**
     * Province rows for the indexed list. Checked entries are drawn in the Lan color and the rest
     * in black.
     */
    public class CityAdapter extends IndexableAdapter<CityEntity> {
        private Context mContext;

        public CityAdapter(Context context) {
            mContext = context;
        }

        @Override
        protected TextView onCreateTitleViewHolder(ViewGroup parent) {
            // Section titles use only the TextView inside the inflated layout.
            return (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tv_title_city, parent, false).findViewById(R.id.tv_title);
        }

        @Override
        protected ViewHolder onCreateViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false);
            return new CityViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(ViewHolder holder, CityEntity cityEntity) {
            CityViewHolder cityViewHolder = (CityViewHolder) holder;
            if (cityEntity.getCheck() == 1) {
                cityViewHolder.tvCity.setTextColor(getResources().getColor(R.color.Lan));
                cityViewHolder.tvCity.setText(cityEntity.getName());
            } else {
                cityViewHolder.tvCity.setTextColor(getResources().getColor(R.color.black));
                cityViewHolder.tvCity.setText(cityEntity.getName());
            }
        }

        class CityViewHolder extends ViewHolder {
            TextView tvCity;

            public CityViewHolder(View view) {
                super(view);
                tvCity = (TextView) view.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * Posts the given name as "cityName" to getCityCodeByName.do, and the response data is the
     * province id. That id checks gpscitybeans, makes it the click selection under a "当前" header,
     * rebinds the list and fetches its areas.
     */
    private void getPcode(String pname) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "city/getCityCodeByName.do", Const.POST);
        //添加参数
        Map<String, String> prams = new HashMap<>();
        prams.put("cityName", pname);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CityCodeM>(this, true, CityCodeM.class) {
            @Override
            public void doWork(CityCodeM data, String code) {

                // The name comes from gpscitybeans, set earlier by initGPSCity or by the location
                // callback.
                clickCityName = gpscitybeans.getName();
                clickCityId = data.getData();
                gpscitybeans.setCityId(data.getData());
                gpscitybeans.setCheck(1);
                List<CityEntity> gpsCitys = new ArrayList<>();
                gpsCitys.add(gpscitybeans);
                gpsHeader = new IndexHeaderEntity<>(gpscitybeans.getName(), "当前位置", gpsCitys);
                gpsHeader.setIndex("当前");
                gpsHeader.setHeaderList(gpsCitys);
                mySview.bindDatas(list, gpsHeader, hotHeader);
                mAdapter.notifyDataSetChanged();
                presenter.getCity(baseContext, data.getData());

            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * Requests ACCESS_COARSE_LOCATION on API 23 and above when it is not granted. Both branches
     * send the request, and the rationale branch also shows a toast. Request code 0 matches
     * onRequestPermissionsResult.
     */
    private void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    Toast.makeText(this, "没权限", Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);

                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                // A grant needs no further step here, while a denial only shows a toast and
                // location still starts later through setparameter.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(this, "请求权限被拒绝，请重新开启权限", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
