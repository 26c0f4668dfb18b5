/*
 * Shows one quick-invitation order to a worker and lets the worker accept or reject it. onCreate
 * reads orderId and workerInvitationId from the intent, binds views, sets up the adapters and the
 * map, and sends the detail request. That request's response goes into saveZiLiaoData, which fills
 * the text views, picture grid, tags, contacts, file list and map marker, and wires the accept and
 * reject buttons to quickOrderInviteProcess. A successful doWork of that call finishes the screen.
 * Pull-to-refresh repeats the detail request. The class also serves as the presenter's view and
 * holds Alipay and WeChat payment helpers; the Alipay result returns to the UI thread through
 * mHandler.
 */
package com.ixreren.antworker.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.persenter.DeFrag1Presenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.CustomListView;
import com.ixreren.antworker.utils.DialogComentUtil;
import com.ixreren.antworker.utils.DialogPopupOrderUtil;
import com.ixreren.antworker.utils.GoLoginDialogUtils;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.OpenFileUtils;
import com.ixreren.antworker.utils.PopupWindowCommonUtils;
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
 * Besides being the presenter's view, the activity is the click listener for the title button, the
 * copy-address button and the map area. onClick tells them apart by view id.
 */
public class OrderDetailNewActivity3 extends BaseActivity<DeFrag1IView, DeFrag1Presenter> implements DeFrag1IView, OnClickListener {

    /**
     * mHandler posts this string to EventBus once an Alipay payment returns a success status.
     */
    public static final String PAY_SUCESESS = "action_pay_sucess";
    /**
     * These are the what codes handled by mHandler. Code 1 carries the Alipay result map built in
     * pay. Code 2 starts pay with zhifubaoStr.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_PAY_FLAG2 = 2;
    @Bind(R.id.statusDesc)
    TextView statusDesc;
    @Bind(R.id.statusDescTime)
    TextView statusDescTime;
    /**
     * AboutRefresh casts this layout's header to MyselfHeader. saveZiLiaoData calls finishRefresh
     * on it to stop the spinner.
     */
    @Bind(R.id.rl_pj)
    SmartRefreshLayout mRefresh;

    @Bind(R.id.buttom_layout)
    MyLinearLayout buttom_layout;
    @Bind(R.id.tx_shigong_heigth)
    TextView tx_shigong_heigth;
    @Bind(R.id.tv_address_de)
    TextView tv_address_de;
    @Bind(R.id.tv_bottom_money)
    TextView tv_bottom_money;
    @Bind(R.id.tv_bottom_statue)
    TextView tv_bottom_statue;
    @Bind(R.id.tv_bottom_right)
    TextView tv_bottom_right;
    @Bind(R.id.tv_bottom_right1)
    TextView tv_bottom_right1;
    @Bind(R.id.order_remark)
    TextView order_remark;
    @Bind(R.id.tv_bottom_right2)
    TextView tv_bottom_right2;
    @Bind(R.id.weixiu_num)
    TextView weixiu_num;
    @Bind(R.id.weixiu_layout)
    RelativeLayout weixiu_layout;

    @Bind(R.id.tv_waitOrder_type_name)
    TextView tv_waitOrder_type_name;//工单名称
    @Bind(R.id.tv_waitOrder_orderId)
    TextView tv_waitOrder_orderId;//工单ID
    @Bind(R.id.tv_waitOrder_store_name)
    TextView tv_waitOrder_store_name;//品牌名称
    @Bind(R.id.tv_waitOrder_time)
    TextView tv_waitOrder_time;//预计工作时间
    /**
     * Shows pic_list through picAdapter. saveZiLiaoData hides the surrounding image_layout when
     * the order has no pictures.
     */
    @Bind(R.id.gv_image_list)
    CustomGridView gv_image_list;//施工前图片列表
    @Bind(R.id.map_layout)
    View map_layout;
    @Bind(R.id.image_layout)
    LinearLayout image_layout;
    /**
     * A new ContactListAdapter replaces the old one only when a response lists contacts. Otherwise
     * the previous contacts stay on screen.
     */
    @Bind(R.id.contact_layout)
    CustomListView contact_listview;//联系人
    @Bind(R.id.layout_file_onLines)
    LinearLayout layout_file_onLines;
    @Bind(R.id.rv_files_list)
    MyListView rv_files_list;
    @Bind(R.id.tv_address_copy)
    TextView tv_address_copy;
    @Bind(R.id.tv_jiangli_money)
    TextView tv_jiangli_money;
    @Bind(R.id.line_view)
    View line_view;

    /**
     * Starts as an empty string and is replaced only by a non-empty orderId extra. Requests
     * therefore send an empty id rather than null when the extra is missing.
     */
    private String orderId = "";
    /**
     * This view is not bound by ButterKnife. init finds it with findViewById, and onClick decides
     * what to do by comparing its current text.
     */
    TextView rightTitle;

    private PicAdapter picAdapter;
    /**
     * saveZiLiaoData clears and refills this same list object in place and then notifies
     * picAdapter, which received it in init.
     */
    private List<OrderDetailZiLiaoM.DataBean.PicListBean> pic_list = new ArrayList<>();

    /**
     * GalleryAdapter keeps a reference to this exact list, not a copy. It must therefore be
     * cleared and refilled in place, never reassigned, or the file list stops updating.
     */
    private List<OrderDetailZiLiaoM.DataBean.FileListBean> file_list = new ArrayList<>();
    GalleryAdapter galleryAdapter;


