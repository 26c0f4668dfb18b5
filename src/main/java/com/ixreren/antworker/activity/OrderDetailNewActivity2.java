/*
 * Shows a single order, picked by the orderId intent extra, and runs the actions offered on it.
 * The presenter loads the detail and calls back saveZiLiaoData. That method fills the views, keeps
 * order state in fields (status, price, coordinates, worker, logistics) and wires up to two
 * server-defined bottom buttons, whose codes go through clickButton. Actions end in NoHttp
 * requests made here or in presenter calls answered through the DeFrag1IView methods, and most
 * successful steps reload the detail. Payments go through Alipay on a background thread, WeChat
 * Pay or account balance, and the flags jnyj and isLjqd decide whether a finished payment takes
 * the order or only reloads.
 */
package com.ixreren.antworker.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.net.Uri;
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
import com.ixreren.antworker.model.CancleOrderModel;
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
import com.ixreren.antworker.model.OrderSharM;
import com.ixreren.antworker.model.OrderTagM;
import com.ixreren.antworker.model.OrderTelxBean;
import com.ixreren.antworker.model.OrderTypeM;
import com.ixreren.antworker.model.ResultCommentModel;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.model.SignInM;
import com.ixreren.antworker.model.UpdatePriceModel;
import com.ixreren.antworker.persenter.DeFrag1Presenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.CustomListView;
import com.ixreren.antworker.utils.DialogComentUtil;
import com.ixreren.antworker.utils.DialogPopupOrderUtil;
import com.ixreren.antworker.utils.DialogPopupWindowUtil;
import com.ixreren.antworker.utils.GetJuLiUtils;
import com.ixreren.antworker.utils.GoLoginDialogUtils;
import com.ixreren.antworker.utils.HexagonImageView;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.OpenFileUtils;
import com.ixreren.antworker.utils.Params;
import com.ixreren.antworker.utils.PopupWindowShareUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.SharedPrefUtil;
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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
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

public class OrderDetailNewActivity2 extends BaseActivity<DeFrag1IView, DeFrag1Presenter> implements DeFrag1IView, View.OnClickListener {
    /**
     * Posted as a plain String event on EventBus after an Alipay result with status 9000 in
     * mHandler; EventBus delivers by event type, so only subscribers that take a String receive
     * it.
     */
    public static final String PAY_SUCESESS = "action_pay_sucess";
    /**
     * Views from here on are injected by ButterKnife.bind in onCreate and cannot be used before
     * that call; iv_1 to iv_5 are the five rating stars that saveZiLiaoData turns red.
     */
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
    /**
     * Map view; onCreate and onDestroy forward the map's lifecycle calls to it, and initMap takes
     * the AMap from it.
     */
    @Bind(R.id.orderMap)
    MapView mapView;
    @Bind(R.id.copy_image)
    ImageView copy_image;
    @Bind(R.id.tv_address_copy)
    TextView tv_address_copy;
    @Bind(R.id.current_location)
    TextView current_location;
    @Bind(R.id.current_location2)
    TextView current_location2;
    @Bind(R.id.notice_tv)
    TextView notice_tv;
    @Bind(R.id.tv_jiangli_money)
    TextView tv_jiangli_money;
    @Bind(R.id.masterOrbaoxian)
    TextView masterOrbaoxian;
    @Bind(R.id.buttom_layout)
    MyLinearLayout buttom_layout;
    @Bind(R.id.ploygonImage)
    HexagonImageView ploygonImage;
    @Bind(R.id.tv_waitOrder_type_name)
    TextView tv_waitOrder_type_name;
    @Bind(R.id.tv_waitOrder_orderId)
    TextView tv_waitOrder_orderId;
    @Bind(R.id.tv_waitOrder_store_name)
    TextView tv_waitOrder_store_name;
    @Bind(R.id.tv_waitOrder_time)
    TextView tv_waitOrder_time;
    @Bind(R.id.tv_address_de)
    TextView tv_address_de;
    @Bind(R.id.tv_bottom_statue)
    TextView tv_bottom_statue;
    @Bind(R.id.imagenumber)
    TextView imagenumber;
    @Bind(R.id.tv_contact)
    TextView tv_contact;
    /**
     * Filled with a new ContactListAdapter on each detail load that has contacts; tv_contact is
     * hidden otherwise.
     */
    @Bind(R.id.contact_layout)
    CustomListView contact_listview;
    @Bind(R.id.tv_yuyue_time)
    TextView tv_yuyue_time;
    @Bind(R.id.master_name)
    TextView master_name;
    @Bind(R.id.image_layout)
    LinearLayout image_layout;
    @Bind(R.id.yuyue_layout)
    RelativeLayout yuyue_layout;
    @Bind(R.id.map_layout)
    View map_layout;
    @Bind(R.id.lianxi_master)
    TextView lianxi_master;
    @Bind(R.id.line_view)
    View line_view;
    @Bind(R.id.look_master)
    TextView look_master;
    @Bind(R.id.tv_bottom_money)
    TextView tv_bottom_money;
    @Bind(R.id.imageUpload)
    TextView imageUpload;
    @Bind(R.id.biaoqian)
    TextView biaoqian;
    /**
     * Grid bound to picAdapter over pic_list, which saveZiLiaoData limits to at most five
     * construction pictures.
     */
    @Bind(R.id.gv_image_list)
    CustomGridView gv_image_list;
    @Bind(R.id.layout_wuliu)
    LinearLayout layout_wuliu;
    @Bind(R.id.tv_bottom_right1)
    TextView tv_bottom_right1;
    @Bind(R.id.orderQuantity)
    TextView orderQuantity;
    @Bind(R.id.positiveRating)
    TextView positiveRating;
    @Bind(R.id.statusName)
    TextView statusName;
    @Bind(R.id.statusDesc)
    TextView statusDesc;
    @Bind(R.id.statusDescTime)
    TextView statusDescTime;
    /**
     * Section that holds rv_files_list; saveZiLiaoData hides it when the detail has no files.
     */
    @Bind(R.id.layout_file_onLines)
    LinearLayout layout_file_onLines;
    @Bind(R.id.tv_bottom_right)
    TextView tv_bottom_right;
    @Bind(R.id.button_layout)
    LinearLayout button_layout;
    @Bind(R.id.myfade_order_layout)
    RelativeLayout myfade_order_layout;
    @Bind(R.id.weixiu_num)
    TextView weixiu_num;
    @Bind(R.id.order_remark)
    TextView order_remark;
    @Bind(R.id.weixiu_layout)
    RelativeLayout weixiu_layout;
    @Bind(R.id.lay_bottom1)
    RelativeLayout lay_bottom1;
    @Bind(R.id.look_genzong)
    TextView look_genzong;

    @Bind(R.id.tx_shigong_heigth)
    TextView tx_shigong_heigth;
    @Bind(R.id.rel_title)
    RelativeLayout rel_title;
    @Bind(R.id.view_head)
    View view_head;
    @Bind(R.id.master_layout)
    LinearLayout master_layout;
    @Bind(R.id.order_detail_head_layout)
    LinearLayout order_detail_head_layout;


    @Bind(R.id.current_location_layout)
    RelativeLayout current_location_layout;


    /**
     * Id of the shown order, read from the intent in onCreate before init(), so PicAdapter and
     * every request below get it; it stays empty when the extra is missing or empty.
     */
    private String orderId = "";//订单Id
    private PicAdapter picAdapter;
    /**
     * Shared by reference with picAdapter; saveZiLiaoData clears and refills it and then notifies
     * the adapter, so the grid never holds a stale copy.
     */
    private List<OrderDetailZiLiaoM.DataBean.PicListBean> pic_list = new ArrayList<>();
    /**
     * Last parsed order coordinate; set only when both latitude and longitude text are present and
     * parse as doubles.
     */
    LatLng latLng = null;
    /**
     * Copied from the worker block of the detail; the look_master click compares it with "td" to
     * pick the extras for MasterDetailActivity.
     */
    private String assignOrderType;
    /**
     * Number dialled by the lianxi_master click; set inside its own try in saveZiLiaoData, so it
     * keeps its previous value when a load has no worker.
     */
    private String contactTel_master;
    /**
     * Stored from the detail only when the server sends non-empty text.
     */
    private String firstWorkerServiceFeeRate;

