/*
 * Shows one order, chosen by the "orderId" intent extra, and runs the actions the server offers
 * for it. onCreate, onRestart, pull-to-refresh and successful actions ask the presenter for the
 * detail. saveZiLiaoData receives it, fills each section and stores values that click handlers
 * read later, such as coordinates, deposit and GPS flags and the button list. Button codes go
 * through clickButton to presenter calls, dialogs or direct NoHttp requests, and setFinally,
 * reasonSuccse and showMessage read ycDialogType to tell which action answered. Deposit payment
 * runs through b2forderReceiving into pay, answered via mHandler, or payWeChat. Cancellation
 * chains couldCancelOrder, cancelMessage, getCancleOrderReson, orderCancleSuccse and cancleOrder.
 */
package com.ixreren.antworker.yijia.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.activity.DaoHangActivity;
import com.ixreren.antworker.activity.LoginActivity;
import com.ixreren.antworker.activity.MasterDetailActivity;
import com.ixreren.antworker.activity.PdfWebViewActivity;
import com.ixreren.antworker.activity.SetPayPassNewActivity;
import com.ixreren.antworker.activity.UpdateTelActivity;
import com.ixreren.antworker.activity.UpdateTimeActivity;
import com.ixreren.antworker.adapter.ContactListAdapter;
import com.ixreren.antworker.app.Application;
import com.ixreren.antworker.model.AccountCenterM;
import com.ixreren.antworker.model.CancleOrderModel;
import com.ixreren.antworker.model.CheckPwdM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.OrderCancleM;
import com.ixreren.antworker.model.OrderDetailZiLiaoM;
import com.ixreren.antworker.model.OrderSearchModel;
import com.ixreren.antworker.model.OrderSharM;
import com.ixreren.antworker.model.OrderStateModel;
import com.ixreren.antworker.model.OrderTagM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.model.ResultModelObject;
import com.ixreren.antworker.model.ResultModelPay;
import com.ixreren.antworker.model.ResultModelWxPay;
import com.ixreren.antworker.model.ResultOrderTagModel;
import com.ixreren.antworker.model.SelectOrderAreaM;
import com.ixreren.antworker.model.SelectOrderTypeM;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.CustomListView;
import com.ixreren.antworker.utils.DialogComentUtil;
import com.ixreren.antworker.utils.DialogPopupOrderUtil;
import com.ixreren.antworker.utils.DialogYiJiaUtil;
import com.ixreren.antworker.utils.DialogYijiaPayUtil;
import com.ixreren.antworker.utils.GoLoginDialogUtils;
import com.ixreren.antworker.utils.HexagonImageView;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.OpenFileUtils;
import com.ixreren.antworker.utils.Params;
import com.ixreren.antworker.utils.PopupWindowShareUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.view.HorizontalListView;
import com.ixreren.antworker.view.MyLinearLayout;
import com.ixreren.antworker.view.MyListView;
import com.ixreren.antworker.waitOrder.PayResult;
import com.ixreren.antworker.yijia.adapter.OrderPicAdapter;
import com.ixreren.antworker.yijia.model.OrderDetailModel;
import com.ixreren.antworker.yijia.model.OrderFragIView;
import com.ixreren.antworker.yijia.model.OrderListYIjiaM;
import com.ixreren.antworker.yijia.model.YijiaOrderZidianM;
import com.ixreren.antworker.yijia.presenter.YijiaOrderPresenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import photoview.ImagePagerActivity;

/**
 * Acts as both the activity and the presenter's view: the presenter pushes results into the
 * OrderFragIView callbacks below, and the bound views report taps to onClick, which init and
 * showShareOrder register as the shared listener. Callbacks such as saveOrderData, setArea or
 * setOrderType have empty bodies here; the detail, dictionary, message and result-code callbacks
 * carry the behaviour.
 */
public class OrderDetailSpecialActivity extends BaseActivity<OrderFragIView, YijiaOrderPresenter> implements OrderFragIView, View.OnClickListener {
    @Bind(R.id.look_genzong)
    TextView look_genzong;
    @Bind(R.id.masterOrbaoxian)
    TextView masterOrbaoxian;
    @Bind(R.id.look_master)
    TextView look_master;
    @Bind(R.id.lianxi_master)
    TextView lianxi_master;
    @Bind(R.id.layout_wuliao)
    LinearLayout layout_wuliao;
    @Bind(R.id.layout_wuliu)
    LinearLayout layout_wuliu;
    @Bind(R.id.iv_1)
    ImageView iv_1;
    @Bind(R.id.iv_2)
    ImageView iv_2;
    @Bind(R.id.iv_3)
    ImageView iv_3;
    @Bind(R.id.iv_4)
    ImageView iv_4;
    @Bind(R.id.iv_5)
    ImageView iv_5;
    @Bind(R.id.imageUpload)
    TextView imageUpload;
    @Bind(R.id.lay_bottom1)
    LinearLayout lay_bottom1;
    @Bind(R.id.image_layout)
    LinearLayout image_layout;
    @Bind(R.id.notice_tv)
    TextView notice_tv;
    @Bind(R.id.tx_shigong_heigth)
    TextView tx_shigong_heigth;
    @Bind(R.id.tv_address_de)
    TextView tv_address_de;
    @Bind(R.id.order_remark)
    TextView order_remark;
    @Bind(R.id.gv_image_list)
    HorizontalListView gv_image_list;
    @Bind(R.id.view_head)
    View view_head;
    @Bind(R.id.celiang_layout)
    LinearLayout celiang_layout;
    @Bind(R.id.contact_layout)
    CustomListView contact_listview;
    @Bind(R.id.weixiu_num)
    TextView weixiu_num;
    @Bind(R.id.imagenumber)
    TextView imagenumber;
    @Bind(R.id.tv_orderType)
    TextView tv_orderType;
    @Bind(R.id.orderMap)
    MapView mapView;
    @Bind(R.id.timeName)
    TextView timeName;
    @Bind(R.id.timeValue)
    TextView timeValue;
    @Bind(R.id.tv_bottom_statue)
    TextView tv_bottom_statue;
    @Bind(R.id.tv_bottom_right)
    TextView tv_bottom_right;
    @Bind(R.id.tv_bottom_right1)
    TextView tv_bottom_right1;
    @Bind(R.id.tv_bottom_more)
    TextView tv_bottom_more;
    @Bind(R.id.statusName)
    TextView statusName;
    @Bind(R.id.statusDesc)
    TextView statusDesc;
    @Bind(R.id.statusDescTime)
    TextView statusDescTime;
    @Bind(R.id.wuliao_layout)
    LinearLayout wuliao_layout;
    @Bind(R.id.weixiu_layout)
    RelativeLayout weixiu_layout;
    @Bind(R.id.tv_waitOrder_orderId)
    TextView tv_waitOrder_orderId;
    @Bind(R.id.tv_waitOrder_time)
    TextView tv_waitOrder_time;
    @Bind(R.id.tv_waitOrder_store_name)
    TextView tv_waitOrder_store_name;
    @Bind(R.id.tv_bottom_money)
    TextView tv_bottom_money;
    @Bind(R.id.tv_jiangli_money)
    TextView tv_jiangli_money;
    @Bind(R.id.rv_files_list)
    MyListView rv_files_list;
    @Bind(R.id.layout_teshu_remark)
    LinearLayout layout_teshu_remark;
    @Bind(R.id.master_layout)
    LinearLayout master_layout;
    @Bind(R.id.layout_contact)
    LinearLayout layout_contact;
    @Bind(R.id.layout_file_onLines)
    LinearLayout layout_file_onLines;
    @Bind(R.id.tv_service_layout)
    LinearLayout tv_service_layout;
    @Bind(R.id.tv_service_project)
    TextView tv_service_project;
    @Bind(R.id.map_layout)
    View map_layout;
    @Bind(R.id.current_location)
    TextView current_location;
    @Bind(R.id.current_location2)
    TextView current_location2;
    @Bind(R.id.current_location_layout)
    RelativeLayout current_location_layout;
    @Bind(R.id.buttom_layout)
    MyLinearLayout buttom_layout;
    @Bind(R.id.factoryTip)
    TextView factoryTip;
    @Bind(R.id.changjia_tishi)
    LinearLayout changjia_tishi;
    @Bind(R.id.celiang_layout2)
    LinearLayout celiang_layout2;
    @Bind(R.id.rel_title)
    RelativeLayout rel_title;
    @Bind(R.id.rl_pj)
    SmartRefreshLayout mRefresh;
    @Bind(R.id.ploygonImage)
    HexagonImageView ploygonImage;
    @Bind(R.id.master_name)
    TextView master_name;
    @Bind(R.id.positiveRating)
    TextView positiveRating;
    @Bind(R.id.myfade_order_layout)
    RelativeLayout myfade_order_layout;
    @Bind(R.id.order_detail_head_layout)
    LinearLayout order_detail_head_layout;
    @Bind(R.id.tv_address_copy)
    TextView tv_address_copy;
    @Bind(R.id.orderQuantity)
    TextView orderQuantity;
    @Bind(R.id.line_view)
    View line_view;


    /**
     * Not bound by ButterKnife; init looks it up, and onClick picks its action by comparing the
     * text it currently shows against exact labels.
     */
    TextView rightTitle;



    /**
     * Taken from mapView on the first initMap call and reused afterwards; drawMarkers and
     * onDestroy both work on it.
     */
    private AMap aMap;
    // 声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    // 定位参数
    public AMapLocationClientOption mLocationOption = null;


    /**
     * Sent as the "workid" extra when the master detail screen is opened; it starts as "".
     */
    String workerId = "";
    /**
     * Usable balance filled in by getAccount's response and passed to the deposit payment dialog;
     * it stays "" until that request succeeds.
     */
    private String userbleAmount = "";
    /**
     * Set by showMessageInfo and handed to showPayPub when an accept button needs a deposit; it is
     * null until that callback arrives.
     */
    ResultModelObject.DataBean dataBean;
    /**
     * Replaced on every detail load with the full server button list, including the two already
     * shown in the bottom bar, and handed to the "more" dialog.
     */
    List<OrderDetailModel.btnsBean> listButtons = new ArrayList<>();
    private OrderPicAdapter picAdapter;
    /**
     * Built in init over the same file_list instance, so saveZiLiaoData only has to change that
     * list and call notifyDataSetChanged.
     */
    OrderDetailSpecialActivity.GalleryAdapter galleryAdapter;
    private String orderId = "";
    /**
     * Shared by reference with picAdapter; saveZiLiaoData clears and refills it in place so the
     * adapter sees the new pictures.
     */
    private List<OrderDetailZiLiaoM.DataBean.PicListBean> pic_list = new ArrayList<>();
    private List<OrderDetailModel.fileBean> file_list = new ArrayList<>();
    LatLng latLng = null;
    /**
     * Written from the download thread in getFileFromServer and read on the main thread by
     * myHandler and by the file-list tap handler, which deletes it before the next download
     * starts.
     */
    private File file;//下载后的文件
    private String yikoujiaStr = "";
    /**
     * Marks which action is pending. clickButton resets it to "", and some branches then set "jd",
     * "clsqys", "qhyc", "azyc", "azqdyc" or "clqdyc". setFinally, reasonSuccse and showMessage
     * branch on it, so it must be set before the request whose answer reads it.
     */
    private String ycDialogType = "";
    /**
     * Copied from each detail response; only the exact text "true" makes the accept buttons open
     * the deposit payment dialog first.
     */
    private String isDepositDialogShow;
    /**
     * Starts as "false" and is overwritten by every detail load, possibly with null. Sign-in
     * demands GPS on and a non-zero position only when it equals "true".
     */
    private String gpsEnforce = "false";
    /**
     * Forwarded to OrderPaidanActivity and MasterDetailActivity; onCreate fills it from the
     * "statusCode" extra.
     */
    private String quoteType = "";
    private String receivable = "";
    /**
     * StoreName, address, Latitude and Longitude come from the last detail load and feed the
     * navigation screen opened by map_layout. Latitude and Longitude are only updated when both
     * are present in the response.
     */
    private String StoreName;
    private String address;
    private String Latitude;
    private String Longitude;
    /**
     * Number that the lianxi_master tap places in the dialer.
     */
    private String contactTel_master;
    /**
     * Updated only when the response carries a non-empty remark, so an empty remark keeps the
     * previous one; it is passed to TeshuRemakActivity.
     */
    private String specCaseRemark;

