/*
 * Shows one order's construction details and lets the worker act on them. onCreate reads orderId,
 * binds the views, sets up adapters in init and asks DeFrag1Presenter for the details; the
 * presenter answers through DeFrag1IView callbacks, mainly saveZiLiaoData, which fills the views
 * and stores the address, coordinates, logistics and insurance ids that onClick reads later. The
 * details are fetched again on pull-to-refresh, onRestart, a pay-finish EventBus event and after
 * several successful requests. Alipay payments run on a worker thread and report back through
 * mHandler, WeChat payments go through payWeChat, and downloads report through myHandler.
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
import com.ixreren.antworker.model.InsuranceJsonBean;
import com.ixreren.antworker.model.InsurancePayDetail;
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
import com.ixreren.antworker.utils.GoLoginDialogUtils;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.OpenFileUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.utils.ToastUtils;
import com.ixreren.antworker.view.CustomGridView;
import com.ixreren.antworker.view.MyLinearLayout;
import com.ixreren.antworker.view.MyListView;
import com.ixreren.antworker.waitOrder.PayInfo;
import com.ixreren.antworker.waitOrder.PayResult;
import com.ixreren.antworker.waitOrder.PaymentDialogM;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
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
 * Implements DeFrag1IView so the presenter created in initPresenter can hand results back; only a
 * few of these callbacks do work here, the rest are empty. It is also the click listener for the
 * title button and for the layouts registered in init.
 */
public class OrderMasterInfoActivity extends BaseActivity<DeFrag1IView, DeFrag1Presenter> implements DeFrag1IView, View.OnClickListener {

    /**
     * Posted as a plain String to EventBus after an Alipay success. EventBus delivers by event
     * type, so onEventBus here, which takes MessageEvent, does not receive it.
     */
    public static final String PAY_SUCESESS="action_pay_sucess";
    /**
     * Message codes for mHandler: 1 carries the Alipay result map from the pay thread, 2 starts
     * pay with zhifubaoStr.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_PAY_FLAG2 = 2;
    /**
     * Looked up by findViewById in init, not bound; its current text decides which action onClick
     * takes.
     */
    TextView rightTitle;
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

    @Bind(R.id.tv_yuyue_time)
    TextView tv_yuyue_time;

    @Bind(R.id.yuyue_layout)
    RelativeLayout yuyue_layout;

    @Bind(R.id.tv_waitOrder_type_name)
    TextView tv_waitOrder_type_name;

    @Bind(R.id.tv_waitOrder_orderId)
    TextView tv_waitOrder_orderId;

    @Bind(R.id.tv_waitOrder_store_name)
    TextView tv_waitOrder_store_name;

    @Bind(R.id.tv_waitOrder_time)
    TextView tv_waitOrder_time;

    @Bind(R.id.gv_image_list)
    CustomGridView gv_image_list;

    @Bind(R.id.map_layout)
    View map_layout;

    @Bind(R.id.orderMap)
    MapView mapView;

    @Bind(R.id.image_layout)
    LinearLayout image_layout;

    @Bind(R.id.contact_layout)
    CustomListView contact_listview;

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

    @Bind(R.id.masterOrbaoxian)
    TextView masterOrbaoxian;
    @Bind(R.id.layout_workmate)
    LinearLayout layout_workmate;
    @Bind(R.id.layout_baoxian)
    LinearLayout layout_baoxian;
    @Bind(R.id.lay_bottom1)
    RelativeLayout lay_bottom1;

    @Bind(R.id.tv_my_fri_num)
    TextView tv_my_fri_num;

    @Bind(R.id.look)
    TextView look;

    @Bind(R.id.look_gz)
    TextView look_gz;

    @Bind(R.id.rsywxInsurerMoney2)
    TextView rsywxInsurerMoney2;

    @Bind(R.id.myBaoxian_layout)
    RelativeLayout myBaoxian_layout;

    @Bind(R.id.ggzr_baoxian_layout)
    RelativeLayout ggzr_baoxian_layout;

    @Bind(R.id.layout_wuliu)
    LinearLayout layout_wuliu;

    @Bind(R.id.rl_pj)
    SmartRefreshLayout mRefresh;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private CameraUpdate mUpdata;

    /**
     * Stays empty when the intent has no orderId extra, and that empty id is then sent to the
     * presenter and to every request.
     */
    private String orderId = "";
    /**
     * These three are filled only when the details report a logistics count above zero, which is
     * also the only case that makes layout_wuliu visible to be clicked.
     */
    private String logisticCount;
    private String expressNo;
    private String logisticCompanyCode;
    private PicAdapter picAdapter;
    /**
     * Both lists are handed to their adapters by reference in init, so saveZiLiaoData clears and
     * refills them in place and then calls notifyDataSetChanged instead of creating new adapters.
     */
    private List<OrderDetailZiLiaoM.DataBean.PicListBean> pic_list = new ArrayList<>();
    private List<OrderDetailZiLiaoM.DataBean.FileListBean> file_list = new ArrayList<>();
    GalleryAdapter galleryAdapter;
    LatLng latLng = null;
    private AMap aMap;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Taken from the details' worker when one is present; otherwise it keeps its previous value.
     */
    String workerId = "";

    /**
     * Copied from the details and passed to DaoHangActivity from the map click; each is sent as an
     * empty string while unset.
     */
    private String StoreName;
    private String address;
    private String Latitude;
    private String Longitude;
    /**
     * Usable balance, filled by getAccount when its response arrives.
     */
    private String userbleAmount = "";
    private boolean yikoujia = false;
    private String yikoujiaStr = "";
    private String yikoujiaPrice = "";
    /**
     * Set from the details on each load and forwarded to the insurance dialog and to
     * BaozhangDetailActivity.
     */
    private String quoteType="";//报价类型

