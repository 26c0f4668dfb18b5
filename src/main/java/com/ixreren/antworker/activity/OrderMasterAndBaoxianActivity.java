/*
 * Shows one order's assigned workers and their cover, and lets the user assign more workers, buy
 * or change cover, edit a worker's wage or billing period, remove a worker and share the order.
 * Server data reaches the screen through the presenter's callbacks: saveMasterData flattens online
 * and offline workers into listMaster, and listAdapter draws one swipe row per entry. onResume and
 * each successful edit ask the presenter for that data again. The cover calls are all built the
 * same way: a form map is wrapped by RequesterUtil with the stored "tel" preference, queued on
 * CallServer, and answered by a CustomHttpListener whose doWork opens a dialog, redraws or
 * refreshes. Fields such as orderStatus, quoteType, gzzrxCode, startDate and the shigong values
 * are shared between these callbacks, so each dialog reads whatever the last row tap or activity
 * result stored.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.DeFragmentMarstIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.DeMarstJiZhangAdapter;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.IcdNumInfo;
import com.ixreren.antworker.model.InsuranceJsonBean;
import com.ixreren.antworker.model.InsurancePayDetail;
import com.ixreren.antworker.model.InsurancePayDetailNotByM;
import com.ixreren.antworker.model.InsurancePriceM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.MobileCallM;
import com.ixreren.antworker.model.OrderDetailZiLiaoM;
import com.ixreren.antworker.model.OrderMasterManaM;
import com.ixreren.antworker.model.OrderMasterSalaryM;
import com.ixreren.antworker.model.OrderSharM;
import com.ixreren.antworker.model.PersonLocationM;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.persenter.DeFragmentMarstPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.CommonUtil;
import com.ixreren.antworker.utils.CustomListView;
import com.ixreren.antworker.utils.DialogComentUtil;
import com.ixreren.antworker.utils.DialogPayBaseUtil;
import com.ixreren.antworker.utils.DialogPopupOrderUtil;
import com.ixreren.antworker.utils.DialogPopupUtil;
import com.ixreren.antworker.utils.HexagonImageView;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.PopupWindowJiZhangEditUtils;
import com.ixreren.antworker.utils.PopupWindowShareUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.SwipeLayout;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.utils.ToastUtils;
import com.ixreren.antworker.utils.ToolUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the presenter's view: the presenter reports list data, errors and action results through
 * the overridden DeFragmentMarstIView methods below, and the ones with empty bodies leave the
 * screen unchanged when called.
 */
public class OrderMasterAndBaoxianActivity extends BaseActivity<DeFragmentMarstIView, DeFragmentMarstPresenter> implements DeFragmentMarstIView {

    @Bind(R.id.master_number)
    TextView master_number;
    @Bind(R.id.shifu_listview)
    CustomListView shifuListview;
    @Bind(R.id.zhipai_master)
    TextView zhipai_master;
    /**
     * Created in initView before any data arrives, so saveMasterData can always call
     * notifyDataSetChanged on it; it reads listMaster directly instead of holding its own copy.
     */
    listAdapter adapter;
    @Bind(R.id.lay_empty)
    RelativeLayout layEmpty;
    @Bind(R.id.buy_baoxian)
    TextView buy_baoxian;
    @Bind(R.id.insuranceName)
    TextView insuranceName;
    @Bind(R.id.insuranceIntro)
    TextView insuranceIntro;
    @Bind(R.id.gzzrxTakeAffectTime)
    TextView gzzrxTakeAffectTime;
    @Bind(R.id.gzzrxState)
    TextView gzzrxState;
    @Bind(R.id.insurerMoney)
    TextView insurerMoney;
    @Bind(R.id.addLinshiToubaoren)
    TextView addLinshiToubaoren;
    @Bind(R.id.scroll_layout)
    ScrollView scroll_layout;
    @Bind(R.id.buttom_layout)
    LinearLayout buttom_layout;
    @Bind(R.id.rel_title)
    RelativeLayout rel_title;
    @Bind(R.id.view_head)
    View view_head;

    /**
     * Public and copied as recognizee_id into every selected bean that getJson and getJson1 build,
     * so it must hold the insured worker's id before a pay or pay1 call serialises the cover.
     */
    public String worker_Id;
    /**
     * Shown after "被保障人:" as the page title when a setView overload draws the personal cover
     * layout for kind code "10".
     */
    public String name;
    /**
     * Both lists are cleared after a successful pay or pay1, just before getOrderMasterMana asks
     * for fresh data.
     */
    private List<OrderMasterManaM.DataBean.WorkerList> list = new ArrayList<>();
    private List<OrderMasterManaM.DataBean.WorkerList> list_wait = new ArrayList<>();
    private String status = "";
    private String orderId = "";
    private String areaId = "";
    private String quoteType = "";
    /**
     * area, bizName, localtion, phone and clickName are handed on as extras, together with
     * orderId, when saveLocationData opens the map screen for a worker.
     */
    private String area = "";
    private String bizName = "";
    private String localtion = "";
    private String phone = "";
    private String clickName = "";
    /**
     * The rows listAdapter shows; saveMasterData clears and refills it on each response, online
     * workers first and offline ones after them.
     */
    List<OrderMasterManaM.WorkerBean> listMaster = new ArrayList<>();
    /**
     * An empty value means the order has no order-level cover: the buy button then starts a
     * purchase for kind code "11", and when orderStatus is "500" the button is hidden altogether.
     */
    private String insuranceId = "";
    /**
     * onEventBus reloads, and setFinally checks, only while this equals 1.
     */
    private int type = 1;
    private List<View> pages = new ArrayList<>();
    /**
     * Whether the cover notice box is ticked; it starts true, the notice icon in either setView
     * toggles it, and both first-page submit buttons refuse to continue while it is false.
     */
    public boolean isLook = true;
    private View page1;
    private View page2;
    private MyPagerAdapter pageAdapter;
    /**
     * Sent as total_days by getInsurancePrice and written back into the model after a price
     * arrives; it starts at "1".
     */
    private String days = "1";
    /**
     * Re-bound to the date text of page1 on every setView call, so it always points at the view of
     * the latest draw.
     */
    private TextView tv_date1;
    /**
     * Formatted as "yyyy-MM-dd HH:mm" by getStartDate; it is sent as begin_time for pricing and
     * also passed to the date picker as its starting value.
     */
    private String startDate = "";
    /**
     * Holds the last cover detail returned to getInsuranceSingle, replaced on each response.
     */
    private InsurancePayDetail detailModel;
    private InsurancePayDetailNotByM notByDetailModel;
    /**
     * Set from the result extra when onActivityResult receives result code 105, and copied into
     * the type of the public liability bean when that dialog is confirmed.
     */
    private String gzzrxCode;
    private String kindCode;
    private String province_code;


    /**
     * Opens the wage-edit popup for the given sfid and name; all three popup callbacks have empty
     * bodies, so nothing here reacts to what the popup returns.
     */
    DeMarstJiZhangAdapter.DeMasterJiZhangListener mSalaryListener = new DeMarstJiZhangAdapter.DeMasterJiZhangListener() {

        @Override
        public void changeAccount(String sfid, int status, String myName) {
            PopupWindowJiZhangEditUtils.getInstance().getCommonDialog(OrderMasterAndBaoxianActivity.this, sfid, myName, new PopupWindowJiZhangEditUtils.PopupYearWindowCallBack() {
                @Override
                public void doWork() {

                }

                @Override
                public void doBack() {

                }

                @Override
                public void doWork(String string) {
                }
            });

        }

    };
    /**
     * A message with what equal to 1 calls hideLoadding; any other value is ignored, and an
     * exception thrown by the hide is printed rather than allowed to crash the main thread.
     */
    private Handler handler_SCroller = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        hideLoadding();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
    /**
     * Remembered when a row's delete area is tapped, so that showMessage can cancel the same
     * worker once the user confirms.
     */
    private String deleteWorkid = "";
    private String isBy;
    /**
     * Position of the row whose swipe menu was opened last, or -1 when none has been opened; the
     * swipe listener uses it to close that row when another opens.
     */
    private int index = -1;

