/*
 * Loads the worker's order deposits from orderDeposit/depositList.do one page at a time into list.
 * The adapter renders that same list object. Pull-to-refresh resets page to 1 and re-enables
 * load-more, while load-more advances page unless totalPage has been reached. Each response either
 * replaces list (page 1) or appends to it, and updates the total and totalPage. onFinally then
 * undoes the page step if nothing was stored, switches the empty view, and stops both spinners.
 * The listeners and the request callback share page and totalPage.
 */
package com.ixreren.antworker.activity.orderDeposit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.IView.DepositListIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.activity.OrderDetailMasterActivity;
import com.ixreren.antworker.activity.OrderDetailNewActivity2;
import com.ixreren.antworker.adapter.BaseLoadMoreAdapter;
import com.ixreren.antworker.model.DepositListM;
import com.ixreren.antworker.persenter.DepositListPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * 押金: the order deposits the worker has paid, page by page, with the total on top. A row opens
 * its order; the title's right button opens the withdrawal records (WddDetailListActivity).
 */
public class DepositListActivity extends BaseActivity<DepositListIView, DepositListPresenter> implements DepositListIView {

    private TextView tv_deposit_total;
    private RecyclerView rv_deposit_list;
    private TextView tv_deposit_null;
    private SmartRefreshLayout mRefresh;
    private ListAdapter mAdapter;
    /**
     * The adapter is given this exact object and it is never reassigned, so clearing or appending
     * here and then notifying is how the rows change.
     */
    private List<DepositListM.DataBean.DepositBean> list = new ArrayList<>();

    /**
     * 1-based page; refresh goes back to 1, load-more moves on until totalPage.
     */
    private int page = 1;
    /**
     * This stays 0 until the first response. A load-more before then finds page 1 >= 0 and just
     * stops the spinner without sending a request.
     */
    private int totalPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_list);
        transparentStatusBar();
        changeTitle("押金");
        showRight("提现明细");
        init();
        // The first load asks for page 1, so its response replaces the list.
        getData();
    }

    @Override
    protected DepositListPresenter initPresenter() {
        return new DepositListPresenter();
    }

    @Override
    public void init() {
        tv_deposit_total = (TextView) findViewById(R.id.tv_deposit_total);
        rv_deposit_list = (RecyclerView) findViewById(R.id.rv_deposit_list);
        tv_deposit_null = (TextView) findViewById(R.id.tv_deposit_null);
        mRefresh = (SmartRefreshLayout) findViewById(R.id.rl_deposit);

        findViewById(R.id.to_title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DepositListActivity.this, WddDetailListActivity.class));
            }
        });

        rv_deposit_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ListAdapter(this, rv_deposit_list, list, R.layout.item_detail_list_layout);
        rv_deposit_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos indexes list directly because the adapter renders this same list. Rows
                // without an order id do nothing when tapped.
                String orderId = list.get(pos).getOrderId();
                if (!TextUtils.isEmpty(orderId)) {
                    // A master (role 1) opens his own order screen, as MasterMoneyListActivity does.
                    Intent intent = new Intent(DepositListActivity.this, "1".equals(PreferencesUtils.getString(DepositListActivity.this, "roleType")) ? OrderDetailMasterActivity.class : OrderDetailNewActivity2.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }
            }
        });

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Load-more may have been switched off when the last page arrived, so a refresh
                // switches it back on before reloading.
                mRefresh.setLoadmoreFinished(false);
                getData();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, with totalPage 3 and page 3 there is nothing further to fetch, so
                // only the spinner is stopped.
                if (page >= totalPage) {
                    mRefresh.finishLoadmore();
                } else {
                    // The page is advanced before the request; onFinally steps it back if this
                    // request stored nothing.
                    page++;
                    getData();
                }
            }
        });
    }

    private void getData() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/depositList.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        // The page number is the only parameter; it is sent together with the "tel" value kept in
        // preferences.
        prams.put("page", "" + page);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<DepositListM>(this, true, DepositListM.class) {
            // Each getData call creates a new listener, so this flag describes only its own
            // request.
            private boolean loaded;

            @Override
            public void doWork(DepositListM data, String code) {
                if (data == null || data.getData() == null) {
                    // Returning here leaves loaded false, which makes onFinally restore the
                    // previous page.
                    return;
                }
                loaded = true;
                if (page == 1) {
                    // Page 1 replaces the list, whether it comes from onCreate or a refresh; any
                    // later page is appended.
                    list.clear();
                }
                DepositListM.DataBean bean = data.getData();
                // A missing total is shown as ￥0.
                tv_deposit_total.setText("￥" + (bean.getDepositAmount() == null ? "0" : bean.getDepositAmount()));
                try {
                    totalPage = Integer.parseInt(bean.getTotalPage());
                } catch (NumberFormatException e) {
                    // A missing or non-numeric total (Integer.parseInt throws for null as well)
                    // treats the current page as the last. For example, page 2 with "abc" gives
                    // totalPage 2, and the check below then switches load-more off.
                    totalPage = page;
                }
                if (bean.getData() != null) {
                    list.addAll(bean.getData());
                }
                mAdapter.notifyDataSetChanged();
                // Once the last page is in, pulling up no longer triggers a load-more.
                if (page >= totalPage) {
                    mRefresh.setLoadmoreFinished(true);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // If a load-more from page 2 to page 3 stored nothing, page goes back to 2, so the
                // next pull asks for page 3 again. Page 1 is never lowered.
                if (!loaded && page > 1) {
                    page--;
                }
                // The empty hint and the list swap visibility after every request, failed ones
                // included, based on what list now holds.
                tv_deposit_null.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                rv_deposit_list.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
                // Both spinners are stopped because a request may have come from either gesture or
                // from onCreate.
                mRefresh.finishLoadmore(true);
                mRefresh.finishRefresh(true);
            }
        }, true, true);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    public class ListAdapter extends BaseLoadMoreAdapter<DepositListM.DataBean.DepositBean> {
        public ListAdapter(Context mContext, RecyclerView recyclerView, List<DepositListM.DataBean.DepositBean> mDatas, int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
        }

        @Override
        public void convert(Context mContext, RecyclerView.ViewHolder holder, DepositListM.DataBean.DepositBean bean) {
            TextView tv_record_name = (TextView) holder.itemView.findViewById(R.id.tv_record_name);
            TextView tv_record_money = (TextView) holder.itemView.findViewById(R.id.tv_record_money);
            TextView tv_mymess_time = (TextView) holder.itemView.findViewById(R.id.tv_mymess_time);
            TextView tv_record_statues = (TextView) holder.itemView.findViewById(R.id.tv_record_statues);
            // Each row shows the bean's order type, amount with 元, deposit date and status text as
            // received.
            tv_record_name.setText(bean.getOrderTypeName());
            tv_record_money.setText(bean.getDepositAmount() + "元");
            tv_mymess_time.setText(bean.getDepositDate());
            tv_record_statues.setText(bean.getStatusDesc());
        }
    }
}
