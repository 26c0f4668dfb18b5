/*
 * Shows one tab's orders in a pull-to-refresh list, requesting pages through OrderFragPresenter
 * and receiving them back in saveOrderData, which replaces or appends to the list shared with the
 * adapter depending on isLoadMore. Loads are started on view creation, when the tab becomes
 * visible again, on EventBus messages, and on pull-down refresh or pull-up load-more.
 * Const.tabCode marks the selected tab: the fragment whose tabCode matches uses the dskItemCode
 * stored in preferences once and then clears it. isPageVisible decides whether showing the tab
 * again triggers a fresh page-1 load. Tapping a row opens the order detail screen.
 */
package com.ixreren.antworker.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.OrderFragIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.JieDanActivity2;
import com.ixreren.antworker.activity.OrderDetailNewActivity2;
import com.ixreren.antworker.adapter.OrderNewAdapter;
import com.ixreren.antworker.model.MessageEvent;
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
import com.ixreren.antworker.utils.CommonUtil;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单--新的订单列表
 */
public class NewOrderListFragment extends BaseFragment<OrderFragIView, OrderFragPresenter> implements OrderFragIView {

    @Bind(R.id.order_listvew)
    PullToRefreshListView order_listvew;
    @Bind(R.id.order_publish)
    TextView order_publish;
    @Bind(R.id.no_order_layout)
    LinearLayout no_order_layout;
    private int orderType;
    /**
     * page is the last page requested and isLoadMore tells saveOrderData whether the response is
     * appended (true) or replaces the list (false); both are set before each request.
     */
    int page = 1;
    boolean isLoadMore = false;
    /**
     * Shared with orderNewAdapter by reference, so changes made here followed by
     * notifyDataSetChanged are what the list shows.
     */
    private List<MyOrderListBean> list = new ArrayList<MyOrderListBean>();
    private OrderNewAdapter orderNewAdapter;
    private String tabCode;
    private String dskItemCode;
    private String searchkey;
    /**
     * When true, setMenuVisibility reloads page 1 the next time this tab is shown; set false after
     * a load that used dskItemCode so that load is not replaced straight away.
     */
    private boolean isPageVisible;

