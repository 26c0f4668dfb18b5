/*
 * The worker's home screen. It shows the worker's profile in a header and a side drawer, a paged
 * pull-to-refresh order list, and it starts the app's background chores. onCreate reads organCode
 * from preferences to pick the list source. A non-empty code loads the worker's own orders through
 * the presenter. An empty code loads the grab-order tabs, and tab 3 goes through
 * quickOrderInviteList instead. Every list response ends in saveOrderData, which merges rows into
 * the shared `list` using the `page` and `isLoadMore` fields that the click and refresh handlers
 * set. Separate requests fetch the profile, the protocol prompt, the version check (with APK
 * download and install), the invite badge, the rules URL and the location-report settings, while
 * the AMap client and GPSService collect positions.
 */
package com.ixreren.antworker.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixreren.antworker.IView.OrderFragIView;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.OrderNewAdapter;
import com.ixreren.antworker.model.JsonLongBean;
import com.ixreren.antworker.model.LoginDataM;
import com.ixreren.antworker.model.MasterDetailM;
import com.ixreren.antworker.model.MyOrderListBean;
import com.ixreren.antworker.model.OrderListM;
import com.ixreren.antworker.model.OrderSearchModel;
import com.ixreren.antworker.model.OrderSharM;
import com.ixreren.antworker.model.OrderStateModel;
import com.ixreren.antworker.model.RegisterXieyiM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.model.ResultOrderTagModel;
import com.ixreren.antworker.model.SelectOrderAreaM;
import com.ixreren.antworker.model.SelectOrderTypeM;
import com.ixreren.antworker.model.UpdateVersionM;
import com.ixreren.antworker.persenter.OrderFragPresenter;
import com.ixreren.antworker.receiver.GPSService;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.ActivityStack;
import com.ixreren.antworker.utils.DialogComentUtil;
import com.ixreren.antworker.utils.DialogPayPopupUtil;
import com.ixreren.antworker.utils.DialogPopupUtil;
import com.ixreren.antworker.utils.GetJuLiUtils;
import com.ixreren.antworker.utils.HexagonImageView;
import com.ixreren.antworker.utils.OpenFileUtils;
import com.ixreren.antworker.utils.Params;
import com.ixreren.antworker.utils.PopupWindowUpdateUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.SharedPrefUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.utils.Tools;
import com.ixreren.antworker.utils.Utils;
import com.ixreren.antworker.yijia.activity.SpecialWorkActivity;
import com.ixreren.antworker.yijia.model.ResultModelObj;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * Serves as both the view for OrderFragPresenter and the click listener for the bound views. Of
 * the view callbacks, only searchType and saveOrderData change anything; the others have empty
 * bodies.
 */
public class MasterIndexActivity extends BaseActivity<OrderFragIView, OrderFragPresenter> implements OrderFragIView, View.OnClickListener {

    @Bind(R.id.head_layout)
    RelativeLayout head_layout;
    @Bind(R.id.shaixuan_layout)
    LinearLayout shaixuan_layout;
    @Bind(R.id.identityStatus_status)
    TextView identityStatus_status;
    @Bind(R.id.master_name)
    TextView master_name;
    @Bind(R.id.master_name_left)
    TextView master_name_left;
    @Bind(R.id.ploygonImage)
    HexagonImageView ploygonImage;
    @Bind(R.id.ploygonImage_left)
    HexagonImageView ploygonImage_left;
    @Bind(R.id.zhanghu_yuer_tv)
    TextView zhanghu_yuer_tv;
    @Bind(R.id.identityStatus_tv)
    TextView identityStatus_tv;
    @Bind(R.id.identityStatus_tv2)
    TextView identityStatus_tv2;
    @Bind(R.id.identityStatus_layout)
    LinearLayout identityStatus_layout;
    @Bind(R.id.organCode_status)
    TextView organCode_status;
    @Bind(R.id.organCode_status2)
    TextView organCode_status2;
    @Bind(R.id.companyName)
    TextView companyName;
    @Bind(R.id.company_layout)
    LinearLayout company_layout;
    @Bind(R.id.organNum)
    TextView organNum;
    @Bind(R.id.bzj_tv)
    TextView bzj_tv;
    @Bind(R.id.vipflage)
    ImageView vipflage;
    @Bind(R.id.vipflage_my)
    ImageView vipflage_my;
    @Bind(R.id.contactTel_tv)
    TextView contactTel_tv;
    @Bind(R.id.daiqiang_tv)
    TextView daiqiang_tv;
    @Bind(R.id.daiqiang_layout)
    LinearLayout daiqiang_layout;
    @Bind(R.id.daiqiang_line)
    TextView daiqiang_line;
    @Bind(R.id.yiqiang_tv)
    TextView yiqiang_tv;
    @Bind(R.id.yiqiang_layout)
    LinearLayout yiqiang_layout;
    @Bind(R.id.yiqiang_line)
    TextView yiqiang_line;
    @Bind(R.id.order_publish)
    TextView order_publish;
    @Bind(R.id.orderNum_tv)
    TextView orderNum_tv;
    @Bind(R.id.wyjd_tv)
    TextView wyjd_tv;
    @Bind(R.id.wddd_tv)
    TextView wddd_tv;
    @Bind(R.id.order_listvew)
    PullToRefreshListView order_listvew;
    @Bind(R.id.wyjd_layout)
    LinearLayout wyjd_layout;
    @Bind(R.id.wddd_layout)
    LinearLayout wddd_layout;
    @Bind(R.id.no_order_layout)
    LinearLayout no_order_layout;

