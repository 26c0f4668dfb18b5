/*
 * Shows one tab's orders in a pull-to-refresh list and pages through them with a presenter, which
 * hands results back through the OrderFragIView callbacks. onViewCreated reads tabCode, and init
 * sends the first page request, fills the adapter from the shared list and hooks pull-down to
 * onRefresh and pull-up to onLoadMore. onEventBus also calls onRefresh when new filters arrive.
 * Every request sets isLoadMore first, and saveOrderData reads it to choose between replacing and
 * extending list, while setFinally only ends the pull state. EventBus registration in onCreateView
 * is paired with the unregister in onDestroyView.
 */
package com.ixreren.antworker.yijia.fragment;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.R;
import com.ixreren.antworker.fragment.BaseFragment;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.OrderSearchModel;
import com.ixreren.antworker.model.OrderSharM;
import com.ixreren.antworker.model.OrderStateModel;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultModelObject;
import com.ixreren.antworker.model.ResultOrderTagModel;
import com.ixreren.antworker.model.SelectOrderAreaM;
import com.ixreren.antworker.model.SelectOrderTypeM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.CommonUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.yijia.activity.OrderDetailSpecialActivity;
import com.ixreren.antworker.yijia.adapter.YijiaOrderNewAdapter;
import com.ixreren.antworker.yijia.model.OrderDetailModel;
import com.ixreren.antworker.yijia.model.OrderFragIView;
import com.ixreren.antworker.yijia.model.OrderListYIjiaM;
import com.ixreren.antworker.yijia.model.YijiaOrderZidianM;
import com.ixreren.antworker.yijia.presenter.YijiaOrderPresenter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Order list for one tab; each instance is tied to the tabCode given to getInstantiation. Only the
 * "qb" tab uses the filter values received over EventBus. Other tabs always query with blank
 * filters ("dsg" with its directory).
 */
public class SpecialFragment extends BaseFragment<OrderFragIView, YijiaOrderPresenter> implements OrderFragIView {

    /**
     * Placeholder shown instead of the list when no orders are held. ButterKnife sets both views
     * in onCreateView, and unbind in onDestroyView nulls them.
     */
    @Bind(R.id.no_order_layout)
    LinearLayout no_order_layout;
    @Bind(R.id.order_listvew)
    PullToRefreshListView order_listvew;

    private String searchkey;//搜索的关键字
    private YijiaOrderNewAdapter orderNewAdapter;

    /**
     * One-based number of the last page that came. Refresh resets it to 1 and load-more asks for
     * the next one, so after two answered pull-ups it is 3.
     */
    int page = 1;

    /**
     * True while the latest request is a load-more. saveOrderData appends rows when it is true and
     * replaces them when it is false.
     */
    boolean isLoadMore = false;

    /**
     * Only onEventBus on the "qb" tab writes orderType, address, orderCodz and orderSatus. On
     * every tab, init's first request also passes orderType, which is null unless an earlier event
     * set it.
     */
    private String orderType;
    private String orderSatus = "";
    private String address;
    private String orderCodz;
    private String tabCode;
    /**
     * Stays "" unless the tab is "dsg"; it is sent with each request of the tab.
     */
    private String directoryCode = "";
    private String dskItemCode;

    /**
     * Backing rows shared by the adapter and the click listener. It is changed in place and never
     * replaced, so the adapter always sees the current rows.
     */
    List<OrderListYIjiaM.DataBean.MyOrderListBean> list = new ArrayList<>();

    /**
     * tabCode is kept in the arguments, so a fragment the system recreates reads it again.
     */
    public static SpecialFragment getInstantiation(String tabCode) {
        SpecialFragment fragment = new SpecialFragment();
        Bundle args = new Bundle();
        args.putString("tabCode", tabCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_jiedan_list_special, container, false);
        ButterKnife.bind(this, view);
        // Registered for each new view and unregistered in onDestroyView, so one view lifetime
        // holds one registration.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageNum = 1;
        // Needs the arguments set by getInstantiation. A fragment built with the bare constructor
        // has none, and this line fails.
        tabCode = getArguments().getString("tabCode");
        Log.i("obj+++", "走onViewCreated方法了    " + tabCode);
        init(view);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Only logs. It runs when the tab becomes visible after its view exists, and it changes no
        // state.
        if (this.getView() != null && menuVisible) {
            Log.i("obj+++", "走setMenuVisibility方法了    " + tabCode);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so onRefresh may touch the list views
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.specialShaixuan) {
            // tabCode is null until onViewCreated, so a filter event that arrives before then is
            // dropped.
            if (tabCode != null && tabCode.equals("qb")) {
                Log.i("obj+++", "走onEventBus方法了    " + message.address + "  " + message.orderCodz + "   " + message.orderSatus);
                this.orderType = message.orderType;
                this.address = message.address;
                this.orderCodz = message.orderCodz;
                this.orderSatus = message.orderSatus;
                // Refreshing from page 1 applies the new filters from the first page, so no rows
                // fetched under the old filters are mixed in.
                onRefresh();
            }
        }
    }