    /**
     * jnyj and isLjqd decide what follows a confirmed Alipay payment: when either is true mHandler
     * calls presenter.orderReceiving instead of reloading the details. onEventBus makes the same
     * choice on jnyj alone.
     */
    private boolean isLjqd = false;
    private boolean jnyj = false;//为True的时候  调orderReceiving的接口

    /**
     * Not null after a load: a null from the server becomes "0" before it is passed to
     * ContactListAdapter.
     */
    private String receivable="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_new_detail);
        // Binding must come before mapView.onCreate and init, both of which use bound fields.
        ButterKnife.bind(this);
        // MapView needs onCreate with the saved state before use; onResume, onPause and onDestroy
        // below forward the rest of its lifecycle.
        mapView.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventBus receives events only while
        // the activity exists.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
            orderId = getIntent().getStringExtra("orderId");
        }
        // init runs before the first request because it creates picAdapter and galleryAdapter,
        // which saveZiLiaoData notifies when the answer arrives.
        init();
        Log.i("obj+++",orderId);
        presenter.getZiLiaoDetail(this, orderId, true);
        // Loads the usable balance into userbleAmount.
        getAccount(this);
        lay_bottom1.setVisibility(View.GONE);

        // Pull-to-refresh repeats the initial request; saveZiLiaoData calls finishRefresh to stop
        // the spinner.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getZiLiaoDetail(OrderMasterInfoActivity.this, orderId, true);
            }
        });
        AboutRefresh();
        // drawMarkers uses aMap, which is set only by initMap.
        initMap();
    }

    /**
     * Styles the refresh header. The cast requires the layout's header to be a MyselfHeader; any
     * other header class throws ClassCastException here. Arrow and progress icons are set to 70
     * px, and the header scales while it is pulled.
     */
    public void AboutRefresh(){
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }

    /**
     * Fetches the map object once; later calls keep the existing instance.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    /**
     * Centres the map on the construction site and marks it. CameraPosition takes target, zoom,
     * tilt and bearing, so the camera sits at zoom 15, tilt 0 and a 30 degree bearing. The marker
     * uses the app's location icon and can be dragged.
     */
    public void drawMarkers(LatLng latLng) {
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(true);//显示地图上缩放按钮
        mUiSettings.setCompassEnabled(true);//显示地图上指南针图标

        mUiSettings.setScrollGesturesEnabled(true); // 允许滑动手势
        mUpdata = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 30));
        aMap.moveCamera(mUpdata);

        Marker marker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_location)).draggable(true));
        marker.showInfoWindow();//设置默认显示一个infowinfow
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
     * Returning to this screen from another activity, for example a payment or insurance page,
     * reloads the details so changes made there show up.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.getZiLiaoDetail(OrderMasterInfoActivity.this, orderId, true);
    }

    /**
     * Sets the title, wires the click listeners handled in onClick, attaches the two list
     * adapters, and asks the presenter for the cancel-quote reasons, which arrive in reasonSuccse.
     */
    @Override
    public void init() {
        changeTitle("施工资料");
        rightTitle = (TextView) findViewById(R.id.to_title_right);
        rightTitle.setOnClickListener(this);
        tv_address_copy.setOnClickListener(this);
        masterOrbaoxian.setOnClickListener(this);
        myBaoxian_layout.setOnClickListener(this);
        ggzr_baoxian_layout.setOnClickListener(this);
        layout_wuliu.setOnClickListener(this);

        // PicAdapter receives pic_list itself, so what it displays is whatever saveZiLiaoData
        // later puts into that list in place.
        picAdapter = new PicAdapter(OrderMasterInfoActivity.this, pic_list, orderId);
        gv_image_list.setAdapter(picAdapter);
        // The reasons fill list_orderTag for the 撤销报价 dialog in onClick.
        presenter.getCancleOrderReson(this, "cancel_quote_reason");
        map_layout.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // galleryAdapter shares file_list in the same way.
        galleryAdapter = new GalleryAdapter(this, file_list);
        rv_files_list.setAdapter(galleryAdapter);

        // Opens a tapped file by its URL in V1 and its name in V2, and acts only when both are
        // non-empty. A URL containing jpg or png is previewed as an image; otherwise a name
        // containing .pdf opens PdfWebViewActivity; anything else is downloaded and opened. For
        // example, V1 ending in plan.docx with V2 plan.docx is downloaded. These checks are
        // lowercase only, so a URL with JPG takes the download path.
        rv_files_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (!TextUtils.isEmpty(file_list.get(position).getV1()) && !TextUtils.isEmpty(file_list.get(position).getV2())) {
                    if (file_list.get(position).getV1().contains("jpg") || file_list.get(position).getV1().contains("png")) {
                        YuLanPic(file_list.get(position).getV1());
                    } else {
                        if(file_list.get(position).getV2().contains(".pdf")){
                            Intent intent =new Intent(OrderMasterInfoActivity.this,PdfWebViewActivity.class);
                            intent.putExtra("pdfTitle",file_list.get(position).getV2());
                            intent.putExtra("pdfUrl",file_list.get(position).getV1());
                            startActivity(intent);
                        }else {
                            // Deletes the file left by the previous download before starting the
                            // next one.
                            if(file!=null){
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
     * Opens the image pager with a one-element URL array, starting at index 0.
     */
    public void YuLanPic(String url) {
        String[] aStrings = {url};
        Intent intent1 = new Intent(this, ImagePagerActivity.class);
        intent1.putExtra("image_urls", aStrings);
        intent1.putExtra("image_index", 0);
        startActivity(intent1);
    }

    /**
     * Written by the download thread and read by myHandler on the main thread once the download
     * ends.
     */
    private File file;

    /**
     * Runs the download on a new thread because Android does not allow network access on the main
     * thread. Any failure is only printed; no message is sent then, so nothing is opened.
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
     * Saves the URL's content as fileName in the external storage root. When
     * OpenFileUtils.isInsideFolder reports that the target is not inside that root, it throws
     * IOException before any connection is opened. The connection gets a 5000 ms connect timeout.
     * On success it stores the file and sends message 1 so myHandler opens it on the main thread;
     * with no mounted storage it returns null and sends nothing.
     */
    public File getFileFromServer(String path, String fileName) throws Exception {
        // 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (isExistSd()) {
            File dir = Environment.getExternalStorageDirectory();
            File file = new File(dir, fileName);
            if (!OpenFileUtils.isInsideFolder(dir, file)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            OpenFileUtils.download(conn, file, null);
            this.file = file;
            myHandler.sendEmptyMessage(1);
            return file;
        } else {
            return null;
        }
    }


    /**
     * 判断SDCard是否已挂载
     */
    private boolean isExistSd() {
        // True only when the external storage state equals MEDIA_MOUNTED.
        return android.os.Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? true : false;
    }

    /**
     * Created while the activity is constructed on the main thread, so it handles messages there;
     * this lets the viewer start on the main thread after a download thread signals it.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://下载完毕后，打开下载的文件
                    if (file != null) {
                        Logger.i("geshi++++++", file.getName());
                        OpenFileUtils utils = new OpenFileUtils();
                        utils.openFile(OrderMasterInfoActivity.this, file);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Runs on the main thread for every MessageEvent, but only the pay-finish type acts. With jnyj
     * set it calls presenter.orderReceiving; otherwise it closes the order dialog and reloads the
     * details.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.isPayFinish) {
            if(jnyj){
                presenter.orderReceiving(this, orderId);
            }else {
                DialogPopupOrderUtil.getInstance(OrderMasterInfoActivity.this).dialogDimiss();
                presenter.getZiLiaoDetail(this, orderId, true);
            }
        }
    }

    /**
     * Dispatches the clicks registered in init.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_title_right:
                // The title text, set by showRight in saveZiLiaoData, selects the action. The
                // cancel dialog lists list_orderTag, so it is empty until reasonSuccse has run;
                // the first value the dialog returns is sent to mastRepealQuote.
                if (rightTitle.getText().toString().equals("撤销报价")) {
                    DialogPopupOrderUtil.getInstance(OrderMasterInfoActivity.this).showCancleOrderDialog("撤销报价", list_orderTag,
                            new DialogPopupOrderUtil.OnDialogSureListener() {
                                @Override
                                public void onSureButton(String... parmar) {
                                    presenter.mastRepealQuote(OrderMasterInfoActivity.this, orderId, parmar[0]);
                                }
                            });
                }

                // This case sends dropOrder at once, with no confirmation dialog.
                if (rightTitle.getText().toString().equals("放弃接单")) {
                    presenter.dropOrder(OrderMasterInfoActivity.this, orderId);
                }

                break;
            case R.id.tv_address_copy:
                // Copies the displayed address text to the clipboard.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tv_address_de.getText().toString());
                Toast.makeText(OrderMasterInfoActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            case R.id.map_layout:
                // Each extra falls back to an empty string, so DaoHangActivity receives all four
                // keys every time.
                Intent intent = new Intent(OrderMasterInfoActivity.this, DaoHangActivity.class);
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
            case R.id.layout_wuliu:
                Intent intent4;
                // A count of exactly "1" opens WuliuGenzongActivity with the company code and
                // tracking number; any other count opens WuliuActivity. Both receive type
                // orderDetail and the order id.
                if (logisticCount.equals("1")) {
                    intent4 = new Intent(OrderMasterInfoActivity.this, WuliuGenzongActivity.class);
                    intent4.putExtra("logisticCompanyCode", logisticCompanyCode);
                    intent4.putExtra("expressNo", expressNo);
                } else {
                    intent4 = new Intent(OrderMasterInfoActivity.this, WuliuActivity.class);

                }
                intent4.putExtra("type","orderDetail");
                intent4.putExtra("orderId",orderId);
                startActivity(intent4);
                break;
            case R.id.myBaoxian_layout:
                // saveZiLiaoData sets rsywxId to empty when the insurance has no such id; in that
                // case the tip from the server is shown instead of the detail page.
                if(!rsywxId.equals("")){
                    Intent intent3=new Intent(this,BaozhangDetailActivity.class);
                    intent3.putExtra("insuranceId",rsywxId);
                    intent3.putExtra("orderId",orderId);
                    startActivity(intent3);
                }else{
                    ToastUtil.show(OrderMasterInfoActivity.this, noRsywxTip);
                }
                break;
            case R.id.ggzr_baoxian_layout:
                // With no gzzrxId yet, fetches the purchase offer for kind code 11 and shows the
                // buying dialog; otherwise opens the existing cover's detail together with
                // quoteType.
                if(gzzrxId.equals("")){
                    getInsuranceSingle("","","11");
                }else{
                    Intent intent1=new Intent(this,BaozhangDetailActivity.class);
                    intent1.putExtra("insuranceId",gzzrxId);
                    intent1.putExtra("quoteType", quoteType);
                    intent1.putExtra("orderId",orderId);
                    startActivity(intent1);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 撤销报价的原因列表
     */
    List<OrderTagM.DataBean> list_orderTag = new ArrayList<>();
    /**
     * Order string passed to pay when mHandler receives message 2.
     */
    String zhifubaoStr = "";

    /**
     * Fills the screen from the order details and stores the values that onClick and the payment
     * code read later. Everything runs inside one try, so the first exception, such as a null
     * status or an unparsable logistics count, skips all later steps and leaves those views as
     * they were.
     */
    @Override
    public void saveZiLiaoData(final OrderDetailZiLiaoM data) {
       // Stops the pull-to-refresh spinner first, so it ends even if filling the views fails.
       mRefresh.finishRefresh(true);
        try {
            tv_waitOrder_type_name.setText(data.getData().getOrderType());
            tv_waitOrder_orderId.setText(data.getData().getOrderId());
            tv_waitOrder_store_name.setText(data.getData().getBrandName());
            tv_waitOrder_time.setText(data.getData().getWorkTime());

            // The reward text and its divider are shown only for a non-empty value.
            if (data.getData().getAwardReceipt() != null && !data.getData().getAwardReceipt().equals("")) {
                tv_jiangli_money.setVisibility(View.VISIBLE);
                tv_jiangli_money.setText(data.getData().getAwardReceipt());
                line_view.setVisibility(View.VISIBLE);
            }
            // Kept for the navigation intent built in onClick.
            StoreName = data.getData().getStoreName();
            address = data.getData().getWorkAddress();
            tv_address_de.setText(data.getData().getWorkAddress());

            if (data.getData().getWorkHeight() != null && !data.getData().getWorkHeight().equals("")) {
                tx_shigong_heigth.setVisibility(View.VISIBLE);
                tx_shigong_heigth.setText(data.getData().getWorkHeight());
            }
            order_remark.setText(data.getData().getRemarks());
            receivable = data.getData().getReceivable();
            if (receivable == null ) {
                receivable = "0";
            }
            // A separate try, so a non-numeric count such as "3a" skips only this block. "3" shows
            // "3个" and makes the row visible, while "0", a negative number, null or empty hides
            // it.
            try {
                if (data.getData().getOrderCounts() != null && !data.getData().getOrderCounts().equals("")) {
                    if (Integer.parseInt(data.getData().getOrderCounts()) > 0) {
                        weixiu_num.setVisibility(View.VISIBLE);
                        weixiu_num.setText(data.getData().getOrderCounts() + "个");
                        weixiu_layout.setVisibility(View.VISIBLE);
                    } else {
                        weixiu_num.setVisibility(View.GONE);
                        weixiu_layout.setVisibility(View.GONE);
                    }
                } else {
                    weixiu_num.setVisibility(View.GONE);
                    weixiu_layout.setVisibility(View.GONE);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Price display: a price other than "0.00" shows as "￥" plus the price; otherwise a
            // non-null quote description is shown; otherwise "￥" plus the price again. With price
            // "0.00" and no description, the result is "￥0.00".
            if (data.getData().getPrice() != null && !data.getData().getPrice().equals("0.00")) {
                tv_bottom_money.setText("￥" + data.getData().getPrice());
            }  else if(data.getData().getXjOrderQuoteDesc() != null){
                tv_bottom_money.setText(data.getData().getXjOrderQuoteDesc());
            } else {
                tv_bottom_money.setText("￥" + data.getData().getPrice());
            }

            if (data.getData().getAppointmentTime() != null && !data.getData().getAppointmentTime().equals("")) {
                yuyue_layout.setVisibility(View.VISIBLE);
                tv_yuyue_time.setText(data.getData().getAppointmentTime());
            } else {
                yuyue_layout.setVisibility(View.GONE);
            }

            // yikoujia is set only when the bottom info text is present; a null text leaves the
            // previous value.
            if (data.getData().getBottonInfo().getInfo() != null) {
                if (data.getData().getBottonInfo().getInfo().equals("一口价")) {
                    yikoujia = true;
                    yikoujiaStr = data.getData().getPrice();
                } else {
                    yikoujia = false;
                }
            }

            quoteType=data.getData().getQuoteType();
            // Stored for the payment code.
            this.price = data.getData().getPrice();
            if (data.getData().getWorker() != null) {
                workerId = data.getData().getWorker().getWorkerId();
            }
            // Only status "210" shows the title button, with the 放弃接单 text that onClick checks;
            // any other status hides it.
            if (data.getData().getStatus().equals("210")) {
                showRight("放弃接单");
            } else {
                ((TextView) findViewById(R.id.to_title_right)).setVisibility(View.GONE);
            }

            // Rebuilds pic_list from the pre-work pictures and videos. For eight items, indices 0
            // to 4 are added; at index 4 the file URL is replaced by the defualt_more marker while
            // the image URL keeps the real address, and the loop stops. Five or fewer items are
            // copied as they are.
            if (data.getData().getBeforeWorkPicsVideos() != null && data.getData().getBeforeWorkPicsVideos().size() > 0) {
                if (pic_list.size() > 0) {
                    pic_list.clear();
                }
                int count = data.getData().getBeforeWorkPicsVideos().size();
                for (int i = 0; i < data.getData().getBeforeWorkPicsVideos().size(); i++) {
                    OrderDetailZiLiaoM.DataBean.PicListBean listBean = new OrderDetailZiLiaoM.DataBean.PicListBean();
                    listBean.setFileType(data.getData().getBeforeWorkPicsVideos().get(i).getFileType());
                    listBean.setOriginFileUrl(data.getData().getBeforeWorkPicsVideos().get(i).getOriginFileUrl());
                    listBean.setOriginImgUrl(data.getData().getBeforeWorkPicsVideos().get(i).getOriginFileUrl());

                    // 超过5张时只显示前5张，第5张作为"更多"
                    if (count > 5) {
                        pic_list.add(listBean);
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

            // Clears the tag row before adding, so a reload does not duplicate tags. Tag ids 116
            // and 117 get the red background and all others the gray one.
            List<OrderDetailZiLiaoM.TagsBean> orderTags = data.getData().getTags();
            buttom_layout.removeAllViews();
            for (int i = 0; null != orderTags && i < orderTags.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_textview, null);
                TextView textView = (TextView) view.findViewById(R.id.tag_textview);
                textView.setText(orderTags.get(i).getTagName());
                if (orderTags.get(i).getTagId().equals("116")) {
                    textView.setBackgroundResource(R.drawable.button_backgroud_red);
                } else if(orderTags.get(i).getTagId().equals("117")) {
                    textView.setBackgroundResource(R.drawable.button_backgroud_red);
                } else {
                    textView.setBackgroundResource(R.drawable.button_gray_bg);
                }
                buttom_layout.addView(view);
            }
            // The logistics entry is shown only for a count above zero, and only then are the
            // tracking fields updated.
            if (data.getData().getLogisticCount() != null && !data.getData().getLogisticCount().equals("")) {
                if (Integer.parseInt(data.getData().getLogisticCount()) > 0) {
                    layout_wuliu.setVisibility(View.VISIBLE);
                    expressNo = data.getData().getExpressNo();
                    logisticCompanyCode = data.getData().getLogisticCompanyCode();
                    logisticCount = data.getData().getLogisticCount();
                } else {
                    layout_wuliu.setVisibility(View.GONE);
                }
            } else {
                layout_wuliu.setVisibility(View.GONE);
            }
            View view_Address = LayoutInflater.from(this).inflate(R.layout.view_map_lay, null);
            ImageView iv_Address = (ImageView) view_Address.findViewById(R.id.iv_icon);
            TextView tv_Address = (TextView) view_Address.findViewById(R.id.tv_title);
            iv_Address.setImageResource(R.mipmap.icon_address);
            tv_Address.setText("施工地");
            // Coordinates are used only when both are non-empty. They are parsed as doubles, kept
            // for navigation and drawn on the map, and the overlay turns transparent so the map
            // shows through; otherwise the overlay gets the app background colour.
            if (!TextUtils.isEmpty(data.getData().getLatitude()) && !TextUtils.isEmpty(data.getData().getLongitude())) {
                Latitude = data.getData().getLatitude();
                Longitude = data.getData().getLongitude();
                latLng = new LatLng(Double.parseDouble(data.getData().getLatitude()), Double.parseDouble(data.getData().getLongitude()));
                drawMarkers(latLng);
                map_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
            } else {
                map_layout.setBackgroundColor(getResources().getColor(R.color.App_Bg));
            }
            // The contact adapter is replaced only for a non-empty list; an empty or null list
            // leaves the previous one in place.
            if (data.getData().getLinkManVos() != null) {
                if (data.getData().getLinkManVos().size() > 0) {
                    ContactListAdapter adapter = new ContactListAdapter(this, data.getData().getLinkManVos(),receivable);
                    contact_listview.setAdapter(adapter);
                }
            }
            // file_list is cleared before it is refilled; with no files the file section is
            // hidden.
            if (file_list.size() > 0) {
                file_list.clear();
            }
            if (data.getData().getFiles() != null && data.getData().getFiles().size() > 0) {
                file_list.addAll(data.getData().getFiles());
                galleryAdapter.notifyDataSetChanged();
                Logger.i("obj+++++++", file_list.size() + "");
            } else {
                layout_file_onLines.setVisibility(View.GONE);
            }

            layout_workmate.setVisibility(View.VISIBLE);
            layout_baoxian.setVisibility(View.VISIBLE);
            if(data.getData().getGongyou()!=null){
                tv_my_fri_num.setText(data.getData().getGongyou().size() + "人");
            }

            // The listener is set again on each load and reads the order id from that load's data.
            layout_workmate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(OrderMasterInfoActivity.this, MyWorkMateActivity.class);
                    intent.putExtra("orderId", data.getData().getOrderId());
                    startActivity(intent);
                }
            });
            // rsywxId and gzzrxId become empty when the server gives no id, and onClick treats
            // that as no cover. After this block look and look_gz read 无 for a missing id and are
            // empty otherwise. When the insurance object itself is absent, both ids keep their
            // earlier values.
            if(data.getData().getInsuranceDto()!=null){
                if(data.getData().getInsuranceDto().getGzzrxInsurerMoney()!=null
                        ||data.getData().getInsuranceDto().getGzzrxId()!=null){
                    look_gz.setText(data.getData().getInsuranceDto().getGzzrxInsurerMoney());
                }
                if(data.getData().getInsuranceDto().getRsywxId()!=null){
                    look.setText(data.getData().getInsuranceDto().getRsywxInsurerMoney());
                }
                rsywxId=data.getData().getInsuranceDto().getRsywxId();
                noRsywxTip=data.getData().getInsuranceDto().getNoRsywxTip();
                if(rsywxId==null){
                    rsywxId="";
                    look.setText("无");
                }else {
                    look.setText("");
                }
                gzzrxId=data.getData().getInsuranceDto().getGzzrxId();
                if(gzzrxId==null){
                    gzzrxId="";
                    look_gz.setText("无");
                }else {
                    look_gz.setText("");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Empty means no cover of that kind; onClick compares against the empty string.
     */
    private String rsywxId="";
    /**
     * Shown by onClick when rsywxId is empty.
     */
    private String noRsywxTip;
    private String gzzrxId="";
    /***
     * 处理接口返回的开通VIP、设置支付密码等错误码
     */
    @Override
    public void onFinalyObject(JSONObject object) {
        try {
            Log.i("obj++++vip",object.toString());
            if (object.getJSONObject("result").getString("code").contains("168")) {
                DialogComentUtil.getInstance(this).showVipDialog("开通VIP会员", object.getJSONObject("result").getString("message"), new DialogComentUtil.OnDialogSureListener() {
                    @Override
                    public void onSureButton(String... parmar) {
                        // The confirm button opens VipActivity2 and then closes the dialog.
                        Intent intent = new Intent(OrderMasterInfoActivity.this, VipActivity2.class);
                        startActivity(intent);
                        DialogComentUtil.getInstance(OrderMasterInfoActivity.this);
                        DialogComentUtil.dismissDialog();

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
     * Replaces the reasons list with one tag per returned dictionary name; the cancel-quote dialog
     * shows these tags.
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

    @Override
    public void aliPaySuccse(PayInfo data) {
        if (data != null && data.data != null) {
            pay(data.data);
        }
    }

    /**
     * Requests an Alipay order string for this order and passes it to pay. Only orderId and amount
     * go into the body, encoded with the saved phone number; workerId, zhifuType and payPwd are
     * not sent.
     */
    private void orderAlipayAppToken(Context context, String orderId, String workerId, String zhifuType, String amount, String payPwd) {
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
     * The same request for WeChat. A result code of 0 closes the order dialog, and the returned
     * payment fields go to payWeChat.
     */
    private void orderWechatAppToken(Context context, String orderId, String workerId, String zhifuType, String amount, String payPwd) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/wechatAppToken.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("amount", amount);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishM>(context, true, OrderPublishM.class) {
            @Override
            public void doWork(OrderPublishM data, String code) {
                if (data.getResult().getCode().equals("0")) {
                    Log.e("qqqqqqqqq", "哈哈哈哈哈哈");
                    DialogPopupOrderUtil.getInstance(OrderMasterInfoActivity.this).dialogDimiss();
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
     * Pays from the account balance, sending the payment password with the order id and amount.
     * Code 0 calls orderReceiving and closes the dialog. onFinally runs for every outcome and
     * opens SetPayPassNewActivity when the code contains 25522175.
     */
    private void accountBalancePay(Context context, String orderId, String workerId, String zhifuType, String amount, String payPwd) {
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
                    presenter.orderReceiving(OrderMasterInfoActivity.this,orderId);
                    DialogPopupOrderUtil.getInstance(OrderMasterInfoActivity.this).dialogDimiss();
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                try {
                    if (obj != null && obj.getJSONObject("result").getString("code").contains("25522175")) {
                        Intent intent = new Intent(OrderMasterInfoActivity.this, SetPayPassNewActivity.class);
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }

    /**
     * Pays the order price. Unlike the methods above it also sends workerId and payType. "aliPay"
     * expects an Alipay order string and calls pay; any other value is handled as WeChat and goes
     * to payWeChat.
     */
    private void orderPay(Context context, String orderId, String workerId, String zhifuType, String amount, String payPwd) {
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
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishM>(context, true, OrderPublishM.class) {
                @Override
                public void doWork(OrderPublishM data, String code) {
                    if (data.getResult().getCode().equals("0")) {
                        Log.e("qqqqqqqqq", "哈哈哈哈哈哈");
                        DialogPopupOrderUtil.getInstance(OrderMasterInfoActivity.this).dialogDimiss();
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
     * Order price, copied from the details on each load.
     */
    private String price;

    /**
     * Handles messages on the main thread: SDK_PAY_FLAG comes from the Alipay worker thread, and
     * SDK_PAY_FLAG2 starts a payment.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success it broadcasts PAY_SUCESESS, shows a toast and closes the
                        // dialog, then either calls orderReceiving (for jnyj, or for isLjqd, which
                        // is reset after one use) or reloads the details.
                        EventBus.getDefault().post(PAY_SUCESESS);
                        Toast.makeText(OrderMasterInfoActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        DialogPopupOrderUtil.getInstance(OrderMasterInfoActivity.this).dialogDimiss();
                        if (jnyj) {
                            presenter.orderReceiving(OrderMasterInfoActivity.this, orderId);
                        } else if (isLjqd) {
                            presenter.orderReceiving(OrderMasterInfoActivity.this, orderId);
                            isLjqd = false;
                        } else {
                            presenter.getZiLiaoDetail(OrderMasterInfoActivity.this, orderId, true);
                        }
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // Any status other than 9000 ends with the same failure toast and no
                            // reload.
                            Toast.makeText(OrderMasterInfoActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(OrderMasterInfoActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case SDK_PAY_FLAG2:
                    Log.e("caryaaaaa", "开始调用支付了");
                    pay(zhifubaoStr);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs Alipay's payV2 on a new thread because it blocks until the payment finishes; the second
     * argument asks the SDK to show its loading view. The result map returns to mHandler as
     * SDK_PAY_FLAG. Any exception is only printed, and then no message is sent.
     */
    private void pay(String info) {
        final String orderInfo = info;   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    PayTask alipay = new PayTask(OrderMasterInfoActivity.this);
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
     * Builds a WeChat PayReq from the fields the server returned and hands it to the WeChat app.
     * packageValue must be the fixed text Sign=WXPay. checkArgs is only logged, and sendReq is
     * called whatever it returns; this method does not handle the payment result.
     */
    private void payWeChat(OrderPublishM.DataBean model) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(Application.weixin_APP_Id);
        final PayReq request = new PayReq();
        request.appId = model.getAppid();
        request.partnerId = model.getPartnerid();
        request.prepayId = model.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = model.getNoncestr();
        request.timeStamp = model.getTimestamp();
        request.sign = model.getSign();
        try {
            Log.i("CheckArgs", "Check=" + request.checkArgs());
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A result code of 0 reloads the details; any returned payment data then starts a WeChat
     * payment.
     */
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

    /**
     * Shared result for presenter actions: code 0 closes the dialog and reloads the details; any
     * other code shows the server message.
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

    /**
     * This callback and the empty ones after it are required by DeFrag1IView but do nothing on
     * this screen.
     */
    @Override
    public void saveConstructionHeight(ConstructionHeightM data) {

    }

    @Override
    public void saveBoHui(CommonStringM data) {

    }

    @Override
    public void setError(String msg) {
    }

    @Override
    public void saveChengGong(CommonStringM data) {
    }

    @Override
    public void saveConnectData(CommonStringM data) {
    }

    @Override
    public void saveOrderChangeData(CommonStringM data, int meassgefllag) {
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
     * mapView.onDestroy runs before ButterKnife.unbind, which sets mapView to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * MapView needs onResume and onPause forwarded to start and stop its rendering.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void commentSuccse(ResultCommentModel commentModel) {
    }

    /**
     * Lists the order's attachments in rv_files_list, one row per file with an icon and the file
     * name. It keeps the list reference it is given, so after notifyDataSetChanged it shows the
     * activity's in-place changes to file_list. getItem returns the position itself, not the file
     * bean.
     */
    public static class GalleryAdapter extends BaseAdapter {
        Context context;
        private List<OrderDetailZiLiaoM.DataBean.FileListBean> file_list = new ArrayList<>();

        public GalleryAdapter(Context context, List<OrderDetailZiLiaoM.DataBean.FileListBean> file_list) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
            this.file_list = file_list;
        }

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        private OnItemClickListener mOnItemClickListener = null;

        private LayoutInflater mInflater;

        public void setOnItemClickListener(OnItemClickListener listener) {
            mOnItemClickListener = listener;
        }

        @Override
        public int getCount() {
            return file_list.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses convertView and its ViewHolder when one is given, and inflates a new row only
         * when there is none.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_new_detail_filelist, null);
                holder = new ViewHolder();
                holder.mImg = (ImageView) convertView.findViewById(R.id.iv_file_img);
                holder.tv_file_name = (TextView) convertView.findViewById(R.id.tv_file_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The label is the name in V2; V1 is the URL that decides the icon.
            holder.tv_file_name.setText(file_list.get(position).getV2());
            if (!TextUtils.isEmpty(file_list.get(position).getV1())) {
                // Images are detected by jpg or png in either case. Other files take the text from
                // the last dot, for example ".../plan.docx" gives .docx and the Word icon. The
                // match is case-sensitive, so .PDF matches none of the listed extensions.
                if (file_list.get(position).getV1().contains("jpg") || file_list.get(position).getV1().contains("png") ||
                        file_list.get(position).getV1().contains("JPG") || file_list.get(position).getV1().contains("PNG")) {
                    if (!TextUtils.isEmpty(file_list.get(position).getV1())) {
                        // Images load centre-cropped, with the same image as placeholder and
                        // error, and Glide caches both original and transformed copies on disk.
                        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.sanlanxian).error(R.mipmap.sanlanxian).diskCacheStrategy(DiskCacheStrategy.ALL);
                        Glide.with(context).load(file_list.get(position).getV1()).apply(options).into(holder.mImg);
                    }
                } else {
                    // 非图片文件按后缀显示对应图标
                    String lastStr = file_list.get(position).getV1().substring(file_list.get(position).getV1().lastIndexOf("."));
                    Log.i("文件后缀", lastStr);
                    // A recycled row may still have an image request in flight; clearing it keeps
                    // that image from replacing the icon set below.
                    Glide.with(context).clear(holder.mImg);
                    switch (lastStr){
                        case ".xls":
                        case ".xlsx":
                        case ".xlsm":holder.mImg.setImageResource(R.mipmap.icon_excle);
                            break;
                        case ".doc":
                        case ".docx":holder.mImg.setImageResource(R.mipmap.icon_word);
                            break;
                        case ".ppt":holder.mImg.setImageResource(R.mipmap.icon_ppt);
                            break;
                        case ".pdf":holder.mImg.setImageResource(R.mipmap.icon_pdf);
                            break;
                        default:
                            Glide.with(context).clear(holder.mImg);
                            // Unknown extensions show no icon.
                            holder.mImg.setImageDrawable(null);
                            break;
                    }
                }
            }
            return convertView;
        }

        /**
         * Holds the two child views so a recycled row skips findViewById.
         */
        public class ViewHolder {
            ImageView mImg;
            TextView tv_file_name;
        }
    }


    /**
     * Asks the server whether a payment password exists and opens the matching screen. Data "1"
     * opens UpdateTelActivity with the saved phone, type "3" and an empty idCard; any other
     * non-empty value opens SetPayPassNewActivity; empty data opens nothing.
     */
    private void checkPayPwd() {
        com.yolanda.nohttp.rest.Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/checkPayPwd.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CheckPwdM>(this, true, CheckPwdM.class) {
            @Override
            public void doWork(CheckPwdM model, String isOne) {
                Intent intent = null;
                if (!TextUtils.isEmpty(model.getData())) {
                    if ("1".equals(model.getData())) {   //已经设置
                        intent = new Intent(OrderMasterInfoActivity.this, UpdateTelActivity.class);
                        intent.putExtra("telphone", PreferencesUtils.getString(OrderMasterInfoActivity.this, "tel"));
                        intent.putExtra("type", "3");
                        intent.putExtra("idCard", "");

                    } else {//未设置
                        intent = new Intent(OrderMasterInfoActivity.this, SetPayPassNewActivity.class);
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
     * Fetches the worker's account and keeps its usable amount in userbleAmount. Unlike the other
     * requests, the body is encoded with an empty string instead of the saved phone number.
     */
    public void getAccount(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/accountInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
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
     * Counts as logged in when the saved tel value is non-empty.
     */
    private boolean checkLogin() {
        if (TextUtils.isEmpty(PreferencesUtils.getString(this, "tel"))) {
            return false;
        }
        return true;
    }

    /**
     * Shows the login prompt; confirming opens LoginActivity and cancelling does nothing.
     */
    private void goLogin() {
        GoLoginDialogUtils.getInstance().getDialog(this, new GoLoginDialogUtils.ClickListener() {
            @Override
            public void cancle() {

            }

            @Override
            public void goLogin() {
                Intent in = new Intent(OrderMasterInfoActivity.this, LoginActivity.class);
                startActivity(in);
            }
        });
    }

    /**
     * Set from the result with code 105 in onActivityResult and written as type into the insurance
     * JSON; null until then.
     */
    private String gzzrxCode;  //工资责任险 种类

    /**
     * Buys the cover chosen in the dialog by posting the order id and the JSON list. Any reply
     * that reaches doWork shows the success toast, reloads the details and closes the dialog.
     */
    private void payInsurance(String modelList) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/buyInsurance.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("jsonStr", modelList);
        InterfaceHead head = new InterfaceHead();
        Log.i("obj++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String isOne) {
                ToastUtils.with(OrderMasterInfoActivity.this).show("购买保障成功");
                presenter.getZiLiaoDetail(OrderMasterInfoActivity.this, orderId, true);
                DialogPopupOrderUtil.getInstance(OrderMasterInfoActivity.this).dialogDimiss();
            }
        }, true, true);
    }

    /**
     * Loads the offer for one insurance kind and opens the purchase dialog; only kindCode is sent,
     * and workedID and refType are not used. On confirm, the dialog's first three values become
     * kind, begin_time and total_days of one InsuranceBean, with gzzrxCode as type, and Gson turns
     * the list into a one-element JSON array for payInsurance. While gzzrxCode is still null, Gson
     * leaves type out, because by default it skips null fields.
     */
    private void getInsuranceSingle(String workedID, String refType,String kindCode) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/choiceSingleInsurance.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("kindCode",kindCode);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsurancePayDetail>(this, true, InsurancePayDetail.class) {
            @Override
            public void doWork(InsurancePayDetail data, String isOne) {
                DialogPopupOrderUtil.getInstance(OrderMasterInfoActivity.this).showMasterInsuranceDialog2("public",
                        "公共责任保障", false, "扣费明细", "保障购买", "24", "",
                        "", orderId, "workerBuChongGzzrx", data, null, null, quoteType,OrderMasterInfoActivity.this,
                        new DialogPopupOrderUtil.OnDialogSureListener() {
                    @Override
                    public void onSureButton(String... parmar) {
                        List<InsuranceJsonBean.InsuranceBean> modelList = new ArrayList<InsuranceJsonBean.InsuranceBean>();
                        InsuranceJsonBean.InsuranceBean insuranceBean = new InsuranceJsonBean.InsuranceBean();
                        insuranceBean.kind = parmar[0];
                        insuranceBean.begin_time = parmar[1];
                        insuranceBean.total_days = parmar[2];
                        insuranceBean.type = gzzrxCode;
                        modelList.add(insuranceBean);
                        payInsurance(new Gson().toJson(modelList));
                    }
                });
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }
    /**
     * Switches on resultCode, not requestCode. Code 1 passes the chosen start date and day count
     * to the open dialog, and any failure is only printed. Code 105 stores the selected gzzrxCode
     * and fetches the price for kind 11 with that type.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 1:
                try {
                    String startDate = data.getStringExtra("startDate");
                    String days = data.getStringExtra("days");
                    setDialogDays(startDate, days);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 105:
                gzzrxCode=data.getStringExtra("gzzrxCode");
                choiceSingleInsurance("11",data.getStringExtra("gzzrxCode"));
                break;
        }
    }

    /**
     * Requests the price for the given kind and type; the answer updates the price shown in the
     * open order dialog.
     */
    private void choiceSingleInsurance(String kindCode, String baoxianType) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/choiceSingleInsurance.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("kindCode", kindCode);
        prams.put("type", baoxianType);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsurancePayDetail>(this, true, InsurancePayDetail.class) {
            @Override
            public void doWork(InsurancePayDetail data, String isOne) {
                DialogPopupOrderUtil.getInstance(OrderMasterInfoActivity.this).setUpdatePrice(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * Passes the chosen start date and number of days to the open order dialog.
     */
    public void setDialogDays(String time, String days) {
        DialogPopupOrderUtil.getInstance(this).setDialogDate(time, days);
    }



}
