/*
 * Shows one work order to a worker and drives the actions the server allows on it. onCreate reads
 * the order id from the intent, requests the order detail through DeFrag1Presenter, and fetches
 * account and share data. saveZiLiaoData then renders the status header, the map marker, the
 * contacts and up to two server-defined bottom buttons, and it stores the values that later taps
 * read, such as receivable, gpsEnforce, quoteType and the work-site coordinates. Taps go through
 * clickButton by button code. Depending on the code, it opens other screens or checks GPS,
 * location permission and login before posting to the backend with NoHttp. Alipay results come
 * back on a worker thread and reach the UI through mHandler; WeChat payments go to the WeChat SDK.
 * Sharing and insurance purchase run through their own request chains, and most successful actions
 * end by reloading the detail.
 */
package com.ixreren.antworker.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.amap.api.maps.model.Poi;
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
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.ixreren.antworker.IView.DeFrag1IView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.ContactListAdapter;
import com.ixreren.antworker.adapter.PicAdapter;
import com.ixreren.antworker.app.Application;
import com.ixreren.antworker.model.AccountCenterM;
import com.ixreren.antworker.model.CheckPwdM;
import com.ixreren.antworker.model.CityWeatherM;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.ConstructionHeightM;
import com.ixreren.antworker.model.EditRemarksM;
import com.ixreren.antworker.model.InsuranceJsonBean;
import com.ixreren.antworker.model.InsurancePayDetail;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.OrderCancleM;
import com.ixreren.antworker.model.OrderCreateM;
import com.ixreren.antworker.model.OrderDetailZiLiaoM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.OrderSharM;
import com.ixreren.antworker.model.OrderTagM;
import com.ixreren.antworker.model.OrderTelxBean;
import com.ixreren.antworker.model.OrderTypeM;
import com.ixreren.antworker.model.ResultCommentModel;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.model.SignInM;
import com.ixreren.antworker.persenter.DeFrag1Presenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.CustomListView;
import com.ixreren.antworker.utils.DialogComentUtil;
import com.ixreren.antworker.utils.DialogPopupOrderUtil;
import com.ixreren.antworker.utils.GetJuLiUtils;
import com.ixreren.antworker.utils.GoLoginDialogUtils;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.OpenFileUtils;
import com.ixreren.antworker.utils.Params;
import com.ixreren.antworker.utils.PopupWindowShareUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.SharedPrefUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.utils.ToastUtils;
import com.ixreren.antworker.waitOrder.PayInfo;
import com.ixreren.antworker.waitOrder.PayResult;
import com.ixreren.antworker.waitOrder.PaymentDialogM;
import com.flyco.dialog.utils.CornerUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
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
import org.json.JSONException;
import org.json.JSONObject;

import photoview.ImagePagerActivity;

/**
 * Implements DeFrag1IView, so the presenter calls back into the save* and *Succse methods below.
 * Many of those are empty because this screen only uses the order detail, cancel reasons, payment
 * and result callbacks.
 */
public class OrderDetailMasterActivity extends BaseActivity<DeFrag1IView, DeFrag1Presenter> implements DeFrag1IView, View.OnClickListener {
    /**
     * Posted on EventBus as a bare String when Alipay reports status 9000. onEventBus in this
     * class takes a MessageEvent, so it is not invoked for this post; only subscribers that take a
     * String receive it.
     */
    public static final String PAY_SUCESESS = "action_pay_sucess";

    /**
     * Gets a ContactListAdapter only when the detail carries a non-empty contact list. Otherwise
     * it keeps whatever adapter it already had.
     */
    @Bind(R.id.contact_layout)
    CustomListView contact_listview;


    /**
     * A pull on this layout reloads the detail. Both saveZiLiaoData and setRefrushfinish call
     * finishRefresh(true), so the spinner stops on a rendered response and on the presenter's own
     * finish signal.
     */
    @Bind(R.id.rl_pj)
    SmartRefreshLayout mRefresh;
    /**
     * Its background switches between the exit icon and the default order icon in step with the
     * tuichu_work label, both decided by the showExit flag.
     */
    @Bind(R.id.image_icon)
    ImageView image_icon;

    /**
     * Opens the image upload screen for this order.
     */
    @Bind(R.id.imageUpload)
    TextView imageUpload;
    /**
     * Holds the second bottom button. It is visible only when the server sends more than one
     * button.
     */
    @Bind(R.id.lay_bottom1)
    RelativeLayout lay_bottom1;
    @Bind(R.id.tv_bottom_statue)
    TextView tv_bottom_statue;
    /**
     * Shows the first server button (index 0). Its text, colors and click code are replaced on
     * every detail load.
     */
    @Bind(R.id.tv_bottom_right)
    TextView tv_bottom_right;
    /**
     * Shows the second server button (index 1), wired the same way as tv_bottom_right.
     */
    @Bind(R.id.tv_bottom_right1)
    TextView tv_bottom_right1;
    @Bind(R.id.tv_bottom_right2)
    TextView tv_bottom_right2;

    /**
     * onCreate sets its label; a tap opens OrderMasterInfoActivity with the order id.
     */
    @Bind(R.id.masterOrbaoxian)
    TextView masterOrbaoxian;
    @Bind(R.id.statusName)
    TextView statusName;
    @Bind(R.id.statusDesc)
    TextView statusDesc;
    @Bind(R.id.statusDescTime)
    TextView statusDescTime;

    /**
     * Hidden at the start of every detail render and shown again only for status "350" or when
     * showExit is "true". A tap does one of two different things depending on the tuichu_work
     * label.
     */
    @Bind(R.id.button_master_layout)
    LinearLayout button_master_layout;
    /**
     * Its text also acts as a mode flag: onClick compares it with "退出施工" to choose between
     * cancelling the assignment and opening the back-reason screen.
     */
    @Bind(R.id.tuichu_work)
    TextView tuichu_work;

    /**
     * A tap opens DaoHangActivity with the store and address details. Its background turns
     * transparent once a marker is drawn and App_Bg when the order has no coordinates.
     */
    @Bind(R.id.map_layout)
    View map_layout;

    /**
     * This and the two views below are recolored by initTitleBackground from the numeric status
     * code.
     */
    @Bind(R.id.order_detail_head_layout)
    LinearLayout order_detail_head_layout;

    @Bind(R.id.rel_title)
    RelativeLayout rel_title;

    @Bind(R.id.view_head)
    View view_head;

    /**
     * Both location labels show Params.position_address, copied once in initMap when that value is
     * non-empty.
     */
    @Bind(R.id.current_location)
    TextView current_location;

    @Bind(R.id.current_location2)
    TextView current_location2;


    /**
     * Visible only while the status code lies in 300..399.
     */
    @Bind(R.id.current_location_layout)
    RelativeLayout current_location_layout;


    /**
     * MapView does not manage its own lifecycle. This activity forwards onCreate with the saved
     * state and onDestroy to it.
     */
    @Bind(R.id.orderMap)
    MapView mapView;
    /**
     * Taken from mapView in initMap. drawMarkers dereferences it, so initMap must have run before
     * a detail with coordinates is rendered.
     */
    private  AMap aMap;


    private UiSettings mUiSettings;//定义一个UiSettings对象


    /**
     * Stays "" when the intent has no non-empty "orderId" extra. Every request and every screen
     * started from here passes this value on.
     */
    private String orderId = "";
    /**
     * Passed to PicAdapter in init.
     */
    private List<OrderDetailZiLiaoM.DataBean.PicListBean> pic_list = new ArrayList<>();
    private List<OrderDetailZiLiaoM.DataBean.FileListBean> file_list = new ArrayList<>();
    /**
     * The title-bar right label. onClick decides what a tap does by comparing its current text,
     * which saveZiLiaoData sets through showRight.
     */
    TextView rightTitle;
    private PicAdapter picAdapter;

    /**
     * The work-site position parsed from the server's latitude and longitude strings. It is
     * reassigned on each render that has both values.
     */
    LatLng latLng = null;

    private CameraUpdate mUpdata;


    /**
     * Released in onDestroy when non-null.
     */
    public AMapLocationClient mLocationClient = null;
    //定位参数
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Taken from the detail's worker when present. The exit and cancel requests instead read
     * "workerId" from preferences.
     */
    String workerId = "";

