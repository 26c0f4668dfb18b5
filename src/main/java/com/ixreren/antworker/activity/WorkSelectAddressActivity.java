/*
 * Lists the worker's earlier work-site addresses. The presenter's showHistoryAddress call, made
 * with the stored workerId, delivers its answer to succseHistory, which refills the shared list
 * and toggles the empty-state text. ListAdapter draws each row from that same list. Tapping a row
 * returns the row's address fields to WorkAddressActivity as extras and closes this screen.
 * Presenter errors only produce a toast.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.IView.WorkaddressIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.BaseLoadMoreAdapter;
import com.ixreren.antworker.model.DutyListM;
import com.ixreren.antworker.model.WorkAddressModelM;
import com.ixreren.antworker.persenter.WorkPresenter;
import com.ixreren.antworker.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 常施工地址: the worker's earlier work-site addresses. Picking one hands it back to the
 * WorkAddressActivity below (its onNewIntent reads the same extras as from WorkAddressActivity2).
 */
public class WorkSelectAddressActivity extends BaseActivity<WorkaddressIView, WorkPresenter> implements WorkaddressIView {

    private RecyclerView rv_work_address;
    private TextView tv_address_null;
    private ListAdapter adapter;
    /**
     * The adapter is built on this very list instance, so it must be refilled in place with clear
     * and addAll, never replaced with a new list.
     */
    private List<WorkAddressModelM.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_select_address);
        transparentStatusBar();
        changeTitle("常施工地址");
        init();
        // workerId is read from preferences saved elsewhere. The answer arrives in succseHistory,
        // or in setError when the request fails.
        presenter.showHistoryAddress(this, PreferencesUtils.getString(this, "workerId"));
    }

    @Override
    protected WorkPresenter initPresenter() {
        return new WorkPresenter();
    }

    @Override
    public void init() {
        rv_work_address = (RecyclerView) findViewById(R.id.rv_work_address);
        tv_address_null = (TextView) findViewById(R.id.tv_address_null);
        rv_work_address.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter(this, rv_work_address, list, R.layout.item_work_select_address);
        rv_work_address.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos indexes the same list the adapter displays, so the bean here is the row that
                // was tapped.
                WorkAddressModelM.DataBean bean = list.get(pos);
                Intent intent = new Intent(WorkSelectAddressActivity.this, WorkAddressActivity.class);
                // Brings the existing WorkAddressActivity back to the top so that its onNewIntent
                // receives the choice.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The extra keys must match what WorkAddressActivity reads in onNewIntent.
                // Province, city and area each travel as both a name and a code, and the area code
                // goes under "areaid".
                intent.putExtra("proviName", bean.getProvinceName());
                intent.putExtra("cityName", bean.getCityName());
                intent.putExtra("areaName", bean.getAreaName());
                intent.putExtra("proviCode", bean.getProvinceCode());
                intent.putExtra("cityCode", bean.getCityCode());
                intent.putExtra("address", bean.getWorkAddress());
                intent.putExtra("areaid", bean.getAreaCode());
                intent.putExtra("lat", bean.getLatitude());
                intent.putExtra("lng", bean.getLongitude());
                startActivity(intent);
                // Closing this screen means a back press from WorkAddressActivity does not return
                // to the list.
                finish();
            }
        });
    }

    @Override
    public void succseHistory(WorkAddressModelM data) {
        // Clearing first makes a null answer, or one with null data, show the empty state instead
        // of the old rows.
        list.clear();
        if (data != null && data.getData() != null) {
            list.addAll(data.getData());
        }
        // notifyDataSetChanged has to follow the in-place change because the adapter shares this
        // list.
        adapter.notifyDataSetChanged();
        showEmpty();
    }

    private void showEmpty() {
        // Exactly one of the two views is visible: the text when there are no addresses, the list
        // otherwise.
        tv_address_null.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        rv_work_address.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setError(String msg) {
        // A failed load leaves the list and its visibility as they were, with only a toast shown.
        showToast(msg);
    }

    @Override
    public void saveDutyData(DutyListM data) {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * convert fills one row's two text views from that row's bean.
     */
    public class ListAdapter extends BaseLoadMoreAdapter<WorkAddressModelM.DataBean> {
        public ListAdapter(Context mContext, RecyclerView recyclerView, List<WorkAddressModelM.DataBean> mDatas, int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
        }

        @Override
        public void convert(Context mContext, RecyclerView.ViewHolder holder, WorkAddressModelM.DataBean bean) {
            TextView tv_address_area = (TextView) holder.itemView.findViewById(R.id.tv_address_area);
            TextView tv_address_detail = (TextView) holder.itemView.findViewById(R.id.tv_address_detail);
            // Same form as WorkAddressActivity shows: "P-C-A", or "P-C" without an area.
            String area = bean.getProvinceName() + "-" + bean.getCityName();
            // For example, province "广东" and city "深圳" with an empty area give "广东-深圳"; with area
            // "南山" the text becomes "广东-深圳-南山".
            if (!TextUtils.isEmpty(bean.getAreaName())) {
                area = area + "-" + bean.getAreaName();
            }
            tv_address_area.setText(area);
            tv_address_detail.setText(bean.getWorkAddress());
        }
    }
}
