/*
 * Shows the workers dispatched to one order, named by the orderId and quoteType intent extras.
 * From this screen the user can change a worker's pay or insurance sign type, remove or call a
 * worker, share the order, and open the insurance and dispatch screens. onCreate binds the views,
 * registers with EventBus, builds the list adapter and fetches the share content. Each onResume
 * calls orderWorkers, whose response saveMasterData copies into listMaster, the list the inner
 * adapter draws. Row actions post to the server and then reload the list, either through
 * orderWorkers or through the presenter. All requests go through NoHttp and CallServer with a body
 * encoded by RequesterUtil along with the stored "tel" preference.
 */
package com.ixreren.antworker.yijia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.ixreren.antworker.activity.AddBaozhangActivity;
import com.ixreren.antworker.activity.BaozhangDetailActivity;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.activity.PdfActivity;
import com.ixreren.antworker.activity.WaipianMasterActivity;
import com.ixreren.antworker.activity.ZhipaiMasterActivity;
import com.ixreren.antworker.adapter.DeMarstJiZhangAdapter;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.InsuranceJsonBean;
import com.ixreren.antworker.model.InsurancePayDetail;
import com.ixreren.antworker.model.InsurancePayDetailNotByM;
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
import com.ixreren.antworker.utils.PopupWindowJiZhangEditUtils;
import com.ixreren.antworker.utils.PopupWindowShareUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.SwipeLayout;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.utils.ToastUtils;
import com.ixreren.antworker.yijia.model.OrderYijiaMasterModel;
import com.ixreren.antworker.yijia.model.OrderYjWorkM;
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

/**
 * 派单管理
 */
public class OrderPaidanActivity extends BaseActivity<DeFragmentMarstIView, DeFragmentMarstPresenter> implements DeFragmentMarstIView {

    @Bind(R.id.lay_empty)
    RelativeLayout layEmpty;
    @Bind(R.id.shifu_listview)
    CustomListView shifuListview;
    @Bind(R.id.addLinshiToubaoren)
    TextView addLinshiToubaoren;
    @Bind(R.id.zhipai_master)
    TextView zhipai_master;
    @Bind(R.id.insuranceName)
    TextView insuranceName;
    @Bind(R.id.insuranceIntro)
    TextView insuranceIntro;
    @Bind(R.id.insurerMoney)
    TextView insurerMoney;

    @Bind(R.id.gzzrxState)
    TextView gzzrxState;
    @Bind(R.id.gzzrxTakeAffectTime)
    TextView gzzrxTakeAffectTime;
    @Bind(R.id.master_number)
    TextView master_number;
    @Bind(R.id.ploygonImage)
    HexagonImageView ploygonImage;
    /**
     * Draws listMaster; it is created and attached in initView.
     */
    listAdapter adapter;
    @Bind(R.id.baoxian_status)
    TextView baoxian_status;
    @Bind(R.id.view_head)
    View view_head;
    @Bind(R.id.rel_title)
    RelativeLayout rel_title;
    @Bind(R.id.buy_baoxian)
    TextView buy_baoxian;

    public String name;
    private String province_code;
    /**
     * The "" defaults are replaced in onCreate by the intent extras, which are null if the
     * starting intent lacks them. orderId is then sent with every request made from this screen.
     */
    private String orderId = "", quoteType = "";
    /**
     * The only data behind the list. saveMasterData clears and rebuilds it on each response, with
     * accepted workers first and waiting workers after them, so a row position maps to that
     * combined order.
     */
    List<OrderYjWorkM> listMaster = new ArrayList<>();
    /**
     * Id of the public liability cover, taken from gzzrxId. When it is null or empty, tapping
     * buy_baoxian only shows a toast.
     */
    private String insuranceId = "";

    /**
     * Nothing in this class assigns a new value, so onEventBus reacts whenever the event type
     * matches.
     */
    private int type = 1;
    private InsurancePayDetailNotByM notByDetailModel;
    private InsurancePayDetail detailModel;
    private List<View> pages = new ArrayList<>();
    /**
     * myInsuranceId is assigned only when a response carries a non-empty getMyInsuranceId, so a
     * later response without one leaves the earlier value in place.
     */
    private String days = "1", startDate = "", defaultInsuranceType = "", myInsuranceId;
    private String shigongFee, shigongDay;
    @Bind(R.id.scroll_layout)
    ScrollView scroll_layout;
    /**
     * Filled by sharedContent after visiting_order succeeds; share() reads them, so they are null
     * until that response arrives.
     */
    private String shareImage, shareUrl;


    /**
     * Opens the pay edit popup for one row with its amount and user id. All three callbacks are
     * empty, so closing the popup sends nothing to the server.
     */
    DeMarstJiZhangAdapter.DeMasterJiZhangListener mSalaryListener = new DeMarstJiZhangAdapter.DeMasterJiZhangListener() {
        @Override
        public void changeAccount(String payAmount, int indexSalary, String orderUserId) {
            PopupWindowJiZhangEditUtils.getInstance().getCommonDialog(OrderPaidanActivity.this, payAmount, orderUserId, new PopupWindowJiZhangEditUtils.PopupYearWindowCallBack() {
                @Override
                public void doWork() {

                }

                @Override
                public void doBack() {

                }

                @Override
                public void doWork(String text) {
                }
            });


        }
    };
    /**
     * Created while the activity is constructed on the main thread, so it handles messages there.
     * Message 1 calls hideLoadding inside a try so that an exception there does not reach the
     * looper; other values are ignored.
     */
    private Handler handler_SCroller = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        hideLoadding();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Worker id of the row whose delete was tapped last. showMessage passes it to cancelAssign, so
     * it must be set before that dialog is confirmed.
     */
    private String deleteWorkid = "";

