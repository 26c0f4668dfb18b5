/*
 * Shows the worker's orders in two modes, type 1 (wjdd) and type 2 (wfdd), each with a row of
 * server-defined status tabs and a filter panel of status codes plus a search key. The fragment is
 * the view for OrderFragPresenter: it sends requests, and the presenter calls back
 * getOrdertagSuccse to rebuild the tabs, setOrderState to fill the filter options and
 * saveOrderData to fill or extend the list. Paging state, type, filters, tabCode and dskItemCode
 * are fields shared by every getOrderData call, which sends whatever they hold at that moment. The
 * static Const.tabCode, when non-empty, decides which tab the next tab response selects.
 */
package com.ixreren.antworker.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.OrderFragIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.JieDanActivity2;
import com.ixreren.antworker.activity.OrderCreateActivity;
import com.ixreren.antworker.activity.OrderDetailNewActivity2;
import com.ixreren.antworker.adapter.OrderNewAdapter;
import com.ixreren.antworker.adapter.OrderNewPopAdapter;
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
import com.ixreren.antworker.utils.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class NewOrderFragment extends BaseFragment<OrderFragIView, OrderFragPresenter> implements OrderFragIView, View.OnClickListener {
    @Bind(R.id.tx_wjdd)
    TextView tx_wjdd;
    @Bind(R.id.tx_wfdd)
    TextView tx_wfdd;
    @Bind(R.id.shaixuan_layout)
    LinearLayout shaixuan_layout;
    @Bind(R.id.order_listvew)
    PullToRefreshListView order_listvew;
    @Bind(R.id.no_order_layout)
    LinearLayout no_order_layout;
    @Bind(R.id.order_publish)
    TextView order_publish;
    @Bind(R.id.status_layout)
    LinearLayout status_layout;
    @Bind(R.id.line_wjdd)
    View line_wjdd;
    @Bind(R.id.line_wfdd)
    View line_wfdd;
    @Bind(R.id.scrollView)
    HorizontalScrollView scrollView;
    /**
     * Adapter over list, created once in initDate; list is changed in place and never reassigned,
     * so the adapter always sees the current rows.
     */
    private OrderNewAdapter orderNewAdapter;

    @Bind(R.id.popWind_gridview)
    GridView popWind_gridview;
    @Bind(R.id.shaixuan_layout2)
    LinearLayout shaixuan_layout2;
    @Bind(R.id.orderr_status_search)
    EditText orderr_status_search;
    /**
     * Rows shown in order_listvew; saveOrderData replaces them for a fresh page and appends to
     * them on load-more.
     */
    List<MyOrderListBean> list = new ArrayList<MyOrderListBean>();
    /**
     * Status filter options filled by setOrderState and shared with the pop-up grid adapter; each
     * entry's select flag records the current pick.
     */
    List<OrderStateModel.DataBean> listStatus = new ArrayList<OrderStateModel.DataBean>();
    /**
     * Sent as the orderType extra when a row is opened, except for rows whose quoteType is "3".
     */
    private String orderType = "wjdd";
    /**
     * 1-based page number; reset to 1 on refresh and tab changes, incremented by onLoadMore.
     */
    int page = 1;
    /**
     * Tells saveOrderData whether to append to list (true) or replace it (false).
     */
    boolean isLoadMore = false;
    /**
     * 1 in wjdd mode, 2 in wfdd mode; it also picks the publish button's target and its
     * empty-state style.
     */
    int type = 1;
    /**
     * Set by the filter panel's confirm button and cleared on each mode switch; both values travel
     * with every getOrderData call.
     */
    String searchkey = "";
    String orderStatusSearch = "";

    public static NewOrderFragment instantiation() {
        return new NewOrderFragment();
    }

    /**
     * Binds the views right after inflation so initDate can use them in onViewCreated. A clickable
     * root consumes taps instead of letting them fall through to views beneath the fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_order, container, false);
        ButterKnife.bind(this, view);
        view.setClickable(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initDate must run first so the adapter and refresh listener exist before any response
        // comes back.
        initDate();
        presenter.getOrderTypeData(getActivity(), page, type, "", "",false);
    }

    /**
     * Hides the root view while the fragment is not the visible menu page and shows it again when
     * it is. Before onCreateView there is no view yet, so only the base state is updated.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() == null) {
            return;
        }
        if (menuVisible) {
            getView().setVisibility(View.VISIBLE);
        } else {
            getView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads orders from the first page on every resume with the current type, filters,
        // tabCode and dskItemCode.
        onRefresh();
    }

    private String dskItemCode;
    /**
     * Overload that passes an empty dskItemCode, clearing any earlier one.
     */
    public void showWfddLayout(String currentTabCode) {
        showWfddLayout(currentTabCode,"");
    }

    /**
     * Switches to wfdd mode: restyles the header, clears list and both filters, then requests the
     * type data, the publish tab set and page 1 of orders. A non-empty currentTabCode replaces
     * tabCode; an empty one keeps the previous value. When the tab response arrives,
     * getOrdertagSuccse sends one more order request for the tab it ends up choosing.
     */
    public void showWfddLayout(String currentTabCode, String dskItemCode) {
        this.dskItemCode = dskItemCode;
        shaixuan_layout2.setVisibility(View.GONE);
        tx_wfdd.setTextColor(getResources().getColor(R.color.Cheng));
        tx_wjdd.setTextColor(getResources().getColor(R.color.black));
        line_wfdd.setVisibility(View.VISIBLE);
        line_wjdd.setVisibility(View.INVISIBLE);
        list.clear();
        type = 2;
        // Narrowing the mode to PULL_FROM_START before setRefreshing keeps the spinner at the top;
        // saveOrderData sets the mode back to BOTH.
        order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        order_listvew.setRefreshing();
        orderType = "wfdd";
        searchkey = "";
        orderStatusSearch = "";
        presenter.getOrderTypeData(getActivity(), page, type, "", "",false);

        tagType = "publish";
        presenter.myOrderTabData(getActivity(), tagType);
        if(!currentTabCode.equals("")){
            tabCode = currentTabCode;
        }
        page =1;
        presenter.getOrderData(getActivity(), page, type,"false", searchkey, orderStatusSearch,true,"","",tabCode,dskItemCode);
    }

    public void showWjddLayout(String currentTabCode) {
        showWjddLayout(currentTabCode,"");
    }

    /**
     * Mirror of the wfdd switch for wjdd: type 1, the rec tab set and the opposite header colours.
     */
    public void showWjddLayout(String currentTabCode, String dskItemCode) {
        this.dskItemCode = dskItemCode;
        shaixuan_layout2.setVisibility(View.GONE);
        tx_wfdd.setTextColor(getResources().getColor(R.color.black));
        tx_wjdd.setTextColor(getResources().getColor(R.color.Cheng));
        line_wfdd.setVisibility(View.INVISIBLE);
        line_wjdd.setVisibility(View.VISIBLE);
        list.clear();
        type = 1;
        order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        order_listvew.setRefreshing();
        orderType = "wjdd";
        searchkey = "";
        orderStatusSearch = "";
        presenter.getOrderTypeData(getActivity(), page, type, "", "",false);

        tagType = "rec";
        presenter.myOrderTabData(getActivity(), tagType);
        if(!currentTabCode.equals("")){
            tabCode = currentTabCode;
        }
        page =1;
        presenter.getOrderData(getActivity(), page, type,"false", searchkey, orderStatusSearch,true,"","",tabCode,dskItemCode);
    }

    /**
     * Sets up the list once. It first asks for the rec tab set, because the fragment starts in
     * wjdd mode, then attaches the adapter, the row click handler and a two-way refresh listener.
     * Pull-down leads to onRefresh and pull-up to onLoadMore; each only relabels the loading
     * layout before delegating.
     */
    public void initDate() {
        //type 1:未接订单,2:未发订单
        presenter.myOrderTabData(getActivity(), "rec");

        orderNewAdapter = new OrderNewAdapter(getActivity(), R.layout.item_new_list_order, list,"order");
        order_listvew.setAdapter(orderNewAdapter);
        order_listvew.setOnItemClickListener(new NewOrderFragment.MyOnItemClicklistener());
        order_listvew.setMode(PullToRefreshBase.Mode.BOTH);
        order_listvew.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stamps the last-updated label with the current date and time in abbreviated
                // form.
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.getLoadingLayoutProxy().setPullLabel("下拉可刷新");
                refreshView.getLoadingLayoutProxy().setReleaseLabel("松开刷新");
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新...");
                onRefresh();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.getLoadingLayoutProxy().setPullLabel("上拉可加载");
                refreshView.getLoadingLayoutProxy().setReleaseLabel("松开加载更多");
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在加载...");
                onLoadMore();

            }
        });
    }


    /**
     * Restarts paging: page 1 with isLoadMore false makes saveOrderData replace the list instead
     * of appending to it.
     */
    public void onRefresh() {
        isLoadMore = false;
        page = 1;
        presenter.getOrderData(getActivity(), page, type,"false", searchkey, orderStatusSearch,true,"","",tabCode,dskItemCode);
    }

    /**
     * Requests the next page; after pages 1 and 2 have loaded, it asks for page 3. saveOrderData
     * appends the rows, and an empty reply only shows a toast.
     */
    public void onLoadMore() {
        isLoadMore = true;
        page++;
        presenter.getOrderData(getActivity(), page, type,"false", searchkey, orderStatusSearch,true,"","",tabCode,dskItemCode);
    }

    /**
     * Handles the mode headers, the filter panel and the publish button. The two header cases
     * reset the same state as showWjddLayout and showWfddLayout but send no order request
     * themselves; the orders load when getOrdertagSuccse handles the tab response.
     */
    @OnClick({R.id.tx_wjdd, R.id.tx_wfdd, R.id.shaixuan_layout, R.id.order_publish, R.id.view_dialog, R.id.view_dialog2, R.id.dialog_delete_chongzhi, R.id.dialog_delete_sure})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_wjdd:
                dskItemCode = "";
                // Clearing Const.tabCode makes getOrdertagSuccse pick the tab the server marks as
                // selected.
                Const.tabCode = "";
                currentTagIndex = "1";
                shaixuan_layout2.setVisibility(View.GONE);
                tx_wfdd.setTextColor(getResources().getColor(R.color.black));
                tx_wjdd.setTextColor(getResources().getColor(R.color.Cheng));
                line_wfdd.setVisibility(View.INVISIBLE);
                line_wjdd.setVisibility(View.VISIBLE);
                list.clear();
                type = 1;
                page = 1;
                orderType = "wjdd";
                searchkey = "";
                orderStatusSearch = "";
                tagType = "rec";
                presenter.myOrderTabData(getActivity(), tagType);
                presenter.getOrderTypeData(getActivity(), page, type, "", "",false);
                break;
            case R.id.tx_wfdd:
                dskItemCode = "";
                Const.tabCode = "";
                currentTagIndex = "1";
                shaixuan_layout2.setVisibility(View.GONE);
                tx_wfdd.setTextColor(getResources().getColor(R.color.Cheng));
                tx_wjdd.setTextColor(getResources().getColor(R.color.black));
                line_wfdd.setVisibility(View.VISIBLE);
                line_wjdd.setVisibility(View.INVISIBLE);
                list.clear();
                type = 2;
                page =1;
                orderType = "wfdd";
                searchkey = "";
                orderStatusSearch = "";
                tagType ="publish";
                presenter.myOrderTabData(getActivity(), tagType);
                presenter.getOrderTypeData(getActivity(), page, type, "", "",false);
                break;
            case R.id.view_dialog:
                shaixuan_layout2.setVisibility(View.GONE);
                break;
            case R.id.dialog_delete_chongzhi:
                // Reset: clears every select flag, then empties the status filter and the search
                // box without reloading. Each item is removed and reinserted at the same index, so
                // list order and size are unchanged.
                for (int j = 0; j < listStatus.size(); j++) {
                    OrderStateModel.DataBean status1 = listStatus.get(j);
                    listStatus.remove(j);
                    status1.setSelect(false);
                    listStatus.add(j, status1);

                }

                orderNewAdapter3.notifyDataSetChanged();
                orderStatusSearch = "";
                orderr_status_search.setText("");
                break;
            case R.id.dialog_delete_sure:
                shaixuan_layout2.setVisibility(View.GONE);

                // If several items are flagged, the last one in list order wins; if none is,
                // orderStatusSearch keeps its earlier value.
                for (int j = 0; j < listStatus.size(); j++) {
                    OrderStateModel.DataBean status = listStatus.get(j);
                    if (status.isSelect()) {
                        orderStatusSearch = status.getStatusCode();
                    }
                }
                // The search text is read only on confirm; typing alone does not change searchkey.
                searchkey = orderr_status_search.getText().toString();

                // No request is sent here; the new filters take effect in the next getOrderData
                // call, which reads searchkey and orderStatusSearch from the fields.
                order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                order_listvew.setRefreshing();
                break;
            case R.id.shaixuan_layout:
                if (shaixuan_layout2.getVisibility() == View.VISIBLE) {
                    shaixuan_layout2.setVisibility(View.GONE);
                } else {
                    shaixuan_layout2.setVisibility(View.VISIBLE);
                }

                // A new pop-up adapter is built on every toggle over the same listStatus, so
                // selections carry over between openings.
                orderNewAdapter3 = new OrderNewPopAdapter(getActivity(), R.layout.item_new_order_gridview, listStatus);
                popWind_gridview.setAdapter(orderNewAdapter3);
                popWind_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // single choice: only the tapped status stays selected
                        for (int j = 0; j < listStatus.size(); j++) {
                            // With three statuses and position 1 tapped, items 0 and 2 end
                            // unselected and item 1 ends selected.
                            if (j == position) {
                                OrderStateModel.DataBean status = listStatus.get(position);
                                listStatus.remove(position);
                                status.setSelect(true);
                                listStatus.add(position, status);
                            } else {
                                OrderStateModel.DataBean status = listStatus.get(j);
                                listStatus.remove(j);
                                status.setSelect(false);
                                listStatus.add(j, status);
                            }

                        }
                        orderNewAdapter3.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.order_publish:
                // Type 1 opens JieDanActivity2 and any other type opens OrderCreateActivity;
                // saveOrderData labels this button to match.
                if(type == 1){
                    startActivity(new Intent(getActivity(),JieDanActivity2.class));
                }else{
                    startActivity(new Intent(getActivity(),OrderCreateActivity.class));
                }
                break;
        }
    }


    @Override
    protected OrderFragPresenter initPresenter() {
        return new OrderFragPresenter();
    }

    @Override
    public void showToast(String string) {

    }

    @Override
    public void setFinally() {

        if (order_listvew.isRefreshing()) {
        }

    }


    /**
     * tabCode is the tab sent with order requests, tagType is the tab set last requested ("rec" or
     * "publish"), and currentTagIndex is the highlighted tab's position as a string, with "-1" for
     * none.
     */
    private String tabCode;
    private String tagType="rec";
    private String currentTagIndex ="-1";
    @Override
    public void getOrdertagSuccse(ResultOrderTagModel tagModel) {
        status_layout.removeAllViews();
        if(tagModel.getData()!= null){
            for(int i =0;i<tagModel.getData().size();i++){
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_order_status, null);
                TextView order_number = (TextView)view.findViewById(R.id.order_number);
                TextView order_tag = (TextView)view.findViewById(R.id.order_tag);
                TextView order_tabCode = (TextView)view.findViewById(R.id.order_tabCode);
                View line_status = view.findViewById(R.id.line_status);
                TextView order_index = (TextView)view.findViewById(R.id.order_index);
                LinearLayout tag_layout = (LinearLayout)view.findViewById(R.id.tag_layout);



                DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
                int screenWidth = dm.widthPixels;
                int width = 0;
                // Tabs share the screen width equally: 1080 px over 4 tabs gives 270 px each. With
                // more than 5 tabs, each is 200 px wide. An empty tab list never reaches this
                // division, because the loop body does not run.
                width =  screenWidth/tagModel.getData().size();
                if(tagModel.getData().size() > 5){
                    width = 200;
                }
                tag_layout.setLayoutParams(   new LinearLayout.LayoutParams(width,150));

                // Reset on each pass, so a tab is highlighted only if it matches in its own pass;
                // tabCode, however, keeps the last match.
                currentTagIndex = "-1";

                line_status.setVisibility(View.GONE);
                order_tag.setTextColor(getActivity().getResources().getColor(R.color.black));
                // With no preset code, the server's selected flag (the string "true") decides;
                // otherwise the tab whose code equals Const.tabCode is chosen. If nothing matches,
                // tabCode keeps its previous value.
                if(Const.tabCode.equals("")){
                    if((tagModel.getData().get(i)).getSelected() != null  && (tagModel.getData().get(i)).getSelected().equals("true")){
                        tabCode = (tagModel.getData().get(i)).getTabCode();
                        currentTagIndex = ""+i;
                    }

                }else{
                    if(Const.tabCode.equals((tagModel.getData().get(i)).getTabCode())){
                        tabCode = (tagModel.getData().get(i)).getTabCode();
                        currentTagIndex = ""+i;
                    }
                }

                if(i == Integer.parseInt(currentTagIndex)){
                    line_status.setVisibility(View.VISIBLE);
                    order_tag.setTextColor(getActivity().getResources().getColor(R.color.Cheng));
                }
                order_tabCode.setText((tagModel.getData().get(i)).getTabCode());
                order_index.setText(""+i);
                order_number.setText((tagModel.getData().get(i)).getTabOrderNum());
                order_tag.setText((tagModel.getData().get(i)).getTabName());
                // A tap clears every highlight, marks this tab, reloads page 1 for its code and
                // scrolls the row. Positions 0–2 scroll to x = -200, which the scroll view clamps
                // to the left edge. Positions 3–5 scroll to x = 200. Later positions do not
                // scroll.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        shaixuan_layout2.setVisibility(View.GONE);
                        for(int i=0;i<status_layout.getChildCount();i++){
                            View view1 = status_layout.getChildAt(i);
                            ((TextView)view1.findViewById(R.id.order_tag)).setTextColor(getActivity().getResources().getColor(R.color.black));
                            view1.findViewById(R.id.line_status).setVisibility(View.INVISIBLE);
                        }

                        line_status.setVisibility(View.VISIBLE);
                        tabCode = order_tabCode.getText().toString();
                        currentTagIndex = order_index.getText().toString();
                        Log.i("obj+++",view.getId()+"    "+currentTagIndex);
                        // dskItemCode survives only while the tapped tab is the one preset in
                        // Const.tabCode; choosing any other tab drops it.
                        if(!Const.tabCode.equals(tabCode)){
                            dskItemCode  = "";
                        }
                        order_tag.setTextColor(getActivity().getResources().getColor(R.color.Cheng));
                        page = 1;
                        presenter.getOrderData(getActivity(), page, type,"false", searchkey, orderStatusSearch,true,"","",tabCode,dskItemCode);

                        order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        order_listvew.setRefreshing();

                        switch (currentTagIndex){
                            case "0":
                                scrollView.smoothScrollTo(-200,0);
                                break;
                            case "1":
                                scrollView.smoothScrollTo(-200,0);
                                break;
                            case "2":
                                scrollView.smoothScrollTo(-200,0);
                                break;
                            case "3":
                                scrollView.smoothScrollTo(200,0);
                                break;
                            case "4":
                                scrollView.smoothScrollTo(200,0);
                                break;
                            case "5":
                                scrollView.smoothScrollTo(200,0);
                                break;
                        }
                    }
                });
                status_layout.addView(view);
            }
        }
        // Runs after every tab response, even one with no data, using whatever tabCode holds by
        // now.
        presenter.getOrderData(getActivity(), page, type,"false", searchkey, orderStatusSearch,true,"","",tabCode,dskItemCode);
    }

    @Override
    public void searchType(OrderSearchModel searchModel) {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * Copies the listed fields of each returned order into a new MyOrderListBean and adds it to
     * list. On an empty reply, the empty-state layout appears only if list is also empty, with the
     * button styled for the current type; on load-more, a toast is shown.
     */
    @Override
    public void saveOrderData(int ye, OrderListM data) {
        if (!isLoadMore) {
            list.clear();
        }
        // Done before the size check, so the spinner stops for both full and empty replies, and
        // BOTH undoes the PULL_FROM_START set before a forced refresh.
        order_listvew.onRefreshComplete();
        order_listvew.setMode(PullToRefreshBase.Mode.BOTH);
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
            order_listvew.setVisibility(View.VISIBLE);
            orderNewAdapter.notifyDataSetChanged();
            no_order_layout.setVisibility(View.GONE);
        } else {
            // An empty extra page on load-more leaves the existing rows visible; only an empty
            // list switches to the empty state.
            if (list.size() < 1) {
                no_order_layout.setVisibility(View.VISIBLE);
                order_listvew.setVisibility(View.GONE);
                if(type ==1){
                    order_publish.setBackgroundResource(R.drawable.button_backgroud_red);
                    order_publish.setText("立即接单");
                }else{
                    order_publish.setText("发布订单");
                    order_publish.setBackgroundResource(R.drawable.button_backgroud_yellow);
                }

            }
            if (isLoadMore) {
                ToastUtil.show(getActivity(), "没有更多数据了");

            }
        }
    }

    @Override
    public void setErrorData(int ye) {

    }

    /**
     * Replaces the filter options with the server's list; the grid shows them the next time the
     * filter panel is toggled and builds a new adapter.
     */
    @Override
    public void setOrderState(OrderStateModel data) {
        listStatus.clear();
        for (int i = 0; i < data.getData().size(); i++) {
            listStatus.add(data.getData().get(i));
        }
    }

    @Override
    public void setArea(SelectOrderAreaM data) {

    }

    @Override
    public void setLoadMore() {

    }

    @Override
    public void setAddPage() {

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

    OrderNewPopAdapter orderNewAdapter3;

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Opens the detail screen for the tapped row, passing its id, status code and quote type; the
     * other extras are sent as empty strings.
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
            // Rows with quoteType "3" always open as wjdd, whatever mode the list is in.
            if (list.get(position - 1).getQuoteType().equals("3") ) {
                intent.putExtra("orderType","wjdd");
            }else{
                intent.putExtra("orderType",orderType);
            }
            startActivity(intent);
        }
    }
}
