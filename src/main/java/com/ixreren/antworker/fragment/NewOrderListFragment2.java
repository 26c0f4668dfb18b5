/*
 * Shows one tab of an order list in a pull-to-refresh list and loads its pages through the
 * presenter, which hands results back in saveOrderData. The fragment's own list backs the adapter:
 * a refresh resets page to 1 so the rows are replaced, while a load-more raises page so rows are
 * appended. Loads start in onViewCreated, when the tab becomes visible, on either pull gesture,
 * and on two EventBus message types. The static Const.tabCode and the dskItemCode and searchkey
 * preferences are shared state that decide which tab uses a stored dskItemCode, and isPageVisible
 * stops a later tab-show load from replacing that load.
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
import com.ixreren.antworker.activity.OrderCreateActivity;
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
 * A simple {@link Fragment} subclass.
 */
public class NewOrderListFragment2 extends  BaseFragment<OrderFragIView, OrderFragPresenter> implements OrderFragIView {


    @Bind(R.id.order_listvew)
    PullToRefreshListView order_listvew;
    @Bind(R.id.order_publish)
    TextView order_publish;
    @Bind(R.id.no_order_layout)
    LinearLayout no_order_layout;
    /**
     * Search filter passed with every load; it is re-read from the searchkey preference on create,
     * on tab show and on the filter event.
     */
    private String searchkey;
    private String tabCode;
    private int totalPage;
    private OrderNewAdapter orderNewAdapter;
    /**
     * Page index sent by refresh, load-more and filter loads; it starts at 1 and only onLoadMore
     * raises it.
     */
    int page = 1;
    /**
     * Tells saveOrderData whether to append rows (true) or replace them (false).
     */
    boolean isLoadMore = false;
    /**
     * Backs the adapter directly, so rows changed here appear after notifyDataSetChanged; the item
     * click listener also reads it.
     */
    private List<MyOrderListBean> list = new ArrayList<>();
    /**
     * Last load argument: taken from the preference when a load targets this tab, then emptied by
     * tab-show loads and by onViewCreated for other tabs.
     */
    private String dskItemCode;
    /**
     * False after a load that used a stored dskItemCode, which keeps setMenuVisibility from
     * reloading with an empty code; it is mirrored into Const.isPageVisible.
     */
    private boolean isPageVisible;

    /**
     * Sets fields directly on the new instance and keeps tabCode in the arguments. dskItemCode set here is overwritten from
     * preferences in onViewCreated before it is first sent.
     */
    public static NewOrderListFragment2 getInstantiation(String tabCode, String dskItemCode) {
        NewOrderListFragment2 fragment = new NewOrderListFragment2();
        fragment.tabCode = tabCode;
        Bundle args = new Bundle();
        args.putString("tabCode", tabCode);
        fragment.setArguments(args);


        fragment.dskItemCode = dskItemCode;

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_listorder, container, false);
        ButterKnife.bind(this, view);
        // Restores tabCode from the arguments because an instance recreated by the system does not
        // get the fields set in getInstantiation.
        if (getArguments() != null) {
            tabCode = getArguments().getString("tabCode");
        }
        // Paired with unregister in onDestroyView, so events are delivered only while the view
        // fields are bound.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pageNum = 1;
        // init runs before the first load so that the adapter and the refresh listener exist when
        // saveOrderData is called.
        init(view);