    /**
     * initMap fetches this once from mapView. drawMarkers dereferences it without a null check.
     */
    private AMap aMap;
    private CameraUpdate mUpdata;
    private UiSettings mUiSettings;
    @Bind(R.id.orderMap)
    MapView mapView;

    /**
     * Rebuilt from the detail's latitude and longitude strings only when both are non-empty.
     */
    LatLng latLng = null;

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;


    /**
     * Taken from the detail's worker object. It keeps its last value when the response has no
     * worker.
     */
    String workerId = "";
    private String userbleAmount = "";//可用余额
    private boolean yikoujia = false;//是否支持一口价
    private String yikoujiaStr = "";//一口价
    private String yikoujiaPrice = "";
    private String quoteType = "";//报价方式
    /**
     * Checked after a successful Alipay payment when jnyj is false. If true, the order is received
     * and the flag reset; if false, the details are reloaded.
     */
    private boolean isLjqd = false;
    private boolean jnyj = false;//是否缴纳押金：true：缴纳押金，false：没有缴纳押金
    /**
     * The detail's receivable value, set to "0" when the response has none. It is passed to
     * ContactListAdapter together with the contacts.
     */
    private String receivable = "";
    /**
     * Stays null when the intent extra is missing or empty. It is then put into both invitation
     * request maps as null.
     */
    private String workerInvitationId;

    /**
     * The order of steps matters. Views are bound before mapView.onCreate and init use them, and
     * the intent extras are read before init passes orderId to PicAdapter. EventBus registration
     * is paired with unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_new_detail);
        ButterKnife.bind(this);
        // MapView needs its onCreate lifecycle call with the saved state before its map is used.
        // The call can only come after binding, because mapView is null until then.
        mapView.onCreate(savedInstanceState);
        // Registration is required for onEventBus to receive pay-finish events.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        // Each extra overwrites its field only when non-empty. For example, an empty orderId extra
        // leaves orderId as "".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
            orderId = getIntent().getStringExtra("orderId");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("workerInvitationId"))) {
            workerInvitationId = getIntent().getStringExtra("workerInvitationId");
        }
        // init must run after binding and after orderId is read. PicAdapter gets the orderId value
        // at that moment, and a later change to the field does not reach it.
        init();
        Log.i("obj+++", orderId);


        // First load of the details. Pull-to-refresh sends the same request, and saveZiLiaoData
        // ends the refresh spinner when data arrives.
        quickOrderInviteDetail(this, orderId, workerInvitationId);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                quickOrderInviteDetail(OrderDetailNewActivity3.this, orderId, workerInvitationId);
            }
        });
        // Styles the refresh header. It depends on the layout declaring a MyselfHeader, or the
        // cast inside fails.
        AboutRefresh();

        initMap();
        // Tapping the address text copies it to the clipboard, which is the same action as the
        // tv_address_copy button in onClick.
        tv_address_de.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(tv_address_de.getText().toString());
                Toast.makeText(OrderDetailNewActivity3.this, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void AboutRefresh() {
        // Arrow and progress sizes are set in pixels (70 px each), not dp, so they look smaller on
        // denser screens. The Scale style makes the header scale as it is pulled.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // Guarded, so repeated calls keep the first AMap instance taken from mapView.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    // 描绘施工地标记
    public void drawMarkers(LatLng latLng) {
        // Enables zoom controls, compass and scrolling each time a marker is drawn. The calls are
        // idempotent, so repeating them on refresh changes nothing.
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(true);//显示地图上的缩放控件
        mUiSettings.setCompassEnabled(true);//显示指南针
        mUiSettings.setScrollGesturesEnabled(true);//地图可以滑动
        // The CameraPosition arguments are target, zoom, tilt and bearing. The camera centres on
        // the site at zoom 15 with no tilt, rotated 30 degrees.
        mUpdata = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 30));
        aMap.moveCamera(mUpdata);
        // Each call adds one more marker, and only aMap.clear in onDestroy removes markers. Every
        // refresh that has coordinates therefore places another marker at the same spot.
        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location))
                .draggable(true));

        marker.showInfoWindow();


    }

    /**
     * Supplies the presenter behind the presenter calls below, such as dropOrder, mastRepealQuote,
     * orderReceiving and getZiLiaoDetail.
     */
    @Override
    protected DeFrag1Presenter initPresenter() {
        return new DeFrag1Presenter();
    }

    /**
     * Both loading hooks are empty, so presenter-driven loading shows nothing on this screen.
     */
    @Override
    public void showLoadding() {
    }

    @Override
    public void hideLoadding() {
    }

