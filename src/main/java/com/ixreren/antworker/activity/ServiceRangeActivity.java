/*
 * Manages a worker's service range, shown as a list of cities with their chosen areas. onCreate
 * loads the saved cities from the server into Temp_list. That list is shared by the adapter, the
 * EventBus handler that adds or replaces a city after the area chooser, the delete popup, and the
 * submit step that sends every area id. If no city is known yet, the screen also asks for coarse
 * location permission and takes one AMap fix, storing the city in Params. The binding must happen
 * before init, and init must run before setparameter, because each step uses objects the one
 * before it creates.
 */
package com.ixreren.antworker.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixreren.antworker.IView.ChoiceAreaIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.BaseLoadMoreHeaderAdapter2;
import com.ixreren.antworker.model.CityDataM;
import com.ixreren.antworker.model.CityListM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.RangeListBean;
import com.ixreren.antworker.model.RangeListM;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.model.ScopeBusinessM;
import com.ixreren.antworker.persenter.ChoiceAreaPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.Params;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务范围
 */
public class ServiceRangeActivity extends BaseActivity<ChoiceAreaIView,ChoiceAreaPresenter> implements ChoiceAreaIView{
    @Bind(R.id.rv_service)
    RecyclerView rvService;
    /**
     * Rows for the adapter. Every change here is followed by notifyDataSetChanged. Its size caps
     * adding at three cities, and the whole list is passed to the area chooser.
     */
    ArrayList<RangeListM.DataBean> Temp_list = new ArrayList<>();
    private String str;
    @Bind(R.id.view_range)
    View viewRange;


    private LinearLayoutManager linearLayoutManager;