    private void init(View view) {
        // Unlike onRefresh, this first request sends blank address, orderCodz and orderSatus even
        // on the "qb" tab.
        isLoadMore = false;
        page = 1;
        // "dsg" keeps Const.b2fTabCode as its directory for this and later requests.
        if (tabCode != null && tabCode.equals("dsg")) {
            directoryCode = Const.b2fTabCode;
        }
        presenter.getQiangOrderList(getActivity(), page, tabCode, orderType, "", "", "", directoryCode);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        // The adapter wraps list itself, so saveOrderData only has to change list and then call
        // notifyDataSetChanged.
        orderNewAdapter = new YijiaOrderNewAdapter(getActivity(), R.layout.item_special_list_order, list, "order");
        order_listvew.setAdapter(orderNewAdapter);
        // Pull-up stays off until the first answer comes back, because only saveOrderData and
        // setFinally switch the mode to BOTH. No load-more can start before the first request has
        // finished.
        order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        order_listvew.setOnItemClickListener(new MyOnItemClicklistener());
        order_listvew.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The label records the moment of this pull in abbreviated date and time form, and
                // the header shows it as the last update.
                String label = DateUtils.formatDateTime(
                        getActivity(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.getLoadingLayoutProxy().setPullLabel("下拉可刷新");// 刚下拉时，显示的提示
                refreshView.getLoadingLayoutProxy().setReleaseLabel("松开刷新");// 下拉到一定距离时，显示的提示
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新...");// 刷新时
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(
                        getActivity(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.getLoadingLayoutProxy().setPullLabel("上拉可加载");// 刚上拉时，显示的提示
                refreshView.getLoadingLayoutProxy().setReleaseLabel("松开加载更多");// 上拉到一定距离时，显示的提示
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在加载...");// 加载时
                onLoadMore();
            }
        });
    }

    /**
     * 刷新
     **/
    public void onRefresh() {
        isLoadMore = false;
        page = 1;
        // On "qb" the request carries the values from the latest filter event. If no event has
        // come yet, orderType, address and orderCodz go out as null and orderSatus as "".
        if (tabCode.equals("qb")) {
            presenter.getQiangOrderList(getActivity(), page, tabCode, orderType, address, orderCodz, orderSatus, directoryCode);
        } else {
            // Non-"qb" tabs ignore the stored filters.
            presenter.getQiangOrderList(getActivity(), page, tabCode, "", "", "", "", directoryCode);
        }


    }

    /**
     * 加载更多
     **/
    public void onLoadMore() {
        isLoadMore = true;
        // The page advances when its data arrives, so a failed page is asked for again.
        if (tabCode.equals("qb")) {
            // page is the last page received, so with page = 2 this asks for page 3. The tab split
            // is the same as in onRefresh.
            presenter.getQiangOrderList(getActivity(), page + 1, tabCode, orderType, address, orderCodz, orderSatus, directoryCode);
        } else {
            presenter.getQiangOrderList(getActivity(), page + 1, tabCode, "", "", "", "", directoryCode);
        }
    }


    @Override
    protected YijiaOrderPresenter initPresenter() {
        return new YijiaOrderPresenter();
    }

    /**
     * The loading callbacks do nothing, so this fragment shows no separate loading indicator.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void setLoadMore() {

    }

    @Override
    public void showToast(String string) {
        CommonUtil.showToast(getActivity(), string);
    }

    @Override
    public void saveOrderData(int ye, OrderListYIjiaM data) {
        // A refresh answer replaces every row, and a load-more answer is added after the rows
        // already shown.
        if (!isLoadMore) {
            list.clear();
        }
        // The page number the answer reports becomes page. For example, an answer to a load-more
        // for page 3 sets page = 3.
        page = ye;

        order_listvew.setMode(PullToRefreshBase.Mode.BOTH);
        // Ends the header or footer spinner, whichever direction started the request.
        order_listvew.onRefreshComplete();
        // data.getData().getData() must be non-null. An empty page goes to the else branch.
        if (data.getData().getData().size() > 0) {
            list.addAll(data.getData().getData());
            order_listvew.setVisibility(View.VISIBLE);
            no_order_layout.setVisibility(View.GONE);

        } else {

            // The placeholder replaces the list only when no rows are held at all. An empty
            // load-more page keeps the shown rows and only toasts.
            if (list.size() < 1) {
                no_order_layout.setVisibility(View.VISIBLE);
                order_listvew.setVisibility(View.GONE);
            }

            if (isLoadMore) {
                ToastUtil.show(getActivity(), "没有更多数据了");
            }
        }

        // Runs on both branches so the adapter shows the clear or the additions made above.
        orderNewAdapter.notifyDataSetChanged();

    }

    @Override
    public void saveZiLiaoData(OrderDetailModel data) {

    }

    @Override
    public void setFinally(String code, String str) {
        // On failure only the refresh state is reset; list contents and page are left unchanged,
        // so the next load-more asks for the same page again.
        order_listvew.setMode(PullToRefreshBase.Mode.BOTH);
        order_listvew.onRefreshComplete();
    }

    @Override
    public void reasonSuccse(YijiaOrderZidianM zidianM) {

    }

    @Override
    public void showMessageInfo(ResultModelObject resultModel) {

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

    /**
     * Neither setErrorData nor setAddPage changes page or list; only saveOrderData moves page.
     */
    @Override
    public void setErrorData(int ye) {

    }

    @Override
    public void setAddPage() {

    }

    class MyOnItemClicklistener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Intent intent = new Intent(getActivity(), OrderDetailSpecialActivity.class);
            // The click position is one ahead of list, so the first order arrives as i = 1 and
            // reads list.get(0).
            intent.putExtra("orderId", list.get(i - 1).getOrderId());
            // Apart from orderId and isTopLayerShow, every extra sent to the detail screen is
            // blank.
            intent.putExtra("status", "");
            intent.putExtra("IndexTagFromOrderList", "");
            intent.putExtra("bizName", "");
            intent.putExtra("areaId", "");
            intent.putExtra("Order_No", "");
            intent.putExtra("detail", "");
            intent.putExtra("bizName", "");
            intent.putExtra("isTopLayerShow", list.get(i - 1).getIsTopLayerShow());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind runs the generated unbind, which nulls both view fields.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
