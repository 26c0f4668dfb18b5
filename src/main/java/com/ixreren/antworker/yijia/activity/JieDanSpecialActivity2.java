/*
 * Shows service orders split into server-defined tabs, each tab a SpecialFragment in a ViewPager,
 * with a filter panel for order type, status, address and order id. onCreate binds the views,
 * builds the pager, stores the vulueType extra in Const.b2fTabCode and asks the presenter for the
 * tab list. onResume, every tab click and every filter confirmation ask again with the current
 * filter fields. getOrdertagSuccse rebuilds the tab strip and the fragment list in one loop, so a
 * strip child and a pager page with the same index belong to the same tag. Filter choices come
 * from getOrderTypeData, and the manual link comes from getManual.
 */
package com.ixreren.antworker.yijia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.activity.PdfWebViewActivity;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.OrderSearchModel;
import com.ixreren.antworker.model.OrderSharM;
import com.ixreren.antworker.model.OrderStateModel;
import com.ixreren.antworker.model.OrderYjTypeModel;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultModelObject;
import com.ixreren.antworker.model.ResultOrderTagModel;
import com.ixreren.antworker.model.SelectOrderAreaM;
import com.ixreren.antworker.model.SelectOrderTypeM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.view.MyGridView;
import com.ixreren.antworker.yijia.adapter.OrderStatusAdapter;
import com.ixreren.antworker.yijia.adapter.OrderTypeAdapter;
import com.ixreren.antworker.yijia.fragment.SpecialFragment;
import com.ixreren.antworker.yijia.model.OrderDetailModel;
import com.ixreren.antworker.yijia.model.OrderFragIView;
import com.ixreren.antworker.yijia.model.OrderListYIjiaM;
import com.ixreren.antworker.yijia.model.ResultModelObj;
import com.ixreren.antworker.yijia.model.YijiaOrderZidianM;
import com.ixreren.antworker.yijia.presenter.YijiaOrderPresenter;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class JieDanSpecialActivity2 extends BaseActivity<OrderFragIView, YijiaOrderPresenter> implements OrderFragIView, View.OnClickListener {
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * The same list object is handed to ViewPagerAdapter in initDate, so clearing and refilling it
     * in getOrdertagSuccse, followed by notifyDataSetChanged, changes the pages the adapter
     * reports.
     */
    List<Fragment> mFragments = new ArrayList<>();
    @Bind(R.id.no_order_layout)
    LinearLayout no_order_layout;
    @Bind(R.id.status_layout)
    LinearLayout status_layout;
    @Bind(R.id.scrollView)
    HorizontalScrollView scrollView;
    @Bind(R.id.shaixuan_view)
    LinearLayout shaixuan_view;
    @Bind(R.id.shaixuan_layout)
    LinearLayout shaixuan_layout;
    @Bind(R.id.order_address_search)
    EditText order_address_search;
    @Bind(R.id.order_orderid_search)
    EditText order_orderid_search;
    CityPickerView mCityPickerView = new CityPickerView();
    private String orderType = "";//当前订单的类型
    private String orderSatus = "";//订单状态
    /**
     * Starts as null and is passed to the presenter as null until the filter is confirmed or
     * reset.
     */
    private String address;//订单地址
    private String tagType = "rec";
    /**
     * Index of the highlighted tab, kept as a decimal string because it is read back from a
     * TextView; it is parsed with Integer.parseInt, so it must always hold a plain integer.
     */
    private String currentTagIndex = "0";
    /**
     * "djd" acts as a not-yet-set marker: the first getOrdertagSuccse replaces it with the first
     * tag's code, and later a tab click sets it to the clicked tag's code.
     */
    private String tabCode = "djd";
    private String orderCodz;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Holds the intent extra, which is null if the caller did not set it; getOrdertagSuccse reads
     * it once to choose the first page and then sets it to "".
     */
    String vulueType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiedan_special);
        // Binding must come before initDate, because initDate calls methods on viewpager.
        ButterKnife.bind(this);
        transparentStatusBar();
        initDate();
        // The page listener reads vulueType only when a page is selected, so assigning it after
        // initDate is enough.
        vulueType = getIntent().getStringExtra("vulueType");
        Const.b2fTabCode = vulueType;
        mCityPickerView.init(this);
        // The first request goes out with empty type and status and a null address and order id.
        presenter.orderListTabs(this, orderType, address, orderCodz, orderSatus);
        // Set true here and reset to false in onDestroy, so it is true only while this screen
        // exists.
        RequesterUtil.isZhuangxiangOrder = true;
        // Both requests are asynchronous; until they answer, the filter grids have nothing to show
        // and the manual button does nothing.
        getOrderTypeData(this);
        getManual(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android calls onResume right after onCreate, so a fresh start sends two tab requests;
        // later calls refresh the counts when the user returns.
        presenter.orderListTabs(this, orderType, address, orderCodz, orderSatus);
    }

    @Override
    protected YijiaOrderPresenter initPresenter() {
        return new YijiaOrderPresenter();
    }


    public void initDate() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments);
        viewpager.setAdapter(viewPagerAdapter);
        // Keeps one page on each side of the current one alive in the FragmentManager.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.i("obj++++", "进入了Speice  viewpage滑动");
                // After getOrdertagSuccse has consumed vulueType, this writes "" here; a tab click
                // clears the value too, but a page change it causes runs this line afterwards.
                Const.b2fTabCode = vulueType;
                for (int i = 0; i < status_layout.getChildCount(); i++) {
                    View tagView = status_layout.getChildAt(i);
                    TextView order_tag = tagView.findViewById(R.id.order_tag);
                    order_tag.setTextColor(getResources().getColor(R.color.black));
                    View line_status = tagView.findViewById(R.id.line_status);
                    line_status.setVisibility(View.INVISIBLE);
                    if (i == position) {
                        order_tag.setTextColor(getResources().getColor(R.color.Cheng));
                        line_status.setVisibility(View.VISIBLE);
                    }
                }
                // The filter button is shown only on the last page; with five tags that is
                // position 4.
                if (position == mFragments.size() - 1) {
                    shaixuan_view.setVisibility(View.VISIBLE);
                } else {
                    shaixuan_view.setVisibility(View.GONE);
                }
                currentTagIndex = position + "";
                // Fixed scroll targets per position: 0 to 2 use -200, which HorizontalScrollView
                // clamps to 0, so the strip returns to its start; 3 and 4 use 200, 5 uses 400 and
                // 6 uses 600. A position of 7 or more leaves the scroll where it was.
                switch (position + "") {
                    case "0":
                        scrollView.smoothScrollTo(-200, 0);
                        break;
                    case "1":
                        scrollView.smoothScrollTo(-200, 0);
                        break;
                    case "2":
                        scrollView.smoothScrollTo(-200, 0);
                        break;
                    case "3":
                        scrollView.smoothScrollTo(200, 0);
                        break;
                    case "4":
                        scrollView.smoothScrollTo(200, 0);
                        break;
                    case "5":
                        scrollView.smoothScrollTo(400, 0);
                        break;
                    case "6":
                        scrollView.smoothScrollTo(600, 0);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.view_dialog, R.id.dialog_delete_chongzhi, R.id.dialog_delete_sure, R.id.caozuoshouce, R.id.view_dialog2, R.id.shaixuan_view})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Hides the filter panel without applying or clearing any choice.
            case R.id.view_dialog: {
                shaixuan_layout.setVisibility(View.GONE);
                break;
            }
            // Clears the selection flag on every item. Removing and re-inserting at the same index
            // keeps the order unchanged. Both adapters are assigned only in the shaixuan_view
            // branch, so this path relies on the panel having been opened first.
            case R.id.dialog_delete_chongzhi: {
                    /*订单类型*/
                for (int j = 0; j < listType.size(); j++) {
                    OrderYjTypeModel.OrderTypeSearchInfo info = listType.get(j);
                    listType.remove(j);
                    info.setSelect(false);
                    listType.add(j, info);
                }
                orderNewAdapter3.notifyDataSetChanged();
                /*订单状态*/
                for (int j = 0; j < listStatus.size(); j++) {
                    OrderYjTypeModel.OrderStatusSearchInfo info = listStatus.get(j);
                    listStatus.remove(j);
                    info.setSelect(false);
                    listStatus.add(j, info);
                }
                orderStatusAdapter.notifyDataSetChanged();
                // No request is sent here; the cleared values take effect on the next
                // orderListTabs call, whether from confirm, a tab click or onResume.
                orderType = "";
                orderSatus = "";
                address = "";
                orderCodz = "";
                order_address_search.setText("");
                order_orderid_search.setText("");
                break;
            }

            // Each loop keeps the code of the last selected item. The item click handlers allow at
            // most one selection per list, so at most one item matches; with none selected the
            // value stays "".
            case R.id.dialog_delete_sure: {
                shaixuan_layout.setVisibility(View.GONE);
                orderType = "";
                orderSatus = "";
                for (int j = 0; j < listType.size(); j++) {
                    OrderYjTypeModel.OrderTypeSearchInfo info = listType.get(j);
                    if (info.isSelect()) {
                        orderType = info.getOrderType();
                    }
                }
                for (int j = 0; j < listStatus.size(); j++) {
                    OrderYjTypeModel.OrderStatusSearchInfo info = listStatus.get(j);
                    if (info.isSelect()) {
                        orderSatus = info.getOrderStatus();
                    }
                }
                address = order_address_search.getText().toString().trim();
                orderCodz = order_orderid_search.getText().toString().trim();
                // The filter is broadcast on the default EventBus with Const.specialShaixuan as
                // its type, and the tab list is then requested again with the same values.
                EventBus.getDefault().post(new MessageEvent(Const.specialShaixuan, orderType, address, orderCodz, orderSatus, ""));
                presenter.orderListTabs(this, orderType, address, orderCodz, orderSatus);
                break;
            }

            case R.id.caozuoshouce: {
                // onDoorServiceDoc is filled only by getManual's success callback; while it is
                // null or empty, the button has no effect.
                if (onDoorServiceDoc != null && !onDoorServiceDoc.equals("")) {
                    Intent intent = new Intent(this, PdfWebViewActivity.class);
                    intent.putExtra("pdfTitle", "操作手册");
                    intent.putExtra("pdfUrl", onDoorServiceDoc);
                    startActivity(intent);
                }
                break;
            }

            // Toggles the panel, then rebuilds both adapters and item listeners on every press, on
            // close as well as on open. They wrap the same listType and listStatus objects, so
            // selections survive.
            case R.id.shaixuan_view: {
                if (shaixuan_layout.getVisibility() == View.VISIBLE) {
                    shaixuan_layout.setVisibility(View.GONE);
                } else {
                    shaixuan_layout.setVisibility(View.VISIBLE);
                }
                //处理类型
                orderNewAdapter3 = new OrderTypeAdapter(this, R.layout.item_new_order_gridview, listType);
                popWind_gridview.setAdapter(orderNewAdapter3);
                popWind_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Single-choice toggle: the tapped item flips and every other item is
                        // cleared. For example, with A selected, tapping B gives A false and B
                        // true; tapping B again leaves nothing selected.
                        for (int j = 0; j < listType.size(); j++) {
                            if (j == position) {
                                OrderYjTypeModel.OrderTypeSearchInfo info = listType.get(position);
                                listType.remove(position);
                                if (info.isSelect()) {
                                    info.setSelect(false);
                                } else {
                                    info.setSelect(true);
                                }
                                listType.add(position, info);
                            } else {
                                OrderYjTypeModel.OrderTypeSearchInfo info = listType.get(j);
                                listType.remove(j);
                                info.setSelect(false);
                                listType.add(j, info);
                            }
                        }
                        orderNewAdapter3.notifyDataSetChanged();
                    }
                });
                //处理状态
                orderStatusAdapter = new OrderStatusAdapter(this, R.layout.item_new_order_gridview, listStatus);
                popWind_gridview2.setAdapter(orderStatusAdapter);
                popWind_gridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Same single-choice toggle as the type grid, applied to the status list.
                        for (int j = 0; j < listStatus.size(); j++) {
                            if (j == position) {
                                OrderYjTypeModel.OrderStatusSearchInfo info = listStatus.get(position);
                                listStatus.remove(position);
                                if (info.isSelect()) {
                                    info.setSelect(false);
                                } else {
                                    info.setSelect(true);
                                }
                                listStatus.add(position, info);
                            } else {
                                OrderYjTypeModel.OrderStatusSearchInfo info = listStatus.get(j);
                                listStatus.remove(j);
                                info.setSelect(false);
                                listStatus.add(j, info);
                            }
                        }
                        orderStatusAdapter.notifyDataSetChanged();
                    }
                });
                break;
            }
        }
    }

    /**
     * The OrderFragIView callbacks from here on, up to reasonSuccse, have empty bodies, so this
     * screen does nothing with them.
     */
    @Override
    public void showToast(String string) {

    }

    @Override
    public void setFinally(String messageHead, String body) {

    }

    @Override
    public void saveOrderData(int ye, OrderListYIjiaM mOrderListModel) {

    }

    @Override
    public void setOrderState(OrderStateModel data) {

    }

    @Override
    public void searchType(OrderSearchModel data) {

    }

    @Override
    public void setLoadMore() {

    }

    @Override
    public void setErrorData(int ye) {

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
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void saveZiLiaoData(OrderDetailModel datas) {

    }


    @Override
    public void sharedContent(OrderSharM m) {

    }


    @Override
    public void showMessage(ResultModel m) {


    }

    @Override
    public void reasonSuccse(YijiaOrderZidianM data) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound view fields, so nothing may touch them after this point.
        ButterKnife.unbind(this);
        RequesterUtil.isZhuangxiangOrder = false;
    }

    /**
     * Rebuilds the strip and the fragment list from the returned tags. If getData() is null, both
     * stay empty but the adapter is still notified.
     */
    @Override
    public void getOrdertagSuccse(ResultOrderTagModel mResultModel) {
        status_layout.removeAllViews();
        mFragments.clear();
        if (mResultModel.getData() != null) {
            //拿到订单标签
            for (int i = 0; i < mResultModel.getData().size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_order_status, null);
                TextView order_number = view.findViewById(R.id.order_number);
                final TextView order_tag = view.findViewById(R.id.order_tag);
                final TextView order_tabCode = view.findViewById(R.id.order_tabCode);

                final View line_status = view.findViewById(R.id.line_status);

                final TextView order_index = view.findViewById(R.id.order_index);
                LinearLayout tag_layout = view.findViewById(R.id.tag_layout);


                // Tab width is the screen width divided by the tag count; for example 1080 px and
                // 4 tags give 270 × 150 each. With more than five tags, the sizes are fixed at 180
                // × 120 on a 720-px screen and 220 × 150 otherwise, so the strip overflows and
                // scrolls. The division only runs inside the loop, where the size is at least 1.
                DisplayMetrics dm = getResources().getDisplayMetrics();
                int screenWidth = dm.widthPixels;
                Log.i("obj++++screenWidth ", screenWidth + "");
                int width = screenWidth / mResultModel.getData().size();
                if (mResultModel.getData().size() > 5) {
                    if (screenWidth == 720) {
                        width = 180;
                        LinearLayout.LayoutParams para1 = new LinearLayout.LayoutParams(width, 120);
                        tag_layout.setLayoutParams(para1);
                    } else {
                        width = 220;
                        LinearLayout.LayoutParams para1 = new LinearLayout.LayoutParams(width, 150);
                        tag_layout.setLayoutParams(para1);
                    }
                } else {
                    LinearLayout.LayoutParams para1 = new LinearLayout.LayoutParams(width, 150);
                    tag_layout.setLayoutParams(para1);
                }

                // Highlighting comes from currentTagIndex, so the selected tab stays selected when
                // the strip is rebuilt by a refresh.
                if (i == Integer.parseInt(currentTagIndex)) {
                    line_status.setVisibility(View.VISIBLE);
                    order_tag.setTextColor(getResources().getColor(R.color.Cheng));
                }
                if (tabCode.equals("djd")) {
                    tabCode = mResultModel.getData().get(0).getTabCode();
                }
                // One fragment per tag, added in the same loop as its strip view so that the
                // indices line up.
                mFragments.add(SpecialFragment.getInstantiation(mResultModel.getData().get(i).getTabCode()));
                // The code and index are stored in TextViews so that the click listener below can
                // read them back as strings.
                order_tabCode.setText(mResultModel.getData().get(i).getTabCode());
                order_index.setText(i + "");
                order_number.setText(mResultModel.getData().get(i).getTabOrderNum());
                order_tag.setText(mResultModel.getData().get(i).getTabName());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the styling of all tabs, then styles the clicked one through the
                        // final locals captured from this tab's view, not through the loop's inner
                        // variables.
                        shaixuan_layout.setVisibility(View.GONE);
                        for (int i = 0; i < status_layout.getChildCount(); i++) {
                            View tagView = status_layout.getChildAt(i);
                            TextView order_tag = tagView.findViewById(R.id.order_tag);
                            order_tag.setTextColor(getResources().getColor(R.color.black));
                            View line_status = tagView.findViewById(R.id.line_status);
                            line_status.setVisibility(View.INVISIBLE);
                        }
                        line_status.setVisibility(View.VISIBLE);
                        tabCode = order_tabCode.getText().toString();
                        currentTagIndex = order_index.getText().toString();
                        Log.i("obj+++", v.getId() + "    " + currentTagIndex);
                        order_tag.setTextColor(getResources().getColor(R.color.Cheng));
                        // The refresh rebuilds the strip; currentTagIndex is already updated, so
                        // the new strip highlights the clicked tab.
                        presenter.orderListTabs(JieDanSpecialActivity2.this, orderType, address, orderCodz, orderSatus);
                        // After a click, the filter button shows only for tag code "qb". If
                        // setCurrentItem below changes the page, onPageSelected runs and applies
                        // its last-page rule instead, and it also resets Const.b2fTabCode to
                        // vulueType.
                        if (tabCode.equals("qb")) {
                            shaixuan_view.setVisibility(View.VISIBLE);
                        } else {
                            shaixuan_view.setVisibility(View.GONE);
                        }
                        Const.b2fTabCode = "";
                        viewpager.setCurrentItem(Integer.parseInt(currentTagIndex));

                        switch (currentTagIndex) {
                            case "0":
                                scrollView.smoothScrollTo(-200, 0);
                                break;
                            case "1":
                                scrollView.smoothScrollTo(-200, 0);
                                break;
                            case "2":
                                scrollView.smoothScrollTo(-200, 0);
                                break;
                            case "3":
                                scrollView.smoothScrollTo(200, 0);
                                break;
                            case "4":
                                scrollView.smoothScrollTo(200, 0);
                                break;
                            case "5":
                                scrollView.smoothScrollTo(400, 0);
                                break;
                            case "6":
                                scrollView.smoothScrollTo(600, 0);
                                break;
                        }


                    }
                });
                status_layout.addView(view);
            }
        }
        // Notification happens even when no tags came back, so the pager's page count follows the
        // now-empty list.
        viewPagerAdapter.notifyDataSetChanged();
        // Maps the launch value to a starting page: b2f_djd to 0, b2f_dshtz to 1, and both b2f_dqh
        // and b2f_dsg to 2. Every case clears vulueType, so later refreshes such as onResume do
        // not jump pages again.
        if (vulueType != null) {
            switch (vulueType) {
                case "b2f_djd":
                    viewpager.setCurrentItem(0);
                    vulueType = "";
                    break;
                case "b2f_dshtz":
                    viewpager.setCurrentItem(1);
                    vulueType = "";
                    break;
                case "b2f_dqh":
                    viewpager.setCurrentItem(2);
                    vulueType = "";
                    break;
                case "b2f_dsg":
                    viewpager.setCurrentItem(2);
                    vulueType = "";
                    break;
                default:
                    vulueType = "";
                    break;
            }
        }


    }

    @Bind(R.id.popWind_gridview)
    MyGridView popWind_gridview;
    @Bind(R.id.popWind_gridview2)
    MyGridView popWind_gridview2;

    /**
     * Both adapters are created in the shaixuan_view branch of onClick and wrap the lists below,
     * whose items carry the selection flags.
     */
    OrderTypeAdapter orderNewAdapter3;
    OrderStatusAdapter orderStatusAdapter;
    List<OrderYjTypeModel.OrderTypeSearchInfo> listType = new ArrayList<>();
    List<OrderYjTypeModel.OrderStatusSearchInfo> listStatus = new ArrayList<>();

    /**
     * Posts an empty parameter map, encoded with the stored "tel" preference, and on success
     * replaces the contents of listType and listStatus. The adapters are not notified here; the
     * new items appear when the panel button next recreates them.
     */
    public void getOrderTypeData(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrder/orderListSearchInfo.do", Const.POST);
        Map<String, String> prams = new HashMap();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderYjTypeModel>(context, true, OrderYjTypeModel.class) {
            @Override
            public void doWork(OrderYjTypeModel data, String code) {

                listType.clear();
                for (int i = 0; i < data.getData().getOrderTypeSearchInfo().size(); i++) {
                    listType.add(data.getData().getOrderTypeSearchInfo().get(i));
                }
                listStatus.clear();
                for (int i = 0; i < data.getData().getOrderStatusSearchInfo().size(); i++) {
                    listStatus.add(data.getData().getOrderStatusSearchInfo().get(i));
                }
            }

            @Override
            public void onFinally(JSONObject resultData, boolean isSuccess) {
                super.onFinally(resultData, isSuccess);
            }

            @Override
            public void isFail() {
                super.isFail();
            }
        }, true, true);

    }

    @Override
    public void showMessageInfo(ResultModelObject msgModel) {


    }

    /**
     * Link to the manual; null until getManual succeeds.
     */
    private String onDoorServiceDoc;

    /**
     * Same request pattern as getOrderTypeData, against the manual endpoint; success stores
     * onDoorServiceDoc for the caozuoshouce button.
     */
    public void getManual(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FCommon/manual.do", Const.POST);
        Map<String, String> prams = new HashMap();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelObj>(context, true, ResultModelObj.class) {
            @Override
            public void doWork(ResultModelObj data, String code) {
                onDoorServiceDoc = data.getData().getOnDoorServiceDoc();
            }

            @Override
            public void onFinally(JSONObject resultData, boolean isSuccess) {
                super.onFinally(resultData, isSuccess);
            }

            @Override
            public void isFail() {
                super.isFail();
            }
        }, true, true);
    }


    int page = 1;
    boolean isLoadMore = false;

    /**
     * Serves pages straight from the shared mFragments list, so getCount always equals the current
     * number of tags.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments = new ArrayList<>();
        /**
         * Five fixed titles; getPageTitle returns the entry at the page position.
         */
        String[] titles = {"全部", "订单", "团队", "系统", "资金"};

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls getItem only for positions that have no fragment in the
            // FragmentManager yet, so refilling the list does not replace fragments already
            // created for those positions.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