    private ListAdapter mAdapter;
    private int page = 1;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Seeded from the shared Params value so location runs only when no city is known. The
     * location listener updates it, and the title button passes it on as areaname.
     */
    private String position_city = Params.position_city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_range);
        // Binding must come before init because init calls methods on rvService.
        ButterKnife.bind(this);
        // Registers onEventBus for MessageEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        changeTitle("服务范围");
        showRight("增加城市");
        // The permission answer arrives later in onRequestPermissionsResult. The location attempt
        // below does not wait for it.
        checkStoragePermission();
        // init creates mLocationClient and mLocationOption, which setparameter needs.
        init();
        if (TextUtils.isEmpty(position_city)){
            Log.i("position_city++++++",String.valueOf(position_city));
            setparameter();
        }
        getRangeListData();

    }

    /**
     * 执行其它初始化操作
     */
    @Override
    public void init() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvService.setLayoutManager(linearLayoutManager);
        // The adapter is handed Temp_list. Later code edits that list and then calls
        // notifyDataSetChanged.
        mAdapter = new ListAdapter(this, rvService, Temp_list, R.layout.item_servicerange);
        rvService.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseLoadMoreHeaderAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a row opens the area chooser for that row's city. It sends the whole
                // current list as a Serializable, IsNeed "1", and the idneed extra this activity
                // received.
                Intent passIntent = new Intent(ServiceRangeActivity.this, BusinessAreaChoiceActivity.class);
                Bundle bundleObject = new Bundle();
                bundleObject.putSerializable("rangeList", Temp_list);
                passIntent.putExtras(bundleObject);
                passIntent.putExtra("IsNeed", "1");
                passIntent.putExtra("idneed", getIntent().getStringExtra("idneed"));
                passIntent.putExtra("areaname", Temp_list.get(position).getCityName());
                startActivity(passIntent);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseLoadMoreHeaderAdapter2.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });

        // The client is only created here. Location starts when setparameter calls startLocation.
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread because it changes the adapter's list. Any entry with the same city
     * name is removed, and a rebuilt entry is appended. Example: [A, B] plus a message for B with
     * areas x and y gives [A, B(x, y)], so an edited city moves to the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.ScopeBusiness) {
            ScopeBusinessM.DataBean bean = message.bean;
            for (int i = 0; i < Temp_list.size(); i++) {
                if(bean.getCityName().equals(Temp_list.get(i).getCityName())){
                    Temp_list.remove(i);
                }
            }
            // Converts the ScopeBusinessM shape into RangeListM so the adapter and changeTypa
            // handle event-added cities like server-loaded ones.
            RangeListM.DataBean bean1 = new RangeListM.DataBean();

            bean1.setCityName(bean.getCityName());
            bean1.setCityId(bean.getCityId());
            List<RangeListM.DataBean.AreaBean> list = new ArrayList<>();
            for (int i = 0; i < bean.getAreaList().size(); i++) {
                RangeListM.DataBean.AreaBean areabean =new  RangeListM.DataBean.AreaBean();
                areabean.setAreaId(bean.getAreaList().get(i).getAreaId());
                areabean.setAreaName(bean.getAreaList().get(i).getAreaName());
                list.add(areabean);
            }
            bean1.setAreaList(list);
            Temp_list.add(bean1);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The title button ("增加城市") opens the chooser for the located city. add_city submits the
     * current selection.
     */
    @OnClick({R.id.to_title_right, R.id.add_city})
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.to_title_right:
                // Lists of 0 to 2 cities may add another. At 3 a toast is shown instead.
                if (Temp_list.size()<3) {
                    Intent in = new Intent(ServiceRangeActivity.this, BusinessAreaChoiceActivity.class);
                    in.putExtra("areaname", position_city);
                    startActivity(in);
                }else {
                    ToastUtil.show(ServiceRangeActivity.this,"服务范围最多为3个");
                }
                break;
            case R.id.add_city:
                // An empty selection is refused before any request is sent.
                if (Temp_list.size() == 0) {
                    ToastUtil.show(ServiceRangeActivity.this, "请选择您的服务范围！");
                } else {
                    getSureData();
                }

                break;
            default:
                break;
        }
    }

    /**
     * 删除城市确认弹窗
     */
    private void ShowdelClear(final int position) {
        // Builds a full-screen confirmation popup for deleting the row at position. Cancel only
        // dismisses it.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clear, null);
        TextView tv_dismiss = (TextView) view.findViewById(R.id.tv_dismiss);
        TextView tv_clear = (TextView) view.findViewById(R.id.tv_clear);
        TextView tv_pop = (TextView) view.findViewById(R.id.tv_pop);
        tv_pop.setText("确认删除该条记录？");
        final PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置pop可获得焦点   ，
        pop.setFocusable(true);
        //设置pop的背景
        pop.setBackgroundDrawable(new BitmapDrawable());
        //点击外部时可关闭
        pop.setOutsideTouchable(true);
        //将pop显示在布局之下
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and later the popup is placed explicitly below viewRange using window
            // coordinates. Example: a top of 200 and a height of 100 put it at y = 300. Older
            // versions use showAsDropDown.
            int location[] = new int[2];
            viewRange.getLocationInWindow(location);    //获取在当前窗口内的绝对坐标
            pop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + viewRange.getHeight());
        } else {
            pop.showAsDropDown(viewRange);
        }
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pop.dismiss();
            }
        });
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed locally and the list refreshed before the server delete is
                // sent. deleteSelectedCity's callback does not restore the row. If position is out
                // of range, the exception is caught and printed.
                pop.dismiss();
                try {
                    // The city id is read before the remove, because removing shifts later entries
                    // down.
                    String cityCode = Temp_list.get(position).getCityId();
                    Temp_list.remove(position);
                    mAdapter.notifyDataSetChanged();
                    Log.i("obj+++++cityCode",cityCode);
                    deleteSelectedCity(cityCode);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Posts an empty parameter map, encoded with the stored "tel" preference. The reply replaces
     * Temp_list's contents with the server's cities, or leaves the list empty when data is null or
     * empty.
     */
    public void getRangeListData() {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "city/selectedCityInfos.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<RangeListM>(this, true, RangeListM.class) {
            @Override
            public void doWork(RangeListM model, String isOne) {
                // Clearing first keeps a repeated load from duplicating rows.
                Temp_list.clear();
                if (model.getData() != null && model.getData().size() > 0) {
                    Temp_list.addAll(model.getData());
                }
                mAdapter.notifyDataSetChanged();
            }
        }, true, true);
    }

    /**
     * Sends every selected area id as one comma-joined areaIds value. On success it stores
     * serviceAreaMark "1", sets Params.NeedRefresh to 1, and closes the screen.
     */
    public void getSureData() {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/settingServiceAreaSubmit.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("areaIds", changeTypa());
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String isOne) {
                PreferencesUtils.putString(ServiceRangeActivity.this, "serviceAreaMark", "1");
                Params.NeedRefresh = 1;
                ToastUtil.show(ServiceRangeActivity.this, "操作成功");
                finish();
            }
        }, true, true);
    }

    /**
     * Flattens the area ids of all cities, in list order, into one comma-separated string. City
     * ids are gathered into RangeListData objects but are not part of the result. Example: city 1
     * with areas [11, 12] and city 2 with [21] give "11,12,21". An empty list gives "".
     */
    public String changeTypa() {
        ArrayList<RangeListBean.RangeListData> AreaList = new ArrayList<>();
        for (int i = 0; i < Temp_list.size(); i++) {
            ArrayList<String> list_qu = new ArrayList<>();
            for (int j = 0; j < Temp_list.get(i).getAreaList().size(); j++) {
                list_qu.add(Temp_list.get(i).getAreaList().get(j).getAreaId());
            }
            RangeListBean.RangeListData bean = new RangeListBean.RangeListData();
            bean.setCityId(Temp_list.get(i).getCityId());
            bean.setDistrictIds(list_qu);
            AreaList.add(bean);
        }
        Log.i("obj++++ 啊啊啊啊",AreaList.toString());
        StringBuffer sb = new StringBuffer("");
        for (int i = 0; i < AreaList.size(); i++) {
            for (int j = 0; j < AreaList.get(i).getDistrictIds().size(); j++) {
                // The comma goes before every id except the first, so the string has no leading or
                // trailing separator.
                if (sb.toString().length()>0){
                    sb.append(",");
                }
                sb.append( AreaList.get(i).getDistrictIds().get(j));
            }
        }
        Log.i("object+++++", sb.toString());
        return sb.toString();
    }


    /**
     * Each row shows the city name and its area names joined by "、", and has a delete icon that
     * opens the confirmation popup.
     */
    public class ListAdapter extends BaseLoadMoreHeaderAdapter2<RangeListM.DataBean> {
        public ListAdapter(Context mContext, RecyclerView recyclerView, List<RangeListM.DataBean> mDatas, int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
        }

        @Override
        public void convert(Context mContext, RecyclerView.ViewHolder holder, RangeListM.DataBean s, int position) {
            TextView tv_range_address = (TextView) holder.itemView.findViewById(R.id.tv_range_address);
            TextView tv_range_place = (TextView) holder.itemView.findViewById(R.id.tv_range_place);
            ImageView imv_range_del = (ImageView) holder.itemView.findViewById(R.id.imv_range_del);
            tv_range_address.setText(s.getCityName());
            StringBuffer buffer = new StringBuffer("");
            // The area text and the delete click are both set only when the area list is present.
            if (s.getAreaList() != null) {
                for (int i = 0; i < s.getAreaList().size(); i++) {
                    buffer.append(s.getAreaList().get(i).getAreaName());
                    // The separator goes between names only. Example: [x, y, z] gives "x、y、z".
                    if (i < s.getAreaList().size() - 1) {
                        buffer.append("、");
                    }
                }
                tv_range_place.setText(buffer.toString());
                imv_range_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the one captured when this row was bound.
                        ShowdelClear(position);
                    }
                });
            }

        }
    }

    /**
     * Posts the city code to the delete endpoint. On success it only resets page to 1, since the
     * row was already removed locally.
     */
    public void deleteSelectedCity(String cityCode){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+"city/deleteSelectedCity.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("cityCode",cityCode);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String isOne) {
                page = 1;
            }
        }, true, true);
    }

    /**
     * 开始定位
     */
    public void setparameter() {
        //高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单次定位
        mLocationOption.setOnceLocation(true);
        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);
        // The interval is in milliseconds. With once-location set, the client delivers a single
        // fix rather than repeating every second.
        long b = 1000;
        mLocationOption.setInterval(b);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        mLocationOption.setWifiActiveScan(false);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * The ChoiceAreaIView callbacks have no body here. This screen makes its own requests instead
     * of using presenter results.
     */
    @Override
    public void saveCityData(CityDataM data) {

    }

    @Override
    public void savePData(CityListM data) {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * Supplies the presenter that BaseActivity asks for.
     */
    @Override
    protected ChoiceAreaPresenter initPresenter() {
        return new ChoiceAreaPresenter();
    }

    /**
     * Unregisters from EventBus, matching onCreate. If the location client was created, it is
     * stopped and released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // A null result is ignored, and a non-zero error code is only logged. On success the city
        // goes into position_city and Params.position_city, and the address into
        // Params.position_address, so later screens can skip locating. The other getter results
        // are discarded.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    amapLocation.getLocationType();//获取当前定位结果来源
                    amapLocation.getLatitude();//获取纬度
                    amapLocation.getLongitude();//获取经度
                    amapLocation.getAccuracy();//获取精度信息
                    amapLocation.getAddress();//地址
                    amapLocation.getCountry();//国家信息
                    amapLocation.getProvince();//省信息
                    amapLocation.getCity();//城市信息
                    amapLocation.getDistrict();//城区信息
                    amapLocation.getStreet();//街道信息
                    amapLocation.getStreetNum();//街道门牌号信息
                    amapLocation.getCityCode(); //城市编码
                    amapLocation.getAdCode();
                    amapLocation.getAoiName();
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(amapLocation.getTime());
                    df.format(date);//定位时间
                    position_city = amapLocation.getCity();
                    Params.position_city = position_city;
                    Params.position_address = amapLocation.getAddress();
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * 动态权限
     * 申请定位权限
     */
    private void checkStoragePermission() {
        // Only API 23 and later need a runtime request. Both branches ask with request code 0, and
        // the rationale branch first shows a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  //表示是6.0以及以上版本
            int checkPermission = ContextCompat.checkSelfPermission(ServiceRangeActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
            //表示没有权限
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                //检测是否系统弹过框
                boolean showAllow = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                if (showAllow) {  //表示没有勾选 不再询问
                    Toast.makeText(this, "没权限", Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                } else {  //首次申请或勾选了不再提示
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                }
            }
        }
    }

    /**
     * Request code 0 matches checkStoragePermission. A grant starts location only if no city has
     * been found yet; a denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0://定位权限
                //两种情况，一种有权限，一种没有
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//说明有权限
                    if (TextUtils.isEmpty(position_city)) {
                        setparameter();
                    }
                } else {  //已经拒绝了
                    Toast.makeText(this, "请求权限被拒绝，请重新开启权限", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }
}
