/*
 * Shows a pageable, pull-to-refresh list of orders a worker can take, filtered by region, by a
 * price or time tag and by two status groups. The filter values live in the activity's string
 * fields. Each filter action stores its codes, switches the list to pull-from-start and calls
 * setRefreshing, which leads to onRefresh asking the presenter for page 1 with every current
 * value. Results arrive through the OrderFragIView callbacks: saveOrderData replaces or extends
 * list, and searchType fills listStatus for the filter panel. The region tree, the tag lists and
 * two counters are fetched directly over NoHttp, and their callbacks fill and wire the panel list
 * views.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.OrderAreaAdapter;
import com.ixreren.antworker.adapter.OrderCityAdapter;
import com.ixreren.antworker.adapter.OrderNewAdapter;
import com.ixreren.antworker.adapter.OrderNewPopAdapter2;
import com.ixreren.antworker.adapter.OrderNewPopAdapter3;
import com.ixreren.antworker.adapter.OrderSearchAdapter;
import com.ixreren.antworker.adapter.OrderproviceAdapter;
import com.ixreren.antworker.model.CityModel;
import com.ixreren.antworker.model.MyOrderListBean;
import com.ixreren.antworker.model.OrderListM;
import com.ixreren.antworker.model.OrderSearchModel;
import com.ixreren.antworker.model.OrderSharM;
import com.ixreren.antworker.model.OrderStateModel;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultModelData;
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
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class JieDanActivity2 extends BaseActivity<OrderFragIView, OrderFragPresenter> implements OrderFragIView, View.OnClickListener {

    @Bind(R.id.shaixuan_layout)
    LinearLayout shaixuan_layout;
    @Bind(R.id.order_listvew)
    PullToRefreshListView order_listvew;
    @Bind(R.id.no_order_layout)
    LinearLayout no_order_layout;
    @Bind(R.id.shaixuan_layout2)
    LinearLayout shaixuan_layout2;
    @Bind(R.id.dialog_delete_chongzhi)
    TextView dialog_delete_chongzhi;
    @Bind(R.id.dialog_delete_sure)
    TextView dialog_delete_sure;
    @Bind(R.id.list_dialog)
    LinearLayout list_dialog;
    @Bind(R.id.quyu_text)
    TextView quyu_text;
    @Bind(R.id.price_text)
    TextView price_text;
    @Bind(R.id.time_text)
    TextView time_text;
    @Bind(R.id.shaixuan_text)
    TextView shaixuan_text;
    @Bind(R.id.yiqiang_order)
    TextView yiqiang_order;
    @Bind(R.id.list_quyu_dialog)
    LinearLayout list_quyu_dialog;
    @Bind(R.id.dialog_left_listview)
    ListView dialog_left_listview;
    @Bind(R.id.dialog_midden_listview)
    ListView dialog_midden_listview;
    @Bind(R.id.dialog_rigth_listview)
    ListView dialog_rigth_listview;
    @Bind(R.id.yaoqing_ordertv)
    TextView yaoqing_ordertv;
    /**
     * Created once in initDate over list. Later results change list in place and call
     * notifyDataSetChanged on this adapter, so list must never be replaced by a new object.
     */
    private OrderNewAdapter orderNewAdapter;
    @Bind(R.id.popWind_gridview)
    MyGridView popWind_gridview;
    @Bind(R.id.popWind_gridview2)
    MyGridView popWind_gridview2;
    @Bind(R.id.orderr_city_select)
    TextView orderr_city_select;
    @Bind(R.id.current_arae)
    TextView current_arae;
    /**
     * Rows shown in the order list. A fresh page clears it and a load-more appends to it. Item
     * clicks index into it directly.
     */
    List<MyOrderListBean> list = new ArrayList<>();
    /**
     * Filter groups received by searchType. Index 0 feeds the first grid and index 1 the second.
     * Any further groups are not shown.
     */
    List<OrderSearchModel.DataBean> listStatus = new ArrayList<>();
    /**
     * The names are crossed: orderNewAdapte2 serves list2 in the second grid, and orderNewAdapter3
     * serves list1 in the first grid.
     */
    OrderNewPopAdapter3 orderNewAdapte2;
    OrderNewPopAdapter2 orderNewAdapter3;
    CityPickerView mCityPickerView = new CityPickerView();
    /**
     * page is the 1-based page most recently requested. isLoadMore tells saveOrderData whether to
     * append to list (true) or replace it (false).
     */
    int page = 1;
    boolean isLoadMore = false;
    /**
     * type is never reassigned in this class, so every list request sends 1.
     */
    int type = 1;
    /**
     * provinceStr, cityStr and area hold region codes sent with each request. provinceStr2,
     * cityStr2 and area2 hold the matching names, used only for the current_arae label. statusCode
     * and statusCode2 are the v1 values chosen in the first and second grid; an empty string means
     * nothing is chosen.
     */
    String area = "";
    String statusCode = "";
    String statusCode2 = "";
    String provinceStr = "";
    String cityStr = "";
    String addressStr = "";
    String provinceStr2 = "";
    String cityStr2 = "";
    String area2 = "";
    /**
     * Rebuilt each time the filter panel is opened, and null before the first opening.
     */
    List<OrderSearchModel.ValueBean> list1;
    List<OrderSearchModel.ValueBean> list2;
    OrderAreaAdapter areaAdapter;
    /**
     * The area adapter holds this same list object, so it is cleared and refilled in place rather
     * than replaced.
     */
    List<CityModel.ChildModel2> araelist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jie_order);
        // Binding has to come before initDate, because initDate configures order_listvew and sends
        // the first page-1 request with every filter empty.
        ButterKnife.bind(this);
        transparentStatusBar();
        initDate();
        // listStatus is filled only when searchType receives the groups. If the filter panel is
        // opened before that, its grids are empty.
        presenter.orderListSearch(this);

        mCityPickerView.init(this);
        // Loads the province, city and area tree into the region panel's three list views. The
        // request runs asynchronously, so the picker is empty until the response is handled.
        getProviceAndCity(this);
        // Badge count passed in by the launching intent. An absent extra leaves the badge as laid
        // out, "0" hides it, and any other value shows it. The text is set in both non-null cases.
        // onResume's request later overwrites this value.
        String toDisposeOrderInviteNum = getIntent().getStringExtra("toDisposeOrderInviteNum");
        if (toDisposeOrderInviteNum != null) {
            if (toDisposeOrderInviteNum.equals("0")) {
                yaoqing_ordertv.setVisibility(View.GONE);
            } else {
                yaoqing_ordertv.setVisibility(View.VISIBLE);
            }
            yaoqing_ordertv.setText(toDisposeOrderInviteNum);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so both counters track changes made in screens
        // opened from here.
        quotedOrderInfo(JieDanActivity2.this);
        toBeDisposedInviteNum(JieDanActivity2.this);
    }

    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected OrderFragPresenter initPresenter() {
        return new OrderFragPresenter();
    }

    /**
     * Sends the first page request using the field values as they are now, then attaches the
     * adapter and the refresh listener. Mode BOTH allows a pull-down to reload and a pull-up to
     * fetch the next page.
     */
    public void initDate() {
        presenter.getQiangOrderList(this, page, type, provinceStr, cityStr, area, statusCode, statusCode2, false,searchCode,priceMin,priceMax,"");
        orderNewAdapter = new OrderNewAdapter(this, R.layout.item_new_list_order, list, "jiedan");
        order_listvew.setAdapter(orderNewAdapter);
        order_listvew.setOnItemClickListener(new MyOnItemClicklistener());
        order_listvew.setMode(PullToRefreshBase.Mode.BOTH);
        // The pull-down branch also handles refreshes started in code through setRefreshing in
        // pull-from-start mode, which is how every filter change reloads the list.
        order_listvew.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The last-updated label shows the moment of the pull, with date and time
                // abbreviated in the device locale.
                String label = DateUtils.formatDateTime(JieDanActivity2.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.getLoadingLayoutProxy().setPullLabel("下拉可刷新");
                refreshView.getLoadingLayoutProxy().setReleaseLabel("松开刷新");
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新...");
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(JieDanActivity2.this, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.getLoadingLayoutProxy().setPullLabel("上拉可加载");
                refreshView.getLoadingLayoutProxy().setReleaseLabel("松开加载更多");
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在加载...");
                onLoadMore();
            }
        });
    }

    /**
     * Resets to page 1 and marks the next result as a replacement. Every filter field is read at
     * call time, so the filters must be stored before a refresh is started.
     */
    public void onRefresh() {
        isLoadMore = false;
        page = 1;
        presenter.getQiangOrderList(this, page, type, provinceStr, cityStr, area, statusCode, statusCode2, false,searchCode,priceMin,priceMax,"");
    }

    /**
     * Example: after pages 1 and 2 have loaded, page is 2. This call sets it to 3, requests page
     * 3, and saveOrderData appends the result.
     */
    public void onLoadMore() {
        isLoadMore = true;
        page = page + 1;
        presenter.getQiangOrderList(this, page, type, provinceStr, cityStr, area, statusCode, statusCode2, false,searchCode,priceMin,priceMax,"");
    }

    /**
     * Opens the detail screen for the tapped order.
     */
    class MyOnItemClicklistener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Intent intent = new Intent(JieDanActivity2.this, OrderDetailNewActivity.class);
            // i - 1 turns the list view position into an index into list, which assumes one header
            // row sits before the data rows. Only orderId carries a value; the other extras are
            // empty strings.
            intent.putExtra("orderId", list.get(i - 1).getOrderId());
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

    /**
     * Handles every click bound by the view binder, telling the views apart by id. The up and down
     * arrow drawables are loaded on each call. The active tab gets the up arrow and the highlight
     * colour, and the other tabs get the down arrow and black text.
     */
    @OnClick({R.id.yaoqing_layout2,R.id.tx_wfdd, R.id.tx_wjdd, R.id.view_dialog, R.id.shaixuan_layout, R.id.listserceh_view, R.id.listview_layout, R.id.yiqiang_order, R.id.quyu_layout, R.id.list_quyu_dialog, R.id.price_layout, R.id.time_layout, R.id.dialog_delete_chongzhi, R.id.dialog_delete_sure})
    public void onClick(View view) {
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_up);
        // setCompoundDrawables draws using each drawable's own bounds, so the bounds must be set
        // before the drawable is attached to a tab.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable drawabledonw = getResources().getDrawable(R.mipmap.icon_down);
        drawabledonw.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        switch (view.getId()) {
            // Closes the filter panel without applying the current selection.
            case R.id.view_dialog:
                shaixuan_layout2.setVisibility(View.GONE);
                break;
            case R.id.dialog_delete_chongzhi:
                //重置
                for (int j = 0; j < list1.size(); j++) {
                    // Removing an item and inserting it back at j keeps the list's order and size,
                    // so the only net change is that the item at j is deselected.
                    OrderSearchModel.ValueBean status = list1.get(j);
                    list1.remove(j);
                    status.setSelect(false);
                    list1.add(j, status);
                }
                orderNewAdapter3.notifyDataSetChanged();
                for (int j = 0; j < list2.size(); j++) {
                    OrderSearchModel.ValueBean status = list2.get(j);
                    list2.remove(j);
                    status.setSelect(false);
                    list2.add(j, status);
                }
                orderNewAdapte2.notifyDataSetChanged();
                provinceStr = "";
                cityStr = "";
                area = "";
                addressStr = "";
                orderr_city_select.setText("");
                statusCode = "";
                statusCode2 = "";
                provinceStr2 = "";
                cityStr2 = "";
                area2 = "";

                break;
            case R.id.dialog_delete_sure:
                //确定
                shaixuan_layout2.setVisibility(View.GONE);
                statusCode = "";
                statusCode2 = "";
                for (int j = 0; j < list1.size(); j++) {
                    OrderSearchModel.ValueBean status = list1.get(j);
                    if (status.isSelect()) {
                        statusCode = status.getV1();
                    }
                }
                for (int j = 0; j < list2.size(); j++) {
                    OrderSearchModel.ValueBean status = list2.get(j);
                    if (status.isSelect()) {
                        statusCode2 = status.getV1();
                    }
                }
                // Pull-from-start mode makes setRefreshing take the pull-down path, which reaches
                // onRefresh with page 1. saveOrderData switches the mode back to BOTH once results
                // arrive.
                order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                order_listvew.setRefreshing();
                break;
            case R.id.yaoqing_layout2:
                // Treats a stored tel as logged in. Without one, a login prompt appears instead of
                // the next screen.
                if (!checkLogin()) {
                    goLogin();
                } else {
                    Intent intent = new Intent(JieDanActivity2.this, JieDanActivity.class);
                    // Opens JieDanActivity with type set to yaoqingdan. The yiqiang_order case
                    // opens the same screen without extras.
                    intent.putExtra("type", "yaoqingdan");
                    startActivity(intent);
                }
                break;
            // Opens the region panel and closes the tag and filter panels, so only one panel is
            // visible at a time.
            case R.id.quyu_layout:
                quyu_text.setTextColor(getResources().getColor(R.color.YellowFu));
                time_text.setTextColor(getResources().getColor(R.color.black));
                price_text.setTextColor(getResources().getColor(R.color.black));
                shaixuan_text.setTextColor(getResources().getColor(R.color.black));

                quyu_text.setCompoundDrawables(null, null, drawable, null);
                time_text.setCompoundDrawables(null, null, drawabledonw, null);
                price_text.setCompoundDrawables(null, null, drawabledonw, null);
                shaixuan_layout2.setVisibility(View.GONE);
                list_dialog.setVisibility(View.GONE);
                list_quyu_dialog.setVisibility(View.VISIBLE);

                break;
            case R.id.list_quyu_dialog:
                list_quyu_dialog.setVisibility(View.GONE);
                break;
            case R.id.price_layout:
                // Requests the price tags. The panel becomes visible at once, and its list is
                // filled when the response arrives.
                quoteOrderTabSearchData(this,"price");
                quyu_text.setTextColor(getResources().getColor(R.color.black));
                time_text.setTextColor(getResources().getColor(R.color.black));
                price_text.setTextColor(getResources().getColor(R.color.YellowFu));
                shaixuan_text.setTextColor(getResources().getColor(R.color.black));

                price_text.setCompoundDrawables(null, null, drawable, null);
                quyu_text.setCompoundDrawables(null, null, drawabledonw, null);
                time_text.setCompoundDrawables(null, null, drawabledonw, null);
                shaixuan_layout2.setVisibility(View.GONE);
                list_dialog.setVisibility(View.VISIBLE);
                list_quyu_dialog.setVisibility(View.GONE);
                break;
            case R.id.time_layout:
                // Same flow as the price tab, but the request asks for the time tags.
                quoteOrderTabSearchData(this,"time");
                quyu_text.setTextColor(getResources().getColor(R.color.black));
                time_text.setTextColor(getResources().getColor(R.color.YellowFu));
                price_text.setTextColor(getResources().getColor(R.color.black));
                shaixuan_text.setTextColor(getResources().getColor(R.color.black));

                price_text.setCompoundDrawables(null, null, drawabledonw, null);
                quyu_text.setCompoundDrawables(null, null, drawabledonw, null);
                time_text.setCompoundDrawables(null, null, drawable, null);
                shaixuan_layout2.setVisibility(View.GONE);
                list_dialog.setVisibility(View.VISIBLE);
                list_quyu_dialog.setVisibility(View.GONE);

                break;
            // Toggles the filter panel. The grids are always rebuilt from listStatus, even when
            // this click closes the panel.
            case R.id.shaixuan_layout:
                quyu_text.setTextColor(getResources().getColor(R.color.black));
                time_text.setTextColor(getResources().getColor(R.color.black));
                price_text.setTextColor(getResources().getColor(R.color.black));
                shaixuan_text.setTextColor(getResources().getColor(R.color.YellowFu));
                list_quyu_dialog.setVisibility(View.GONE);
                list_dialog.setVisibility(View.GONE);
                if (shaixuan_layout2.getVisibility() == View.VISIBLE) {
                    shaixuan_layout2.setVisibility(View.GONE);
                } else {
                    shaixuan_layout2.setVisibility(View.VISIBLE);
                }

                // addAll copies references, so selection flags set through these lists are stored
                // on the beans held by listStatus. They reappear the next time the panel opens,
                // until searchType replaces the groups.
                list1 = new ArrayList<>();
                list2 = new ArrayList<>();
                if (listStatus.size() >= 1) {
                    list1.addAll(listStatus.get(0).getValue());
                }
                if (listStatus.size() >= 2) {
                    list2.addAll(listStatus.get(1).getValue());
                }

                orderNewAdapter3 = new OrderNewPopAdapter2(this, R.layout.item_new_order_gridview, list1);
                popWind_gridview.setAdapter(orderNewAdapter3);
                orderNewAdapte2 = new OrderNewPopAdapter3(this, R.layout.item_new_order_gridview, list2);
                popWind_gridview2.setAdapter(orderNewAdapte2);
                // Single choice with toggle: the tapped item flips and every other item is
                // cleared. Example: with A selected, tapping B leaves only B selected, and tapping
                // B again leaves nothing selected.
                popWind_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        for (int j = 0; j < list1.size(); j++) {
                            if (j == position) {
                                OrderSearchModel.ValueBean status = list1.get(position);
                                list1.remove(position);
                                if (status.isSelect()) {
                                    status.setSelect(false);
                                } else {
                                    status.setSelect(true);
                                }
                                list1.add(position, status);

                            } else {
                                OrderSearchModel.ValueBean status = list1.get(j);
                                list1.remove(j);
                                status.setSelect(false);
                                list1.add(j, status);

                            }
                        }
                        orderNewAdapter3.notifyDataSetChanged();
                    }
                });

                // Applies the same single-choice rule to the second group.
                popWind_gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        for (int j = 0; j < list2.size(); j++) {
                            if (j == position) {
                                OrderSearchModel.ValueBean status = list2.get(position);
                                list2.remove(position);
                                if (status.isSelect()) {
                                    status.setSelect(false);
                                } else {
                                    status.setSelect(true);
                                }
                                list2.add(position, status);

                            } else {
                                OrderSearchModel.ValueBean status = list2.get(j);
                                list2.remove(j);
                                status.setSelect(false);
                                list2.add(j, status);

                            }
                        }
                        orderNewAdapte2.notifyDataSetChanged();
                    }
                });

                break;
            // Behind the same login check, opens JieDanActivity without extras.
            case R.id.yiqiang_order:
                if (!checkLogin()) {
                    goLogin();
                } else {
                    Intent intent = new Intent(JieDanActivity2.this, JieDanActivity.class);
                    startActivity(intent);
                }
                break;
            // Closes the price and time tag panel.
            case R.id.listserceh_view:
                list_dialog.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * A non-empty stored tel counts as logged in. The same value also identifies the user in the
     * direct requests below.
     */
    private boolean checkLogin() {
        return !TextUtils.isEmpty(PreferencesUtils.getString(JieDanActivity2.this, "tel"));
    }

    /**
     * Shows the login prompt dialog. Cancelling does nothing, and confirming opens LoginActivity.
     */
    private void goLogin() {
        GoLoginDialogUtils.getInstance().getDialog(JieDanActivity2.this, new GoLoginDialogUtils.ClickListener() {
            @Override
            public void cancle() {

            }

            @Override
            public void goLogin() {
                Intent in = new Intent(JieDanActivity2.this, LoginActivity.class);
                startActivity(in);
            }
        });
    }

    /**
     * The OrderFragIView callbacks with empty bodies do nothing here. Only saveOrderData and
     * searchType act on presenter results.
     */
    @Override
    public void showToast(String string) {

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

    @Override
    public void setErrorData(int ye) {

    }

    /**
     * Applies one page of results: a fresh page replaces list and a load-more appends to it. The
     * mode is set back to BOTH and the refresh indicator is stopped before the rows are processed.
     */
    @Override
    public void saveOrderData(int ye, OrderListM data) {
        if (!isLoadMore) {
            list.clear();
        }
        order_listvew.setMode(PullToRefreshBase.Mode.BOTH);
        order_listvew.onRefreshComplete();
        // Each server row is copied field by field into a MyOrderListBean, the type that
        // orderNewAdapter displays.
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
                list.add(wageBean);
            }
            order_listvew.setVisibility(View.VISIBLE);
            no_order_layout.setVisibility(View.GONE);
        } else {
            // An empty page shows the no-order view only when nothing is listed at all. Example:
            // pages 1 and 2 are loaded and page 3 comes back empty. The rows stay, a toast reports
            // there is no more data, and page remains 3.
            if (list.size() < 1) {
                no_order_layout.setVisibility(View.VISIBLE);
                order_listvew.setVisibility(View.GONE);
            }
            if (isLoadMore) {
                ToastUtil.show(this, "没有更多数据了");
            }
        }
        orderNewAdapter.notifyDataSetChanged();

    }

    @Override
    public void setOrderType(SelectOrderTypeM data) {

    }

    @Override
    public void setAddPage() {

    }

    @Override
    public void setArea(SelectOrderAreaM data) {

    }

    @Override
    public void setLoadMore() {

    }

    @Override
    public void setOrderState(OrderStateModel data) {

    }

    /**
     * Replaces the filter groups. The panel reads them the next time it is opened.
     */
    @Override
    public void searchType(OrderSearchModel searchModel) {
        listStatus.clear();
        for (int i = 0; i < searchModel.getData().size(); i++) {
            listStatus.add(searchModel.getData().get(i));
        }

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
     * Tag values picked in the price or time panel, null until a tag is picked. Both tabs share
     * these fields, so a tag from either tab replaces all three.
     */
    private String searchCode;
    private String priceMax;
    private String priceMin;
    /**
     * Requests the tag options for one tab, "price" or "time" as passed by onClick, using the
     * stored tel. On success it fills dialog_listview with the tags.
     */
    public void quoteOrderTabSearchData(final Context context,String searchTabType) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/quoteOrderTabSearchData.do", Const.POST);

        Map<String, String> prams = new HashMap<>();
        prams.put("searchTabType",searchTabType);
        InterfaceHead head = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams,
                PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultOrderTagModel>(context ,true,ResultOrderTagModel.class) {
            @Override
            public void doWork(final  ResultOrderTagModel data, String code) {
                List<ResultOrderTagModel.DataBean> list = new ArrayList<>();
                list.addAll(data.getData());
                // dialog_listview is looked up on every response instead of being bound, and its
                // item listener is replaced each time.
                ListView dialog_listview = (ListView) findViewById(R.id.dialog_listview);
                OrderSearchAdapter tagAdapter = new OrderSearchAdapter(JieDanActivity2.this,R.layout.item_order_tag,list);
                dialog_listview.setAdapter(tagAdapter);
                dialog_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        list_dialog.setVisibility(View.GONE);
                        searchCode = data.getData().get(i).getSearchCode();
                        priceMin = data.getData().get(i).getPriceMin();
                        priceMax = data.getData().get(i).getPriceMax();
                        order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        order_listvew.setRefreshing();
                    }
                });
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }

            @Override
            public void isFail() {
                super.isFail();
            }
        }, true, true);
    }

    /**
     * Fetches a value from the server and shows the returned data string as the text of
     * yiqiang_order. onResume calls it each time the screen is shown.
     */
    public void quotedOrderInfo(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/quotedOrderInfo.do", Const.POST);

        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams,
                PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelData>(context ,true,ResultModelData.class) {
            @Override
            public void doWork(final  ResultModelData data, String code) {
                yiqiang_order.setText(data.getData());
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }

            @Override
            public void isFail() {
                super.isFail();
            }
        }, true, true);
    }
    /**
     * Fetches the region tree and wires the three-column picker: provinces on the left, cities in
     * the middle, areas on the right. It uses its own local request. An exception while building
     * the adapters is printed, and the picker is left as it was.
     */
    private void getProviceAndCity(final Context context) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "city/allCityTreeData.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,
                PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CityModel>(context, true, CityModel.class) {
            @Override
            public void doWork(final CityModel data, String code) {
                try {
                    final List<CityModel.DataBean> list = new ArrayList<>();
                    list.addAll(data.getData());
                    final OrderproviceAdapter cityAdapter = new OrderproviceAdapter(context, list);
                    dialog_left_listview.setAdapter(cityAdapter);

                    // araelist and areaAdapter are created once per response. Later clicks only
                    // change the list's contents and notify the adapter.
                    araelist = new ArrayList<>();
                    areaAdapter = new OrderAreaAdapter(context, araelist);
                    dialog_rigth_listview.setAdapter(areaAdapter);

                    dialog_left_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // Stores the province code and name, shows its cities and empties the
                            // area column. A province with no cities ends the choice: the city and
                            // area codes are cleared, the label shows the province name, the panel
                            // closes and the list reloads.
                            cityAdapter.setSelectItem(position);
                            cityAdapter.notifyDataSetChanged();
                            provinceStr = data.getData().get(position).getCode();
                            provinceStr2 = data.getData().get(position).getName();

                            // listChild is captured by the city listener below, so city clicks
                            // read the cities of the province tapped most recently.
                            final List<CityModel.ChildModel> listChild = data.getData().get(position).getChild();
                            final OrderCityAdapter childAdapter = new OrderCityAdapter(context, listChild);
                            dialog_midden_listview.setAdapter(childAdapter);

                            araelist.clear();
                            areaAdapter.notifyDataSetChanged();
                            if (listChild.size() == 0) {
                                area = "";
                                cityStr = "";
                                current_arae.setText(provinceStr2);
                                list_quyu_dialog.setVisibility(View.GONE);
                                order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                order_listvew.setRefreshing();
                            }
                            dialog_midden_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Stores the city and fills araelist with its areas. A city
                                    // with no areas ends the choice: area is cleared, the label
                                    // becomes province-city, the panel closes and the list
                                    // reloads.
                                    cityStr = listChild.get(position).getCode();
                                    cityStr2 = listChild.get(position).getName();

                                    araelist.clear();
                                    araelist.addAll(listChild.get(position).getChild());
                                    areaAdapter.notifyDataSetChanged();
                                    if (araelist.size() == 0) {
                                        area = "";
                                        current_arae.setText(provinceStr2 + "-" + cityStr2);
                                        list_quyu_dialog.setVisibility(View.GONE);
                                        order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                        order_listvew.setRefreshing();
                                    }
                                    dialog_rigth_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // Example: picking area A in city C of province P
                                            // shows "P-C-A" on the label and reloads with all
                                            // three codes.
                                            area = araelist.get(position).getCode();
                                            area2 = araelist.get(position).getName();

                                            current_arae.setText(provinceStr2 + "-" + cityStr2 + "-" + area2);
                                            list_quyu_dialog.setVisibility(View.GONE);
                                            order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                            order_listvew.setRefreshing();
                                        }
                                    });
                                }
                            });
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);
    }

    /**
     * Refreshes the badge count. A "0" hides the badge, and any other value, including null, shows
     * it with that text.
     */
    public void toBeDisposedInviteNum(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/toBeDisposedInviteNum.do", Const.POST);

        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams,
                PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelData>(context ,true,ResultModelData.class) {
            @Override
            public void doWork(final  ResultModelData data, String code) {
                if (data.getData() != null && data.getData().equals("0")) {
                    yaoqing_ordertv.setVisibility(View.GONE);
                } else {
                    yaoqing_ordertv.setVisibility(View.VISIBLE);
                    yaoqing_ordertv.setText(data.getData());
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }

            @Override
            public void isFail() {
                super.isFail();
            }
        }, true, true);
    }

}
