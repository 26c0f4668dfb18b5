/*
 * Shows a paged list of the worker's money items. It is either locked funds or pending-collection
 * bills, depending on whether the title extra contains the locked-funds text. onCreate binds the
 * views, then init builds the adapter over Temp_list and wires pull-to-refresh and load-more, and
 * then the first page is fetched. Refresh resets page to 1 and load-more advances it. Both then
 * call the same fetch that onCreate chose by title. Each response refills the shared Temp_list
 * that the adapter renders and sets totalPage, which load-more compares against. Tapping a row
 * that carries an order id opens one of two order-detail screens, chosen by the stored roleType.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.WddDetailListIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.BaseLoadMoreHeaderAdapter2;
import com.ixreren.antworker.model.MasterDaishouMoneyM;
import com.ixreren.antworker.model.MasterMoneyM;
import com.ixreren.antworker.persenter.WddDetailListPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class MasterMoneyListActivity extends BaseActivity<WddDetailListIView, WddDetailListPresenter> implements WddDetailListIView {

    @Bind(R.id.rv_wdd_detail_list)
    RecyclerView rv_wdd_detail_list;

    @Bind(R.id.tv_jyrecord_null)
    TextView tv_jyrecord_null;

    @Bind(R.id.rl_pj)
    SmartRefreshLayout mRefresh;

    @Bind(R.id.remarks)
    TextView remarks;

    @Bind(R.id.tv_total_money)
    TextView tv_total_money;
    @Bind(R.id.titleDescrite)
    TextView titleDescrite;

    /**
     * Renders one DetailListBean per row, using the views of item_master_money. Rows from the
     * pending path arrive already mapped into this bean type.
     */
    public class ListAdapter extends BaseLoadMoreHeaderAdapter2<MasterMoneyM.DataBean.DetailListBean> {

        public ListAdapter(Context mContext, RecyclerView recyclerView, List<MasterMoneyM.DataBean.DetailListBean> mDatas, int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
        }

        @Override
        public void convert(final Context mContext, RecyclerView.ViewHolder holder, final MasterMoneyM.DataBean.DetailListBean detailListBean, final int position) {
            final TextView tv_wddTitle = holder.itemView.findViewById(R.id.tv_record_name);
            TextView tv_wddDate = holder.itemView.findViewById(R.id.tv_mymess_time);
            TextView tv_statusDesc = holder.itemView.findViewById(R.id.tv_record_statues);
            TextView tv_depositAmount = holder.itemView.findViewById(R.id.tv_record_money);

            RelativeLayout buttom_layout2 = holder.itemView.findViewById(R.id.buttom_layout2);
            // Only rows with a lock type get the locked-amount title and show the lock type in the
            // date slot. For example, amount 20 gives "锁定:¥20". Pending bills store their fkInfo
            // as lockType, so they take this branch too.
            if (detailListBean.getLockType() != null) {
                tv_wddTitle.setText("锁定:¥"+detailListBean.getAmount());
                tv_wddDate.setText(detailListBean.getLockType());
            }
            // A non-empty order-type name comes first, followed by three spaces. For example, name
            // "Repair" and id 42 give "Repair   订单号:42". A null or empty name leaves only the
            // order-number part.
            if (detailListBean.getOtName() != null&&!detailListBean.getOtName().equals("")) {
                tv_depositAmount.setText(detailListBean.getOtName()+"   "+"订单号:"+detailListBean.getOrderId());
            }else{
                tv_depositAmount.setText("订单号:"+detailListBean.getOrderId() );
            }

            // the bottom row is only shown for items linked to an order
            if (Temp_list.get(position).getOrderId() != null && !Temp_list.get(position).getOrderId().equals("")){
                buttom_layout2.setVisibility(View.VISIBLE);
            } else {
                buttom_layout2.setVisibility(View.GONE);
            }

            tv_statusDesc.setText("施工地址:"+detailListBean.getAddress());
            LinearLayout item_layout = holder.itemView.findViewById(R.id.item_layout);
            // The listener captures the position from this bind. It reads Temp_list at that index
            // when tapped, and a row without an order id does nothing.
            item_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String roleType =PreferencesUtils.getString(MasterMoneyListActivity.this,"roleType");
                    if (Temp_list.get(position).getOrderId() != null && !Temp_list.get(position).getOrderId().equals("")) {
                        // Any roleType other than "1" opens OrderDetailNewActivity2 with status
                        // "11". Role "1" opens OrderDetailMasterActivity with an empty status.
                        // Both send statusCode "300".
                        if(!roleType.equals("1")){
                            Intent intent = new Intent(MasterMoneyListActivity.this, OrderDetailNewActivity2.class);
                            intent.putExtra("orderId", Temp_list.get(position).getOrderId());
                            intent.putExtra("status", "11");
                            intent.putExtra("IndexTagFromOrderList", "");

                            intent.putExtra("bizName", "");
                            intent.putExtra("areaId", "");
                            intent.putExtra("Order_No", "");
                            intent.putExtra("detail", "");
                            intent.putExtra("bizName", "");
                            intent.putExtra("statusCode", "300");
                            // On the locked-funds screen, a lock type containing "缴纳押金" sends
                            // orderType "wjdd" and any other lock type, including null, sends
                            // "wfdd". The pending screen always sends "wjdd".
                            if (title.contains("锁定资金")) {
                                if (Temp_list.get(position).getLockType() != null && Temp_list.get(position).getLockType().contains("缴纳押金")) {
                                    intent.putExtra("orderType", "wjdd");
                                } else {
                                    intent.putExtra("orderType", "wfdd");
                                }

                            } else {
                                intent.putExtra("orderType", "wjdd");
                            }
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(MasterMoneyListActivity.this, OrderDetailMasterActivity.class);
                            intent.putExtra("orderId", Temp_list.get(position).getOrderId());
                            intent.putExtra("status", "");
                            intent.putExtra("IndexTagFromOrderList", "");
                            intent.putExtra("bizName", "");
                            intent.putExtra("areaId", "");
                            intent.putExtra("Order_No", "");
                            intent.putExtra("detail", "");
                            intent.putExtra("bizName", "");
                            intent.putExtra("statusCode", "300");

                            startActivity(intent);
                        }

                    }

                }
            });

        }
    }

    private ListAdapter mAdapter;

    /**
     * Shared by the adapter and both fetch callbacks. The callbacks clear or append to it and then
     * notify the adapter.
     */
    ArrayList<MasterMoneyM.DataBean.DetailListBean> Temp_list = new ArrayList<>();
    /**
     * A 1-based page number that is sent with every request. Refresh resets it and load-more
     * increments it.
     */
    int page = 1;
    String title = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_money_list);
        // The launching Intent must carry a title extra. A missing one leaves title null, and the
        // contains checks below would then throw.
        title = getIntent().getStringExtra("title");
        changeTitle(title);
        transparentStatusBar();
        // Binding must follow setContentView and come before init, because init and the fetches
        // use the bound fields.
        ButterKnife.bind(this);
        init();
        if (title.contains("锁定资金")){
            titleDescrite.setText("锁定金总额");
            getlockData(true);
        }else {
            getDaishouData();
        }

        // A full-width "￥" already in the extra is stripped before the sign is added back. So
        // "￥12.50" and "12.50" both display "￥12.50". A null extra leaves the total text as it is.
        // A half-width ¥ is not stripped.
        String titalMoney = getIntent().getStringExtra("titalMoney");
        if (titalMoney != null){
            if (titalMoney.contains("￥")){
              titalMoney = titalMoney.replace("￥","");

            }
        }
        if (titalMoney != null){
            tv_total_money.setText("￥"+titalMoney);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected WddDetailListPresenter initPresenter() {
        return new WddDetailListPresenter();
    }

    @Override
    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_wdd_detail_list.setLayoutManager(linearLayoutManager);
        // The adapter is built over Temp_list, which the fetch callbacks refill before they call
        // notifyDataSetChanged.
        mAdapter = new ListAdapter(this, rv_wdd_detail_list, Temp_list, R.layout.item_master_money);
        rv_wdd_detail_list.setAdapter(mAdapter);

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
               // Page 1 makes the lock callback clear the list instead of appending to it.
               page = 1;
                if (title.contains("锁定资金")){
                    titleDescrite.setText("锁定金总额");
                    getlockData(true);
                }else {
                    getDaishouData();
                }
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // totalPage comes from the last response. With totalPage 3, pages 2 and 3 are
                // fetched, and after that load-more only closes the footer.
                if (page == totalPage) {
                    mRefresh.finishLoadmore();
                    return;
                }
                // The counter is advanced before the fetch, because both fetches read page when
                // building the request body.
                page = page + 1;
                if (title.contains("锁定资金")){
                    titleDescrite.setText("锁定金总额");
                    getlockData(true);
                }else {
                    getDaishouData();
                }
            }
        });

        AboutRefresh();
    }

    public void AboutRefresh() {
        // The casts require the layout's refresh header to be a MyselfHeader and its footer a
        // ClassicsFooter. Any other type throws ClassCastException here.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        ClassicsFooter mClassicsFooter = (ClassicsFooter) mRefresh.getRefreshFooter();
        mClassicsFooter.setProgressResource(R.drawable.loading);
        mClassicsFooter.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    private void getlockData(Boolean b) {
        getIntent().getStringExtra("title");
        // Posts to workerAccount/lockMoneyList.do. The JSON body is the page map, encoded together
        // with the stored tel value.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/lockMoneyList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("page", "" + page);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson((RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this,"tel"))));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MasterMoneyM>(this, true, MasterMoneyM.class) {
            @Override
            public void doWork(MasterMoneyM model, String isOne) {
                // Page 1 replaces the list and later pages append to it. For example, after pages
                // 1 and 2 with 10 items each, the list holds 20.
                if (page == 1) {
                    Temp_list.clear();
                }
                // totalPage arrives as a string and is parsed. A non-numeric value throws
                // NumberFormatException before the new items are added.
                totalPage = Integer.parseInt(model.getData().getTotalPage());
                Temp_list.addAll(model.getData().getData());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
                // Shows the empty text or the list based on the current list size. It then ends
                // both spinners, so whichever of refresh or load-more started the call is closed.
                if (Temp_list.size() == 0) {
                    tv_jyrecord_null.setVisibility(View.VISIBLE);
                    rv_wdd_detail_list.setVisibility(View.GONE);
                } else {
                    tv_jyrecord_null.setVisibility(View.GONE);
                    rv_wdd_detail_list.setVisibility(View.VISIBLE);
                }
                mRefresh.finishLoadmore(true);
                mRefresh.finishRefresh(true);
            }
        }, true, true);
    }
    /**
     * The last page number from the latest response. It is 0 until a response arrives.
     */
    int totalPage;
    int totalRecord;

    /**
     * Every response clears the list and carries no page count, so the page it answers is the
     * last. The response also supplies the remarks text and the total amount shown in the header.
     */
    private void getDaishouData() {
        // Posts to workerAccount/getWaitBillInfo.do, using the same page-and-tel encoding as the
        // lock request.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/getWaitBillInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("page", "" + page);
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson((RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this,"tel"))));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MasterDaishouMoneyM>(this, true, MasterDaishouMoneyM.class) {
            @Override
            public void doWork(MasterDaishouMoneyM model, String isOne) {
                Temp_list.clear();
                totalPage = page;
                remarks.setText(model.getData().getRemarks());
                remarks.setVisibility(View.VISIBLE);
                // This overwrites the total that onCreate set from the titalMoney extra.
                tv_total_money.setText("￥"+model.getData().getTotalAmount() );

                // A null bill list leaves the list cleared and the adapter un-notified, and
                // onFinally then shows the empty text.
                if (model.getData().getBillList()!=null){
                    // map pending bills onto the list item model
                    for (int i=0;i<model.getData().getBillList().size();i++){
                        // Each bill is copied field by field. fkInfo becomes lockType and
                        // orderTypeName becomes otName, so the adapter shows these rows with the
                        // locked-amount title and the order-type prefix.
                        MasterMoneyM.DataBean.DetailListBean bean = new MasterMoneyM.DataBean.DetailListBean();
                        bean.setAddress(model.getData().getBillList().get(i).getAddress());
                        bean.setAmount(model.getData().getBillList().get(i).getAmount() );
                        bean.setLockType(model.getData().getBillList().get(i).getFkInfo());
                        bean.setOrderId(model.getData().getBillList().get(i).getOrderId());
                        bean.setOtName(model.getData().getBillList().get(i).getOrderTypeName());
                        Temp_list.add(bean) ;
                    }
                    mAdapter.notifyDataSetChanged();
                    // totalPage was just set to page, so this check holds on every response that
                    // has a bill list. It marks load-more finished.
                    if (page == totalPage) {
                        mRefresh.setLoadmoreFinished(true);
                    }
                 }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
                // Applies the same empty-state toggle and spinner shutdown as the lock path.
                if (Temp_list.size() == 0) {
                    tv_jyrecord_null.setVisibility(View.VISIBLE);
                    rv_wdd_detail_list.setVisibility(View.GONE);
                } else {
                    tv_jyrecord_null.setVisibility(View.GONE);
                    rv_wdd_detail_list.setVisibility(View.VISIBLE);
                }
                mRefresh.finishLoadmore(true);
                mRefresh.finishRefresh(true);
            }
        }, true, true);
    }
}