    @Bind(R.id.rv_files_list)
    MyListView rv_files_list;
    /**
     * Attachment list shared with galleryAdapter; the item click listener in init reads entries
     * from this same list by position.
     */
    private List<OrderDetailZiLiaoM.DataBean.FileListBean> file_list = new ArrayList<>();
    /**
     * Last downloaded attachment. The download thread writes it, myHandler reads it on the main
     * thread, and the item click deletes the previous file before starting another download.
     */
    private File file;
    GalleryAdapter galleryAdapter;
    /**
     * Order coordinates as text, passed as extras on the map_layout click and parsed by toDaohang
     * for the navigation end point.
     */
    private String Latitude;//纬度
    private String Longitude;//经度
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private String address;
    private String StoreName;
    String workerId = "";
    /**
     * Usable balance loaded by getAccount and shown in the pay dialogs; it stays empty until that
     * request answers.
     */
    private String userbleAmount = "";
    /**
     * True when the detail's bottom info text equals "一口价". showPayYajin then uses ykjqdNoDepo or
     * orderYiKoujia instead of orderReceiving and the deposit payment calls.
     */
    private boolean yikoujia = false;
    private String yikoujiaStr = "";
    /**
     * Starts as the statusCode intent extra and is replaced by the server quoteType on every
     * detail load; forwarded to the master, quote and select screens.
     */
    private String quoteType = "";
    /**
     * Raw price text from the last detail load, used as the starting amount of the xgjg price
     * dialog.
     */
    private String price;
    private AMap aMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private CameraUpdate mUpdata;
    /**
     * Set by the jdjnyj button. After a successful Alipay result, mHandler takes the order instead
     * of reloading, then clears the flag.
     */
    private boolean isLjqd = false;
    /**
     * Set when the deposit dialog in showPayYajin is confirmed. onEventBus, mHandler and
     * accountBalancePay check it to call orderReceiving once the payment finishes, and clear it
     * after use.
     */
    private boolean jnyj = false;
    /**
     * Server flag that is forced to "0" when missing; clickButton lets ljqd continue only when it
     * equals "1".
     */
    private String receivable = "";
    private String lonlaInterval;
    /**
     * Starts from the intent and is reset to "wfdd" or "wjdd" from getOrderOwn on every detail
     * load; it decides between the cancel action and the share entry.
     */
    private String orderType = "";
    private String statusCode = "";
    private String vipAlert = "";
    /**
     * Tells reasonSuccse that the reasons just loaded belong to the nopass dialog; reset once that
     * dialog is shown.
     */
    private boolean ysbutgBool = false;//验收不通过
    /**
     * Raw server text; only the exact value "true" turns on the strict GPS checks in the kssg and
     * qd branches of clickButton.
     */
    private String gpsEnforce = "false";//是否强制定位


    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * Reloads the detail every time the screen comes back from another activity, so results of
     * actions taken on those screens are shown.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.getZiLiaoDetail(this, orderId, true);
    }

    @Override
    protected DeFrag1Presenter initPresenter() {
        return new DeFrag1Presenter();
    }


    /**
     * Wires click listeners and adapters. It needs the ButterKnife-bound views and the orderId
     * read from the intent, which is why onCreate calls it after both.
     */
    @Override
    public void init() {
        changeTitle("订单详情");
        ((TextView)findViewById(R.id.tv_common_title)).setTextColor(getResources().getColor(R.color.white));
        ((ImageView) findViewById(R.id.btn_back)).setBackgroundResource(R.mipmap.back_new);
        rightTitle = (TextView) findViewById(R.id.to_title_right);
        rightTitle.setOnClickListener(this);
        look_genzong.setOnClickListener(this);
        masterOrbaoxian.setOnClickListener(this);
        imageUpload.setOnClickListener(this);
        look_master.setOnClickListener(this);
        lianxi_master.setOnClickListener(this);
        button_layout.setOnClickListener(this);
        layout_wuliu.setOnClickListener(this);
        copy_image.setOnClickListener(this);
        tv_address_copy.setOnClickListener(this);

        // PicAdapter gets orderId at construction, so this only sees the real id because onCreate
        // reads the extra before calling init().
        picAdapter = new PicAdapter(this, pic_list, orderId);
        gv_image_list.setAdapter(picAdapter);
        // Preloads the reasons for the 撤销报价 dialog; the answer arrives in reasonSuccse, which
        // fills list_orderTag.
        presenter.getCancleOrderReson(this, "cancel_quote_reason");
        map_layout.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        galleryAdapter = new GalleryAdapter(this, file_list);
        rv_files_list.setAdapter(galleryAdapter);
        // Row taps need both the file URL (getV1) and the file name (getV2); an empty value in
        // either makes the tap do nothing.
        rv_files_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(file_list.get(position).getV1()) || TextUtils.isEmpty(file_list.get(position).getV2())) {
                    return;
                }
                // Only lowercase "jpg" or "png" in the URL opens the image viewer here. Otherwise
                // a name containing ".pdf" opens PdfWebViewActivity, and anything else is
                // downloaded and opened through OpenFileUtils.
                if (file_list.get(position).getV1().contains("jpg") || file_list.get(position).getV1().contains("png")) {
                    YuLanPic(file_list.get(position).getV1());
                } else {
                    if (file_list.get(position).getV2().contains(".pdf")) {
                        Intent intent = new Intent(OrderDetailNewActivity2.this, PdfWebViewActivity.class);
                        intent.putExtra("pdfTitle", file_list.get(position).getV2());
                        intent.putExtra("pdfUrl", file_list.get(position).getV1());
                        startActivity(intent);
                    } else {
                        // Deletes the previously downloaded file before a new download;
                        // getFileFromServer then replaces the field with the new target.
                        if (null != file) {
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                        DownLoadFile(file_list.get(position));
                    }

                }
            }
        });

    }

    /**
     * ImagePagerActivity takes an array of URLs plus a start index; a one-element array with index
     * 0 shows just this picture.
     */
    public void YuLanPic(String PicUrl) {
        String[] aStrings = {PicUrl};
        Intent intent1 = new Intent(this, ImagePagerActivity.class);
        intent1.putExtra("image_urls", aStrings);
        intent1.putExtra("image_index", 0);
        startActivity(intent1);
    }


    /**
     * Runs the blocking network download on a new thread. Any failure is only printed, and the
     * file is opened later through myHandler on the main thread.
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
     * Downloads path into fileName under the external storage root, then posts message 1 so
     * myHandler opens it on the main thread. When storage is not mounted it returns null, makes no
     * request and sends no message. The name comes from the server, so
     * OpenFileUtils.isInsideFolder must accept the target before anything is written; otherwise an
     * IOException is thrown and caught in DownLoadFile.
     */
    public File getFileFromServer(String path, String fileName) throws Exception {
        if (isExistSd()) {
            File baseDir = Environment.getExternalStorageDirectory();
            File file = new File(baseDir, fileName);
            if (!OpenFileUtils.isInsideFolder(baseDir, file)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Sets only the connect timeout, 5000 ms; read behaviour is left to
            // OpenFileUtils.download and the connection defaults.
            conn.setConnectTimeout(5000);
            OpenFileUtils.download(conn, file, null);
            // Also stored in the field because myHandler reads the field, not the return value.
            this.file = file;
            myHandler.sendEmptyMessage(1);

            return file;
        }
        return null;
    }

    /**
     * True only when the storage state is exactly MEDIA_MOUNTED; read-only or removed storage
     * gives false.
     */
    private boolean isExistSd() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Built with the no-argument Handler constructor while the activity is constructed on the main
     * thread, so handleMessage runs on the UI thread. Message 1 opens the file that
     * getFileFromServer stored in the field; a null file is ignored.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (null != file) {
                        Logger.i("geshi++++++", file.getName());

                        OpenFileUtils utils = new OpenFileUtils();
                        utils.openFile(OrderDetailNewActivity2.this, file);


                    }
                    break;
            }
        }
    };


    /**
     * Runs on the main thread. Every MessageEvent closes the DialogPopupWindowUtil dialog, but
     * only Const.isPayFinish acts further: after a deposit payment (jnyj) the order is taken and
     * the flag cleared; otherwise the order dialog is closed and the detail reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        DialogPopupWindowUtil.getInstance(this).dismissDialog();
        if (message.type == Const.isPayFinish) {
            if (jnyj) {//判断是否是点击支付按金
                presenter.orderReceiving(this, orderId);//接单
                jnyj = false;
            } else {
                DialogPopupOrderUtil.getInstance(this).dialogDimiss();
                presenter.getZiLiaoDetail(this, orderId, true);
            }
        }
    }

    /**
     * Casts the refresh header to MyselfHeader, so the layout must use that header type. Sizes are
     * in pixels: 70 px for the arrow and the progress drawable, with scale spinner style.
     */
    public void AboutRefresh() {
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Pull-to-refresh container. A pull reloads the detail, and saveZiLiaoData or setRefrushfinish
     * stops the spinner.
     */
    @Bind(R.id.rl_pj)
    SmartRefreshLayout mRefresh;

    /**
     * Title bar action found in init. showRight sets its text, and onClick matches that text
     * (撤销报价, 放弃接单 or 取消订单) to choose the action.
     */
    TextView rightTitle;

    /**
     * Setup order matters. The content view, ButterKnife binding, mapView.onCreate and EventBus
     * registration must come before init(), which uses bound views, and before initMap(), which
     * takes the created map.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_new_detail);
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        transparentStatusBar();

        // Keeps the empty default when the extra is missing or empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
            orderId = getIntent().getStringExtra("orderId");
        }
        init();

        Log.i("obj+++", orderId);
        // First detail load; saveZiLiaoData later replaces orderType and the header colours with
        // values from the server.
        presenter.getZiLiaoDetail(this, orderId, true);
        // Loads the usable balance into userbleAmount for the pay dialogs.
        getAccount(this);
        order_detail_head_layout.setVisibility(View.VISIBLE);
        // orderType and statusCode from the intent only shape the first layout before the detail
        // arrives.
        orderType = getIntent().getStringExtra("orderType");
        statusCode = getIntent().getStringExtra("statusCode");
        initTitleBackground(statusCode);
        // quoteType starts equal to the statusCode extra; for orders that are not wjdd, "3" shows
        // master_layout and any other value hides it.
        quoteType = getIntent().getStringExtra("statusCode");
        if (null != orderType && orderType.equals("wjdd")) {
            myfade_order_layout.setVisibility(View.GONE);
            master_layout.setVisibility(View.VISIBLE);
        } else {
            if (null != quoteType && quoteType.equals("3")) {
                master_layout.setVisibility(View.VISIBLE);
            } else {
                master_layout.setVisibility(View.GONE);
            }
        }
        // Loads the share title, text, link and icon that share() uses; until it answers those
        // fields are empty or null.
        visiting_order(OrderDetailNewActivity2.this, orderId);

        // Copies the address on tap; the copy_image and tv_address_copy cases in onClick do the
        // same with the same text.
        tv_address_de.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(tv_address_de.getText().toString());
                Toast.makeText(OrderDetailNewActivity2.this, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getZiLiaoDetail(OrderDetailNewActivity2.this, orderId, true);
            }
        });
        AboutRefresh();
        // Only shows the settings dialog; initMap still runs, so the map is ready once permission
        // is granted.
        if (!checkLocationPermission()) {
            showDialogMapPremisson();
        }
        initMap();
    }



    /**
     * Explains that location permission is missing and, on confirm, opens this app's settings page
     * through getAppDetailSettingIntent, then closes the dialog.
     */
    private void showDialogMapPremisson() {
        DialogComentUtil.getInstance(this).isShowDialogDismiss();
        DialogComentUtil.getInstance(this).showContentLeftDialog("温馨提示", "当前应用缺少定位权限。请点击设置-应用权限-打开所需权限", "取消", "去设置", new DialogComentUtil.OnDialogSureListener() {
            @Override
            public void onSureButton(String... parmar) {
                startActivity(getAppDetailSettingIntent(OrderDetailNewActivity2.this));
                DialogComentUtil.getInstance(OrderDetailNewActivity2.this).dismissDialog();
            }
        });
    }

    /**
     * Takes the AMap from the view only once, then copies Params.position_address into both
     * current-location labels when it is non-empty.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        if (null != Params.position_address && !Params.position_address.equals("")) {
            current_location.setText(Params.position_address);
            current_location2.setText(Params.position_address);
        }
    }

    /**
     * Needs aMap from initMap. Turns on zoom buttons, compass and scroll gestures, moves the
     * camera to the point and adds a draggable marker with the location icon, opening its info
     * window.
     */
    public void drawMarkers(LatLng latLng) {
        mUiSettings = aMap.getUiSettings();    //实例化UiSettings类
        mUiSettings.setZoomControlsEnabled(true);      //设置地图默认的缩放按钮是否显示
        mUiSettings.setCompassEnabled(true);       //设置地图默认的指南针是否显示
        mUiSettings.setScrollGesturesEnabled(true);
        // CameraPosition takes target, zoom, tilt and bearing: zoom 15, no tilt, bearing 30
        // degrees.
        mUpdata = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                latLng,
                15,
                0,
                30));
        aMap.moveCamera(mUpdata);

        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_location))
                .draggable(true));
        marker.showInfoWindow();

    }


    /**
     * 设置状态栏以及主页面
     *
     * @param statusCode
     */
    private void initTitleBackground(String statusCode) {
        // Chooses header colours from a numeric status; null or empty changes nothing.
        // Integer.parseInt accepts leading zeros, so "070" is 70. Codes strictly between 300 and
        // 500, such as 350, get blue; exactly 500 gets white with dark text; 280, 210 and 70 get
        // white and hide the header block. Anything else, including 300 and 460, gets Font_B at
        // alpha 160 of 255.
        if (null != statusCode && !statusCode.equals("")) {
            order_detail_head_layout.setVisibility(View.VISIBLE);
            int code = Integer.parseInt(statusCode);
            if (Integer.parseInt(statusCode) < 500 && Integer.parseInt(statusCode) > 300) {
                order_detail_head_layout.setBackgroundResource(R.color.blue_bg);
                rel_title.setBackgroundResource(R.color.blue_bg);
                view_head.setBackgroundResource(R.color.blue_bg);
                rightTitle.setTextColor(getResources().getColor(R.color.white));
            } else if (Integer.parseInt(statusCode) == 500) {
                view_head.setBackgroundResource(R.color.white);
                rel_title.setBackgroundResource(R.color.white);
                order_detail_head_layout.setBackgroundResource(R.color.white);
                statusDesc.setTextColor(getResources().getColor(R.color.gray1));
                statusDescTime.setTextColor(getResources().getColor(R.color.gray1));
                look_genzong.setTextColor(getResources().getColor(R.color.black));
                statusName.setTextColor(getResources().getColor(R.color.black));
                ((TextView) findViewById(R.id.tv_common_title)).setTextColor(getResources().getColor(R.color.black));
            } else if (Integer.parseInt(statusCode) == 280) {
                view_head.setBackgroundResource(R.color.white);
                rel_title.setBackgroundResource(R.color.white);
                order_detail_head_layout.setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tv_common_title)).setTextColor(getResources().getColor(R.color.black));
                rightTitle.setTextColor(getResources().getColor(R.color.black));
            } else if (Integer.parseInt(statusCode) == 210) {
                view_head.setBackgroundResource(R.color.white);
                rel_title.setBackgroundResource(R.color.white);
                order_detail_head_layout.setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tv_common_title)).setTextColor(getResources().getColor(R.color.black));
                rightTitle.setTextColor(getResources().getColor(R.color.black));
            } else if (Integer.parseInt(statusCode) == 70) {
                view_head.setBackgroundResource(R.color.white);
                rel_title.setBackgroundResource(R.color.white);
                order_detail_head_layout.setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tv_common_title)).setTextColor(getResources().getColor(R.color.black));
                rightTitle.setTextColor(getResources().getColor(R.color.black));
            } else {
                view_head.setBackgroundResource(R.color.Font_B);
                rel_title.setBackgroundResource(R.color.Font_B);
                rel_title.getBackground().setAlpha(160);
                order_detail_head_layout.setBackgroundResource(R.color.Font_B);
                order_detail_head_layout.getBackground().setAlpha(160);
                rightTitle.setTextColor(getResources().getColor(R.color.white));
                ((TextView) findViewById(R.id.tv_common_title)).setTextColor(getResources().getColor(R.color.white));
            }
            // For wjdd orders the current-location row shows only for codes from 300 to 350
            // inclusive; for example 300 shows it and 400 hides it. Other order types leave the
            // row as it is.
            if (null != orderType && orderType.equals("wjdd")) {
               if (350 >= code && code >= 300) {
                    current_location_layout.setVisibility(View.VISIBLE);
                } else current_location_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shared click handler for the views registered in init and showShareOrder; each case either
     * opens a screen carrying orderId or starts a request.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.to_title_right:
                // The three text checks are independent. The text that showRight set decides the
                // action, and any other text does nothing.
                if (rightTitle.getText().toString().equals("撤销报价")) {
                    DialogPopupOrderUtil.getInstance(this).showCancleOrderDialog("撤销报价", list_orderTag, new DialogPopupOrderUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            presenter.mastRepealQuote(OrderDetailNewActivity2.this, orderId, parmar[0]);
                        }
                    });
                }
                if (rightTitle.getText().toString().equals("放弃接单")) {
                    presenter.dropOrder(this, orderId);
                }
                if (rightTitle.getText().toString().equals("取消订单")) {
                    // Asks the server whether cancelling is allowed before anything else; the flow
                    // continues in cancelMessage.
                    couldCancelOrder(OrderDetailNewActivity2.this, orderId);
                }
                break;

            case R.id.tv_address_copy:

                ClipboardManager cm2 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm2.setText(tv_address_de.getText().toString());
                Toast.makeText(OrderDetailNewActivity2.this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
            // Sends empty strings instead of null, so DaoHangActivity always gets all four extras.
            case R.id.map_layout:
                Intent intent = new Intent(this, DaoHangActivity.class);
                if (null != StoreName && !"".equals(StoreName)) {
                    intent.putExtra("StoreName", StoreName);
                } else {
                    intent.putExtra("StoreName", "");
                }
                if (null != address && !"".equals(address)) {
                    intent.putExtra("address", address);
                } else {
                    intent.putExtra("address", "");
                }
                if (null != Latitude && !"".equals(Latitude)) {
                    intent.putExtra("Latitude", Latitude);
                } else {
                    intent.putExtra("Latitude", "");
                }
                if (null != Longitude && !"".equals(Longitude)) {
                    intent.putExtra("Longitude", Longitude);
                } else {
                    intent.putExtra("Longitude", "");
                }
                startActivity(intent);
                break;
            //订单跟踪
            case R.id.look_genzong:
                Intent intent1 = new Intent(this, OrderGenzongActivity.class);
                intent1.putExtra("orderId", orderId);
                startActivity(intent1);
                break;
            case R.id.masterOrbaoxian:
                Intent intent2 = new Intent(this, OrderMasterAndBaoxianActivity.class);
                intent2.putExtra("orderId", orderId);
                intent2.putExtra("quoteType", quoteType);
                startActivity(intent2);
                break;
            //上传图片
            case R.id.imageUpload:
                Intent intentImage = new Intent(this, OrderlmageActivity.class);
                intentImage.putExtra("orderId", orderId);
                startActivity(intentImage);
                break;

            case R.id.copy_image:

                ClipboardManager cm1 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm1.setText(tv_address_de.getText().toString());
                Toast.makeText(OrderDetailNewActivity2.this, "复制成功", Toast.LENGTH_SHORT).show();
                break;

            case R.id.layout_wuliu:

                // Exactly "1" logistics record opens tracking for that company code and express
                // number; any other count opens the list screen. logisticCount is only set when
                // saveZiLiaoData saw a positive count, and that is also when this row becomes
                // visible.
                Intent intent4 = null;
                if (logisticCount.equals("1")) {
                    intent4 = new Intent(this, WuliuGenzongActivity.class);
                    intent4.putExtra("logisticCompanyCode", logisticCompanyCode);
                    intent4.putExtra("expressNo", expressNo);
                } else {
                    intent4 = new Intent(this, WuliuActivity.class);
                }

                intent4.putExtra("type", "orderDetail");
                intent4.putExtra("orderId", orderId);

                startActivity(intent4);
                break;
            //查看详情
            case R.id.look_master:
                // "td" sends type=td with an empty type2; any other value sends an empty type and
                // type2=zhaomaster.
                Intent intent3 = new Intent(this, MasterDetailActivity.class);
                if (assignOrderType.equals("td")) {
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
            //联系师傅
            case R.id.lianxi_master:
                Intent intent5 = new Intent(
                        Intent.ACTION_DIAL, Uri.parse("tel:" + contactTel_master));
                startActivity(intent5);
                break;
            case R.id.button_layout:
                // Sends the workerId stored in preferences, not the order's worker; a code "0"
                // reply leads to showMessage(ResultModelData) and from there to exitWork.
                cancelAssignConfirm(OrderDetailNewActivity2.this, orderId, PreferencesUtils.getString(this, "workerId"));
                break;
            //分享订单
            case R.id.tv_lay_rigth:
                // Reached once showShareOrder has shown the view and set this listener. Share
                // types 1 to 5 map to QQ, QZONE, SMS, WEIXIN and WEIXIN_CIRCLE; other values do
                // nothing.
                PopupWindowShareUtils.getInstance().getShareDialog(OrderDetailNewActivity2.this, new PopupWindowShareUtils.PopupYearWindowCallBack() {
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
     * Shows the share entry in the title bar and sends its clicks to onClick's tv_lay_rigth case.
     * In the status 500 branch, saveZiLiaoData calls this and then swaps in the dark icon and text
     * colour.
     */
    public void showShareOrder() {
        View rightView = findViewById(R.id.tv_lay_rigth);
        rightView.setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.imv_set21)).setBackgroundResource(R.mipmap.icon_share);
        ((TextView) findViewById(R.id.share_text)).setText("分享订单");
        ((TextView) findViewById(R.id.share_text)).setTextColor(getResources().getColor(R.color.white));
        rightView.setOnClickListener(this);
    }

    /**
     * Presenter callback with the loaded detail. The refresh spinner is stopped first, so it ends
     * even when a later step throws. Everything after it runs in one try, so an exception leaves
     * the rest of the views as they were. The blocks run in order, and later ones override earlier
     * visibility choices.
     */
    @Override
    public void saveZiLiaoData(OrderDetailZiLiaoM data) {

        mRefresh.finishRefresh(true);
        try {

            tv_waitOrder_type_name.setText(data.getData().getOrderType());
            tv_waitOrder_orderId.setText(data.getData().getOrderId());
            tv_waitOrder_store_name.setText(data.getData().getBrandName());
            tv_waitOrder_time.setText(data.getData().getWorkTime());
            statusName.setText(data.getData().getStatusName());
            // Kept only when the server sends a value, so a reload without it keeps the old one.
            if (null != data.getData().getLonlaInterval()) {
                lonlaInterval = data.getData().getLonlaInterval();
            }


            if (null != data.getData().getWorker()) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.defualt_head)
                        .error(R.mipmap.defualt_head)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(this).load(data.getData().getWorker().getIcon()).apply(options).into(ploygonImage);

                // The rating text is parsed as a double and rounded with Math.rint, which rounds
                // halves to even: "4.6" lights 5 stars, "2.5" lights 2 and "3.5" lights 4. Values
                // outside 1 to 5 light none, and non-numeric text throws into the outer catch,
                // which ends the update.
                String doubleStar = data.getData().getWorker().getPositiveRating();
                double nums = Double.parseDouble(doubleStar);
                int numRating = (int) Math.rint(nums);
                if (numRating == 1) {
                    iv_1.setImageResource(R.mipmap.star_hong);
                }
                if (numRating == 2) {
                    iv_1.setImageResource(R.mipmap.star_hong);
                    iv_2.setImageResource(R.mipmap.star_hong);
                }
                if (numRating == 3) {
                    iv_1.setImageResource(R.mipmap.star_hong);
                    iv_2.setImageResource(R.mipmap.star_hong);
                    iv_3.setImageResource(R.mipmap.star_hong);
                }
                if (numRating == 4) {
                    iv_1.setImageResource(R.mipmap.star_hong);
                    iv_2.setImageResource(R.mipmap.star_hong);
                    iv_3.setImageResource(R.mipmap.star_hong);
                    iv_4.setImageResource(R.mipmap.star_hong);
                }
                if (numRating == 5) {
                    iv_1.setImageResource(R.mipmap.star_hong);
                    iv_2.setImageResource(R.mipmap.star_hong);
                    iv_3.setImageResource(R.mipmap.star_hong);
                    iv_4.setImageResource(R.mipmap.star_hong);
                    iv_5.setImageResource(R.mipmap.star_hong);
                }

                workerId = data.getData().getWorker().getWorkerId();
                master_name.setText(data.getData().getWorker().getWorkerName());
                positiveRating.setText(data.getData().getWorker().getPositiveRating() + "分");
                orderQuantity.setText("已接：" + data.getData().getWorker().getOrderQuantity() + "单");
            }
            // The reward text is shown only when the server sends a non-empty value.
            if (null != data.getData().getAwardReceipt() && !data.getData().getAwardReceipt().equals("")) {
                tv_jiangli_money.setVisibility(View.VISIBLE);
                tv_jiangli_money.setText(data.getData().getAwardReceipt());
            }

            if (null != data.getData().getNotice() && !data.getData().getNotice().equals("")) {
                notice_tv.setVisibility(View.VISIBLE);
                notice_tv.setText(data.getData().getNotice());
                line_view.setVisibility(View.VISIBLE);

            } else {
                line_view.setVisibility(View.GONE);
                notice_tv.setVisibility(View.GONE);
            }

            // StoreName and address feed the map_layout extras and the navigation end point in
            // toDaohang.
            StoreName = data.getData().getStoreName();
            address = data.getData().getWorkAddress();
            tv_address_de.setText(data.getData().getWorkAddress());
            // 施工高度
            if (null != data.getData().getWorkHeight() && !data.getData().getWorkHeight().equals("")) {
                tx_shigong_heigth.setVisibility(View.VISIBLE);
                tx_shigong_heigth.setText(data.getData().getWorkHeight());
            }

            order_remark.setText(data.getData().getRemarks());
            vipAlert = data.getData().getVipAlert();
            receivable = data.getData().getReceivable();
            // A missing receivable counts as "0", so ljqd then goes to the VIP dialog instead of
            // continuing.
            if (null == receivable) {
                receivable = "0";
            }

            // Has its own try, so a non-numeric count only skips this block. For example "3" shows
            // "3个" and the repair row, while "0" hides both.
            try {
                if (null != data.getData().getOrderCounts() && !data.getData().getOrderCounts().equals("")
                        && Integer.parseInt(data.getData().getOrderCounts()) > 0) {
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

            // Hidden first; the isExitWorkBtnShow check further down decides the final state.
            button_layout.setVisibility(View.GONE);
            //状态
            orderStatue = data.getData().getStatus();
            // orderType comes from the server here: getOrderOwn "1" gives "wfdd" and anything else
            // gives "wjdd". The intent value only mattered before this first load.
            if (data.getData().getOrderOwn().equals("1")) {
                orderType = "wfdd";
            } else {
                orderType = "wjdd";
            }
            // Recolours the header from the server status, replacing the colours onCreate chose
            // from the intent extra.
            initTitleBackground(orderStatue);
            // For statuses 070, 210, 280, 300, 350 and 400, non-wjdd orders get the 取消订单 title
            // action and wjdd orders get the share entry; 300 to 400 also show the master block
            // for non-wjdd orders.
            if (data.getData().getStatus().equals("070")) {
                if (!orderType.equals("wjdd")) {
                    showRight("取消订单");
                } else {
                    showShareOrder();
                }

            }
            if (data.getData().getStatus().equals("210")) {

                if (!orderType.equals("wjdd")) {
                    showRight("取消订单");
                } else {
                    showShareOrder();
                }

            }
            if (data.getData().getStatus().equals("280")) {

                if (!orderType.equals("wjdd")) {
                    showRight("取消订单");
                } else {
                    showShareOrder();
                }
            }

            if (data.getData().getStatus().equals("300")) {

                if (!orderType.equals("wjdd")) {
                    myfade_order_layout.setVisibility(View.VISIBLE);
                    showRight("取消订单");
                    rightTitle.setTextColor(getResources().getColor(R.color.white));
                } else {
                    showShareOrder();
                }
            }
            if (data.getData().getStatus().equals("350")) {

                if (!orderType.equals("wjdd")) {
                    myfade_order_layout.setVisibility(View.VISIBLE);
                    showRight("取消订单");
                } else {
                    showShareOrder();
                }
            }
            if (data.getData().getStatus().equals("400")) {

                if (!orderType.equals("wjdd")) {
                    myfade_order_layout.setVisibility(View.VISIBLE);
                    showRight("取消订单");
                } else {
                    showShareOrder();
                }
            }

            // Status 460 only adds the share entry, and only for wjdd orders.
            if (data.getData().getStatus().equals("460")) {
                if (orderType.equals("wjdd")) {
                    showShareOrder();
                }

            }

            // Status 500 also hides the contact-master link for non-wjdd orders and switches the
            // header to white with dark text. For wjdd orders the share entry uses the dark icon
            // so it stays visible on white.
            if (data.getData().getStatus().equals("500")) {

                if (!orderType.equals("wjdd")) {
                    myfade_order_layout.setVisibility(View.VISIBLE);
                    line_view.setVisibility(View.VISIBLE);
                    lianxi_master.setVisibility(View.GONE);
                } else {
                    line_view.setVisibility(View.GONE);
                    myfade_order_layout.setVisibility(View.GONE);
                    showShareOrder();
                    ((ImageView) findViewById(R.id.imv_set21)).setBackgroundResource(R.mipmap.icon_shared);
                    ((TextView) findViewById(R.id.share_text)).setTextColor(getResources().getColor(R.color.black));
                }

                order_detail_head_layout.setBackgroundResource(R.color.white);

                statusDesc.setTextColor(getResources().getColor(R.color.gray1));
                statusDescTime.setTextColor(getResources().getColor(R.color.gray1));
                look_genzong.setTextColor(getResources().getColor(R.color.black));
                statusName.setTextColor(getResources().getColor(R.color.black));
                ((TextView) findViewById(R.id.tv_common_title)).setTextColor(getResources().getColor(R.color.black));
            }

            // Runs after the status blocks, so whether a worker is present has the final say on
            // myfade_order_layout.
            if (data.getData().getWorker() != null) {
                myfade_order_layout.setVisibility(View.VISIBLE);
                assignOrderType = data.getData().getWorker().getAssignOrderType();
            } else {
                myfade_order_layout.setVisibility(View.GONE);
            }

            /* 可退场*/
            if (data.getData().getIsExitWorkBtnShow() != null && data.getData().getIsExitWorkBtnShow().equals("true")) {
                // Only the exact text "true" shows the exit button; its click runs
                // cancelAssignConfirm.
                button_layout.setVisibility(View.VISIBLE);
            } else {
                button_layout.setVisibility(View.GONE);
            }
            // The logistics row shows only for a positive numeric count; the express number,
            // company code and count are kept for the layout_wuliu click.
            if (data.getData().getLogisticCount() != null && !data.getData().getLogisticCount().equals("") &&
                    Integer.parseInt(data.getData().getLogisticCount()) > 0) {
                layout_wuliu.setVisibility(View.VISIBLE);
                expressNo = data.getData().getExpressNo();
                logisticCompanyCode = data.getData().getLogisticCompanyCode();
                logisticCount = data.getData().getLogisticCount();
            } else {
                layout_wuliu.setVisibility(View.GONE);
            }
            //预约上门时间
            if (data.getData().getAppointmentTime() != null && !data.getData().getAppointmentTime().equals("")) {
                // Shown for any non-empty appointment time, hidden otherwise.
                yuyue_layout.setVisibility(View.VISIBLE);
                tv_yuyue_time.setText(data.getData().getAppointmentTime());
            } else {
                yuyue_layout.setVisibility(View.GONE);
            }

            // When the bottom info or its text is missing, yikoujia keeps its value from the
            // previous load.
            if (null != data.getData().getBottonInfo() && null != data.getData().getBottonInfo().getInfo()) {
                if (data.getData().getBottonInfo().getInfo().equals("一口价")) {//判断是否一口价
                    yikoujia = true;
                    yikoujiaStr = data.getData().getPrice();
                } else {
                    yikoujia = false;

                }
            }
            quoteType = data.getData().getQuoteType();

            // The bottom amount is set in stages, and the last matching rule wins. A price alone
            // shows as "￥120", or raw when it contains 需报价. A quote description replaces it, and
            // with both present "X" and "120" give "X￥120", falling back to "X" alone for "0" or
            // "0.00". Status 070 finally shows the status name.
            price = data.getData().getPrice();
            if (null != data.getData().getPrice() && !data.getData().getPrice().equals("")) {
                if (data.getData().getPrice().contains("需报价")) {
                    tv_bottom_money.setText(data.getData().getPrice());
                } else {
                    tv_bottom_money.setText("￥" + data.getData().getPrice());
                }

            }
            if (null != data.getData().getXjOrderQuoteDesc() && !data.getData().getXjOrderQuoteDesc().equals("")) {
                tv_bottom_money.setText(data.getData().getXjOrderQuoteDesc());

            }
            if (null != data.getData().getXjOrderQuoteDesc() && null != data.getData().getPrice() &&
                    !data.getData().getPrice().equals("") && !data.getData().getXjOrderQuoteDesc().equals("")) {
                tv_bottom_money.setText(data.getData().getXjOrderQuoteDesc() + "￥" + data.getData().getPrice());
                if (data.getData().getPrice().equals("0") || data.getData().getPrice().equals("0.00")) {
                    tv_bottom_money.setText(data.getData().getXjOrderQuoteDesc());
                }
            }
            if (data.getData().getStatus().equals("070")) {
                tv_bottom_money.setText(data.getData().getStatusName());
            }
            if (null != data.getData().getWorker()) {
                workerId = data.getData().getWorker().getWorkerId();
            }
            if (null != data.getData().getFirstWorkerServiceFeeRate() && !data.getData().getFirstWorkerServiceFeeRate().equals("")) {
                firstWorkerServiceFeeRate = data.getData().getFirstWorkerServiceFeeRate();
            }
            // Has its own try because the worker may be null; both status texts are set before the
            // telephone lookup can throw.
            try {
                statusDesc.setText(data.getData().getStatusDesc());
                statusDescTime.setText(data.getData().getStatusDescTime());
                contactTel_master = data.getData().getWorker().getTelephone();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // gpsEnforce keeps the raw value, possibly null. initGPS runs for "true" on every load
            // but only prompts when GPS is off and no dialog is showing.
            gpsEnforce = data.getData().getGpsEnforce();
            if (data.getData().getGpsEnforce() != null && data.getData().getGpsEnforce().equals("true")) {//是否强制定位
                initGPS();
            }


            // The bottom status text shows only for wjdd orders that have a non-empty description.
            if (null != data.getData().getBottonInfo() && null != data.getData().getBottonInfo().getStatusDesc() && !data.getData().getBottonInfo().getStatusDesc().equals("")) {
                if (null != orderType && orderType.equals("wjdd")) {
                    tv_bottom_statue.setVisibility(View.VISIBLE);
                    tv_bottom_statue.setText(data.getData().getBottonInfo().getStatusDesc());
                } else {
                    tv_bottom_statue.setVisibility(View.GONE);
                }
            } else {
                tv_bottom_statue.setVisibility(View.GONE);
            }

            // The first server button gets its background and text colours through
            // Color.parseColor, which accepts forms such as "#RRGGBB" and throws on anything else,
            // ending the update through the outer catch. The code is copied into a final local so
            // the listener sends this load's code to clickButton.
            if (null != data.getData().getBottonInfo() && data.getData().getBottonInfo().getBtns().size() >= 1) {
                final String btnCode = data.getData().getBottonInfo().getBtns().get(0).getBtnCode();
                lay_bottom1.setVisibility(View.VISIBLE);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setGradientType(GradientDrawable.RECTANGLE);
                drawable.setCornerRadius(10);
                drawable.setColor(Color.parseColor(data.getData().getBottonInfo().getBtns().get(0).getColor()));//颜色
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

            // A second button is configured the same way only when the list has more than one
            // entry; otherwise tv_bottom_right1 is hidden.
            if (null != data.getData().getBottonInfo() && data.getData().getBottonInfo().getBtns().size() > 1) {
                final String btnCode1 = data.getData().getBottonInfo().getBtns().get(1).getBtnCode();
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setGradientType(GradientDrawable.RECTANGLE);
                drawable.setCornerRadius(10);
                drawable.setColor(Color.parseColor(data.getData().getBottonInfo().getBtns().get(1).getColor()));//颜色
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
            // An empty button list hides the whole bottom bar; the first-button block makes it
            // visible again on a later load that has buttons.
            if (null != data.getData().getBottonInfo() && data.getData().getBottonInfo().getBtns().size() == 0) {
                lay_bottom1.setVisibility(View.GONE);
            }
            //施工图片
            if (null != data.getData().getBeforeWorkPicsVideos() && data.getData().getBeforeWorkPicsVideos().size() > 0) {
                if (pic_list.size() > 0) {
                    pic_list.clear();
                }
                int count = data.getData().getBeforeWorkPicsVideos().size();
                imagenumber.setText("施工图片(" + count + ")");
                for (int i = 0; i < count; i++) {
                    OrderDetailZiLiaoM.DataBean.PicListBean listBean = new OrderDetailZiLiaoM.DataBean.PicListBean();

                    listBean.setFileType(data.getData().getBeforeWorkPicsVideos().get(i).getFileType());
                    listBean.setOriginFileUrl(data.getData().getBeforeWorkPicsVideos().get(i).getOriginFileUrl());
                    listBean.setOriginImgUrl(data.getData().getBeforeWorkPicsVideos().get(i).getOriginFileUrl());

                    // With more than five pictures only the first five are kept, and the fifth
                    // gets the marker URL "defualt_more". For example, count 8 adds items 0 to 4,
                    // marks item 4 and stops, while the title still reads 施工图片(8). With five or
                    // fewer, every picture is added.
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
            //订单标签
            List<OrderDetailZiLiaoM.TagsBean> orderTags = data.getData().getTags();
            // Tag chips are rebuilt on every load, and removeAllViews keeps refreshes from
            // stacking duplicates. Tag ids "116" and "117" get the red background and every other
            // id gets gray.
            buttom_layout.removeAllViews();
            for (int i = 0; null != orderTags && i < orderTags.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_textview, null);
                TextView textView = (TextView) view.findViewById(R.id.tag_textview);
                textView.setText(orderTags.get(i).getTagName());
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

            // When coordinates are missing, Latitude and Longitude keep their previous values
            // (null on first load). toDaohang opens no route while they are empty.
            if (TextUtils.isEmpty(data.getData().getLatitude()) || TextUtils.isEmpty(data.getData().getLongitude())) {
                map_layout.setBackgroundColor(getResources().getColor(R.color.App_Bg));
            } else {
                Latitude = data.getData().getLatitude();

                Longitude = data.getData().getLongitude();
                // Both strings must parse as doubles; non-numeric text throws into the outer
                // catch. The camera then moves to this point with a marker, and the placeholder
                // background is made transparent.
                latLng = new LatLng(Double.parseDouble(data.getData().getLatitude()), Double.parseDouble(data.getData().getLongitude()));

                drawMarkers(latLng);

                map_layout.setBackgroundColor(getResources().getColor(R.color.transparent));

            }
            if (data.getData().getLinkManVos() != null && data.getData().getLinkManVos().size() > 0) {
                tv_contact.setVisibility(View.VISIBLE);
                // vipAlert from this load goes to the contact adapter along with the contact list.
                ContactListAdapter adapter = new ContactListAdapter(this, data.getData().getLinkManVos(), vipAlert);
                contact_listview.setAdapter(adapter);
            } else {
                tv_contact.setVisibility(View.GONE);
            }
            // file_list is emptied before the refill; with no files the online-files section is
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * List adapter for order attachments. It keeps the caller's list reference, so the activity's
     * clear and addAll followed by notifyDataSetChanged are enough to update it. Rows reuse
     * convertView through a ViewHolder and show the name (getV2) next to either a type icon or the
     * image itself loaded by Glide.
     */
    public static class GalleryAdapter extends BaseAdapter {

        Context context;
        private LayoutInflater mInflater;

        public interface OnItemClickListener {
            void onItemClick(View view, int position);
        }

        private OnItemClickListener mOnItemClickListener = null;
        private List<OrderDetailZiLiaoM.DataBean.FileListBean> file_list = new ArrayList<>();

        public GalleryAdapter(Context context, List<OrderDetailZiLiaoM.DataBean.FileListBean> file_list) {
            this.context = context;
            mInflater = LayoutInflater.from(context);
            this.file_list = file_list;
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
            // Returns the position instead of the bean; callers read file_list directly.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_new_detail_filelist, null);
                holder = new ViewHolder();
                holder.mImg = (ImageView) convertView
                        .findViewById(R.id.iv_file_img);
                holder.tv_file_name = (TextView) convertView.findViewById(R.id.tv_file_name);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv_file_name.setText(file_list.get(position).getV2());

            // Rows with an empty URL keep the recycled row's image. A URL containing jpg or png in
            // lowercase or uppercase loads the picture; any other URL gets an icon by extension.
            if (!TextUtils.isEmpty(file_list.get(position).getV1())) {
                if (!file_list.get(position).getV1().contains("jpg") && !file_list.get(position).getV1().contains("png") && !file_list.get(position).getV1().contains("JPG") && !file_list.get(position).getV1().contains("PNG")) {
                    // The extension is everything from the last '.', so "a/b/report.docx" gives
                    // ".docx" and the Word icon. The switch is case-sensitive, so ".PDF" falls to
                    // the empty default.
                    String lastStr = file_list.get(position).getV1().substring(file_list.get(position).getV1().lastIndexOf("."));
                    Log.i("文件后缀", lastStr);
                    // Clears any Glide load still bound to this recycled ImageView, so an earlier
                    // image request cannot replace the icon set below.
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
                        default:
                            // Unknown extensions clear the image, so a recycled row does not keep
                            // the previous file's icon.
                            holder.mImg.setImageDrawable(null);
                            break;
                    }
                } else {
                    if (!TextUtils.isEmpty(file_list.get(position).getV1())) {
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.mipmap.sanlanxian)
                                .error(R.mipmap.sanlanxian)
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        Glide.with(context).load(file_list.get(position).getV1()).apply(options)
                                .into(holder.mImg);
                    }
                }

            }
            return convertView;
        }


        public class ViewHolder {
            //图片
            ImageView mImg;
            TextView tv_file_name;
        }

    }

    private String logisticCompanyCode;
    private String logisticCount;
    private String expressNo;//物流单号

    /**
     * What codes for mHandler: SDK_PAY_FLAG carries the Alipay result map from pay(), and
     * SDK_PAY_FLAG2 starts pay() with zhifubaoStr.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_PAY_FLAG2 = 2;
    /**
     * Main-thread handler for results from the pay() thread. On status "9000" it posts
     * PAY_SUCESESS and closes both payment dialogs, then either takes the order or reloads the
     * detail. Any other status only shows 支付失败.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功

                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(PAY_SUCESESS);
                        Toast.makeText(OrderDetailNewActivity2.this, "支付成功", Toast.LENGTH_SHORT).show();
                        DialogPopupOrderUtil.getInstance(OrderDetailNewActivity2.this).dialogDimiss();
                        DialogPopupWindowUtil.getInstance(OrderDetailNewActivity2.this).dismissDialog();
                        // isLjqd and jnyj are cleared once used, so a later payment in this
                        // screen reloads the detail instead.
                        if (jnyj) {//判断是否是点击支付按金
                            presenter.orderReceiving(OrderDetailNewActivity2.this, orderId);//接单
                            jnyj = false;
                        } else if (isLjqd) {
                            presenter.orderReceiving(OrderDetailNewActivity2.this, orderId);//接单
                            isLjqd = false;
                        } else {
                            presenter.getZiLiaoDetail(OrderDetailNewActivity2.this, orderId, true);
                        }
                    } else {
                        Toast.makeText(OrderDetailNewActivity2.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
                // Starts an Alipay payment with whatever order string zhifubaoStr holds.
                case SDK_PAY_FLAG2: {
                    Log.e("caryaaaaa", "开始调用支付了");
                    pay(zhifubaoStr);

                }
                break;
                default:
                    break;
            }
        }
    };

    private String yikoujiaPrice = "";

    /**
     * Set to 1 by the kssg and tjkhys buttons; setError then sends an error reply to the image
     * upload screen.
     */
    int btnType = 0;
    @Override
    public void onFinalyObject(JSONObject object) {
        try {
            Log.i("obj++++vip", object.toString());
            if (object.getJSONObject("result").getString("code").contains("168")) {
                DialogComentUtil.getInstance(this).
                        showVipDialog("开通VIP会员", object.getJSONObject("result").getString("message"), new DialogComentUtil.OnDialogSureListener() {
                            @Override
                            public void onSureButton(String... parmar) {
                                Intent intent = new Intent(OrderDetailNewActivity2.this, VipActivity2.class);
                                startActivity(intent);
                                DialogComentUtil.getInstance(OrderDetailNewActivity2.this).dismissDialog();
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
    public void setError(String msg) {
        // When the last button was kssg or tjkhys and the intent role is absent or not "master",
        // an error still leads to the image upload screen for this order.
        if (btnType == 1) {
            String role = getIntent().getStringExtra("role");
            if (null == role || !role.equals("master")) {
                Intent intent1 = new Intent(this, OrderlmageActivity.class);
                intent1.putExtra("orderId", orderId);
                startActivity(intent1);
            }
        }
    }

    /**
     * The following DeFrag1IView callbacks have no effect on this screen.
     */
    @Override
    public void saveConstructionHeight(ConstructionHeightM data) {

    }

    @Override
    public void saveBoHui(CommonStringM data) {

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

    /**
     * Presenter callback after showPaymentDialog. isPay "0" means no payment step: yikoujia orders
     * go through ykjqdNoDepo with the current Params coordinates and others through
     * orderReceiving. "1" opens a payment dialog. Empty or other values do nothing.
     */
    @Override
    public void showPayYajin(PaymentDialogM model) {
        if (!TextUtils.isEmpty(model.getData().getIsPay())) {
            switch (model.getData().getIsPay()) {
                case "0":
                    if (yikoujia) {
                        presenter.ykjqdNoDepo(this, orderId, "" + Params.lng, "" + Params.lag);
                    } else {
                        presenter.orderReceiving(this, orderId);//接单
                    }

                    break;
                case "1":
                    /* 支付抢单 */
                    if (yikoujia) {
                        // Dialog callbacks pass pay type, amount and password as parmar[0] to
                        // parmar[2]; an empty array means a password change was requested and goes
                        // to checkPayPwd. 支付宝 maps to aliPay and 微信 to wxPay; anything else pays
                        // from balance as "ye" here.
                        DialogPopupOrderUtil.getInstance(this).showPayDialog("确认支付", "押金支付", model.getData().getDepositAmount(), userbleAmount, new DialogPopupOrderUtil.OnDialogSureListener() {
                            @Override
                            public void onSureButton(String... parmar) {
                                if (parmar.length > 0) {
                                    String payType = parmar[0];
                                    String s = parmar[1];
                                    String payPwd = parmar[2];
                                    if (payType.equals("支付宝")) {
                                        //支付宝
                                        presenter.orderYiKoujia(OrderDetailNewActivity2.this, orderId, "aliPay", payPwd, "" + Params.lng, "" + Params.lag);
                                    } else if (payType.equals("微信")) {
                                        //微信
                                        presenter.orderYiKoujia(OrderDetailNewActivity2.this, orderId, "wxPay", payPwd, "" + Params.lng, "" + Params.lag);
                                    } else {
                                        presenter.orderYiKoujia(OrderDetailNewActivity2.this, orderId, "ye", payPwd, "" + Params.lng, "" + Params.lag);

                                    }
                                } else {
                                    /* 修改支付密码 */
                                    checkPayPwd();
                                }
                            }
                        });

                    } else {
                        // Deposit dialog for orders that are not yikoujia; the same parmar layout
                        // applies, and the balance type here is "uA".
                        DialogPopupOrderUtil.getInstance(this).showPayPub(model, userbleAmount, new DialogPopupOrderUtil.OnDialogSureListener() {
                            @Override
                            public void onSureButton(String... parmar) {
                                if (parmar.length > 0) {
                                    // Set before any request, so the payment-finished paths
                                    // (mHandler, onEventBus and accountBalancePay) know to take
                                    // the order afterwards.
                                    jnyj = true;
                                    String payType = parmar[0];
                                    String amount = parmar[1];
                                    String payPwd = parmar[2];
                                    if (payType.equals("支付宝")) {
                                        //支付宝
                                        orderAlipayAppToken(OrderDetailNewActivity2.this, orderId, workerId, "aliPay", amount, payPwd);
                                    } else if (payType.equals("微信")) {
                                        //微信
                                        orderWechatAppToken(OrderDetailNewActivity2.this, orderId, workerId, "wxPay", amount, payPwd);
                                    } else {
                                        accountBalancePay(OrderDetailNewActivity2.this, orderId, workerId, "uA", amount, payPwd);
                                    }
                                } else {
                                    /* 修改支付密码 */
                                    checkPayPwd();
                                }

                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * Reasons shown by the 撤销报价 and 验收不通过 dialogs; every reasonSuccse call replaces them.
     */
    List<OrderTagM.DataBean> list_orderTag = new ArrayList<>();

    /**
     * Turns the dictionary reply into tag beans. Because one list is refilled for each reason
     * type, after a ysbtg load it holds the not-pass reasons until another load. The nopass dialog
     * opens only when the ysbtg button set ysbutgBool.
     */
    @Override
    public void reasonSuccse(OrderCancleM cancleM) {
        list_orderTag.clear();
        for (int i = 0; i < cancleM.getData().size(); i++) {
            OrderTagM.DataBean orderTagM = new OrderTagM.DataBean();
            orderTagM.setTagName(cancleM.getData().get(i).getDictName());
            list_orderTag.add(orderTagM);
        }
        if (ysbutgBool) {
            DialogPopupOrderUtil.getInstance(this).showCancleOrderDialog("验收不通过", list_orderTag, new DialogPopupOrderUtil.OnDialogSureListener() {
                @Override
                public void onSureButton(String... parmar) {
                    presenter.orderYanshou(OrderDetailNewActivity2.this, orderId, "nopass", parmar[0]);
                }
            });
            ysbutgBool = false;
        }

    }

    @Override
    public void aliPaySuccse(PayInfo data) {
        // Starts Alipay only when the reply carries an order string; the result comes back through
        // mHandler.
        if (data != null && data.data != null) {
            pay(data.data);
        }
    }

    /**
     * A result code "0" reloads the detail, and separately any data payload starts WeChat Pay;
     * both can happen for one reply.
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
     * Shared success handler for presenter actions and startWork. Code "0" closes the order dialog
     * and reloads; after an acceptance pass (yanshouType "ystg") it also opens CommentActivity
     * once and clears the marker. Other codes show the server message.
     */
    @Override
    public void onSuccseResult(ResultModel resultModel) {
        if (resultModel.getResult().getCode().equals("0")) {
            DialogPopupOrderUtil.getInstance(this).dialogDimiss();
            presenter.getZiLiaoDetail(this, orderId, true);
            if (yanshouType.equals("ystg")) {
                Intent intent = new Intent(this, CommentActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                yanshouType = "";
            }
        } else {
            ToastUtil.show(this, resultModel.getResult().getMessage());
        }
    }

    @Override
    public void commentSuccse(ResultCommentModel commentModel) {

    }

    @Override
    public void setRefrushfinish() {
        mRefresh.finishRefresh(true);
    }

    /**
     * mapView.onDestroy runs before super.onDestroy, while the view is still bound. Unregistering
     * from EventBus stops events from reaching the destroyed activity, and the location client and
     * map overlays are released when present.
     */
    @Override
    protected void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        //销毁定位客户端，同时销毁本地定位服务。

        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }

        if (aMap != null) {
            aMap.clear();

        }
    }


    /**
     * Asks the server about the pay password. Data "1" opens UpdateTelActivity with the stored
     * phone and type "3"; any other non-empty value opens SetPayPassNewActivity; empty data opens
     * nothing.
     */
    private void checkPayPwd() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/checkPayPwd.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CheckPwdM>(this, true, CheckPwdM.class) {

            @Override
            public void doWork(CheckPwdM data, String isOne) {
                if (!TextUtils.isEmpty(data.getData())) {
                    Intent intent;
                    if ("1".equals(data.getData())) {
                        intent = new Intent(OrderDetailNewActivity2.this, UpdateTelActivity.class);
                        intent.putExtra("telphone", PreferencesUtils.getString(OrderDetailNewActivity2.this, "tel"));
                        intent.putExtra("type", "3");
                        intent.putExtra("idCard", "");
                    } else {
                        intent = new Intent(OrderDetailNewActivity2.this, SetPayPassNewActivity.class);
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
     * Sends an empty parameter map and stores the reply's usable amount for the pay dialogs; the
     * last argument differs from most calls here, which pass true.
     */
    public void getAccount(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/accountInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead interfaceHead = new InterfaceHead();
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
     * A stored non-empty "tel" preference counts as being logged in.
     */
    private boolean checkLogin() {
        return !TextUtils.isEmpty(PreferencesUtils.getString(this, "tel"));
    }

    /**
     * Offers a login prompt; only the goLogin choice opens LoginActivity, and cancel does nothing.
     */
    private void goLogin() {
        GoLoginDialogUtils.getInstance().getDialog(this, new GoLoginDialogUtils.ClickListener() {
            @Override
            public void cancle() {

            }

            @Override
            public void goLogin() {
                Intent in = new Intent(OrderDetailNewActivity2.this, LoginActivity.class);
                startActivity(in);
            }
        });
    }

    /**
     * Requests an Alipay order string for the deposit with orderId and amount, then hands it to
     * pay(); the final result reaches mHandler, where jnyj leads to orderReceiving.
     */
    private void orderAlipayAppToken(Context context, String orderId, String workerId, String type, String amount, String payPwd) {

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
     * Requests WeChat Pay parameters for the deposit with orderId and amount. Code "0" closes the
     * order dialog, and any payload starts payWeChat.
     */
    private void orderWechatAppToken(Context context, String orderId, String workerId, String type, String amount, String payPwd) {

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
                    DialogPopupOrderUtil.getInstance(OrderDetailNewActivity2.this).dialogDimiss();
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
     * Pays the deposit from the balance, including the password. On code "0" the order is taken
     * immediately and jnyj cleared, because no external payment callback follows. onFinally opens
     * SetPayPassNewActivity when the code contains "25522175".
     */
    private void accountBalancePay(Context context, String orderId, String workerId, String type, String amount, String payPwd) {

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
                    presenter.orderReceiving(OrderDetailNewActivity2.this, orderId);//接单
                    jnyj = false;
                    DialogPopupOrderUtil.getInstance(OrderDetailNewActivity2.this).dialogDimiss();
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                try {
                    if (obj != null && obj.getJSONObject("result").getString("code").contains("25522175")) {

                        Intent intent = new Intent(OrderDetailNewActivity2.this, SetPayPassNewActivity.class);
                        startActivity(intent);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }


    /**
     * Updates the order price together with payment, for the xgjg button. aliPay expects a PayInfo
     * order string for pay(); other types expect OrderPublishM. A balance ("ye") success toasts,
     * reloads with the presenter flag false and closes the price dialog; any payload goes to
     * payWeChat.
     */
    private void orderPay(Context context, String orderId, String amount, String zhifuType, String payPwd, String gzzrx) {

        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/updateOrderPrice.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("price", amount);
        prams.put("payType", zhifuType);
        prams.put("payPwd", payPwd);
        prams.put("gzzrx", gzzrx);
        // 日志中不输出支付密码
        Map<String, String> logPrams = new HashMap<>(prams);
        logPrams.remove("payPwd");
        Log.i("obj+++", logPrams.toString());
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
                        if (zhifuType.equals("ye")) {
                            ToastUtil.show(OrderDetailNewActivity2.this, "支付成功");
                            presenter.getZiLiaoDetail(OrderDetailNewActivity2.this, orderId, false);
                            DialogPopupWindowUtil.getInstance(OrderDetailNewActivity2.this).dismissDialog();
                        }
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

    String zhifubaoStr = "";

    /**
     * 调起支付宝支付
     *
     * @param info
     */
    private void pay(final String info) {

        // PayTask.payV2 blocks until the user finishes, so it runs on a new thread, and the result
        // map is posted to mHandler as SDK_PAY_FLAG for main-thread handling. An exception is only
        // printed, and then no result message is sent.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                try {

                    PayTask alipay = new PayTask(OrderDetailNewActivity2.this);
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

    /**
     * 调起微信支付
     *
     * @param model
     */
    private void payWeChat(OrderPublishM.DataBean model) {

        // Registers the app id from Application before sending. Every request field except
        // packageValue comes from the server payload; the fixed "Sign=WXPay" value is what the
        // WeChat SDK expects for app payments.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

        // 将该app注册到微信
        msgApi.registerApp(Application.weixin_APP_Id);
        PayReq request = new PayReq();

        request.appId = model.getAppid();

        request.partnerId = model.getPartnerid();
        request.prepayId = model.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = model.getNoncestr();
        request.timeStamp = model.getTimestamp();
        request.sign = model.getSign();

        try {
            // The checkArgs result is only logged; sendReq is attempted either way.
            Log.i("CheckArgs", "Check=" + request.checkArgs());
            msgApi.sendReq(request);


        } catch (Exception e) {
            e.printStackTrace();

        }


    }


    /**
     * First step of cancelling; the reply goes to cancelMessage.
     */
    public void couldCancelOrder(Context context, String orderId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/couldCancelOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<CancleOrderModel>(context, true, CancleOrderModel.class) {
            @Override
            public void doWork(CancleOrderModel data, String code) {
                cancelMessage(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                Log.e("order", String.valueOf(obj));
            }
        }, true, true);
    }

    /**
     * bizCode "n" shows the server's phone number with a dial action on confirm; any other value
     * goes on to loading the cancel reasons.
     */
    public void cancelMessage(final CancleOrderModel resultModel) {
        if (resultModel.getData().getBizCode().equals("n")) {
            DialogComentUtil.getInstance(this).showContentDialog("请联系小蚂蚁进行取消，小蚂蚁热线：", resultModel.getData().getTel(), new DialogComentUtil.OnDialogSureListener() {
                @Override
                public void onSureButton(String... parmar) {
                    Intent intent = new Intent(
                            Intent.ACTION_DIAL, Uri.parse("tel:" + resultModel.getData().getTel()));
                    startActivity(intent);
                }
            });
        } else {
            getCancleOrderReson(OrderDetailNewActivity2.this);
        }
    }

    /**
     * 获取订单取消理由
     */
    public void getCancleOrderReson(Context context) {
        // Loads the cancel_order_reason list with its own request instead of the presenter, so the
        // reply goes to orderCancleSuccse and list_orderTag stays untouched.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/getDictListByDictCode.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("id", "cancel_order_reason");
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderCancleM>(context, true, OrderCancleM.class) {
            @Override
            public void doWork(OrderCancleM data, String code) {
                orderCancleSuccse(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                Log.e("order", String.valueOf(obj));
            }
        }, true, true);
    }

    /**
     * Builds a local reason list, separate from the field of the same name, with every entry
     * unchecked. Status "070" skips the picker and cancels with a fixed reason after a confirm.
     * Other statuses, including the empty orderStatue before the first load, show the picker and
     * send the chosen reason.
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
            DialogComentUtil.getInstance(this).
                    showContentDialog("取消订单", "确认取消订单？", "再想想", "确认", new DialogComentUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            DialogComentUtil.getInstance(OrderDetailNewActivity2.this).dismissDialog();
                            cancleOrder(OrderDetailNewActivity2.this, orderId, "未发布订单取消");
                        }
                    });
        } else {
            DialogPopupOrderUtil.getInstance(this).showCancleOrderDialog("取消订单", list_orderTag,
                    new DialogPopupOrderUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            cancleOrder(OrderDetailNewActivity2.this, orderId, parmar[0]);
                        }
                    });
        }

    }

    /**
     * 取消订单
     */
    public void cancleOrder(Context context, String orderId, String reason) {
        // Code "0" closes the screen; other replies are only logged.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/cancelOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("cancelReason", reason);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderCancleM>(context, true, OrderCancleM.class) {
            @Override
            public void doWork(OrderCancleM data, String code) {
                if (data.getResult().getCode().equals("0")) {
                    finish();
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
     * Set to "ystg" by the acceptance button so onSuccseResult opens CommentActivity, then cleared
     * there.
     */
    String yanshouType = "";

    /**
     * Raw server status of the last load; orderCancleSuccse compares it with "070".
     */
    private String orderStatue = "";

    /**
     * Loads the share content for this order; only code "0" stores it through sharedContent.
     */
    public void visiting_order(Context context, String orderId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/visiting_order.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderSharM>(context, true, OrderSharM.class) {
            @Override
            public void doWork(OrderSharM data, String code) {
                if (data.getResult().getCode().equals("0")) {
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
     * The server title becomes order_No, which share() uses as the web title, alongside the text,
     * link and icon.
     */
    public void sharedContent(OrderSharM sharM) {
        order_No = sharM.getData().getTitle();
        detail = sharM.getData().getContent();
        shareUrl = sharM.getData().getJumpUrl();
        shareImage = sharM.getData().getShareIcon();
    }

    String areaId = "";
    String bizName = "";
    String order_No = "";
    String detail = "";

    /**
     * Builds a web share from the fields filled by sharedContent. If visiting_order has not
     * answered yet, shareUrl and shareImage are still null.
     */
    private void share(SHARE_MEDIA type) {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(order_No);//标题
        web.setThumb(new UMImage(OrderDetailNewActivity2.this, shareImage));
        web.setDescription(detail);
        new ShareAction(OrderDetailNewActivity2.this).setPlatform(type)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Only failure and cancel give the user feedback; start and success are silent.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(OrderDetailNewActivity2.this, "分享失败了", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(OrderDetailNewActivity2.this, "分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    private String shareUrl;
    private String shareImage;

    /**
     * First step of leaving the work: on code "0" the server text is shown in a confirm dialog
     * through showMessage(ResultModelData).
     */
    public void cancelAssignConfirm(Context context, String orderId, String workerId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/cancelAssignConfirm.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelData>(context, true, ResultModelData.class) {
            @Override
            public void doWork(ResultModelData data, String code) {
                if (data.getResult().getCode().equals("0")) {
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

    /**
     * Second step; any reply that reaches doWork goes to showMessage(ResultModel), which toasts
     * and closes the screen.
     */
    public void exitWork(Context context, String orderId, String workerId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/exitWork.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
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

    /**
     * The two showMessage overloads are chosen by argument type: ResultModelData shows a confirm
     * dialog leading to exitWork, and ResultModel finishes the activity.
     */
    public void showMessage(ResultModelData resultModel) {
        DialogComentUtil.getInstance(this).
                showContentDialog("", resultModel.getData(), new DialogComentUtil.OnDialogSureListener() {
                    @Override
                    public void onSureButton(String... parmar) {
                        exitWork(OrderDetailNewActivity2.this, orderId, PreferencesUtils.getString(OrderDetailNewActivity2.this, "workerId"));
                        DialogComentUtil.getInstance(OrderDetailNewActivity2.this).dismissDialog();
                    }
                });
    }

    public void showMessage(ResultModel resultModel) {
        ToastUtil.show(this, "退出施工成功");
        finish();
    }

    /**
     * Reports an ljqd attempt on an order whose receivable is not "1"; the reply is only logged.
     */
    public void ykjBMZQuote(Context context, String orderId) {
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
     * Sends the start of work with the given coordinates; a reply in doWork goes through
     * onSuccseResult. onFinally shows the server message for code "2231325555" and otherwise opens
     * the image upload screen.
     */
    public void startWork(final Context context, final String orderId, String lng, String lag) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/startWork.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("longitude", lng);
        prams.put("latitude", lag);
        Log.i("obj+++", prams.toString());
        InterfaceHead interfaceHead = new InterfaceHead();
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
                        DialogComentUtil.getInstance(OrderDetailNewActivity2.this).showContentDialog("", obj.getJSONObject("result").getString("message"), new DialogComentUtil.OnDialogSureListener() {
                            @Override
                            public void onSureButton(String... parmar) {
                                DialogComentUtil.getInstance(OrderDetailNewActivity2.this).dismissDialog();
                            }
                        });
                    } else {
                        Intent intent1 = new Intent(OrderDetailNewActivity2.this, OrderlmageActivity.class);
                        intent1.putExtra("orderId", orderId);
                        startActivity(intent1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }

    /**
     * Reports departure with the coordinates; a reply reloads the detail and opens driving
     * navigation through toDaohang.
     */
    public void startGo(final Context context, final String orderId, String lng, String lag) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderOperation/startGo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("longitude", lng);
        prams.put("latitude", lag);
        Log.i("obj+++出发获取师傅位置", prams.toString());
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String isOne) {
                presenter.getZiLiaoDetail(OrderDetailNewActivity2.this, orderId, true);
                toDaohang();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);

            }
        }, true, true);
    }

    /**
     * Needs both coordinate strings and returns without navigating when either is empty. The end
     * point uses the maps LatLng type that the navi SDK takes, unlike the maps2d LatLng used for
     * markers; both strings must parse as doubles.
     */
    public void toDaohang() {
        if (TextUtils.isEmpty(Latitude) || TextUtils.isEmpty(Longitude)) {
            return;
        }

        Poi start = new Poi(Params.position_address,
                new com.amap.api.maps.model.LatLng(Params.lag, Params.lng), "");
        Poi end = new Poi(address, new com.amap.api.maps.model.LatLng(
                Double.parseDouble(Latitude), Double.parseDouble(Longitude)),
                "");
        AmapNaviPage.getInstance().showRouteActivity(this,
                new AmapNaviParams(null, null, end, AmapNaviType.DRIVER), new INaviInfoCallback() {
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
     * Checks in with the current Params coordinates and reloads the detail on a reply; code
     * "2511125555" shows the server message in a dialog.
     */
    private void signIn() {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerOrder/signIn.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("longitude", "" + Params.lng);
        prams.put("latitude", "" + Params.lag);
        Log.i("obj++++", prams.toString());
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<SignInM>(this, true, SignInM.class) {
            @Override
            public void doWork(SignInM data, String code) {

                presenter.getZiLiaoDetail(OrderDetailNewActivity2.this, orderId, true);

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                try {
                    if (obj != null && obj.getJSONObject("result").getString("code").equals("2511125555")) {
                        DialogComentUtil.getInstance(OrderDetailNewActivity2.this).showContentDialog("", obj.getJSONObject("result").getString("message"), new DialogComentUtil.OnDialogSureListener() {
                            @Override
                            public void onSureButton(String... parmar) {
                                DialogComentUtil.getInstance(OrderDetailNewActivity2.this).dismissDialog();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }

    /**
     * Reprices with the gzzrx choice and pushes the reply into the open price dialog through
     * setUpdatePrice.
     */
    private void updateOrderPricePagePriceInfo(String orderId, String amount, String gzzrx) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/updateOrderPricePagePriceInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead interfaceHead = new InterfaceHead();
        prams.put("orderId", orderId);
        prams.put("amount", amount);
        prams.put("gzzrx", gzzrx);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<UpdatePriceModel>(this, true, UpdatePriceModel.class) {
            @Override
            public void doWork(UpdatePriceModel data, String isOne) {
                DialogPopupWindowUtil.getInstance(OrderDetailNewActivity2.this).setUpdatePrice(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * Prompts to open the location settings when the GPS provider is off. The isShowDialog check
     * keeps repeated detail loads from stacking dialogs.
     */
    private void initGPS() {
        //判断GPS是否正常启动
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!lm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            if (!DialogComentUtil.getInstance(this).isShowDialog()) {
                //返回开启GPS导航设置界面
                DialogComentUtil.getInstance(this).showContentDialog("温馨提示", "GPS定位服务没有打开，是否立即打开", "", "去打开", new DialogComentUtil.OnDialogSureListener() {
                    @Override
                    public void onSureButton(String... parmar) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 0);
                        DialogComentUtil.getInstance(OrderDetailNewActivity2.this).dismissDialog();
                    }
                });
            }
        }
    }

    /**
     * Reports only whether the GPS provider is enabled, not whether a position fix exists.
     */
    private boolean isGPSOpen() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!lm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER))
            return false;
        else
            return true;

    }


    /**
     * Request code 200 reports whether the first permission was granted; other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("obj++++", "已开启定位权限22");
                    Toast.makeText(this, "已开启定位权限", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


    /**
     * Switches on resultCode, not requestCode. 103 closes the screen. 105 carries gzzrxCode, which
     * is stored and sent with the price currently in the DialogPopupWindowUtil dialog, so the open
     * xgjg dialog gets the new figures.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 103:
                finish();
                break;
            case 105:
                gzzrx = data.getStringExtra("gzzrxCode");
                updateOrderPricePagePriceInfo(orderId, DialogPopupWindowUtil.getInstance(this).getDialogPrice(), data.getStringExtra("gzzrxCode"));
                break;
        }
    }

    /**
     * Server check before taking an order; only a reply that reaches doWork continues. type 1
     * starts the payment dialog flow that ends in showPayYajin, and type 2 opens the quote screen
     * with quoteType.
     */
    private void validatePartWhetherOrder(final int type) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/validatePartWhetherOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {

            @Override
            public void doWork(ResultM data, String isOne) {
                if (type == 1) {
                    presenter.showPaymentDialog(OrderDetailNewActivity2.this, "", orderId);
                }
                if (type == 2) {
                    Intent intent1 = new Intent(OrderDetailNewActivity2.this, QiangDanBaojiaActivity.class);
                    intent1.putExtra("orderId", orderId);
                    intent1.putExtra("quoteType", quoteType);
                    startActivity(intent1);
                }

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * Choice from the 105 result; cleared when xgjg opens so an earlier choice is not sent with a
     * new payment.
     */
    String gzzrx = "";

    /**
     * Dispatches a server button code. Each check is a separate exact match, so one code runs one
     * branch and unknown codes do nothing. Branches that change order state go through the
     * presenter or the request helpers above, and most end by reloading the detail.
     */
    public void clickButton(String btnCode) {
        if (btnCode.equals("ljfb")) {
            Intent intent1 = new Intent(this, PublishOrderTypeActivity.class);
            intent1.putExtra("orderId", orderId);
            intent1.putExtra("type", "orderPublish");
            startActivityForResult(intent1, 99);

        }
        if (btnCode.equals("ljqd")) {

            // Taking an order needs a stored phone; without one only the login prompt shows.
            if (!checkLogin()) {
                goLogin();
                return;
            }

            // Only receivable "1" continues; otherwise the attempt is reported with ykjBMZQuote
            // and the VIP dialog opens VipActivity2 on confirm.
            if (!receivable.equals("1")) {
                ykjBMZQuote(OrderDetailNewActivity2.this, orderId);
                final String roleType = PreferencesUtils.getString(this, "roleType");
                DialogComentUtil.getInstance(this).showVipDialog("开通VIP会员",
                        "此订单价格只允许会员师傅接单", new DialogComentUtil.OnDialogSureListener() {
                            @Override
                            public void onSureButton(String... parmar) {
                                if (roleType.equals("1")) {
                                    Intent intent = new Intent(OrderDetailNewActivity2.this, VipActivity2.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(OrderDetailNewActivity2.this, VipActivity2.class);
                                    startActivity(intent);
                                }
                                DialogComentUtil.getInstance(OrderDetailNewActivity2.this).dismissDialog();
                            }
                        });
                return;
            }
            validatePartWhetherOrder(1);
        }
        if (btnCode.equals("xgbj")) {//修改报价
            Intent intent1 = new Intent(this, QiangDanBaojiaActivity.class);
            intent1.putExtra("orderId", orderId);
            startActivity(intent1);
        }
        if (btnCode.equals("cxqd")) {
            DialogPopupOrderUtil.getInstance(this).showCancleOrderDialog("撤销报价", list_orderTag, new DialogPopupOrderUtil.OnDialogSureListener() {
                @Override
                public void onSureButton(String... parmar) {
                    presenter.mastRepealQuote(OrderDetailNewActivity2.this, orderId, parmar[0]);
                }
            });
        }
        // Marks the payment as part of taking the order, so a later Alipay success calls
        // orderReceiving instead of reloading.
        if (btnCode.equals("jdjnyj")) {
            isLjqd = true;
            presenter.showPaymentDialog(OrderDetailNewActivity2.this, "", orderId);

        }
        if (btnCode.equals("bjqd")) {//报价抢单
            if (!checkLogin()) {
                goLogin();
                return;
            }
            validatePartWhetherOrder(2);
        }
        if (btnCode.equals("cxxzsf")) {
            Intent intent1 = new Intent(this, SelectMasterActivity.class);
            intent1.putExtra("orderId", orderId);
            intent1.putExtra("quoteType", quoteType);
            startActivity(intent1);
        }
        if (btnCode.equals("xzsf")) {//选择师傅
            Intent intent1 = new Intent(this, SelectMasterActivity.class);
            intent1.putExtra("orderId", orderId);
            intent1.putExtra("quoteType", quoteType);
            startActivity(intent1);
        }

        // Start of work with location checks. Params.lng and Params.lag are doubles, so "" + 0.0
        // is "0.0", and either coordinate at exactly 0.0 counts as no fix: the GPS error dialog
        // shows when permission is granted, the permission dialog otherwise. With gpsEnforce
        // "true" the GPS provider must also be on; without it only permission is checked.
        if (btnCode.equals("kssg")) {
            if (RequesterUtil.isShowToast) {
                ToastUtil.show(this, "当前经纬度  " + Params.lng + "   " + Params.lag);
            }

            btnType = 1;
            if (null != gpsEnforce && gpsEnforce.equals("true")) {
                if (isGPSOpen()) {
                    if ((Params.lng + "").equals("0.0") || (Params.lag + "").equals("0.0")) {
                        if (checkLocationPermission()) {
                            showGPSDialog(Const.GPSERROR_CODE);
                        } else {
                            showDialogMapPremisson();
                        }
                        return;
                    }
                    if (checkLocationPermission()) {
                        startWork(this, orderId, "" + Params.lng, "" + Params.lag);
                    } else {
                        showDialogMapPremisson();
                    }

                } else {

                    DialogComentUtil.getInstance(this).showContentDialog("温馨提示", "GPS定位服务没有打开，是否立即打开", "", "去打开", new DialogComentUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 0);
                            DialogComentUtil.getInstance(OrderDetailNewActivity2.this).dismissDialog();
                        }
                    });

                }
            } else {
                if (checkLocationPermission()) {
                    startWork(this, orderId, "" + Params.lng, "" + Params.lag);
                } else {
                    showDialogMapPremisson();
                }
            }
        }
        // Loads the not-pass reasons; reasonSuccse sees ysbutgBool and opens the nopass dialog.
        if (btnCode.equals("ysbtg")) {//验收不通过
            ysbutgBool = true;
            presenter.getCancleOrderReson(this, "order_not_pass_reason");
        }
        // Acceptance pass; the result in onSuccseResult opens CommentActivity because yanshouType
        // is set.
        if (btnCode.equals("ystg")) {//验收通过
            yanshouType = "ystg";
            presenter.orderYanshou(this, orderId, "pass", "");
        }
        // Price change with payment; the dialog starts from the loaded price, and a gzzrx choice
        // returned through code 105 while it is open is sent with the payment.
        if (btnCode.equals("xgjg")) {//修改价格
            gzzrx = "";

            DialogPopupWindowUtil.getInstance(OrderDetailNewActivity2.this).showPayDialog(orderId, "支付确认", "托管劳动报酬", price
                    , userbleAmount, "upPrice", new DialogPopupWindowUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            if (parmar.length > 0) {
                                String payType = parmar[0];
                                String amount = parmar[1];
                                String payPwd = parmar[2];
                                if (payType.equals("支付宝")) {
                                    //支付宝

                                    orderPay(OrderDetailNewActivity2.this, orderId, amount, "aliPay", payPwd, gzzrx);
                                } else if (payType.equals("微信")) {
                                    //微信
                                    orderPay(OrderDetailNewActivity2.this, orderId, amount, "wxPay", payPwd, gzzrx);
                                } else {
                                    orderPay(OrderDetailNewActivity2.this, orderId, amount, "ye", payPwd, gzzrx);
                                }
                            } else {
                                /* 修改支付密码 */
                                checkPayPwd();
                            }
                        }
                    });

        }
        if (btnCode.equals("pj")) {//评价
            Intent intent2 = new Intent(this, CommentActivity.class);
            intent2.putExtra("orderId", orderId);
            startActivity(intent2);
        }
        // btnType 1 sends a later error reply to the upload screen through setError. Confirm
        // submits the acceptance request, and the other choice opens the image upload screen so
        // pictures can be added first.
        if (btnCode.equals("tjkhys")) {
            btnType = 1;
            DialogComentUtil.getInstance(this).showContentDialog("温馨提示", "请确认信息齐全，避免因图片缺失、不清晰等问题被驳回重新传图，造成二次返工", "上传图片", "提交申请", new DialogComentUtil.OnDialogClicklister() {
                @Override
                public void onClickSure(String... parmar) {
                    presenter.applyAccept(OrderDetailNewActivity2.this, orderId);

                    DialogComentUtil.getInstance(OrderDetailNewActivity2.this).dismissDialog();

                }

                @Override
                public void onClickCancle(String... parmar) {

                    Intent intent1 = new Intent(OrderDetailNewActivity2.this, OrderlmageActivity.class);
                    intent1.putExtra("orderId", orderId);
                    startActivity(intent1);
                }
            });
        }
        if (btnCode.equals("yysmsj")) {//预约上门时间
            Intent intent2 = new Intent(this, ConstructionTimeSelectActivity.class);
            intent2.putExtra("title", "预约上门时间");
            intent2.putExtra("orderId", orderId);
            intent2.putExtra("type", "updatesmsj");
            startActivity(intent2);
        }
        // Check-in with the same location checks as kssg, ending in signIn.
        if (btnCode.equals("qd")) {//签到
            if (RequesterUtil.isShowToast) {
                ToastUtil.show(this, "当前经纬度  " + Params.lng + "   " + Params.lag);
            }
            if (null != gpsEnforce && gpsEnforce.equals("true")) {
                if (isGPSOpen()) {
                    if ((Params.lng + "").equals("0.0") || (Params.lag + "").equals("0.0")) {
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
                } else {

                    DialogComentUtil.getInstance(this).showContentDialog("温馨提示", "GPS定位服务没有打开，是否立即打开", "", "去打开", new DialogComentUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 0);
                            DialogComentUtil.getInstance(OrderDetailNewActivity2.this).dismissDialog();
                        }
                    });

                }
            } else {
                if (checkLocationPermission()) {
                    signIn();
                } else {
                    showDialogMapPremisson();
                }
            }
        }
        // Departure needs GPS on (GetJuLiUtils check) and the location permission. Right after
        // startGo is sent, the current coordinates are copied into GetJuLiUtils and the
        // isOpenOrClose preference is set to "open".
        if (btnCode.equals("cf")) {//出发
            boolean isOpen = GetJuLiUtils.isGPSOpen(this);
            if (!isOpen) {
                //返回开启GPS导航设置界面
                DialogComentUtil.getInstance(this).showContentDialog("温馨提示", "GPS定位服务没有打开，是否立即打开", "", "去打开", new DialogComentUtil.OnDialogSureListener() {
                    @Override
                    public void onSureButton(String... parmar) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 0);
                        DialogComentUtil.getInstance(OrderDetailNewActivity2.this).dismissDialog();
                    }
                });


            } else {
                if (checkLocationPermission()) {
                    startGo(this, orderId, "" + Params.lng, "" + Params.lag);
                    GetJuLiUtils.currentLongitude = Params.lng;
                    GetJuLiUtils.currentLatitue = Params.lag;
                    SharedPrefUtil.saveString(OrderDetailNewActivity2.this, GetJuLiUtils.isOpenOrClose, "open");

                } else {
                    showDialogMapPremisson();
                }

            }
        }
    }

}