    private String userbleAmount = "";

    /**
     * True when the bottom info text equals "一口价". In that case yikoujiaStr keeps the price from
     * the same response.
     */
    private boolean yikoujia = false;

    private String yikoujiaStr = "";

    /**
     * Forwarded to SelectMasterActivity, QiangDanBaojiaActivity and the insurance dialog. It can
     * be null if the server omits it.
     */
    private String quoteType = "";

    /**
     * Read by the Alipay success branch in mHandler, which calls orderReceiving and then resets it
     * to false.
     */
    private boolean isLjqd = false;


    /**
     * When true, a finished payment leads to orderReceiving instead of a plain detail reload, both
     * in onEventBus and in the Alipay handler.
     */
    private boolean jnyj = false;

    private String price;

    private String address;

    /**
     * StoreName, Latitude and Longitude are stored as the server's strings. onClick sends them as
     * extras with "" for empty values, and toDaohang parses the two coordinates with
     * Double.parseDouble.
     */
    private String StoreName;

    private String Latitude;
    private String Longitude;

    //是否可接单
    private String receivable = "";

    //状态码
    private String statusCode = "";

    /**
     * Overwritten only when the response carries a value, so a response without it keeps the
     * earlier value.
     */
    private String lonlaInterval;

    //是否强制开启GPS
    private String gpsEnforce = "false";

    /**
     * Created on the main thread, so handleMessage runs there. Message 1 is sent by
     * getFileFromServer after the download and opens the file stored in the file field; any other
     * message is ignored.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {   //定义一个Handler，用于处理下载线程与UI间通讯
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Guards against a message 1 arriving before any download has assigned the
                    // file field.
                    if (file != null) {
                        Logger.i("geshi++++++", file.getName());
                        OpenFileUtils utils = new OpenFileUtils();
                        utils.openFile(OrderDetailMasterActivity.this, file);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Assigned by getFileFromServer before the download starts and read by myHandler when message
     * 1 arrives.
     */
    private File file;
    private String yikoujiaPrice = "";
    /**
     * Captured in init from the layout text before any response changes tuichu_work, so
     * saveZiLiaoData can restore the original label when showExit is no longer "true".
     */
    private CharSequence defaultExitLabel;

    /**
     * Order matters here: bind views before mapView.onCreate, read orderId before init because
     * PicAdapter and all requests use it, and color the header from the intent status before the
     * server status replaces it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_master_detail);
        ButterKnife.bind(this);
        // mapView is injected by ButterKnife.bind on the line above, so this call cannot move
        // earlier.
        mapView.onCreate(savedInstanceState);
        // Registers onEventBus for pay-finish events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
            orderId = getIntent().getStringExtra("orderId");
        }
        init();
        Log.i("obj+++", orderId);
        // The first detail load. Its response reaches saveZiLiaoData, which renders the status,
        // buttons, map and contacts.
        presenter.getZiLiaoDetail(this, orderId, true);
        // Fills userbleAmount from the account endpoint.
        getAccount(this);
        masterOrbaoxian.setText("查看施工资料");

        // Can be null when the caller sent no status. initTitleBackground then leaves the header
        // unchanged until the detail response supplies one.
        statusCode = getIntent().getStringExtra("statusCode");
        initTitleBackground(statusCode);
        ((TextView) findViewById(R.id.tv_common_title)).setTextColor(getResources().getColor(R.color.white));
        // Share fields stay at their defaults until visiting_order's response calls sharedContent,
        // so a share tapped before that uses empty text and a null URL.
        showShareOrder();
        visiting_order(this, orderId);
        // Each pull-to-refresh repeats the same detail request as onCreate.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getZiLiaoDetail(OrderDetailMasterActivity.this, orderId, true);
            }

        });

        // Must run after ButterKnife.bind, because it reads the refresh header from the bound
        // layout.
        AboutRefresh();

        initMap();

        // Asks the user to grant location only through system settings; no runtime permission
        // request is made here.
        if (!checkLocationPermission()) {
            showDialogMapPremisson();
        }
    }

    /**
     * Uses the shared DialogComentUtil instance. The confirm button opens the app detail settings
     * from getAppDetailSettingIntent and closes the dialog; the cancel button does nothing else.
     */
    private void showDialogMapPremisson() {
        DialogComentUtil.getInstance(OrderDetailMasterActivity.this).isShowDialogDismiss();
        DialogComentUtil.getInstance(OrderDetailMasterActivity.this).showContentLeftDialog("温馨提示", "当前应用缺少定位权限。请点击设置-应用权限-打开所需权限", "取消", "去设置", new DialogComentUtil.OnDialogSureListener() {
            @Override
            public void onSureButton(String... parmar) {
                startActivity(getAppDetailSettingIntent(OrderDetailMasterActivity.this));
                DialogComentUtil.getInstance(OrderDetailMasterActivity.this).dismissDialog();
            }
        });
    }

    /**
     * Casts the layout's header to MyselfHeader, so the layout must declare that header type or a
     * ClassCastException follows. Arrow and progress icons are set to 70 px, and the header scales
     * while pulled.
     */
    public void AboutRefresh() {
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }


    /**
     * Only fetches the AMap once. Later calls keep the same map and just copy the current address
     * text into both location labels.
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


    /**
     * Enables zoom buttons, compass and panning, then centers on latLng. CameraPosition takes zoom
     * 15, tilt 0 and bearing 30 degrees. Each call adds one more draggable marker; markers are
     * removed only by aMap.clear() in onDestroy.
     */
    public void drawMarkers(LatLng latLng) {
        mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        mUiSettings.setZoomControlsEnabled(true);//显示默认的放大缩小按钮
        mUiSettings.setCompassEnabled(true);//显示指南针
        mUiSettings.setScrollGesturesEnabled(true);//允许地图平移
        mUpdata = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15f, 0, 30));
        aMap.moveCamera(mUpdata);

        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location))
                .draggable(true));
        // Shows the info window right away instead of waiting for a tap on the marker.
        marker.showInfoWindow();
    }


    /**
     * 根据状态码设置标题头部背景颜色
     *
     * @param statusCode
     */

    private void initTitleBackground(String statusCode) {

        // Integer.parseInt throws on a non-numeric code. From onCreate that is not caught; from
        // saveZiLiaoData the outer try catches it. Example: 350 gives a blue header and a visible
        // location row; 210 gives Font_B at alpha 160 with the row hidden; 400 gives blue with the
        // row hidden.
        if (statusCode != null && !statusCode.equals("")) {

            int code = Integer.parseInt(statusCode);
            if (code > 300) {
                order_detail_head_layout.setBackgroundResource(R.color.blue_bg);
                rel_title.setBackgroundResource(R.color.blue_bg);
                view_head.setBackgroundResource(R.color.blue_bg);
            } else {
                view_head.setBackgroundResource(R.color.Font_B);
                rel_title.setBackgroundResource(R.color.Font_B);
                order_detail_head_layout.setBackgroundResource(R.color.Font_B);
                // Alpha 160 of 255 makes the title and head backgrounds partly see-through.
                // view_head keeps full opacity.
                rel_title.getBackground().setAlpha(160);
                order_detail_head_layout.getBackground().setAlpha(160);

            }

            // Lower bound inclusive and upper bound exclusive, so 300 shows the row and 400 hides
            // it.
            if (code < 400 && code >= 300) {
                current_location_layout.setVisibility(View.VISIBLE);
            } else {
                current_location_layout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected DeFrag1Presenter initPresenter() {
        return new DeFrag1Presenter();
    }

    /**
     * Loading hooks from DeFrag1IView that this screen leaves empty.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * Reloads the detail when the user comes back from any screen launched here, such as payment,
     * image upload or quoting, so status and buttons reflect what happened there.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.getZiLiaoDetail(this, orderId, true);
    }

    /**
     * Wires the static click targets, records the exit label before any response can change it,
     * and requests cancel-quote reasons. Those arrive in reasonSuccse and fill list_orderTag,
     * which the withdraw-quote dialogs read.
     */
    @Override
    public void init() {
        changeTitle("订单详情");
        rightTitle = (TextView) findViewById(R.id.to_title_right);
        rightTitle.setOnClickListener(this);
        masterOrbaoxian.setOnClickListener(this);
        imageUpload.setOnClickListener(this);
        button_master_layout.setOnClickListener(this);
        defaultExitLabel = tuichu_work.getText();

        picAdapter = new PicAdapter(this, pic_list, orderId);
        //撤销报价原因
        presenter.getCancleOrderReson(this, "cancel_quote_reason");

        map_layout.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

    }

    /**
     * Opens the image pager with a single-element URL array starting at index 0.
     */
    public void YuLanPic(String url) {
        String[] aStrings = {url};
        Intent intent1 = new Intent(this, ImagePagerActivity.class);
        intent1.putExtra("image_urls", aStrings);
        intent1.putExtra("image_index", 0);
        startActivity(intent1);
    }

    /**
     * Does network I/O on the calling thread, and Android throws NetworkOnMainThreadException for
     * that on the main thread, so it must run on a worker thread. It saves under fileName in
     * external storage root and signals myHandler to open the file; connect timeout is 5000 ms.
     * Returns null when storage is not mounted and lets download errors propagate.
     */
    public File getFileFromServer(String path, String fileName) throws Exception {
        //存在sd卡时才下载
        if (isExistSd()) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            /**
             * 建立一个本地文件来保存数据
             */
            file = new File(Environment.getExternalStorageDirectory(), fileName);
            OpenFileUtils.download(conn, file, null);
            myHandler.sendEmptyMessage(1);
            return file;
        } else {
            return null;

        }
    }

    /**
     * 判断是否有外部存储设备sdcard
     *
     * @return true | false
     */
    private boolean isExistSd() {
        // Only the MEDIA_MOUNTED state counts; read-only or removed storage returns false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Runs on the main thread and reacts only to Const.isPayFinish events; every other
     * MessageEvent type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.isPayFinish) {
            if (jnyj) {
                presenter.orderReceiving(this, orderId);
            } else {
                // Closes the payment popup before reloading, so the popup does not stay over the
                // refreshed screen.
                DialogPopupOrderUtil.getInstance(this).dialogDimiss();
                presenter.getZiLiaoDetail(this, orderId, true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The title-bar label is compared with two fixed texts. They are checked one after the
        // other, and a label matching neither does nothing.
        switch (view.getId()) {
            case R.id.to_title_right:
                if (rightTitle.getText().toString().equals("撤销报价")) {
                    //下拉框
                    DialogPopupOrderUtil.getInstance(this).showCancleOrderDialog("撤销报价", list_orderTag, new DialogPopupOrderUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            presenter.mastRepealQuote(OrderDetailMasterActivity.this, orderId, parmar[0]);
                        }
                    });
                }
                if (rightTitle.getText().toString().equals("放弃接单")) {
                    presenter.dropOrder(this, orderId);
                }
                break;

            case R.id.map_layout:

                // Every extra is always present, with "" standing in for a missing value, so
                // DaoHangActivity can read them without null checks.
                Intent intent = new Intent(this, DaoHangActivity.class);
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
            case R.id.masterOrbaoxian:
                Intent intent1 = new Intent(this, OrderMasterInfoActivity.class);
                intent1.putExtra("orderId", orderId);
                startActivity(intent1);
                break;
            case R.id.imageUpload:
                // The target class name is spelled OrderlmageActivity, with a lowercase L.
                Intent intent2 = new Intent(this, OrderlmageActivity.class);
                intent2.putExtra("orderId", orderId);
                startActivity(intent2);
                break;
            case R.id.button_master_layout:
                // The exit path cancels the assignment with the workerId stored in preferences,
                // not the worker from the order detail.
                if (tuichu_work.getText().toString().equals("退出施工")) {
                    cancelAssignConfirm(this, orderId, PreferencesUtils.getString(this, "workerId"));
                } else {
                    Intent intent3 = new Intent(this, BackReasonActivity.class);
                    // This extra key is "OrderId" with a capital O, unlike the "orderId" key used
                    // for the other screens here.
                    intent3.putExtra("OrderId", orderId);
                    startActivity(intent3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reached from the presenter after each detail request. An exception at any step, such as a
     * null bottom info, an unparsable color or coordinate, or a non-numeric status, stops the rest
     * of the render; the outer catch only logs it. The state stored here is what clickButton and
     * toDaohang read later.
     */
    @Override
    public void saveZiLiaoData(OrderDetailZiLiaoM data) {
        try {
            mRefresh.finishRefresh(true);
            // The status texts have their own try, so a failure there does not skip the buttons
            // and map below.
            try {
                statusName.setText(data.getData().getStatusName());
                statusDesc.setText(data.getData().getStatusDesc());
                statusDescTime.setText(data.getData().getStatusDescTime());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (data.getData().getAwardReceipt() != null && !data.getData().getAwardReceipt().equals("")) {
            }

            StoreName = data.getData().getStoreName();

            address = data.getData().getWorkAddress();

            receivable = data.getData().getReceivable();
            // Defaulting to "0" keeps receivable non-null for clickButton's equals check and makes
            // a missing value count as "not allowed to take the order".
            if (receivable == null) {
                receivable = "0";
            }

            if (data.getData().getLonlaInterval() != null) {
                lonlaInterval = data.getData().getLonlaInterval();
            }

            // The price is copied to yikoujiaPrice only when the info text is non-empty and a
            // price exists; otherwise the previous value stays.
            if (data.getData().getBottonInfo().getInfo() != null && !data.getData().getBottonInfo().getInfo().equals("") && data.getData().getPrice() != null) {
                String price = data.getData().getPrice();
                yikoujiaPrice = price;
            }

            if (data.getData().getBottonInfo().getInfo() != null) {
                if (data.getData().getBottonInfo().getInfo().equals("一口价")) {
                    yikoujia = true;
                    yikoujiaStr = data.getData().getPrice();
                } else {
                    yikoujia = false;
                    //抢单报价
                }
            }


            quoteType = data.getData().getQuoteType();

            price = data.getData().getPrice();

            if (data.getData().getWorker() != null) {
                workerId = data.getData().getWorker().getWorkerId();
            }
            // Only status "210" shows the title-bar action "放弃接单". Every other status hides the
            // right title view.
            if (data.getData().getStatus().equals("210")) {
                showRight("放弃接单");
            } else {
                findViewById(R.id.to_title_right).setVisibility(View.GONE);
            }
            // Reset to hidden on every render, so a status change from one load to the next
            // removes the button; the two checks below may show it again.
            button_master_layout.setVisibility(View.GONE);
            if (data.getData().getStatus().equals("350")) {
                button_master_layout.setVisibility(View.VISIBLE);
            }

            //初始化标题头部背景颜色
            statusCode = data.getData().getStatus();
            // Recolors the header from the server status, which replaces the value that came with
            // the intent.
            initTitleBackground(statusCode);

            if (data.getData().getShowExit() != null && data.getData().getShowExit().equals("true")) {
                button_master_layout.setVisibility(View.VISIBLE);
                tuichu_work.setText("退出施工");
                image_icon.setBackgroundResource(R.mipmap.exit_icon);
            } else {
                // Restores the label captured in init, so the tuichu_work check in onClick no
                // longer takes the exit path.
                tuichu_work.setText(defaultExitLabel);
                image_icon.setBackgroundResource(R.mipmap.index_fa_order_icon);
            }

            // Copied even when null. The GPS checks in clickButton test for null before comparing.
            gpsEnforce = data.getData().getGpsEnforce();

            if (data.getData().getGpsEnforce() != null && data.getData().getGpsEnforce().equals("true")) {
                // Prompts to enable GPS on each render while enforcement is on and GPS is off.
                // initGPS skips this when a dialog is already showing.
                initGPS();
            }


            // The first button takes entry 0. Color.parseColor throws on an unrecognised color
            // string, and the outer catch then skips the rest of the render.
            if (data.getData().getBottonInfo().getBtns().size() >= 1) {

                // Captured as final so the listener keeps this load's code. The next render sets a
                // new listener with the new code.
                final String btnCode = data.getData().getBottonInfo().getBtns().get(0).getBtnCode();
                tv_bottom_right.setVisibility(View.VISIBLE);
                tv_bottom_right.setText(data.getData().getBottonInfo().getBtns().get(0).getBtnValue());
                tv_bottom_right.setBackgroundColor(Color.parseColor(data.getData().getBottonInfo().getBtns().get(0).getColor()));
                tv_bottom_right.setTextColor(Color.parseColor(data.getData().getBottonInfo().getBtns().get(0).getFontColor()));
                tv_bottom_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickButton(btnCode);
                    }
                });
            }
            // With exactly one button, lay_bottom1 is hidden and only tv_bottom_right shows. With
            // two or more, both show and any further entries are not displayed.
            if (data.getData().getBottonInfo().getBtns().size() > 1) {

                final String btnCode = data.getData().getBottonInfo().getBtns().get(1).getBtnCode();
                tv_bottom_right1.setVisibility(View.VISIBLE);
                tv_bottom_right1.setText(data.getData().getBottonInfo().getBtns().get(1).getBtnValue());
                tv_bottom_right1.setBackgroundColor(Color.parseColor(data.getData().getBottonInfo().getBtns().get(1).getColor()));
                tv_bottom_right1.setTextColor(Color.parseColor(data.getData().getBottonInfo().getBtns().get(1).getFontColor()));
                tv_bottom_right1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickButton(btnCode);
                    }
                });
                lay_bottom1.setVisibility(View.VISIBLE);
            } else {
                lay_bottom1.setVisibility(View.GONE);
            }

            // With an empty button list both containers are hidden, including tv_bottom_right from
            // an earlier render.
            if (data.getData().getBottonInfo().getBtns().size() == 0) {
                tv_bottom_right.setVisibility(View.GONE);
                lay_bottom1.setVisibility(View.GONE);
            }

            View view_Address = LayoutInflater.from(this).inflate(R.layout.view_map_lay, null);
            ImageView iv_Address = (ImageView) view_Address.findViewById(R.id.iv_icon);
            TextView tv_Address = (TextView) view_Address.findViewById(R.id.tv_title);
            iv_Address.setImageResource(R.mipmap.icon_address);
            tv_Address.setText("施工地");

            // Both coordinates must be non-empty. Otherwise the fields keep their old values and
            // the map area gets the App_Bg background. Non-numeric strings make Double.parseDouble
            // throw into the outer catch.
            if (!TextUtils.isEmpty(data.getData().getLatitude()) && !TextUtils.isEmpty(data.getData().getLongitude())) {
                Latitude = data.getData().getLatitude();
                Longitude = data.getData().getLongitude();

                latLng = new LatLng(Double.parseDouble(data.getData().getLatitude()), Double.parseDouble(data.getData().getLongitude()));
                drawMarkers(latLng);
                map_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
            } else {
                map_layout.setBackgroundColor(getResources().getColor(R.color.App_Bg));
            }

            if (data.getData().getLinkManVos() != null && data.getData().getLinkManVos().size() > 0) {
                // The adapter receives receivable so each contact row can depend on whether this
                // worker may take the order.
                ContactListAdapter adapter = new ContactListAdapter(this, data.getData().getLinkManVos(), receivable);
                contact_listview.setAdapter(adapter);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called with the code of the server button that was tapped. The checks are separate ifs, but
     * the codes are distinct strings, so one tap runs at most one branch; an unknown code does
     * nothing. A null btnCode would throw on the first equals.
     */
    public void clickButton(String btnCode) {
        if (btnCode.equals("ljqd")) {
            // Logged-out users get the login prompt before anything else is checked.
            if (!checkLogin()) {
                goLogin();
                return;
            }

            // Only receivable "1" continues. Example: receivable "0" (the default for a missing
            // value) opens the VIP dialog and returns without validation. Both role values lead to
            // VipActivity2.
            if (!receivable.equals("1")) {
                final String roleType = PreferencesUtils.getString(this, "roleType");
                DialogComentUtil.getInstance(this).showVipDialog("开通VIP会员", "此订单价格只允许会员师傅接单", new DialogComentUtil.OnDialogSureListener() {
                    @Override
                    public void onSureButton(String... parmar) {
                        if (roleType.equals("1")) {
                            Intent intent = new Intent(OrderDetailMasterActivity.this, VipActivity2.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(OrderDetailMasterActivity.this, VipActivity2.class);
                            startActivity(intent);
                        }
                        DialogComentUtil.getInstance(OrderDetailMasterActivity.this).dismissDialog();
                    }
                });
                return;
            }

            // Type 1 means the server check leads to the payment dialog for this order.
            validatePartWhetherOrder(1);


        }
        if (btnCode.equals("xgbj")) {
            Intent intent = new Intent(this, QiangDanBaojiaActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
        // Does the same as the title-bar "撤销报价" action, with the reasons from list_orderTag.
        if (btnCode.equals("cxqd")) {
            //下拉框
            DialogPopupOrderUtil.getInstance(this).showCancleOrderDialog("撤销报价", list_orderTag, new DialogPopupOrderUtil.OnDialogSureListener() {
                @Override
                public void onSureButton(String... parmar) {
                    presenter.mastRepealQuote(OrderDetailMasterActivity.this, orderId, parmar[0]);
                }
            });
        }

        if (btnCode.equals("bjqd")) {
            if (!checkLogin()) {
                goLogin();
                return;
            }
            // Type 2 means the server check opens the quoting screen.
            validatePartWhetherOrder(2);

        }

        if (btnCode.equals("xzsf")) {
            Intent intent = new Intent(this, SelectMasterActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("quoteType", quoteType);
            startActivity(intent);
        }
        if (btnCode.equals("kssg")) {
            // Set before any check, so even if GPS or permission stops the flow, a later setError
            // call follows the start-work path.
            btnType = 1;
            //判断有没有打开GPS服务,如果没有跳转，已经打开，获取上传现在的位置
            if (gpsEnforce != null && gpsEnforce.equals("true")) {
                //如果打开就调用开始施工接口，如果没有打开就跳转打开
                if (!isGPSOpen()) {
                    DialogComentUtil.getInstance(this).showContentDialog("温馨提示", "GPS定位服务没有打开，是否立即打开", "", "去打开", new DialogComentUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 0);
                            DialogComentUtil.getInstance(OrderDetailMasterActivity.this).dismissDialog();
                        }
                    });
                } else {
                    // A coordinate whose string form is "0.0" counts as no location fix yet. With
                    // permission granted, the GPS error dialog is shown; without it, the settings
                    // dialog.
                    if (("" + com.ixreren.antworker.utils.Params.lng).equals("0.0") || ("" + com.ixreren.antworker.utils.Params.lag).equals("0.0")) {
                        if (checkLocationPermission()) {
                            showGPSDialog(Const.GPSERROR_CODE);
                        } else {
                            showDialogMapPremisson();
                        }
                        return;
                    }
                    if (checkLocationPermission()) {
                        startWork(this, orderId, "" + com.ixreren.antworker.utils.Params.lng, "" + com.ixreren.antworker.utils.Params.lag);
                    } else {
                        showDialogMapPremisson();
                    }
                }
            } else {
                // Without enforcement, startWork is sent with whatever Params holds, which may
                // still be 0.0.
                if (checkLocationPermission()) {
                    startWork(this, orderId, "" + com.ixreren.antworker.utils.Params.lng, "" + com.ixreren.antworker.utils.Params.lag);
                } else {
                    showDialogMapPremisson();
                }
            }
        }

        // Same gate as kssg: enforced GPS must be on and have a fix, and location permission is
        // required. The request at the end is signIn.
        if (btnCode.equals("qd")) {
            if (gpsEnforce != null && gpsEnforce.equals("true")) {
                if (!isGPSOpen()) {
                    DialogComentUtil.getInstance(this).showContentDialog("温馨提示", "GPS定位服务没有打开，是否立即打开", "", "去打开", new DialogComentUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 0);
                            DialogComentUtil.getInstance(OrderDetailMasterActivity.this).dismissDialog();
                        }
                    });
                } else {
                    if (("" + com.ixreren.antworker.utils.Params.lng).equals("0.0") || ("" + com.ixreren.antworker.utils.Params.lag).equals("0.0")) {
                        if (checkLocationPermission()) {
                            showGPSDialog(Const.GPSERROR_CODE);
                        } else {
                            showDialogMapPremisson();
                        }
                        return;
                    }
                    if (checkLocationPermission()) {
                        signIn();
                    } else {
                        showDialogMapPremisson();
                    }
                }
            } else {
                if (checkLocationPermission()) {
                    signIn();
                } else {
                    showDialogMapPremisson();
                }
            }

        }
        if (btnCode.equals("tjkhys")) {
            // In this dialog the left button opens the image upload screen and the right button
            // submits the acceptance request, so users can add pictures before applying.
            DialogComentUtil.getInstance(this).showContentDialog("温馨提示", "请确认信息齐全，避免因图片缺失、不清晰等问题被驳回重新传图，造成二次返工", "上传图片", "提交申请", new DialogComentUtil.OnDialogClicklister() {
                @Override
                public void onClickSure(String... parmar) {
                    presenter.applyAccept(OrderDetailMasterActivity.this, orderId);
                    DialogComentUtil.getInstance(OrderDetailMasterActivity.this);
                    DialogComentUtil.dismissDialog();
                }

                @Override
                public void onClickCancle(String... parmar) {
                    Intent intent1 = new Intent(OrderDetailMasterActivity.this, OrderlmageActivity.class);
                    intent1.putExtra("orderId", orderId);
                    startActivity(intent1);
                }
            });

        }
        if (btnCode.equals("yysmsj")) {
            Intent intent = new Intent(this, ConstructionTimeSelectActivity.class);
            intent.putExtra("title", "预约上门时间");
            intent.putExtra("orderId", orderId);
            intent.putExtra("type", "updatesmsj");
            startActivity(intent);
        }

        // Acts only when GetJuLiUtils.lonlaSwith is "true". Otherwise this code does nothing.
        if (btnCode.equals("cf")) {
            //判断是否打开定位开关

            if (GetJuLiUtils.lonlaSwith.equals("true")) {
                if (!GetJuLiUtils.isGPSOpen(this)) {
                    DialogComentUtil.getInstance(this).showContentDialog("温馨提示", "GPS定位服务没有打开，是否立即打开", "", "去打开", new DialogComentUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 0);
                            DialogComentUtil.getInstance(OrderDetailMasterActivity.this).dismissDialog();
                        }
                    });
                } else {//判断是否已经打开了定位权限
                    if (checkLocationPermission()) {
                        // Besides the request, this stores the current coordinates in GetJuLiUtils
                        // and saves "open" under its isOpenOrClose key, so other code using that
                        // utility sees the position and switch state.
                        startGo(this, orderId, "" + com.ixreren.antworker.utils.Params.lng, "" + com.ixreren.antworker.utils.Params.lag);
                        GetJuLiUtils.currentLongitude = com.ixreren.antworker.utils.Params.lng;
                        GetJuLiUtils.currentLatitue = com.ixreren.antworker.utils.Params.lag;
                        SharedPrefUtil.saveString(this, GetJuLiUtils.isOpenOrClose, "open");
                    } else {
                        showDialogMapPremisson();
                    }
                }
            }
        }
    }

    /**
     * Shows at most one GPS prompt: when the shared dialog is already visible, no second dialog is
     * stacked. Once GPS is on, nothing else happens here.
     */
    private void initGPS() {
        //判断GPS是否已经打开
        if (!isGPSOpen()) {
            if (!DialogComentUtil.getInstance(this).isShowDialog()) {
                DialogComentUtil.getInstance(this).showContentDialog("温馨提示", "GPS定位服务没有打开，是否立即打开", "", "去打开", new DialogComentUtil.OnDialogSureListener() {
                    @Override
                    public void onSureButton(String... parmar) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 0);
                        DialogComentUtil.getInstance(OrderDetailMasterActivity.this).dismissDialog();
                    }
                });
            }
        } else if (checkLocationPermission()) {
        }
    }

    /**
     * Only the GPS provider counts; network-based location alone returns false.
     */
    private boolean isGPSOpen() {
        LocationManager alm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            return true;
        }
        return false;
    }

    /**
     * Only request code 200 is handled, and only the first grant result decides which toast
     * appears.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("obj++++", "已开启定位权限22");
                    Toast.makeText(OrderDetailMasterActivity.this, "已开启定位权限", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(OrderDetailMasterActivity.this, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
                }
                break;

            default:
                break;
        }

    }

    /**
     * The body carries no fields, only what the encoder adds with the stored phone number. When
     * the listener calls doWork, type 1 opens the presenter's payment dialog and type 2 opens the
     * quoting screen; any other type does nothing.
     */
    private void validatePartWhetherOrder(final int type) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/validatePartWhetherOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String isOne) {
                if (type == 1) {
                    presenter.showPaymentDialog(OrderDetailMasterActivity.this, "", orderId);
                }
                if (type == 2) {
                    Intent intent = new Intent(OrderDetailMasterActivity.this, QiangDanBaojiaActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("quoteType", quoteType);
                    startActivity(intent);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * Called with the raw response. The checks use contains, not equals, so any result code that
     * includes the digit run matches. One code opens the VIP dialog with the server message, and
     * another opens the pay-password setup screen.
     */
    @Override
    public void onFinalyObject(JSONObject object) {
        try {
            Log.i("obj++++vip", object.toString());
            if (object.getJSONObject("result").getString("code").contains("168")) {
                DialogComentUtil.getInstance(this).showVipDialog("开通VIP会员", object.getJSONObject("result").getString("message"), new DialogComentUtil.OnDialogSureListener() {
                    @Override
                    public void onSureButton(String... parmar) {
                        Intent intent = new Intent(OrderDetailMasterActivity.this, VipActivity2.class);
                        startActivity(intent);
                        DialogComentUtil.getInstance(OrderDetailMasterActivity.this).dismissDialog();
                    }
                });
            } else if (object.getJSONObject("result").getString("code").contains("12315126")) {
                Intent intent = new Intent(this, SetPayPassNewActivity.class);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPayYajin(PaymentDialogM model) {
    }


    /**
     * Clears the list first so repeated loads do not duplicate reasons. Only each entry's dictName
     * is copied, as the tag name.
     */
    @Override
    public void reasonSuccse(OrderCancleM cancleM) {
        list_orderTag.clear();
        for (int i = 0; i < cancleM.getData().size(); i++) {
            OrderTagM.DataBean orderTagM = new OrderTagM.DataBean();
            orderTagM.setTagName(cancleM.getData().get(i).getDictName());
            list_orderTag.add(orderTagM);
        }
    }

    /**
     * Starts the Alipay flow only when the server returned a non-empty payload holder.
     */
    @Override
    public void aliPaySuccse(PayInfo data) {
        if (data != null && data.data != null) {
            pay(data.data);
        }
    }


    /**
     * Only orderId and amount go into the body. A returned order string starts the Alipay thread
     * in pay.
     */
    private void orderAlipayAppToken(Context context, String orderId, String workerId, String zhifuType, String amount, String payPwd) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/alipayAppToken.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("amount", amount);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<PayInfo>(context, true, PayInfo.class) {
            @Override
            public void doWork(PayInfo data, String code) {
                if (data != null && data.data != null) {
                    pay(data.data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);

    }

    /**
     * Result code "0" closes the payment popup. Any non-null data is then handed to the WeChat
     * SDK, even when the code is not "0".
     */
    private void orderWechatAppToken(Context context, String orderId, String workerId, String zhifuType, String amount, String payPwd) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/wechatAppToken.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("amount", amount);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishM>(context, true, OrderPublishM.class) {
            @Override
            public void doWork(OrderPublishM data, String code) {
                if (data.getResult().getCode().equals("0")) {
                    Log.e("qqqqqqqqq", "哈哈哈哈哈哈");
                    DialogPopupOrderUtil.getInstance(OrderDetailMasterActivity.this).dialogDimiss();
                }
                if (data != null && data.getData() != null) {
                    payWeChat(data.getData());
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
    /**
     * Pays from the account balance with the given pay password. On code "0" it requests
     * orderReceiving, then closes the payment popup.
     */
    private void accountBalancePay(Context context, String orderId, String workerId, String zhifuType, String amount, String payPwd) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/accountBalancePay.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("amount", amount);
        prams.put("payPwd", payPwd);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishM>(context, true, OrderPublishM.class) {
            @Override
            public void doWork(OrderPublishM data, String code) {
                if (data.getResult().getCode().equals("0")) {
                    presenter.orderReceiving(OrderDetailMasterActivity.this, orderId);
                    DialogPopupOrderUtil.getInstance(OrderDetailMasterActivity.this).dialogDimiss();
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                try {
                    // A result containing this code opens the pay-password setup screen. A null
                    // obj is skipped before parsing.
                    if (obj != null && obj.getJSONObject("result").getString("code").contains("25522175")) {
                        Intent intent = new Intent(OrderDetailMasterActivity.this, SetPayPassNewActivity.class);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, true, true);
    }

    /**
     * zhifuType must be non-null because equals is called on it. "aliPay" expects a PayInfo
     * response and starts Alipay; any other value expects an OrderPublishM and starts WeChat pay.
     */
    private void orderPay(Context context, String orderId, String workerId, String zhifuType, String amount, String payPwd) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/orderPricePay.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        prams.put("payType", zhifuType);
        prams.put("amount", amount);
        prams.put("payPwd", payPwd);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        if (zhifuType.equals("aliPay")) {
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<PayInfo>(context, true, PayInfo.class) {
                @Override
                public void doWork(PayInfo data, String code) {
                    if (data != null && data.data != null) {
                        pay(data.data);
                    }
                }

                @Override
                public void onFinally(JSONObject obj, boolean isSuccess) {
                    super.onFinally(obj, isSuccess);
                }
            }, true, true);

        } else {
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishM>(context, true, OrderPublishM.class) {
                @Override
                public void doWork(OrderPublishM data, String code) {
                    if (data.getResult().getCode().equals("0")) {
                        Log.e("qqqqqqqqq", "哈哈哈哈哈哈");
                        DialogPopupOrderUtil.getInstance(OrderDetailMasterActivity.this).dialogDimiss();
                    }
                    if (data != null && data.getData() != null) {
                        payWeChat(data.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject obj, boolean isSuccess) {
                    super.onFinally(obj, isSuccess);
                }
            }, true, true);

        }
    }

    /**
     * What values mHandler switches on: 1 carries an Alipay result map, and 2 starts Alipay with
     * zhifubaoStr.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_PAY_FLAG2 = 2;

    /**
     * PayTask.payV2 blocks while the Alipay UI runs, so it is called on a new thread. The true
     * argument asks the SDK to show its loading UI. The result map goes back to the main thread
     * through mHandler as SDK_PAY_FLAG. On an exception only a stack trace is printed, and no
     * message is sent.
     */
    private void pay(final String info) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    PayTask alipay = new PayTask(OrderDetailMasterActivity.this);
                    Map<String, String> result = alipay.payV2(info, true);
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


    // 发起支付
    private void payWeChat(OrderPublishM.DataBean model) {

        // Registers the app id from Application before sending. The request fields all come from
        // the server's signed response, except packageValue, which the WeChat SDK expects as the
        // fixed "Sign=WXPay".
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(Application.weixin_APP_Id);//appId
        PayReq request = new PayReq();
        request.appId = model.getAppid();
        request.partnerId = model.getPartnerid();
        request.prepayId = model.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = model.getNoncestr();
        request.timeStamp = model.getTimestamp();
        request.sign = model.getSign();
        try {
            // checkArgs is only logged. sendReq runs whatever it returns.
            Log.i("CheckArgs", "Check=" + request.checkArgs());
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void weixinSuccse(OrderPublishM publishM) {
        // Code "0" reloads the detail. The WeChat request then starts whenever data is present.
        if (publishM.getResult().getCode().equals("0")) {
            Log.i("obj", "哈哈哈哈哈哈");
            presenter.getZiLiaoDetail(this, orderId, true);
        }
        if (publishM != null && publishM.getData() != null) {
            Log.i("obj", "哈哈哈哈哈哈11");
            payWeChat(publishM.getData());
        }
    }


    /**
     * Created on the main thread, so the pay thread can report here and the toasts and dialog
     * calls run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the map returned by payV2. Only resultStatus decides between
                    // the success and failure branches.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        EventBus.getDefault().post(PAY_SUCESESS);
                        Toast.makeText(OrderDetailMasterActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        DialogPopupOrderUtil.getInstance(OrderDetailMasterActivity.this).dialogDimiss();
                        // After success, jnyj or isLjqd requests orderReceiving; isLjqd is also
                        // reset to false. Otherwise the detail is simply reloaded.
                        if (jnyj) {
                            presenter.orderReceiving(OrderDetailMasterActivity.this, orderId);
                        } else if (isLjqd) {
                            presenter.orderReceiving(OrderDetailMasterActivity.this, orderId);
                            isLjqd = false;
                        } else {
                            presenter.getZiLiaoDetail(OrderDetailMasterActivity.this, orderId, true);
                        }
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(OrderDetailMasterActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_PAY_FLAG2: {

                    Log.e("caryaaaaa", "开始调用支付了");

                    // Sends whatever zhifubaoStr holds at that moment. The field starts empty, so
                    // it must be set before a message 2 is posted.
                    pay(zhifubaoStr);

                    break;
                }


                default:
                    break;
            }
        }
    };

    /**
     * The order string used by the SDK_PAY_FLAG2 path.
     */
    String zhifubaoStr = "";

    /**
     * 0 by default and set to 1 by the kssg branch. Nothing here sets it back, so for the rest of
     * this activity's life setError takes the start-work path.
     */
    int btnType = 0;

    /**
     * Filled by reasonSuccse and shown by both withdraw-quote dialogs.
     */
    List<OrderTagM.DataBean> list_orderTag = new ArrayList<>();


    /**
     * Shared by presenter results and startWork. Code "0" closes any order popup and reloads; any
     * other code shows the server message as a toast.
     */
    @Override
    public void onSuccseResult(ResultModel resultModel) {
        if (resultModel.getResult().getCode().equals("0")) {
            DialogPopupOrderUtil.getInstance(this).dialogDimiss();
            presenter.getZiLiaoDetail(this, orderId, true);
        } else {
            ToastUtil.show(this, resultModel.getResult().getMessage());
        }
    }

    @Override
    public void saveConstructionHeight(ConstructionHeightM data) {

    }

    @Override
    public void saveBoHui(CommonStringM data) {

    }

    /**
     * The message is not shown. After a kssg tap, if the intent's "role" extra is "master", the
     * image upload screen opens for this order.
     */
    @Override
    public void setError(String msg) {
        if (btnType == 1) {
            String role = getIntent().getStringExtra("role");
            if (role != null && role.equals("master")) {
                Intent intent2 = new Intent(this, OrderlmageActivity.class);
                intent2.putExtra("orderId", orderId);
                startActivity(intent2);
            }
        }
    }

    @Override
    public void saveChengGong(CommonStringM data) {

    }

    @Override
    public void saveConnectData(CommonStringM data) {

    }

    @Override
    public void saveOrderChangeData(CommonStringM data, int type) {

    }

    @Override
    public void saveGongHeight(ConstructionHeightM data) {

    }

    @Override
    public void saveEditOrderType(OrderTypeM data) {

    }


    @Override
    public void saveOrderCreate(OrderCreateM data) {

    }

    @Override
    public void saveCityWeather(CityWeatherM data) {

    }

    @Override
    public void saveeditOrderWorkStarTim(OrderCreateM data) {

    }

    @Override
    public void savedoEditPrincipal(OrderCreateM data) {

    }

    @Override
    public void savedoEditRemarks(EditRemarksM data) {

    }

    @Override
    public void savedoEditOrderQuotede(EditRemarksM data) {

    }

    @Override
    public void savedoEditWorkHeight(EditRemarksM data) {

    }

    @Override
    public void saveTelxCall(OrderTelxBean data) {

    }

    @Override
    public void setRefrushfinish() {
        mRefresh.finishRefresh(true);
    }

    /**
     * mapView is destroyed before super and before unbinding, while the bound reference is still
     * in use. Unregistering from EventBus stops pay events from reaching a destroyed activity.
     */
    @Override
    protected void onDestroy() {

        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (aMap != null) {
            aMap.clear();
        }
    }


    @Override
    public void commentSuccse(ResultCommentModel commentModel) {

    }

    /**
     * Chooses a screen by the server flag. Data "1" opens UpdateTelActivity in type "3" with the
     * stored phone; any other non-empty value opens pay-password setup; empty data opens nothing.
     */
    private void checkPayPwd() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/checkPayPwd.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();

        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CheckPwdM>(this, true, CheckPwdM.class) {
            @Override
            public void doWork(CheckPwdM model, String isOne) {
                if (!TextUtils.isEmpty(model.getData())) {
                    Intent intent;
                    if ("1".equals(model.getData()))//有密码修改
                    {
                        intent = new Intent(OrderDetailMasterActivity.this, UpdateTelActivity.class);
                        intent.putExtra("telphone", PreferencesUtils.getString(OrderDetailMasterActivity.this, "tel"));
                        intent.putExtra("type", "3");
                        intent.putExtra("idCard", "");
                    } else//没有设置新密码
                    {
                        intent = new Intent(OrderDetailMasterActivity.this, SetPayPassNewActivity.class);
                    }

                    startActivity(intent);
                }

            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);

            }
        }, true, true);
    }

    /**
     * Stores usable_amount from the account response in userbleAmount. Unlike the other requests,
     * the phone argument here is "" and the last add flag is false.
     */
    public void getAccount(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/accountInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, ""));


        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AccountCenterM>(context, true, AccountCenterM.class) {
            @Override
            public void doWork(AccountCenterM data, String code) {
                userbleAmount = data.getData().getUsable_amount();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);

            }
        }, true, false);
    }

    /**
     * 检查是否已经登陆
     *
     * @return
     */
    private boolean checkLogin() {
        // The user counts as logged in when a phone number is stored under "tel".
        if (TextUtils.isEmpty(PreferencesUtils.getString(this, "tel"))) {
            return false;
        }
        return true;
    }

    /**
     * The cancel callback is empty; only the confirm choice opens LoginActivity.
     */
    private void goLogin() {
        GoLoginDialogUtils.getInstance().getDialog(this, new GoLoginDialogUtils.ClickListener() {
            @Override
            public void cancle() {

            }

            @Override
            public void goLogin() {
                Intent in = new Intent(OrderDetailMasterActivity.this, LoginActivity.class);
                startActivity(in);
            }
        });

    }

    /**
     * Sends the check-in with the current Params coordinates. Only result code "0" with a
     * non-empty busCode is handled: "000" toasts any message, offers insurance when gzzrxOverdue
     * is set, then reloads; "200" offers insurance with the server message; "100" only toasts.
     */
    private void signIn() {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerOrder/signIn.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("longitude", com.ixreren.antworker.utils.Params.lng + "");
        prams.put("latitude", com.ixreren.antworker.utils.Params.lag + "");
        Log.i("obj++++", prams.toString());
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<SignInM>(this, true, SignInM.class) {
            @Override
            public void doWork(SignInM model, String code) {

                if (model.getResult().getCode().equals("0") && !TextUtils.isEmpty(model.getData().getBusCode())) {
                    switch (model.getData().getBusCode()) {
                        case "000":
                            if(!TextUtils.isEmpty(model.getData().getBusMessage())){
                                Toast.makeText(OrderDetailMasterActivity.this, model.getData().getBusMessage(), Toast.LENGTH_SHORT).show();
                            }
                            if (!TextUtils.isEmpty(model.getData().getGzzrxOverdue())) {
                                showPayInsuranceDialog(model.getData().getGzzrxOverdue());
                            }
                            presenter.getZiLiaoDetail(OrderDetailMasterActivity.this, orderId, true);
                            break;
                        case "200":
                            showPayInsuranceDialog(model.getData().getBusMessage());
                            break;
                        case "100":
                            if(!TextUtils.isEmpty(model.getData().getBusMessage())){
                                Toast.makeText(OrderDetailMasterActivity.this, model.getData().getBusMessage(), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        default:
                            break;

                    }
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                try {
                    // One specific result code shows the server message in a dialog. Any exception
                    // here, including one from a null obj, is caught and logged.
                    if (obj.getJSONObject("result").getString("code").equals("2511125555")) {
                        DialogComentUtil.getInstance(OrderDetailMasterActivity.this).showContentDialog("", obj.getJSONObject("result").getString("message"), new DialogComentUtil.OnDialogSureListener() {
                            @Override
                            public void onSureButton(String... parmar) {
                                DialogComentUtil.getInstance(OrderDetailMasterActivity.this).dismissDialog();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }

    /**
     * The response goes to onSuccseResult, which reloads on code "0". In onFinally, one specific
     * code shows the server message in a dialog, and every other code, including success, opens
     * the image upload screen.
     */
    public void startWork(Context context, final String orderId, final String longitude, final String latitude) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/startWork.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("longitude", longitude);
        prams.put("latitude", latitude);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String isOne) {
                onSuccseResult(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
                // An answer that is not JSON (obj null) opens nothing.
                if (obj == null) {
                    return;
                }
                try {
                    if (obj.getJSONObject("result").getString("code").equals("2231325555")) {
                        DialogComentUtil.getInstance(OrderDetailMasterActivity.this).showContentDialog("", obj.getJSONObject("result").getString("message"), new DialogComentUtil.OnDialogSureListener() {
                            @Override
                            public void onSureButton(String... parmar) {
                                DialogComentUtil.getInstance(OrderDetailMasterActivity.this).dismissDialog();
                            }
                        });
                    } else {
                        Intent intent2 = new Intent(OrderDetailMasterActivity.this, OrderlmageActivity.class);
                        intent2.putExtra("orderId", orderId);
                        startActivity(intent2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }

    /**
     * An empty notice falls back to a fixed prompt. The view gets a white background with 5 dp
     * corners. The confirm button closes the dialog and requests the insurance offer for kind code
     * "10"; cancel only closes it.
     */
    private void showPayInsuranceDialog( String notice) {
        AlertDialog.Builder builer = new AlertDialog.Builder(this);
        builer.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_update_dialog, null);
        view.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), DensityUtil.dp2px(5)));
        builer.setView(view);

        TextView tv_Certain = (TextView) view.findViewById(R.id.tv_cer);
        TextView tv_Title = (TextView) view.findViewById(R.id.tv_dialog);
        TextView tv_Cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);

        tv_Title.setText("温馨提示");
        if (!TextUtils.isEmpty(notice)) {
            tv_content.setText(notice);
        } else {
            tv_content.setText("您尚未购买保障,是否前往购买?");
        }
        tv_Cancel.setText("取消");
        tv_Certain.setText("确定");
        final AlertDialog dialog = builer.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_Certain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getInsuranceSingle("", "", "10");
            }
        });
    }


    /**
     * Only kindCode goes into the body; workedID and refType are used in the dialog. The dialog is
     * shown only for kind "10", and other kinds get no UI.
     */
    private void getInsuranceSingle(final String workedID, final String refType, final String kindCode) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/choiceSingleInsurance.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();

        prams.put("kindCode", kindCode);

        InterfaceHead head = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsurancePayDetail>(this, true, InsurancePayDetail.class) {
            @Override
            public void doWork(InsurancePayDetail data, String isOne) {
                if (kindCode.equals("10")) { //人身意外
                    DialogPopupOrderUtil.getInstance(OrderDetailMasterActivity.this).showMasterInsuranceDialog("yiwai", " 人身意外保障", false, "扣费明细", "保障购买", "", "", workedID, orderId, refType, data, "", "12", quoteType, OrderDetailMasterActivity.this, new DialogPopupOrderUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            // Builds a one-element list from the dialog values: kind from
                            // parmar[0], start time from parmar[1], type from parmar[3], and a
                            // fixed total_days of "1". Gson serializes it as a JSON array string
                            // for payInsurance.
                            List<InsuranceJsonBean.InsuranceBean> modelList = new ArrayList<>();
                            InsuranceJsonBean.InsuranceBean insuranceBean = new InsuranceJsonBean.InsuranceBean();
                            insuranceBean.kind = parmar[0];
                            insuranceBean.begin_time = parmar[1];
                            insuranceBean.total_days = "1";
                            insuranceBean.type = parmar[3];
                            modelList.add(insuranceBean);
                            payInsurance(new Gson().toJson(modelList));
                        }
                    });
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * Posts the order id and the JSON insurance list. In doWork it shows the success toast and
     * closes the insurance popup.
     */
    private void payInsurance(String modelList) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/buyInsurance.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("jsonStr", modelList);
        InterfaceHead head = new InterfaceHead();
        Log.i("obj++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String isOne) {
                ToastUtils.with(OrderDetailMasterActivity.this).show("购买保障成功");
                DialogPopupOrderUtil.getInstance(OrderDetailMasterActivity.this).dialogDimiss();
            }
        }, true, true);
    }


    //        ******************分享部分******************************
    String order_No ="";                                //标题
    /**
     * These four fields are filled by sharedContent. Until visiting_order returns code "0", share
     * uses empty title and description with a null URL and image.
     */
    String detail = "";                                //内容
    private String shareUrl ;                           //跳转的地址
    private String shareImage ;                           //分享图标


    /**
     * Shows and labels the title-bar share entry. The popup's share types 1 to 5 map to QQ, Qzone,
     * SMS, WeChat and WeChat Moments; any other value and the back callback do nothing.
     */
    public void showShareOrder() {

        ((LinearLayout) findViewById(R.id.tv_lay_rigth)).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.imv_set21)).setBackgroundResource(R.mipmap.icon_share);
        ((TextView) findViewById(R.id.share_text)).setText("分享订单");
        ((TextView) findViewById(R.id.share_text)).setTextColor(getResources().getColor(R.color.white));

        ((LinearLayout) findViewById(R.id.tv_lay_rigth)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PopupWindowShareUtils.getInstance().getShareDialog(OrderDetailMasterActivity.this, new PopupWindowShareUtils.PopupYearWindowCallBack() {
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
                            default:
                                break;
                        }

                    }

                    @Override
                    public void doBack() {

                    }
                });


            }
        });

    }


    /**
     * Fetches the share content for this order. Only result code "0" stores it through
     * sharedContent.
     */
    public void visiting_order(Context context,String orderId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/visiting_order.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderSharM>(context, true, OrderSharM.class) {
            @Override
            public void doWork(OrderSharM data, String code) {

                if(data.getResult().getCode().equals("0")){
                        sharedContent(data);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                Log.e("order", String.valueOf(obj));
            }
        }, true, true);
    }

    /**
     * Copies title, content, jump URL and icon from the response into the share fields.
     */
    public void sharedContent(OrderSharM sharM){
        order_No =sharM.getData().getTitle();
        detail=sharM.getData().getContent();
        shareUrl=sharM.getData().getJumpUrl();
        shareImage=sharM.getData().getShareIcon();
    }



    /**
     * Only failure and cancellation show a toast; the start and result callbacks are empty.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(OrderDetailMasterActivity.this, "分享失败了", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(OrderDetailMasterActivity.this, "分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    private void share(SHARE_MEDIA type) {
        // Packs the stored URL, title, thumbnail and description into a UMWeb and shares it to the
        // chosen platform, with shareListener as the callback.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(order_No);//标题
        web.setThumb(new UMImage(this, shareImage));  //缩略图
        web.setDescription(detail);//描述
        new ShareAction(this).setPlatform(type).withMedia(web) .setCallback(shareListener).share();
    }


        /*
    取消认领
     */
        public void cancelAssignConfirm(Context context,String orderId,String workerId) {
            // First step of leaving the job. On code "0" the ResultModelData overload of
            // showMessage shows the server text. Its confirm button calls exitWork, whose reply
            // goes to the ResultModel overload, which toasts and closes this screen.
            mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/cancelAssignConfirm.do", Const.POST);
            Map<String, String> prams = new HashMap<String, String>();
            prams.put("orderId", orderId);
            prams.put("workerId",workerId);

            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,PreferencesUtils.getString(context, "tel")));

            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelData>(context, true, ResultModelData.class) {
                @Override
                public void doWork(ResultModelData data, String code) {

                    if(data.getResult().getCode().equals("0")){
                        showMessage(data);
                    }

                }

                @Override
                public void onFinally(JSONObject obj, boolean isSuccess) {
                    super.onFinally(obj, isSuccess);
                    Log.e("order", String.valueOf(obj));
                }
            }, true, true);
        }

        /*
        退出认领
         */
    public void exitWork(Context context,String orderId,String workerId) {
        // Its doWork passes the ResultModel to showMessage(ResultModel), which toasts success and
        // finishes the activity whatever result code came back.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/exitWork.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("workerId",workerId);

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {

                showMessage(data);

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                Log.e("order", String.valueOf(obj));
            }
        }, true, true);
    }

       /*
    确认后退出认领
     */
        public void showMessage(ResultModelData resultModel) {
            // The server text in getData is the dialog body. Confirming calls exitWork with the
            // worker id from preferences and closes the dialog.
            DialogComentUtil.getInstance(this).showContentDialog("", resultModel.getData(), new DialogComentUtil.OnDialogSureListener() {
                @Override
                public void onSureButton(String... parmar) {
                    exitWork(OrderDetailMasterActivity.this,orderId,PreferencesUtils.getString(OrderDetailMasterActivity.this,"workerId"));
                    DialogComentUtil.getInstance(OrderDetailMasterActivity.this).dismissDialog();
                }
            });
    }

    /**
     * Reports departure with the given coordinates. A non-empty busCode "000" reloads the detail
     * and opens route planning; "200" offers insurance with the server message; other codes do
     * nothing.
     */
    public void startGo(Context context, final String orderId, final String longitude, final String latitude) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/startGo.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("longitude", longitude);
        prams.put("latitude", latitude);
        Log.i("obj+++出发获取师傅位置", prams.toString());
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<SignInM>(context, true, SignInM.class) {
            @Override
            public void doWork(SignInM data, String isOne) {
                if (!TextUtils.isEmpty(data.getData().getBusCode())) {
                    switch (data.getData().getBusCode()) {
                        case "000":
                            presenter.getZiLiaoDetail(OrderDetailMasterActivity.this, orderId, true);
                            toDaohang();
                            break;
                        case "200":
                            showPayInsuranceDialog(data.getData().getBusMessage());
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * This depends on Latitude and Longitude, which saveZiLiaoData sets only when the server sent
     * both. While either is empty, no route opens. The navigation API takes the com.amap.api.maps
     * LatLng class, not the maps2d one used for the marker, so it is written out in full.
     */
    public void toDaohang() {
        if (TextUtils.isEmpty(Latitude) || TextUtils.isEmpty(Longitude)) {
            return;
        }
        // The start point is built from Params, but the params object below passes null for start
        // and waypoints.
        Poi start = new Poi(Params.position_address, new com.amap.api.maps.model.LatLng(Params.lag, Params.lng), "");
        com.amap.api.maps.model.LatLng latLng = new com.amap.api.maps.model.LatLng(Double.parseDouble(Latitude), Double.parseDouble(Longitude));
        Poi end = new Poi(address, latLng, "");
        AmapNaviParams params = new AmapNaviParams(null, null, end, AmapNaviType.DRIVER);
        // Opens the route page for driving to the work site. Every callback is empty and both
        // custom views return null, so nothing here reacts to route progress or arrival.
        AmapNaviPage.getInstance().showRouteActivity(this, params, new INaviInfoCallback() {
            @Override
            public void onInitNaviFailure() {

            }

            @Override
            public void onGetNavigationText(String s) {

            }

            @Override
            public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

            }

            @Override
            public void onArriveDestination(boolean b) {

            }

            @Override
            public void onStartNavi(int i) {

            }

            @Override
            public void onCalculateRouteSuccess(int[] ints) {

            }

            @Override
            public void onCalculateRouteFailure(int i) {

            }

            @Override
            public void onStopSpeaking() {

            }

            @Override
            public void onReCalculateRoute(int i) {

            }

            @Override
            public void onExitPage(int i) {

            }

            @Override
            public void onStrategyChanged(int i) {

            }

            @Override
            public View getCustomNaviBottomView() {
                return null;
            }

            @Override
            public View getCustomNaviView() {
                return null;
            }

            @Override
            public void onArrivedWayPoint(int i) {

            }
        });
    }

    /**
     * Shows the exit-success toast and closes this screen without checking the result code.
     */
    public void showMessage(ResultModel resultModel) {
        ToastUtil.show(this, "退出施工成功");
        finish();
    }

}