    /**
     * Position of the row whose swipe menu is currently open, or -1 when none has been opened yet.
     */
    private int index = -1;

    /**
     * Steps run in order: setContentView must come before ButterKnife.bind so the ids exist, and
     * bind must come before initView, which uses shifuListview. The extras are read before
     * visiting_order, which needs orderId. The worker list itself is loaded by onResume, which
     * follows onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_paidan);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        transparentStatusBar();
        initView();

        quoteType = getIntent().getStringExtra("quoteType");
        orderId = getIntent().getStringExtra("orderId");

        changeTitle("派单管理");
        // Paints the status bar strip and the title bar the same green, then makes the title text
        // white and swaps the back icon.
        view_head.setBackgroundResource(R.color.text_green);
        rel_title.setBackgroundResource(R.color.text_green);
        ((TextView) findViewById(R.id.tv_common_title)).setTextColor(getResources().getColor(
                R.color.white));
        ((ImageView) findViewById(R.id.btn_back)).setBackgroundResource(R.mipmap.tiaozhuo);

        AboutRefresh();

        // Fetches the share title, text, link and icon once per creation; share() relies on them.
        visiting_order(OrderPaidanActivity.this, orderId);

    }

    /**
     * Reloads the workers every time the activity comes to the front, so changes made in screens
     * opened from onClick show up when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        orderWorkers(OrderPaidanActivity.this, orderId);

    }

    /**
     * Posts orderId to the worker list endpoint. On success saveMasterData replaces listMaster and
     * redraws the list. Failure handling is left to CustomHttpListener's defaults.
     */
    public void orderWorkers(final Context context, String orderId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FWorker/orderWorkers.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        InterfaceHead h = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip(
                        (HashMap<String, String>) prams,
                        PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderYijiaMasterModel>(context, true, OrderYijiaMasterModel.class) {

                    @Override
                    public void doWork(OrderYijiaMasterModel data, String code) {

                        saveMasterData(data);
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isSuccess) {
                        super.onFinally(obj, isSuccess);
                    }

                    @Override
                    public void isFail() {
                        super.isFail();

                    }
                }, true,
                true);
    }

