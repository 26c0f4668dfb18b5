/*
 * Shows one order's details and drives the actions a worker can take on it. The presenter's detail
 * request fills text views, the map marker, contacts, the work-image grid and the attached-file
 * list. It also builds up to two bottom buttons whose server-sent codes are routed through
 * clickButton. Those codes lead to validation requests, quote or scheduling screens, or a deposit
 * payment. Alipay runs on a worker thread and reports back through mHandler; WeChat is launched
 * through its SDK, and some completions also arrive as EventBus MessageEvents. The flags jnyj,
 * isLjqd and yikoujia remember which flow started a payment, so the completion handlers can choose
 * between orderReceiving and a plain reload. The detail is reloaded on create, on pull-to-refresh,
 * in onRestart and after most successful actions.
 */
package com.ixreren.antworker.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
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
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.OrderCancleM;
import com.ixreren.antworker.model.OrderCreateM;
import com.ixreren.antworker.model.OrderDetailZiLiaoM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.OrderTagM;
import com.ixreren.antworker.model.OrderTelxBean;
import com.ixreren.antworker.model.OrderTypeM;
import com.ixreren.antworker.model.ResultCommentModel;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.model.ResultModel;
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
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.view.CustomGridView;
import com.ixreren.antworker.view.MyLinearLayout;
import com.ixreren.antworker.view.MyListView;
import com.ixreren.antworker.waitOrder.PayInfo;
import com.ixreren.antworker.waitOrder.PayResult;
import com.ixreren.antworker.waitOrder.PaymentDialogM;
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
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.io.File;
import java.io.IOException;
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
 * Acts as the DeFrag1IView for DeFrag1Presenter: the presenter calls back into the save*, show*
 * and *Succse methods, and only the callbacks used by this screen have bodies.
 */
public class OrderDetailNewActivity extends BaseActivity<DeFrag1IView, DeFrag1Presenter> implements DeFrag1IView, View.OnClickListener {
    /**
     * Posted to EventBus as a plain String after an Alipay result of 9000; EventBus delivers by
     * event type, so this class's own MessageEvent subscriber does not receive it.
     */
    public static final String PAY_SUCESESS = "action_pay_sucess";
    /**
     * The what value for mHandler messages that carry the Alipay result map produced in pay().
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The what value that makes mHandler start pay() with zhifubaoStr.
     */
    private static final int SDK_PAY_FLAG2 = 2;
    @Bind(R.id.tv_waitOrder_type_name)
    TextView tv_waitOrder_type_name;
    @Bind(R.id.tv_waitOrder_orderId)
    TextView tv_waitOrder_orderId;
    @Bind(R.id.tv_waitOrder_store_name)
    TextView tv_waitOrder_store_name;
    @Bind(R.id.order_remark)
    TextView order_remark;
    @Bind(R.id.tv_waitOrder_time)
    TextView tv_waitOrder_time;
    @Bind(R.id.tx_shigong_heigth)
    TextView tx_shigong_heigth;
    @Bind(R.id.tv_jiangli_money)
    TextView tv_jiangli_money;
    @Bind(R.id.tv_address_copy)
    TextView tv_address_copy;
    @Bind(R.id.tv_address_de)
    TextView tv_address_de;
    @Bind(R.id.tv_yuyue_time)
    TextView tv_yuyue_time;
    @Bind(R.id.tv_bottom_money)
    TextView tv_bottom_money;
    @Bind(R.id.tv_bottom_statue)
    TextView tv_bottom_statue;
    @Bind(R.id.biaoqian)
    TextView biaoqian;
    @Bind(R.id.statusDesc)
    TextView statusDesc;
    @Bind(R.id.statusDescTime)
    TextView statusDescTime;
    /**
     * Found with findViewById in init() instead of being bound. Its current text ("撤销报价" or
     * "放弃接单") is what onClick checks to pick the title-bar action.
     */
    TextView rightTitle;
    @Bind(R.id.tv_bottom_right)
    TextView tv_bottom_right;
    @Bind(R.id.tv_bottom_right1)
    TextView tv_bottom_right1;
    @Bind(R.id.buttom_layout)
    MyLinearLayout buttom_layout;
    @Bind(R.id.tv_bottom_right2)
    TextView tv_bottom_right2;
    @Bind(R.id.orderMap)
    MapView mapView;
    /**
     * Latitude, Longitude, StoreName and address are filled by saveZiLiaoData and forwarded to
     * DaoHangActivity; until the first load they are null and onClick sends empty strings instead.
     */
    private String Latitude;
    private String Longitude;
    private String StoreName;
    private String address;
    @Bind(R.id.tv_contact)
    TextView tv_contact;
    @Bind(R.id.contact_layout)
    CustomListView contact_listview;
    @Bind(R.id.lay_bottom1)
    RelativeLayout lay_bottom1;
    @Bind(R.id.copy_image)
    ImageView copy_image;
    @Bind(R.id.gv_image_list)
    CustomGridView gv_image_list;
    @Bind(R.id.image_layout)
    LinearLayout image_layout;
    @Bind(R.id.rv_files_list)
    MyListView rv_files_list;
    @Bind(R.id.imagenumber)
    TextView imagenumber;
    @Bind(R.id.weixiu_layout)
    RelativeLayout weixiu_layout;
    @Bind(R.id.weixiu_num)
    TextView weixiu_num;
    @Bind(R.id.map_layout)
    View map_layout;
    @Bind(R.id.line_view)
    View line_view;
    @Bind(R.id.layout_file_onLines)
    LinearLayout layout_file_onLines;
    @Bind(R.id.yuyue_layout)
    RelativeLayout yuyue_layout;
    /**
     * Camera update and UI settings are rebuilt on every drawMarkers call; aMap is obtained once
     * in initMap and must be non-null before drawMarkers runs.
     */
    private CameraUpdate mUpdata;
    private UiSettings mUiSettings;
    private AMap aMap;
    /**
     * 订单ID
     */
    private String orderId = "";
    /**
     * Created in init() with the current orderId, so init must run after orderId has been read
     * from the intent.
     */
    private PicAdapter picAdapter;
    private String price;
    /**
     * Filled in place by saveZiLiaoData (at most five entries) and shown through picAdapter after
     * notifyDataSetChanged.
     */
    private List<OrderDetailZiLiaoM.DataBean.PicListBean> pic_list = new ArrayList<>();
    /**
     * The same list object is handed to GalleryAdapter, so clearing or refilling it here changes
     * what the adapter draws once it is notified.
     */
    private List<OrderDetailZiLiaoM.DataBean.FileListBean> file_list = new ArrayList<>();
    @Bind(R.id.rl_pj)
    SmartRefreshLayout mRefresh;
    LatLng latLng = null;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Taken from the order's worker block when present and passed to the deposit payment requests;
     * stays empty if the order has no worker.
     */
    String workerId = "";
    /**
     * Filled asynchronously by getAccount; it stays empty until that response arrives, and the
     * payment dialogs show whatever value it holds at the time they open.
     */
    private String userbleAmount= "";
    /**
     * Set true by the ljqd button and false by jdjnyj. showPayYajin reads it to choose between the
     * ykjqdNoDepo/orderYiKoujia path and the orderReceiving/deposit path.
     */
    private boolean yikoujia = false;
    private String yikoujiaStr = "";//一口价金额
    private String quoteType = "";
    /**
     * Set by the jdjnyj button; after a 9000 Alipay result mHandler calls orderReceiving once and
     * clears it.
     */
    private boolean isLjqd = false;
    /**
     * Set when the user confirms a deposit payment in the showPayPub dialog. The EventBus handler,
     * mHandler and accountBalancePay each consume it by calling orderReceiving and resetting it.
     */
    private boolean jnyj = false;
    /**
     * Replaced with "0" when the server omits it, so validatePartWhetherOrder can call equals on
     * it; only "1" lets the ljqd path open the payment dialog instead of the VIP prompt.
     */
    private String receivable="";
    /**
     * Passed to ContactListAdapter whenever the contact list is rebuilt.
     */
    private String vipAlert ="";
    private String yikoujiaPrice = "";
    /**
     * Assigned only when the detail reports a logistic count above zero, and layout_wuliu is
     * visible only in that case, so the click handler reads them after they are set.
     */
    private String expressNo, logisticCompanyCode, logisticCount;
    @Bind(R.id.layout_wuliu)
    LinearLayout layout_wuliu;
    /**
     * The most recently downloaded attachment. The download thread writes it in getFileFromServer,
     * myHandler reads it on the main thread, and the item click deletes the old file before a new
     * download starts.
     */
    private File file;
    GalleryAdapter galleryAdapter;
    /**
     * Created on the main thread during construction, so message 1 sent from the download thread
     * is handled on the main thread, where the finished file is opened through OpenFileUtils.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (file != null) {
                        Logger.i("geshi++++++",file.getName());
                        OpenFileUtils openFileUtils=new OpenFileUtils();
                        openFileUtils.openFile(OrderDetailNewActivity.this, file);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, and mapView.onCreate must get the
        // saved state before initMap asks it for the map.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_new_detail);
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy; it lets the isPayFinish
        // MessageEvent reach onEventBus.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        // The intent extra is read before init() because init builds picAdapter with orderId.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
            orderId = getIntent().getStringExtra("orderId");
        }
        init();
        Log.i("obj+++", orderId);
        // First detail request; its result lands in saveZiLiaoData, and the presenter may end the
        // spinner through setRefrushfinish.
        presenter.getZiLiaoDetail(this, orderId, true);
        // Loads the account balance shown later in the payment dialogs.
        getAccount(this);
        // Tapping the address text copies it, the same action as the copy text and the copy icon
        // in onClick.
        tv_address_de.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 得到剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tv_address_de.getText().toString());
                Toast.makeText(OrderDetailNewActivity.this, "复制成功", Toast.LENGTH_SHORT).show();

            }
        });
        // Pull-to-refresh reloads the same order; saveZiLiaoData or setRefrushfinish stops the
        // spinner.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getZiLiaoDetail(OrderDetailNewActivity.this, orderId, true);
            }
        });
        AboutRefresh();
        initMap();
        // When the location permission check fails on entry, the settings prompt is shown right
        // away; the ljqd button repeats the same check.
        if (!checkLocationPermission()){
            showDialogMapPremisson();
        }
    }

    /**
     * Shows a two-button prompt about the missing location permission. Confirming opens this app's
     * system settings page through getAppDetailSettingIntent and then dismisses the dialog.
     */
    private void showDialogMapPremisson() {
        DialogComentUtil.getInstance(OrderDetailNewActivity.this);
        DialogComentUtil.isShowDialogDismiss();
        DialogComentUtil.getInstance(OrderDetailNewActivity.this).showContentLeftDialog("温馨提示", "当前应用缺少定位权限。请点击设置-应用权限-打开所需权限", "取消", "去设置", new DialogComentUtil.OnDialogSureListener() {
            @Override
            public void onSureButton(String... parmar) {
                startActivity(getAppDetailSettingIntent(OrderDetailNewActivity.this));
                DialogComentUtil.getInstance(OrderDetailNewActivity.this);
                DialogComentUtil.dismissDialog();
            }
        });
    }