        dskItemCode = PreferencesUtils.getString(getActivity(), "dskItemCode");
        searchkey = PreferencesUtils.getString(getActivity(), "searchkey");
        Log.i("obj+++++", "页面创建" + tabCode + "     " + dskItemCode+"   "+ Const.tabCode);
        // Example: if another screen set Const.tabCode to this tab's code, this tab sends the
        // stored dskItemCode, clears the preference so the code is used once, and sets
        // isPageVisible false so a tab-show reload does not replace the load.
        if (Const.tabCode != null && Const.tabCode.equals(tabCode)) {
            PreferencesUtils.putString(getActivity(), "dskItemCode", "");
            presenter.getOrderData(getActivity(), 1, 2, "false", searchkey, "", true, "", "", tabCode, dskItemCode);
            Const.isPageVisible = isPageVisible = false;
        } else {
            // Any other tab loads without a code and keeps isPageVisible true, so showing it
            // reloads.
            presenter.getOrderData(getActivity(), 1, 2, "false", searchkey, "", true, "", "", tabCode, "");
            Const.isPageVisible = isPageVisible = true;
            dskItemCode = "";
        }
    }

    public void getData() {

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // ViewPager can call this before the view exists, so the getView() check keeps the
        // presenter from running early. It reloads only while this tab's isPageVisible is true, and
        // always sends an empty dskItemCode. Leaving the tab lets it reload when shown again.
        if (!menuVisible) {
            isPageVisible = true;
        }
        if (getView() != null && menuVisible && isPageVisible) {
            // Re-reads the filter, defaulting to empty, so a filter saved while the tab was hidden
            // applies when it is shown.
            searchkey = PreferencesUtils.getString(getActivity(), "searchkey", "");

            dskItemCode = "";
            presenter.getOrderData(getActivity(), 1, 2, "false", searchkey, "", true, "", "", tabCode, "");
        }
    }

    /**
     * MAIN delivery runs the handler on the UI thread, where it can touch views and start loads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {

        // Same use-once pattern as onViewCreated: paging is reset, the stored code is read and
        // then cleared, and isPageVisible is set false.
        if (message.type == Const.isOrderViewPage2 && Const.tabCode != null && Const.tabCode.equals(tabCode)) {

            page = 1;
            isLoadMore = false;
            Log.i("obj+++", "走onEventBus222 方法了    " + message.jsonContect + "  " + Const.tabCode + "   " + tabCode);

            dskItemCode = PreferencesUtils.getString(getActivity(), "dskItemCode");
            PreferencesUtils.putString(getActivity(), "dskItemCode", "");
            presenter.getOrderData(getActivity(), 1, 2, "false", searchkey, "", true, "", "", tabCode, dskItemCode);
            Const.isPageVisible = isPageVisible = false;
        }

        // Filter event: only the tab whose code equals jsonContect reloads page 1 with the current
        // searchkey, keeping the last dskItemCode it used.
        if (message.type == Const.shaixuan2) {
            Log.i("obj+++", "走onEventBus222 " + "  shaixuan2 " + " 方法了    1" + message.jsonContect + "  2" + Const.tabCode + "   3" + tabCode);
            if (message.jsonContect != null && message.jsonContect.equals(tabCode)) {
                page = 1;
                isLoadMore = false;
                searchkey = PreferencesUtils.getString(getActivity(), "searchkey", "");
                presenter.getOrderData(getActivity(), page, 2, "false", searchkey, "", true, "", "", tabCode, dskItemCode);
            }
        }
    }

    private void init(View view) {

        linearLayoutManager = new LinearLayoutManager(getActivity());
        order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//设置上下拉。 PULL_FROM_START下拉刷新  PULL_FROM_END 上拉加载  BOTH：上下都可刷新和加载
        // Starts the spinner at once; saveOrderData stops it and switches the mode to BOTH, so
        // pulling up to load more works only after the first response.
        order_listvew.setRefreshing();
        order_listvew.setOnItemClickListener(new MyOnItemClicklistener());
        orderNewAdapter = new OrderNewAdapter(getActivity(), R.layout.item_new_list_order, list, "order");
        order_listvew.setAdapter(orderNewAdapter);
        // Pulling down calls onRefresh and pulling up calls onLoadMore, each after setting the
        // loading-layout labels.
        order_listvew.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // 显示最后更新的时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.getLoadingLayoutProxy().setPullLabel("下拉可刷新");// 刚下拉时，显示的提示
                refreshView.getLoadingLayoutProxy().setReleaseLabel("松开刷新");// 下拉达到一定距离时，显示的提示
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新...");// 刷新时
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // 显示最后更新的时间
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.getLoadingLayoutProxy().setPullLabel("上拉可加载");// 刚上拉时，显示的提示
                refreshView.getLoadingLayoutProxy().setReleaseLabel("松开加载更多");// 上拉达到一定距离时，显示的提示
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在加载...");// 加载时
                onLoadMore();
            }
        });

    }


    /**
     * Example: after two load-mores page is 3; a pull down sets it back to 1 and clears isLoadMore
     * so saveOrderData replaces the rows.
     */
    public void onRefresh() {
        isLoadMore = false;
        page = 1;
        presenter.getOrderData(getActivity(), page, 2, "false", searchkey, "", true, "", "", tabCode, dskItemCode);
    }

    public void onLoadMore() {
        isLoadMore = true;
        // page is raised before the call, so the first load-more after a refresh asks for page 2.
        page++;
        presenter.getOrderData(getActivity(), page, 2, "false", searchkey, "", true, "", "", tabCode, dskItemCode);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Const.isMessageChange is a shared flag that is cleared as it is handled, so each raised
        // flag resets pageNum once.
        if (Const.isMessageChange) {
            Const.isMessageChange = false;
            pageNum = 1;
        }
    }

    @OnClick(R.id.order_publish)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_publish:
                // 发布订单
                startActivity(new Intent(getActivity(), OrderCreateActivity.class));

                break;
        }
    }

    /**
     * Opens the detail screen for the tapped row, taking the order id, statusCode and quoteType
     * from that row and sending the other extras empty.
     */
    class MyOnItemClicklistener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position is offset by one for the pull-to-refresh header
            Intent intent = new Intent(getActivity(), OrderDetailNewActivity2.class);
            intent.putExtra("orderId", list.get(position - 1).getOrderId());
            intent.putExtra("status", "");
            intent.putExtra("IndexTagFromOrderList", "");
            intent.putExtra("bizName", "");
            intent.putExtra("areaId", "");
            intent.putExtra("Order_No", "");
            intent.putExtra("detail", "");
            intent.putExtra("bizName", "");
            intent.putExtra("statusCode", list.get(position - 1).getStatusCode());
            intent.putExtra("quoteType", list.get(position - 1).getQuoteType());

            // A quoteType of "3" maps to orderType "wjdd"; any other value maps to "1".
            if (list.get(position - 1).getQuoteType().equals("3")) {

                intent.putExtra("orderType", "wjdd");
            } else {

                intent.putExtra("orderType", "1");
            }

            startActivity(intent);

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
    public void showToast(String string) {
        CommonUtil.showToast(getActivity(), string);
    }

    @Override
    public void setLoadMore() {

    }

    @Override
    public void saveOrderData(int pageIndex, OrderListM data) {

        // A refresh clears the old rows before parsing and a load-more keeps them, so the same
        // parsing below either replaces or appends.
        if (!isLoadMore) {
            list.clear();
        }

        try {
            // Stops the spinner first, so it ends even if reading data below throws.
            order_listvew.onRefreshComplete();
            order_listvew.setMode(PullToRefreshBase.Mode.BOTH);
            // The empty state shows only if no rows remain: an empty refresh has already cleared
            // list, so it shows; an empty load-more on page 3 keeps the earlier rows and only
            // shows the toast.
            if (data.getData().getData().size() > 0) {

                // Copies each server item field by field into a MyOrderListBean that the adapter
                // and click listener read.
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

                    //defaultIdWorker
                    wageBean.setDefaultIdWorker(data.getData().getData().get(i).getDefaultIdWorker());
                    list.add(wageBean);
                }
                order_listvew.setVisibility(View.VISIBLE);
                orderNewAdapter.notifyDataSetChanged();
                no_order_layout.setVisibility(View.GONE);
            } else {
                //暂无订单
                if (list.size() < 1) {

                    no_order_layout.setVisibility(View.VISIBLE);
                    order_listvew.setVisibility(View.GONE);
                    // The empty state also restyles the publish button, which opens order creation
                    // when clicked.
                    order_publish.setText("发布订单");
                    order_publish.setBackgroundResource(R.drawable.button_backgroud_yellow);
                }
                if (isLoadMore) {
                    ToastUtil.show(getActivity(), "没有更多数据了");
                }

            }


        } catch (Exception e) {
            // Any exception, such as a null nested data object, is printed and swallowed, leaving
            // whatever rows were added before it.
            e.printStackTrace();

        }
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
    public void searchType(OrderSearchModel searchModel) {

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
    public void setErrorData(int pageIndex) {

    }

    @Override
    public void setAddPage() {

        // pageNum is a counter separate from page; this callback raises it, and onViewCreated and
        // onStart reset it to 1.
        pageNum++;
    }

    @Override
    public void setFinally() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls the three view fields, and unregistering right after keeps EventBus
        // handlers from reaching those fields once they are null.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