    /**
     * Colours the title bar, the head strip and the status texts by order status, and decides
     * whether the current-location row shows. The specific codes are tested before the ranges, so
     * 220 gets the translucent Font_B style rather than blue_bg, and 310 gets the white style.
     * Example: "450" parses to 450, misses 220, 110 and 310, matches 110 < 450 <= 600 and gets
     * blue_bg. "700" gets white, and "100" keeps whatever backgrounds are already set. The
     * isTopLayerShow step runs last and overrides the colours whenever that value is not "y".
     */
    private void initTitleBackground(String orderStatue, String isTopLayerShow) {
        if (orderStatue != null && !orderStatue.equals("")) {
            // Integer.parseInt turns a padded status such as "070" into 70, which falls through to
            // the last else. Non-numeric text throws NumberFormatException up into
            // saveZiLiaoData's catch.
            int code = Integer.parseInt(orderStatue);
            //待服务
            if (code == 220 || code == 110) {
                // setAlpha(160) leaves the title and head backgrounds at roughly 63% opacity (160
                // of 255), while view_head stays opaque.
                view_head.setBackgroundResource(R.color.Font_B);
                rel_title.setBackgroundResource(R.color.Font_B);
                rel_title.getBackground().setAlpha(160);
                order_detail_head_layout.setBackgroundResource(R.color.Font_B);
                order_detail_head_layout.getBackground().setAlpha(160);

                TextView textView = findViewById(R.id.tv_common_title);
                textView.setTextColor(getResources().getColor(R.color.white));
                //服务中等
            } else if (code == 310) {
                view_head.setBackgroundResource(R.color.white);
                rel_title.setBackgroundResource(R.color.white);
                order_detail_head_layout.setBackgroundResource(R.color.white);
                statusDesc.setTextColor(getResources().getColor(R.color.gray1));
                statusDescTime.setTextColor(getResources().getColor(R.color.gray1));
                look_genzong.setTextColor(getResources().getColor(R.color.black));
                statusName.setTextColor(getResources().getColor(R.color.black));

                TextView textView = findViewById(R.id.tv_common_title);
                textView.setTextColor(getResources().getColor(R.color.black));
                //接单阶段
            } else if (600 >= code && code > 110) {
                // Reached only for 110 < code <= 600 once 220 and 310 are handled, for example
                // 120, 240 or 530.
                order_detail_head_layout.setBackgroundResource(R.color.blue_bg);
                rel_title.setBackgroundResource(R.color.blue_bg);
                view_head.setBackgroundResource(R.color.blue_bg);

                TextView textView = findViewById(R.id.tv_common_title);
                textView.setTextColor(getResources().getColor(R.color.white));
            } else if (code > 600) {
                // Codes above 600 share the white style of 310, with dark title and status texts.
                view_head.setBackgroundResource(R.color.white);
                rel_title.setBackgroundResource(R.color.white);
                order_detail_head_layout.setBackgroundResource(R.color.white);
                statusDesc.setTextColor(getResources().getColor(R.color.gray1));
                statusDescTime.setTextColor(getResources().getColor(R.color.gray1));
                look_genzong.setTextColor(getResources().getColor(R.color.black));
                statusName.setTextColor(getResources().getColor(R.color.black));

                TextView textView = findViewById(R.id.tv_common_title);
                textView.setTextColor(getResources().getColor(R.color.black));
                //转单成功的100
            } else if (code == 100) {
            } else {
                // Reached for codes below 110 other than 100, for example 70 from "070", and gives
                // them the same translucent style as 220.
                view_head.setBackgroundResource(R.color.Font_B);
                rel_title.setBackgroundResource(R.color.Font_B);
                rel_title.getBackground().setAlpha(160);
                order_detail_head_layout.setBackgroundResource(R.color.Font_B);
                order_detail_head_layout.getBackground().setAlpha(160);

                TextView textView = findViewById(R.id.tv_common_title);
                textView.setTextColor(getResources().getColor(R.color.white));
            }

            /**
             * 接单阶段和完成阶段显示当前位置
             */
            if ((240 > code && code >= 110) || (530 <= code && code <= 550)) {
                // Shown for 110 to 239 and for 530 to 550, both inclusive: 220 and 540 show it,
                // while 240, 310 and 600 hide it. This runs only for a non-empty status; otherwise
                // the row keeps its current visibility.
                current_location_layout.setVisibility(View.VISIBLE);
            } else {
                current_location_layout.setVisibility(View.GONE);
            }
        }
        // Any value except exactly "y", null included, hides the head layout and resets the title
        // bar to white with a black title, replacing the colours chosen above.
        if (isTopLayerShow != null && isTopLayerShow.equals("y")) {
            order_detail_head_layout.setVisibility(View.VISIBLE);
        } else {
            order_detail_head_layout.setVisibility(View.GONE);
            view_head.setBackgroundResource(R.color.white);
            rel_title.setBackgroundResource(R.color.white);
            order_detail_head_layout.setBackgroundResource(R.color.white);
            TextView textView = findViewById(R.id.tv_common_title);
            textView.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Creates the presenter that handles the detail, sign-in, pickup, size and feedback requests
     * made from this screen.
     */
    @Override
    protected YijiaOrderPresenter initPresenter() {
        return new YijiaOrderPresenter();
    }

    public void showLoadding() {

    }

    public void hideLoadding() {
    }

    private String orderType = "";
    private String statusCode = "";
    /**
     * Order matters here. The views must be bound before mapView and the listeners are touched,
     * and orderId is read before init so OrderPicAdapter receives it. The detail request goes out
     * before the map is set up; its answer comes back later through saveZiLiaoData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_special_detail);
        ButterKnife.bind(this);
        // MapView needs the activity's lifecycle forwarded to it, starting here with the saved
        // state; onDestroy forwards the matching call.
        mapView.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy; until then, payment-finished events reach
        // onEventBus.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        // Without a non-empty extra, orderId stays "" and every request below is sent with that
        // empty id.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
            orderId = getIntent().getStringExtra("orderId");
        }
        // Must follow the orderId read, because init builds OrderPicAdapter with the current
        // orderId.
        init();
        Log.i("obj+++", orderId);
        presenter.getZiLiaoDetail(this, orderId);
        orderType = getIntent().getStringExtra("orderType");
        statusCode = getIntent().getStringExtra("statusCode");
        // quoteType takes the "statusCode" extra, the same value that statusCode holds.
        quoteType = getIntent().getStringExtra("statusCode");
        // Pulling down repeats the detail request; saveZiLiaoData ends the spinner with
        // finishRefresh.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getZiLiaoDetail(OrderDetailSpecialActivity.this, orderId);
            }

        });
        AboutRefresh();


        presenter.orderDepositTip(this, orderId);

        initMap();
        // When location permission is missing, a dialog offers the app settings page before any
        // sign-in is attempted.
        if (!checkLocationPermission()) {
            showDialogMapPremisson();
        }
    }

    /**
     * Returning from a screen opened here, such as image upload, time change or location settings,
     * reloads the detail so the status and buttons reflect what changed there.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.getZiLiaoDetail(this, orderId);
    }

    /**
     * Styles the pull-to-refresh header: arrow and progress drawables at 70 px, a white background
     * and the scale spinner style. The cast assumes the layout's header is a MyselfHeader; any
     * other header type throws ClassCastException here.
     */
    public void AboutRefresh() {
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);//设置自定义样式
    }

    /**
     * Sets the title and back icon, registers this activity as the click listener for the header
     * and section views, and creates the picture and attachment adapters over the activity's own
     * lists.
     */
    @Override
    public void init() {
        changeTitle("订单详情");
        ((TextView) findViewById(R.id.tv_common_title)).setTextColor(getResources().getColor(R.color.black));
        ((ImageView) findViewById(R.id.btn_back)).setBackgroundResource(R.mipmap.back_new);
        rightTitle = (TextView) findViewById(R.id.to_title_right);
        rightTitle.setOnClickListener(this);

        look_genzong.setOnClickListener(this);
        masterOrbaoxian.setOnClickListener(this);
        imageUpload.setOnClickListener(this);
        look_master.setOnClickListener(this);
        lianxi_master.setOnClickListener(this);
        layout_wuliu.setOnClickListener(this);
        layout_wuliao.setOnClickListener(this);
        layout_teshu_remark.setOnClickListener(this);
        tv_bottom_more.setOnClickListener(this);
        tv_address_copy.setOnClickListener(this);

        // Receives pic_list by reference; later refills happen in that same list.
        picAdapter = new OrderPicAdapter(this, pic_list, orderId);
        gv_image_list.setAdapter(picAdapter);
        map_layout.setOnClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        galleryAdapter = new OrderDetailSpecialActivity.GalleryAdapter(this, file_list);
        rv_files_list.setAdapter(galleryAdapter);
        // Chooses how to open an attachment from its file name. The checks are case-sensitive
        // substring tests: "plan.png" is previewed, "contract.pdf" opens the PDF viewer, and both
        // "scan.PNG" and "notes.docx" fall to the download branch. Any exception is printed, and
        // the tap does nothing more.
        rv_files_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                try {
                    // A null or empty file name matches no branch, and the tap is ignored.
                    if (TextUtils.isEmpty(file_list.get(position).getFileName()) || TextUtils.isEmpty(file_list.get(position).getFileName())) {

                    } else if (file_list.get(position).getFileName().contains("jpg") || file_list.get(position).getFileName().contains("png")) {
                        YuLanPic(file_list.get(position).getOriginFileUrl());
                    } else if (file_list.get(position).getFileName().contains(".pdf")) {
                        //PDF预览点击事件
                        Intent intent = new Intent(OrderDetailSpecialActivity.this, PdfWebViewActivity.class);
                        intent.putExtra("pdfTitle", file_list.get(position).getFileName());
                        intent.putExtra("pdfUrl", file_list.get(position).getOriginFileUrl());
                        startActivity(intent);
                    } else {
                        // Deletes the file from the previous download before starting another, so
                        // only the latest downloaded attachment stays on external storage.
                        if (file != null && file.exists()) {
                            file.delete();
                        }
                        DownLoadFile(file_list.get(position));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Same copy action as the tv_address_copy case in onClick, attached to the address text
        // itself.
        tv_address_de.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(tv_address_de.getText().toString());
                Toast.makeText(OrderDetailSpecialActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Reads the map from mapView once. It shows the shared Params.position_address in both
     * location labels when that value is non-empty; otherwise the labels keep their layout text.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        if (Params.position_address != null && !Params.position_address.equals("")) {
            current_location.setText(Params.position_address);
            current_location2.setText(Params.position_address);
        }
    }

    private CameraUpdate mUpdata;
    private UiSettings mUiSettings;//是否显示地图一些控件的类

    /**
     * Enables the zoom buttons, compass and scroll gestures, moves the camera to the site at zoom
     * level 15, and adds a draggable marker with its info window. Each call adds another marker;
     * the map is only cleared in onDestroy.
     */
    public void drawMarkers(LatLng latLng) {
        mUiSettings = aMap.getUiSettings();
        //显示缩放工具
        mUiSettings.setZoomControlsEnabled(true);
        //显示指南针
        mUiSettings.setCompassEnabled(true);
        mUiSettings.setScrollGesturesEnabled(true);
        mUpdata = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 30));
        aMap.moveCamera(mUpdata);
        //自定义标签的图标
        Marker marker1 = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location)).draggable(true));
        marker1.showInfoWindow();
    }

    /**
     * 浏览图片
     *
     * @param url 图片地址
     */
    public void YuLanPic(String url) {

        // ImagePagerActivity takes an array of URLs and a start index, so a single URL becomes a
        // one-element array opened at index 0.
        String[] aStrings = new String[]{url};
        Intent intent1 = new Intent(OrderDetailSpecialActivity.this, ImagePagerActivity.class);
        intent1.putExtra("image_urls", aStrings);
        intent1.putExtra("image_index", 0);
        startActivity(intent1);
    }

    /**
     * 下载附件
     *
     * @param fileListBean 附件
     */
    private void DownLoadFile(final OrderDetailModel.fileBean fileListBean) {
        // The download runs on its own thread because Android does not allow network I/O on the
        // main thread. The returned file is stored in the field, so a null return, when storage is
        // missing or the name is rejected, clears it. Exceptions are only printed, and the user
        // sees nothing.
        Thread downloadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    file = getFileFromServer(fileListBean.getOriginFileUrl(), fileListBean.getFileName());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        downloadThread.start();
    }

    /**
     * 下载完成后打开文件
     */
    Handler myHandler = new Handler() {
        // Bound to the main looper, because the field is created together with the activity.
        // Message 1 comes from getFileFromServer after a download completes and opens the file
        // with OpenFileUtils when one exists; other message codes are ignored.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (file != null) {
                        Logger.i("geshi++++++", file.getName());
                        OpenFileUtils utils = new OpenFileUtils();
                        utils.openFile(OrderDetailSpecialActivity.this, file);
                    }

                    break;
            }
        }
    };

    /**
     * 将文件下载到sd卡根目录，完成后通知打开文件。
     * sd卡不可用时返回null。
     */
    public File getFileFromServer(String path, String fileName) throws Exception {
        //判断sd卡是否存在
        if (isExistSd()) {
            // Saves to the external storage root. new File(fileName).getName() keeps only the last
            // path part, so "docs/a.xls" is stored as "a.xls". The canonical parent check then
            // refuses names that still resolve elsewhere, such as "..", returning null before any
            // connection opens. Connect and read timeouts are 5000 ms each. The field is set
            // before message 1 is sent so the handler finds the file. Failures throw to the
            // calling thread.
            File baseDir = Environment.getExternalStorageDirectory();
            File file = new File(baseDir, new File(fileName).getName());
            File parentDir = file.getCanonicalFile().getParentFile();
            if (parentDir == null || !parentDir.equals(baseDir.getCanonicalFile())) {
                return null;
            }
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            OpenFileUtils.download(conn, file, null);
            this.file = file;
            myHandler.sendEmptyMessage(1);
            return file;
        } else {
            return null;
        }
    }

    /**
     * 判断sd卡是否存在或是否正常。
     *
     * MEDIA_CHECKING(String):sd card正在check。
     *
     * MEDIA_MOUNTED (String):sd card存在并且安装在又读/写权限的路径下。
     *
     * MEDIA_UNMOUNTED (String):sd card存在但没有安装。
     *
     * MEDIA_SHARED:(String):sd card存在但没有安装和被USB大容量共享，此时不能在手机上访问sd卡。
     *
     * @return boolean
     */
    private boolean isExistSd() {
        // Only MEDIA_MOUNTED counts. A read-only mount, a shared card or a card being checked all
        // return false, which makes getFileFromServer return null.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * mHandler posts this after an Alipay success as a plain String. EventBus delivers by event
     * type, so String-compatible subscribers receive it; onEventBus, which takes MessageEvent,
     * does not.
     */
    public static final String PAY_SUCESESS = "action_pay_sucess";
    /**
     * Runs on the main thread for payment-finished events. The pay dialog is closed either way,
     * but the detail is reloaded only when jnyj is true, which happens once a pay method was
     * chosen in a deposit dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.isPayFinish) {
            if (jnyj) {
                DialogYijiaPayUtil.getInstance(OrderDetailSpecialActivity.this).dialogDimiss();
                presenter.getZiLiaoDetail(this, orderId);
            } else {
                DialogYijiaPayUtil.getInstance(OrderDetailSpecialActivity.this).dialogDimiss();
            }
        }
    }

    /**
     * Routes taps on the registered views. Most cases open another screen with orderId. The
     * right-title case depends on the text it currently shows, and the more-button case sends the
     * picked code through clickButton, just like the bottom buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_title_right:
                if (rightTitle.getText().toString().equals("撤销报价")) {
                    DialogPopupOrderUtil.getInstance(this).showCancleOrderDialog("撤销报价", list_orderTag, new DialogPopupOrderUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                        }
                    });
                }
                if (rightTitle.getText().toString().equals("放弃接单")) {
                }
                // Starts the cancel chain. couldCancelOrder asks the server, then cancelMessage
                // either offers a phone number or loads the reasons. orderCancleSuccse lets the
                // user confirm, and cancleOrder closes this screen on success.
                if (rightTitle.getText().toString().equals("取消订单")) {
                    couldCancelOrder(this, orderId);
                }
                break;
            case R.id.tv_address_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(tv_address_de.getText().toString());
                Toast.makeText(OrderDetailSpecialActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.map_layout://地图
                Intent intent = new Intent(OrderDetailSpecialActivity.this, DaoHangActivity.class);
                // Null or empty values are replaced with "", so DaoHangActivity receives a String
                // for each of the four keys. The coordinates stay unset until a detail load
                // carries both latitude and longitude.
                if (!TextUtils.isEmpty(StoreName)) {
                    intent.putExtra("StoreName", StoreName);
                } else {
                    intent.putExtra("StoreName", "");
                }
                if (!TextUtils.isEmpty(address)) {
                    intent.putExtra("address", address);
                } else {
                    intent.putExtra("address", "");
                }
                if (!TextUtils.isEmpty(Latitude)) {
                    intent.putExtra("Latitude", Latitude);
                } else {
                    intent.putExtra("Latitude", "");
                }
                if (!TextUtils.isEmpty(Longitude)) {
                    intent.putExtra("Longitude", Longitude);
                } else {
                    intent.putExtra("Longitude", "");
                }
                startActivity(intent);
                break;
            case R.id.look_genzong://跟踪
                Intent intent1 = new Intent(OrderDetailSpecialActivity.this, YijiaOrderGenzongActivity.class);
                intent1.putExtra("orderId", orderId);
                startActivity(intent1);
                break;

            case R.id.masterOrbaoxian://派单/保险
                Intent intent2 = new Intent(OrderDetailSpecialActivity.this, OrderPaidanActivity.class);
                intent2.putExtra("orderId", orderId);
                intent2.putExtra("quoteType", quoteType);
                startActivity(intent2);
                break;
            case R.id.imageUpload://图片上传
                Intent intentImage = new Intent(this, YijiaImageActivity.class);
                intentImage.putExtra("orderId", orderId);
                startActivity(intentImage);
                break;

            case R.id.layout_wuliu://物流
                Intent intent4 = new Intent(this, WuliuB2fActivity.class);
                intent4.putExtra("type", "orderDetail");
                intent4.putExtra("orderId", orderId);
                intent4.putExtra("wuliuTpye", "b2f");
                startActivity(intent4);
                break;
            case R.id.look_master://查看师傅
                Intent intent3 = new Intent(OrderDetailSpecialActivity.this, MasterDetailActivity.class);
                // An assignOrderType of "td" sends type "td" with an empty type2. Any other value,
                // null included, sends an empty type and type2 "zhaomaster".
                if ("td".equals(assignOrderType)) {
                    intent3.putExtra("type", "td");
                    intent3.putExtra("type2", "");

                } else {
                    intent3.putExtra("type", "");
                    intent3.putExtra("type2", "zhaomaster");

                }
                intent3.putExtra("workid", workerId);
                intent3.putExtra("orderId", orderId);
                intent3.putExtra("organCode", "");
                intent3.putExtra("quoteType", quoteType);
                startActivity(intent3);
                break;
            case R.id.lianxi_master://联系师傅
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent intent5 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactTel_master));
                // 开启系统拨号器
                startActivity(intent5);
                break;
            case R.id.layout_wuliao://辅材
                Intent intent6 = new Intent(this, WuliaoB2fActivity.class);
                intent6.putExtra("type", "orderDetail");
                intent6.putExtra("orderId", orderId);
                intent6.putExtra("wuliuTpye", "b2f");
                startActivity(intent6);
                break;
            case R.id.layout_teshu_remark://特殊标注
                Intent intent7 = new Intent(this, TeshuRemakActivity.class);
                intent7.putExtra("orderId", orderId);
                intent7.putExtra("remarkContent", specCaseRemark);
                intent7.putExtra("couldShowSpecCaseRemark", couldShowSpecCaseRemark);
                startActivity(intent7);
                break;
            case R.id.tv_bottom_more:
                // Lists every server button, including the two already in the bottom bar;
                // parmar[0] is the chosen button code.
                DialogYiJiaUtil.getInstance(OrderDetailSpecialActivity.this).showOrderMoreButtonDialog("", listButtons, new DialogYiJiaUtil.OnDialogSureListener() {
                    @Override
                    public void onSureButton(String... parmar) {
                        clickButton(parmar[0]);
                    }
                });
                break;
            case R.id.tv_lay_rigth:
                // Share types 1 to 5 map to SHARE_MEDIA.QQ, QZONE, SMS, WEIXIN and WEIXIN_CIRCLE;
                // any other value does nothing. share uses the content that sharedContent stored.
                PopupWindowShareUtils.getInstance().getShareDialog(OrderDetailSpecialActivity.this, new PopupWindowShareUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork(int shareType) {
                        switch (shareType) {
                            case 1:
                                share(SHARE_MEDIA.QQ);
                                break;
                            case 2:
                                share(SHARE_MEDIA.QZONE);
                                break;
                            case 3:
                                share(SHARE_MEDIA.SMS);
                                break;
                            case 4:
                                share(SHARE_MEDIA.WEIXIN);
                                break;
                            case 5:
                                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                                break;
                        }
                    }

                    @Override
                    public void doBack() {

                    }
                });
                break;

        }
    }

    /**
     * Makes the share entry in the title bar visible with its icon and a white label, and routes
     * its tap to the tv_lay_rigth case of onClick.
     */
    public void showShareOrder() {
        ((LinearLayout) findViewById(R.id.tv_lay_rigth)).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.imv_set21)).setBackgroundResource(R.mipmap.icon_share);
        ((TextView) findViewById(R.id.share_text)).setText("分享订单");
        ((TextView) findViewById(R.id.share_text)).setTextColor(getResources().getColor(R.color.white));
        ((LinearLayout) findViewById(R.id.tv_lay_rigth)).setOnClickListener(this);
    }

    String areaId = "";
    String bizName = "";
    String order_No = "";
    String detail = "";
    private String orderStatue = "";
    private String firstWorkerServiceFeeRate;
    private String couldShowSpecCaseRemark;

    @Override
    public void saveOrderData(int ye, OrderListYIjiaM data) {

    }

    /**
     * Presenter callback with the order detail; fills the page section by section and stores what
     * later taps need. A price of "128.00" shows as "￥128.00", while "待确认" shows unchanged. A
     * material count of "3" shows the materials row, and "0" hides it. One server button fills
     * tv_bottom_right and hides tv_bottom_right1 and the more button; three buttons show both plus
     * the more button.
     */
    @Override
    public void saveZiLiaoData(OrderDetailModel data) {
        // Everything runs in one try. An exception in any section (a non-numeric count, a bad
        // colour in the second button) stops every section after it while the
        // earlier ones stay applied.
        try {
            // Ends the pull-to-refresh animation; this runs on every load, whatever started it.
            mRefresh.finishRefresh(true);
            timeValue.setText(data.getData().getTimeValue());
            timeName.setText(data.getData().getTimeName());

            tv_waitOrder_orderId.setText(data.getData().getIsellRefereceOrderno());

            tv_waitOrder_store_name.setText(data.getData().getStoreName());
            statusName.setText(data.getData().getOrderStatusName());
            tv_orderType.setText(data.getData().getOrderType());
            StoreName = data.getData().getStoreName();

            address = data.getData().getAddress();
            tv_address_de.setText(data.getData().getAddress());
            order_remark.setText(data.getData().getRemark());
            // Only the exact string "true" shows the dispatch button; null or any other text hides
            // it.
            if (data.getData().getIsShowPaiDanBtn() != null && data.getData().getIsShowPaiDanBtn().equals("true")) {
                masterOrbaoxian.setVisibility(View.VISIBLE);
            } else {
                masterOrbaoxian.setVisibility(View.GONE);
            }
            if (data.getData().getServiceItemsInfo() != null && !data.getData().getServiceItemsInfo().equals("")) {
                tv_service_layout.setVisibility(View.VISIBLE);
                tv_service_project.setText(data.getData().getServiceItemsInfo());
            } else {
                tv_service_layout.setVisibility(View.GONE);
            }
            // Kept for orderCancleSuccse, which checks it for "070", and passed on to set the
            // header style.
            orderStatue = data.getData().getOrderStatus();
            initTitleBackground(orderStatue, data.getData().getIsTopLayerShow());
            /**
             * 厂家提示
             */
            if (data.getData().getFactoryTip() != null && !data.getData().getFactoryTip().equals("")) {
                factoryTip.setText(data.getData().getFactoryTip());
                changjia_tishi.setVisibility(View.VISIBLE);
            } else {
                changjia_tishi.setVisibility(View.GONE);
            }
            /**
             * 订单金额
             */
            price = data.getData().getPrice();
            if (data.getData().getPrice() != null && !data.getData().getPrice().equals("")) {
                if (data.getData().getPrice().equals("待确认")) {
                    tv_bottom_money.setText(data.getData().getPrice());
                } else {
                    tv_bottom_money.setText("￥" + data.getData().getPrice());
                }
            }


            /**
             * 辅材
             */
            if (data.getData().getOrderMaterialNum() != null && !data.getData().getOrderMaterialNum().equals("")
                    && Integer.parseInt(data.getData().getOrderMaterialNum()) > 0) {
                layout_wuliao.setVisibility(View.VISIBLE);
            } else {
                layout_wuliao.setVisibility(View.GONE);
            }
            /**
             * 物流
             */
            if (data.getData().getLogisticCount() != null && !data.getData().getLogisticCount().equals("")
                    && Integer.parseInt(data.getData().getLogisticCount()) > 0) {
                // The express number, company code and count are stored only when the count is
                // above zero; a later load with zero keeps the old values.
                layout_wuliu.setVisibility(View.VISIBLE);
                expressNo = data.getData().getExpressNo();
                logisticCompanyCode = data.getData().getLogisticCompanyCode();
                logisticCount = data.getData().getLogisticCount();
            } else {
                layout_wuliu.setVisibility(View.GONE);
            }
            /**
             * 特殊标注
             */
            if (data.getData().getSpecCaseRemark() != null && !data.getData().getSpecCaseRemark().equals("")) {
                specCaseRemark = data.getData().getSpecCaseRemark();
                layout_teshu_remark.setVisibility(View.VISIBLE);
            } else {
                layout_teshu_remark.setVisibility(View.GONE);
            }

            // Both values are read later: isDepositDialogShow by the accept buttons, and
            // couldShowSpecCaseRemark by the remark screens.
            isDepositDialogShow = data.getData().getIsDepositDialogShow();
            couldShowSpecCaseRemark = data.getData().getCouldShowSpecCaseRemark();

            // A separate try, so a missing tip, which throws here, still lets the rest of the page
            // be filled.
            try {
                statusDesc.setText(data.getData().getTip().getContent());
                statusDescTime.setText(data.getData().getTip().getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Stored for sign-in. A value of "true" also prompts at once if the GPS provider is
            // off.
            gpsEnforce = data.getData().getGpsEnforce();
            if ((data.getData().getGpsEnforce()!=null&&data.getData().getGpsEnforce().equals("true"))){
                initGPS();
            }
            if (data.getData().getBottonInfo() != null && data.getData().getBottonInfo().getInfo() != null
                    && !data.getData().getBottonInfo().getInfo().equals("")) {
                // Shown only when the info text is non-empty; otherwise hidden.
                tv_bottom_statue.setVisibility(View.VISIBLE);
                tv_bottom_statue.setText(data.getData().getBottonInfo().getInfo());
            } else {
                tv_bottom_statue.setVisibility(View.GONE);
            }

            // Without bottom info, the else branch clears the button list and hides the bar.
            if (data.getData().getBottonInfo() != null) {
            // The first button has its own try, so a bad colour or missing field hides the bar and
            // still lets the second-button step run. Color.parseColor accepts "#RRGGBB" or
            // "#AARRGGBB", for example "#FF6600", and throws IllegalArgumentException otherwise.
            if (data.getData().getBottonInfo().getBtns().size() >= 1) {
                try {
                    // Read into a local so the listener keeps this load's code; the next load
                    // installs a new listener.
                    String btnCode = data.getData().getBottonInfo().getBtns().get(0).getBtnCode();
                    lay_bottom1.setVisibility(View.VISIBLE);
                    GradientDrawable bgNormalColor = new GradientDrawable();
                    bgNormalColor.setShape(GradientDrawable.RECTANGLE);  // 画一个矩形
                    bgNormalColor.setGradientType(GradientDrawable.LINEAR_GRADIENT); // 线性渐变
                    bgNormalColor.setCornerRadius(10); // 圆角
                    bgNormalColor.setColor(Color.parseColor(data.getData().getBottonInfo().getBtns().get(0).getColor()));
                    tv_bottom_right.setBackground(bgNormalColor);
                    tv_bottom_right.setVisibility(View.VISIBLE);
                    tv_bottom_right.setText(data.getData().getBottonInfo().getBtns().get(0).getBtnValue());
                    tv_bottom_right.setTextColor(Color.parseColor(data.getData().getBottonInfo().getBtns().get(0).getFontColor()));
                    tv_bottom_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickButton(btnCode);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    lay_bottom1.setVisibility(View.GONE);
                }
            }
            // The second button uses index 1 the same way but sits outside an inner try; with
            // fewer than two buttons it is hidden.
            if (data.getData().getBottonInfo().getBtns().size() > 1) {
                final String btnCode1 = data.getData().getBottonInfo().getBtns().get(1).getBtnCode();
                GradientDrawable bgNormalColor = new GradientDrawable();
                bgNormalColor.setShape(GradientDrawable.RECTANGLE);  // 画一个矩形
                bgNormalColor.setGradientType(GradientDrawable.LINEAR_GRADIENT); // 线性渐变
                bgNormalColor.setCornerRadius(10); // 圆角
                bgNormalColor.setColor(Color.parseColor(data.getData().getBottonInfo().getBtns().get(1).getColor()));
                tv_bottom_right1.setBackground(bgNormalColor);
                tv_bottom_right1.setVisibility(View.VISIBLE);
                tv_bottom_right1.setText(data.getData().getBottonInfo().getBtns().get(1).getBtnValue());
                tv_bottom_right1.setTextColor(Color.parseColor(data.getData().getBottonInfo().getBtns().get(1).getFontColor()));
                tv_bottom_right1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickButton(btnCode1);
                    }
                });
            } else {
                tv_bottom_right1.setVisibility(View.GONE);
            }
            // A third or later button is reachable only through the more dialog.
            if (data.getData().getBottonInfo().getBtns().size() > 2) {
                tv_bottom_more.setVisibility(View.VISIBLE);
            } else {
                tv_bottom_more.setVisibility(View.GONE);
            }
            // The dialog list holds all buttons, indices 0 and 1 included.
            listButtons.clear();
            listButtons.addAll(data.getData().getBottonInfo().getBtns());
            // An empty button list hides the whole bar.
            if (data.getData().getBottonInfo().getBtns().size() == 0) {
                lay_bottom1.setVisibility(View.GONE);
            }
            } else {
                listButtons.clear();
                lay_bottom1.setVisibility(View.GONE);
            }
            /**
             * 测量尺寸
             */
            try {
                // Each measurement group becomes one row. A single value goes to the area text.
                // With two or more values, the first goes to the length text and the second to the
                // area text; values past the second are not shown. Example: values A "1.2" and B "
                // 3.0 " give "A 1.2" and "B 3.0" after trim.
                if (data.getData().getOrderAttributeDtoList() != null
                        && data.getData().getOrderAttributeDtoList().size() > 0) {
                    celiang_layout2.setVisibility(View.VISIBLE);
                    // Old rows are removed so a reload does not duplicate them.
                    celiang_layout.removeAllViews();
                    for (int i = 0; i < data.getData().getOrderAttributeDtoList().size(); i++) {
                        View view = LayoutInflater.from(this).inflate(R.layout.layout_celiangtextview, null);
                        TextView groupLabel = view.findViewById(R.id.groupLabel);
                        groupLabel.setText(data.getData().getOrderAttributeDtoList().get(i).getGroupLabel());
                        TextView long_tv5 = view.findViewById(R.id.long_tv);
                        TextView mianji_tv5 = view.findViewById(R.id.mianji_tv);
                        if (data.getData().getOrderAttributeDtoList().get(i).getAttributeValueList().size()
                                > 0) {
                            if (data.getData().getOrderAttributeDtoList().get(i).getAttributeValueList().size()
                                    == 1) {
                                mianji_tv5.setText(data.getData().getOrderAttributeDtoList().get(i).getAttributeValueList().get(0).getColumnZhName() + " "
                                        + data.getData().getOrderAttributeDtoList().get(i).getAttributeValueList().get(0).getColumnValue().trim());
                            } else {
                                long_tv5.setText(data.getData().getOrderAttributeDtoList().get(i).getAttributeValueList().get(0).getColumnZhName() + " "
                                        + data.getData().getOrderAttributeDtoList().get(i).getAttributeValueList().get(0).getColumnValue().trim());
                            }
                        }
                        if (data.getData().getOrderAttributeDtoList().get(i)
                                .getAttributeValueList().size() > 1) {
                            mianji_tv5.setText(
                                    data.getData().getOrderAttributeDtoList().get(i).getAttributeValueList().get(1)
                                            .getColumnZhName() + " "
                                            + data.getData().getOrderAttributeDtoList().get(i)
                                            .getAttributeValueList().get(1).getColumnValue().trim());
                            // columnEnName and columnEnNameLength take the English column names of
                            // the first two values; with several such groups, the last one wins.
                            columnEnName =
                                    data.getData().getOrderAttributeDtoList().get(i).getAttributeValueList().get(0)
                                            .getColumnEnName();
                            columnEnNameLength = data.getData().getOrderAttributeDtoList().get(i)
                                    .getAttributeValueList().get(1).getColumnEnName();
                        }
                        celiang_layout.addView(view);
                    }
                } else {
                    celiang_layout2.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the list is non-empty, the rows are rebuilt with one material name each.
            if (data.getData().getOrderMaterialList() != null && data.getData().getOrderMaterialList().size() > 0) {
                ///辅材
                wuliao_layout.removeAllViews();
                for (int i = 0; i < data.getData().getOrderMaterialList().size(); i++) {
                    View view = LayoutInflater.from(this).inflate(R.layout.layout_wuliaotextview, null);
                    TextView textView = view.findViewById(R.id.wuliao_text);
                    textView.setText(data.getData().getOrderMaterialList().get(i).getMaterialName());
                    wuliao_layout.addView(view);
                }
            }


            /**
             *                 订单图片
             */
            if (data.getData().getPics() != null && data.getData().getPics().size() > 0) {
                // Refilled in place. Each picture's origin file URL is copied into both URL fields
                // of the picture bean.
                if (pic_list.size() > 0) {
                    pic_list.clear();
                }
                image_layout.setVisibility(View.VISIBLE);
                int count = data.getData().getPics().size();
                // The header shows the count, so three pictures give "订单图片(3)".
                imagenumber.setText("订单图片(" + count + ")");
                for (int i = 0; i < count; i++) {
                    OrderDetailZiLiaoM.DataBean.PicListBean bean = new OrderDetailZiLiaoM.DataBean.PicListBean();
                    bean.setFileType(data.getData().getPics().get(i).getFileType());
                    bean.setOriginFileUrl(data.getData().getPics().get(i).getOriginFileUrl());
                    bean.setOriginImgUrl(data.getData().getPics().get(i).getOriginFileUrl());
                    pic_list.add(bean);
                }
                picAdapter.notifyDataSetChanged();
            } else {
                image_layout.setVisibility(View.GONE);
            }
            View view_Address = LayoutInflater.from(this).inflate(R.layout.view_map_lay, null);
            ImageView iv_Address = (ImageView) view_Address.findViewById(R.id.iv_icon);
            TextView tv_Address = (TextView) view_Address.findViewById(R.id.tv_title);
            iv_Address.setImageResource(R.mipmap.icon_address);
            tv_Address.setText("施工地");

            /**
             * 地图
             */
            if (!TextUtils.isEmpty(data.getData().getLatitude()) && !TextUtils.isEmpty(data.getData().getLongitude())) {
                // Coordinates are stored only when both are present, then parsed as doubles.
                // "31.23" and "121.47" give a LatLng and a marker, while non-numeric text throws
                // into the outer catch. The map area turns transparent to reveal the map, or shows
                // the App_Bg colour when coordinates are missing.
                Latitude = data.getData().getLatitude();
                Longitude = data.getData().getLongitude();
                latLng = new LatLng(Double.parseDouble(data.getData().getLatitude()), Double.parseDouble(data.getData().getLongitude()));
                drawMarkers(latLng);
                map_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
            } else {
                map_layout.setBackgroundColor(getResources().getColor(R.color.App_Bg));
            }

            /**
             * 联系人
             */
            if (data.getData().getCustomers() != null && data.getData().getCustomers().size() > 0) {
                // Customers are converted to LinkManInfo entries, and a new adapter is set on
                // every load.
                layout_contact.setVisibility(View.VISIBLE);
                List<OrderDetailZiLiaoM.DataBean.LinkManInfo> linkManInfos = new ArrayList<>();
                for (int i = 0; i < data.getData().getCustomers().size(); i++) {
                    OrderDetailZiLiaoM.DataBean.LinkManInfo bean = new OrderDetailZiLiaoM.DataBean.LinkManInfo();
                    bean.setLinkManId("");
                    bean.setLinkManName(data.getData().getCustomers().get(i).getCutomerName());
                    bean.setLinkManTel(data.getData().getCustomers().get(i).getMobile());
                    bean.setLinkManId("'");
                    linkManInfos.add(bean);
                }

                ContactListAdapter adapter = new ContactListAdapter(this, linkManInfos, "1");
                contact_listview.setAdapter(adapter);
            } else {
                layout_contact.setVisibility(View.GONE);
            }
            /**
             * 附件
             */
            if (file_list.size() > 0) {
                // Cleared before the check, so an order without attachments leaves the list empty
                // and its section hidden.
                file_list.clear();
            }
            // Attachments go into the list the adapter shares, and then the adapter is told to
            // redraw.
            if (data.getData().getAttachs() != null && data.getData().getAttachs().size() > 0) {
                layout_file_onLines.setVisibility(View.VISIBLE);
                file_list.addAll(data.getData().getAttachs());
                galleryAdapter.notifyDataSetChanged();
                Logger.i("obj+++++++", file_list.size() + "");
            } else {
                layout_file_onLines.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers the app's system settings page when location permission is missing; the confirm
     * button opens it through getAppDetailSettingIntent and then closes the dialog.
     */
    private void showDialogMapPremisson(){
        DialogComentUtil.getInstance(this);
        DialogComentUtil.isShowDialogDismiss();
        DialogComentUtil.getInstance(this).showContentLeftDialog("温馨提示","当前应用缺少定位权限。请点击设置-应用权限-打开所需权限",
                "取消", "去设置", new DialogComentUtil.OnDialogSureListener() {
                    @Override
                    public void onSureButton(String... parmar) {
                        startActivity(getAppDetailSettingIntent(OrderDetailSpecialActivity.this));
                        DialogComentUtil.getInstance(OrderDetailSpecialActivity.this);
                        DialogComentUtil.dismissDialog();
                    }
                });
    }

    /**
     * Runs the action for one server button code. Each code is compared with equals against a
     * different literal, so at most one branch runs, and a null code throws. ycDialogType is reset
     * first so a value left from an earlier action does not steer setFinally, reasonSuccse or
     * showMessage; only some branches set it again. Unknown codes do nothing.
     */
    public void clickButton(String btnCode) {
        ycDialogType = "";
        //接单
        if (btnCode.equals("dqybgtjdljjdcl")) {

            // Accepting needs a stored phone number; without one, the login dialog opens and
            // nothing else happens. ycDialogType then becomes "jd", which showMessage checks
            // before its acceptance toast. When a deposit is required, the dialog returns a pay
            // type: "支付宝" and "微信" pick aliPay and wxPay, other names send nothing, and an empty
            // result runs checkPayPwd instead.
            if (!checkLogin()) {
                goLogin();
                return;
            }
            ycDialogType = "jd";
            /**
             * 需要缴纳押金时先弹出支付框
             */
            if (isDepositDialogShow != null && isDepositDialogShow.equals("true")) {
                DialogYijiaPayUtil.getInstance(OrderDetailSpecialActivity.this).showPayPub(dataBean, userbleAmount, new DialogYijiaPayUtil.OnDialogSureListener() {
                    @Override
                    public void onSureButton(String... parmar) {
                        if (parmar.length > 0) {
                            jnyj = true;
                            String payType = parmar[0];
                            // The callback expects at least three values here, but only parmar[0]
                            // decides the request.
                            String s = parmar[1];
                            String s1 = parmar[2];
                            if (payType.equals("支付宝")) {
                                b2forderReceiving(OrderDetailSpecialActivity.this, orderId, "aliPay");
                            } else if (payType.equals("微信")) {
                                b2forderReceiving(OrderDetailSpecialActivity.this, orderId, "wxPay");
                            }
                        } else {
                            checkPayPwd();
                        }
                    }
                });
            } else {
                // Without a deposit, the request carries an empty payType, which b2forderReceiving
                // treats as plain acceptance and answers by reloading the detail.
                b2forderReceiving(OrderDetailSpecialActivity.this, orderId, "");
            }


        }
        //签到
        if (btnCode.equals("qybgtyjdqd")) {
            // Debug toast with the current coordinates when RequesterUtil.isShowToast is on.
            if (RequesterUtil.isShowToast) {
                ToastUtil.show(OrderDetailSpecialActivity.this, "当前经纬度  " + Params.lng + "   " + Params.lag);
            }


            // With enforcement, sign-in needs GPS on and a position whose longitude and latitude
            // do not print as "0.0"; otherwise the GPS error dialog or the permission dialog
            // appears. Without enforcement, only the permission is checked, and the coordinates
            // are sent as they are.
            if ((gpsEnforce!=null&&gpsEnforce.equals("true"))) {
                if (!isGPSOpen()) {

                    DialogComentUtil.getInstance(OrderDetailSpecialActivity.this).showContentDialog("温馨提示", "GPS定位服务没有打开，是否立即打开",
                            "", "去打开", new DialogComentUtil.OnDialogSureListener() {
                                @Override
                                public void onSureButton(String... parmar) {
                                    // 转到手机设置界面，用户设置GPS
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    // Request code 0. Returning from the settings screen restarts
                                    // this activity, and onRestart reloads the detail.
                                    startActivityForResult(intent, 0); // 设置完成后返回到原来的界面
                                    DialogComentUtil.getInstance(OrderDetailSpecialActivity.this);
                                    DialogComentUtil.dismissDialog();
                                }

                            });
                } else {
                    // Params.lng and Params.lag are turned into text, so a zero value compares
                    // equal to "0.0".
                    if ((Params.lng + "").equals("0.0") || ("" + Params.lag).equals("0.0")) {
                        if (checkLocationPermission()) {
                            showGPSDialog(Const.GPSERROR_CODE);
                        }else {
                            showDialogMapPremisson();
                        }

                    } else {
                        if (checkLocationPermission()) {
                            presenter.signAndStartWork(OrderDetailSpecialActivity.this, orderId, "" + Params.lng, "" + Params.lag, "", "");
                        }else {
                            showDialogMapPremisson();
                        }
                    }

                }
            } else {
                if (checkLocationPermission()) {
                    presenter.signAndStartWork(OrderDetailSpecialActivity.this, orderId, "" + Params.lng, "" + Params.lag, "", "");
                }else {
                    showDialogMapPremisson();
                }

            }

        }
        // Marks the pending action as "clsqys" so setFinally can route rejection codes to the
        // material or image screens. Confirm submits through applyCAA; the other button opens
        // image upload for group "2".
        if (btnCode.equals("qybgtclsqys")) {
            ycDialogType = "clsqys";
            DialogComentUtil.getInstance(this).showContentDialog("温馨提示", "请确认信息齐全，避免因图片缺失、不清晰等问题被驳回重新传图，造成二次返工", "上传图片", "提交申请", new DialogComentUtil.OnDialogClicklister() {
                @Override
                public void onClickSure(String... parmar) {
                    presenter.applyCAA(OrderDetailSpecialActivity.this, orderId);

                    DialogComentUtil.getInstance(OrderDetailSpecialActivity.this);
                    DialogComentUtil.dismissDialog();
                }

                @Override
                public void onClickCancle(String... parmar) {
                    Intent intent1 = new Intent(OrderDetailSpecialActivity.this, YijiaImageActivity.class);
                    intent1.putExtra("orderId", orderId);
                    intent1.putExtra("groupId", "2");
                    startActivity(intent1);
                }
            });

        }
        // Needs confirmation; the cancel callback does nothing.
        if (btnCode.equals("cxqrcc")){
            DialogYiJiaUtil.getInstance(OrderDetailSpecialActivity.this).showMessageDialog("确认测量与图纸尺寸是否一致", new DialogYiJiaUtil.OnDialogClicklister() {
                @Override
                public void onClickSure(String... parmar) {
                    presenter.confirmSize(OrderDetailSpecialActivity.this, orderId);
                }

                @Override
                public void onClickCancle(String... parmar) {

                }
            });
        }
        // Opens image upload for group "3" directly, with no dialog.
        if (btnCode.equals("scpdft")){
            Intent intentImage = new Intent(this, YijiaImageActivity.class);
            intentImage.putExtra("orderId", orderId);
            intentImage.putExtra("groupId", "3");
            startActivity(intentImage);
        }


        // Same deposit and payment flow as the first accept branch, but without the login check
        // and with ycDialogType left at "".
        if (btnCode.equals("dqybgtjdljjdaz")) {
            if (isDepositDialogShow != null && isDepositDialogShow.equals("true")) {
                DialogYijiaPayUtil.getInstance(OrderDetailSpecialActivity.this).showPayPub(dataBean, userbleAmount, new DialogYijiaPayUtil.OnDialogSureListener() {
                    @Override
                    public void onSureButton(String... parmar) {
                        if (parmar.length > 0) {
                            jnyj = true;
                            String payType = parmar[0];
                            String s = parmar[1];
                            String s1 = parmar[2];
                            if (payType.equals("支付宝")) {
                                b2forderReceiving(OrderDetailSpecialActivity.this, orderId, "aliPay");
                            } else if (payType.equals("微信")) {
                                b2forderReceiving(OrderDetailSpecialActivity.this, orderId, "wxPay");
                            }
                        } else {
                            checkPayPwd();
                        }
                    }
                });
            } else {
                b2forderReceiving(OrderDetailSpecialActivity.this, orderId, "");
            }


        }
        // Starts the pickup with no confirmation dialog; the next branch reports completion the
        // same way.
        if (btnCode.equals("ksqhaz")){
            presenter.beginPickUpGoods(this, orderId);
        }

        if (btnCode.equals("qhwc")){
            presenter.pickUpGoodsComplete(this, orderId);
        }
        // Same dialog as "qybgtclsqys", but it uploads to group "5" and leaves ycDialogType at "",
        // so setFinally skips its clsqys step.
        if (btnCode.equals("azyssq")){
            DialogComentUtil.getInstance(this).showContentDialog("温馨提示", "请确认信息齐全，避免因图片缺失、不清晰等问题被驳回重新传图，造成二次返工", "上传图片", "提交申请", new DialogComentUtil.OnDialogClicklister() {
                @Override
                public void onClickSure(String... parmar) {
                    presenter.applyCAA(OrderDetailSpecialActivity.this, orderId);

                    DialogComentUtil.getInstance(OrderDetailSpecialActivity.this);
                    DialogComentUtil.dismissDialog();
                }

                @Override
                public void onClickCancle(String... parmar) {
                    Intent intent1 = new Intent(OrderDetailSpecialActivity.this, YijiaImageActivity.class);
                    intent1.putExtra("orderId", orderId);
                    intent1.putExtra("groupId", "5");
                    startActivity(intent1);
                }
            });
        }
        /**
         * 货物异常反馈
         */
        if (btnCode.equals("qhyc")){
            // ycDialogType is set before the dictionary request, because reasonSuccse reads it to
            // choose the dialog title and the feedback type it sends back. The next three branches
            // follow the same pattern with their own codes.
            ycDialogType = "qhyc";
            presenter.orderXcpDictData(OrderDetailSpecialActivity.this,orderId,"qhyc");

        }
        /**
         * 安装异常
         */
        if (btnCode.equals("azyc")){
            ycDialogType = "azyc";
            presenter.orderXcpDictData(OrderDetailSpecialActivity.this,orderId,"azyc");

        }
        /**
         * 安装部分签到异常
         */
        if (btnCode.equals("azqdyc")){
            ycDialogType = "azqdyc";
            presenter.orderXcpDictData(OrderDetailSpecialActivity.this,orderId,"azqdyc");

        }
        /**
         * 测量部分签到异常
         */
        if (btnCode.equals("clqdyc")){
            ycDialogType = "clqdyc";
            presenter.orderXcpDictData(OrderDetailSpecialActivity.this,orderId,"clqdyc");

        }
        /**
         * 特殊情况描述
         */
        if (btnCode.equals("zjqkms")){
            // Same screen and extras as the layout_teshu_remark tap in onClick.
            Intent intent6 = new Intent(this, TeshuRemakActivity.class);
            intent6.putExtra("orderId", orderId);
            intent6.putExtra("remarkContent", specCaseRemark);
            intent6.putExtra("couldShowSpecCaseRemark", couldShowSpecCaseRemark);
            startActivity(intent6);
        }
        /**
         * 增加服务项
         */
        if (btnCode.equals("zjfwx")){
            Intent intent6 = new Intent(this, AddServiceActivity.class);
            intent6.putExtra("orderId", orderId);
            startActivity(intent6);
        }
        /**
         * 更改时间
         */
        if (btnCode.equals("ggsmsj")){
            Intent intent6 = new Intent(this, UpdateTimeActivity.class);
            intent6.putExtra("orderId", orderId);
            startActivity(intent6);
        }
        /**
         * 购买保险
         */
        if (btnCode.equals("clcf")){
            // Both insurance codes open the purchase screen with an empty quote type and empty
            // identity fields.
            Intent intent6 = new Intent(this, BuyInsuranceActivity.class);
            intent6.putExtra("orderId", orderId);
            intent6.putExtra("quoteType", "");
            intent6.putExtra("name", "");
            intent6.putExtra("idCard", "");
            intent6.putExtra("telPhone", "");
            startActivity(intent6);
        }
        /**
         * 购买保险
         */
        if (btnCode.equals("azcf")){
            Intent intent6 = new Intent(this, BuyInsuranceActivity.class);
            intent6.putExtra("orderId", orderId);
            intent6.putExtra("quoteType", "");
            intent6.putExtra("name", "");
            intent6.putExtra("idCard", "");
            intent6.putExtra("telPhone", "");
            startActivity(intent6);
        }



    }



    String yanshouType = "";

    /**
     * Presenter callback with the result code and message of an action. Each if is tested on its
     * own. The codes listed here open image upload with group "2", "4" or "5", open the material
     * screen, show the message in a dialog, or retry the sign-in. A code that matches nothing does
     * nothing.
     */
    @Override
    public void setFinally(String code, String message) {
        // code must not be null, because each test calls code.equals.
        if (code.equals("2741017630")){//请填写并确认签收信息
            Intent intentImage = new Intent(this, YijiaImageActivity.class);
            intentImage.putExtra("orderId", orderId);
            intentImage.putExtra("groupId", "4");
            startActivity(intentImage);
        }
        if (code.equals("2740217610")){//未签到完工要求业务上传完成照片
            Intent intentImage = new Intent(this, YijiaImageActivity.class);
            intentImage.putExtra("orderId", orderId);
            intentImage.putExtra("groupId", "2");
            startActivity(intentImage);
        }
        if (code.equals("2740217640")){//未上传货物
            Intent intentImage = new Intent(this, YijiaImageActivity.class);
            intentImage.putExtra("orderId", orderId);
            intentImage.putExtra("groupId", "5");
            startActivity(intentImage);
        }
        // Runs only after a "clsqys" action with a non-zero code: "27403174" opens the material
        // screen, and every other code opens image upload for group "2".
        if (ycDialogType.equals("clsqys")&&!code.equals("0")) {
            if (code.equals("27403174")){
                //未上传辅材
                Intent intentImage = new Intent(this, WuliaoB2fActivity.class);
                intentImage.putExtra("orderId", orderId);
                startActivity(intentImage);
            }else  if (code.equals("2740317613")){//上传完工以后图片，安装合同、验收单、产权证、产品部件图
                Intent intentImage = new Intent(this, YijiaImageActivity.class);
                intentImage.putExtra("orderId", orderId);
                intentImage.putExtra("groupId", "2");
                startActivity(intentImage);
            }else {
                Intent intentImage = new Intent(this, YijiaImageActivity.class);
                intentImage.putExtra("orderId", orderId);
                intentImage.putExtra("groupId", "2");
                startActivity(intentImage);
            }

        }
        if (code.equals("2740317641")){//未上传货物备注
            Intent intentImage = new Intent(this, YijiaImageActivity.class);
            intentImage.putExtra("orderId", orderId);
            intentImage.putExtra("groupId", "5");
            startActivity(intentImage);
        }
        if (code.equals("2740317642")){//未上传辅材备注
            Intent intentImage = new Intent(this, YijiaImageActivity.class);
            intentImage.putExtra("orderId", orderId);
            intentImage.putExtra("groupId", "5");
            startActivity(intentImage);
        }
        if (code.equals("2740317643")){//上传货物货物配件、安装部件异常清单
            Intent intentImage = new Intent(this, YijiaImageActivity.class);
            intentImage.putExtra("orderId", orderId);
            intentImage.putExtra("groupId", "5");
            startActivity(intentImage);
        }
        if (code.equals("2741217631")){//未收货完成照
            Intent intentImage = new Intent(this, YijiaImageActivity.class);
            intentImage.putExtra("orderId", orderId);
            intentImage.putExtra("groupId", "4");
            startActivity(intentImage);
        }
        if (code.equals("2741217632")){//未上传完工以后照片，安装合同，验收单，产权证，产品部件图
            Intent intentImage = new Intent(this, YijiaImageActivity.class);
            intentImage.putExtra("orderId", orderId);
            intentImage.putExtra("groupId", "4");
            startActivity(intentImage);
        }
        if (code.equals("2741217640")){//请填写并上传货物备注
            Intent intentImage = new Intent(this, YijiaImageActivity.class);
            intentImage.putExtra("orderId", orderId);
            intentImage.putExtra("groupId", "5");
            startActivity(intentImage);
        }
        if (code.equals("2741217641")){//请填写并上传安装部件备注
            Intent intentImage = new Intent(this, YijiaImageActivity.class);
            intentImage.putExtra("orderId", orderId);
            intentImage.putExtra("groupId", "5");
            startActivity(intentImage);
        }
        if (code.equals("2741217642")){//请填写并上传辅材备注
            Intent intentImage = new Intent(this, YijiaImageActivity.class);
            intentImage.putExtra("orderId", orderId);
            intentImage.putExtra("groupId", "5");
            startActivity(intentImage);
        }
        if (code.equals("2741217643")){//上传货物货物配件、安装部件异常清单
            Intent intentImage = new Intent(this, YijiaImageActivity.class);
            intentImage.putExtra("orderId", orderId);
            intentImage.putExtra("groupId", "5");
            startActivity(intentImage);
        }
        // The server message is shown as it is; confirm only closes the dialog.
        if (code.equals("2740225555")){
            DialogComentUtil.getInstance(this)
                    .showContentDialog("", message, new DialogComentUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            DialogComentUtil.getInstance(OrderDetailSpecialActivity.this);
                            DialogComentUtil.dismissDialog();
                        }
                    });
        }
        // The sign-in retry passes the dialog's first value and "1" as the last two arguments,
        // where the first sign-in sent "" and "".
        if (code.equals("274029901")){
            DialogYiJiaUtil.getInstance(this).showShuangYueDialog(message,"", new DialogYiJiaUtil.OnDialogSureListener() {
                @Override
                public void onSureButton(String... parmar) {
                    presenter.signAndStartWork(OrderDetailSpecialActivity.this, orderId, "" + Params.lng, "" + Params.lag,parmar[0],"1");
                }
            });
        }
    }



    /**
     * Logistic fields are filled in saveZiLiaoData only when the count is above zero; price holds
     * the latest price text as received.
     */
    private String logisticCount;
    private String logisticCompanyCode;
    private String expressNo;
    private String price;

    @Override
    public void searchType(OrderSearchModel searchModel) {

    }

    /**
     * Filled by reasonSuccse and shown by the right-title "撤销报价" dialog; orderCancleSuccse builds
     * its own local list instead.
     */
    List<OrderTagM.DataBean> list_orderTag = new ArrayList<>();

    /**
     * Converts the dictionary entries into tags, each with a name, the code as tag id and the
     * could-input flag. The dialog title and the feedback type come from ycDialogType; any other
     * value builds the list without opening a dialog. Confirm sends parmar[0] and parmar[1]
     * through orderXcpFeedback.
     */
    @Override
    public void reasonSuccse(YijiaOrderZidianM zidianM) {
        // Cleared so a second dictionary load does not append to the first.
        list_orderTag.clear();
        for (int i = 0; i < zidianM.getData().size(); i++) {
            OrderTagM.DataBean orderTagM = new OrderTagM.DataBean();
            orderTagM.setTagName(zidianM.getData().get(i).getXcpName());
            orderTagM.setTagId(zidianM.getData().get(i).getXcpCode());
            orderTagM.setCouldInputXcpName(zidianM.getData().get(i).getCouldInputXcpName());
            list_orderTag.add(orderTagM);
        }
        DialogYiJiaUtil.getInstance(OrderDetailSpecialActivity.this);
        DialogYiJiaUtil.isShow();
        if (ycDialogType.equals("qhyc")){
            DialogYiJiaUtil.getInstance(OrderDetailSpecialActivity.this).showCancleOrderDialog("货物异常",list_orderTag, new DialogYiJiaUtil.OnDialogSureListener() {
                @Override
                public void onSureButton(String... parmar) {
                    presenter.orderXcpFeedback(OrderDetailSpecialActivity.this,orderId,parmar[0],"qhyc",parmar[1]);
                }
            });
        }
        if (ycDialogType.equals("azyc")) {
            DialogYiJiaUtil.getInstance(OrderDetailSpecialActivity.this).showCancleOrderDialog("安装异常",list_orderTag, new DialogYiJiaUtil.OnDialogSureListener() {
                @Override
                public void onSureButton(String... parmar) {

                    presenter.orderXcpFeedback(OrderDetailSpecialActivity.this,orderId,parmar[0],"azyc",parmar[1]);
                }
            });
        }
        if (ycDialogType.equals("azqdyc")){
            DialogYiJiaUtil.getInstance(OrderDetailSpecialActivity.this).showCancleOrderDialog("安装签到异常",list_orderTag, new DialogYiJiaUtil.OnDialogSureListener() {
                @Override
                public void onSureButton(String... parmar) {
                    presenter.orderXcpFeedback(OrderDetailSpecialActivity.this,orderId,parmar[0],"azqdyc",parmar[1]);
                }
            });
        }
        if (ycDialogType.equals("clqdyc")){
            DialogYiJiaUtil.getInstance(OrderDetailSpecialActivity.this).showCancleOrderDialog("测量签到异常",list_orderTag, new DialogYiJiaUtil.OnDialogSureListener() {
                @Override
                public void onSureButton(String... parmar) {
                    presenter.orderXcpFeedback(OrderDetailSpecialActivity.this,orderId,parmar[0],"clqdyc",parmar[1]);
                }
            });
        }
    }

    @Override
    public void getOrdertagSuccse(ResultOrderTagModel tagModel) {

    }

    /**
     * jnyj turns true once a pay method is picked in a deposit dialog, and it makes onEventBus
     * reload the detail. isLjqd is reset after an Alipay success when jnyj is false.
     */
    private boolean jnyj = false;
    private boolean yikoujia = false;
    private boolean isLjqd = false;

    /**
     * Sends the accept request with the order id and pay type, encoded with the stored phone
     * number. It reuses the mRequest field, which every request method reassigns. The aliPay
     * branch expects a ResultModelPay whose pay token is the string handed to pay. The other
     * branch expects a ResultModelWxPay: "wxPay" sends the token fields to payWeChat, and any
     * other type, such as "", reloads the detail. doWork ignores non-zero result codes.
     */
    public void b2forderReceiving(final Context context, final String orderId, final String payType) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrderOperation/orderReceiving.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("payType", payType);
        if (payType.equals("aliPay")) {
            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,
                    PreferencesUtils.getString(context, "tel")));
            CallServer.getRequestInstance().add(context, 0, mRequest,
                    new CustomHttpListener<ResultModelPay>(context, true, ResultModelPay.class) {
                                      @Override
                                      public void doWork(ResultModelPay data, String isOne) {
                                          if (data.getResult().getCode().equals("0")) {
                                              pay(data.getData().getPayToken());
                                          }
                                      }

                                      @Override
                                      public void onFinally(JSONObject obj, boolean isGson) {
                                          super.onFinally(obj, isGson);
                                          Log.e("order", String.valueOf(obj));
                                      }
                                  }, true, true
            );
        } else {
            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,
                    PreferencesUtils.getString(context, "tel")));
            CallServer.getRequestInstance().add(context, 0, mRequest,
                    new CustomHttpListener<ResultModelWxPay>(context, true, ResultModelWxPay.class) {
                                      @Override
                                      public void doWork(ResultModelWxPay data, String isOne) {
                                          if (data.getResult().getCode().equals("0")) {

                                              if (payType.equals("wxPay")) {
                                                  payWeChat(data);
                                              } else {
                                                  presenter.getZiLiaoDetail(OrderDetailSpecialActivity.this, orderId);
                                              }
                                          }
                                      }

                                      @Override
                                      public void onFinally(JSONObject obj, boolean isGson) {
                                          super.onFinally(obj, isGson);
                                          Log.e("order", String.valueOf(obj));
                                      }
                                  }, true, true
            );
        }
    }

    /**
     * Message codes for mHandler: 1 carries the Alipay result map, and 2 starts pay with
     * zhifubaoStr.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_PAY_FLAG2=2;
    String zhifubaoStr = "";

    /**
     * Handles Alipay results on the main thread, since pay sends them from its worker thread. On
     * "9000" the pay dialog closes and the detail reloads; any other status shows a failure toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        EventBus.getDefault().post(PAY_SUCESESS);
                        Toast.makeText(OrderDetailSpecialActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        DialogYijiaPayUtil.getInstance(OrderDetailSpecialActivity.this).dialogDimiss();
                        presenter.getZiLiaoDetail(OrderDetailSpecialActivity.this, orderId);
                        // isLjqd is cleared only when the payment did not come from a deposit
                        // dialog.
                        if (!jnyj) {

                            if (isLjqd) {
                                isLjqd = false;
                            }
                        }
                    } else {
                        Toast.makeText(OrderDetailSpecialActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_PAY_FLAG2: {
                    Log.e("caryaaaaa", "开始调用支付了");
                    // Starts pay with the current zhifubaoStr, which is initialised to "".
                    pay(zhifubaoStr);
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Compared with "td" when the look_master tap builds the master detail extras.
     */
    private String assignOrderType;

    //支付宝APP支付
    private void pay(final String info) {
        // PayTask.payV2 blocks until the user leaves the payment page, so it runs on a new thread,
        // and its result map goes to mHandler as SDK_PAY_FLAG. An exception is only printed, so no
        // toast appears in that case.
        final String orderInfo = info;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {

                    PayTask alipay = new PayTask(OrderDetailSpecialActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Logger.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Registers the app id, then builds a PayReq from the server's pay token; packageValue is the
     * fixed "Sign=WXPay" value the WeChat SDK expects for app payment. checkArgs is logged, and
     * sendReq only hands the request over, so no result comes back through this method. Any
     * exception is printed.
     */
    private void payWeChat(ResultModelWxPay model) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

        // 将该app注册到微信
        msgApi.registerApp(Application.weixin_APP_Id);

        PayReq request = new PayReq();
        request.appId = model.getData().getPayToken().getAppid();
        request.partnerId = model.getData().getPayToken().getPartnerid();
        request.prepayId = model.getData().getPayToken().getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = model.getData().getPayToken().getNoncestr();
        request.timeStamp = model.getData().getPayToken().getTimestamp();
        request.sign = model.getData().getPayToken().getSign();
        try {
            Log.i("CheckArgs", "Check=" + request.checkArgs());
            msgApi.sendReq(request);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void setLoadMore() {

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
    public void setOrderState(OrderStateModel data) {

    }

    /**
     * Success callback for presenter actions. It shows the acceptance toast when ycDialogType is
     * "jd", closes the DialogYiJiaUtil dialog and reloads the detail. exitWork also calls this
     * overload with its result.
     */
    @Override
    public void showMessage(ResultModel resultModel) {
        if (ycDialogType.equals("jd")) {
            ToastUtil.show(OrderDetailSpecialActivity.this, "接单成功");
        }
        DialogYiJiaUtil.getInstance(OrderDetailSpecialActivity.this);
        DialogYiJiaUtil.dismissDialog();
        presenter.getZiLiaoDetail(OrderDetailSpecialActivity.this, orderId);
    }
    /**
     * Keeps the deposit data that the payment dialog receives.
     */
    @Override
    public void showMessageInfo(ResultModelObject resultModel) {
        dataBean = resultModel.getData();
    }

    @Override
    public void setErrorData(int ye) {

    }

    /**
     * mapView is destroyed before super.onDestroy. Unregistering from EventBus matches the
     * register in onCreate, so no event reaches a destroyed activity. mLocationClient is only
     * destroyed if it was created, and the map's overlays are cleared last.
     */
    @Override
    protected void onDestroy() {
        if (null != mapView) {
            mapView.onDestroy();
        }
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);



        //销毁定位客户端，同时销毁本地定位服务。
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }

        if (aMap != null) {
            aMap.clear();
        }
    }

    /**
     * Static, so it holds no hidden reference to the activity beyond the context passed in. It
     * reads the list it was given, the activity's file_list, so changes there show after
     * notifyDataSetChanged. getItem returns the position rather than the file.
     */
    public static class GalleryAdapter extends BaseAdapter {
        Context context;

        private LayoutInflater mInflater;

        public GalleryAdapter(Context context, List<OrderDetailModel.fileBean> file_list) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
            this.file_list = file_list;
        }

        /**
         * 条目点击监听
         */
        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        private OnItemClickListener mOnItemClickListener = null;
        private List<OrderDetailModel.fileBean> file_list = new ArrayList<>();

        /**
         * 条目点击监听
         */
        public void setOnItemClickListener(OnItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

        @Override
        public int getCount() {
            return file_list.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses rows through ViewHolder. Names containing jpg or png in all-lower or all-upper
         * case load the origin URL with Glide, using the same image as placeholder and error.
         * Other names get an icon from the extension after the last dot, compared
         * case-sensitively: "plan.docx" gives ".docx" and the Word icon, while "BUDGET.XLS"
         * matches no case.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            OrderDetailSpecialActivity.GalleryAdapter.ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_new_detail_filelist, null);
                holder = new OrderDetailSpecialActivity.GalleryAdapter.ViewHolder();
                holder.mImg = (ImageView) convertView
                        .findViewById(R.id.iv_file_img);
                holder.tv_file_name = (TextView) convertView
                        .findViewById(R.id.tv_file_name);

                convertView.setTag(holder);
            } else {
                holder = (OrderDetailSpecialActivity.GalleryAdapter.ViewHolder) convertView.getTag();
            }
            holder.tv_file_name.setText(file_list.get(position).getFileName());
            if (TextUtils.isEmpty(file_list.get(position).getFileName())) {

            } else if (file_list.get(position).getFileName().contains("jpg") ||
                    file_list.get(position).getFileName().contains("png") ||
                    file_list.get(position).getFileName().contains("JPG") ||
                    file_list.get(position).getFileName().contains("PNG")
                 ) {
                if (TextUtils.isEmpty(file_list.get(position).getFileName())) {
                } else {
                    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.sanlanxian)
                            .error(R.mipmap.sanlanxian).diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(context)
                            .load(file_list.get(position).getOriginFileUrl())
                            .apply(options).into(holder.mImg);
                }
            } else {
                // 没有后缀的文件名按空后缀处理
                int dotIndex = file_list.get(position).getFileName().lastIndexOf(".");
                // For "README", lastIndexOf gives -1, so lastStr is "" and no icon case matches.
                String lastStr = dotIndex >= 0 ? file_list.get(position).getFileName().substring(dotIndex) : "";
                Log.i("文件后缀", lastStr);
                // Cancels any pending Glide load on a reused row, so a picture from an earlier
                // file cannot land on this icon.
                Glide.with(context).clear(holder.mImg);
                switch (lastStr) {
                    case ".xls":
                    case ".xlsx":
                    case ".xlsm":
                        holder.mImg.setImageResource(R.mipmap.icon_excle);
                        break;
                    case ".doc":
                    case ".docx":
                        holder.mImg.setImageResource(R.mipmap.icon_word);
                        break;
                    case ".ppt":
                        holder.mImg.setImageResource(R.mipmap.icon_ppt);
                        break;
                    case ".pdf":
                        holder.mImg.setImageResource(R.mipmap.icon_pdf);
                        break;
                }
            }




            return convertView;
        }



        /**
         * Caches the icon and name views of one row; it is stored as the row's tag.
         */
        public class ViewHolder {
            ImageView mImg;
            TextView tv_file_name;

        }
    }

    /**
     * Set from the measurement rows in saveZiLiaoData.
     */
    private String columnEnName = "";
    private String columnEnNameLength = "";
    private String flagRequire = "";

    private String yikoujiaPrice = "";

    /**
     * 校验支付密码，未设置时跳转到设置页面
     */
    private void checkPayPwd() {
        // Posts with no parameters except the encoded phone number, using a local request rather
        // than the mRequest field. Response data "1" opens UpdateTelActivity with the stored phone
        // and type "3". Any other non-empty value opens SetPayPassNewActivity, and empty data does
        // nothing.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/checkPayPwd.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,
                PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest,
                new CustomHttpListener<CheckPwdM>(this, true, CheckPwdM.class) {
                                  @Override
                                  public void doWork(CheckPwdM data, String isOne) {
                                      if (!TextUtils.isEmpty(data.getData())) {
                                          Intent intent;
                                          if ("1".equals(data.getData())) {
                                              intent = new Intent(OrderDetailSpecialActivity.this, UpdateTelActivity.class);
                                              intent.putExtra("telphone", PreferencesUtils.getString(OrderDetailSpecialActivity.this, "tel"));
                                              intent.putExtra("type", "3");
                                              intent.putExtra("idCard", "");
                                          } else {
                                              intent = new Intent(OrderDetailSpecialActivity.this, SetPayPassNewActivity.class);
                                          }
                                          startActivity(intent);
                                      }
                                  }

                                  @Override
                                  public void onFinally(JSONObject obj, boolean isGson) {
                                      super.onFinally(obj, isGson);
                                  }
                              }, true, true
        );
    }

    /**
     * Loads account info and stores the usable amount for the deposit dialog; the body is encoded
     * with "" in place of the stored phone number.
     */
    public void getAccount(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/accountInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,
                ""));
        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<AccountCenterM>(context, true, AccountCenterM.class) {
                                  @Override
                                  public void doWork(AccountCenterM data, String isOne) {
                                      userbleAmount = data.getData().getUsable_amount();
                                  }

                                  @Override
                                  public void onFinally(JSONObject obj, boolean isGson) {
                                      super.onFinally(obj, isGson);
                                  }
                              }, true, false
        );
    }
    /**
     * Treats a non-empty "tel" preference as logged in.
     */
    private boolean checkLogin() {
        return (!TextUtils.isEmpty(PreferencesUtils.getString(OrderDetailSpecialActivity.this, "tel")));
    }
    /**
     * Offers the login screen; the cancel callback does nothing.
     */
    private void goLogin() {
        GoLoginDialogUtils.getInstance().getDialog(OrderDetailSpecialActivity.this, new GoLoginDialogUtils.ClickListener() {
            @Override
            public void cancle() {
            }

            @Override
            public void goLogin() {
                Intent in = new Intent(OrderDetailSpecialActivity.this, LoginActivity.class);
                startActivity(in);
            }
        });

    }

    /**
     * 查询订单是否可以取消
     */
    public void couldCancelOrder(final Context context, String orderId) {
        // Every response goes to cancelMessage, whatever its result code.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/couldCancelOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,
                PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<CancleOrderModel>(context, true, CancleOrderModel.class) {
                                  @Override
                                  public void doWork(CancleOrderModel data, String isOne) {
                                          cancelMessage(data);
                                  }

                                  @Override
                                  public void onFinally(JSONObject obj, boolean isGson) {
                                      super.onFinally(obj, isGson);
                                      Log.e("order", String.valueOf(obj));
                                  }
                              }, true, true
        );
    }

    /**
     * 根据不同类型提示不同信息
     */
    public void cancelMessage(final CancleOrderModel resultModel) {
        // A bizCode of "n" shows the server's phone number with a dial action; any other value
        // loads the cancel reasons. A null bizCode throws.
        if (resultModel.getData().getBizCode().equals("n")) {
            DialogComentUtil.getInstance(this).showContentDialog("请联系小蚂蚁进行取消，小蚂蚁热线：", resultModel.getData().getTel(), new DialogComentUtil.OnDialogSureListener() {
                @Override
                public void onSureButton(String... parmar) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + resultModel.getData().getTel())));
                }
            });
        } else {
            getCancleOrderReson(this);
        }
    }

    /**
     * 获取取消原因字典表
     */
    public void getCancleOrderReson(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/getDictListByDictCode.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        // Dictionary key for the cancel reasons; orderCancleSuccse turns each entry's name into an
        // unchecked tag.
        prams.put("id", "cancel_order_reason");
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,
                PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<OrderCancleM>(context, true, OrderCancleM.class) {
                    @Override
                    public void doWork(OrderCancleM data, String isOne) {
                        orderCancleSuccse(data);
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isGson) {
                        super.onFinally(obj, isGson);
                        Log.e("order", String.valueOf(obj));
                    }
                }, true, true
        );
    }

    /**
     * Status "070" only asks for confirmation and sends the fixed reason "未发布订单取消"; any other
     * status shows the reason list and sends the chosen name. The local list shadows the
     * list_orderTag field, which stays untouched.
     */
    public void orderCancleSuccse(OrderCancleM cancleM) {
        List<OrderTagM.DataBean> list_orderTag = new ArrayList<>();
        for (int i = 0; i < cancleM.getData().size(); i++) {
            OrderTagM.DataBean orderTagM = new OrderTagM.DataBean();
            orderTagM.setTagName(cancleM.getData().get(i).getDictName());
            orderTagM.setCheck(false);
            list_orderTag.add(orderTagM);
        }
        if (orderStatue.equals("070")) {
            DialogComentUtil.getInstance(this).showContentDialog("取消订单", "确认取消订单？", "再想想", "确认", new DialogComentUtil.OnDialogSureListener() {
                @Override
                public void onSureButton(String... parmar) {
                    DialogComentUtil.getInstance(OrderDetailSpecialActivity.this);
                    DialogComentUtil.dismissDialog();
                    cancleOrder(OrderDetailSpecialActivity.this, orderId, "未发布订单取消");


                }
            });
        } else {
            DialogPopupOrderUtil.getInstance(this).showCancleOrderDialog("取消订单", list_orderTag, new DialogPopupOrderUtil.OnDialogSureListener() {
                @Override
                public void onSureButton(String... parmar) {
                    cancleOrder(OrderDetailSpecialActivity.this, orderId, parmar[0]);
                }
            });
        }
    }

    /**
     * 取消订单
     */
    public void cancleOrder(final Context context, String orderId, String reason) {
        // Result code "0" closes this screen; other codes leave it open.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/cancelOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("cancelReason", reason);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,
                PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<OrderCancleM>(context, true, OrderCancleM.class) {
                    @Override
                    public void doWork(OrderCancleM data, String isOne) {
                        if (data.getResult().getCode().equals("0")) {
                            finish();
                        }
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isGson) {
                        super.onFinally(obj, isGson);
                        Log.e("order", String.valueOf(obj));
                    }
                }, true, true
        );
    }
    /**
     * Fetches share content for the order and stores it through sharedContent when the result code
     * is "0".
     */
    public void visiting_order(final Context context, String orderId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/visiting_order.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,
                PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<OrderSharM>(context, true, OrderSharM.class) {
                                  @Override
                                  public void doWork(OrderSharM data, String isOne) {
                                      if (data.getResult().getCode().equals("0")) {
                                          sharedContent(data);
                                      }
                                  }

                                  @Override
                                  public void onFinally(JSONObject obj, boolean isGson) {
                                      super.onFinally(obj, isGson);
                                      Log.e("order", String.valueOf(obj));
                                  }
                              }, true, true
        );
    }
    private String shareUrl;
    private String shareImage;
    /**
     * order_No and detail become the share title and description, alongside the link and the icon.
     */
    @Override
    public void sharedContent(OrderSharM sharM) {
        order_No = sharM.getData().getTitle();
        detail = sharM.getData().getContent();
        shareUrl = sharM.getData().getJumpUrl();
        shareImage = sharM.getData().getShareIcon();
    }

    /**
     * Builds a web share from the fields sharedContent stored; until then they hold their initial
     * values, "" for the title and description and null for the link and icon.
     */
    private void share(SHARE_MEDIA type) {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(order_No);//标题
        web.setThumb(new UMImage(this, shareImage));  //缩略图
        web.setDescription(detail);//描述
        new ShareAction(this).setPlatform(type).withMedia(web).setCallback(shareListener).share();

    }
    /**
     * Reports the share outcome with a toast; the start callback does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {


        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(OrderDetailSpecialActivity.this, "分享成功了", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(OrderDetailSpecialActivity.this, "分享失败了", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(OrderDetailSpecialActivity.this, "分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * On code "0", the server message goes to the ResultModelData overload of showMessage, whose
     * confirm runs exitWork.
     */
    public void cancelAssignConfirm(final Context context, final String orderId, String workerId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/cancelAssignConfirm.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,
                PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<ResultModelData>(context, true, ResultModelData.class) {
                                  @Override
                                  public void doWork(ResultModelData data, String isOne) {
                                      if (data.getResult().getCode().equals("0")) {
                                          showMessage(data);
                                      }
                                  }

                                  @Override
                                  public void onFinally(JSONObject obj, boolean isGson) {
                                      super.onFinally(obj, isGson);
                                      Log.e("order", String.valueOf(obj));
                                  }
                              }, true, true
        );
    }
    /**
     * 退出工作
     */
    public void exitWork(final Context context, final String orderId, String workerId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/exitWork.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,
                PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest,
                new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
                                  @Override
                                  public void doWork(ResultModel data, String isOne) {
                                      // The result goes to the ResultModel overload of
                                      // showMessage, chosen by the static type of data, which
                                      // reloads the detail.
                                      showMessage(data);
                                  }

                                  @Override
                                  public void onFinally(JSONObject obj, boolean isGson) {
                                      super.onFinally(obj, isGson);
                                      Log.e("order", String.valueOf(obj));
                                  }
                              }, true, true
        );
    }
    /**
     * Shows the server text. Confirming calls exitWork with the "workerId" preference, not the
     * workerId field, and then closes the dialog.
     */
    public void showMessage(ResultModelData resultModel) {
        DialogComentUtil.getInstance(OrderDetailSpecialActivity.this).showContentDialog("", resultModel.getData(), new DialogComentUtil.OnDialogSureListener() {
            @Override
            public void onSureButton(String... parmar) {
                exitWork(OrderDetailSpecialActivity.this, orderId, PreferencesUtils.getString(OrderDetailSpecialActivity.this, "workerId"));
                DialogComentUtil.getInstance(OrderDetailSpecialActivity.this);
                DialogComentUtil.dismissDialog();
            }
        });
    }



    /**
     * Prompts only when the GPS provider is off and DialogComentUtil.isShowDialog() returns false,
     * so the prompt is not opened over another dialog of that helper.
     */
    private void initGPS() {
        LocationManager status = (LocationManager) (this.getSystemService(this.LOCATION_SERVICE));
        if (status.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
        } else {
            DialogComentUtil.getInstance(this);
            if (!DialogComentUtil.isShowDialog()) {
                DialogComentUtil.getInstance(OrderDetailSpecialActivity.this).showContentDialog("温馨提示", "GPS定位服务没有打开，是否立即打开",
                        new DialogComentUtil.OnDialogSureListener() {
                            @Override
                            public void onSureButton(String... parmar) {
                                // 转到手机设置界面，用户设置GPS
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 0); // 设置完成后返回到原来的界面
                                DialogComentUtil.getInstance(OrderDetailSpecialActivity.this);
                                DialogComentUtil.dismissDialog();
                            }
                        });
            }
        }
    }
    /**
     * Only the GPS provider counts; network location being enabled does not make this true.
     */
    private boolean isGPSOpen() {
        LocationManager status = (LocationManager) (this.getSystemService(this.LOCATION_SERVICE));
        return status.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


}