    /**
     * Only calls super. Returning to this screen does not reload the details; only pull-to-refresh
     * and the payment callbacks do.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 初始化组件控件
     */
    @Override
    public void init() {
        // Wires the click targets that onClick handles: the title button, the copy button and the
        // map area. It also attaches the picture and file adapters to the lists that
        // saveZiLiaoData fills later.
        changeTitle("订单详情");
        rightTitle = (TextView) findViewById(R.id.to_title_right);
        rightTitle.setOnClickListener(this);
        tv_address_copy.setOnClickListener(this);
        picAdapter = new PicAdapter(this, pic_list, orderId);
        gv_image_list.setAdapter(picAdapter);

        map_layout.setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        galleryAdapter = new GalleryAdapter(this, file_list);
        rv_files_list.setAdapter(galleryAdapter);
        // A file item acts only when both its URL (V1) and its name (V2) are non-empty. It then
        // previews an image, opens a PDF viewer, or downloads the file, in that order of checks.
        rv_files_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (!TextUtils.isEmpty(file_list.get(position).getV1()) && !TextUtils.isEmpty(file_list.get(position).getV2())) {
                    // Only lowercase "jpg" or "png" anywhere in the URL counts as an image here.
                    // For example, ".../photo.JPG" falls through to the PDF and download checks,
                    // even though GalleryAdapter shows it as a thumbnail.
                    if (file_list.get(position).getV1().contains("jpg") || file_list.get(position).getV1().contains("png")) {
                        //展示图片
                        YuLanPic(file_list.get(position).getV1());
                    } else {
                        // The PDF check uses the file name (V2), not the URL. A name "plan.pdf"
                        // opens PdfWebViewActivity with the URL, while "plan.docx" goes to
                        // download.
                        if (file_list.get(position).getV2().contains(".pdf")) {
                            Intent intent = new Intent(OrderDetailNewActivity3.this, PdfWebViewActivity.class);
                            intent.putExtra("pdfTitle", file_list.get(position).getV2());
                            intent.putExtra("pdfUrl", file_list.get(position).getV1());
                            startActivity(intent);

                        } else {
                            // file still points at the previous download. That file is deleted
                            // before the new download starts, so only the latest one stays on
                            // storage.
                            if (file != null) {
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                            //下载
                            DownLoadFile(file_list.get(position));
                        }
                    }
                }
            }
        });

    }

    /**
     * 文件下载并显示处理
     */
    private File file;
    /**
     * A Handler built with no arguments uses the looper of the thread that creates it, which here
     * is the main thread. handleMessage therefore runs on the UI thread. getFileFromServer sends
     * what 1 from its worker thread after saving, and this handler then opens whatever the file
     * field holds.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                // Code 1 is the only message handled. It opens the file with OpenFileUtils if a
                // download has set file.
                case 1:
                    if (file != null) {
                        Logger.i("geshi++++++", file.getName());
                        OpenFileUtils utils = new OpenFileUtils();
                        utils.openFile(OrderDetailNewActivity3.this, file);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 预览图片
     */
    public void YuLanPic(String url) {
        // The image viewer takes an array of URLs and a start index. A single URL is wrapped in a
        // one-element array and shown from index 0.
        String[] aStrings = {url};
        Intent intent1 = new Intent(this, ImagePagerActivity.class);
        intent1.putExtra("image_urls", aStrings);
        intent1.putExtra("image_index", 0);
        startActivity(intent1);
    }


    private void DownLoadFile(final OrderDetailZiLiaoM.DataBean.FileListBean fileListBean) {
        // The download runs on a new thread, because Android forbids network I/O on the main
        // thread. Failures are only printed, and no message is sent to myHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The return value overwrites file. When storage is not mounted, file becomes
                    // null and nothing is opened.
                    file = getFileFromServer(fileListBean.getV1(), fileListBean.getV2());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    //从服务器获取文件—— 文件保存到SD卡里
    public File getFileFromServer(String path, String fileName) throws Exception {
        //判断SD卡是否存在
        if (isExistSd()) {
            // The server-supplied name is resolved against the external storage root. The result
            // must pass the containment check below before any connection is made.
            File baseDir = Environment.getExternalStorageDirectory();
            File file = new File(baseDir, fileName);
            // A name cannot escape the storage root. For example, "../1/a.pdf" resolves outside
            // it and throws.
            if (!OpenFileUtils.isInsideFolder(baseDir, file)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            //path是服务器上的路径
            URL url = new URL(path);
            // Sets a 5-second connect timeout (5 × 1000 ms). The read timeout keeps the
            // connection's default.
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);
            OpenFileUtils.download(conn, file, null);
            // file is set before the message is sent, so the handler opens this download rather
            // than an earlier one.
            this.file = file;
            myHandler.sendEmptyMessage(1);
            return file;
        } else {
            // Returns null without notifying the handler when external storage is not mounted.
            return null;
        }

    }

    /**
     * Returns true only for MEDIA_MOUNTED. Storage mounted read-only reports a different state, so
     * this returns false and no download is tried.
     */
    private boolean isExistSd() {
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return false;
        } else
            return true;
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN. Registration in onCreate and
     * unregistration in onDestroy bound when events arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        // On a pay-finish event the order dialog is closed only when jnyj is false. A deposit
        // payment leaves it open here; mHandler dismisses the dialog after a successful Alipay
        // payment in either case.
        if (message.type == Const.isPayFinish) {
            //支付完成
            if (!jnyj) {
                DialogPopupOrderUtil.getInstance(this).dialogDimiss();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_title_right://撤销报价
            {
                // The action follows the title's current text. "撤销报价" opens the reason dialog
                // built from list_orderTag, which is empty until reasonSuccse has run. parmar[0]
                // is the chosen reason sent to mastRepealQuote.
                if (rightTitle.getText().toString().equals("撤销报价")) {
                    DialogPopupOrderUtil.getInstance(this).showCancleOrderDialog("撤销报价", list_orderTag, new DialogPopupOrderUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            //根据原因撤销
                            presenter.mastRepealQuote(OrderDetailNewActivity3.this, orderId, parmar[0]);
                        }
                    });
                }
                //放弃接单
                if (rightTitle.getText().toString().equals("放弃接单")) {
                    // Dropping the order needs no confirmation here; the presenter call is made at
                    // once.
                    presenter.dropOrder(this, orderId);
                }

            }
                break;
            case R.id.tv_address_copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(tv_address_de.getText().toString());
                Toast.makeText(OrderDetailNewActivity3.this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            // DaoHangActivity always receives four string extras. Any value that is null or empty
            // is sent as "". For example, before the first detail response arrives, all four are
            // sent as "".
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
            default:
                break;
        }
    }

    /**
     * These four values are filled by saveZiLiaoData and read when the map area is tapped.
     * Latitude and Longitude change only when a response carries both.
     */
    private String StoreName;//门店名称
    private String Latitude;//纬度
    private String Longitude;//经度
    private String address;//地址
    private String price;//展示价格


    //订单资料
    @Override
    public void saveZiLiaoData(final OrderDetailZiLiaoM data) {
        // Everything is in one try block. A runtime failure, such as getStatus returning null or a
        // non-numeric latitude, stops filling at that point, and the exception is only printed.
        // Sections after it keep their earlier content.
        try {

            // The refresh spinner is stopped first, so it ends even if a later step throws.
            mRefresh.finishRefresh(true);
            tv_waitOrder_type_name.setText(data.getData().getOrderType());
            tv_waitOrder_orderId.setText(data.getData().getOrderId());
            tv_waitOrder_store_name.setText(data.getData().getBrandName());
            tv_waitOrder_time.setText(data.getData().getWorkTime());

            // The award text and its divider are shown only when the award is non-empty. No branch
            // hides them again, so they stay visible after a later response without an award.
            if (data.getData().getAwardReceipt() != null && !data.getData().getAwardReceipt().equals("")) {
                tv_jiangli_money.setVisibility(View.VISIBLE);
                tv_jiangli_money.setText(data.getData().getAwardReceipt());
                line_view.setVisibility(View.VISIBLE);
            }
            StoreName = data.getData().getStoreName();
            address = data.getData().getWorkAddress();
            tv_address_de.setText(data.getData().getWorkAddress());

            // Like the award, the work height view is only ever made visible here and is never
            // hidden.
            if (data.getData().getWorkHeight() != null && !data.getData().getWorkHeight().equals("")) {
                tx_shigong_heigth.setVisibility(View.VISIBLE);
                tx_shigong_heigth.setText(data.getData().getWorkHeight());
            }
            order_remark.setText(data.getData().getRemarks());
            receivable = data.getData().getReceivable();
            // A missing receivable becomes "0" before it reaches ContactListAdapter.
            if (receivable == null) {
                receivable = "0";
            }
            try {
                // Order counts must parse as an integer above zero. For example, "3" shows "3个",
                // while "0" or an empty value hides the row. "abc" raises NumberFormatException,
                // which is caught here, and the row keeps its previous visibility.
                if (data.getData().getOrderCounts() != null && !data.getData().getOrderCounts().equals("")
                        && Integer.parseInt(data.getData().getOrderCounts()) > 0) {
                    weixiu_layout.setVisibility(View.VISIBLE);
                    weixiu_num.setText(data.getData().getOrderCounts() + "个");
                } else {
                    weixiu_layout.setVisibility(View.GONE);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            quoteType = data.getData().getQuoteType();
            price = data.getData().getPrice();
            tv_bottom_money.setText("￥" + price);
            if (data.getData().getWorker() != null) {
                workerId = data.getData().getWorker().getWorkerId();
            }


            //按钮展示
            if (data.getData().getStatus().equals("210")) {
                // Only status "210" shows the title button, labelled "放弃接单". Every other status
                // hides it.
                showRight("放弃接单");
            } else {
                ((TextView) findViewById(R.id.to_title_right)).setVisibility(View.GONE);
            }

            statusDesc.setText(data.getData().getStatusDesc());
            statusDescTime.setText(data.getData().getStatusDescTime());

            // Every response shows the accept and reject buttons and replaces their listeners.
            // Both send quickOrderInviteProcess, with oper "accept" or "reject".
            tv_bottom_right.setVisibility(View.VISIBLE);
            tv_bottom_right.setText("接单");
            tv_bottom_right.setTextColor(getResources().getColor(R.color.black));
            tv_bottom_right.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    quickOrderInviteProcess(OrderDetailNewActivity3.this, orderId, workerInvitationId, "accept");
                }
            });
            tv_bottom_right1.setVisibility(View.VISIBLE);
            tv_bottom_right1.setText("拒绝");
            tv_bottom_right1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reject asks for confirmation first. doWork sends the rejection, and doBack
                    // leaves everything as it was.
                    PopupWindowCommonUtils.getInstance().getCommonDialog(OrderDetailNewActivity3.this, 10, new PopupWindowCommonUtils.PopupYearWindowCallBack() {
                        @Override
                        public void doWork() {
                            quickOrderInviteProcess(OrderDetailNewActivity3.this, orderId, workerInvitationId, "reject");
                        }

                        @Override
                        public void doBack() {

                        }
                    });
                }
            });

            //施工前 图片列表
            if (data.getData().getBeforeWorkPicsVideos() != null && data.getData().getBeforeWorkPicsVideos().size() > 0) {
                // The old pictures are cleared before refilling. A response with no pictures skips
                // this block and only hides image_layout, leaving the old list in place.
                if (pic_list.size() > 0) {
                    pic_list.clear();
                }
                int count = data.getData().getBeforeWorkPicsVideos().size();
                for (int i = 0; i < count; i++) {
                    OrderDetailZiLiaoM.DataBean.PicListBean listBean = new OrderDetailZiLiaoM.DataBean.PicListBean();
                    listBean.setFileType(data.getData().getBeforeWorkPicsVideos().get(i).getFileType());
                    listBean.setOriginFileUrl(data.getData().getBeforeWorkPicsVideos().get(i).getOriginFileUrl());
                    listBean.setOriginImgUrl(data.getData().getBeforeWorkPicsVideos().get(i).getOriginFileUrl());
                    // At most five pictures are kept. With 8 pictures, indices 0 to 4 are added,
                    // and picture 4's originFileUrl is then replaced by "defualt_more" while its
                    // originImgUrl keeps the real URL. With 5 or fewer, all are added unchanged.
                    if (count > 5) {
                        pic_list.add(listBean);
                        // The bean is changed after being added, which works because the list
                        // holds the same object. The loop then stops.
                        if (i == 4) {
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
            //标签
            final List<OrderDetailZiLiaoM.TagsBean> orderTags = data.getData().getTags();
            // Old tag views are removed first, so a refresh does not add duplicate tags. A null
            // tag list adds nothing.
            buttom_layout.removeAllViews();
            for (int i = 0; null != orderTags && i < orderTags.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_textview, null);
                TextView textView = (TextView) view.findViewById(R.id.tag_textview);
                textView.setText(orderTags.get(i).getTagName());
                // Tag ids "116" and "117" get the red background; every other id gets the gray
                // one. A null tag id throws, which ends filling through the outer catch.
                if (orderTags.get(i).getTagId().equals("116")) {
                    textView.setBackgroundResource(R.drawable.button_backgroud_red);
                } else if (orderTags.get(i).getTagId().equals("117")) {
                    textView.setBackgroundResource(R.drawable.button_backgroud_red);
                } else {
                    textView.setBackgroundResource(R.drawable.button_gray_bg);
                }
                buttom_layout.addView(view);
            }
            //施工地
            View view_Address = LayoutInflater.from(this).inflate(R.layout.view_map_lay, null);
            ImageView iv_Address = (ImageView) view_Address.findViewById(R.id.iv_icon);
            TextView tv_Address = (TextView) view_Address.findViewById(R.id.tv_title);
            iv_Address.setImageResource(R.mipmap.icon_address);
            tv_Address.setText("施工地");
            //地图定位
            if (!TextUtils.isEmpty(data.getData().getLatitude()) && !TextUtils.isEmpty(data.getData().getLongitude())) {
                // Both coordinates must be present. Then the strings are saved for navigation, a
                // marker is drawn, and the map overlay is made transparent. Otherwise the overlay
                // gets the app background colour.
                Latitude = data.getData().getLatitude();
                Longitude = data.getData().getLongitude();
                latLng = new LatLng(Double.parseDouble(data.getData().getLatitude()), Double.parseDouble(data.getData().getLongitude()));
                drawMarkers(latLng);
                map_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
            } else {
                map_layout.setBackgroundColor(getResources().getColor(R.color.App_Bg));
            }
            //联系人
            if (data.getData().getLinkManVos() != null && data.getData().getLinkManVos().size() > 0) {
                // A fresh adapter is set only when contacts exist. An empty or missing contact
                // list leaves the previous adapter on screen.
                ContactListAdapter adapter = new ContactListAdapter(this, data.getData().getLinkManVos(), receivable);
                contact_listview.setAdapter(adapter);
            }
            // The shared list is cleared in place, because galleryAdapter reads this same object.
            if (file_list.size() > 0) {
                file_list.clear();
            }
            if (data.getData().getFiles() != null && data.getData().getFiles().size() > 0) {
                file_list.addAll(data.getData().getFiles());
                galleryAdapter.notifyDataSetChanged();
                Logger.i("obj+++++++", "" + file_list.size());
            } else {
                // The file section is hidden when there are no files. No branch here shows it
                // again, so it stays hidden on later responses that do have files.
                layout_file_onLines.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinalyObject(JSONObject object) {
        try {
            Log.i("obj++++vip", object.toString());

            // The codes are matched by substring. For example, "1168" also counts as containing
            // "168" and opens the VIP dialog. A code containing "12315126" opens the pay-password
            // screen instead; other codes do nothing.
            if (object.getJSONObject("result").getString("code").contains("168")) {
                DialogComentUtil.getInstance(OrderDetailNewActivity3.this).showVipDialog("开通VIP会员",
                        object.getJSONObject("result").getString("message"), new DialogComentUtil.OnDialogSureListener() {
                    @Override
                    public void onSureButton(String... parmar) {
                        Intent intent = new Intent(OrderDetailNewActivity3.this, VipActivity2.class);
                        startActivity(intent);
                        DialogComentUtil.getInstance(OrderDetailNewActivity3.this);
                        DialogComentUtil.dismissDialog();
                    }
                });
            } else if (object.getJSONObject("result").getString("code").contains("12315126")) {
                Intent intent = new Intent(OrderDetailNewActivity3.this, SetPayPassNewActivity.class);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showPayYajin(PaymentDialogM model) {

    }

    //撤销报价原因
    List<OrderTagM.DataBean> list_orderTag = new ArrayList<>();

    @Override
    public void reasonSuccse(OrderCancleM cancleM) {
        // The list is rebuilt from scratch, keeping only each reason's dictName as a tag name. The
        // cancel dialog in onClick shows this list.
        list_orderTag.clear();
        for (int i = 0; i < cancleM.getData().size(); i++) {
            OrderTagM.DataBean orderTagM = new OrderTagM.DataBean();
            orderTagM.setTagName(cancleM.getData().get(i).getDictName());
            list_orderTag.add(orderTagM);
        }
    }

    /**
     * The Alipay order string that an SDK_PAY_FLAG2 message hands to pay.
     */
    String zhifubaoStr = "";//支付宝支付数据
    /**
     * Created on the main thread, so results posted from pay's worker thread are handled on the UI
     * thread. After a success status, a deposit (jnyj) or an isLjqd payment leads to
     * orderReceiving. Any other payment reloads the details through the presenter. A non-success
     * status only shows a failure toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The success event is posted before the dialog is dismissed and before
                        // the follow-up request is sent.
                        EventBus.getDefault().post(PAY_SUCESESS);
                        Toast.makeText(OrderDetailNewActivity3.this, "支付成功", Toast.LENGTH_SHORT).show();
                        DialogPopupOrderUtil.getInstance(OrderDetailNewActivity3.this).dialogDimiss();
                        if (jnyj) {
                            presenter.orderReceiving(OrderDetailNewActivity3.this, orderId);
                        } else {
                            if (isLjqd) {
                                presenter.orderReceiving(OrderDetailNewActivity3.this, orderId);
                                isLjqd = false;
                            } else {
                                presenter.getZiLiaoDetail(OrderDetailNewActivity3.this, orderId, true);
                            }

                        }

                    } else {
                        Toast.makeText(OrderDetailNewActivity3.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case SDK_PAY_FLAG2: {
                    Log.e("caryaaaaa", "开始调用支付了");
                    pay(zhifubaoStr);
                }
                break;
                default:
                    break;
            }
        }

        ;
    };

    @Override
    public void aliPaySuccse(PayInfo data) {
        // Starts Alipay only when the server returned an order string; otherwise nothing happens.
        if (data != null && data.data != null) {
            pay(data.data);
        }
    }

    /**
     * 押金 或者 费用支付
     */
    private void orderAlipayAppToken(final Context context, String orderId, String workerId, final String zhifuType, String amount, String payPwd) {
        // Only orderId and amount are sent, even though the method takes more arguments. Each
        // request method reassigns mRequest before queuing it. The body is encoded together with
        // the stored "tel" value.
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
     * 微信支付
     */
    private void orderWechatAppToken(final Context context, final String orderId, String workerId, final String zhifuType, String amount, String payPwd) {
        // Sends orderId and amount. A result code "0" closes the payment dialog, and any returned
        // data starts the WeChat payment.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/wechatAppToken.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("amount", amount);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishM>(context, true, OrderPublishM.class) {
            @Override
            public void doWork(OrderPublishM data, String code) {
                // The dialog is dismissed on code "0" before the WeChat request is sent. WeChat
                // payment may still begin even when the code is not "0", as long as data is
                // present.
                if (data.getResult().getCode().equals("0")) {
                    Log.e("qqqqqqqqq", "哈哈哈哈哈哈");
                    DialogPopupOrderUtil.getInstance(OrderDetailNewActivity3.this).dialogDimiss();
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
     * 余额支付
     */
    private void accountBalancePay(final Context context, final String orderId, String workerId, final String zhifuType, String amount, String payPwd) {
        // Balance payment also sends the payment password. Code "0" leads straight to
        // orderReceiving, with no third-party payment step.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/accountBalancePay.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("amount", amount);
        prams.put("payPwd", payPwd);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishM>(context, true, OrderPublishM.class) {
            @Override
            public void doWork(OrderPublishM data, String code) {
                if (data.getResult().getCode().equals("0")) {
                    presenter.orderReceiving(OrderDetailNewActivity3.this, orderId);
                    DialogPopupOrderUtil.getInstance(OrderDetailNewActivity3.this).dialogDimiss();
                }

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                try {
                    // A code containing "25522175", matched by substring, opens the pay-password
                    // screen. onFinally runs for every outcome, so this check covers failed calls
                    // too.
                    if (obj != null && obj.getJSONObject("result").getString("code").contains("25522175")) {
                        //未设置支付密码
                        Intent intent = new Intent(OrderDetailNewActivity3.this, SetPayPassNewActivity.class);
                        startActivity(intent);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, true, true);
    }


    /**
     * 订单费用支付
     */
    private void orderPay(final Context context, String orderId, String workerId, final String zhifuType,
                          String amount, String payPwd) {
        // Unlike the deposit endpoints, this one also sends workerId and payType. The response
        // type depends on zhifuType: "aliPay" is parsed as PayInfo for Alipay, and any other value
        // is handled as WeChat.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/orderPricePay.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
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
            //微信支付
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishM>(context, true, OrderPublishM.class) {
                @Override
                public void doWork(OrderPublishM data, String code) {
                    if (data.getResult().getCode().equals("0")) {
                        Log.e("qqqqqqqqq", "哈哈哈哈哈哈");
                        DialogPopupOrderUtil.getInstance(OrderDetailNewActivity3.this).dialogDimiss();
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
     * 支付宝支付
     */
    private void pay(final String info) {
        // PayTask.payV2 blocks until the user finishes in the Alipay SDK, so it runs on its own
        // thread. Its result map goes back to the UI thread as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(OrderDetailNewActivity3.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(info, true);
                    Logger.i("msp", result.toString());
                    // A failure inside the SDK call is only printed, and no message is sent, so no
                    // success or failure toast appears.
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
     * 微信支付
     */
    private void payWeChat(OrderPublishM.DataBean model) {
        // 调用微信接口
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        // The app is registered with its WeChat app id on every call, before the request is sent.
        msgApi.registerApp(Application.weixin_APP_Id);
        PayReq request = new PayReq();
        request.appId = model.getAppid();
        request.partnerId = model.getPartnerid();
        request.prepayId = model.getPrepayid();
        // The package field is the constant "Sign=WXPay". All other fields are copied from the
        // server's signed prepay data.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = model.getNoncestr();
        request.timeStamp = model.getTimestamp();
        request.sign = model.getSign();
        // 调用支付接口
        try {
            // checkArgs is only logged. The request is sent whatever it returns.
            Log.i("CheckArgs", "Check=" + request.checkArgs());
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void weixinSuccse(OrderPublishM publishM) {
        // Code "0" reloads the details. Separately, any returned data starts a WeChat payment, so
        // both can happen for one response.
        if (publishM.getResult().getCode().equals("0")) {
            Log.i("obj", "哈哈哈哈哈哈");
            presenter.getZiLiaoDetail(OrderDetailNewActivity3.this, orderId, true);
        }
        if (publishM != null && publishM.getData() != null) {
            Log.i("obj", "哈哈哈哈哈哈11");
            payWeChat(publishM.getData());
        }
    }


    @Override
    public void onSuccseResult(ResultModel resultModel) {
        // On code "0" the dialog closes and the details reload. Any other code shows the server's
        // message as a toast.
        if (resultModel.getResult().getCode().equals("0")) {
            DialogPopupOrderUtil.getInstance(this).dialogDimiss();
            presenter.getZiLiaoDetail(OrderDetailNewActivity3.this, orderId, true);
        } else {
            ToastUtil.show(OrderDetailNewActivity3.this, resultModel.getResult().getMessage());
        }
    }

    @Override
    public void saveConstructionHeight(ConstructionHeightM data) {

    }


    @Override
    public void saveBoHui(CommonStringM data) {

    }

    /**
     * setError acts only when this is 1. It starts at 0 and is not set anywhere else in this
     * class.
     */
    int btnType = 0;

    @Override
    public void setError(String msg) {
        if (btnType == 1) {
            String role = getIntent().getStringExtra("role");
            // A missing role or any role other than "master" opens OrderlmageActivity with fixed
            // extras. The screen finishes in both cases.
            if (role == null || !role.equals("master")) {
                Intent intent1 = new Intent(this, OrderlmageActivity.class);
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

    }

    /**
     * Static, so it holds no hidden reference to the activity. It reads the caller's list by
     * reference, so callers must notify it after changing that list.
     */
    public static class GalleryAdapter extends BaseAdapter {

        Context context;
        private LayoutInflater mInflater;
        private List<OrderDetailZiLiaoM.DataBean.FileListBean> file_list = new ArrayList<>();

        public GalleryAdapter(Context context, List<OrderDetailZiLiaoM.DataBean.FileListBean> file_list) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
            this.file_list = file_list;
        }

        private OnItemClickListener mOnItemClickListener = null;

        //define interface
        public static interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.mOnItemClickListener = listener;
        }

        @Override
        public int getCount() {
            return file_list.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the file bean; items are read from file_list
            // directly.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // Recycled rows keep their ViewHolder in the view tag, so child lookups happen only
            // when a row is first inflated.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_new_detail_filelist, null);
                holder = new ViewHolder();
                holder.mImg = (ImageView) convertView.findViewById(R.id.iv_file_img);
                holder.tv_file_name = (TextView) convertView.findViewById(R.id.tv_file_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_file_name.setText(file_list.get(position).getV2());
            if (!TextUtils.isEmpty(file_list.get(position).getV1())) {
                // Matches by substring anywhere in the URL, including the uppercase "JPG" and
                // "PNG".
                if (file_list.get(position).getV1().contains("jpg") || file_list.get(position).getV1().contains("png")
                        || file_list.get(position).getV1().contains("JPG") || file_list.get(position).getV1().contains("PNG")) {
                    if (!TextUtils.isEmpty(file_list.get(position).getV1())) {
                        // Thumbnails are center-cropped, show the same placeholder while loading
                        // and on error, and are cached on disk in every form.
                        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.sanlanxian)
                                .error(R.mipmap.sanlanxian).diskCacheStrategy(DiskCacheStrategy.ALL);
                        Glide.with(context).load(file_list.get(position).getV1()).apply(options).into(holder.mImg);
                    }
                } else {
                    // The extension is taken from the last "." in the URL. For example,
                    // ".../report.docx" gives ".docx", which maps to the Word icon.
                    String lastStr = file_list.get(position).getV1().substring(file_list.get(position).getV1().lastIndexOf("."));
                    Log.i("文件后缀", lastStr);
                    // Any pending image load into this recycled view is cancelled first, so an
                    // earlier thumbnail cannot replace the icon set below.
                    Glide.with(context).clear(holder.mImg);
                    switch (lastStr) {
                        case ".doc":
                            holder.mImg.setImageResource(R.mipmap.icon_word);
                            break;
                        case ".docx":
                            holder.mImg.setImageResource(R.mipmap.icon_word);
                            break;
                        case ".ppt":
                            holder.mImg.setImageResource(R.mipmap.icon_ppt);
                            break;
                        case ".xls":
                            holder.mImg.setImageResource(R.mipmap.icon_excle);
                            break;
                        case ".pdf":
                            holder.mImg.setImageResource(R.mipmap.icon_pdf);
                            break;
                        case ".xlsx":
                            holder.mImg.setImageResource(R.mipmap.icon_excle);
                            break;
                        case ".xlsm":
                            holder.mImg.setImageResource(R.mipmap.icon_excle);
                            break;
                        // An unknown extension such as ".txt" leaves the icon empty.
                        default:
                            Glide.with(context).clear(holder.mImg);
                            holder.mImg.setImageDrawable(null);
                            break;
                    }
                }
            }
            return convertView;
        }

        //重写的viewHolder 用来提高ListView性能 防止滑动卡顿
        public class ViewHolder {
            ImageView mImg;
            TextView tv_file_name;
        }
    }

    @Override
    protected void onDestroy() {
        // mapView is destroyed first, while the field is still set, because ButterKnife.unbind
        // afterwards nulls it. EventBus unregistration pairs with the register call in onCreate.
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
     * 检查是否设置支付密码
     */
    private void checkPayPwd() {
        // A local request is used here instead of the shared mRequest field. The request body
        // carries no parameters, only the encoding with the stored "tel".
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/checkPayPwd.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CheckPwdM>(this, true, CheckPwdM.class) {
            @Override
            public void doWork(CheckPwdM model, String isOne) {
                // An empty result does nothing. "1" opens UpdateTelActivity with the stored phone
                // and type "3", and any other value opens the pay-password screen.
                if (!TextUtils.isEmpty(model.getData())) {
                    Intent intent;
                    if ("1".equals(model.getData())) {
                        intent = new Intent(OrderDetailNewActivity3.this, UpdateTelActivity.class);
                        intent.putExtra("telphone", PreferencesUtils.getString(OrderDetailNewActivity3.this, "tel"));
                        intent.putExtra("type", "3");
                        intent.putExtra("idCard", "");
                    } else {
                        intent = new Intent(OrderDetailNewActivity3.this, SetPayPassNewActivity.class);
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


    public void getAccount(final Context context) {
        // The usable balance is stored in userbleAmount. Unlike the other requests, the body is
        // encoded with an empty string instead of the stored "tel".
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/accountInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AccountCenterM>(context, true, AccountCenterM.class) {
            @Override
            public void doWork(final AccountCenterM data, String code) {
                userbleAmount = data.getData().getUsable_amount();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);
    }


    private boolean checkLogin() {
        // Logged in means a non-empty stored "tel" value.
        String memberNo = PreferencesUtils.getString(this, "tel");
        if (TextUtils.isEmpty(memberNo)) {
            return false;
        } else {
            return true;
        }
    }

    private void goLogin() {
        // Only the confirm action opens LoginActivity. Cancel does nothing.
        GoLoginDialogUtils.getInstance().getDialog(this, new GoLoginDialogUtils.ClickListener() {
            @Override
            public void cancle() {
            }

            @Override
            public void goLogin() {
                Intent in = new Intent(OrderDetailNewActivity3.this, LoginActivity.class);
                startActivity(in);
            }
        });
    }

    /**
     * 领取一口价报名码
     */
    public void ykjBMZQuote(final Context context, final String orderId) {
        // Sends only orderId. doWork ignores the result, and onFinally only logs the raw response.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/ykjBMZQuote.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {

            @Override
            public void doWork(ResultModel data, String code) {

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                Log.e("order", String.valueOf(obj));
            }
        }, true, true);
    }

    /**
     * 快速邀约单详情
     */
    public void quickOrderInviteDetail(final Context context, String orderId, String workerInvitationId) {
        // Used by onCreate and by pull-to-refresh. Both identifiers are sent, even when
        // workerInvitationId is null.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/quickOrderInviteDetail.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("workerInvitationId", workerInvitationId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderDetailZiLiaoM>(context, true, OrderDetailZiLiaoM.class) {

            @Override
            public void doWork(OrderDetailZiLiaoM data, String code) {
                // Parsed details go straight to saveZiLiaoData, which fills the whole screen.
                saveZiLiaoData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                Log.e("order", String.valueOf(obj));
            }
        }, true, true);
    }

    /**
     * 工单邀约处理
     */
    public void quickOrderInviteProcess(final Context context, String orderId, String workerInvitationId, String oper) {
        // oper is "accept" or "reject", coming from the two bottom buttons wired in
        // saveZiLiaoData.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/quickOrderInviteProcess.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("workerInvitationId", workerInvitationId);
        prams.put("oper", oper);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {

            @Override
            public void doWork(ResultModel data, String code) {
                // When doWork is called, the screen closes without reloading anything.
                finish();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                Log.e("order", String.valueOf(obj));
            }
        }, true, true);
    }

}