    /**
     * Setup order matters: the layout must be set before ButterKnife binds views, initView must
     * attach the adapter before any data callback, and orderId must be read from the intent before
     * visiting_order sends it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_masterbaoxian);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEventBus receives events only while
        // the activity exists.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        initView();
        // Either extra may be absent; quoteType falls back to "3" later in onClick when it is
        // null, and that fallback then stays in the field.
        quoteType = getIntent().getStringExtra("quoteType");
        orderId = getIntent().getStringExtra("orderId");
        changeTitle("师傅与保障");
        view_head.setBackgroundResource(R.color.text_green);
        rel_title.setBackgroundResource(R.color.text_green);
        ((TextView) findViewById(R.id.tv_common_title)).setTextColor(getResources().getColor(R.color.white));
        ((ImageView) findViewById(R.id.btn_back)).setBackgroundResource(R.mipmap.tiaozhuo);
        // AboutRefresh has an empty body, so only the share button setup and the share content
        // request do work at this point; the worker list itself is requested by onResume.
        AboutRefresh();
        showShareOrder();
        // Fetches the title, text, link and icon used for sharing, so they are filled in before
        // the user is likely to press the share button.
        visiting_order(OrderMasterAndBaoxianActivity.this,orderId);
    }

    /**
     * Reloading on every resume means that coming back from the assign, add-insured or cover
     * detail screens always shows the server's current list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getOrderMasterList(OrderMasterAndBaoxianActivity.this, orderId);
    }

    /**
     * Turns the title bar's right-hand area into a share button; tapping it opens the share popup,
     * whose doWork callback passes a number from 1 to 5 that is mapped to a platform below.
     */
    public void showShareOrder() {
        ((LinearLayout) findViewById(R.id.tv_lay_rigth)).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.imv_set21)).setBackgroundResource(R.mipmap.icon_share);
        ((TextView) findViewById(R.id.share_text)).setText("分享订单");
        ((TextView) findViewById(R.id.share_text)).setTextColor(getResources().getColor(R.color.white));
        ((LinearLayout) findViewById(R.id.tv_lay_rigth)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupWindowShareUtils.getInstance().getShareDialog(OrderMasterAndBaoxianActivity.this, new PopupWindowShareUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork(int type) {
                        // Numbers 1 to 5 map in order to the five SHARE_MEDIA platform constants;
                        // any other number shares nothing.
                        switch (type) {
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
            }

        });
    }

    @Override
    protected DeFragmentMarstPresenter initPresenter() {
        return new DeFragmentMarstPresenter();
    }

    /**
     * Rows are acted on through their inner views instead, because the item click listener set
     * here has an empty body.
     */
    private void initView() {

        adapter = new listAdapter();
        shifuListview.setAdapter(adapter);
        shifuListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * shigongDay and shigongFee are copied from a row when its insurance link is tapped and then
     * passed into the personal cover dialog by getInsuranceSingle.
     */
    private String shigongDay;

    private String shigongFee;

    public void AboutRefresh() {


    }


    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * setFlags replaces every paint flag with FAKE_BOLD_TEXT_FLAG alone, so anti-aliasing has to
     * be switched back on afterwards; swapping the two lines would leave the text jagged.
     */
    @Override
    public void setTextFont(TextView textView_name) {
        textView_name.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);//加粗;
        textView_name.getPaint().setAntiAlias(true);//去掉锯齿;
    }

    private String orderStatus;

    /**
     * Fills the header with order-level cover facts, then rebuilds listMaster as one WorkerBean
     * per worker, so listAdapter reads a single list instead of two; orderStatus stored here is
     * what every row and click check later.
     */
    @Override
    public void saveMasterData(OrderMasterManaM data) {
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        orderStatus = data.getData().getOrderStatus();
        insuranceName.setText(data.getData().getInsuranceName());
        insuranceIntro.setText(data.getData().getInsuranceIntro());
        insurerMoney.setText(data.getData().getInsurerMoney());
        gzzrxState.setText(data.getData().getGzzrxState());
        // Set first with the raw value; when that value is null the text would read "生效日期:null",
        // so the next check overwrites it with "无".
        gzzrxTakeAffectTime.setText("生效日期:" + data.getData().getGzzrxTakeAffectTime());
        if (data.getData().getGzzrxTakeAffectTime() == null) {
            gzzrxTakeAffectTime.setText("生效日期:无");
        }
        // The buy button keeps its own label only while the state is "未投保"; any other state,
        // whatever its text, replaces the label.
        if (!data.getData().getGzzrxState().equals("未投保")) {
            buy_baoxian.setText(data.getData().getGzzrxState());
        }
        insuranceId = data.getData().getInsuranceId();
        // The count adds both lists; for example two online and three offline workers give
        // "已指派师傅5人".
        master_number.setText("已指派师傅"+(data.getData().getOnlineWorkers().size() + data.getData().getOfflineWorkers().size()) + "人");
        //订单状态为500时隐藏底部栏，否则显示
        if (orderStatus.equals("500")) {
            // With status "500" the bottom bar is always hidden, and the buy button only when
            // there is no order-level cover; a button that shows a cover state stays visible.
            if (insuranceId.equals("")) {
                buy_baoxian.setVisibility(View.GONE);
            }
            buttom_layout.setVisibility(View.GONE);
        } else {
            buttom_layout.setVisibility(View.VISIBLE);
        }
        listMaster.clear();
        // Online workers keep their server assignType and carry wage, billing period and
        // cover-edit fields, which drive the wage, bill-date and insurance links in getView.
        for (int i = 0; i < data.getData().getOnlineWorkers().size(); i++) {
            OrderMasterManaM.WorkerBean workerBean = new OrderMasterManaM.WorkerBean();
            workerBean.setName(data.getData().getOnlineWorkers().get(i).getName());
            workerBean.setAssignType(data.getData().getOnlineWorkers().get(i).getAssignType());
            workerBean.setTakeaffectDate(data.getData().getOnlineWorkers().get(i).getTakeaffectDate());
            workerBean.setTakeaffectDays(data.getData().getOnlineWorkers().get(i).getTakeaffectDays());
            workerBean.setTakeaffectFee(data.getData().getOnlineWorkers().get(i).getTakeaffectFee());
            workerBean.setIcon(data.getData().getOnlineWorkers().get(i).getIcon());
            workerBean.setBuyedInsuranceInfo(data.getData().getOnlineWorkers().get(i).getInsuranceKind());
            workerBean.setBuyedInsuranceState(data.getData().getOnlineWorkers().get(i).getInsuranceState());
            workerBean.setWorkerId(data.getData().getOnlineWorkers().get(i).getWorkerId());
            workerBean.setRefType(data.getData().getOnlineWorkers().get(i).getRefType());
            workerBean.setOrg(data.getData().getOnlineWorkers().get(i).getOrg());
            workerBean.setTel(data.getData().getOnlineWorkers().get(i).getTel());
            workerBean.setTallyAmount(data.getData().getOnlineWorkers().get(i).getTallyAmount());
            workerBean.setDefaultInsuranceType(data.getData().getOnlineWorkers().get(i).getDefaultInsuranceType());
            workerBean.setVipFlag(data.getData().getOnlineWorkers().get(i).getVipFlag());
            workerBean.setMemberType(data.getData().getOnlineWorkers().get(i).getMemberType());
            workerBean.setId(data.getData().getOnlineWorkers().get(i).getId());
            workerBean.setBillDateNum(data.getData().getOnlineWorkers().get(i).getBillDateNum());
            workerBean.setBillDateNotify(data.getData().getOnlineWorkers().get(i).getBillDateNotify());
            workerBean.setIsShowModiBillDateBtn(data.getData().getOnlineWorkers().get(i).getIsShowModiBillDateBtn());
            listMaster.add(workerBean);
        }
        // Offline workers are all labelled "临时", the value getView and the insuranceState click
        // use to draw them and to open their cover detail, and they carry insurerMoney, which only
        // the temporary row shows.
        for (int i = 0; i < data.getData().getOfflineWorkers().size(); i++) {
            OrderMasterManaM.WorkerBean workerBean = new OrderMasterManaM.WorkerBean();
            workerBean.setName(data.getData().getOfflineWorkers().get(i).getName());
            workerBean.setAssignType("临时");
            workerBean.setTakeaffectDate(data.getData().getOfflineWorkers().get(i).getTakeaffectDate());
            workerBean.setIcon(data.getData().getOfflineWorkers().get(i).getIcon());
            workerBean.setBuyedInsuranceInfo(data.getData().getOfflineWorkers().get(i).getBuyedInsuranceInfo());
            workerBean.setBuyedInsuranceState(data.getData().getOfflineWorkers().get(i).getBuyedInsuranceState());
            workerBean.setWorkerId(data.getData().getOfflineWorkers().get(i).getWorkerId());
            workerBean.setRefType(data.getData().getOfflineWorkers().get(i).getRefType());
            workerBean.setInsurerMoney(data.getData().getOfflineWorkers().get(i).getInsurerMoney());
            workerBean.setId(data.getData().getOfflineWorkers().get(i).getId());
            workerBean.setTel(data.getData().getOfflineWorkers().get(i).getTel());
            workerBean.setTallyAmount(data.getData().getOfflineWorkers().get(i).getTallyAmount());
            workerBean.setDefaultInsuranceType(data.getData().getOfflineWorkers().get(i).getDefaultInsuranceType());
            workerBean.setVipFlag(data.getData().getOfflineWorkers().get(i).getVipFlag());
            workerBean.setMemberType(data.getData().getOfflineWorkers().get(i).getMemberType());
            listMaster.add(workerBean);
        }
        adapter.notifyDataSetChanged();
        // The count line is hidden for an empty list, and the empty-state view is not touched
        // here.
        if (listMaster.size() == 0) {
            master_number.setVisibility(View.GONE);
        } else {
            master_number.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void saveMasterSalaryData(OrderMasterSalaryM data) {

    }

    @Override
    public void setFinally() {

        if (type == 1) {

        }
    }

    @Override
    public void setManaError() {
    }

    @Override
    public void setSalaryError() {

    }

    /**
     * Any error message from the presenter is shown as a toast and nothing else changes.
     */
    @Override
    public void setError(String msg) {
        CommonUtil.showToast(this, msg);
    }

    @Override
    public void saveJiZhangData(CommonStringM data, int status, String gzzrxCode) {


    }

    /**
     * Dials the phone argument, not a field of data; ACTION_DIAL only opens the dialer with the
     * number filled in, so no call permission is involved.
     */
    @Override
    public void saveMobileData(MobileCallM data, String phone) {
        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
        startActivity(phoneIntent);
    }

    @Override
    public void saveZiLiaoData(OrderDetailZiLiaoM data) {


    }

    /**
     * The same toast text as the failed branch of saveLocationData, so the user cannot tell a
     * failed request from an empty location.
     */
    @Override
    public void setFail() {
        CommonUtil.showToast(this, "未获取到该员工位置信息");
    }

    /**
     * A location that is empty, or only ",", counts as missing; any other value opens the map
     * screen with this screen's fields and the location as extras.
     */
    @Override
    public void saveLocationData(PersonLocationM data) {

        if (!TextUtils.isEmpty(data.getObject().getLocation()) && !",".equals(data.getObject().getLocation())) {

            Intent intent = new Intent(this, MapFindPersonActivity.class);
            intent.putExtra("name", clickName);
            intent.putExtra("orderId", orderId);
            intent.putExtra("area", area);
            intent.putExtra("bizName", bizName);
            intent.putExtra("phone", phone);
            intent.putExtra("localtion", localtion);
            intent.putExtra("personLocation", data.getObject().getLocation());
            startActivity(intent);
        } else {
            CommonUtil.showToast(this, "未获取到该员工位置信息");
        }
    }

    /**
     * Only shows the server's message and raises the shared Const.isOrderChange flag; the list is
     * not reloaded here.
     */
    @Override
    public void saveDeleteData(ResultM data, int position) {
        CommonUtil.showToast(this, data.getMessage());
        Const.isOrderChange = true;
    }

    @Override
    public void setRefrushFinish() {

    }

    /**
     * Runs after a presenter action succeeds: closes the common dialog and the pay dialog and
     * reloads the list so the row reflects the change.
     */
    @Override
    public void succseResult(ResultModel resultModel) {
        DialogComentUtil.getInstance(OrderMasterAndBaoxianActivity.this);
        DialogComentUtil.dismissDialog();
        presenter.getOrderMasterList(OrderMasterAndBaoxianActivity.this, orderId);
        DialogPayBaseUtil.getInstance(OrderMasterAndBaoxianActivity.this).dialogDimiss();
    }

    /**
     * Branches on resultCode, not requestCode: code 1 carries the picked cover dates and code 105
     * carries a public liability type code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case 1:
                try {
                    // These locals hide the startDate and days fields, so the picked values only
                    // reach the open dialog through setDialogDays and the fields keep their old
                    // values.
                    String startDate = data.getStringExtra("startDate");
                    String days = data.getStringExtra("days");
                    setDialogDays(startDate, days);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 105:
                // Stored before the reprice request so that confirming the public liability dialog
                // later sends this code as the bean's type.
                gzzrxCode = data.getStringExtra("gzzrxCode");
                // Repricing with kind code "11" pushes the new price into the dialog that is
                // already showing, through setUpdatePrice.
                choiceSingleInsurance("11", data.getStringExtra("gzzrxCode"));
                break;

            default:
                break;
        }
    }

    /**
     * Hands the picked start date and day count to the shared order dialog so that it can show
     * them.
     */
    public void setDialogDays(final String time, String days) {
        DialogPopupOrderUtil.getInstance(OrderMasterAndBaoxianActivity.this).setDialogDate(time, days);
    }

    /**
     * Runs on the main thread, as the annotation sets, so the presenter call may update views;
     * only CompanyManagerChange events trigger a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent mEvent) {
        if (mEvent.type == Const.CompanyManagerChange) {
            if (type == 1) {
                presenter.getOrderMasterMana(OrderMasterAndBaoxianActivity.this, orderId);
            }
        }
    }

    /**
     * Unbinding releases the views ButterKnife bound, and unregistering matches the register in
     * onCreate so the bus holds no reference to a dead activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * One handler for the screen's fixed buttons; the zhipai_master case routes its three choices
     * back into this same method with the views of the three master rows.
     */
    @OnClick({R.id.zhipai_master, R.id.buy_baoxian, R.id.weixin_layout, R.id.mymaster_layout, R.id.pingtaimaster_layout, R.id.linshi_master_layout,R.id.look_guize, R.id.baozhang_layout, R.id.tel_server})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.baozhang_layout:
            case R.id.buy_baoxian:

                // With no order-level cover, a public liability cover detail is requested and its
                // purchase dialog opened; otherwise the existing cover's detail screen opens with
                // the order status.
                if (insuranceId.equals("")) {
                    getInsuranceSingle("", "", "11", "");
                } else {
                    Intent intent = new Intent(OrderMasterAndBaoxianActivity.this, BaozhangDetailActivity.class);
                    intent.putExtra("insuranceId", insuranceId);
                    intent.putExtra("quoteType", quoteType);
                    intent.putExtra("orderStatue", orderStatus);
                    startActivity(intent);
                }
                break;
            case R.id.mymaster_layout:

                // Opens the screen for assigning the user's own workers; only orderId is passed.
                Intent intent1 = new Intent(OrderMasterAndBaoxianActivity.this, ZhipaiMasterActivity.class);
                intent1.putExtra("orderId", orderId);
                startActivity(intent1);
                break;
            case R.id.pingtaimaster_layout:

                Intent intent2 = new Intent(OrderMasterAndBaoxianActivity.this, WaipianMasterActivity.class);
                // A missing quoteType becomes "3", and because the field is assigned, later
                // screens opened from here also get "3".
                if (quoteType == null) {
                    quoteType = "3";
                }
                intent2.putExtra("quoteType", quoteType);
                intent2.putExtra("title", "");
                intent2.putExtra("orderId", orderId);
                startActivity(intent2);
                break;
            case R.id.linshi_master_layout:  //添加临时保障投保人
                // The three empty extras start the add screen with a blank name, ID card and
                // phone.
                Intent intent3 = new Intent(OrderMasterAndBaoxianActivity.this, AddBaozhangActivity.class);
                intent3.putExtra("orderId", orderId);
                if (quoteType == null) {
                    quoteType = "3";
                }
                intent3.putExtra("quoteType", quoteType);
                intent3.putExtra("name", "");
                intent3.putExtra("idCard", "");
                intent3.putExtra("telPhone", "");
                startActivity(intent3);
                break;
            case R.id.look_guize:
                // Opens the PDF viewer on the fixed cover notice document with a fixed title.
                Intent intent5 = new Intent(OrderMasterAndBaoxianActivity.this, PdfActivity.class);
                intent5.putExtra("title", "保障费用与扣费规则");
                intent5.putExtra("pdfUrl", "http://files.example/common/insurance_notice.pdf");
                OrderMasterAndBaoxianActivity.this.startActivity(intent5);
                break;
            case R.id.zhipai_master:
                DialogPopupUtil.getInstance(OrderMasterAndBaoxianActivity.this).showDialog(new DialogPopupUtil.OnDialogClicklister2() {
                    // The sheet's three choices do what the screen's three master rows do.
                    @Override
                    public void onClick(String... parmar) {
                        OrderMasterAndBaoxianActivity.this.onClick(findViewById(R.id.mymaster_layout));
                    }

                    @Override
                    public void onClick1(String... parmar) {
                        OrderMasterAndBaoxianActivity.this.onClick(findViewById(R.id.pingtaimaster_layout));
                    }

                    @Override
                    public void onClick2(String... parmar) {
                        OrderMasterAndBaoxianActivity.this.onClick(findViewById(R.id.linshi_master_layout));
                    }
                });
                break;

            case R.id.weixin_layout:
                // Reuses the intent3 variable declared in the linshi case; Java scope allows this
                // because that declaration stays in scope for the rest of the switch block.
                intent3 = new Intent(OrderMasterAndBaoxianActivity.this, WeixinActivity.class);
                intent3.putExtra("orderId", orderId);
                startActivity(intent3);

                break;

        }
    }

    /**
     * Copied from a row before getInsuranceSingle, which passes it to the personal cover dialog as
     * the preselected type.
     */
    private String defaultInsuranceType = "";

    /**
     * Draws listMaster as swipe rows; every visible attribute is set in each branch because
     * convertView rows are reused and would otherwise keep the last row's state.
     */
    private class listAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listMaster.size();
        }

        @Override
        public Object getItem(int position) {
            return listMaster.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The list position doubles as the id, so ids change when rows are added or removed.
            return position;
        }

        /**
         * Fills one row and attaches its click handlers; each handler captures position and reads
         * listMaster at click time, so the list must not shrink between drawing and clicking.
         */
        @Override
        public View getView(final int position, View child, ViewGroup parent) {

            ViewHolder holder = null;
            // A new row is inflated and its views looked up once into a ViewHolder; a recycled row
            // gets the holder back from its tag.
            if (null == child) {
                holder = new ViewHolder();
                child = LayoutInflater.from(OrderMasterAndBaoxianActivity.this).inflate(R.layout.swipemenu, null);
                holder.swipeLayout = (SwipeLayout) child.findViewById(R.id.swipelayout);
                holder.txt_delete = (TextView) child.findViewById(R.id.text_delete);
                holder.text_delete_layout = (LinearLayout) child.findViewById(R.id.text_delete_layout);
                holder.item_master_name = (TextView) child.findViewById(R.id.item_master_name);
                holder.team_type = (TextView) child.findViewById(R.id.team_type);
                holder.assignType = (TextView) child.findViewById(R.id.assignType);
                holder.beizhu = (TextView) child.findViewById(R.id.beizhu);
                holder.insuranceState = (TextView) child.findViewById(R.id.insuranceState);
                holder.buyedInsuranceInfo = (TextView) child.findViewById(R.id.buyedInsuranceInfo);
                holder.tallyAmount = (TextView) child.findViewById(R.id.tallyAmount);
                holder.baozhang_layout = (RelativeLayout) child.findViewById(R.id.baozhang_layout);
                holder.imageView = (HexagonImageView) child.findViewById(R.id.ploygonImage);
                holder.tel_image = (ImageView) child.findViewById(R.id.tel_image);
                holder.vipflage = (ImageView) child.findViewById(R.id.vipflage);
                holder.vipflageCp = (ImageView) child.findViewById(R.id.vipflageCp);
                holder.money_layout = (RelativeLayout) child.findViewById(R.id.money_layout);
                holder.money_day_layout = (RelativeLayout) child.findViewById(R.id.money_day_layout);
                holder.billDateNum = (TextView) child.findViewById(R.id.billDateNum);
                holder.billDateNotify = (TextView) child.findViewById(R.id.billDateNotify);
                holder.update = (TextView) child.findViewById(R.id.update);
                holder.updateMoney = (TextView) child.findViewById(R.id.updateMoney);
                child.setTag(holder);
            } else {
                holder = (ViewHolder) child.getTag();
            }
            // Any exception while binding is printed and the rest of this block is skipped, but
            // the wage text, avatar and click handlers below are still set.
            try {
                // For vipFlag "1", memberType ",1," shows only vipflageCp, ",2," shows only
                // vipflage, and any other value, null included, shows both; a flag other than "1"
                // or null hides both.
                if (listMaster.get(position).getVipFlag() != null) {
                    if (listMaster.get(position).getVipFlag().equals("1")) {
                        if (listMaster.get(position).getMemberType() != null && listMaster.get(position).getMemberType().equals(",1,")) {
                            holder.vipflageCp.setVisibility(View.VISIBLE);
                            holder.vipflage.setVisibility(View.GONE);

                        } else if (listMaster.get(position).getMemberType() != null && listMaster.get(position).getMemberType().equals(",2,")) {
                            holder.vipflage.setVisibility(View.VISIBLE);
                            holder.vipflageCp.setVisibility(View.GONE);
                        } else {
                            holder.vipflageCp.setVisibility(View.VISIBLE);
                            holder.vipflage.setVisibility(View.VISIBLE);
                        }

                    } else {
                        holder.vipflage.setVisibility(View.GONE);
                        holder.vipflageCp.setVisibility(View.GONE);
                    }
                } else {
                    holder.vipflage.setVisibility(View.GONE);
                    holder.vipflageCp.setVisibility(View.GONE);
                }

                holder.item_master_name.setText(listMaster.get(position).getName());
                // The "wp" rows get a 240-pixel delete area, a green "外聘" label, a team tag and
                // the wage link.
                if (listMaster.get(position).getAssignType().equals("wp")) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(240, LinearLayout.LayoutParams.MATCH_PARENT);
                    holder.text_delete_layout.setLayoutParams(lp);

                    holder.assignType.setText("外聘");
                    holder.assignType.setBackgroundResource(R.drawable.button_backgroud_green);
                    holder.assignType.setTextColor(getResources().getColor(R.color.white));
                    holder.assignType.setVisibility(View.VISIBLE);
                    holder.team_type.setVisibility(View.VISIBLE);
                    // Org "gr" shows the "个人" tag and the cover area; any other org shows "团体" and
                    // hides the cover area.
                    if (listMaster.get(position).getOrg().equals("gr")) {
                        holder.team_type.setText("个人");
                        holder.team_type.setBackgroundResource(R.drawable.bg_index_backgroud_yellow);
                        holder.baozhang_layout.setVisibility(View.VISIBLE);
                    } else {
                        holder.team_type.setText("团体");
                        holder.team_type.setBackgroundResource(R.drawable.button_backgroud_red);
                        holder.team_type.setTextColor(getResources().getColor(R.color.white));
                        holder.baozhang_layout.setVisibility(View.GONE);
                    }

                    holder.buyedInsuranceInfo.setText("当前：" + listMaster.get(position).getBuyedInsuranceInfo());
                    // For example TakeaffectDays "3" and TakeaffectFee "90" give "施工：3天  保费共￥：90".
                    holder.beizhu.setText("施工：" + listMaster.get(position).getTakeaffectDays() + "天  保费共￥：" + listMaster.get(position).getTakeaffectFee());
                    // At status "500" the link reads "查看" and opens the detail; otherwise it reads
                    // "修改保险类型" and opens the cover dialog, as the insuranceState click handler
                    // below decides.
                    if (orderStatus.equals("500")) {
                        holder.insuranceState.setText("查看");
                    } else {
                        holder.insuranceState.setText("修改保险类型");
                    }

                    holder.insuranceState.setTextColor(OrderMasterAndBaoxianActivity.this.getResources().getColor(R.color.blue2));
                    holder.money_layout.setVisibility(View.VISIBLE);

                } else if (listMaster.get(position).getAssignType().equals("临时")) {

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
                    holder.text_delete_layout.setLayoutParams(lp);
                    holder.assignType.setVisibility(View.VISIBLE);
                    holder.assignType.setBackgroundResource(R.drawable.buttonr_black_bg);
                    holder.assignType.setText(listMaster.get(position).getAssignType());
                    holder.beizhu.setText("生效日期：" + listMaster.get(position).getTakeaffectDate());
                    holder.buyedInsuranceInfo.setText(listMaster.get(position).getBuyedInsuranceInfo() + "  " + listMaster.get(position).getInsurerMoney());
                    holder.insuranceState.setText(listMaster.get(position).getBuyedInsuranceState());
                    holder.insuranceState.setTextColor(OrderMasterAndBaoxianActivity.this.getResources().getColor(R.color.tx_green5));
                    holder.baozhang_layout.setVisibility(View.VISIBLE);
                    holder.money_layout.setVisibility(View.GONE);
                    holder.team_type.setVisibility(View.GONE);
                } else {

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(240, LinearLayout.LayoutParams.MATCH_PARENT);
                    holder.text_delete_layout.setLayoutParams(lp);
                    holder.assignType.setVisibility(View.GONE);
                    holder.buyedInsuranceInfo.setText("当前：" + listMaster.get(position).getBuyedInsuranceInfo());
                    holder.beizhu.setText("施工：" + listMaster.get(position).getTakeaffectDays() + "天  保费共￥：" + listMaster.get(position).getTakeaffectFee());
                    holder.team_type.setVisibility(View.GONE);
                    holder.baozhang_layout.setVisibility(View.VISIBLE);
                    if (orderStatus.equals("500")) {
                        holder.insuranceState.setText("查看");
                    } else {
                        holder.insuranceState.setText("修改保险类型");
                    }

                    holder.insuranceState.setTextColor(OrderMasterAndBaoxianActivity.this.getResources().getColor(R.color.blue2));
                    holder.money_layout.setVisibility(View.GONE);
                }
                // The bill area needs both values; if either is null it stays hidden, even though
                // the text lines below would fill in the other value.
                if (listMaster.get(position).getBillDateNum() != null && listMaster.get(position).getBillDateNotify() != null) {
                    holder.money_day_layout.setVisibility(View.VISIBLE);
                } else {
                    holder.money_day_layout.setVisibility(View.GONE);
                }

                // Both edit links start out following the status alone; the modify flag below can
                // then hide update again.
                if (orderStatus.equals("500")) {
                    holder.update.setVisibility(View.GONE);
                    holder.updateMoney.setVisibility(View.GONE);
                } else {
                    holder.update.setVisibility(View.VISIBLE);
                    holder.updateMoney.setVisibility(View.VISIBLE);
                }
                if (listMaster.get(position).getBillDateNum() != null) {
                    holder.billDateNum.setText(listMaster.get(position).getBillDateNum() + "天");
                }
                if (listMaster.get(position).getBillDateNotify() != null) {
                    holder.billDateNotify.setText(listMaster.get(position).getBillDateNotify());
                }
                // Cleared first so a reused row never keeps a handler from another worker; a
                // handler is attached again only when the modify flag is "true" and the status is
                // not "500".
                holder.money_day_layout.setOnClickListener(null);
                if (listMaster.get(position).getIsShowModiBillDateBtn() != null && listMaster.get(position).getIsShowModiBillDateBtn().equals("true")){
                    if (!orderStatus.equals("500")) {
                        holder.update.setVisibility(View.VISIBLE);
                        holder.money_day_layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogComentUtil.getInstance(OrderMasterAndBaoxianActivity.this).showZhangqiDialog("账期修改", "请输入结算天数", new DialogComentUtil.OnDialogClicklister() {
                                    @Override
                                    public void onClickSure(String... string) {
                                        // The first value the dialog returns is sent as the new
                                        // settlement period in days for this row's worker.
                                        domodiBillDate(OrderMasterAndBaoxianActivity.this, orderId, listMaster.get(position).getWorkerId(), string[0]);
                                    }

                                    @Override
                                    public void onClickCancle(String... parmar) {

                                    }
                                });
                            }
                        });
                    }
                }else {
                    // Without the flag the update link is hidden whatever the status is.
                    holder.update.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Set outside the try block, so it shows even when the binding above failed partway.
            holder.tallyAmount.setText("工资: ￥" + listMaster.get(position).getTallyAmount());
            // Glide loads the avatar with a centre crop, shows the default head while loading and
            // on error, and caches both original and resized images on disk.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.defualt_head)
                    .error(R.mipmap.defualt_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(OrderMasterAndBaoxianActivity.this).load(listMaster.get(position).getIcon()).apply(options).into(holder.imageView);


            // At "500" the tap does nothing; orderStatus must be numeric here because parseInt
            // throws on other text, and for example "400" shows the refusal toast while "300"
            // opens the wage dialog.
            holder.money_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.i("obj+++++",orderStatus);
                    if (!orderStatus.equals("500")) {
                        if (Integer.parseInt(orderStatus) > 350) {

                            ToastUtil.show(OrderMasterAndBaoxianActivity.this, "当前状态不可修改师傅工资");
                        } else {
                            DialogPayBaseUtil.getInstance(OrderMasterAndBaoxianActivity.this).showPayMaster("原工资:¥" + listMaster.get(position).getTallyAmount(), "工资价格修改", "修改后工资", "请输入工资金额", new DialogPayBaseUtil.OnDialogSureListener() {
                                @Override
                                public void onSureButton(String... parmar) {
                                    // The dialog's first two values follow the old wage, worker id
                                    // and order id; the worker's phone goes last.
                                    presenter.changeOutsourcingPrice(OrderMasterAndBaoxianActivity.this, orderId, listMaster.get(position).getWorkerId(), listMaster.get(position).getTallyAmount(), parmar[0], parmar[1], listMaster.get(position).getTel());
                                }
                            });
                        }
                    }
                }
            });

            // Opens the dialer with the row's phone, the same way saveMobileData does.
            holder.tel_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent("android.intent.action.DIAL",
                            Uri.parse("tel:" + listMaster.get(position).getTel()));
                    startActivity(intent);
                }
            });
            // Temporary rows open their cover detail with the row id and orderType "ls"; other
            // rows open the detail only at status "500" and otherwise start a personal cover
            // change.
            holder.insuranceState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listMaster.get(position).getAssignType().equals("临时")) {
                        Intent intent = new Intent(OrderMasterAndBaoxianActivity.this, BaozhangDetailActivity.class);
                        intent.putExtra("insuranceId", listMaster.get(position).getId());
                        intent.putExtra("quoteType", quoteType);
                        intent.putExtra("orderStatue", orderStatus);
                        intent.putExtra("orderType", "ls");
                        startActivity(intent);
                    } else {
                        if (orderStatus.equals("500")) {
                            Intent intent = new Intent(OrderMasterAndBaoxianActivity.this, BaozhangDetailActivity.class);
                            intent.putExtra("insuranceId", listMaster.get(position).getId());
                            intent.putExtra("quoteType", quoteType);
                            intent.putExtra("orderStatue", orderStatus);
                            intent.putExtra("orderType", "");
                            startActivity(intent);
                        } else {
                            // These three fields must be set before getInsuranceSingle, because
                            // its response callback reads them when it builds the dialog.
                            shigongDay = listMaster.get(position).getTakeaffectDays();
                            shigongFee = listMaster.get(position).getTakeaffectFee();
                            defaultInsuranceType = listMaster.get(position).getDefaultInsuranceType();
                            // Kind code "10" routes the response to the personal cover dialog for
                            // this worker and ref type.
                            getInsuranceSingle(listMaster.get(position).getWorkerId(), listMaster.get(position).getRefType(), "10", "");

                        }
                    }
                }
            });
            // Stores the worker id first, because showMessage reads deleteWorkid when the user
            // confirms the cancel prompt.
            holder.text_delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteWorkid = listMaster.get(position).getWorkerId();
                    presenter.cancelAssignConfirm(OrderMasterAndBaoxianActivity.this, orderId, listMaster.get(position).getWorkerId());
                }
            });
            // Keeps one swipe menu open at a time: when a row slides open, the row saved in index
            // is closed if it is still on screen, and then this row's position is saved.
            holder.swipeLayout.setOnSlide(new SwipeLayout.onSlideListener() {
                @Override
                public void onSlided(boolean isSlide) {
                    if (isSlide) {
                        if (index != -1) {
                            // Child views are counted from the first visible row, so adapter
                            // position 5 with first visible 3 is child 2; a row scrolled off
                            // screen gives null and is left alone.
                            if (shifuListview.getChildAt(index - shifuListview.getFirstVisiblePosition()) != null) {
                                SwipeLayout swipeLayout = (SwipeLayout) shifuListview.getChildAt(index - shifuListview.getFirstVisiblePosition()).findViewById(R.id.swipelayout);
                                swipeLayout.revert();

                            }
                        }
                        index = position;
                    }
                }

                @Override
                public void onClick() {

                }
            });
            return child;
        }

        /**
         * Caches each row's looked-up views on its tag so that recycled rows skip findViewById.
         */
        private class ViewHolder {
            private TextView txts;
            private TextView txt_content;
            private SwipeLayout swipeLayout;
            TextView item_master_name;
            TextView team_type;
            TextView assignType;
            TextView beizhu;
            TextView buyedInsuranceInfo;
            TextView tallyAmount;
            TextView insuranceState;
            private TextView txt_delete;
            private LinearLayout text_delete_layout;
            RelativeLayout baozhang_layout;
            HexagonImageView imageView;
            ImageView tel_image;
            ImageView vipflage;
            ImageView vipflageCp;
            RelativeLayout money_layout;
            RelativeLayout money_day_layout;
            TextView billDateNum;
            TextView billDateNotify;
            TextView update;
            TextView updateMoney;

        }
    }


    /**
     * 获取保险详情
     *
     * @param WorkerId
     * @param relType
     */
    private void getInsuranceSingle(final String WorkerId, final String relType, final String kindCode, final String baoxianType) {

        // Sends kindCode and type to the cover detail endpoint; kind code "10" opens the personal
        // cover dialog for WorkerId, and any other code opens the public liability dialog for the
        // whole order.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/choiceSingleInsurance.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("kindCode", kindCode);
        prams.put("type", baoxianType);
        InterfaceHead headStep = new InterfaceHead();
        // The body is encoded without encryption, together with the "tel" value from preferences,
        // which every request in this class includes.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(OrderMasterAndBaoxianActivity.this, "tel")));
        CallServer.getRequestInstance().add(OrderMasterAndBaoxianActivity.this, 0, mRequest, new CustomHttpListener<com.ixreren.antworker.model.InsurancePayDetail>(OrderMasterAndBaoxianActivity.this, true, com.ixreren.antworker.model.InsurancePayDetail.class) {
            @Override
            public void doWork(com.ixreren.antworker.model.InsurancePayDetail model, String headmModel) {

                // The response is kept in detailModel before either dialog opens.
                detailModel = model;
                if (kindCode.equals("10")) {

                    DialogPopupOrderUtil.getInstance(OrderMasterAndBaoxianActivity.this).showMasterInsuranceDialog("yiwai", " 人身意外保障", true, "扣费明细","保障购买","24",defaultInsuranceType,WorkerId,orderId, relType, model, shigongDay, shigongFee, quoteType, OrderMasterAndBaoxianActivity.this, new DialogPopupOrderUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            List<InsuranceJsonBean.InsuranceBean> data = new ArrayList<>();
                            InsuranceJsonBean.InsuranceBean m = new InsuranceJsonBean.InsuranceBean();
                            m.kind = parmar[0];
                            m.begin_time = parmar[1];
                            // The confirmed personal cover is always one day long here, whatever
                            // the dialog shows.
                            m.total_days = "1";
                            m.type = parmar[3];
                            data.add(m);
                            // The dialog's fourth value picks the type: "1" sends "dk" to
                            // updatInsurance, and any other value sends "gk".
                            if (m.type.equals("1")){
                                updatInsurance("dk",WorkerId,orderId);
                            }else {
                                updatInsurance("gk",WorkerId,orderId);
                            }
                        }
                    });

                } else {
                    // The public liability dialog gets empty worker fields and null day and fee
                    // values, because it covers the order rather than a single worker.
                    DialogPopupOrderUtil.getInstance(OrderMasterAndBaoxianActivity.this).showMasterInsuranceDialog2("public", "公共责任保障", false, "扣费明细", "保障购买", "24", "", "", orderId, "workerBuChongGzzrx", model, null, null, quoteType, OrderMasterAndBaoxianActivity.this, new DialogPopupOrderUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            List<InsuranceJsonBean.InsuranceBean> data = new ArrayList<>();
                            InsuranceJsonBean.InsuranceBean m = new InsuranceJsonBean.InsuranceBean();
                            m.kind = parmar[0];
                            m.begin_time = parmar[1];
                            m.total_days = parmar[2];
                            // The type comes from gzzrxCode, set only by a result with code 105;
                            // until then it is null, which Gson leaves out of the JSON by default.
                            m.type = gzzrxCode;
                            data.add(m);
                            // Gson turns the one-element list into a JSON array string, which
                            // payInsurance sends unchanged as jsonStr.
                            payInsurance(new Gson().toJson(data));
                        }
                    });

                }


            }

            @Override
            public void onFinally(JSONObject info, boolean isSuccee) {
                super.onFinally(info, isSuccee);
            }
        }, true, true);

    }


    /**
     * Buys the cover in Strjson for this order; on success it closes the order dialog and reloads
     * the list through getOrderMasterList.
     */
    private void payInsurance(String Strjson) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/buyInsurance.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("jsonStr", Strjson);
        InterfaceHead headStep = new InterfaceHead();
        Log.i("obj++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(OrderMasterAndBaoxianActivity.this, 0, mRequest, new CustomHttpListener<ResultM>(OrderMasterAndBaoxianActivity.this, true, ResultM.class) {
            @Override
            public void doWork(ResultM model, String headmModel) {
                ToastUtils.with(OrderMasterAndBaoxianActivity.this).show("购买保障成功");
                DialogPopupOrderUtil.getInstance(OrderMasterAndBaoxianActivity.this).dialogDimiss();
                presenter.getOrderMasterList(OrderMasterAndBaoxianActivity.this, orderId);

            }

        }, true, true);

    }

    /**
     * Changes a worker's cover type to "dk" or "gk" for the given order; on success it closes the
     * order dialog and reloads the list.
     */
    private void updatInsurance(String type, String workerId, final String orderId) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/modiSignGetInsruanceType.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("type", type);
        prams.put("workerId", workerId);
        prams.put("orderId", orderId);
        InterfaceHead headStep = new InterfaceHead();
        Log.i("obj++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(OrderMasterAndBaoxianActivity.this, 0, mRequest, new CustomHttpListener<ResultM>(OrderMasterAndBaoxianActivity.this, true, ResultM.class) {
            @Override
            public void doWork(ResultM model, String headmModel) {
                ToastUtils.with(OrderMasterAndBaoxianActivity.this).show("修改成功");
                DialogPopupOrderUtil.getInstance(OrderMasterAndBaoxianActivity.this).dialogDimiss();
                presenter.getOrderMasterList(OrderMasterAndBaoxianActivity.this, orderId);
            }

        }, true, true);

    }

    /**
    * 按保险类型重新获取保险信息，并更新弹窗中的价格
    * */
    private void choiceSingleInsurance(String isBy,String wroktype) {

        // Uses the same endpoint as getInsuranceSingle, but the response only updates the price of
        // the dialog already open and opens nothing new.
        Request<String> request = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/choiceSingleInsurance.do", Const.POST);

        Map<String, String> params = new HashMap<>();
        params.put("kindCode", isBy);
        params.put("type", wroktype);

        InterfaceHead headStep = new InterfaceHead();
        request.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) params, PreferencesUtils.getString(this, "tel")));

        CallServer.getRequestInstance().add(this, 0, request, new CustomHttpListener<com.ixreren.antworker.model.InsurancePayDetail>(this, true, com.ixreren.antworker.model.InsurancePayDetail.class) {
            @Override
            public void doWork(final com.ixreren.antworker.model.InsurancePayDetail response, String isGson) {

                DialogPopupOrderUtil.getInstance(OrderMasterAndBaoxianActivity.this).setUpdatePrice( response);

            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean responseType) {
                super.onFinally(jsonObject, responseType);
            }
        }, true, true);
    }
    /**
     * Works out how many cover card uses the chosen cover needs, then asks the server for the
     * worker's remaining uses and redraws with both values; nothing is sent unless days and a
     * start date are set.
     */
    private void getIcdNum(final InsurancePayDetailNotByM notByDetailModel) {
        int days=0;
        int price=0;
        int total_count=0;
        if (!TextUtils.isEmpty(notByDetailModel.getData().getDays()) && !TextUtils.isEmpty(notByDetailModel.getData().getStartDate())) {
            switch (notByDetailModel.getData().getKind_code()) {
                case "10":
                    // Each selected child overwrites total_count, so when more than one is
                    // selected the last one decides the result.
                    for (int i = 0; i < notByDetailModel.getData().getChildTypeInfo().size(); i++) {
                        if (notByDetailModel.getData().getChildTypeInfo().get(i).isSelect()) {
                            days = Integer.parseInt(notByDetailModel.getData().getDays());
                            // Only the first character of ick_num is parsed, so for example days
                            // "3" and ick_num "2次" give price 2 and a total of 6.
                            price=Integer.parseInt(notByDetailModel.getData().getChildTypeInfo().get(i).getIck_num().substring(0,1));
                            Logger.i("shuxiang+++++++++++++",days+"/"+price);
                            total_count = days*price;
                        }
                    }

                    // With kind code "10" and no selected child the total stays 0, and "0" is
                    // stored.
                    notByDetailModel.getData().setNeedIck_num("" + total_count);
                    break;
                // Public liability has a single ick_num; for example days "4" and ick_num "1次"
                // store "4".
                case "11":
                    days=Integer.parseInt(notByDetailModel.getData().getDays());
                    price=Integer.parseInt(notByDetailModel.getData().getIck_num().substring(0,1));
                    total_count = days*price;
                    notByDetailModel.getData().setNeedIck_num("" + total_count);
                    break;
                // Any other kind code stores nothing, but the balance request below is still sent.
                default:

                    break;
            }
            // The map carries no parameters of its own; the request holds only the wrapped "tel"
            // value.
            Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/getWorkerIckNum.do", Const.POST);
            Map<String, String> prams = new HashMap<>();
            InterfaceHead headStep = new InterfaceHead();
            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
            CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<com.ixreren.antworker.model.IcdNumInfo>(this, true, com.ixreren.antworker.model.IcdNumInfo.class) {
                @Override
                public void doWork(com.ixreren.antworker.model.IcdNumInfo model, String headmModel) {
                    // An empty balance leaves the view as it was, so the confirm page is not
                    // redrawn.
                    if (!TextUtils.isEmpty(model.getData())) {
                        notByDetailModel.getData().setTotal_ick_num(model.getData());
                        setView(notByDetailModel, notByDetailModel.getData().getKind_code());
                    }
                }

                @Override
                public void onFinally(JSONObject info, boolean isSuccee) {
                    super.onFinally(info, isSuccee);
                }
            }, true, true);
        } else {
            ToastUtil.show(this, "尚未选择保障时间");
        }

    }

    /**
     * Draws both cover pages for payment by card uses: page1 is the choice page and page2 the
     * confirm page; submit on page1 leads to getIcdNum, and submit on page2 to pay1.
     */
    private void setView(final InsurancePayDetailNotByM notByDetailModel, String KindCode) {
        RelativeLayout layout_notBy_notice = (RelativeLayout) page1.findViewById(R.id.layout_notBy_notice);
        layout_notBy_notice.setVisibility(View.VISIBLE);
        TextView tv_date_and_days = (TextView) page1.findViewById(R.id.tv_insurance_time_and_days);
        // Kind code "10" lists start time, work days and height; any other code lists start time,
        // work days and remarks; each part is added only when it is not empty.
        if (KindCode.equals("10")) {
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(notByDetailModel.getData().getWork_start_time())) {
                stringBuilder.append("施工日期:" + notByDetailModel.getData().getWork_start_time());
            }
            if (!TextUtils.isEmpty(notByDetailModel.getData().getWork_days())) {
                stringBuilder.append("   工期" + notByDetailModel.getData().getWork_days() + "天" + "\n");
            }
            if (!TextUtils.isEmpty(notByDetailModel.getData().getWork_height())) {
                stringBuilder.append("高度:" + notByDetailModel.getData().getWork_height());
            }
            tv_date_and_days.setText(stringBuilder);

        } else {
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(notByDetailModel.getData().getWork_start_time())) {
                stringBuilder.append("施工日期:" + notByDetailModel.getData().getWork_start_time());
            }
            if (!TextUtils.isEmpty(notByDetailModel.getData().getWork_days())) {
                stringBuilder.append("   工期:" + notByDetailModel.getData().getWork_days() + "天" + "\n");
            }
            if (!TextUtils.isEmpty(notByDetailModel.getData().getRemarks())) {
                stringBuilder.append(notByDetailModel.getData().getRemarks());
            }
            tv_date_and_days.setText(stringBuilder);
        }
        ImageView view1 = (ImageView) page1.findViewById(R.id.iv_close_page1);
        TextView tv_title1 = (TextView) page1.findViewById(R.id.tv_title);
        tv_date1 = (TextView) page1.findViewById(R.id.tv_date);
        TextView tv_submit1 = (TextView) page1.findViewById(R.id.tv_submit);
        RelativeLayout date_layout1 = (RelativeLayout) page1.findViewById(R.id.date_layout);

        // Opens the date picker with the current start date, day count and kind code; the chosen
        // values come back through onActivityResult with result code 1.
        date_layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderMasterAndBaoxianActivity.this, ConstructionTimeSelectActivity.class);
                intent.putExtra("startDate", startDate);
                intent.putExtra("days", notByDetailModel.getData().getDays());
                intent.putExtra("kind_code", notByDetailModel.getData().getKind_code());
                intent.putExtra("title", "保障日期选择");
                startActivityForResult(intent, 1);
            }
        });
        RelativeLayout layout_detail1 = (RelativeLayout) page1.findViewById(R.id.layout_detail);
        layout_detail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty details URL makes the tap do nothing.
                if (!TextUtils.isEmpty(notByDetailModel.getData().getDetails_url())) {
                    Intent intent = new Intent(OrderMasterAndBaoxianActivity.this, PdfWebViewActivity.class);
                    intent.putExtra("pdfTitle", "");
                    intent.putExtra("pdfUrl", notByDetailModel.getData().getDetails_url());
                    startActivity(intent);
                }

            }
        });
        LinearLayout layout_yiWai = (LinearLayout) page1.findViewById(R.id.layout_yiWai);
        RelativeLayout layout_gongGong = (RelativeLayout) page1.findViewById(R.id.layout_gongGong);
        RelativeLayout layout_dk1 = (RelativeLayout) page1.findViewById(R.id.layout_dk);
        RelativeLayout layout_gk1 = (RelativeLayout) page1.findViewById(R.id.layout_gk);

        final ImageView iv_dk_insurance_select1 = (ImageView) page1.findViewById(R.id.iv_dk_insurance_select);
        TextView tv_dk_insurance_name1 = (TextView) page1.findViewById(R.id.tv_dk_insurance_name);
        TextView tv_dk_insurance_detail1 = (TextView) page1.findViewById(R.id.tv_dk_insurance_detail);
        TextView tv_dk_insurance_remark1 = (TextView) page1.findViewById(R.id.tv_dk_insurance_remark);
        TextView tv_dk_unit_price = (TextView) page1.findViewById(R.id.tv_dk_unit_price);
        TextView tv_gk_unit_price = (TextView) page1.findViewById(R.id.tv_gk_unit_price);

        final ImageView iv_insurance_select_gongGong = (ImageView) page1.findViewById(R.id.iv_insurance_select_gongGong);
        TextView tv_insurance_name_gonggong = (TextView) page1.findViewById(R.id.tv_insurance_name_gonggong);
        TextView tv_gonggong_unit_price = (TextView) page1.findViewById(R.id.tv_gonggong_unit_price);
        TextView tv_insurance_detail_gonggong = (TextView) page1.findViewById(R.id.tv_insurance_detail_gonggong);
        TextView tv_insurance_remark_gonggong = (TextView) page1.findViewById(R.id.tv_insurance_remark_gonggong);

        final ImageView iv_gk_insurance_select1 = (ImageView) page1.findViewById(R.id.iv_gk_insurance_select);
        TextView tv_gk_insurance_name1 = (TextView) page1.findViewById(R.id.tv_gk_insurance_name);
        TextView tv_gk_insurance_detail1 = (TextView) page1.findViewById(R.id.tv_gk_insurance_detail);
        TextView tv_gk_insurance_remark1 = (TextView) page1.findViewById(R.id.tv_gk_insurance_remark);

        LinearLayout layout = (LinearLayout) page1.findViewById(R.id.layout_notice);
        final ImageView iv_notice1 = (ImageView) page1.findViewById(R.id.iv_notice);
        TextView tv_xuzhi = (TextView) page1.findViewById(R.id.tv_xuzhi);
        tv_xuzhi.setText("<<保障须知>>");
        tv_xuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(notByDetailModel.getData().getInsurance_notice_url())) {
                    Intent intent = new Intent(OrderMasterAndBaoxianActivity.this, PdfWebViewActivity.class);
                    intent.putExtra("pdfTitle", "");
                    intent.putExtra("pdfUrl", notByDetailModel.getData().getInsurance_notice_url());
                    startActivity(intent);
                }

            }
        });
        // The tick icon is drawn from isLook each time, so a redraw keeps the user's earlier
        // choice.
        if (isLook) {
            iv_notice1.setImageResource(R.mipmap.icon_pay_insurance_select);
        } else {
            iv_notice1.setImageResource(R.mipmap.icon_pay_insurance_unselect);
        }
        // Each tap flips isLook and its icon; the flag is shared with the other setView overload.
        iv_notice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLook) {
                    isLook = false;
                    iv_notice1.setImageResource(R.mipmap.icon_pay_insurance_unselect);
                } else {
                    isLook = true;
                    iv_notice1.setImageResource(R.mipmap.icon_pay_insurance_select);
                }
            }
        });

        // page2 is the confirm step for card uses, with a "确认兑换" title and the amount given in
        // uses ("次") rather than money.
        ImageView iv_close2 = (ImageView) page2.findViewById(R.id.iv_close);
        iv_close2.setImageResource(R.mipmap.back_new);
        TextView tv_title2 = (TextView) page2.findViewById(R.id.tv_title);
        tv_title2.setText("确认兑换");
        TextView tv_submit2 = (TextView) page2.findViewById(R.id.tv_submit);
        RelativeLayout layout_order_type2 = (RelativeLayout) page2.findViewById(R.id.layout_order_type);
        layout_order_type2.setVisibility(View.VISIBLE);
        TextView tv_order_type2 = (TextView) page2.findViewById(R.id.tv_order_type);
        tv_order_type2.setText("订单类型:");
        TextView tv_order_type_name = (TextView) page2.findViewById(R.id.tv_order_type_name);
        tv_order_type_name.setText("保障兑换");
        TextView tv_insurance_amount2 = (TextView) page2.findViewById(R.id.tv_insurance_amount);
        tv_insurance_amount2.setText("应付次数:");
        TextView tv_insurance_amount_value2 = (TextView) page2.findViewById(R.id.tv_insurance_amount_value);

        TextView tv_kouFei_type = (TextView) page2.findViewById(R.id.tv_insurance_pay_type);
        tv_kouFei_type.setText("扣费方式");
        TextView tv_total_num = (TextView) page2.findViewById(R.id.tv_insurance_text);

        // An empty balance shows "0次" without the "保障次卡余额:" prefix.
        if (!TextUtils.isEmpty(notByDetailModel.getData().getTotal_ick_num())) {
            tv_total_num.setText("保障次卡余额:" + notByDetailModel.getData().getTotal_ick_num() + "次");
        } else {
            tv_total_num.setText("0次");
        }

        if (!TextUtils.isEmpty(notByDetailModel.getData().getNeedIck_num())) {
            tv_insurance_amount_value2.setText(notByDetailModel.getData().getNeedIck_num() + "次");
        }

        // The two children act as one choice: tapping either one selects it and clears the other,
        // or, if it is already selected, hands the selection to the other; children 0 and 1 must
        // both exist.
        layout_dk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (notByDetailModel.getData().getChildTypeInfo().get(0).isSelect) {
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                    notByDetailModel.getData().getChildTypeInfo().get(0).setSelect(false);
                    notByDetailModel.getData().getChildTypeInfo().get(1).setSelect(true);
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                } else {
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                    notByDetailModel.getData().getChildTypeInfo().get(0).setSelect(true);
                    notByDetailModel.getData().getChildTypeInfo().get(1).setSelect(false);
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                }
            }
        });
        layout_gk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (notByDetailModel.getData().getChildTypeInfo().get(1).isSelect) {
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                    notByDetailModel.getData().getChildTypeInfo().get(1).setSelect(false);
                    notByDetailModel.getData().getChildTypeInfo().get(0).setSelect(true);
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                } else {
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                    notByDetailModel.getData().getChildTypeInfo().get(1).setSelect(true);
                    notByDetailModel.getData().getChildTypeInfo().get(0).setSelect(false);
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                }
            }
        });

        // Kind code "10" shows the two-choice personal layout with card-use prices; any other code
        // shows the single public liability layout.
        if (notByDetailModel.getData().getKind_code().equals("10")) {
            layout_yiWai.setVisibility(View.VISIBLE);
            layout_gongGong.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(notByDetailModel.getData().getStartDate()) && !TextUtils.isEmpty(notByDetailModel.getData().getDays())) {
                tv_date1.setText(notByDetailModel.getData().getStartDate() + " " + notByDetailModel.getData().getDays() + "天");
            } else {
                tv_date1.setText("请选择保障日期");
            }
            tv_title1.setText("被保障人:" + name);

            if (notByDetailModel.getData().getChildTypeInfo().get(0).isSelect) {
                iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
            } else {
                iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
            }
            if (notByDetailModel.getData().getChildTypeInfo().get(1).isSelect) {
                iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
            } else {
                iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
            }
            tv_dk_insurance_name1.setText(notByDetailModel.getData().getChildTypeInfo().get(0).getName());
            tv_dk_unit_price.setText("保障次卡:" + notByDetailModel.getData().getChildTypeInfo().get(0).getIck_num());
            tv_dk_insurance_detail1.setText(notByDetailModel.getData().getChildTypeInfo().get(0).getHigh_coverage());
            tv_dk_insurance_remark1.setText(notByDetailModel.getData().getChildTypeInfo().get(0).getIntro());
            if (notByDetailModel.getData().getChildTypeInfo().get(1).isSelect) {
                iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
            } else {
                iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
            }
            tv_gk_insurance_name1.setText(notByDetailModel.getData().getChildTypeInfo().get(1).getName());
            tv_gk_unit_price.setText("保障次卡:" + notByDetailModel.getData().getChildTypeInfo().get(1).getIck_num());
            tv_gk_insurance_detail1.setText(notByDetailModel.getData().getChildTypeInfo().get(1).getHigh_coverage());
            tv_gk_insurance_remark1.setText(notByDetailModel.getData().getChildTypeInfo().get(1).getIntro());

        } else {

            layout_yiWai.setVisibility(View.GONE);
            layout_gongGong.setVisibility(View.VISIBLE);
            tv_title1.setText(notByDetailModel.getData().getName());

            if (!TextUtils.isEmpty(notByDetailModel.getData().getStartDate()) && !TextUtils.isEmpty(notByDetailModel.getData().getDays())) {
                // Public liability counts its days as "份", so for example start date "2024-05-01
                // 10:00" and days "2" read "2024-05-01 10:00 2份".
                tv_date1.setText(notByDetailModel.getData().getStartDate() + " " + notByDetailModel.getData().getDays() + "份");
            } else {
                tv_date1.setText("请选择保障日期");
            }
            tv_gonggong_unit_price.setText("保障次卡:" + notByDetailModel.getData().getIck_num());
            tv_insurance_name_gonggong.setText(notByDetailModel.getData().getName());
            tv_insurance_detail_gonggong.setText(notByDetailModel.getData().getHigh_coverage());
            tv_insurance_remark_gonggong.setText(notByDetailModel.getData().getIntro());
            if (notByDetailModel.getData().isSelect) {
                iv_insurance_select_gongGong.setImageResource(R.mipmap.icon_insurance_select);
            } else {
                iv_insurance_select_gongGong.setImageResource(R.mipmap.icon_insurance_unselect);
            }
        }

        // Toggles the model's own select flag, which the submit check below reads; it has no
        // effect on the two personal choices.
        iv_insurance_select_gongGong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (notByDetailModel.getData().isSelect()) {
                    notByDetailModel.getData().setSelect(false);
                    iv_insurance_select_gongGong.setImageResource(R.mipmap.icon_insurance_unselect);
                } else {
                    notByDetailModel.getData().setSelect(true);
                    iv_insurance_select_gongGong.setImageResource(R.mipmap.icon_insurance_select);
                }
            }
        });

        // Needs the model's select flag and a ticked notice before getIcdNum runs; each failed
        // check shows its own toast.
        tv_submit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!notByDetailModel.getData().isSelect()) {
                    ToastUtil.show(OrderMasterAndBaoxianActivity.this, "请选择保障");
                } else if (!isLook) {
                    ToastUtil.show(OrderMasterAndBaoxianActivity.this, "尚未阅读<<保障须知>>,无法进行后续操作");

                } else {
                    getIcdNum(notByDetailModel);
                }
            }
        });

        // Refuses to pay until getIcdNum has stored a needed count; the model is then wrapped in a
        // one-item list for pay1.
        tv_submit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(notByDetailModel.getData().getNeedIck_num())) {
                    ToastUtils.with(OrderMasterAndBaoxianActivity.this).show("保费有误,请返回重试");
                } else {
                    List<InsurancePayDetailNotByM> model = new ArrayList<InsurancePayDetailNotByM>();
                    model.add(notByDetailModel);
                    pay1(model);
                }
            }
        });
    }

    /**
     * Buys card-use cover: the models are turned into jsonStr by getJson1, and on success both
     * worker lists are cleared and getOrderMasterMana reloads them.
     */
    private void pay1(final List<InsurancePayDetailNotByM> model) {

        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/buyInsurance.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("jsonStr", getJson1(model));
        InterfaceHead headStep = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(OrderMasterAndBaoxianActivity.this, 0, mRequest, new CustomHttpListener<ResultM>(OrderMasterAndBaoxianActivity.this, true, ResultM.class) {
            @Override
            public void doWork(ResultM model, String headmModel) {
                ToastUtils.with(OrderMasterAndBaoxianActivity.this).show("购买保障成功");
                list_wait.clear();
                list.clear();
                presenter.getOrderMasterMana(OrderMasterAndBaoxianActivity.this, orderId);
            }

            @Override
            public void onFinally(JSONObject info, boolean isSuccee) {
                super.onFinally(info, isSuccee);
            }
        }, true, true);

    }

    /**
     * Builds one InsuranceBean per model; an unselected model still adds a bean with no fields
     * set, so list positions match the input.
     */
    private String getJson1(List<InsurancePayDetailNotByM> strCourseBean) {
        List<InsuranceJsonBean.InsuranceBean> data = new ArrayList<>();

        for (int i = 0; i < strCourseBean.size(); i++) {
            InsuranceJsonBean.InsuranceBean m = new InsuranceJsonBean.InsuranceBean();
            if (strCourseBean.get(i).getData().isSelect()) {
                m.kind = strCourseBean.get(i).getData().getKind_code();
                m.begin_time = strCourseBean.get(i).getData().getStartDate();
                m.total_days = strCourseBean.get(i).getData().getDays();
                m.recognizee_id =worker_Id;
                if (strCourseBean.get(i).getData().getKind_code().equals("10")) {
                    for (int j = 0; j < strCourseBean.get(i).getData().getChildTypeInfo().size(); j++) {
                        if (strCourseBean.get(i).getData().getChildTypeInfo().get(j).isSelect()) {
                            // The type is the 1-based index of the selected child, so the second
                            // child gives "2"; when several are selected, the last one wins.
                            m.type = "" + (j + 1);
                        }
                    }
                }
            }
            data.add(m);
        }
        String Strjson = ToolUtils.getJson(data);
        // Drops the first eight characters and the last one of ToolUtils.getJson's output and
        // returns the rest as jsonStr.
        String json = Strjson.substring(8, Strjson.length() - 1);
        Logger.i("Strjson+++++++++", json);
        return json;
    }

    /**
     * The money-priced version of the cover pages: it hides the card-use notice, asks
     * getInsurancePrice for a price from page1, and pays with pay from page2.
     */
    private void setView(final InsurancePayDetail detailModel, String kindCode) {
        RelativeLayout layout_notBy_notice = (RelativeLayout) page1.findViewById(R.id.layout_notBy_notice);
        layout_notBy_notice.setVisibility(View.GONE);
        ImageView view1 = (ImageView) page1.findViewById(R.id.iv_close_page1);
        TextView tv_title1 = (TextView) page1.findViewById(R.id.tv_title);
        tv_date1 = (TextView) page1.findViewById(R.id.tv_date);
        TextView tv_submit1 = (TextView) page1.findViewById(R.id.tv_submit);
        RelativeLayout date_layout1 = (RelativeLayout) page1.findViewById(R.id.date_layout);

        date_layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OrderMasterAndBaoxianActivity.this, ConstructionTimeSelectActivity.class);
                intent.putExtra("startDate", startDate);
                intent.putExtra("days", detailModel.getData().getDays());
                intent.putExtra("kind_code", detailModel.getData().getKind_code());
                // Unlike the card-use version, the picker is also given the unit price as
                // tv_remark.
                intent.putExtra("tv_remark", detailModel.getData().getUnit_price());
                intent.putExtra("title", "保障日期选择");
                startActivityForResult(intent, 1);
            }
        });
        RelativeLayout layout_detail1 = (RelativeLayout) page1.findViewById(R.id.layout_detail);
        layout_detail1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(detailModel.getData().getDetails_url())) {
                    Intent intent = new Intent(OrderMasterAndBaoxianActivity.this, PdfWebViewActivity.class);
                    intent.putExtra("pdfTitle", "");
                    intent.putExtra("pdfUrl", detailModel.getData().getDetails_url());
                    startActivity(intent);
                }

            }
        });
        LinearLayout layout_yiWai = (LinearLayout) page1.findViewById(R.id.layout_yiWai);
        RelativeLayout layout_gongGong = (RelativeLayout) page1.findViewById(R.id.layout_gongGong);
        RelativeLayout layout_dk1 = (RelativeLayout) page1.findViewById(R.id.layout_dk);
        RelativeLayout layout_gk1 = (RelativeLayout) page1.findViewById(R.id.layout_gk);

        final ImageView iv_dk_insurance_select1 = (ImageView) page1.findViewById(R.id.iv_dk_insurance_select);
        TextView tv_dk_insurance_name1 = (TextView) page1.findViewById(R.id.tv_dk_insurance_name);
        TextView tv_dk_insurance_detail1 = (TextView) page1.findViewById(R.id.tv_dk_insurance_detail);
        TextView tv_dk_insurance_remark1 = (TextView) page1.findViewById(R.id.tv_dk_insurance_remark);
        TextView tv_dk_unit_price = (TextView) page1.findViewById(R.id.tv_dk_unit_price);
        TextView tv_gk_unit_price = (TextView) page1.findViewById(R.id.tv_gk_unit_price);

        final ImageView iv_insurance_select_gongGong = (ImageView) page1.findViewById(R.id.iv_insurance_select_gongGong);
        TextView tv_insurance_name_gonggong = (TextView) page1.findViewById(R.id.tv_insurance_name_gonggong);
        TextView tv_gonggong_unit_price = (TextView) page1.findViewById(R.id.tv_gonggong_unit_price);
        TextView tv_insurance_detail_gonggong = (TextView) page1.findViewById(R.id.tv_insurance_detail_gonggong);
        TextView tv_insurance_remark_gonggong = (TextView) page1.findViewById(R.id.tv_insurance_remark_gonggong);

        final ImageView iv_gk_insurance_select1 = (ImageView) page1.findViewById(R.id.iv_gk_insurance_select);
        TextView tv_gk_insurance_name1 = (TextView) page1.findViewById(R.id.tv_gk_insurance_name);
        TextView tv_gk_insurance_detail1 = (TextView) page1.findViewById(R.id.tv_gk_insurance_detail);
        TextView tv_gk_insurance_remark1 = (TextView) page1.findViewById(R.id.tv_gk_insurance_remark);

        LinearLayout layout = (LinearLayout) page1.findViewById(R.id.layout_notice);
        final ImageView iv_notice1 = (ImageView) page1.findViewById(R.id.iv_notice);
        TextView tv_xuzhi = (TextView) page1.findViewById(R.id.tv_xuzhi);
        tv_xuzhi.setText("<<保障须知>>");
        tv_xuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(detailModel.getData().getInsurance_notice_url())) {
                    Intent intent = new Intent(OrderMasterAndBaoxianActivity.this, PdfWebViewActivity.class);
                    intent.putExtra("pdfTitle", "");
                    intent.putExtra("pdfUrl", detailModel.getData().getInsurance_notice_url());
                    startActivity(intent);
                }

            }
        });
        if (isLook) {
            iv_notice1.setImageResource(R.mipmap.icon_pay_insurance_select);
        } else {
            iv_notice1.setImageResource(R.mipmap.icon_pay_insurance_unselect);
        }
        iv_notice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLook) {
                    isLook = false;
                    iv_notice1.setImageResource(R.mipmap.icon_pay_insurance_unselect);
                } else {
                    isLook = true;
                    iv_notice1.setImageResource(R.mipmap.icon_pay_insurance_select);
                }
            }
        });

        ImageView iv_close2 = (ImageView) page2.findViewById(R.id.iv_close);
        iv_close2.setImageResource(R.drawable.back);
        TextView view2 = (TextView) page2.findViewById(R.id.tv_title);
        TextView tv_submit2 = (TextView) page2.findViewById(R.id.tv_submit);
        RelativeLayout layout_order_type2 = (RelativeLayout) page2.findViewById(R.id.layout_order_type);
        layout_order_type2.setVisibility(View.VISIBLE);
        TextView tv_order_type2 = (TextView) page2.findViewById(R.id.tv_order_type);
        tv_order_type2.setText("订单类型:");
        TextView tv_insurance_amount2 = (TextView) page2.findViewById(R.id.tv_insurance_amount);
        // Amounts on this page are money, so the label reads "应付金额" and the price is shown with
        // "元".
        tv_insurance_amount2.setText("应付金额:");
        TextView tv_insurance_amount_value2 = (TextView) page2.findViewById(R.id.tv_insurance_amount_value);
        if (!TextUtils.isEmpty(detailModel.getData().getPrice())) {
            tv_insurance_amount_value2.setText(detailModel.getData().getPrice() + "元");
        }

        layout_dk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailModel.getData().getChildTypeInfo().get(0).isSelect) {
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                    detailModel.getData().getChildTypeInfo().get(0).setSelect(false);
                    detailModel.getData().getChildTypeInfo().get(1).setSelect(true);
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                } else {
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                    detailModel.getData().getChildTypeInfo().get(0).setSelect(true);
                    detailModel.getData().getChildTypeInfo().get(1).setSelect(false);
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                }
            }
        });
        layout_gk1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailModel.getData().getChildTypeInfo().get(1).isSelect) {
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                    detailModel.getData().getChildTypeInfo().get(1).setSelect(false);
                    detailModel.getData().getChildTypeInfo().get(0).setSelect(true);
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                } else {
                    iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
                    detailModel.getData().getChildTypeInfo().get(1).setSelect(true);
                    detailModel.getData().getChildTypeInfo().get(0).setSelect(false);
                    iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
                }
            }
        });

        // Kind code "10" shows the two personal choices with their money unit prices; any other
        // code shows the single public liability entry.
        if (detailModel.getData().getKind_code().equals("10")) {
            layout_yiWai.setVisibility(View.VISIBLE);
            layout_gongGong.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(detailModel.getData().getStartDate()) && !TextUtils.isEmpty(detailModel.getData().getDays())) {
                tv_date1.setText(detailModel.getData().getStartDate() + " " + detailModel.getData().getDays() + "天");
            } else {
                tv_date1.setText("请选择保障日期");
            }
            tv_title1.setText("被保障人:" + name);

            if (detailModel.getData().getChildTypeInfo().get(0).isSelect) {
                iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
            } else {
                iv_dk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
            }
            if (detailModel.getData().getChildTypeInfo().get(1).isSelect) {
                iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
            } else {
                iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
            }
            tv_dk_insurance_name1.setText(detailModel.getData().getChildTypeInfo().get(0).getName());
            tv_dk_unit_price.setText(detailModel.getData().getChildTypeInfo().get(0).getUnit_price());
            tv_dk_insurance_detail1.setText(detailModel.getData().getChildTypeInfo().get(0).getHigh_coverage());
            tv_dk_insurance_remark1.setText(detailModel.getData().getChildTypeInfo().get(0).getIntro());
            if (detailModel.getData().getChildTypeInfo().get(1).isSelect) {
                iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_select);
            } else {
                iv_gk_insurance_select1.setImageResource(R.mipmap.icon_insurance_unselect);
            }
            tv_gk_insurance_name1.setText(detailModel.getData().getChildTypeInfo().get(1).getName());
            tv_gk_unit_price.setText(detailModel.getData().getChildTypeInfo().get(1).getUnit_price());
            tv_gk_insurance_detail1.setText(detailModel.getData().getChildTypeInfo().get(1).getHigh_coverage());
            tv_gk_insurance_remark1.setText(detailModel.getData().getChildTypeInfo().get(1).getIntro());

        } else {

            layout_yiWai.setVisibility(View.GONE);
            layout_gongGong.setVisibility(View.VISIBLE);
            tv_title1.setText(detailModel.getData().getName());

            if (!TextUtils.isEmpty(detailModel.getData().getStartDate()) && !TextUtils.isEmpty(detailModel.getData().getDays())) {
                tv_date1.setText(detailModel.getData().getStartDate() + " " + detailModel.getData().getDays() + "份");
            } else {
                tv_date1.setText("请选择保障日期");
            }
            tv_gonggong_unit_price.setText(detailModel.getData().getUnit_price());
            tv_insurance_name_gonggong.setText(detailModel.getData().getName());
            tv_insurance_detail_gonggong.setText(detailModel.getData().getHigh_coverage());
            tv_insurance_remark_gonggong.setText(detailModel.getData().getIntro());
            if (detailModel.getData().isSelect) {
                iv_insurance_select_gongGong.setImageResource(R.mipmap.icon_insurance_select);
            } else {
                iv_insurance_select_gongGong.setImageResource(R.mipmap.icon_insurance_unselect);
            }
        }

        iv_insurance_select_gongGong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailModel.getData().isSelect()) {
                    detailModel.getData().setSelect(false);
                    iv_insurance_select_gongGong.setImageResource(R.mipmap.icon_insurance_unselect);
                } else {
                    detailModel.getData().setSelect(true);
                    iv_insurance_select_gongGong.setImageResource(R.mipmap.icon_insurance_select);
                }
            }
        });

        // Needs the select flag and a ticked notice, then prices the cover; getInsurancePrice
        // redraws these pages with the price filled in.
        tv_submit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!detailModel.getData().isSelect()) {
                    ToastUtil.show(OrderMasterAndBaoxianActivity.this, "请选择保障");
                } else if (!isLook) {
                    ToastUtil.show(OrderMasterAndBaoxianActivity.this, "尚未阅读<<保障须知>>,无法进行后续操作");

                } else {
                    getInsurancePrice(detailModel);
                }
            }
        });

        // An empty price means pricing has not succeeded yet, so payment is refused until it has.
        tv_submit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(detailModel.getData().getPrice())) {
                    ToastUtils.with(OrderMasterAndBaoxianActivity.this).show("保费有误,请返回重试");
                } else {
                    List<InsurancePayDetail> model = new ArrayList<InsurancePayDetail>();
                    model.add(detailModel);
                    pay(model);
                }
            }
        });
    }


    /**
     * Buys money-priced cover; getJson builds jsonStr, and success clears both worker lists and
     * reloads through getOrderMasterMana.
     */
    private void pay(final List<InsurancePayDetail> model) {

        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/buyInsurance.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("jsonStr", getJson(model));
        InterfaceHead headStep = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(OrderMasterAndBaoxianActivity.this, 0, mRequest, new CustomHttpListener<ResultM>(OrderMasterAndBaoxianActivity.this, true, ResultM.class) {
            @Override
            public void doWork(ResultM model, String headmModel) {
                ToastUtils.with(OrderMasterAndBaoxianActivity.this).show("购买保障成功");
                list.clear();
                list_wait.clear();
                presenter.getOrderMasterMana(OrderMasterAndBaoxianActivity.this, orderId);
            }

            @Override
            public void onFinally(JSONObject info, boolean isSuccee) {
                super.onFinally(info, isSuccee);
            }
        }, true, true);

    }

    /**
     * Sends kind, type, begin_time and total_days to the premium endpoint; on success it writes
     * the price, start date and days into the model and redraws it with setView.
     */
    private void getInsurancePrice(final com.ixreren.antworker.model.InsurancePayDetail insuranceInfo) {
        // The check reads the model's days and start date, but the request sends the activity's
        // startDate and days fields, so both must be current.
        if ((!TextUtils.isEmpty(insuranceInfo.getData().getDays())) && (!TextUtils.isEmpty(insuranceInfo.getData().getStartDate()))) {
            Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/figure_up_premium.do", Const.POST);
            Map<String, String> prams = new HashMap<>();
            prams.put("kind", insuranceInfo.getData().getKind_code());
            // Only kind code "10" sends a type, the 1-based index of the selected child; with no
            // child selected, type is left out.
            if (insuranceInfo.getData().getKind_code().equals("10")) {
                for (int i = 0; i < insuranceInfo.getData().getChildTypeInfo().size(); i++) {
                    if (insuranceInfo.getData().getChildTypeInfo().get(i).isSelect()) {
                        prams.put("type", "" + (i + 1));
                    }
                }
            }
            prams.put("begin_time", startDate);
            prams.put("total_days", days);
            InterfaceHead headStep = new InterfaceHead();
            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
            CallServer.getRequestInstance().add(OrderMasterAndBaoxianActivity.this, 0, mRequest, new CustomHttpListener<InsurancePriceM>(OrderMasterAndBaoxianActivity.this, true, InsurancePriceM.class) {
                @Override
                public void doWork(InsurancePriceM model, String headmModel) {
                    insuranceInfo.getData().setPrice(model.getData());
                    insuranceInfo.getData().setStartDate(startDate);
                    insuranceInfo.getData().setDays(days);
                    setView(insuranceInfo, insuranceInfo.getData().getKind_code());
                }

                @Override
                public void onFinally(JSONObject info, boolean isSuccee) {
                    super.onFinally(info, isSuccee);
                }
            }, true, true);
        } else {
            ToastUtil.show(this, "尚未选择保障时间");
        }
    }

    /**
     * Sets startDate to the current time plus one hour as "yyyy-MM-dd HH:mm"; for example 23:30
     * becomes 00:30 of the next day, because Calendar carries into the date; the argument does not
     * affect the result.
     */
    private void getStartDate(final com.ixreren.antworker.model.InsurancePayDetail detailModel) {
        StringBuffer stringBuffer = new StringBuffer();
        Calendar cNow = Calendar.getInstance(Locale.CHINA);
        cNow.setTime(new Date());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        cNow.add(Calendar.HOUR_OF_DAY, 1);
        startDate = dateFormat.format(cNow.getTime());
    }

    /**
     * Same conversion as getJson1 but for money-priced models: one bean per model, empty if
     * unselected, and the same eight leading characters and one trailing character dropped.
     */
    private String getJson(List<InsurancePayDetail> strCourseBean) {
        List<InsuranceJsonBean.InsuranceBean> data = new ArrayList<>();

        for (int i = 0; i < strCourseBean.size(); i++) {
            InsuranceJsonBean.InsuranceBean m = new InsuranceJsonBean.InsuranceBean();
            if (strCourseBean.get(i).getData().isSelect()) {
                m.kind = strCourseBean.get(i).getData().getKind_code();
                m.begin_time = strCourseBean.get(i).getData().getStartDate();
                m.total_days = strCourseBean.get(i).getData().getDays();
                m.recognizee_id =worker_Id;
                if (strCourseBean.get(i).getData().getKind_code().equals("10")) {
                    for (int j = 0; j < strCourseBean.get(i).getData().getChildTypeInfo().size(); j++) {
                        if (strCourseBean.get(i).getData().getChildTypeInfo().get(j).isSelect()) {
                            m.type = "" + (j + 1);
                        }
                    }
                }
            }
            data.add(m);
        }
        String Strjson = ToolUtils.getJson(data);
        String json = Strjson.substring(8, Strjson.length() - 1);
        Logger.i("Strjson+++++++++", json);
        return json;
    }

    /**
     * Same result as the other overload, startDate one hour from now, whatever model is passed.
     */
    private void getStartDate(InsurancePayDetailNotByM notByDetailModel) {
        StringBuffer stringBuffer = new StringBuffer();
        Calendar cNow = Calendar.getInstance(Locale.CHINA);
        cNow.setTime(new Date());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        cNow.add(Calendar.HOUR_OF_DAY, 1);
        startDate = dateFormat.format(cNow.getTime());
    }
    /**
     * Shows the server's prompt text; confirming closes the dialog and cancels the assignment of
     * the worker saved in deleteWorkid.
     */
    @Override
    public void showMessage(ResultModelData data) {
        DialogComentUtil.getInstance(this).showContentDialog("", data.getData(), new DialogComentUtil.OnDialogSureListener() {
    @Override
    public void onSureButton(String... parmar) {
        DialogComentUtil.getInstance(OrderMasterAndBaoxianActivity.this);
        DialogComentUtil.dismissDialog();
        presenter.cancelAssign(OrderMasterAndBaoxianActivity.this, orderId, deleteWorkid);
    }
} );

    }
    /**
     * Gives the user toast feedback on the result of a share; onStart does nothing.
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
            Toast.makeText(OrderMasterAndBaoxianActivity.this, "分享成功了", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(OrderMasterAndBaoxianActivity.this, "分享失败了", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(OrderMasterAndBaoxianActivity.this, "分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    String order_No="";
    String detail="";
    /**
     * Loads the order's share content; only a result code of "0" fills the share fields, and
     * onFinally logs the raw reply whatever the outcome.
     */
    public void visiting_order(final Context context,String orderId){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/visiting_order.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId",orderId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderSharM>(context, true, OrderSharM.class) {
            @Override
            public void doWork(OrderSharM model, String register) {
                if (model.getResult().getCode().equals("0")){
                    sharedContent(model);
                }

            }
            @Override
            public void onFinally(JSONObject info, boolean isSuccee) {
                super.onFinally(info, isSuccee);
                Log.e("order",String.valueOf(info));
            }
        }, true, true);
    }
    /**
     * Copies the title, text, link and icon into the fields that share reads.
     */
    public void sharedContent(OrderSharM model){
        order_No=model.getData().getTitle();
        detail=model.getData().getContent();
        shareUrl=model.getData().getJumpUrl();
        shareImage=model.getData().getShareIcon();
    }
    /**
     * Both stay null until visiting_order succeeds, so a share started before then has no link or
     * image.
     */
    private String shareUrl,shareImage;
    /**
     * Builds a web share from the fields visiting_order filled and sends it to the chosen
     * platform, with shareListener reporting the result.
     */
    private void share(SHARE_MEDIA platform){
        UMWeb umWeb = new UMWeb(shareUrl);
        umWeb.setTitle(order_No);//标题
        umWeb.setThumb(new UMImage(OrderMasterAndBaoxianActivity.this,shareImage));//缩略图
        umWeb.setDescription(detail);//描述
        //分享
        new ShareAction(OrderMasterAndBaoxianActivity.this).setPlatform(platform).withMedia(umWeb).setCallback(shareListener).share();
    }



    /**
     * Changes a worker's settlement period to dealyDay days; on result code "0" the list is
     * reloaded through getOrderMasterList and the common dialog is closed, and other codes leave
     * the dialog open.
     */
    public void domodiBillDate(final Context context,String orderId1,String workerId,String dealyDay){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerOrder/modiBillDate.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId",orderId1);
        prams.put("workerId",workerId);
        prams.put("dealyDay",dealyDay);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelData>(context, true, ResultModelData.class) {
            @Override
            public void doWork(ResultModelData model, String register) {
                if (model.getResult().getCode().equals("0")){
                    presenter.getOrderMasterList(OrderMasterAndBaoxianActivity.this, orderId);
                    DialogComentUtil.getInstance(OrderMasterAndBaoxianActivity.this);
                    DialogComentUtil.dismissDialog();
                }

            }
            @Override
            public void onFinally(JSONObject info, boolean isSuccee) {
                super.onFinally(info, isSuccee);
                Log.e("order",String.valueOf(info));
            }
        }, true, true);
    }

    /**
     * Shows a fixed list of views as pages; each view is its own page key, so isViewFromObject
     * compares by identity.
     */
    public class MyPagerAdapter extends PagerAdapter {
        public List<View> mListViews;

        public MyPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        /**
         * Removes the page's view by position, so the list must not change while the pager is
         * showing it.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        /**
         * Adds the view at child index 0 and returns the same view as the page key that
         * isViewFromObject matches.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * Returning null means no pager state is kept across recreation.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }
}