    /**
     * Shows the share button in the title bar. The share popup reports a choice from 1 to 5, which
     * maps to QQ, Qzone, SMS, WeChat and WeChat Moments; any other value shares nothing.
     */
    public void showShareOrder() {
        ((LinearLayout) findViewById(R.id.tv_lay_rigth)).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.imv_set21)).setBackgroundResource(R.mipmap.icon_share);
        ((TextView) findViewById(R.id.share_text)).setText("分享订单");
        ((TextView) findViewById(R.id.share_text)).setTextColor(getResources().getColor(
                R.color.white));
        ((LinearLayout) findViewById(R.id.tv_lay_rigth)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindowShareUtils.getInstance().getShareDialog(OrderPaidanActivity.this, new PopupWindowShareUtils.PopupYearWindowCallBack() {
                    @Override
                    public void doWork(int sharetype) {

                        // For example, a sharetype of 4 calls share(SHARE_MEDIA.WEIXIN) with the
                        // link and texts saved by sharedContent.
                        switch (sharetype) {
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
     * Creates the DeFragmentMarstPresenter that every presenter call in this class goes to.
     */
    @Override
    protected DeFragmentMarstPresenter initPresenter() {
        return new DeFragmentMarstPresenter();
    }


    /**
     * The item click listener is empty; each row's actions are wired to its own child views in
     * getView instead.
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

    public void AboutRefresh() {
    }

    /**
     * Closes the comment dialog and the pay dialog, then reloads the worker list through the
     * presenter.
     */
    @Override
    public void succseResult(ResultModel resultModel) {
        DialogComentUtil.getInstance(this);
        DialogComentUtil.dismissDialog();
        presenter.getOrderMasterList(this, orderId);
        DialogPayBaseUtil.getInstance(this).dialogDimiss();
    }

    private String orderStatus;

    /**
     * Fetches the insurance detail for kindCode, keeps it in detailModel, then opens one of two
     * dialogs. For kindCode "10" it opens the accident dialog for workedID, whose confirm changes
     * that worker's sign type. For any other kind it opens the public liability dialog, whose
     * confirm buys cover through payInsurance. The rows always pass "10".
     */
    private void getInsuranceSingle(final String workedID, final String refType, final String kindCode) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/choiceSingleInsurance.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("kindCode", kindCode);
        InterfaceHead h = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip(
                        (HashMap<String, String>) prams,
                        PreferencesUtils.getString(OrderPaidanActivity.this, "tel")));
        CallServer.getRequestInstance().add(OrderPaidanActivity.this, 0, mRequest, new CustomHttpListener<InsurancePayDetail>(OrderPaidanActivity.this, true, InsurancePayDetail.class) {
                    @Override
                    public void doWork(final InsurancePayDetail data, String Url) {
                        detailModel = data;
                        // The dialogs below use quote type "5". The quoteType read from the intent
                        // is kept for the screens launched from onClick.
                        final String quoteType = "5";
                        // kindCode must not be null here, because equals is called on it.
                        if (kindCode.equals("10")) {
                            DialogPopupOrderUtil.getInstance(OrderPaidanActivity.this).showMasterInsuranceDialog("yiwai", " 人身意外保障", false, "扣费明细",
                                    "保障购买", "24", defaultInsuranceType, workedID, orderId,
                                    refType, data, shigongDay, shigongFee, quoteType, OrderPaidanActivity.this, new DialogPopupOrderUtil.OnDialogSureListener() {

                                        @Override
                                        public void onSureButton(String... parmar) {

                                            // The dialog must return at least four values. Only
                                            // parmar[3] picks the request: "1" sends "dk" and any
                                            // other value sends "gk", in both cases for this
                                            // worker and the current order.
                                            List<InsuranceJsonBean.InsuranceBean> modelList = new ArrayList<InsuranceJsonBean.InsuranceBean>();
                                            InsuranceJsonBean.InsuranceBean insuranceBean = new InsuranceJsonBean.InsuranceBean();
                                            insuranceBean.kind = parmar[0];
                                            insuranceBean.begin_time = parmar[1];
                                            // Unlike the public branch, which takes parmar[2], the
                                            // day count here is fixed at "1".
                                            insuranceBean.total_days = "1";
                                            insuranceBean.type = parmar[3];
                                            modelList.add(insuranceBean);
                                            if (insuranceBean.type.equals("1")) {
                                                modiSignGetInsruanceType("dk", workedID, orderId);
                                            } else {
                                                modiSignGetInsruanceType("gk", workedID, orderId);
                                            }

                                        }
                                    });
                        } else {
                            // This branch passes empty worker, order and ref ids and null day and
                            // fee values, because the purchase is for the order rather than for
                            // one worker.
                            DialogPopupOrderUtil.getInstance(OrderPaidanActivity.this).showMasterInsuranceDialog("public", "公共责任保障", false, "扣费明细",
                                    "保障购买", "24", "", "", "",
                                    "", data, null, null, quoteType, OrderPaidanActivity.this, new DialogPopupOrderUtil.OnDialogSureListener() {

                                        @Override
                                        public void onSureButton(String... parmar) {

                                            // Builds a one-element list and serialises it with
                                            // Gson into a JSON array such as
                                            // [{"kind":"K","begin_time":"T","total_days":"3"}].
                                            // Gson leaves out the unset type field because it is
                                            // null.
                                            List<InsuranceJsonBean.InsuranceBean> modelList = new ArrayList<InsuranceJsonBean.InsuranceBean>();
                                            InsuranceJsonBean.InsuranceBean insuranceBean = new InsuranceJsonBean.InsuranceBean();
                                            insuranceBean.kind = parmar[0];
                                            insuranceBean.begin_time = parmar[1];
                                            insuranceBean.total_days = parmar[2];
                                            modelList.add(insuranceBean);
                                            payInsurance(new Gson().toJson(modelList));

                                        }
                                    });
                        }

                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean Url) {
                        super.onFinally(obj, Url);
                    }

                }
                , true,
                true);
    }

    /**
     * Forwards the picked start date and day count to whichever dialog DialogPopupOrderUtil
     * currently shows; onActivityResult calls it.
     */
    public void setDialogDays(String startDate, String days) {
        DialogPopupOrderUtil.getInstance(OrderPaidanActivity.this).setDialogDate(startDate, days);
    }

    /**
     * Runs on the main thread. When a CompanyManagerChange event arrives, it reloads the order's
     * manager data through the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.CompanyManagerChange && type == 1) {
            presenter.getOrderMasterMana(this, orderId);
        }
    }

    /**
     * unbind clears the view fields. unregister balances the register in onCreate; without it
     * EventBus would keep a reference to the destroyed activity and keep delivering events to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty, so neither this method nor hideLoadding changes anything on screen, including when
     * the handler sends message 1.
     */
    @Override
    public void showLoadding() {
    }

    @Override
    public void hideLoadding() {
    }

    /**
     * setFlags replaces all of the paint's flags with FAKE_BOLD, which turns anti-aliasing off, so
     * anti-aliasing is switched back on right after.
     */
    @Override
    public void setTextFont(TextView view) {
        view.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        view.getPaint().setAntiAlias(true);
    }

    /**
     * Part of the presenter interface but empty; the list is filled by the overload that takes
     * OrderYijiaMasterModel.
     */
    @Override
    public void saveMasterData(OrderMasterManaM data) {
    }

    /**
     * Scrolls to the top, shows the head count, loads the user's icon, stores both insurance ids,
     * rebuilds listMaster and notifies the adapter.
     */
    public void saveMasterData(OrderYijiaMasterModel data) {

        // The posted scroll runs after this method returns, that is, after the adapter has been
        // notified below.
        new Handler().post(new Runnable() {
            public void run() {
                scroll_layout.fullScroll(ScrollView.FOCUS_UP);
            }
        });


        // For example, 2 accepted and 3 waiting workers give "已接单2人,等待3人".
        master_number.setText("已接单" + data.getData().getYjdWorkers().size() + "人,等待" + data.getData().getJdzWorkers().size() + "人");

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.defualt_head)
                .error(R.mipmap.defualt_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(OrderPaidanActivity.this).load(data.getData().getMyIcon()).apply(options).into(ploygonImage);
        insuranceId = data.getData().getGzzrxId();
        // A null or empty id shows "未购买"; otherwise the label reads "查看" and the id is kept for
        // the mybaoxian_layout click.
        if (data.getData().getMyInsuranceId() != null && !data.getData().getMyInsuranceId().equals("")) {
            baoxian_status.setText("查看");
            myInsuranceId = data.getData().getMyInsuranceId();
        } else {
            baoxian_status.setText("未购买");
        }
        listMaster.clear();
        // Accepted workers keep their pay, pay delay, type, VIP and sign type fields. takeStatus
        // and jdTimeInfo are set to "" so the row hides the take status and shows the type badge.
        for (int i = 0; i < data.getData().getYjdWorkers().size(); i++) {
            OrderYjWorkM workM = new OrderYjWorkM();
            workM.setIcon(data.getData().getYjdWorkers().get(i).getIcon());
            workM.setWorkerName(data.getData().getYjdWorkers().get(i).getWorkerName());
            workM.setWorkerId(data.getData().getYjdWorkers().get(i).getWorkerId());
            workM.setTel(data.getData().getYjdWorkers().get(i).getTel());
            workM.setPrice(data.getData().getYjdWorkers().get(i).getPrice());
            workM.setPayDelayDay(data.getData().getYjdWorkers().get(i).getPayDelayDay());
            workM.setPayInfo(data.getData().getYjdWorkers().get(i).getPayInfo());
            workM.setType(data.getData().getYjdWorkers().get(i).getType());
            workM.setVipFlag(data.getData().getYjdWorkers().get(i).getVipFlag());
            workM.setRsywxSignType(data.getData().getYjdWorkers().get(i).getRsywxSignType());
            workM.setTakeStatus("");
            workM.setJdTimeInfo("");
            listMaster.add(workM);
        }
        // Waiting workers get "" for pay, type, VIP and sign type, so their rows hide the money,
        // pay delay and insurance parts and show the take status and time badge instead.
        for (int i = 0; i < data.getData().getJdzWorkers().size(); i++) {
            OrderYjWorkM workM = new OrderYjWorkM();
            workM.setIcon(data.getData().getJdzWorkers().get(i).getIcon());
            workM.setWorkerName(data.getData().getJdzWorkers().get(i).getWorkerName());
            workM.setWorkerId(data.getData().getJdzWorkers().get(i).getWorkerId());
            workM.setTel(data.getData().getJdzWorkers().get(i).getTel());
            workM.setPrice("");
            workM.setPayDelayDay("");
            workM.setPayInfo("");
            workM.setType("");
            workM.setVipFlag("");
            workM.setRsywxSignType("");
            workM.setTakeStatus(data.getData().getJdzWorkers().get(i).getTakeStatus());
            workM.setJdTimeInfo(data.getData().getJdzWorkers().get(i).getJdTimeInfo());
            listMaster.add(workM);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void saveMasterSalaryData(OrderMasterSalaryM data) {

    }

    @Override
    public void setFinally() {

    }

    @Override
    public void setManaError() {
    }

    @Override
    public void setSalaryError() {
    }

    /**
     * Shows the presenter's error text as a toast.
     */
    @Override
    public void setError(String msg) {
        CommonUtil.showToast(this, msg);
    }

    @Override
    public void saveJiZhangData(CommonStringM data, int indexSalary,
                                String string) {

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so it needs no call permission.
     * The row's phone icon uses ACTION_CALL instead.
     */
    @Override
    public void saveMobileData(MobileCallM data, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void saveZiLiaoData(OrderDetailZiLiaoM data) {
    }

    /**
     * Shown when the presenter cannot get a worker's location.
     */
    @Override
    public void setFail() {

        CommonUtil.showToast(this, "未获取到该员工位置信息");
    }

    @Override
    public void saveLocationData(PersonLocationM data) {
    }

    /**
     * Shows the server message and sets Const.isOrderChange for other screens to read; the list
     * here is not reloaded by this method.
     */
    @Override
    public void saveDeleteData(ResultM data, int index) {
        CommonUtil.showToast(OrderPaidanActivity.this, data.getMessage());
        Const.isOrderChange = true;

    }

    @Override
    public void setRefrushFinish() {

    }

    /**
     * One handler for seven ids. addLinshiToubaoren and baozhang_layout have no case, so clicks on
     * them reach default and do nothing.
     */
    @OnClick({R.id.look_guize, R.id.addLinshiToubaoren, R.id.zhipai_master, R.id.baozhang_layout, R.id.buy_baoxian, R.id.mybaoxian_layout, R.id.mymaster_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.look_guize:
                // Opens PdfActivity with a title and the address of the fee and deduction rules
                // document.
                Intent look_guize = new Intent(OrderPaidanActivity.this, PdfActivity.class);
                look_guize.putExtra("title", "保障费用与扣费规则");
                look_guize.putExtra("pdfUrl", "http://files.example/common/insurance_notice.pdf");
                startActivity(look_guize);
                break;
            case R.id.zhipai_master:

                // The dialog's three choices open three screens: onClick2 opens
                // AddBaozhangActivity with empty name, id card and phone; onClick1 opens
                // WaipianMasterActivity; onClick opens ZhipaiMasterActivity with only orderId.
                DialogPopupUtil.getInstance(OrderPaidanActivity.this).showDialog(new DialogPopupUtil.OnDialogClicklister2() {

                    @Override
                    public void onClick2(String... parmar) {
                        Intent btn_order = new Intent(OrderPaidanActivity.this, AddBaozhangActivity.class);
                        btn_order.putExtra("orderId", orderId);
                        btn_order.putExtra("quoteType", quoteType);
                        btn_order.putExtra("name", "");
                        btn_order.putExtra("idCard", "");
                        btn_order.putExtra("telPhone", "");
                        startActivity(btn_order);
                    }

                    @Override
                    public void onClick1(String... parmar) {
                        Intent btn_order = new Intent(OrderPaidanActivity.this, WaipianMasterActivity.class);
                        btn_order.putExtra("quoteType", quoteType);
                        btn_order.putExtra("title", "");
                        btn_order.putExtra("orderId", orderId);
                        startActivity(btn_order);
                    }

                    @Override
                    public void onClick(String... parmar) {
                        Intent btn_order = new Intent(OrderPaidanActivity.this, ZhipaiMasterActivity.class);
                        btn_order.putExtra("orderId", orderId);
                        startActivity(btn_order);

                    }
                });
                break;
            // Without a public liability id the user only gets a toast. Otherwise the detail
            // screen opens with the order status under the key "orderStatue" and "b2f" under
            // "statusType".
            case R.id.buy_baoxian:
                if (insuranceId == null || insuranceId.equals("")) {
                    ToastUtil.show(this, "未购买公共责任险");
                } else {
                    Intent buyIntent = new Intent(OrderPaidanActivity.this, BaozhangDetailActivity.class);
                    buyIntent.putExtra("insuranceId", insuranceId);
                    buyIntent.putExtra("quoteType", quoteType);
                    buyIntent.putExtra("orderStatue", orderStatus);
                    buyIntent.putExtra("statusType", "b2f");
                    startActivity(buyIntent);
                }

                break;
            case R.id.mymaster_layout:

                Intent btn_order = new Intent(OrderPaidanActivity.this, MyMasterActivity.class);
                btn_order.putExtra("orderId", orderId);
                btn_order.putExtra("quoteType", quoteType);
                startActivity(btn_order);

                break;
            // An existing personal cover opens its detail screen, this time with orderId and "b2f"
            // under "type". Without one, the buy screen opens with an empty quoteType and empty
            // personal fields.
            case R.id.mybaoxian_layout:
                if (myInsuranceId != null && !myInsuranceId.equals("")) {
                    Intent myInsuranceintent = new Intent(OrderPaidanActivity.this, BaozhangDetailActivity.class);
                    myInsuranceintent.putExtra("insuranceId", myInsuranceId);
                    myInsuranceintent.putExtra("quoteType", quoteType);
                    myInsuranceintent.putExtra("orderStatue", orderStatus);
                    myInsuranceintent.putExtra("orderId", orderId);
                    myInsuranceintent.putExtra("type", "b2f");
                    startActivity(myInsuranceintent);
                } else {
                    Intent myInsurancebuyIntent = new Intent(OrderPaidanActivity.this, BuyBaoxianActivity.class);
                    myInsurancebuyIntent.putExtra("orderId", orderId);
                    myInsurancebuyIntent.putExtra("quoteType", "");
                    myInsurancebuyIntent.putExtra("name", "");
                    myInsurancebuyIntent.putExtra("idCard", "");
                    myInsurancebuyIntent.putExtra("telPhone", "");
                    startActivity(myInsurancebuyIntent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Switches on resultCode, not requestCode, so any screen that returns result code 1 with
     * startDate and days updates the open dialog. The try absorbs the NullPointerException raised
     * when data is null.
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
            default:
                break;
        }
    }

    /**
     * Adapter over listMaster that uses positions as ids. getView reuses recycled rows through a
     * ViewHolder kept in the view's tag.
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder viewHolder;

            // A new row finds its child views once and stores them in the tag; a recycled row
            // takes them back from the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(OrderPaidanActivity.this).inflate(
                        R.layout.swipemenu, null);
                viewHolder.swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipelayout);
                viewHolder.txt_delete = (TextView) convertView.findViewById(R.id.text_delete);
                viewHolder.text_delete_layout = (LinearLayout) convertView.findViewById(R.id.text_delete_layout);
                viewHolder.item_master_name = (TextView) convertView.findViewById(R.id.item_master_name);
                viewHolder.team_type = (TextView) convertView.findViewById(R.id.team_type);
                viewHolder.assignType = (TextView) convertView.findViewById(R.id.assignType);
                viewHolder.beizhu = (TextView) convertView.findViewById(R.id.beizhu);
                viewHolder.insuranceState = (TextView) convertView.findViewById(R.id.insuranceState);
                viewHolder.buyedInsuranceInfo = (TextView) convertView.findViewById(R.id.buyedInsuranceInfo);
                viewHolder.tallyAmount = (TextView) convertView.findViewById(R.id.tallyAmount);
                viewHolder.baozhang_layout = (RelativeLayout) convertView.findViewById(R.id.baozhang_layout);
                viewHolder.imageView = (HexagonImageView) convertView.findViewById(R.id.ploygonImage);
                viewHolder.tel_image = (ImageView) convertView.findViewById(R.id.tel_image);
                viewHolder.vipflage = (ImageView) convertView.findViewById(R.id.vipflage);
                viewHolder.vipflageCp = (ImageView) convertView.findViewById(R.id.vipflageCp);
                viewHolder.money_layout= (RelativeLayout) convertView.findViewById(R.id.money_layout);
                viewHolder.money_day_layout= (RelativeLayout) convertView.findViewById(R.id.money_day_layout);
                viewHolder.billDateNum= (TextView) convertView.findViewById(R.id.billDateNum);
                viewHolder.billDateNotify= (TextView) convertView.findViewById(R.id.billDateNotify);
                viewHolder.update= (TextView) convertView.findViewById(R.id.update);
                viewHolder.updateMoney= (TextView) convertView.findViewById(R.id.updateMoney);
                viewHolder.takeStatus= (TextView) convertView.findViewById(R.id.takeStatus);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // If a getter throws here, for example getType() returning null, the rest of this
            // block is skipped for that row, and the statements after the catch still run.
            try {

                if (listMaster.get(position).getVipFlag() != null && listMaster.get(position).getVipFlag().equals("1")) {
                    viewHolder.vipflage.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.vipflage.setVisibility(View.GONE);
                }
                viewHolder.item_master_name.setText(listMaster.get(position).getWorkerName());
                // A non-empty jdTimeInfo takes priority and shows as a red badge. Otherwise type
                // "1" shows "个人" on yellow, type "2" shows "团体" on green with white text, and any
                // other type hides the badge.
                if (listMaster.get(position).getJdTimeInfo() != null && !listMaster.get(position).getJdTimeInfo().equals("")) {
                    viewHolder.team_type.setText(listMaster.get(position).getJdTimeInfo());
                    viewHolder.team_type.setVisibility(View.VISIBLE);
                    viewHolder.team_type.setBackgroundResource(R.drawable.button_backgroud_red);
                    viewHolder.team_type.setTextColor(getResources().getColor(R.color.white));
                } else {
                    if (listMaster.get(position).getType().equals("1")) {
                        viewHolder.team_type.setVisibility(View.VISIBLE);
                        viewHolder.team_type.setText("个人");
                        viewHolder.team_type.setBackgroundResource(R.drawable.bg_index_backgroud_yellow);

                    } else if (listMaster.get(position).getType().equals("2")) {
                        viewHolder.team_type.setText("团体");
                        viewHolder.team_type.setVisibility(View.VISIBLE);
                        viewHolder.team_type.setBackgroundResource(R.drawable.button_backgroud_green2);
                        viewHolder.team_type.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        viewHolder.team_type.setVisibility(View.GONE);
                    }
                }
                if (listMaster.get(position).getTakeStatus() != null && !listMaster.get(position).getTakeStatus().equals("")) {
                             viewHolder.takeStatus.setVisibility(View.VISIBLE);
                             viewHolder.takeStatus.setText(listMaster.get(position).getTakeStatus());
                }else {
                    viewHolder.takeStatus.setVisibility(View.GONE);
                }
                // A non-empty sign type shows the insurance block with that text, and the "修改"
                // label there opens the accident insurance dialog.
                if (listMaster.get(position).getRsywxSignType() != null && !listMaster.get(position).getRsywxSignType().equals("")) {
                    viewHolder.baozhang_layout.setVisibility(View.VISIBLE);
                    viewHolder.buyedInsuranceInfo.setText(listMaster.get(position).getRsywxSignType());
                    viewHolder.insuranceState.setText("修改");
                } else {
                    viewHolder.baozhang_layout.setVisibility(View.GONE);
                }
                // The money block appears only when a price is set, and tapping it opens the pay
                // dialog.
                if (listMaster.get(position).getPrice() != null && !listMaster.get(position).getPrice().equals("")) {
                    viewHolder.money_layout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.money_layout.setVisibility(View.GONE);
                }
                viewHolder.update.setVisibility(View.GONE);
                // The pay delay is shown as a day count, for example "3" becomes "3天". The note
                // under it is cleared when payInfo is null.
                if (listMaster.get(position).getPayDelayDay() != null && !listMaster.get(position).getPayDelayDay().equals("")) {
                    viewHolder.money_day_layout.setVisibility(View.VISIBLE);
                    viewHolder.billDateNum.setText(listMaster.get(position).getPayDelayDay() + "天");
                    if (listMaster.get(position).getPayInfo() != null) {
                        viewHolder.billDateNotify.setText(listMaster.get(position).getPayInfo());
                    } else {
                        viewHolder.billDateNotify.setText("");
                    }
                } else {
                    viewHolder.money_day_layout.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // This line runs outside the try. A price of "200" shows "工钱: ￥200", an empty price
            // shows "工钱: ￥", and a null price shows "工钱: ￥null".
            viewHolder.tallyAmount.setText("工钱: ￥" + listMaster.get(position).getPrice());
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.defualt_head)
                    .error(R.mipmap.defualt_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Shows the default head while loading and on error, crops to fill the hexagon, and
            // caches both the source and the result on disk.
            Glide.with(OrderPaidanActivity.this).load(listMaster.get(position).getIcon()).apply(options).into(viewHolder.imageView);


            // The listeners are set again on every getView, so a recycled row acts on its current
            // position rather than on the position it had before.
            viewHolder.money_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogPayBaseUtil.getInstance(OrderPaidanActivity.this).showPayMaster("原工资:¥" + listMaster.get(position).getPrice(), "工资价格修改", "修改后工资", "请输入工资金额", new DialogPayBaseUtil.OnDialogSureListener() {

                        @Override
                        public void onSureButton(String... parmar) {

                            // parmar[0] is the new pay exactly as typed; it is sent as is, and
                            // success reloads the list.
                            modiWorkerPrice(OrderPaidanActivity.this, listMaster.get(position).getWorkerId(), parmar[0]);
                        }
                    });

                }
            });
            viewHolder.tel_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_CALL starts the call directly, so the app must hold the CALL_PHONE
                    // permission or startActivity throws a SecurityException.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + listMaster.get(position).getTel()));
                    startActivity(intent);
                }
            });
            viewHolder.insuranceState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the accident insurance dialog, kind "10", for this row's worker with
                    // an empty refType.
                    getInsuranceSingle(listMaster.get(position).getWorkerId(), "", "10");
                }
            });
            viewHolder.text_delete_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is stored before the request so a later cancel confirmation in
                    // showMessage can name the same worker.
                    deleteWorkid = listMaster.get(position).getWorkerId();
                    removeWorker(OrderPaidanActivity.this, deleteWorkid);
                }
            });

            // Keeps at most one swipe menu open. When this row opens, the row at index is closed,
            // provided it is on screen. Its child slot is index minus the first visible position:
            // for example, index 5 with first visible 3 means child 2. An off-screen row gives
            // null and is skipped.
            viewHolder.swipeLayout.setOnSlide(new SwipeLayout.onSlideListener() {
                @Override
                public void onSlided(boolean isSlide) {
                    if (isSlide) {
                        //收起之前滑开的条目
                        if (index != -1 && shifuListview.getChildAt(index - shifuListview.getFirstVisiblePosition()) != null) {
                            SwipeLayout swipeLayout = (SwipeLayout) shifuListview
                                    .getChildAt(index - shifuListview.getFirstVisiblePosition())
                                    .findViewById(R.id.swipelayout);
                            swipeLayout.revert();

                        }
                        // Remembers this row as the open one, even when the previous open row
                        // could not be closed because it was off screen.
                        index = position;
                    }
                }

                @Override
                public void onClick() {

                }
            });
            return convertView;
        }

        private class ViewHolder {
            private TextView txts;
            private TextView txt_content;
            private TextView txt_delete;
            private SwipeLayout swipeLayout;
            private LinearLayout text_delete_layout;
            TextView item_master_name;
            TextView team_type;
            TextView assignType;
            TextView beizhu;
            TextView insuranceState;
            TextView buyedInsuranceInfo;
            TextView tallyAmount;
            RelativeLayout baozhang_layout;
            RelativeLayout money_layout;
            HexagonImageView imageView;
            ImageView tel_image, vipflage, vipflageCp;
            RelativeLayout money_day_layout;
            TextView billDateNum;
            TextView billDateNotify;
            TextView updateMoney;
            TextView update;
            TextView takeStatus;

        }
    }

    /**
     * Posts the order id and the JSON list built in the public liability dialog. Success shows a
     * toast, closes the dialog and reloads through the presenter rather than through orderWorkers.
     */
    private void payInsurance(String modelList) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/buyInsurance.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("jsonStr", modelList);
        InterfaceHead h = new InterfaceHead();
        Log.i("obj++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip(
                        (HashMap<String, String>) prams,
                        PreferencesUtils.getString(OrderPaidanActivity.this, "tel")));
        CallServer.getRequestInstance().add(OrderPaidanActivity.this, 0, mRequest, new CustomHttpListener<ResultM>(OrderPaidanActivity.this, true, ResultM.class) {
                    @Override
                    public void doWork(ResultM data, String Url) {
                        ToastUtils.with(OrderPaidanActivity.this).show("购买保障成功");
                        DialogPopupOrderUtil.getInstance(OrderPaidanActivity.this).dialogDimiss();
                        presenter.getOrderMasterList(OrderPaidanActivity.this, orderId);

                    }

                },
                true,
                true);
    }

    /**
     * Sends "dk" or "gk" for one worker of the order. The orderId parameter hides the field, but
     * the only caller passes the field itself. Success closes the dialog and reloads the list.
     */
    private void modiSignGetInsruanceType(String type, String workerId, String orderId) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FInsurance/modiSignGetInsruanceType.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("type", type);
        prams.put("workerId", workerId);
        prams.put("orderId", orderId);
        InterfaceHead h = new InterfaceHead();
        Log.i("obj++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip(
                        (HashMap<String, String>) prams,
                        PreferencesUtils.getString(OrderPaidanActivity.this, "tel")));
        CallServer.getRequestInstance().add(OrderPaidanActivity.this, 0, mRequest, new CustomHttpListener<ResultM>(OrderPaidanActivity.this, true, ResultM.class) {
                    @Override
                    public void doWork(ResultM data, String Url) {
                        ToastUtils.with(OrderPaidanActivity.this).show("修改成功");
                        DialogPopupOrderUtil.getInstance(OrderPaidanActivity.this).dialogDimiss();
                        orderWorkers(OrderPaidanActivity.this, orderId);
                    }

                },
                true,
                true);
    }

    /**
     * Shows the server text in a dialog. Confirming closes the dialog and asks the presenter to
     * cancel the assignment of deleteWorkid, the worker whose delete was tapped last.
     */
    @Override
    public void showMessage(ResultModelData data) {
        DialogComentUtil.getInstance(OrderPaidanActivity.this).showContentDialog("", data.getData(), new DialogComentUtil.OnDialogSureListener() {

            @Override
            public void onSureButton(String... parmar) {
                DialogComentUtil.getInstance(OrderPaidanActivity.this);
                DialogComentUtil.dismissDialog();
                presenter.cancelAssign(OrderPaidanActivity.this, orderId, deleteWorkid);
            }
        });
    }

    /**
     * Posts the new pay for one worker. The parsed response is not read; success reloads the list
     * and then closes the pay dialog.
     */
    public void modiWorkerPrice(final Context context, String workerId, String price) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrderOperation/modiWorkerPrice.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        prams.put("price", price);
        Log.i("obj++++", prams.toString());
        InterfaceHead h = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip(
                        (HashMap<String, String>) prams,
                        PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderYijiaMasterModel>(context, true, OrderYijiaMasterModel.class) {

                    @Override
                    public void doWork(OrderYijiaMasterModel data, String code) {

                        orderWorkers(OrderPaidanActivity.this, orderId);
                        DialogPayBaseUtil.getInstance(OrderPaidanActivity.this).dialogDimiss();
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isSuccess) {
                        super.onFinally(obj, isSuccess);
                    }

                    @Override
                    public void isFail() {
                        super.isFail();

                    }
                }, true,
                true);
    }

    /**
     * Posts the removal right away, with no confirmation step in this method. Success reloads the
     * list, so the removed row disappears.
     */
    public void removeWorker(final Context context, String workerId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrderOperation/removeWorker.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        Log.i("obj++++", prams.toString());
        InterfaceHead h = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance()
                .encodeParameterNoEncrip(
                        (HashMap<String, String>) prams,
                        PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderYijiaMasterModel>(context, true, OrderYijiaMasterModel.class) {

                    @Override
                    public void doWork(OrderYijiaMasterModel data, String code) {

                        orderWorkers(OrderPaidanActivity.this, orderId);

                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isSuccess) {
                        super.onFinally(obj, isSuccess);
                    }

                    @Override
                    public void isFail() {
                        super.isFail();

                    }
                }, true,
                true);
    }

    //分享标题与描述
    String order_No = "", detail = "";

    /**
     * Stores the share content only when the result code is "0", and logs the raw response in
     * onFinally.
     */
    public void visiting_order(Context context, String orderId) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "company/visiting_order.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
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
                        Log.e("order", obj.toString());

                    }
                }
                , true,
                true);
    }

    /**
     * Copies the title, text, link and icon into the fields that share() reads.
     */
    public void sharedContent(OrderSharM data) {

        order_No = data.getData().getTitle();
        detail = data.getData().getContent();
        shareUrl = data.getData().getJumpUrl();
        shareImage = data.getData().getShareIcon();
    }

    /**
     * Reports the outcome of a share as a toast: success, failure or cancel. onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(OrderPaidanActivity.this, "分享成功了", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(OrderPaidanActivity.this, "分享失败了", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(OrderPaidanActivity.this, "分享取消了", Toast.LENGTH_SHORT).show();

        }
    };

    /**
     * Builds a web card from the saved link, title, icon and text and shares it to the chosen
     * platform. Before visiting_order succeeds the link and icon are null.
     */
    private void share(SHARE_MEDIA type) {
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(order_No);//标题
        web.setThumb(new UMImage(OrderPaidanActivity.this, shareImage));  //缩略图
        web.setDescription(detail);

        ShareAction shareAction = new ShareAction(OrderPaidanActivity.this).setPlatform(type).withMedia(web);
        shareAction.setCallback(shareListener).share();
    }

    /**
     * Posts a new pay delay for one worker of orderId1. On code "0" it reloads the list for the
     * field orderId, not orderId1, and closes the comment dialog.
     */
    public void domodiBillDate(final Context context, String orderId1, String workerId, String dealyDay) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerOrder/modiBillDate.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId1);
        prams.put("workerId", workerId);
        prams.put("dealyDay", dealyDay);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelData>(context, true, ResultModelData.class) {

                    @Override
                    public void doWork(ResultModelData data, String code) {
                        if (data.getResult().getCode().equals("0")) {
                            presenter.getOrderMasterList(OrderPaidanActivity.this, orderId);
                            DialogComentUtil.getInstance(OrderPaidanActivity.this);
                            DialogComentUtil.dismissDialog();
                        }
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isSuccess) {
                        super.onFinally(obj, isSuccess);
                        Log.e("order", obj.toString());

                    }
                }
                , true,
                true);
    }
}
