/*
 * Shows a pull-to-refresh list of orders: the invitation list when the intent extra "type" is
 * "yaoqingdan", fetched directly by quickOrderInviteList, or otherwise the grab-order list
 * requested through OrderFragPresenter. onCreate, onResume, pull-down and pull-up each set page
 * and isLoadMore and then start the request for the current mode. Rows arrive through
 * saveOrderData, an OrderFragIView callback that the invite request also calls, which replaces or
 * appends entries in the list that OrderNewAdapter displays. Tapping a row opens an order detail
 * screen, and the my-orders text opens MainActivity.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.OrderFragIView;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.OrderNewAdapter;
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
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.GoLoginDialogUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.view.MyGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * 接单入口
 */
public class JieDanActivity extends BaseActivity<OrderFragIView, OrderFragPresenter> implements OrderFragIView, View.OnClickListener {
    @Bind(R.id.tx_wjdd)
    TextView tx_wjdd;
    @Bind(R.id.order_listvew)
    PullToRefreshListView order_listvew;
    @Bind(R.id.no_order_layout)
    LinearLayout no_order_layout;
    @Bind(R.id.tx_wddd)
    TextView tx_wddd;//我的订单
    @Bind(R.id.popWind_gridview)
    MyGridView popWind_gridview;
    @Bind(R.id.popWind_gridview2)
    MyGridView popWind_gridview2;
    @Bind(R.id.orderr_city_select)
    TextView orderr_city_select;
    /**
     * Shares the list field below with this activity; rows change by mutating that list and then
     * calling notifyDataSetChanged.
     */
    private OrderNewAdapter orderNewAdapter;
    List<MyOrderListBean> list = new ArrayList<>();
    List<OrderSearchModel.DataBean> listStatus = new ArrayList<>();
    CityPickerView mCityPickerView = new CityPickerView();
    /**
     * One-based page number of the last request; reset to 1 on refresh and raised by one on
     * pull-up.
     */
    int page = 1;
    /**
     * Tells saveOrderData whether the incoming page is appended (true) or replaces the shown rows
     * (false).
     */
    boolean isLoadMore = false;
    /**
     * These request filters are never reassigned in this class, and searchCode stays null, so
     * every grab-order request sends the same filter values and varies only by page.
     */
    int type = 2;
    String area = "";
    String statusCode = "";
    String statusCode2 = "";
    String provinceStr = "";
    String cityStr = "";
    /**
     * Holds the "type" extra; the value "yaoqingdan" selects invitation mode in every loading
     * method.
     */
    private String yaoqingType;
    private String searchCode;
    /**
     * Defaulted to an empty string in onCreate when the extra is absent, so the presenter never
     * receives null here.
     */
    private String dskItemCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jieorder);
        // Must run before initDate, which uses order_listvew and would otherwise see a null field.
        ButterKnife.bind(this);
        transparentStatusBar();

        // Attaches the adapter before any request starts, so saveOrderData always has an adapter
        // to notify.
        initDate();
        //是邀请单列表还是抢单列表
        yaoqingType = getIntent().getStringExtra("type");
        dskItemCode = getIntent().getStringExtra("dskItemCode");
        if (dskItemCode == null) {
            dskItemCode = "";
        }
        // Invitation mode relabels the header and hides the my-orders link, since that link
        // belongs to the grab-order screen.
        if (yaoqingType != null && yaoqingType.equals("yaoqingdan")) {
            tx_wjdd.setText("邀请单");
            tx_wddd.setVisibility(View.GONE);

            quickOrderInviteList(this, page);
        } else {
            // Loads the status options that come back through searchType into listStatus.
            presenter.orderListSearch(this);
            presenter.getQiangOrderList(this, page, type, provinceStr, cityStr, area, statusCode, statusCode2, false, searchCode, "", "", dskItemCode);
        }

        mCityPickerView.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate. Each return to this screen reloads from the
        // first page, replacing the listed rows.
        isLoadMore = false;
        page = 1;
        if (yaoqingType != null && yaoqingType.equals("yaoqingdan")) {
            quickOrderInviteList(this, page);
        } else {
            presenter.getQiangOrderList(this, page, type, provinceStr, cityStr, area, statusCode, statusCode2, false, searchCode, "", "", dskItemCode);
        }
    }

    @Override
    protected OrderFragPresenter initPresenter() {
        return new OrderFragPresenter();
    }


    public void initDate() {
        orderNewAdapter = new OrderNewAdapter(JieDanActivity.this, R.layout.item_new_list_order, list, "jiedan");
        order_listvew.setAdapter(orderNewAdapter);
        //点击listview响应事件
        order_listvew.setOnItemClickListener(new MyOnItemClicklistener());

        order_listvew.setMode(PullToRefreshBase.Mode.BOTH);//刷新模式：默认只有下拉刷新，上拉加载功能关闭，这里设置成允许下拉（顶部）刷新和上拉（底部）刷新。
        // OnRefreshListener2 reports top and bottom pulls separately; each handler sets its labels
        // and then calls onRefresh or onLoadMore.
        order_listvew.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 更新显示的label
                String label = DateUtils.formatDateTime(JieDanActivity.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL
                );

                //设置“上次更新”的label
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                //设置下来：pull Label
                refreshView.getLoadingLayoutProxy().setPullLabel("下拉可刷新");
                //设置释放后：release label
                refreshView.getLoadingLayoutProxy().setReleaseLabel("松开刷新");
                //设置正在刷新时：refreshing label
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新...");

                onRefresh();//调用刷新逻辑方法
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 更新显示的label
                String label = DateUtils.formatDateTime(JieDanActivity.this,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                //设置给“上次更新”的label
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                //设置上拉：pull lable
                refreshView.getLoadingLayoutProxy().setPullLabel("上拉可加载");
                //设置放开后：release label
                refreshView.getLoadingLayoutProxy().setReleaseLabel("松开加载更多");
                //设置正在加载时：refreshing label
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在加载...");

                onLoadMore();
            }
        });
    }


    // 下拉刷新
    public void onRefresh() {
        // Clearing isLoadMore before the request makes saveOrderData clear the list, so page 1
        // replaces whatever was shown.
        isLoadMore = false;
        page = 1;
        if (yaoqingType != null && yaoqingType.equals("yaoqingdan")) {
            quickOrderInviteList(this, page);
        } else {
            presenter.getQiangOrderList(this, page, type, provinceStr, cityStr, area, statusCode, statusCode2, false, searchCode, "", "", dskItemCode);
        }
    }

    // 上拉加载更多
    public void onLoadMore() {
        // The page is raised before the request: after rows from pages 1 and 2, a pull-up asks for
        // page 3 and saveOrderData appends its rows. Only the invite request's failure handler
        // steps page back.
        isLoadMore = true;
        page = page + 1;
        if (yaoqingType != null && yaoqingType.equals("yaoqingdan")) {
            quickOrderInviteList(this, page);
        } else {
            presenter.getQiangOrderList(this, page, type, provinceStr, cityStr, area, statusCode, statusCode2, false, searchCode, "", "", dskItemCode);
        }
    }

    /**
     * Opens the detail screen for the tapped order; the pull-to-refresh list puts its header row
     * at position 0, so the first order arrives as position 1 and maps to list index 0.
     */
    class MyOnItemClicklistener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            // Reads the same "type" extra that onCreate stored in yaoqingType, so the choice of
            // detail screen matches the list mode.
            String type = getIntent().getStringExtra("type");
            if (type != null && type.equals("yaoqingdan")) {
                // Invitation rows also pass workerInvitationId, which the grab-order branch does
                // not send.
                Intent intent = new Intent(JieDanActivity.this, OrderDetailNewActivity3.class);
                intent.putExtra("orderId", list.get(position - 1).getOrderId());
                intent.putExtra("workerInvitationId", list.get(position - 1).getWorkerInvitationId());
                startActivity(intent);
            } else {
                // Grab-order rows send only the order id with meaning; the remaining extras are
                // sent as empty strings.
                Intent intent = new Intent(JieDanActivity.this, OrderDetailNewActivity.class);
                intent.putExtra("orderId", list.get(position - 1).getOrderId());
                intent.putExtra("status", "");
                intent.putExtra("IndexTagFromOrderList", "");
                intent.putExtra("bizName", "");
                intent.putExtra("areaId", "");
                intent.putExtra("Order_No", "");
                intent.putExtra("detail", "");
                intent.putExtra("bizName", "");
                startActivity(intent);
            }

        }
    }

    //点击事件
    @OnClick({R.id.tx_wddd})
    @Override
    public void onClick(View v) {
        // Only tx_wddd is registered for clicks, through @OnClick and the binder's listener.
        switch (v.getId()) {
            case R.id.tx_wddd:
                Intent intent = new Intent(this, MainActivity.class);
                // The "myOrder" extra is what MainActivity receives to choose its my-orders view.
                intent.putExtra("type", "myOrder");
                startActivity(intent);
                break;
        }
    }

    /**
     * This and the other empty OrderFragIView callbacks below have no effect on this screen when
     * the presenter calls them.
     */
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
    public void setFinally() {

    }

    /**
     * Receives one page of orders; pageNo is not read here, so isLoadMore as it stands when the
     * response arrives decides between replacing and appending.
     */
    @Override
    public void saveOrderData(int pageNo, OrderListM data) {//保存数据
        // A refresh or first load clears before adding, so duplicate rows do not build up across
        // onResume reloads.
        if (!isLoadMore) {
            list.clear();
        }
        //完成刷新
        order_listvew.setMode(PullToRefreshBase.Mode.BOTH);
        // Stops the spinner for both pull directions whether or not the page has rows.
        order_listvew.onRefreshComplete();
        // Each order is copied field by field into a new MyOrderListBean and appended; a refresh
        // returning 10 orders leaves 10 rows, and a following page of 10 brings the count to 20.
        if (data.getData().getData().size() > 0) {
            for (int i = 0; i < data.getData().getData().size(); i++) {
                MyOrderListBean wageBean = new MyOrderListBean();
                wageBean.setAddress(data.getData().getData().get(i).getAddress());
                wageBean.setOrderId(data.getData().getData().get(i).getOrderId());
                wageBean.setOrderType(data.getData().getData().get(i).getOrderType());
                wageBean.setStatusName(data.getData().getData().get(i).getStatusName());
                wageBean.setStoreName(data.getData().getData().get(i).getStoreName());
                wageBean.setWorkStartTime(data.getData().getData().get(i).getWorkStartTime());
                wageBean.setPic(data.getData().getData().get(i).getPic());
                wageBean.setPrice(data.getData().getData().get(i).getPrice());
                wageBean.setStatusCode(data.getData().getData().get(i).getStatusCode());
                wageBean.setOrderTags(data.getData().getData().get(i).getOrderTags());
                wageBean.setQuoteType(data.getData().getData().get(i).getQuoteType());
                wageBean.setPics(data.getData().getData().get(i).getPics());
                wageBean.setPicNum(data.getData().getData().get(i).getPicNum());
                wageBean.setDepoNotify(data.getData().getData().get(i).getDepoNotify());
                wageBean.setCityName(data.getData().getData().get(i).getCityName());
                wageBean.setBrand(data.getData().getData().get(i).getBrand());
                wageBean.setDefaultIdWorker(data.getData().getData().get(i).getDefaultIdWorker());
                wageBean.setWorkerInvitationId(data.getData().getData().get(i).getWorkerInvitationId());
                list.add(wageBean);

            }
            order_listvew.setVisibility(View.VISIBLE);
            no_order_layout.setVisibility(View.GONE);

        } else {
            // An empty page shows the no-order placeholder only when no rows are held at all;
            // during load more the earlier rows stay visible and a toast reports the end.
            if (list.size() < 1) {
                //搜索不到数据
                no_order_layout.setVisibility(View.VISIBLE);
                order_listvew.setVisibility(View.GONE);

            }
            if (isLoadMore) {
                ToastUtil.show(this, "没有更多数据了");
            }

        }
        // Runs on every path so the adapter redraws after the clear, the appends or the
        // placeholder switch.
        orderNewAdapter.notifyDataSetChanged();

    }

    @Override
    public void setOrderState(OrderStateModel data) {

    }

    @Override
    public void searchType(OrderSearchModel searchModel) {
        // Replaces rather than merges, so repeated searches keep a single copy of each status
        // option.
        listStatus.clear();
        for (int i = 0; i < searchModel.getData().size(); i++) {
            listStatus.add(searchModel.getData().get(i));
        }
    }

    @Override
    public void setLoadMore() {

    }

    @Override
    public void setErrorData(int pageNo) {

    }

    @Override
    public void setAddPage() {

    }

    @Override
    public void setArea(SelectOrderAreaM data) {

    }

    @Override
    public void setOrderType(SelectOrderTypeM data) {

    }

    @Override
    public void sharedContent(OrderSharM sharM) {

    }

    @Override
    public void showMessage(ResultModel resultModel) {

    }

    /**
     * Treats the user as logged in when a non-empty "tel" is stored, the same value
     * quickOrderInviteList uses to encode its request body.
     */
    private boolean checkLogin() {
        if (TextUtils.isEmpty(PreferencesUtils.getString(this, "tel"))) {
            return false;
        }
        return true;
    }

    private void goLogin() {
        // Shows the login prompt; cancelling does nothing, and confirming opens LoginActivity on
        // top of this screen.
        GoLoginDialogUtils.getInstance().getDialog(this, new GoLoginDialogUtils.ClickListener() {
            @Override
            public void cancle() {

            }

            @Override
            public void goLogin() {
                Intent in = new Intent(JieDanActivity.this, LoginActivity.class);
                startActivity(in);
            }
        });
    }

    @Override
    public void getOrdertagSuccse(ResultOrderTagModel tagModel) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs the binder's unbind, which nulls every @Bind field of this activity.
        ButterKnife.unbind(this);
    }

    // 请求邀请单列表
    public void quickOrderInviteList(Context context, final int pageNo) {
        // mRequest is inherited from BaseActivity, so each call replaces the request stored there
        // with a new POST to this endpoint.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/quickOrderInviteList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        // The page goes out as its decimal string, e.g. page 2 becomes "2".
        prams.put("page", pageNo + "");
        new InterfaceHead();
        // The parameters are encoded into a JSON body together with the stored "tel".
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        // The listener parses the response into OrderListM; pageNo is final so both callbacks see
        // the page this call requested.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderListM>(context, true, OrderListM.class) {

            @Override
            public void doWork(OrderListM data, String code) {
                // Success hands the parsed page to the same saveOrderData used for grab-order
                // results.
                saveOrderData(pageNo, data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);

            }

            @Override
            public void isFail() {
                super.isFail();
                // Ends the pull animation, which saveOrderData would otherwise end on success.
                order_listvew.onRefreshComplete();
                // Undoes the increment from onLoadMore only if no newer pull has changed page: a
                // failed request for page 3 sets page back to 2, so the next pull-up asks for page
                // 3 again.
                if (isLoadMore && page == pageNo) {
                    page = pageNo - 1;
                }
            }

        }, true, true);
    }
}