    /**
     * Created once in initDate over `list`, so every change to `list` must be followed by
     * notifyDataSetChanged to show up.
     */
    private OrderNewAdapter orderNewAdapter;
    /**
     * Read once in onCreate and never refreshed here. A non-empty value puts the screen in team
     * mode: the order-type tabs and the bottom bar are hidden, and every load uses
     * presenter.getOrderData.
     */
    private String organCode;
    GPSService mService;
    /**
     * Backing list shared with orderNewAdapter. saveOrderData clears it for a first-page load and
     * appends to it for a load-more, and item clicks index into it.
     */
    List<MyOrderListBean> list = new ArrayList<>();
    /**
     * Status options filled by searchType from the presenter's orderListSearch result and handed
     * to the filter popup; it stays empty in team mode because that search is skipped.
     */
    List<OrderSearchModel.DataBean> listStatus = new ArrayList<>();
    CityPickerView mCityPickerView = new CityPickerView();
    /**
     * True while the grab-order section (wyjd) is active and false in the my-orders section
     * (wddd); together with wyjdType it decides which endpoint refresh, load-more and item clicks
     * use.
     */
    boolean wyjdTyp = true;
    @Bind(R.id.order_buttom_layout)
    LinearLayout order_buttom_layout;
    @Bind(R.id.order_type_layout)
    RelativeLayout order_type_layout;
    @Bind(R.id.iv_1)
    ImageView iv1;
    @Bind(R.id.iv_2)
    ImageView iv2;
    @Bind(R.id.iv_3)
    ImageView iv3;
    @Bind(R.id.iv_4)
    ImageView iv4;
    @Bind(R.id.iv_5)
    ImageView iv5;
    @Bind(R.id.tv_fen)
    TextView tvFen;
    @Bind(R.id.master_jf_layout)
    RelativeLayout master_jf_layout;
    @Bind(R.id.look_ziliao)
    TextView look_ziliao;
    @Bind(R.id.vip_layout)
    LinearLayout vip_layout;
    @Bind(R.id.add_team_layout)
    LinearLayout add_team_layout;
    @Bind(R.id.my_yaoqing_layout)
    LinearLayout my_yaoqing_layout;
    @Bind(R.id.yaoqing_ordertv)
    TextView yaoqing_ordertv;
    @Bind(R.id.yaoqingdan_line)
    TextView yaoqingdan_line;
    @Bind(R.id.yaoqingdan_tv)
    TextView yaoqingdan_tv;
    private String workerId = "";
    /**
     * Current page number, starting at 1. onRefresh resets it to 1 and onLoadMore increments it
     * before the request is sent.
     */
    int page = 1;
    /**
     * Tells saveOrderData whether to append (true) or to replace the list (false). It is set just
     * before each request, so a late response is interpreted by the latest setting.
     */
    boolean isLoadMore = false;
    /**
     * Passed as the type to getOrderData and not reassigned anywhere in this class.
     */
    int wdddType = 1;
    /**
     * Sub-tab of the grab section: 1 and 2 come from the daiqiang and yiqiang clicks and go to
     * getQiangOrderList, and 3 comes from the invite tab and goes to quickOrderInviteList.
     */
    int wyjdType = 1;
    /**
     * Filter values from the popup: province, city, area and two status codes. onRefresh sends
     * them and then clears them, so a filter applies to only one refresh.
     */
    String province = "";
    String city = "";
    String area = "";
    String statusCode = "";
    String statusCode2 = "";
    /**
     * Time of the last back press that showed the exit toast; onBackPressed compares against it.
     */
    long firstPressedTime;
    @Bind(R.id.message_layout)
    LinearLayout message_layout;
    /**
     * Cleared after each successful position upload in inputWorkerAddressInstantly.
     */
    List<JsonLongBean> listlong = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, or the @Bind fields stay unset and
        // the calls below would fail.
        setContentView(R.layout.activity_master_main);
        ButterKnife.bind(this);
        transparentStatusBar();
        organCode = PreferencesUtils.getString(this, "organCode");
        // The first page request is queued before the section views are shown or hidden, because
        // the visibility only depends on organCode, which is already read.
        initDate();
        // Team members get a fixed list with no tabs. Everyone else gets the tabs, and the
        // filter's status choices are fetched once here through the presenter.
        if (organCode != null && !organCode.equals("")) {
            order_type_layout.setVisibility(View.GONE);
            order_buttom_layout.setVisibility(View.GONE);
        } else {
            order_type_layout.setVisibility(View.VISIBLE);
            order_buttom_layout.setVisibility(View.VISIBLE);
            presenter.orderListSearch(this);
        }
        mCityPickerView.init(this);
        // The protocol prompt is requested only when a phone number is saved, since requests here
        // are encoded with the saved "tel".
        if (checkLogin()) {
            protocolInfo(this);
        }
        // A one-shot advert URL: when it is present it opens a web view and is then blanked, so
        // the page opens once per saved value.
        if(PreferencesUtils.getString(this,"guanggaourl","")!=null&&!PreferencesUtils.getString(this,"guanggaourl","").equals("")){
            Intent intent = new Intent(this, WebViewActivity2.class);
            intent.putExtra("url", PreferencesUtils.getString(this,"guanggaourl",""));
            startActivity(intent);
            PreferencesUtils.putString(this,"guanggaourl","");
        }
        // The invite entry in the drawer is shown only when the stored flag is exactly "true"; any
        // other value, including a missing one, hides it.
        String showB2f = PreferencesUtils.getString(this, "showB2f", "");
        if(showB2f!=null&&showB2f.equals("true")){
            my_yaoqing_layout.setVisibility(View.VISIBLE);
        }else{
            my_yaoqing_layout.setVisibility(View.GONE);
        }

        // These three requests run in parallel and each updates its own part of the screen when
        // its response arrives.
        getVerson(this);
        toBeDisposedInviteNum(this);
        workerRwdPunishRules();

        // The permission request is asynchronous and its return value is not used, so initMap
        // starts the location client whether or not permission has been granted yet. A missing
        // permission then shows up as a location error in the listener.
        checkLocationPermission2();
        initMap();
        lonlaSwith(this);

        // Starts the timer that arms isShowDialog: the first tick comes after 2 s, and then
        // showDialogRunnable re-posts itself every 120 s.
        mHandlerTimr.postDelayed(showDialogRunnable,2000);

        // Saved coordinates are stored as strings with a default of "0", so a fresh install parses
        // to 0.0 for both values.
        GetJuLiUtils.currentLongitude = Double.parseDouble(SharedPrefUtil.getString(this, GetJuLiUtils.longitude, "0"));
        GetJuLiUtils.currentLatitue = Double.parseDouble(SharedPrefUtil.getString(this, GetJuLiUtils.latitue, "0"));
        // If either stored string is exactly "0", both coordinates fall back to the last fix held
        // in Params. For example, a saved longitude of "121.4" with a latitude of "0" still uses
        // the Params pair.
        if(SharedPrefUtil.getString(this, GetJuLiUtils.longitude, "0").equals("0")
                ||SharedPrefUtil.getString(this, GetJuLiUtils.latitue, "0").equals("0")){
            GetJuLiUtils.currentLongitude = Params.lng;
            GetJuLiUtils.currentLatitue = Params.lag;
        }

