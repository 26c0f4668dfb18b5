/*
 * Lets the user edit the service area. On create it loads the saved scope through the presenter,
 * starts AMap location to record the current city, and shows the scope in a recycler view. Tapping
 * add or a row opens BusinessAreaChoiceActivity, and a Const.ScopeBusiness EventBus event then
 * appends or replaces a row, depending on isAdd. The title-bar confirm button sends the selected
 * area ids to the presenter, whose saveDataFinish sets shared change flags, broadcasts the result
 * and closes the screen.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixreren.antworker.IView.ScopeBusinessIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.ScopeBusinessAdapter;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.ScopeBusinessM;
import com.ixreren.antworker.persenter.ScopeBusinessPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.view.CustomRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScopeBusinessActivity extends BaseActivity<ScopeBusinessIView, ScopeBusinessPresenter> implements ScopeBusinessIView, AMapLocationListener {
    ScopeBusinessAdapter adapter;
    @Bind(R.id.recyclerView)
    CustomRecyclerView recyclerView;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.tv_city)
    TextView tvCity;

    TextView tv_Right;
    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;

    private boolean isFirstLocation = true;
    private List<ScopeBusinessM.DataBean> list = new ArrayList<>();
    /**
     * Adapter callbacks: setAddVisible re-shows the add button, and itemClick opens the area
     * chooser prefilled with that row's index, city and area.
     */
    ScopeBusinessAdapter.ScopeBusinessListener mListener = new ScopeBusinessAdapter.ScopeBusinessListener() {
        @Override
        public void delete(int position) {
        }


        @Override
        public void setAddVisible() {
            tvAdd.setVisibility(View.VISIBLE);
        }

        @Override
        public void itemClick(int index, String cityId, String cityName, String areaName) {
            Intent intent = new Intent(ScopeBusinessActivity.this, BusinessAreaChoiceActivity.class);
            intent.putExtra("index", index);
            intent.putExtra("name", areaName);
            intent.putExtra("city", cityName);
            intent.putExtra("cityId", cityId);
            startActivity(intent);
        }
    };
    /**
     * Set by the add button before the chooser opens and cleared when the next ScopeBusiness event
     * is handled; it decides whether that event appends a row or replaces one.
     */
    boolean isAdd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scope_business);
        // Views must be bound before init, which uses recyclerView, and EventBus registration must
        // be in place before the chooser can post its reply.
        ButterKnife.bind(this);
        changeTitle("服务范围");
        EventBus.getDefault().register(this);
        showRight("确认");
        transparentStatusBar();
        init();
        initLocation();
        // Loads the saved scope; the answer arrives in saveData, which needs the adapter that init
        // has just created.
        presenter.getBusiness(this);

    }

    @Override
    protected ScopeBusinessPresenter initPresenter() {
        return new ScopeBusinessPresenter();
    }

    @Override
    public void init() {
        tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setTextColor(getResources().getColor(R.color.Lan));
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty adapter list means there is nothing to save, so no request is sent.
                if (adapter.getCurrentList().size() == 0) {
                    showToast("请先选择服务范围");
                } else {
                    presenter.setBusinessList(ScopeBusinessActivity.this, getJson());
                }

            }
        });
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ScopeBusinessAdapter(this, R.layout.item_scope_business, list, mListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each city with at least one area overwrites sb, so the result holds only the last such
     * city's comma-joined ids; when no city has areas it stays an empty string.
     */
    private String getJson() {
        List<ScopeBusinessM.DataBean> beanList = adapter.getCurrentList();
        String sb = "";
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).getAreaList().size() > 0) {
                JsonObject bean = new JsonObject();
                beanList.get(i).getCityId();
                sb = getSelectId(beanList.get(i).getAreaList());
                Logger.i("beanid++++", sb);
            }
        }
        return sb;
    }

    private String getSelectId(List<ScopeBusinessM.DataBean.AreaBean> slectedList) {

        JsonArray jsonArray = new JsonArray();
        StringBuffer sb = new StringBuffer();


        // A comma goes only between ids: ids 11, 12 and 13 give "11,12,13", and an empty list
        // gives an empty string.
        for (int i = 0; i < slectedList.size(); i++) {
            sb.append(slectedList.get(i).getAreaId());
            if (i < slectedList.size() - 1) {
                sb.append(",");
            }
        }

        return sb.toString();
    }

    /**
     * Delivered on the main thread because the handler changes the adapter and tvAdd.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.ScopeBusiness) {
            if (!isAdd) {
                // Edit case: the row at the event's position is replaced.
                adapter.setItemData(message.position, message.bean);
            } else {
                // Reset first so the next event is treated as an edit unless add is tapped again;
                // the add button hides once the new row exists.
                isAdd = false;
                adapter.addItem(message.bean);
                tvAdd.setVisibility(View.GONE);
            }
        }
    }

    public void initLocation() {
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(this);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            // 300000 ms, so after the first fix a new one comes every five minutes.
            mLocationOption.setInterval(300000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();

        }
    }


    @Override
    public void showLoadding() {
    }

    @Override
    public void hideLoadding() {

    }

    @OnClick({R.id.tv_add, R.id.tv_city})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_add:
                // Marks the pending chooser result as a new row before launching it, because the
                // reply arrives later through onEventBus.
                isAdd = true;
                intent = new Intent(this, BusinessAreaChoiceActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters and destroys the location client, matching the registration and start in
        // onCreate, so no events or fixes reach a finished activity.
        EventBus.getDefault().unregister(this);
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void setDeleteError(String msg) {
        showToast(msg);

    }

    @Override
    public void deleteFinish(int position) {
        adapter.deleteItem(position);
        // A deleted row frees room, so the add button comes back.
        tvAdd.setVisibility(View.VISIBLE);
    }

    @Override
    public void saveData(ScopeBusinessM data) {
        // A local list shadowing the field: the saved scope is one DataBean, shown only when it
        // has at least one area; otherwise the adapter keeps its list and adding is offered.
        List<ScopeBusinessM.DataBean> list = new ArrayList<>();
        if (data.getData().getAreaList() != null && data.getData().getAreaList().size() > 0) {
            list.add(data.getData());
            adapter.setList(list);
            tvAdd.setVisibility(View.GONE);
        } else {
            tvAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void saveDataFinish(CommonStringM data, String jsonBusiness) {
        showToast(data.getResult().getMessage());
        // Shared static flags and the serviceAreaMark preference mark the scope as changed for
        // other screens, and the BusinessScope event carries jsonBusiness to any subscriber.
        Const.isBusinessScopeChange = true;
        Const.isCardChange = true;
        PreferencesUtils.putString(this, "serviceAreaMark", "1");
        EventBus.getDefault().post(new MessageEvent(Const.BusinessScope, jsonBusiness));
        finish();
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            Log.i("Location", "Finsh");
            // Error code 0 is a successful fix; the city then goes into the shared Const.ShiName,
            // refreshed on each five-minute fix.
            if (amapLocation.getErrorCode() == 0) {
                if (isFirstLocation) {
                    isFirstLocation = false;
                }
                Const.ShiName = amapLocation.getCity();
                Log.i("Amap", amapLocation.getCity());
            } else {
                //定位失败时，通过错误码和错误信息确定失败的原因
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);

            }
        }
    }


}
