/*
 * Shows a paged, pull-to-refresh list of finished orders and opens an order's detail screen on
 * tap. initDate picks the list type from the roleType extra, requests the first page, and wires
 * the adapter and the refresh listeners; pulling down resets to page 1 and pulling up moves to the
 * next page. saveOrderData receives each page and either replaces or extends list, depending on
 * isLoadMore, then switches between the list and the empty view. page, isLoadMore and type are
 * shared by every request, so each must be set before the presenter call that reads it.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.OrderFragIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.OrderNewAdapter;
import com.ixreren.antworker.adapter.OrderNewPopAdapter2;
import com.ixreren.antworker.adapter.OrderNewPopAdapter3;
import com.ixreren.antworker.model.MyOrderListBean;
import com.ixreren.antworker.model.OrderListM;
import com.ixreren.antworker.model.OrderSearchModel;
import com.ixreren.antworker.model.OrderSharM;
import com.ixreren.antworker.model.OrderStateModel;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultOrderTagModel;
import com.ixreren.antworker.model.SelectOrderAreaM;
import com.ixreren.antworker.model.SelectOrderTypeM;
import com.ixreren.antworker.persenter.OrderFragPresenter;
import com.ixreren.antworker.utils.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.ArrayList;
import java.util.List;

public class FinishOrderActivity extends BaseActivity<OrderFragIView, OrderFragPresenter> implements OrderFragIView, View.OnClickListener {

    private OrderNewAdapter orderNewAdapter;

    @Bind(R.id.tx_wjdd)
    TextView tx_wjdd;//未结订单
    @Bind(R.id.tx_wfdd)
    TextView tx_wfdd;//未发订单
    @Bind(R.id.order_listvew)
    PullToRefreshListView order_listvew;
    @Bind(R.id.no_order_layout)
    LinearLayout no_order_layout;//无订单视图
    @Bind(R.id.tdui_name)
    EditText tdui_name;


    /**
     * Rows shown by orderNewAdapter, filled with copies made in saveOrderData.
     */
    List<MyOrderListBean> list = new ArrayList<>();
    /**
     * Replaced as a whole by searchType on each call.
     */
    List<OrderSearchModel.DataBean> listStatus = new ArrayList<>();
    CityPickerView mCityPickerView = new CityPickerView();//选择地址

    /**
     * Page number sent with each request, starting at 1. onRefresh resets it to 1 and onLoadMore
     * raises it by one.
     */
    int page = 1;//当前页
    /**
     * Tells saveOrderData whether the arriving page replaces list (false) or is added after it
     * (true).
     */
    boolean isLoadMore = false;// 是否加载更多
    /**
     * Starts at 2. initDate sets it to 1 when roleType is "master", before any request is made.
     */
    int type = 2;//订单列表类型值
    String province = "";//省份名
    String city = "";//城市名
    String area = "";//县镇区名
    String quoteType="";
    String statusCode2="";

    private String myOrderSearchKey="";
    private String orderType="wfdd";
    String orderStatusSearch="";//订单搜索按照状态值
    /**
     * Size of list before a loaded-more page is added; it is set only in saveOrderData.
     */
    int listSize=0;//listView 数据源的总条数

    String provinceStr = "";
    String cityStr = "";
    String addressStr = "";


    OrderNewPopAdapter3 orderNewAdapte2;
    List<OrderSearchModel.ValueBean> list1;

    OrderNewPopAdapter2 orderNewAdapter3;
    List<OrderSearchModel.ValueBean> list2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_order);
        ButterKnife.bind(this);
        transparentStatusBar();

        // initDate must run first because it may change type, which orderFinishListSearch below
        // reads.
        initDate();
        presenter.orderFinishListSearch(this,type,"complete");
        mCityPickerView.init(FinishOrderActivity.this);
    }


    @Override
    protected OrderFragPresenter initPresenter() {
        return new OrderFragPresenter();
    }

    /**
     * 加载数据
     */
    public void initDate() {
        tx_wjdd.setText("\u53d1\u5355\u5df2\u5b8c\u5de5");
        tx_wfdd.setText("\u63a5\u5355\u5df2\u5b8c\u5de5");
        // The null check comes first because getStringExtra returns null when the extra is absent.
        // For a master the second tab is hidden and the first restyled to stand alone.
        if (getIntent().getStringExtra("roleType") != null && getIntent().getStringExtra("roleType").equals("master")) {
            tx_wfdd.setVisibility(View.GONE);
            tx_wjdd.setBackgroundResource(R.color.transparent);
            tx_wjdd.setTextColor(getResources().getColor(R.color.black));
            type = 1;
            tx_wjdd.setText("\u5df2\u5b8c\u6210\u8ba2\u5355");
        }
        // Requests page 1 with the type chosen above; the search key and the status filters all
        // start empty.
        presenter.getOrderData(this,page,type,"true",myOrderSearchKey,orderStatusSearch,false,quoteType,statusCode2,"","");
        orderNewAdapter = new OrderNewAdapter(this, R.layout.item_new_list_order, list,"order");
        order_listvew.setAdapter(orderNewAdapter);
        order_listvew.setOnItemClickListener(new MyOnItemClicklistener());
        // BOTH turns on pull-down refresh and pull-up loading, which lead to the two callbacks
        // below.
        order_listvew.setMode(PullToRefreshBase.Mode.BOTH);

        //将下拉刷新布局还原到最左边
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)order_listvew.getLayoutParams();
        lp.leftMargin=0;
        order_listvew.setLayoutParams(lp);

        order_listvew.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                // The last-updated label shows the current date and time in abbreviated form.
                String label = DateUtils.formatDateTime(FinishOrderActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.getLoadingLayoutProxy().setPullLabel("\u4e0b\u62c9\u53ef\u5237\u65b0");// 刚下拉时，显示的提示
                refreshView.getLoadingLayoutProxy().setReleaseLabel("\u677e\u5f00\u5237\u65b0");// 下拉达到一定距离时，显示的提示
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("\u6b63\u5728\u5237\u65b0...");
                // 刷新操作
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                String label = DateUtils.formatDateTime(FinishOrderActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.getLoadingLayoutProxy().setPullLabel("\u4e0a\u62c9\u53ef\u52a0\u8f7d");// 刚上拉时，显示的提示
                refreshView.getLoadingLayoutProxy().setReleaseLabel("\u677e\u5f00\u52a0\u8f7d\u66f4\u591a");// 上拉达到一定距离时，显示的提示
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("\u6b63\u5728\u52a0\u8f7d...");
                // 加载更多
                onLoadMore();
            }
        });
    }
    /* 从服务器端重新获取数据 */
    public void onRefresh() {
        // isLoadMore must be cleared before the request so that the reply replaces list instead of
        // adding to it.
        isLoadMore = false;
        page = 1;
        presenter.getOrderData(this,page,type,"true",myOrderSearchKey,orderStatusSearch,false,quoteType,statusCode2,"","");
        province = "";

    }

    /* 加载更多 */
    public void onLoadMore() {
        // page is raised before the request, so after a refresh to page 1 the next pull-up asks
        // for page 2. Setting isLoadMore makes the reply extend list.
        isLoadMore = true;
        page++;
        presenter.getOrderData(this,page,type,"true",myOrderSearchKey,orderStatusSearch,false,quoteType,statusCode2,"","");
    }

    @Override
    public void setOrderState(OrderStateModel data) {

    }

    @Override
    public void searchType(OrderSearchModel searchModel) {
        // Clearing first keeps repeated calls from piling up entries.
        listStatus.clear();
        for(int i=0;i<searchModel.getData().size();i++){
            listStatus.add(searchModel.getData().get(i));
        }
    }


    /**
     * 保存数据
     */
    @Override
    public void saveOrderData(int type, OrderListM data) {

        // A fresh load empties list. A loaded-more page keeps it and records its old size, and an
        // empty extra page only shows a toast.
        if (!isLoadMore) {//是否是加载更多
            list.clear();
        }else {
            listSize = list.size();
            if(data.getData().getData().size()<=0){
                ToastUtil.show(this,"\u6ca1\u6709\u66f4\u591a\u6570\u636e");
            }
        }
        // Restores both pull modes and calls onRefreshComplete to end the header or footer
        // spinner, whether or not rows arrived.
        order_listvew.setMode(PullToRefreshBase.Mode.BOTH);
        order_listvew.onRefreshComplete();
        if (data.getData().getData().size() > 0) {
            // Each response item is copied field by field into a new MyOrderListBean, so list
            // holds the app's own beans and not the response objects.
            for (int j = 0; j < data.getData().getData().size(); j++) {
                MyOrderListBean wageBean = new MyOrderListBean();
                wageBean.setAddress(data.getData().getData().get(j).getAddress());
                wageBean.setOrderId(data.getData().getData().get(j).getOrderId());
                wageBean.setOrderType(data.getData().getData().get(j).getOrderType());
                wageBean.setStatusName(data.getData().getData().get(j).getStatusName());
                wageBean.setStoreName(data.getData().getData().get(j).getStoreName());
                wageBean.setWorkStartTime(data.getData().getData().get(j).getWorkStartTime());
                wageBean.setPic(data.getData().getData().get(j).getPic());
                wageBean.setPrice(data.getData().getData().get(j).getPrice());
                wageBean.setStatusCode(data.getData().getData().get(j).getStatusCode());
                wageBean.setOrderTags(data.getData().getData().get(j).getOrderTags());
                wageBean.setQuoteType(data.getData().getData().get(j).getQuoteType());
                wageBean.setPics(data.getData().getData().get(j).getPics());
                wageBean.setPicNum(data.getData().getData().get(j).getPicNum());
                wageBean.setDepoNotify(data.getData().getData().get(j).getDepoNotify());
                wageBean.setCityName(data.getData().getData().get(j).getCityName());
                wageBean.setBrand(data.getData().getData().get(j).getBrand());
                wageBean.setDefaultIdWorker(data.getData().getData().get(j).getDefaultIdWorker());
                list.add(wageBean);
            }
            order_listvew.setVisibility(View.VISIBLE);
            no_order_layout.setVisibility(View.GONE);

        } else if(list.size()<1) {

            // Reached only when the response is empty and list has no rows, as after a fresh load
            // with no results. An empty load-more page with rows already shown changes neither
            // view: with 20 rows shown, an empty page 3 shows the toast and the 20 rows stay
            // visible.
            no_order_layout.setVisibility(View.VISIBLE);
            order_listvew.setVisibility(View.GONE);
        }
        // Runs after every response so the adapter redraws both replaced and added rows.
        orderNewAdapter.notifyDataSetChanged();
    }


    @Override
    public void setLoadMore() {

    }

    @Override
    public void setErrorData(int type) {

    }



    @Override
    public void setAddPage() {

    }

    @Override
    public void setFinally() {

    }

    @Override
    public void setArea(SelectOrderAreaM data) {

    }

    @Override
    public void setOrderType(SelectOrderTypeM data) {

    }




    @Override
    public void showToast(String msg) {

    }





    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){



        }
    }
    class MyOnItemClicklistener implements android.widget.AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent;
            // Uses the same roleType check as initDate to pick the detail screen: masters open
            // OrderDetailMasterActivity, all others OrderDetailNewActivity2.
            if (getIntent().getStringExtra("roleType") != null && getIntent().getStringExtra("roleType").equals("master")) {
                intent = new Intent(FinishOrderActivity.this, OrderDetailMasterActivity.class);
            } else {
                intent = new Intent(FinishOrderActivity.this, OrderDetailNewActivity2.class);
            }
            // The list view's positions run one ahead of list, so position 1 is the first order
            // and position - 1 maps back to its index.
            intent.putExtra("orderId", list.get(position-1).getOrderId());
            intent.putExtra("status", "");
            intent.putExtra("IndexTagFromOrderList", "");
            intent.putExtra("bizName", "");
            intent.putExtra("areaId", "");
            intent.putExtra("Order_No", "");
            intent.putExtra("detail", "");
            // Repeats the bizName key from above with the same empty value, so the extra is just
            // overwritten.
            intent.putExtra("bizName", "");
            // Always "wfdd" here, since nothing in this class changes orderType.
            intent.putExtra("orderType", orderType);
            intent.putExtra("statusCode",list.get(position-1).getStatusCode());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bound views by clearing the fields that bind set.
        ButterKnife.unbind(this);
    }

    @Override
    public void sharedContent(OrderSharM sharM) {

    }

    @Override
    public void showMessage(ResultModel resultModel) {

    }

    @Override
    public void getOrdertagSuccse(ResultOrderTagModel tagModel) {

    }
}