        // GPSService is started only if the process check says it is not already running, which
        // avoids a second start request on each recreation of this screen.
        Intent intent = new Intent(this, GPSService.class);
        boolean isRun = Utils.isProessRunning(this, "com.ixreren.antworker.receiver.GPSService");
        if (!isRun) {
            Log.i("obj++++", " 首页重新启动 GPSService  ");
            startService(intent);
        }
    }

    @Override
    protected OrderFragPresenter initPresenter() {
        return new OrderFragPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is fetched again on every return to the screen, so balance, status and stars
        // reflect changes made on other screens.
        workerDetailInfo(this, PreferencesUtils.getString(this, "workerId"));
        Log.i("obj+++", wyjdTyp + "");
        // On the invite tab, returning resets paging and reloads page 1 plus the badge count, so
        // invites handled in a detail screen drop out of the list.
        if(wyjdTyp&&wyjdType==3){
            isLoadMore = false;
            page = 1;
            quickOrderInviteList(this,page);
            toBeDisposedInviteNum(this);
        }
    }

    /**
     * The worker counts as logged in only when a non-empty "tel" is saved.
     */
    private boolean checkLogin() {
        if (TextUtils.isEmpty(PreferencesUtils.getString(MasterIndexActivity.this, "tel"))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Issues the first page request for the current mode and sets up the list widget. Because
     * wyjdTyp starts out true, the non-team branch always requests grab orders on the first call.
     */
    public void initDate() {
        if (organCode != null && !organCode.equals("")) {
            presenter.getOrderData(MasterIndexActivity.this, page, wdddType, "false", statusCode, statusCode2, true, statusCode, statusCode2, "", "");
        } else {
            if (wyjdTyp) {
                presenter.getQiangOrderList(MasterIndexActivity.this, page, wyjdType, province, city, area, statusCode, statusCode2, true, "", "", "", "");
            }
        }
        // The request above is only queued, and its response is handled later in saveOrderData.
        // The adapter gets the "jiedan" tag and organCode, which it receives as its last two
        // arguments.
        orderNewAdapter = new OrderNewAdapter(this, R.layout.item_new_list_order, list, "jiedan", organCode);
        order_listvew.setAdapter(orderNewAdapter);
        order_listvew.setOnItemClickListener(new MyOnItemClicklistener());
        // BOTH enables pull-down (onRefresh) and pull-up (onLoadMore). Single-direction modes set
        // elsewhere are turned back to BOTH in saveOrderData.
        order_listvew.setMode(PullToRefreshBase.Mode.BOTH);
        order_listvew.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Shows the time of this pull as the "last updated" label, with date and time
                // abbreviated for the current locale.
                String label = DateUtils.formatDateTime(MasterIndexActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.getLoadingLayoutProxy().setPullLabel("下拉可刷新");
                refreshView.getLoadingLayoutProxy().setReleaseLabel("松开刷新");
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新...");
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(MasterIndexActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.getLoadingLayoutProxy().setPullLabel("上拉可加载");
                refreshView.getLoadingLayoutProxy().setReleaseLabel("松开加载更多");
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在加载...");
                onLoadMore();
            }
        });
    }


    /**
     * Reloads page 1 for whichever source is active. Setting isLoadMore to false makes
     * saveOrderData replace the list instead of appending to it.
     */
    public void onRefresh() {
        isLoadMore = false;
        page = 1;

        // Source choice, with the same order of checks as onLoadMore and item clicks: a team code
        // wins, then the grab section with tab 3 going to the invite endpoint, and otherwise the
        // worker's own orders.
        if (organCode != null && !organCode.equals("")) {
            presenter.getOrderData(MasterIndexActivity.this, page, wdddType, "false", statusCode, statusCode2, true, statusCode, statusCode2, "", "");
        } else {
            if (wyjdTyp) {
                if(wyjdType==3){
                    quickOrderInviteList(this,page);
                }else{
                    presenter.getQiangOrderList(MasterIndexActivity.this, page, wyjdType, province, city, area, statusCode, statusCode2, true, "", "", "", "");
                }
            } else {
                presenter.getOrderData(MasterIndexActivity.this, page, wdddType, "false", statusCode, statusCode2, true, statusCode, statusCode2, "", "");
            }
        }
        // The filter values were already copied into the request above; clearing them here makes
        // the next refresh unfiltered unless the popup sets them again.
        province = "";
        city = "";
        area = "";
        statusCode = "";
        statusCode2 = "";
    }

    /**
     * Requests the next page for the active source. page is incremented first, so page 1 becomes
     * 2. If an invite-list request fails, its isFail handler rolls page back; the presenter paths
     * handle failure elsewhere.
     */
    public void onLoadMore() {
        isLoadMore = true;
        page = page + 1;
        if (organCode != null && !organCode.equals("")) {
            presenter.getOrderData(MasterIndexActivity.this, page, wdddType, "false", statusCode, statusCode2, true, statusCode, statusCode2, "", "");
        } else {
            if (wyjdTyp) {
                if(wyjdType==3){
                    quickOrderInviteList(this,page);
                }else{
                    presenter.getQiangOrderList(MasterIndexActivity.this, page, wyjdType, province, city, area, statusCode, statusCode2, true, "", "", "", "");
                }
            } else {
                presenter.getOrderData(MasterIndexActivity.this, page, wdddType, "false", statusCode, statusCode2, true, statusCode, statusCode2, "", "");
            }

        }
    }

    @Override
    @OnClick({R.id.ploygonImage, R.id.role_qiehuan, R.id.shaixuan_layout, R.id.daiqiang_layout, R.id.yiqiang_layout, R.id.yaoqingdan_layout,
    R.id.wyjd_layout, R.id.wddd_layout, R.id.ploygonImage_left, R.id.look_ziliao, R.id.master_jf_layout, R.id.identityStatus_tv,
            R.id.team_layout,R.id.vip_layout,R.id.add_team_layout,R.id.my_yaoqing_layout, R.id.finish_order_layout,R.id.identityStatus_layout,
            R.id.zhanghu_yuer_layout, R.id.zhanghu_anquan_layout, R.id.shezhi_layout, R.id.contactTel_tv,R.id.message_layout, R.id.tuijian_layout})
    public void onClick(View view) {
        // The drawer is looked up on each click instead of being bound, and it is used only by the
        // avatar case.
        DrawerLayout drawer = (DrawerLayout) this.findViewById(R.id.drawer_layout);
        switch (view.getId()) {
            case R.id.ploygonImage:
                drawer.openDrawer(Gravity.START);
                break;
            // Opens the filter popup with the city picker and the status options from searchType.
            // The "5" is passed through to the popup unchanged.
            case R.id.shaixuan_layout:

                    DialogPayPopupUtil.getInstance(this).showPupWindowDialog(mCityPickerView, shaixuan_layout, "5", listStatus, new DialogPayPopupUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {

                            // The popup returns five values in a fixed order: province, city,
                            // area, status code, second status code. They are only stored here and
                            // take effect in the onRefresh that follows.
                            province = parmar[0];
                            city = parmar[1];
                            area = parmar[2];
                            statusCode = parmar[3];
                            statusCode2 = parmar[4];
                            // Forcing a single-direction mode before setRefreshing makes the
                            // library call onPullDownToRefresh, which runs onRefresh with the new
                            // filter. saveOrderData later puts the mode back to BOTH.
                            order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            order_listvew.setRefreshing();

                        }
                    });

                break;
            case R.id.tuijian_layout:
                Intent intent8 = new Intent(this, WebViewActivity2.class);
                intent8.putExtra("url","");
                startActivity(intent8);
                break;
            case R.id.role_qiehuan:
                beforerRoleSwitch(PreferencesUtils.getString(this, "workerId"));
                break;
            case R.id.message_layout:
                Intent intent16 = new Intent(this, MessageActivity.class);
                intent16.putExtra("tag", "-1");
                startActivity(intent16);
                break;
            case R.id.identityStatus_layout:
                Intent intent1 = new Intent(this, ManaAuthenticationActivity.class);
                intent1.putExtra("isFormMana", 1);
                startActivity(intent1);
                break;
            // Tab 1 (daiqiang): red label and underline for this tab, grey for the other two,
            // filter shown, then a page-1 refresh through getQiangOrderList.
            case R.id.daiqiang_layout:
                wyjdType = 1;
                wyjdTyp = true;
                daiqiang_tv.setTextColor(getResources().getColor(R.color.Red));
                yiqiang_tv.setTextColor(getResources().getColor(R.color.gray1));
                yaoqingdan_tv.setTextColor(getResources().getColor(R.color.gray1));
                daiqiang_line.setVisibility(View.VISIBLE);
                yiqiang_line.setVisibility(View.GONE);
                shaixuan_layout.setVisibility(View.VISIBLE);
                yaoqingdan_line.setVisibility(View.GONE);
                order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                order_listvew.setRefreshing();
                shaixuan_layout.setVisibility(View.VISIBLE);

                break;
            // Tab 2 (yiqiang): the same refresh path as tab 1 but with the filter hidden, so the
            // filter fields are not set from the popup for this tab.
            case R.id.yiqiang_layout:
                wyjdType = 2;
                wyjdTyp = true;
                daiqiang_tv.setTextColor(getResources().getColor(R.color.gray1));
                yiqiang_tv.setTextColor(getResources().getColor(R.color.Red));
                yaoqingdan_tv.setTextColor(getResources().getColor(R.color.gray1));
                yiqiang_line.setVisibility(View.VISIBLE);
                daiqiang_line.setVisibility(View.GONE);
                shaixuan_layout.setVisibility(View.GONE);
                yaoqingdan_line.setVisibility(View.GONE);
                order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                order_listvew.setRefreshing();
                shaixuan_layout.setVisibility(View.GONE);

                break;
            // Tab 3 (invite): with wyjdType 3, the refresh started below goes to
            // quickOrderInviteList instead of the presenter.
            case R.id.yaoqingdan_layout:
                wyjdType = 3;
                wyjdTyp = true;
                daiqiang_tv.setTextColor(getResources().getColor(R.color.gray1));
                yiqiang_tv.setTextColor(getResources().getColor(R.color.gray1));
                yaoqingdan_tv.setTextColor(getResources().getColor(R.color.Red));
                yiqiang_line.setVisibility(View.GONE);
                daiqiang_line.setVisibility(View.GONE);
                shaixuan_layout.setVisibility(View.GONE);
                yaoqingdan_line.setVisibility(View.VISIBLE);
                order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                order_listvew.setRefreshing();
                shaixuan_layout.setVisibility(View.GONE);
                break;
            // Switches to the grab-order section. It swaps the icons and colors of the two section
            // labels, clears the list at once so old rows do not linger, and shows the tab bar
            // again. It refreshes with whichever sub-tab was last chosen.
            case R.id.wyjd_layout:
                Drawable drawableLeft = getResources().getDrawable(
                        R.mipmap.index_fa_order_icon);
                wyjd_tv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                wyjd_tv.setTextColor(getResources().getColor(R.color.black));
                Drawable drawableLeft2 = getResources().getDrawable(
                        R.mipmap.index_wo_icon);
                wddd_tv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft2,null, null, null);
                wddd_tv.setTextColor(getResources().getColor(R.color.gray1));
                list.clear();
                order_listvew.setRefreshing();
                order_listvew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                shaixuan_layout.setVisibility(View.VISIBLE);
                wyjdTyp = true;
                order_type_layout.setVisibility(View.VISIBLE);
                orderNewAdapter.setMasterWdorder(false);
                Log.i("obj+++", wyjdTyp + "");
                break;
            // Switches to the worker's own orders. It loads page 1 directly through the presenter
            // instead of through a pull-refresh, and sets wyjdTyp to false so later pulls and item
            // clicks follow this section.
            case R.id.wddd_layout:
                shaixuan_layout.setVisibility(View.GONE);
                Drawable drawableLeft3 = getResources().getDrawable(
                        R.mipmap.index_order_icon);
                wyjd_tv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft3, null, null, null);
                wyjd_tv.setTextColor(getResources().getColor(R.color.gray1));
                Drawable drawableLeft4 = getResources().getDrawable(
                        R.mipmap.index_person_icon);
                wddd_tv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft4, null, null, null);
                wddd_tv.setTextColor(getResources().getColor(R.color.black));
                list.clear();
                page = 1;
                presenter.getOrderData(MasterIndexActivity.this, page, wdddType, "false", statusCode, statusCode2, true, statusCode, statusCode2, "", "");
                wyjdTyp = false;
                order_type_layout.setVisibility(View.GONE);
                // Tells the adapter the rows are the worker's own orders, which the wyjd case
                // turns off again.
                orderNewAdapter.setMasterWdorder(true);
                Log.i("obj+++", wyjdTyp + "");

                break;
            // The drawer avatar and the "look" link both open the worker's own profile with the
            // same extras; "role" "my" and "type2" "zhaomaster" are passed as they stand.
            case R.id.ploygonImage_left: {
                intent1 = new Intent(MasterIndexActivity.this, MasterDetailActivity.class);
                intent1.putExtra("role", "my");
                intent1.putExtra("workid", PreferencesUtils.getString(this, "workerId"));
                intent1.putExtra("orderId", "");
                intent1.putExtra("type", "");
                intent1.putExtra("type2", "zhaomaster");
                intent1.putExtra("organCode", organCode);
                intent1.putExtra("quoteType", "");
                startActivity(intent1);
                break;
            }
            case R.id.look_ziliao:
                Intent intent11 = new Intent(MasterIndexActivity.this, MasterDetailActivity.class);
                intent11.putExtra("role", "my");
                intent11.putExtra("workid", PreferencesUtils.getString(this, "workerId"));
                intent11.putExtra("orderId", "");
                intent11.putExtra("type", "");
                intent11.putExtra("type2", "zhaomaster");
                intent11.putExtra("organCode", organCode);
                intent11.putExtra("quoteType", "");
                startActivity(intent11);
                break;
            case R.id.identityStatus_tv:
                Intent intent5 = new Intent(this, ManaAuthenticationActivity.class);
                intent5.putExtra("isFormMana", 1);
                startActivity(intent5);
                break;
            // The team entry opens the same detail screen, with "type" "td" and no "role" extra.
            case R.id.team_layout:
                Intent intent12 = new Intent(MasterIndexActivity.this, MasterDetailActivity.class);
                intent12.putExtra("workid", PreferencesUtils.getString(this, "workerId"));
                intent12.putExtra("orderId", "");
                intent12.putExtra("type", "td");
                intent12.putExtra("type2", "tel");
                intent12.putExtra("organCode", organCode);
                intent12.putExtra("quoteType", "");
                startActivity(intent12);
                break;
            case R.id.vip_layout:
                Intent intent3 = new Intent(this, VipActivity2.class);
                startActivity(intent3);
                break;
            case R.id.add_team_layout:
                Intent intent13 = new Intent(MasterIndexActivity.this, JoinManageActivity.class);
                startActivity(intent13);
                break;
            case R.id.my_yaoqing_layout:
                Intent intent15 = new Intent(MasterIndexActivity.this, SpecialWorkActivity.class);
                intent15.putExtra("role","master");
                startActivity(intent15);
                break;
            case R.id.finish_order_layout:
                Intent intent10 = new Intent(MasterIndexActivity.this, FinishOrderActivity.class);
                intent10.putExtra("roleType", "master");
                startActivity(intent10);
                break;
            case R.id.zhanghu_yuer_layout:
                startActivity(new Intent(this, MyMoneyActivity.class));
                break;
            case R.id.zhanghu_anquan_layout:
                startActivity(new Intent(this, AccountSafeActivity.class));
                break;
            // rulesUrl comes from workerRwdPunishRules, so it stays null until that response has
            // arrived.
            case R.id.master_jf_layout:
                Intent intentJf = new Intent(MasterIndexActivity.this, PdfWebViewActivity.class);
                intentJf.putExtra("pdfTitle", "师傅奖罚条例");
                intentJf.putExtra("pdfUrl", rulesUrl);
                startActivity(intentJf);
                break;
            case R.id.shezhi_layout:
                startActivity(new Intent(this, SettingActivity.class));

                break;
            // Opens the dialer pre-filled with whatever text the contact field shows, which
            // workerDetailInfo sets; ACTION_DIAL only fills in the number and does not call.
            case R.id.contactTel_tv:
                Intent intent2 = new Intent(  "android.intent.action.DIAL", Uri.parse("tel:" + contactTel_tv.getText().toString()));
                startActivity(intent2);
                break;
        }
    }


    @Override
    public void setOrderState(OrderStateModel data) {

    }

    /**
     * Replaces the filter's status options with the presenter's result, copying them item by item
     * so the popup keeps a reference to the same listStatus.
     */
    @Override
    public void searchType(OrderSearchModel searchModel) {
        listStatus.clear();
        for (int i = 0; i < searchModel.getData().size(); i++) {
            listStatus.add(searchModel.getData().get(i));
        }
    }

    @Override
    public void setLoadMore() {

    }

    @Override
    public void setErrorData(int pageNum) {
    }

    @Override
    public void setFinally() {

    }

    @Override
    public void setArea(SelectOrderAreaM data) {

    }

    @Override
    public void setOrderType(SelectOrderTypeM data) {

    }

    @Override
    public void setAddPage() {
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * Merges one page of orders into `list` for both the presenter and the invite list. The
     * pageNum argument is not read; the choice between appending and replacing comes from
     * isLoadMore.
     */
    @Override
    public void saveOrderData(int pageNum, OrderListM data) {
        // A first-page load (refresh, tab switch or initial load) replaces the rows; a load-more
        // keeps them and appends.
        if(!isLoadMore) {
            list.clear();
        }
        // Stops the refresh spinner and brings back both pull directions after a tab or filter
        // refresh that forced pull-from-start.
        order_listvew.setMode(PullToRefreshBase.Mode.BOTH);
        order_listvew.onRefreshComplete();
        // Each server row is copied field by field into a MyOrderListBean, so only the fields set
        // here reach the adapter and the item click.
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
                wageBean.setBrand(data.getData().getData().get(i).getBrand());
                wageBean.setCityName(data.getData().getData().get(i).getCityName());
                wageBean.setDefaultIdWorker(data.getData().getData().get(i).getDefaultIdWorker());
                wageBean.setWorkerInvitationId(data.getData().getData().get(i).getWorkerInvitationId());
                list.add(wageBean);

            }
            order_listvew.setVisibility(View.VISIBLE);
            no_order_layout.setVisibility(View.GONE);
        } else {
            // The empty view appears only when nothing is left to show. For example, if page 3
            // returns no rows while 20 rows from pages 1–2 remain, the list stays visible and only
            // the "no more data" toast appears.
            if(list.size()<1){
                no_order_layout.setVisibility(View.VISIBLE);
                order_listvew.setVisibility(View.INVISIBLE);
            }

            if (isLoadMore){
                ToastUtil.show(this, "没有更多数据了");

            }
        }

        // Called on both branches, so a cleared list with no new rows also redraws as empty.
        orderNewAdapter.notifyDataSetChanged();

    }

    @Override
    public void showToast(String string) {

    }

    @Override
    public void sharedContent(OrderSharM sharM) {

    }

    @Override
    public void showMessage(ResultModel resultModel) {

    }

    /**
     * Opens the detail screen that fits the current source. The extras beyond orderId and
     * statusCode are fixed values; "bizName" is put twice with the same empty string.
     */
    class MyOnItemClicklistener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Intent intent;
            // The order of checks matches onRefresh: team mode opens the master detail, tab 3
            // opens the invite detail with its invitation id, the other grab tabs open the
            // new-order detail, and my-orders opens the master detail.
            if(organCode!=null&&!organCode.equals("")){
                intent = new Intent(MasterIndexActivity.this, OrderDetailMasterActivity.class);
            }else{
                if(wyjdTyp) {
                    if(wyjdType == 3) {
                        intent = new Intent(MasterIndexActivity.this, OrderDetailNewActivity3.class);
                        // The refreshable list reports the first order at position 1, so i-1
                        // indexes `list`; tapping the top row gives i = 1 and list.get(0).
                        intent.putExtra("workerInvitationId",list.get(i-1).getWorkerInvitationId());
                    }else {
                        intent = new Intent(MasterIndexActivity.this, OrderDetailNewActivity.class);
                    }
                }else{
                    intent = new Intent(MasterIndexActivity.this, OrderDetailMasterActivity.class);
                }
            }
            intent.putExtra("orderId", list.get(i-1).getOrderId());
            intent.putExtra("status","11");
            intent.putExtra("IndexTagFromOrderList","");
            intent.putExtra("bizName", "");
            intent.putExtra("areaId", "");
            intent.putExtra("Order_No","");
            intent.putExtra("detail","");
            intent.putExtra("bizName","");
            intent.putExtra("role", "master");
            intent.putExtra("statusCode",list.get(i-1).getStatusCode());
            startActivity(intent);
        }
    }

    /**
     * Fetches the worker's profile by id and fills both the header and the drawer. Each value is
     * set twice, once for the header view and once for the drawer copy.
     */
    public void workerDetailInfo(Context mContext, String workerId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/workerDetail.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        prams.put("id", workerId);
        Log.i("obj++", prams.toString());
        // The body is built with the saved "tel" as the second argument, as in most requests here;
        // roleSwitch passes an empty string instead.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(mContext, "tel")));

        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<MasterDetailM>(mContext, true, MasterDetailM.class) {
            @Override
            public void doWork(MasterDetailM data, String isOne) {
                // The default head image is used both while loading and on error, and
                // DiskCacheStrategy.ALL caches both the original and the resized image.
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.defualt_head).error(R.mipmap.defualt_head).diskCacheStrategy( DiskCacheStrategy.ALL);
                Glide.with(MasterIndexActivity.this).load(data.getData().getWorkerHeadImg()).apply(options).into(ploygonImage);
                Glide.with(MasterIndexActivity.this).load(data.getData().getWorkerHeadImg()).apply(options).into(ploygonImage_left);
                master_name.setText(data.getData().getWorkerName());
                master_name_left.setText(data.getData().getWorkerName());
                zhanghu_yuer_tv.setText("账户余额¥"+data.getData().getUsableAmount());
                // Only the string "1" shows the VIP badges; any other value hides both.
                if(data.getData().getVipFlag().equals("1")){
                    vipflage.setVisibility(View.VISIBLE);
                    vipflage_my.setVisibility(View.VISIBLE);
                }else{
                    vipflage.setVisibility(View.GONE);
                    vipflage_my.setVisibility(View.GONE);
                }

                // Identity status mapping: "0" shows "审核中" (under review) and "1" shows "已认证"
                // (verified), both on yellow with the entry row hidden. "2" shows "认证失败" (failed)
                // and any other value shows "资料不全" (incomplete), both on red with the entry row
                // shown so the worker can open the authentication screen.
                if(data.getData().getIdentityStatus().equals("0")){
                    identityStatus_tv.setVisibility(View.VISIBLE);
                    identityStatus_status.setText("审核中");
                    identityStatus_tv2.setText("审核中");
                    identityStatus_layout.setVisibility(View.GONE);
                    identityStatus_tv.setVisibility(View.GONE);

                    identityStatus_status.setBackgroundResource(R.drawable.button_backgroud_yellow);
                    identityStatus_tv2.setBackgroundResource(R.drawable.button_backgroud_yellow);
                    identityStatus_status.setTextColor(getResources().getColor(R.color.black));
                    identityStatus_tv2.setTextColor(getResources().getColor(R.color.black));
                }else if(data.getData().getIdentityStatus().equals("1")){
                    identityStatus_tv.setVisibility(View.GONE);
                    identityStatus_status.setText("已认证");
                    identityStatus_tv2.setText("已认证");
                    identityStatus_layout.setVisibility(View.GONE);
                    identityStatus_tv.setVisibility(View.GONE);
                    identityStatus_status.setTextColor(getResources().getColor(R.color.black));
                    identityStatus_tv2.setTextColor(getResources().getColor(R.color.black));
                    identityStatus_status.setBackgroundResource(R.drawable.button_backgroud_yellow);
                    identityStatus_tv2.setBackgroundResource(R.drawable.button_backgroud_yellow);
                }else if(data.getData().getIdentityStatus().equals("2")){
                    identityStatus_tv.setVisibility(View.GONE);
                    identityStatus_status.setText("认证失败");
                    identityStatus_tv2.setText("认证失败");
                    identityStatus_layout.setVisibility(View.VISIBLE);
                    identityStatus_tv.setVisibility(View.VISIBLE);

                    identityStatus_status.setBackgroundResource(R.drawable.button_backgroud_red);
                    identityStatus_tv2.setBackgroundResource(R.drawable.button_backgroud_red);
                    identityStatus_status.setTextColor(getResources().getColor(R.color.white));
                    identityStatus_tv2.setTextColor(getResources().getColor(R.color.white));
                }else{
                    identityStatus_tv.setVisibility(View.VISIBLE);
                    identityStatus_status.setText("资料不全");
                    identityStatus_tv2.setText("资料不全");
                    identityStatus_layout.setVisibility(View.VISIBLE);
                    identityStatus_tv.setVisibility(View.VISIBLE);

                    identityStatus_status.setBackgroundResource(R.drawable.button_backgroud_red);
                    identityStatus_tv2.setBackgroundResource(R.drawable.button_backgroud_red);
                    identityStatus_status.setTextColor(getResources().getColor(R.color.white));
                    identityStatus_tv2.setTextColor(getResources().getColor(R.color.white));
                }
                orderNum_tv.setText("已接" + data.getData().getOrderNum() + "单");

                // Uses the organCode from the profile response rather than the preference read in
                // onCreate, so the drawer can show team membership while the list mode is still
                // based on the stored code.
                if (data.getData().getOrganCode()!=null&&!data.getData().getOrganCode().equals("")) {
                    organCode_status.setVisibility(View.VISIBLE);
                    organCode_status.setText("已加入团队");
                    organCode_status2.setText("已加入团队");
                    company_layout.setVisibility(View.VISIBLE);
                    companyName.setText("" + data.getData().getCompanyName());
                    organNum.setText("团队成员" + data.getData().getOrganNum() + "人");
                    add_team_layout.setVisibility(View.GONE);

                    organCode_status.setBackgroundResource(R.drawable.bg_index_backgroud_gree);
                    organCode_status2.setBackgroundResource(R.drawable.bg_index_backgroud_gree);
                    // Team members lose the VIP entry. The individual branch below does not set
                    // its visibility, so it keeps whatever the layout or an earlier call left.
                    vip_layout.setVisibility(View.GONE);
                } else {
                    organCode_status.setVisibility(View.VISIBLE);
                    organCode_status.setText("个体");
                    organCode_status2.setText("个体");
                    add_team_layout.setVisibility(View.VISIBLE);

                    organCode_status.setBackgroundResource(R.drawable.button_backgroud_blue);
                    organCode_status2.setBackgroundResource(R.drawable.button_backgroud_blue);
                    company_layout.setVisibility(View.GONE);
                }


                // Only the exact string "false" hides the deposit tag; any other value shows it.
                if (data.getData().getBzj().equals("false"))
                    bzj_tv.setVisibility(View.GONE);
                else
                    bzj_tv.setVisibility(View.VISIBLE);
                // The contact number is a fixed string set here, and the contactTel_tv click dials
                // whatever this view shows.
                contactTel_tv.setText("021-00000000");

                // The star row is driven by starNum rounded up, while the text shows the average
                // grade as sent. For example, starNum "3.2" gives ceil 4.0, which becomes 4 red
                // and 1 grey star. A value outside 0–5 matches no branch and leaves the icons
                // unchanged.
                if (null != data.getData().getStarNum()) {
                    int fen = (int) Math.ceil(Double.valueOf(data.getData().getStarNum()));
                    tvFen.setText(data.getData().getStarAvgGrade() + "分");

                    if (fen == 0) {
                        iv1.setImageResource(R.mipmap.star_hui);
                        iv2.setImageResource(R.mipmap.star_hui);
                        iv3.setImageResource(R.mipmap.star_hui);
                        iv4.setImageResource(R.mipmap.star_hui);
                        iv5.setImageResource(R.mipmap.star_hui);
                    } else if (fen == 1) {
                        iv1.setImageResource(R.mipmap.star_hong);
                        iv2.setImageResource(R.mipmap.star_hui);
                        iv3.setImageResource(R.mipmap.star_hui);
                        iv4.setImageResource(R.mipmap.star_hui);
                        iv5.setImageResource(R.mipmap.star_hui);
                    } else if (fen == 2) {
                        iv1.setImageResource(R.mipmap.star_hong);
                        iv2.setImageResource(R.mipmap.star_hong);
                        iv3.setImageResource(R.mipmap.star_hui);
                        iv4.setImageResource(R.mipmap.star_hui);
                        iv5.setImageResource(R.mipmap.star_hui);
                    } else if (fen == 3) {
                        iv1.setImageResource(R.mipmap.star_hong);
                        iv2.setImageResource(R.mipmap.star_hong);
                        iv3.setImageResource(R.mipmap.star_hong);
                        iv4.setImageResource(R.mipmap.star_hui);
                        iv5.setImageResource(R.mipmap.star_hui);
                    } else if (fen == 4) {
                        iv1.setImageResource(R.mipmap.star_hong);
                        iv2.setImageResource(R.mipmap.star_hong);
                        iv3.setImageResource(R.mipmap.star_hong);
                        iv4.setImageResource(R.mipmap.star_hong);
                        iv5.setImageResource(R.mipmap.star_hui);
                    } else if (fen == 5) {
                        iv1.setImageResource(R.mipmap.star_hong);
                        iv2.setImageResource(R.mipmap.star_hong);
                        iv3.setImageResource(R.mipmap.star_hong);
                        iv4.setImageResource(R.mipmap.star_hong);
                        iv5.setImageResource(R.mipmap.star_hong);
                    }
                }

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * Exit needs two back presses within 2000 ms. A press at t = 0 shows the toast and records the
     * time; a press at t = 1500 goes to the home screen and pops every activity on ActivityStack.
     * A second press at t = 2500 only shows the toast again.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - firstPressedTime < 2000) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            ActivityStack.getScreenManager().popAllActivitys();

        } else {
            ToastUtil.show(this, "再按一次退出");
            firstPressedTime = System.currentTimeMillis();
        }
    }

    /**
     * Asks the server to switch the current worker to a role tied to the given organName and hands
     * the login-style response to qieHuanRole.
     */
    public void roleSwitch(Context mContext,    String organName) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "login/roleSwitch.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("organName", organName);
        prams.put("workerId", PreferencesUtils.getString(MasterIndexActivity.this,"workerId"));
        InterfaceHead head = new InterfaceHead();
        Log.i("obj++++",prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, ""));

        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<LoginDataM>(mContext, true, LoginDataM.class) {
            @Override
            public void doWork(LoginDataM data, String isOne) {
                qieHuanRole(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);
    }

    /**
     * Applies a role-switch response like a fresh login. A null roleType aborts with a failure
     * toast before anything is stored, so the old session values remain.
     */
    private void qieHuanRole(LoginDataM data) {
        if (data.getData().getRoleType() == null) {
            ToastUtil.show(this, "角色切换失败");
            return;
        }
        // The session values are saved before any navigation, so the next screen, including a new
        // instance of this one, reads the switched identity and organCode.
        PreferencesUtils.putString(this, "workerId", data.getData().getWorkerId());
        PreferencesUtils.putString(this, "tel", data.getData().getTel());
        PreferencesUtils.putString(this, "workerAddrInterval", data.getData().getWorkerAddrInterval());
        PreferencesUtils.putString(this, "roleType", data.getData().getRoleType());
        PreferencesUtils.putString(this, "invoiceRate", data.getData().getInvoiceRate());
        PreferencesUtils.putString(this, "organCode", data.getData().getOrganCode());
        // Role "9" opens the role-choice screen and leaves this one open. The max withdrawal
        // amount and push settings are stored only on the other branch.
        if (data.getData().getRoleType().equals("9")) {
            Intent intent = new Intent(this, RoleChoiceActivity.class);
            startActivity(intent);
        } else {
            PreferencesUtils.putString(this, "max_withdraw_amount", data.getData().getMax_withdraw_amount());

            // The push alias is registered only when it is non-empty, and tags only when the list
            // is non-null; the tags callback ignores its result.
            if (!TextUtils.isEmpty(data.getData().getPush_alias())) {

                JPushInterface.setAliasAndTags(this, data.getData().getPush_alias(), null, mAliasCallback);
            }
            if (data.getData().getPush_tags() != null) {
                JPushInterface.setTags(this, new HashSet(data.getData().getPush_tags()), new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {

                    }
                });
            }
            // Role "1" restarts this worker home so onCreate re-reads organCode; every other role
            // goes to MainActivity. In both cases this instance finishes.
            if (data.getData().getRoleType().equals("1")) {
                Intent intent = new Intent(this, MasterIndexActivity.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }

    }

    /**
     * Receives the result of the alias registration. Codes 0 and 6002 fall into empty cases; any
     * other code only builds a message string.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:

                    break;
                case 6002:


                    break;
                default:
                    String logs = "极光推送设置失败，Failed with errorCode = " + code;

            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Removing the runnable stops its 120-second self-rescheduling, which would otherwise keep
        // posting after the screen is gone.
        if(mHandlerTimr!=null){
            mHandlerTimr.removeCallbacks(showDialogRunnable);
        }
        // stopLocation ends the periodic 2-second fixes and onDestroy releases the client, so the
        // listener no longer writes Params from a destroyed screen.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }

    }

    /**
     * Shows the protocol dialog only when the server's display flag is exactly "show". Any
     * exception, such as a response without data, is printed and the dialog is skipped.
     */
    public void showSaveXieyi(RegisterXieyiM xieyiM) {
        try {
            if (xieyiM.getData().getDisplay() != null && xieyiM.getData().getDisplay().equals("show")) {
                showRegisterXieyi(xieyiM);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepting sends the dialog's first returned value as the agreed protocol version. Declining
     * goes to the home screen and pops every activity, so the app cannot be used without
     * accepting.
     */
    private void showRegisterXieyi(RegisterXieyiM xieyiM) {

        DialogComentUtil.getInstance(this).showRegisterXieyiDialog("", xieyiM, new DialogComentUtil.OnDialogClicklister() {
            @Override
            public void onClickSure(String... parmar) {
                updateProtocolInfo(MasterIndexActivity.this, parmar[0]);
            }

            @Override
            public void onClickCancle(String... parmar) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                ActivityStack.getScreenManager().popAllActivitys();

            }
        });
    }

    /**
     * Asks whether a protocol prompt is due. The request carries no parameters other than what the
     * encoder adds from the saved "tel".
     */
    public void protocolInfo(Context mContext) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/protocolInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();


        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(mContext, "tel")));

        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<RegisterXieyiM>(mContext, true, RegisterXieyiM.class) {
            @Override
            public void doWork(RegisterXieyiM data, String isOne) {
                showSaveXieyi(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);
    }

    /**
     * Records the accepted protocol version on the server. The response is not used.
     */
    public void updateProtocolInfo(Context mContext, String protocolV) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/updateProtocolInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("protocolV", protocolV);
        InterfaceHead head = new InterfaceHead();


        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(mContext, "tel")));

        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<ResultModel>(mContext, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String isOne) {
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);
    }

    /**
     * Sends the installed version name to the version check. The response goes to saveData, which
     * decides whether to prompt.
     */
    public void getVerson(Context mContext) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/checkVersion.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("clientVersion", Tools.getVersion(mContext));
        InterfaceHead head = new InterfaceHead();


        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(mContext, "tel")));

        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<UpdateVersionM>(mContext, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM data, String isOne) {
                saveData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);
    }

    /**
     * Prompts for an update only when compare says the server has a newer version. updateType "1"
     * means a forced update and uses the smart dialog; an empty or other type uses the optional
     * dialog. isForce is set before either dialog so the download's dismiss handler can read it.
     */
    public void saveData(final UpdateVersionM data) {
        if (compare(data)) {

            if (!TextUtils.isEmpty(data.getData().getUpdateType())) {
                    if (data.getData().getUpdateType().equals("1")) {
                        isForce = true;
                        PopupWindowUpdateUtils.getInstance().getSmartUpdateDialog( this, 1, data.getData().getUpdateContent(), new PopupWindowUpdateUtils.PopupYearWindowCallBack() {
                            @Override
                            public void doWork() {
                                // The download starts only when the user confirms; going back from
                                // the forced dialog does nothing here.
                                downLoadApk(data.getData().getUploadUrl());
                            }
                            @Override
                            public void doBack() {
                            }
                        });
                    } else {
                            isForce = false;
                        showData(data, true);

                    }

            } else {
                isForce = false;
                showData(data, true);

            }


        }
    }

    /**
     * An empty remote version never triggers an update. Otherwise a negative compareVersion result
     * means the local version sorts before the remote one; for example, comparing a local "1.2.0"
     * with a remote "1.3.0" would be expected to give a negative value and an update.
     */
    private boolean compare(UpdateVersionM dataM) {
        boolean needUpdate = false;
        if (!TextUtils.isEmpty(dataM.getData().getVersionCode())) {
            String localVersion = Tools.getVersion(this);
            String remoteVersion = dataM.getData().getVersionCode();
            if (Tools.compareVersion(localVersion, remoteVersion) < 0) {
                needUpdate = true;
            }
        }
        return needUpdate;
    }

    /**
     * Optional-update dialog. Confirming downloads the APK, and any exception while building the
     * dialog is printed and swallowed.
     */
    private void showData(final UpdateVersionM dataM, boolean isUp) {
        try {
            PopupWindowUpdateUtils.getInstance().getUpdateDialog( this, dataM.getData().getUpdateContent(), 2, new PopupWindowUpdateUtils.PopupYearWindowCallBack() {
                @Override
                public void doWork() {
                    downLoadApk(dataM.getData().getUploadUrl());
                }
                @Override
                public void doBack() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Checks whether the worker already has an organisation before a role switch. hasOrganName "1"
     * asks for confirmation; anything else opens an input dialog whose first value becomes the
     * organName for roleSwitch.
     */
    private void beforerRoleSwitch(String workId) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "login/beforerRoleSwitch.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("workerId", workId);
        InterfaceHead head = new InterfaceHead();


        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<UpdateVersionM>(this, true, UpdateVersionM.class) {
            @Override
            public void doWork(UpdateVersionM data, String isOne) {
                if (data.getData().getHasOrganName().equals("1")) {

                    DialogPopupUtil.getInstance(MasterIndexActivity.this).showRoleDialog("切换到管理角色", new DialogPopupUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            // The name sent here is read from preferences under an empty key, as
                            // written.
                            roleSwitch(MasterIndexActivity.this, PreferencesUtils.getString(MasterIndexActivity.this, ""));
                        }
                    });


                } else {

                    DialogComentUtil.getInstance(MasterIndexActivity.this).showEditeDialog("", new DialogComentUtil.OnDialogClicklister() {

                        @Override
                        public void onClickSure(String... parmar) {
                            roleSwitch(MasterIndexActivity.this, parmar[0]);

                        }

                        @Override
                        public void onClickCancle(String... parmar) {

                        }
                    });


                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);
    }


    /**
     * True only while the latest update offer was forced. The download dialog's dismiss handler
     * reads it to schedule another version check.
     */
    private boolean isForce = false;
    /**
     * Created on the main thread, so messages run there. Message 1 re-runs the version check,
     * which makes a forced update reappear 2 s after the download dialog closes if the app is
     * still below the server version.
     */
    Handler handler_Delay = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    getVerson(MasterIndexActivity.this);
                    break;

            }
        }
    };

    /**
     * 下载安装包，下载完成后直接安装
     *
     * @param path 安装包下载地址
     */
    protected void downLoadApk(final String path) {
        // The horizontal progress style lets the download routine report progress on this dialog.
        final ProgressDialog pd; // 进度条对话框
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCanceledOnTouchOutside(false);

        pd.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent keyEvent) {
                // Back is consumed so the dialog cannot be dismissed while downloading; touches
                // outside are blocked above.
                if (keycode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                if (isForce) {
                    handler_Delay.sendEmptyMessageDelayed(1, 2000);
                }

            }
        });
        pd.setMessage("正在下载更新...");
        pd.show();
        // The network download runs off the main thread. The dialog is dismissed on both success
        // and failure, which fires the dismiss listener and, for forced updates, the delayed
        // re-check.
        new Thread() {
            @Override
            public void run() {
                try {
                    File file = getFileFromServer(path, pd);
                    installApk(file);
                    pd.dismiss(); // 结束掉进度条对话框

                } catch (Exception e) {
                    e.printStackTrace();
                    pd.dismiss();
                }
            }
        }.start();
    }

    /**
     * 获取服务器文件
     *
     * @param path 下载地址
     * @param pd
     * @return
     * @throws Exception
     */
    public File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        // 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (isExistSd()) {
            // Downloads only when external storage is mounted; otherwise it returns null. The
            // connect timeout is 5 s, and no read timeout is set here.
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            // Always writes to the same file name in the app's external files directory, so each
            // download replaces the previous one.
            File file = new File(getExternalFilesDir(null), "working.apk");
            OpenFileUtils.download(conn, file, pd);
            return file;
        } else {
            return null;
        }

    }

    /**
     * 安装APK
     *
     * @param file
     */
    protected void installApk(File file) {
        // NEW_TASK is needed because this can be called from the download thread with a plain
        // activity context, and the installer runs as its own task.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT < 24) {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        } else {

            Uri apkUri = FileProvider.getUriForFile(this, "cn.ixreren.antworker.provider", file);
            //对目标应用临时授权该Uri所代表的文件 即权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }
        startActivity(intent);

    }

    /**
     * 判断当前手机是否有sd卡
     *
     * @return
     */
    private boolean isExistSd() {
        // Only MEDIA_MOUNTED counts; read-only or removed storage returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public void getOrdertagSuccse(ResultOrderTagModel tagModel) {

    }


    /**
     * Loads one page of the invite list (tab 3) for both refresh and load-more. It uses the NoPwd
     * variant of the body encoder and sends only the page number.
     */
    public void quickOrderInviteList(Context mContext, int pageNum) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/quickOrderInviteList.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("page", "" + pageNum);
        InterfaceHead head = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap<String, String>) prams, PreferencesUtils.getString(mContext, "tel")));

        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<OrderListM>(mContext, true, OrderListM.class) {
            @Override
            public void doWork(OrderListM data, String isOne) {
                // The page this request asked for is passed on, though saveOrderData decides
                // between append and replace from isLoadMore.
                saveOrderData(pageNum, data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }

            // On failure, stops the spinner and undoes onLoadMore's increment, but only if no
            // later request has changed page. For example, if page 3 fails while page is still 3,
            // page returns to 2 so the next pull asks for 3 again.
            @Override
            public void isFail() {
                super.isFail();
                order_listvew.onRefreshComplete();
                if (isLoadMore && page == pageNum) {
                    page = pageNum - 1;
                }
            }
        }, true, true);
    }

    /**
     * Updates the invite-count badge on the tab. A count of "0" hides it; any other value,
     * including null, shows the badge with that text.
     */
    public void toBeDisposedInviteNum(Context mContext) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/toBeDisposedInviteNum.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap<String, String>) prams, PreferencesUtils.getString(mContext, "tel")));

        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<ResultModelData>(mContext, true, ResultModelData.class) {
            @Override
            public void doWork(ResultModelData data, String isOne) {
                if(data.getData()!=null&&data.getData().equals("0")){
                    yaoqing_ordertv.setVisibility(View.GONE);
                }else{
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

    /**
     * 获取位置上报相关配置
     */
    public void lonlaSwith(Context mContext) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "common/lonlaSwith.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();


        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(mContext, "tel")));

        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<ResultModelObj>(mContext, true, ResultModelObj.class) {
            @Override
            public void doWork(ResultModelObj data, String isOne) {
                GetJuLiUtils.lonlaSbHz = data.getData().getLonlaSbHz();
                GetJuLiUtils.lonlaSwith = data.getData().getLonlaSwith();
                GetJuLiUtils.lonlaGap = data.getData().getLonlaGap();
                GetJuLiUtils.lonlaCjHz = data.getData().getLonlaCjHz();

            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, false);
    }
    /**
     * 记录师傅位置
     */
    public void inputWorkerAddressInstantly(Context mContext, String str) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/inputWorkerAddressInstantly.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("lonlaParams", str);
        Log.i("obj+++定时器执行提交师傅位置", prams.toString());
        InterfaceHead head = new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(mContext, "tel")));

        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<ResultModelData>(mContext, true, ResultModelData.class) {
            @Override
            public void doWork(ResultModelData data, String isOne) {
                listlong.clear();
                GetJuLiUtils.isOpen =  data.getData();
                SharedPrefUtil.saveString(MasterIndexActivity.this, GetJuLiUtils.isOpenOrClose, GetJuLiUtils.isOpen);
                // "close" writes both stored coordinates back to "0", which makes the next
                // onCreate ignore them and fall back to Params.
                if (data.getData().equals("close")) {
                    SharedPrefUtil.saveString(MasterIndexActivity.this, GetJuLiUtils.longitude, "0");
                    SharedPrefUtil.saveString(MasterIndexActivity.this, GetJuLiUtils.latitue, "0");

                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, false);
    }


    /**
     * Gate for the permission dialog: showDialogRunnable sets it and showDialogMapPremisson clears
     * it. Since fixes come every 2 s, this limits the prompt to once per 120-second window.
     */
    boolean isShowDialog = false;
    Handler mHandlerTimr = new Handler();
    Runnable showDialogRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable re-posts itself each time, so the gate reopens every two minutes until
            // onDestroy removes it.
            isShowDialog = true;
            mHandlerTimr.postDelayed(this,120 * 1000);
        }
    };
    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * 声明定位回调监听器
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aLocation) {
            // A null result is ignored. Both branches write the fix coordinates and error code
            // into shared static fields, so other code sees the latest attempt even when it
            // failed.
            if (aLocation != null) {
                if (aLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    aLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    aLocation.getAccuracy();//获取精度信息
                    aLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果，网络定位结果中会有地址信息，GPS定位不返回地址信息。
                    aLocation.getCountry();//国家信息
                    aLocation.getProvince();//省信息
                    aLocation.getCity();//城市信息
                    aLocation.getDistrict();//城区信息
                    aLocation.getStreet();//街道信息
                    aLocation.getStreetNum();//街道门牌号信息
                    aLocation.getCityCode();//城市编码
                    aLocation.getAdCode();//地区编码
                    aLocation.getAoiName();//获取当前定位点的AOI信息

                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(aLocation.getTime());
                    df.format(date);//定位时间

                    // On success, the city, address and coordinates go into Params, which onCreate
                    // uses when no stored coordinates exist.
                    Params.position_city = aLocation.getCity();
                    Params.position_address = aLocation.getAddress();
                    Params.lag = aLocation.getLatitude();
                    Params.lng = aLocation.getLongitude();
                    Const.GPSERROR_CODE = aLocation.getErrorCode();

                    Log.e("obj++++gps=== ", "  定位成功GPSERROR_CODE code : " + Const.GPSERROR_CODE + "");



                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("obj++++gps===", "location Error, ErrCode:"
                            + aLocation.getErrorCode() + ", errInfo:"
                            + aLocation.getErrorInfo());
                    // On failure, the coordinates are still copied and GPSERROR_CODE holds the
                    // non-zero code, so readers can tell the fix was not valid.
                    Params.lag = aLocation.getLatitude();
                    Params.lng = aLocation.getLongitude();
                    Const.GPSERROR_CODE = aLocation.getErrorCode();
                    Log.e("obj++++gps=== ", "  定位失败GPSERROR_CODE code : " + Const.GPSERROR_CODE + "");

                    switch (aLocation.getErrorCode()  ){

                        // Error 12 is the only code this screen answers with the
                        // permission-settings prompt, and the prompt is limited by isShowDialog.
                        case 12:
                            showDialogMapPremisson();
                            break;

                    }
                }
            }
        }
    };

    /**
     * 定位参数
     */
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Builds and starts the client during onCreate, and onDestroy stops and destroys it. Mock
     * locations are allowed and the cache is disabled, so each 2-second cycle asks for a fresh
     * fix.
     */
    private void initMap() {
        //初始化client
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
//初始化定位参数
        mLocationOption = new AMapLocationClientOption();
//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒,默认为2000ms,调整2s发起一次定位（默认是2秒）
        mLocationOption.setInterval(2 * 1000);
//设置定位参数
        mLocationOption.setNeedAddress(true); // 设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setMockEnable(true);// 设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setHttpTimeOut(20000);// 设置联网超时时间
        // With the location cache off, a stale cached position is not returned as a new result.
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);

        mLocationClient.startLocation();//启动定位


    }

    /**
     * 检查定位权限
     */
    public boolean checkLocationPermission2() {
        // Returns true only when fine location is already granted. Otherwise it asks for the
        // permission with request code 200 and returns false without waiting for the answer.
        boolean havePermission = false;
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {// 未授权
            Log.e("obj++++", "未开启定位权限");
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
        } else {
            Log.e("obj++++", "已经开启定位权限了");
            havePermission = true;
        }
        return havePermission;
    }

    /**
     * 定位权限弹框提示
     */
    private void showDialogMapPremisson() {
        // Shows the settings prompt at most once per armed window and never while the shared
        // dialog helper already has a dialog up.
        if(isShowDialog){
            isShowDialog = false;
            if (!DialogComentUtil.getInstance(MasterIndexActivity.this).isShowDialog()) {
                DialogComentUtil.getInstance(MasterIndexActivity.this).showContentLeftDialog("温馨提示", "当前应用缺少定位权限。请点击设置-应用权限-打开所需权限", "取消", "去设置", new DialogComentUtil.OnDialogSureListener() {

                    @Override
                    public void onSureButton(String... parmar) {
                        // Opens the app's settings page so the user can grant location, then
                        // closes the dialog.
                        startActivity(getAppDetailSettingIntent(MasterIndexActivity.this));
                        DialogComentUtil.getInstance(MasterIndexActivity.this).dismissDialog();


                    }
                });
            }
        }
    }

    /**
     * URL of the reward and penalty rules document, filled by workerRwdPunishRules and opened from
     * the rules entry in the drawer.
     */
    private String rulesUrl;

        /**
         * Fetches the rules document URL once in onCreate and keeps it for the master_jf_layout
         * click.
         */
        private void workerRwdPunishRules() {
            Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerSpace/workerRwdPunishRules.do", Const.POST);
            Map<String, String> prams = new HashMap<>();
            InterfaceHead head = new InterfaceHead();


            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));

            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultModelObj>(this, true, ResultModelObj.class) {
                @Override
                public void doWork(ResultModelObj data, String isOne) {
                    rulesUrl = data.getData().getRulesUrl();
                }

                @Override
                public void onFinally(JSONObject obj, boolean isSuccess) {
                    super.onFinally(obj, isSuccess);
                }
            }, true, true);
        }


}