    /**
     * Styles the pull-to-refresh header with 70 px icons, a white background and the Scale spinner
     * style. The cast assumes the layout's refresh header is a MyselfHeader; any other header type
     * throws ClassCastException here.
     */
    public void AboutRefresh() {
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // Gets the map only once, so later calls keep the same AMap instance.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    /**
     * Enables zoom buttons, the compass and scroll gestures, then moves the camera straight to the
     * point. It uses zoom 15, tilt 0 and bearing 30, and places the location icon marker with its
     * info window open.
     */
    public void drawMarkers(LatLng latLng) {
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(true); // 设置默认缩放按钮是否显示
        mUiSettings.setCompassEnabled(true);// 设置默认指南针是否显示
        mUiSettings.setScrollGesturesEnabled(true); // 设置地图是否可以手动滑动
        // CameraPosition takes target, zoom, tilt and bearing in that order, so 15f is the zoom
        // level and 30 is the rotation.
        mUpdata = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(latLng, 15f, 0, 30));
        aMap.moveCamera(mUpdata);
        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location))
                .draggable(true));
        marker.showInfoWindow();
    }

    @Override
    protected DeFrag1Presenter initPresenter() {
        return new DeFrag1Presenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * Reloads the detail whenever the user comes back from another screen, such as a quote,
     * payment, time-selection or logistics screen, so the buttons and status reflect server
     * changes made there.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.getZiLiaoDetail(this, orderId, true);
    }

    @Override
    public void init() {
        // Wires click handling for the title-bar action, address copy, logistics row, copy icon
        // and map area. Sets up both adapters and asks for the cancel reasons used by the
        // cancel-quote dialog.
        changeTitle("订单详情");
        rightTitle = (TextView) findViewById(R.id.to_title_right);
        rightTitle.setOnClickListener(this);
        tv_address_copy.setOnClickListener(this);
        layout_wuliu.setOnClickListener(this);
        picAdapter = new PicAdapter(this, pic_list, orderId);
        gv_image_list.setAdapter(picAdapter);
        // The reasons come back in reasonSuccse, which fills list_orderTag; before that response
        // the cancel dialog gets an empty list.
        presenter.getCancleOrderReson(this, "cancel_quote_reason");
        copy_image.setOnClickListener(this);
        map_layout.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        galleryAdapter = new GalleryAdapter(this,file_list);
        rv_files_list.setAdapter(galleryAdapter);
        // Routes a file tap by its URL (v1) and display name (v2), and only acts when both are
        // non-empty. For example, a v1 containing "jpg" opens the image pager; a v2 containing
        // ".pdf" opens PdfWebViewActivity; anything else is downloaded and opened.
        rv_files_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (!TextUtils.isEmpty(file_list.get(position).getV1())&&!TextUtils.isEmpty(file_list.get(position).getV2())) {
                    // The image test is a case-sensitive substring match on the whole URL, not an
                    // extension check.
                    if (file_list.get(position).getV1().contains("jpg") || file_list.get(position).getV1().contains("png")) {
                        YuLanPic(file_list.get(position).getV1());
                    } else {
                        if (file_list.get(position).getV2().contains(".pdf")) {
                            Intent intent = new Intent(OrderDetailNewActivity.this, PdfWebViewActivity.class);
                            intent.putExtra("pdfTitle", file_list.get(position).getV2());
                            intent.putExtra("pdfUrl", file_list.get(position).getV1());
                            startActivity(intent);
                        } else {
                            // Any previously downloaded file is deleted before the next download
                            // replaces the shared field.
                            if (file != null) {
                                if(file.exists()){
                                    file.delete();
                                }

                            }
                            DownLoadFile(file_list.get(position));
                        }
                    }

                }

            }
        });
    }

    /**
     * Opens ImagePagerActivity with a one-element URL array starting at index 0.
     */
    public void YuLanPic(String url) {
        String[] aStrings = new String[1];
        String ImgUrl1 = url;
        aStrings[0] = ImgUrl1;
        Intent intent1 = new Intent(this, ImagePagerActivity.class);
        intent1.putExtra("image_urls", aStrings);
        intent1.putExtra("image_index", 0);
        startActivity(intent1);
    }

    /**
     * Runs the download off the main thread, since Android disallows network I/O there. Failures
     * are only printed, so the user gets no message and myHandler is never signalled.
     */
    private void DownLoadFile(OrderDetailZiLiaoM.DataBean.FileListBean fileListBean) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    file = getFileFromServer(fileListBean.getV1(), fileListBean.getV2());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Saves the file under the external storage root using fileName. It throws IOException before
     * any connection is made when OpenFileUtils.isInsideFolder says the target is outside that
     * directory. It returns null without downloading when storage is not mounted.
     */
    public File getFileFromServer(String path, String fileName) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (isExistSd()) {
            File dir = Environment.getExternalStorageDirectory();
            File file = new File(dir, fileName);
            if (!OpenFileUtils.isInsideFolder(dir, file)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Connect timeout of 5 × 1000 = 5000 ms; no read timeout is set here.
            conn.setConnectTimeout(5 * 1000);
            OpenFileUtils.download(conn, file, null);
            // Stores the file in the activity field before posting message 1, because the handler
            // opens whatever that field holds.
            OrderDetailNewActivity.this.file = file;
            myHandler.sendEmptyMessage(1);
            return file;

        } else {
            return null;
        }
    }

    private boolean isExistSd() {
        // True only when external storage reports MEDIA_MOUNTED.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Handles the isPayFinish event on the main thread. If a deposit flow set jnyj, it clears the
     * flag and accepts the order; otherwise it closes the payment dialog and reloads the detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.isPayFinish) {
            if (jnyj) {
                jnyj = false;
                presenter.orderReceiving(OrderDetailNewActivity.this, orderId);
            } else {
                DialogPopupOrderUtil.getInstance(OrderDetailNewActivity.this).dialogDimiss();
                presenter.getZiLiaoDetail(this, orderId, true);
            }
        }
    }

    /**
     * Cancel-quote reasons, holding only tag names, shared by the title-bar action and the cxqd
     * button.
     */
    List<OrderTagM.DataBean> list_orderTag = new ArrayList<>();

    @Override
    public void onClick(View view) {
        // Click handler for the fixed views registered in init; the bottom buttons get their own
        // listeners in saveZiLiaoData.
        switch (view.getId()) {
            case R.id.to_title_right:
                // "撤销报价" opens the reason dialog, and the chosen reason (parmar[0]) is sent with
                // mastRepealQuote.
                if (rightTitle.getText().toString().equals("撤销报价")) {
                    DialogPopupOrderUtil.getInstance(this).showCancleOrderDialog("撤销报价", list_orderTag, new DialogPopupOrderUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            presenter.mastRepealQuote(OrderDetailNewActivity.this, orderId, parmar[0]);
                        }
                    });
                }
                // "放弃接单" calls dropOrder at once, with no confirmation step.
                if (rightTitle.getText().toString().equals("放弃接单")) {
                    presenter.dropOrder(this, orderId);

                }
                break;
            case R.id.tv_address_copy:
                // 得到剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tv_address_de.getText().toString());
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            // Opens the navigation screen; each of the four extras falls back to an empty string
            // when the detail has not supplied it.
            case R.id.map_layout:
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
            case R.id.copy_image:
                // 得到剪贴板管理器
                ClipboardManager cm1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm1.setText(tv_address_de.getText().toString());
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            // Requires a stored "tel" preference. With exactly one shipment ("1") it opens
            // tracking with the company code and express number; otherwise it opens the shipment
            // list. Both screens get type "orderDetail" and the orderId.
            case R.id.layout_wuliu:

                if (!checkLogin()) {
                    goLogin();
                    return;
                }
                Intent intent1;
                if (logisticCount.equals("1")) {
                    intent1 = new Intent(OrderDetailNewActivity.this, WuliuGenzongActivity.class);
                    intent1.putExtra("logisticCompanyCode", logisticCompanyCode);
                    intent1.putExtra("expressNo", expressNo);
                } else {
                    intent1 = new Intent(OrderDetailNewActivity.this, WuliuActivity.class);
                }
                intent1.putExtra("type", "orderDetail");
                intent1.putExtra("orderId", orderId);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void saveZiLiaoData(final OrderDetailZiLiaoM data) {
        // The spinner is stopped before parsing so that a failed update still ends the refresh.
        mRefresh.finishRefresh(true);
        try {
            tv_waitOrder_type_name.setText(data.getData().getOrderType());
            tv_waitOrder_orderId.setText(data.getData().getOrderId());
            tv_waitOrder_store_name.setText(data.getData().getBrandName());
            tv_waitOrder_time.setText(data.getData().getWorkTime());
            // The award text and its divider are only made visible here; this branch has no else,
            // so a later response without the value leaves them as they were.
            if (data.getData().getAwardReceipt() != null && !data.getData().getAwardReceipt().equals("")) {
                tv_jiangli_money.setVisibility(View.VISIBLE);

                tv_jiangli_money.setText(data.getData().getAwardReceipt());
                line_view.setVisibility(View.VISIBLE);
            }
            StoreName = data.getData().getStoreName();
            address = data.getData().getWorkAddress();

            tv_address_de.setText(data.getData().getWorkAddress());
            if (data.getData().getWorkHeight() != null && !data.getData().getWorkHeight().equals("")) {
                tx_shigong_heigth.setVisibility(View.VISIBLE);
                tx_shigong_heigth.setText(data.getData().getWorkHeight());
            }
            order_remark.setText(data.getData().getRemarks());
            receivable = data.getData().getReceivable();
            vipAlert = data.getData().getVipAlert();
            // Normalizing null to "0" keeps the VIP check in validatePartWhetherOrder from calling
            // equals on null.
            if (receivable==null){
                receivable ="0";
            }
            // A non-numeric order count is caught locally, so it hides nothing else and the rest
            // of the update continues.
            try {
                if (data.getData().getOrderCounts() != null && !data.getData().getOrderCounts().equals("") && Integer.parseInt(data.getData().getOrderCounts()) > 0) {
                    weixiu_num.setVisibility(View.VISIBLE);
                    weixiu_num.setText(data.getData().getOrderCounts() + "个");
                    weixiu_layout.setVisibility(View.VISIBLE);
                } else {
                    weixiu_num.setVisibility(View.GONE);
                    weixiu_layout.setVisibility(View.GONE);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Bottom price text, in order of precedence. The price alone shows as "￥"+price, or
            // as-is when it contains "需报价". A non-empty quote description replaces it. With both
            // present, the text becomes description+"￥"+price, except that a price of "0" or
            // "0.00" shows only the description. Example: description "报价" and price "120" give
            // "报价￥120".
            if(data.getData().getPrice() != null && !data.getData().getPrice().equals("")){
                if (data.getData().getPrice().contains("需报价")){
                    tv_bottom_money.setText(data.getData().getPrice());
                }else{
                    tv_bottom_money.setText("￥"+data.getData().getPrice());
                }
            }
            if(data.getData().getXjOrderQuoteDesc() != null && !data.getData().getXjOrderQuoteDesc().equals("")){
                tv_bottom_money.setText(data.getData().getXjOrderQuoteDesc());
            }
            if(data.getData().getXjOrderQuoteDesc() != null && data.getData().getPrice() != null && !data.getData().getPrice().equals("") && !data.getData().getXjOrderQuoteDesc().equals("")){
                tv_bottom_money.setText(data.getData().getXjOrderQuoteDesc()+"￥"+ data.getData().getPrice());
                if (data.getData().getPrice().equals("0")||data.getData().getPrice().equals("0.00")){
                    tv_bottom_money.setText(data.getData().getXjOrderQuoteDesc());
                }
            }

            if (data.getData().getAppointmentTime() != null && !data.getData().getAppointmentTime().equals("")) {
                yuyue_layout.setVisibility(View.VISIBLE);
                tv_yuyue_time.setText(data.getData().getAppointmentTime());
            } else {
                yuyue_layout.setVisibility(View.GONE);
            }
            // yikoujiaStr is only assigned when quoteType is "1" and keeps its old value
            // otherwise.
            if (data.getData().getQuoteType() != null && data.getData().getQuoteType().equals("1")) {
                yikoujiaStr = data.getData().getPrice();

            }
            if (data.getData().getBottonInfo() != null && data.getData().getBottonInfo().getStatusDesc() != null && !data.getData().getBottonInfo().getStatusDesc().equals("")) {
                tv_bottom_statue.setVisibility(View.VISIBLE);
                tv_bottom_statue.setText(data.getData().getBottonInfo().getStatusDesc());
            } else {
                tv_bottom_statue.setVisibility(View.GONE);
            }
            quoteType = data.getData().getQuoteType();
            price = data.getData().getPrice();
            if (data.getData().getWorker() != null) {
                workerId = data.getData().getWorker().getWorkerId();
            }
            // Status "210" shows "放弃接单" in the title bar; any other status hides it, though status
            // "280" below may show "撤销报价" instead.
            if (data.getData().getStatus().equals("210")) {
                showRight("放弃接单");
            } else {
                ((TextView) findViewById(R.id.to_title_right)).setVisibility(View.GONE);
            }
            // Integer.parseInt here is not locally caught, so a non-numeric count aborts the rest
            // of the update through the outer catch.
            if (data.getData().getLogisticCount() != null && !data.getData().getLogisticCount().equals("") && Integer.parseInt(data.getData().getLogisticCount()) > 0) {
                layout_wuliu.setVisibility(View.VISIBLE);

                expressNo = data.getData().getExpressNo();
                logisticCompanyCode = data.getData().getLogisticCompanyCode();
                logisticCount = data.getData().getLogisticCount();

            } else {
                layout_wuliu.setVisibility(View.GONE);
            }
            statusDesc.setText(data.getData().getStatusDesc());
            statusDescTime.setText(data.getData().getStatusDescTime());
            // The first server button drives tv_bottom_right. Its background and text colors go
            // through Color.parseColor, which accepts forms such as "#FF6600" and throws
            // IllegalArgumentException otherwise. The code is copied into a final local so the
            // listener keeps the value from this response.
            if (data.getData().getBottonInfo() != null && data.getData().getBottonInfo().getBtns().size() >= 1) {
                final String btnCode = data.getData().getBottonInfo().getBtns().get(0).getBtnCode();
                // In status "280", a first button with code xgbj also puts "撤销报价" in the title
                // bar, which onClick then treats as the cancel-quote action.
                if (data.getData().getStatus().equals("280")) {
                    if (btnCode.equals("xgbj")) {
                        showRight("撤销报价");
                        ((TextView) findViewById(R.id.to_title_right)).setTextColor(getResources().getColor(R.color.black));
                    } else {
                        ((TextView) findViewById(R.id.to_title_right)).setVisibility(View.GONE);
                    }
                }
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setGradientType(GradientDrawable.RECTANGLE);
                drawable.setCornerRadius(10f);
                drawable.setColor(Color.parseColor(data.getData().getBottonInfo().getBtns().get(0).getColor()));
                tv_bottom_right.setBackground(drawable);
                tv_bottom_right.setVisibility(View.VISIBLE);
                tv_bottom_right.setText(data.getData().getBottonInfo().getBtns().get(0).getBtnValue());
                tv_bottom_right.setTextColor(Color.parseColor(data.getData().getBottonInfo().getBtns().get(0).getFontColor()));
                tv_bottom_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickButton(btnCode);
                    }
                });
            }
            // A second button is shown only when the list has more than one entry; otherwise
            // tv_bottom_right1 is hidden.
            if (data.getData().getBottonInfo() != null && data.getData().getBottonInfo().getBtns().size() > 1) {
                final String btnCode1 = data.getData().getBottonInfo().getBtns().get(1).getBtnCode();
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setGradientType(GradientDrawable.RECTANGLE);
                drawable.setCornerRadius(10f);
                drawable.setColor(Color.parseColor(data.getData().getBottonInfo().getBtns().get(1).getColor()));
                tv_bottom_right1.setBackground(drawable);
                tv_bottom_right1.setVisibility(View.VISIBLE);
                tv_bottom_right1.setText(data.getData().getBottonInfo().getBtns().get(1).getBtnValue());
                tv_bottom_right1.setTextColor(Color.parseColor(data.getData().getBottonInfo().getBtns().get(1).getFontColor()));
                tv_bottom_right1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickButton(btnCode1);
                    }
                });
            } else {
                tv_bottom_right1.setVisibility(View.GONE);
            }
            // An empty button list hides the whole bottom bar; when bottonInfo is null the bar
            // keeps its current visibility.
            if (data.getData().getBottonInfo() != null && data.getData().getBottonInfo().getBtns().size() == 0) {
                lay_bottom1.setVisibility(View.GONE);
            } else if (data.getData().getBottonInfo() != null) {
                lay_bottom1.setVisibility(View.VISIBLE);
            }
            // Copies the work images into pic_list, capped at five entries while the heading keeps
            // the full count. For example, with 8 images, indexes 0 to 4 are added, index 4 gets
            // its file URL replaced by "defualt_more", and the heading reads "施工图片(8)".
            if (data.getData().getBeforeWorkPicsVideos() != null && data.getData().getBeforeWorkPicsVideos().size() > 0) {
                if (pic_list.size() > 0) {
                    pic_list.clear();
                }
                int count = data.getData().getBeforeWorkPicsVideos().size();
                imagenumber.setText("施工图片(" + count + ")");
                for (int i = 0; i < count; i++) {
                    OrderDetailZiLiaoM.DataBean.PicListBean listBean = new OrderDetailZiLiaoM.DataBean.PicListBean();
                    listBean.setFileType(data.getData().getBeforeWorkPicsVideos().get(i).getFileType());
                    listBean.setOriginFileUrl(data.getData().getBeforeWorkPicsVideos().get(i).getOriginFileUrl());
                    // Both URL fields take getOriginFileUrl, so the image URL equals the file URL
                    // for every entry.
                    listBean.setOriginImgUrl(data.getData().getBeforeWorkPicsVideos().get(i).getOriginFileUrl());
                    if (count > 5) {
                        pic_list.add(listBean);
                        if (i == 4) {
                            // The bean was already added to pic_list, so changing it here changes
                            // the fifth list entry before the loop stops.
                            listBean.setOriginFileUrl("defualt_more");
                            break;
                        }
                    } else {
                        pic_list.add(listBean);
                    }
                }
                picAdapter.notifyDataSetChanged();
                image_layout.setVisibility(View.VISIBLE);
            } else {
                image_layout.setVisibility(View.GONE);
            }
            final List<OrderDetailZiLiaoM.TagsBean> orderTags = data.getData().getTags();
            // Old tag views are removed first so a refresh does not stack duplicates.
            buttom_layout.removeAllViews();
            for (int i = 0; null != orderTags && i < orderTags.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_textview, null);
                TextView textView = (TextView) view.findViewById(R.id.tag_textview);
                textView.setText(orderTags.get(i).getTagName());
                // Tag ids "116" and "117" get the red background; every other id gets the gray
                // one.
                if (orderTags.get(i).getTagId().equals("116")) {
                    textView.setBackgroundResource(R.drawable.button_backgroud_red);
                } else if (orderTags.get(i).getTagId().equals("117")) {
                    textView.setBackgroundResource(R.drawable.button_backgroud_red);
                } else {
                    textView.setBackgroundResource(R.drawable.button_gray_bg);

                }
                buttom_layout.addView(view);
            }
            if (null != orderTags && orderTags.size() > 0) {
                biaoqian.setVisibility(View.VISIBLE);
            } else {
                biaoqian.setVisibility(View.GONE);
            }

            View view_Address = LayoutInflater.from(this).inflate(R.layout.view_map_lay, null);
            ImageView iv_Address = (ImageView) view_Address.findViewById(R.id.iv_icon);
            TextView tv_Address = (TextView) view_Address.findViewById(R.id.tv_title);
            iv_Address.setImageResource(R.mipmap.icon_address);
            tv_Address.setText("施工地");

            // The map is drawn only when both coordinates are non-empty. Double.parseDouble throws
            // NumberFormatException for non-numeric text, which ends the update in the outer
            // catch.
            if (!TextUtils.isEmpty(data.getData().getLatitude()) && !TextUtils.isEmpty(data.getData().getLongitude())) {
                Latitude = data.getData().getLatitude();
                Longitude = data.getData().getLongitude();
                latLng = new LatLng(Double.parseDouble(data.getData().getLatitude()), Double.parseDouble(data.getData().getLongitude()));
                drawMarkers(latLng);
                map_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
            } else {
                map_layout.setBackgroundColor(getResources().getColor(R.color.App_Bg));
            }
            // A new ContactListAdapter is built on each load, with vipAlert from this response.
            if (data.getData().getLinkManVos() != null && data.getData().getLinkManVos().size() > 0) {
                tv_contact.setVisibility(View.VISIBLE);
                ContactListAdapter adapter = new ContactListAdapter(this, data.getData().getLinkManVos(),vipAlert);
                contact_listview.setAdapter(adapter);
            } else {
                tv_contact.setVisibility(View.GONE);

            }
            // The file list is cleared on every load, but the adapter is only notified in the
            // non-empty branch, and the files section is only ever hidden here, never shown again.
            if (file_list.size() > 0) {
                file_list.clear();
            }
            if (data.getData().getFiles() != null && data.getData().getFiles().size() > 0) {
                file_list.addAll(data.getData().getFiles());
                galleryAdapter.notifyDataSetChanged();
                Logger.i("obj+++++++",file_list.size()+"");
            } else {
                layout_file_onLines.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches a server button code. Each code is a separate if, so only one branch matches, and
     * unknown codes do nothing.
     */
    public void clickButton(String btnCode) {
        // ljqd requires a login, enabled GPS and the location permission before it sets yikoujia
        // and runs the type 1 validation.
        if (btnCode.equals("ljqd")) {

            if (!checkLogin()) {
                goLogin();
                return;
            }
            if (!GetJuLiUtils.isGPSOpen(this)) {
                // When GPS is off, confirming opens the system location settings with request code
                // 0 and the method returns; the user must tap the button again afterwards.
                DialogComentUtil.getInstance(OrderDetailNewActivity.this).showContentDialog("温馨提示", "定位服务没有打开，是否立即打开", "", "去打开", new DialogComentUtil.OnDialogSureListener() {
                    @Override
                    public void onSureButton(String... parmar) {
                        Intent i = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(i, 0);
                        DialogComentUtil.getInstance(OrderDetailNewActivity.this);
                        DialogComentUtil.dismissDialog();
                    }
                });
                return;
            }
            if (checkLocationPermission()) {
                yikoujia = true;
                validatePartWhetherOrder(1);
            } else {
                showDialogMapPremisson();
            }

        }
        // xgbj opens the quote screen with the title "修改报价".
        if (btnCode.equals("xgbj")) {
            Intent intent1 = new Intent(OrderDetailNewActivity.this, QiangDanBaojiaActivity.class);
            intent1.putExtra("orderId", orderId);
            intent1.putExtra("title", "修改报价");
            startActivity(intent1);
        }
        // cxqd shows the same cancel dialog as the title-bar action and sends the chosen reason
        // with mastRepealQuote.
        if (btnCode.equals("cxqd")) {
            DialogPopupOrderUtil.getInstance(this).showCancleOrderDialog("撤销报价", list_orderTag, new DialogPopupOrderUtil.OnDialogSureListener() {
                @Override
                public void onSureButton(String... parmar) {
                    presenter.mastRepealQuote(OrderDetailNewActivity.this, orderId, parmar[0]);
                }
            });


        }
        // jdjnyj marks the deposit-before-accept flow: isLjqd is set, yikoujia is cleared, and the
        // presenter's response arrives in showPayYajin.
        if (btnCode.equals("jdjnyj")) {
            isLjqd = true;
            yikoujia = false;
            presenter.showPaymentDialog(this, "", orderId);
        }
        // bjqd needs a login and then runs the type 2 validation, which opens the quote screen.
        if (btnCode.equals("bjqd")) {

            if (!checkLogin()) {
                goLogin();
                return;
            }
            validatePartWhetherOrder(2);
        }
        // xzsf opens worker selection with this order's quoteType.
        if (btnCode.equals("xzsf")) {
            Intent intent1 = new Intent(OrderDetailNewActivity.this, SelectMasterActivity.class);
            intent1.putExtra("orderId", orderId);
            intent1.putExtra("quoteType", quoteType);
            startActivity(intent1);

        }
        // btnType 1 makes a later setError call navigate away instead of being ignored. The
        // current Params.lng and Params.lag are sent with startWork.
        if (btnCode.equals("kssg")) {
            btnType = 1;
            presenter.startWork(this, orderId, "" + Params.lng, "" + Params.lag);

        }
        if (btnCode.equals("yysmsj")) {//预约上门时间
            Intent intent2 = new Intent(this, ConstructionTimeSelectActivity.class);
            intent2.putExtra("title", "预约上门时间");
            intent2.putExtra("orderId", orderId);
            intent2.putExtra("type", "updatesmsj");
            startActivity(intent2);
        }

    }

    /**
     * Posts the validation request with an empty parameter map. Only the success callback acts.
     * Type 1 (ljqd) checks receivable: anything but "1" fires ykjBMZQuote and shows the VIP
     * prompt; "1" opens the payment dialog. Type 2 (bjqd) opens the quote screen.
     */
    private void validatePartWhetherOrder(final int type){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/validatePartWhetherOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this,"tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM data,String isOne) {
                if (type==1){
                    // With receivable "0", including the default set for a missing value, the
                    // order is treated as members-only and the method returns before any payment
                    // dialog.
                    if (!receivable.equals("1")){
                        ykjBMZQuote(OrderDetailNewActivity.this,orderId,""+Params.lng,""+Params.lag);
                        final String roleType = PreferencesUtils.getString(OrderDetailNewActivity.this, "roleType");
                        DialogComentUtil.getInstance(OrderDetailNewActivity.this).showVipDialog("开通VIP会员", "此订单价格只允许会员师傅接单", new DialogComentUtil.OnDialogSureListener() {
                            @Override
                            public void onSureButton(String... parmar) {
                                if (roleType.equals("1")) {
                                    Intent intent = new Intent(OrderDetailNewActivity.this, VipActivity2.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(OrderDetailNewActivity.this, VipActivity2.class);
                                    startActivity(intent);
                                }
                                DialogComentUtil.getInstance(OrderDetailNewActivity.this);
                                DialogComentUtil.dismissDialog();
                            }
                        });
                        return;
                    }
                    // The presenter answers in showPayYajin, where yikoujia, set just before by
                    // ljqd, selects the one-price branches.
                    presenter.showPaymentDialog(OrderDetailNewActivity.this,"",orderId);
                }
                if (type == 2) {
                    Intent intent1 = new Intent(OrderDetailNewActivity.this, QiangDanBaojiaActivity.class);
                    intent1.putExtra("orderId", orderId);
                    intent1.putExtra("quoteType", quoteType);
                    intent1.putExtra("title", "");
                    startActivity(intent1);
                }
            }
            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);

    }

    @Override
    public void onFinalyObject(JSONObject object) {
        try {
            Log.i("obj++++vip", object.toString());
            if (object.getJSONObject("result").getString("code").contains("168")) {
                DialogComentUtil.getInstance(OrderDetailNewActivity.this).showVipDialog("开通VIP会员", object.getJSONObject("result").getString("message"), new DialogComentUtil.OnDialogSureListener() {
                    @Override
                    public void onSureButton(String... parmar) {
                        Intent intent = new Intent(OrderDetailNewActivity.this, VipActivity2.class);
                        startActivity(intent);
                        DialogComentUtil.getInstance(OrderDetailNewActivity.this);
                        DialogComentUtil.dismissDialog();
                    }
                });
            }else if (object.getJSONObject("result").getString("code").contains("12315126")) {
                Intent intent = new Intent(this, SetPayPassNewActivity.class);
                startActivity(intent);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPayYajin(final PaymentDialogM model) {
        if (!TextUtils.isEmpty(model.getData().getIsPay())) {
            switch (model.getData().getIsPay()) {
                case "0":
                    if(yikoujia){
                      presenter.ykjqdNoDepo(this, orderId, "" + Params.lng, "" + Params.lag);
                    }else{
                        presenter.orderReceiving(OrderDetailNewActivity.this, orderId);
                    }
                    break;
                case "1":
                    // The one-price deposit dialog passes the pay type, amount and password. Here
                    // the label is mapped to "aliPay", "wxPay" or "ye" for orderYiKoujia, and the
                    // amount is not sent.
                    if (yikoujia) {
                        DialogPopupOrderUtil.getInstance(this).showPayDialog("支付确认", "押金支付",model.getData().getDepositAmount(), userbleAmount,
                                new DialogPopupOrderUtil.OnDialogSureListener() {
                                    @Override
                                    public void onSureButton(String... parmar) {
                                        // An empty result from either dialog leads to checkPayPwd,
                                        // which sends the user to set up or reset the pay
                                        // password.
                                        if (parmar.length>0) {
                                            String payType = parmar[0];
                                            String s = parmar[1];
                                            String payPwd = parmar[2];
                                            if (payType.equals("支付宝")) {
                                                presenter.orderYiKoujia(OrderDetailNewActivity.this,orderId, "aliPay", payPwd,""+Params.lng,""+Params.lag);
                                            } else if (payType.equals("微信")) {
                                                presenter.orderYiKoujia(OrderDetailNewActivity.this,orderId, "wxPay", payPwd,""+Params.lng,""+Params.lag);
                                            } else {
                                                presenter.orderYiKoujia(OrderDetailNewActivity.this,orderId, "ye", payPwd,""+Params.lng,""+Params.lag);
                                            }
                                        }else{
                                            checkPayPwd();
                                        }
                                    }
                                });
                    } else {
                        DialogPopupOrderUtil.getInstance(this).showPayPub(model, userbleAmount,
                                new DialogPopupOrderUtil.OnDialogSureListener() {
                                    @Override
                                    public void onSureButton(String... parmar) {
                                        if (parmar.length>0) {
                                            // jnyj is set before the request so that whichever
                                            // completion path fires (Alipay handler, EventBus or
                                            // balance response) accepts the order afterwards.
                                            jnyj = true;
                                            String payType = parmar[0];
                                            String amount = parmar[1];
                                            String payPwd = parmar[2];
                                            // Pay type labels "支付宝" and "微信" pick Alipay or
                                            // WeChat; any other label pays from the account
                                            // balance.
                                            if (payType.equals("支付宝")) {
                                                orderAlipayAppToken(OrderDetailNewActivity.this, orderId, workerId, "aliPay", amount, payPwd);
                                            } else if (payType.equals("微信")) {
                                                orderWechatAppToken(OrderDetailNewActivity.this, orderId, workerId, "wxPay", amount, payPwd);
                                            } else {
                                                accountBalancePay(OrderDetailNewActivity.this, orderId, workerId, "uA", amount, payPwd);
                                            }
                                        }else{
                                            checkPayPwd();
                                        }
                                    }
                                });
                    }
                    break;


            }
        }
    }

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
     * The order string pay() uses when mHandler receives SDK_PAY_FLAG2.
     */
    String zhifubaoStr = "";
    /**
     * Set to 1 only by the kssg button; setError acts only while it is 1.
     */
    int btnType = 0;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the pending-flow flags are checked in order. jnyj is tested
                        // first, then isLjqd, and each is cleared after orderReceiving so a later
                        // payment does not accept the order again; with neither set, the detail is
                        // reloaded.
                        EventBus.getDefault().post(PAY_SUCESESS);
                        Toast.makeText(OrderDetailNewActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        DialogPopupOrderUtil.getInstance(OrderDetailNewActivity.this).dialogDimiss();
                        if(jnyj){
                            jnyj = false;
                            presenter.orderReceiving(OrderDetailNewActivity.this, orderId);
                        }else if(isLjqd){
                            presenter.orderReceiving(OrderDetailNewActivity.this, orderId);
                            isLjqd = false;
                        }else{
                            presenter.getZiLiaoDetail(OrderDetailNewActivity.this, orderId, true);
                        }

                    } else {
                        Toast.makeText(OrderDetailNewActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_PAY_FLAG2:{
                    Log.e("caryaaaaa","开始调用支付了");
                    pay(zhifubaoStr);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void aliPaySuccse(PayInfo data) {
        if (data != null && data.data != null) {
            pay(data.data);
        }
    }

    /**
     * 押金支付：支付宝
     */
    private void orderAlipayAppToken(Context context, String orderId, String workerId, String zhifuType, String amount, String passWrod) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/alipayAppToken.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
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
     * 押金支付：微信
     */
    private void orderWechatAppToken(Context context, String orderId, String workerId, String zhifuType, String amount, String passWrod) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/wechatAppToken.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("amount", amount);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishM>(context, true, OrderPublishM.class) {
            @Override
            public void doWork(final OrderPublishM data, String code) {
                if (data.getResult().getCode().equals("0")) {
                    Log.e("qqqqqqqqq", "哈哈哈哈哈哈");
                    DialogPopupOrderUtil.getInstance(OrderDetailNewActivity.this).dialogDimiss();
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
     * 押金支付：账户余额
     */
    private void accountBalancePay(Context context, String orderId, String workerId, String zhifuType, String amount, String passWrod) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/accountBalancePay.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("amount", amount);
        prams.put("payPwd", passWrod);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishM>(context, true, OrderPublishM.class) {
            @Override
            public void doWork(final OrderPublishM data, String code) {
                if (data.getResult().getCode().equals("0")) {
                    presenter.orderReceiving(OrderDetailNewActivity.this, orderId);
                    jnyj = false;
                    DialogPopupOrderUtil.getInstance(OrderDetailNewActivity.this).dialogDimiss();
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                try {
                    if (obj != null && obj.getJSONObject("result").getString("code").contains("25522175")) {
                        Intent intent = new Intent(OrderDetailNewActivity.this, SetPayPassNewActivity.class);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }

    /**
     * Pays the order price. The same request body goes to an Alipay-style listener when zhifuType
     * is "aliPay"; any other type goes to the WeChat-style listener, which launches WeChat with
     * the returned data.
     */
    private void orderPay(Context context, String orderId, String workerId, String zhifuType, String amount, String passWrod) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/orderPricePay.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        prams.put("payType", zhifuType);
        prams.put("amount", amount);
        prams.put("payPwd", passWrod);//支付密码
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
                public void doWork(final OrderPublishM data, String code) {
                    if (data.getResult().getCode().equals("0")) {
                        Log.e("qqqqqqqqq", "哈哈哈哈哈哈");

                        DialogPopupOrderUtil.getInstance(OrderDetailNewActivity.this).dialogDimiss();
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
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread. Its result
     * map is sent to mHandler as SDK_PAY_FLAG for handling on the main thread; exceptions are only
     * printed and send no message.
     */
    private void pay(final String info) {
        final String orderInfo = info;   // 订单信息

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    PayTask alipay = new PayTask(OrderDetailNewActivity.this);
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

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Registers the app id from Application.weixin_APP_Id and builds a PayReq from the server's
     * signed fields. It logs checkArgs and sends the request to WeChat; any exception while
     * sending is only printed.
     */
    private void payWeChat(OrderPublishM.DataBean model) {
        //创建IWXAPI
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp(Application.weixin_APP_Id);
        PayReq request = new PayReq();
        request.appId = model.getAppid();
        request.partnerId = model.getPartnerid();
        //  prepayid：支付会话ID
        request.prepayId = model.getPrepayid();
        //  package：扩展字段，固定值Sign=WXPay
        request.packageValue = "Sign=WXPay";
        //  noncestr：随机字符串
        request.nonceStr = model.getNoncestr();
        //  timestamp：时间戳
        request.timeStamp = model.getTimestamp();
        //  sign：签名
        request.sign = model.getSign();
        try {
            Log.i("CheckArgs", "Check=" + request.checkArgs());
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void weixinSuccse(OrderPublishM publishM) {
        if (publishM.getResult().getCode().equals("0")) {
            Log.i("obj", "哈哈哈哈哈哈");
            presenter.getZiLiaoDetail(this, orderId, true);
        }
        if (publishM != null && publishM.getData() != null) {
            Log.i("obj", "哈哈哈哈哈哈11");
            payWeChat(publishM.getData());
        }
    }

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

    @Override
    public void setError(String msg) {
        if(btnType ==1){
            String role = getIntent().getStringExtra("role");
            if (role==null||!role.equals("master")){
                //跳转到订单图片页面
                Intent intent1 = new Intent(OrderDetailNewActivity.this, OrderlmageActivity.class);
                intent1.putExtra("IndexTagFromOrderList", 3);
                intent1.putExtra("orderId", orderId);
                intent1.putExtra("status", "");
                intent1.putExtra("bizName", "");
                intent1.putExtra("areaId", "");
                intent1.putExtra("Order_No", "");
                intent1.putExtra("detail", "");
                intent1.putExtra("bizName", "");
                intent1.putExtra("orderType", "wjdd");
                startActivity(intent1);
            }
            finish();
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

    @Override
    protected void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (null != mLocationClient) {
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
     * Asks the server about the pay password. A data value of "1" opens UpdateTelActivity with the
     * stored phone and type "3"; any other non-empty value opens password setup; empty data does
     * nothing.
     */
    private void checkPayPwd() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/checkPayPwd.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this,"tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CheckPwdM>(this, true, CheckPwdM.class) {
            @Override
            public void doWork(final CheckPwdM model, String isOne) {
                if (!TextUtils.isEmpty(model.getData())) {
                    Intent intent;
                    if ("1".equals(model.getData())) {
                        intent = new Intent(OrderDetailNewActivity.this, UpdateTelActivity.class);
                        intent.putExtra("telphone",PreferencesUtils.getString(OrderDetailNewActivity.this, "tel"));
                        intent.putExtra("type","3");
                        intent.putExtra("idCard", "");

                    } else {
                        intent = new Intent(OrderDetailNewActivity.this, SetPayPassNewActivity.class);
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
     * List adapter for the attached files. It draws from the list passed to its constructor, which
     * is the activity's file_list, so it reflects in-place changes after notifyDataSetChanged.
     * Taps are handled by the list view's own listener set in init.
     */
    public static class GalleryAdapter extends BaseAdapter {
        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        private OnItemClickListener mOnItemClickListener = null;
        Context context;
        private LayoutInflater mInflater;
        private List<OrderDetailZiLiaoM.DataBean.FileListBean> file_list = new ArrayList<>();

        public GalleryAdapter(Context context, List<OrderDetailZiLiaoM.DataBean.FileListBean> file_list) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
            this.file_list = file_list;
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            mOnItemClickListener = listener;
        }

        @Override
        public int getCount() {
            return file_list.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the file bean.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder=null;
            if (convertView==null){
                convertView = mInflater.inflate(R.layout.item_new_detail_filelist, null);
                holder=new ViewHolder();
                holder.mImg= (ImageView) convertView.findViewById(R.id.iv_file_img);
                holder.tv_file_name=(TextView)convertView.findViewById(R.id.tv_file_name);
                convertView.setTag(holder);
            }else{
                holder= (ViewHolder) convertView.getTag();
            }
            holder.tv_file_name.setText(file_list.get(position).getV2());
            if (!TextUtils.isEmpty(file_list.get(position).getV1())){
                if (file_list.get(position).getV1().contains("jpg") || file_list.get(position).getV1().contains("png")||file_list.get(position).getV1().contains("JPG")||file_list.get(position).getV1().contains("PNG")) {
                    if (!TextUtils.isEmpty(file_list.get(position).getV1())) {
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.mipmap.sanlanxian)
                                .error(R.mipmap.sanlanxian)
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        Glide.with(context).load(file_list.get(position).getV1())
                                .apply(options)
                                .into(holder.mImg);
                    }
                } else {
                    String lastStr = file_list.get(position).getV1().substring(file_list.get(position).getV1().lastIndexOf("."));
                    Log.i("文件后缀",lastStr);
                    // Any pending Glide load on a recycled row is cleared first, so it cannot
                    // later overwrite the icon set below.
                    Glide.with(context).clear(holder.mImg);
                    switch (lastStr){
                        case ".ppt":
                            holder.mImg.setImageResource(R.mipmap.icon_ppt);
                            break;
                        case ".xlsx":
                        case ".xlsm":
                        case ".xls":
                            holder.mImg.setImageResource(R.mipmap.icon_excle);
                            break;
                        case ".docx":
                        case ".doc":
                            holder.mImg.setImageResource(R.mipmap.icon_word);
                            break;
                        case ".pdf":
                            holder.mImg.setImageResource(R.mipmap.icon_pdf);
                            break;
                        // An unrecognized extension leaves the icon empty.
                        default:
                            Glide.with(context).clear(holder.mImg);
                            holder.mImg.setImageDrawable(null);
                            break;
                    }

                }
            }

            return convertView;
        }
        public class ViewHolder{
            ImageView mImg;
            TextView tv_file_name;
        }


    }

    /**
     * Fetches the account info, passing an empty string as the second argument to
     * encodeParameterNoEncrip. On success it keeps the usable balance for the payment dialogs.
     */
    public void getAccount(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/accountInfo.do", Const.POST);

        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AccountCenterM>(context, true, AccountCenterM.class) {
            @Override
            public void doWork(final AccountCenterM data, String code) {
                userbleAmount = data.getData().getUsable_amount();//账户余额
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);

            }
        }, true, false);
    }
/**
 * A user counts as logged in when the "tel" preference is non-empty; the value itself is not
 * checked.
 */
private boolean checkLogin(){
    boolean isLogin = false;
    String tel = PreferencesUtils.getString(this,"tel");
    if(!TextUtils.isEmpty(tel)){
        isLogin = true;
    }else{
        isLogin = false;
    }
    return isLogin;
}
    /**
     * Shows the login prompt. Confirming opens LoginActivity, and cancelling does nothing, so the
     * blocked action is not retried.
     */
    private void goLogin() {
        GoLoginDialogUtils.getInstance().getDialog(OrderDetailNewActivity.this, new GoLoginDialogUtils.ClickListener() {
            @Override
            public void cancle() {

            }

            @Override
            public void goLogin() {
                Intent in = new Intent(OrderDetailNewActivity.this, LoginActivity.class);
                startActivity(in);
            }
        });
    }
    /**
     * Reports a one-price quote attempt with orderId, longitude and latitude. It runs just before
     * the VIP prompt in validatePartWhetherOrder; its success callback does nothing and onFinally
     * only logs the response.
     */
    public void ykjBMZQuote(Context context, String orderId,String longitude,String latitude) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/ykjBMZQuote.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("longitude", longitude);
        prams.put("latitude", latitude);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(final ResultModel data, String code) {

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                Log.e("order",String.valueOf(obj));
            }
        }, true, true);
    }
}