    /**
     * Stores tabCode and orderType both on the instance and in the arguments Bundle; onCreateView
     * reads them back from the Bundle, which the framework keeps when it re-creates the fragment.
     */
    public static NewOrderListFragment getInstantiation(String tabCode, int orderType, String dskItemCode) {
        NewOrderListFragment f = new NewOrderListFragment();
        f.tabCode = tabCode;
        f.orderType = orderType;
        Bundle args = new Bundle();
        args.putString("tabCode", tabCode);
        args.putInt("orderType", orderType);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_listorder, container, false);
        // Binding must happen here, before onViewCreated uses order_listvew. The EventBus
        // registration is undone in onDestroyView, so each view lifecycle registers exactly once.
        ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            tabCode = getArguments().getString("tabCode");
            orderType = getArguments().getInt("orderType");
        }
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        pageNum = 1;
        init(rootView);
        dskItemCode = PreferencesUtils.getString(getActivity(), "dskItemCode");
        searchkey = PreferencesUtils.getString(getActivity(), "searchkey");
        //同一个界面  不同标签的订单列表  当前选中的标签带上 dskItemCode 加载数据
        Log.i("obj+++++", "页面创建" + tabCode + "     " + dskItemCode + "   " + Const.tabCode);
        // Only the selected tab uses the stored dskItemCode, and it clears the preference so the
        // code serves one load only. For example, with Const.tabCode "A", tab A loads with the
        // stored code and sets isPageVisible false, while tab B loads with "" and sets
        // isPageVisible true, so B reloads when the user switches to it.
        if (Const.tabCode != null && Const.tabCode.equals(tabCode)) {
            PreferencesUtils.putString(getActivity(), "dskItemCode", "");
            presenter.getOrderData(getActivity(), 1, orderType, "false", searchkey, "", true, "", "", tabCode, dskItemCode);
            Const.isPageVisible = isPageVisible = false;
        } else {
            presenter.getOrderData(getActivity(), 1, orderType, "false", searchkey, "", true, "", "", tabCode, "");
            Const.isPageVisible = isPageVisible = true;
            dskItemCode = "";
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // ViewPager can call this before onCreateView, when getView() is still null. Resetting
        // page and isLoadMore makes the next response replace the list rather than append.
        // Leaving the tab lets it reload when shown again.
        if (!menuVisible) {
            isPageVisible = true;
        }
        if (getView() != null && menuVisible) {
            page = 1;
            isLoadMore = false;// 没有更多状态
            //fragment 切换回来之后根据状态重新加载
            if (isPageVisible) {
                searchkey = PreferencesUtils.getString(getActivity(), "searchkey", "");
                dskItemCode = "";
                Log.i("obj+++++", "当前页面展示   " + tabCode + "  " + menuVisible + "  " + dskItemCode + "   " + Const.tabCode);
                // This reload always asks for page 1 with no dskItemCode, picking up any searchkey
                // saved in preferences since the tab was last shown.
                presenter.getOrderData(getActivity(), 1, orderType, "false", searchkey, "", true, "", "", tabCode, "");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        // Only the fragment whose tabCode is the selected one reacts: it takes the stored
        // dskItemCode, clears it from preferences and requests page 1 with isLoadMore false, so
        // the response replaces the list.
        if (message.type == Const.isOrderViewPage && Const.tabCode != null && Const.tabCode.equals(tabCode)) {
            isLoadMore = false;
            Log.i("obj+++", "走onEventBus方法了    " + message.jsonContect + "  " + Const.tabCode + "   " + tabCode);
            dskItemCode = PreferencesUtils.getString(getActivity(), "dskItemCode");
            PreferencesUtils.putString(getActivity(), "dskItemCode", "");
            presenter.getOrderData(getActivity(), 1, orderType, "false", searchkey, "", true, "", "", tabCode, dskItemCode);
            Const.isPageVisible = isPageVisible = false;
        }
        if (message.type == Const.shaixuan) {
            Log.i("obj+++", "走onEventBus  shaixuan 方法了    " + message.jsonContect + "  " + Const.tabCode + "   " + tabCode);
            // A filter message carries the target tabCode in jsonContect; only that tab rereads
            // searchkey and restarts from page 1, keeping the dskItemCode it last used.
            if (message.jsonContect != null && message.jsonContect.equals(tabCode)) {
                searchkey = PreferencesUtils.getString(getActivity(), "searchkey", "");
                page = 1;
                isLoadMore = false;// 没有更多状态
                presenter.getOrderData(getActivity(), page, orderType, "false", searchkey, "", true, "", "", tabCode, dskItemCode);
            }
        }
    }


    private void init(View rootView) {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        // Starts with pull-down only, so load-more cannot fire before the first response arrives;
        // saveOrderData switches the mode to BOTH.
        order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Shows the refreshing state for the first load; saveOrderData ends it with
        // onRefreshComplete.
        order_listvew.setRefreshing();
        order_listvew.setOnItemClickListener(new MyOnItemClicklistener());
        // The adapter receives the same list instance that saveOrderData fills.
        orderNewAdapter = new OrderNewAdapter(getActivity(), R.layout.item_new_list_order, list, "order");
        order_listvew.setAdapter(orderNewAdapter);

        // OnRefreshListener2 gives separate callbacks for pulling down and pulling up; each sets
        // the header or footer labels, then starts a refresh or a load-more.
        order_listvew.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.getLoadingLayoutProxy().setPullLabel("下拉可刷新");// 刚下拉时，显示的提示
                refreshView.getLoadingLayoutProxy().setReleaseLabel("松开刷新");// 下来达到一定距离时，显示的提示
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新...");// 刷新时
                // 开始执行刷新的代码
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.getLoadingLayoutProxy().setPullLabel("上拉可加载");// 刚上拉时，显示的提示
                refreshView.getLoadingLayoutProxy().setReleaseLabel("松开加载更多");// 上拉达到一定距离时，显示的提示
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在加载...");// 加载时
                // 开始执行加载更多的代码
                onLoadMore();
            }
        });
    }

    /**
     * Resets to page 1 and marks the response as a replacement, keeping the current searchkey and
     * dskItemCode.
     */
    public void onRefresh() {
        isLoadMore = false;
        page = 1;
        presenter.getOrderData(getActivity(), page, orderType, "false", searchkey, "", true, "", "", tabCode, dskItemCode);
    }

    /**
     * Advances page before the request: after a first load of page 1, one pull-up asks for page 2,
     * and the response is appended because isLoadMore is true.
     */
    public void onLoadMore() {
        isLoadMore = true;
        page++;
        presenter.getOrderData(getActivity(), page, orderType, "false", searchkey, "", true, "", "", tabCode, dskItemCode);
    }

    @OnClick({R.id.order_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_publish:
                startActivity(new Intent(getActivity(), JieDanActivity2.class));
                break;
        }
    }

    @Override
    protected OrderFragPresenter initPresenter() {
        return new OrderFragPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void setArea(SelectOrderAreaM data) {

    }

    @Override
    public void setOrderType(SelectOrderTypeM data) {

    }

    @Override
    public void setOrderState(OrderStateModel data) {

    }

    @Override
    public void setLoadMore() {

    }

    @Override
    public void searchType(OrderSearchModel searchModel) {

    }

    @Override
    public void showToast(String string) {
        CommonUtil.showToast(getActivity(), string);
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

    @Override
    public void saveOrderData(int page, OrderListM data) {
        // Whether to replace or append is decided by isLoadMore, not by the page argument. The
        // clear runs before the try, so on a refresh the old rows are gone even if reading the
        // response then fails.
        if (!isLoadMore) {
            list.clear();
        }
        try {

            // Ends the spinner and enables pull-up from the first response on, whatever that
            // response contains.
            order_listvew.onRefreshComplete();
            order_listvew.setMode(PullToRefreshBase.Mode.BOTH);
            // If any getter in this chain returns null, the resulting NullPointerException is
            // caught below.
            if (data.getData().getData().size() > 0) {

                // Copies each item's fields into a new MyOrderListBean and appends it; with
                // isLoadMore, a page of 10 after 20 shown rows gives 30 rows.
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
                    wageBean.setCityName(data.getData().getData().get(i).getCityName());
                    wageBean.setQuoteType(data.getData().getData().get(i).getQuoteType());
                    wageBean.setBrand(data.getData().getData().get(i).getBrand());
                    wageBean.setPics(data.getData().getData().get(i).getPics());
                    wageBean.setPicNum(data.getData().getData().get(i).getPicNum());
                    wageBean.setDepoNotify(data.getData().getData().get(i).getDepoNotify());
                    wageBean.setBrand(data.getData().getData().get(i).getBrand());
                    wageBean.setDefaultIdWorker(data.getData().getData().get(i).getDefaultIdWorker());
                    list.add(wageBean);
                }
                // Shows the list and hides the empty layout, undoing an earlier empty state once
                // data arrives.
                order_listvew.setVisibility(View.VISIBLE);
                orderNewAdapter.notifyDataSetChanged();
                no_order_layout.setVisibility(View.GONE);
            } else {
                //数据为空
                if (list.size() < 1) {
                    // The empty layout appears only when no rows remain: an empty refresh, whose
                    // list was just cleared, shows it, while an empty load-more keeps the earlier
                    // rows and only shows the toast.
                    no_order_layout.setVisibility(View.VISIBLE);
                    order_listvew.setVisibility(View.GONE);
                    order_publish.setBackgroundResource(R.drawable.button_backgroud_red);
                    order_publish.setText("立即接单");
                    order_publish.setTextColor(getResources().getColor(R.color.white));
                }
                if (isLoadMore)
                    ToastUtil.show(getActivity(), "没有更多数据了");
            }
        } catch (Exception e) {
            // Any exception is logged, and the adapter is still notified so the view matches the
            // list after the clear above.
            e.printStackTrace();
            orderNewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAddPage() {

    }

    @Override
    public void setErrorData(int page) {

    }

    @Override
    public void setFinally() {

    }


    /**
     * Opens the detail screen for the tapped order, passing its id, status code and quote type,
     * with the other extras left empty.
     */
    class MyOnItemClicklistener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Intent i = new Intent(getActivity(), OrderDetailNewActivity2.class);
            // Subtracting one maps the clicked position onto list, because position 0 belongs to
            // the list view's header row.
            i.putExtra("orderId", list.get(position - 1).getOrderId());
            i.putExtra("status", "");
            i.putExtra("IndexTagFromOrderList", "");
            i.putExtra("bizName", "");
            i.putExtra("areaId", "");
            i.putExtra("Order_No", "");
            i.putExtra("detail", "");
            i.putExtra("bizName", "");
            i.putExtra("statusCode", list.get(position - 1).getStatusCode());
            i.putExtra("quoteType", list.get(position - 1).getQuoteType());
            i.putExtra("orderType", "wjdd");
            startActivity(i);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and unregistering stops EventBus from delivering
        // messages to a fragment that has no view.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


}
