/*
 * Shows the fee breakdown for an order before payment and then collects the payment. onCreate
 * reads the intent extras in init, then fires asynchronous requests for the usable account amount,
 * the fee breakdown and the pay tip text. The insurance type list is requested from inside init.
 * The fee breakdown comes from one of two endpoints, depending on whether a workId was passed. The
 * callbacks fill views and the fields that the pay dialog and later checks read. Tapping sure_pay
 * validates the insurance choice and worker price, opens the pay dialog, and sends orderPay for
 * type "xj" or publishOrder otherwise. That response starts an Alipay or WeChat payment or
 * completes a balance payment. Success arrives through the Alipay handler or an EventBus
 * MessageEvent and, depending on type, returns 101 or 105 to the caller or opens MainActivity.
 */
package com.ixreren.antworker.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixreren.antworker.IView.OrderCreateIView;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.app.Application;
import com.ixreren.antworker.model.AccountCenterM;
import com.ixreren.antworker.model.CheckPwdM;
import com.ixreren.antworker.model.CityWeatherM;
import com.ixreren.antworker.model.ConstructionHeightM;
import com.ixreren.antworker.model.InsuranceTypeM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.OrderCreateM;
import com.ixreren.antworker.model.OrderImageM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.OrderTagM;
import com.ixreren.antworker.model.OrderTypeM;
import com.ixreren.antworker.model.PayModel;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultModelObject;
import com.ixreren.antworker.model.SingleStringM;
import com.ixreren.antworker.persenter.OrderCreatePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.DialogPopupOrderUtil;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.waitOrder.PayInfo;
import com.ixreren.antworker.waitOrder.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.text.DecimalFormat;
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

/**
 * 缴费明细
 */
public class PaymentDetailsActivity extends BaseActivity<OrderCreateIView, OrderCreatePresenter> implements OrderCreateIView {
    /**
     * Posted as a plain String event after a successful Alipay payment.
     */
    public static final String PAY_SUCESESS = "action_pay_sucess";
    @Bind(R.id.order_price)
    TextView order_price;
    @Bind(R.id.order_pingtai_price)
    TextView order_pingtai_price;
    @Bind(R.id.check_box)
    CheckBox check_box;
    @Bind(R.id.gongzong_layout)
    RelativeLayout gongzong_layout;
    @Bind(R.id.total_price)
    TextView total_price;
    @Bind(R.id.sure_pay)
    TextView sure_pay;
    @Bind(R.id.invoiceRate)
    TextView fuweifei_invoiceRate;
    @Bind(R.id.order_master_price)
    TextView order_master_price;
    @Bind(R.id.ykj_layout)
    LinearLayout ykj_layout;
    @Bind(R.id.xj_layout)
    LinearLayout xj_layout;
    @Bind(R.id.xj_money_layout)
    RelativeLayout xj_money_layout;
    @Bind(R.id.ykj_money_layout)
    LinearLayout ykj_money_layout;
    @Bind(R.id.xj_pingtai_price)
    TextView xj_pingtai_price;
    @Bind(R.id.invoiceRate2)
    TextView invoiceRate2;
    @Bind(R.id.tip)
    TextView tip;
    @Bind(R.id.gzzrxPrice)
    TextView gzzrxPrice;
    @Bind(R.id.insurerMoneyInfo)
    TextView insurerMoneyInfo;
    @Bind(R.id.total_layout)
    RelativeLayout total_layout;

    /**
     * Never reassigned in this class; it is the publishType value that publishOrder sends.
     */
    private String publishType = "ykj";
    /**
     * Total from the latest fee-info response, shown in the pay dialog; stays "0" until a response
     * arrives.
     */
    private String totalPrice = "0";
    /**
     * Copied from the price extra in init and sent as the amount or price of the payment; unlike
     * totalPrice, the fee responses do not change it.
     */
    private String payTotal = "0";
    private String price;
    private Double doupriceAcount;
    /**
     * SDK_PAY_FLAG tags the Alipay result message that pay's background thread sends to mHandler;
     * SDK_PAY_FLAG2 makes mHandler call pay with zhifubaoStr.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_PAY_FLAG2 = 2;
    private String payType = "";
    /**
     * Insurance type chosen in the gongzong_layout dialog; empty until then, and sent as is in
     * every fee and payment request.
     */
    private String gzzrx = "";
    private String needInvoice;
    /**
     * Usable account amount from getAccount, passed to the pay dialog; stays empty if the dialog
     * opens before that response arrives.
     */
    private String userbleAmount = "";
    /**
     * Decides the flow: "xj" uses orderPay and the xj layouts, "orderPublish" returns 105 on
     * success, and anything else, including null, opens MainActivity.
     */
    private String type = "";
    private String orderId;
    /**
     * Filled from the workId extra; a non-empty value selects orderPayInfoWhenChooseWorker,
     * otherwise orderPayInfoWhenbPublishOrder is used.
     */
    private String workId = "";
    /**
     * Set only by orderPayInfoWhenbPublishOrder; sure_pay refuses to pay while it parses to a
     * negative number.
     */
    private String workerPrice;
    /**
     * Both hold the server's strings and are compared with "true": showGzzrx shows
     * gongzong_layout, and needGzzrx makes an insurance choice mandatory before paying.
     */
    private String showGzzrx;
    private String needGzzrx;
    private String descriteContent = "";
    private String noticeUrl;
    /**
     * Options for the insurance dialog, appended by getTypeData.
     */
    private List<InsuranceTypeM.TypeListBean> listType = new ArrayList<>();
    private String occasion;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before init, which sets their visibility and text.
        setContentView(R.layout.activity_payment_detail);
        ButterKnife.bind(this);
        //EventBus监听
        EventBus.getDefault().register(this);
        transparentStatusBar();
        // init must run before the requests below, because they read price, workId, orderId and
        // needInvoice from the extras it stores.
        init();
        // These requests complete asynchronously and in any order; each callback writes its own
        // fields.
        getAccount(this);
        // A workId that is null or "" selects the publish-order fee endpoint.
        if (workId != null && !workId.equals("")){
            orderPayInfoWhenChooseWorker(this);
        }else {
            orderPayInfoWhenbPublishOrder(this);
        }

        payTip(this);
    }

    @Override
    protected OrderCreatePresenter initPresenter() {
        return new OrderCreatePresenter();
    }

    @Override
    public void init() {
        changeTitle("缴费明细");
        // Extras may be absent; price, type and workId are null-checked or parsed below, while
        // other missing extras are put into request maps as null.
        orderId = getIntent().getStringExtra("orderId");
        price = getIntent().getStringExtra("price");
        type = getIntent().getStringExtra("type");
        workId = getIntent().getStringExtra("workId");
        needInvoice = getIntent().getStringExtra("needInvoice");
        occasion = getIntent().getStringExtra("occasion");
        // Started before the layout switch; it uses the workId, price and occasion read here and
        // the orderId field just set.
        getTypeData(workId, price,occasion);
        // For "xj" the xj rows replace the ykj rows; for other types only the xj rows are hidden,
        // and the ykj rows keep their layout visibility.
        if (type!=null&&type.equals("xj")){
            xj_layout.setVisibility(View.VISIBLE);
            xj_money_layout.setVisibility(View.VISIBLE);
            ykj_layout.setVisibility(View.GONE);
            ykj_money_layout.setVisibility(View.GONE);

        }else {
            xj_layout.setVisibility(View.GONE);
            xj_money_layout.setVisibility(View.GONE);
        }
        try {
            payTotal = price;
            // A null or non-numeric price throws here and skips the rest of the block, leaving
            // order_price unset until a fee response fills it; payTotal has already been copied.
            // Example: "12.5" is formatted as "12.50".
            Double douprice = Double.parseDouble(price);
            DecimalFormat df = new DecimalFormat("0.00");
            String price_double = df.format(douprice);
            doupriceAcount = douprice;
            order_price.setText("￥" + price_double);
            String serviceFeeRate = getIntent().getStringExtra("serviceFeeRate");
            if (serviceFeeRate == null || serviceFeeRate.equals("")) {
                PreferencesUtils.getString(PaymentDetailsActivity.this, "invoiceRate");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }


    /**
     * Delivered on the main thread. On the pay-finish event the dialog is closed and the same type
     * routing as the Alipay success path runs; the MainActivity branch does not finish this
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.isPayFinish) {
            DialogPopupOrderUtil.getInstance(this).dialogDimiss();
            if (type != null && type.equals("xj")){
                // 101 and 105 are the result codes the caller receives; which one applies depends
                // only on type.
                setResult(101);
                finish();
            }else if (type!=null && type.equals("orderPublish")){
                Log.i("obj++++","支付成功，正在跳转");
                setResult(105);
                finish(); //返回继续发布页面
            }else{
                Intent intent = new Intent(PaymentDetailsActivity.this, MainActivity.class);
                intent.putExtra("type", "publish");
                startActivity(intent);
            }

        }
    }

    @OnClick({R.id.to_title_right, R.id.gongzong_layout, R.id.sure_pay, R.id.look_payment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_title_right:
                Intent intent = new Intent(PaymentDetailsActivity.this, MailAddressEditActivity.class);
                intent.putExtra("address_title", "添加地址");
                startActivity(intent);
                break;
            case R.id.gongzong_layout:
                // The dialog lists whatever getTypeData has added to listType so far.
                DialogPopupOrderUtil.getInstance(this).showBaoxianTypeDialog(listType, new DialogPopupOrderUtil.OnDialogSureListener() {
                    @Override
                    public void onSureButton(String... parmar) {
                        // The first returned value becomes gzzrx. The fee info is then requested
                        // again so the totals include the chosen insurance, and total_layout,
                        // which stays hidden while a choice is required, is shown.
                        gzzrx = parmar[0];
                        total_layout.setVisibility(View.VISIBLE);//选择工种责任险后 总费用显示
                        if (workId != null && !workId.equals("")){
                            orderPayInfoWhenChooseWorker(PaymentDetailsActivity.this);
                        }else {
                            orderPayInfoWhenbPublishOrder(PaymentDetailsActivity.this);
                        }
                    }
                });
                break;
            case R.id.sure_pay:
                // The checks run in order: first a required but unchosen insurance type, then a
                // negative workerPrice such as "-3". Only when both pass does the dialog open.
                // parseDouble throws on a non-numeric workerPrice.
                if (needGzzrx!=null&&needGzzrx.equals("true")&&gzzrx.equals("")){ //需要购买公众责任保险 但是没有选择保险类型
                    ToastUtil.show(PaymentDetailsActivity.this,"请选择公众责任保障类型");
                }else if (workerPrice!=null && Double.parseDouble(workerPrice) <0){
                    ToastUtil.show(PaymentDetailsActivity.this, "师傅价格不能小于零");
                }else {
                    // The dialog receives the server total, the usable amount and the pay tip
                    // text; its chosen values are read only in the callback.
                    DialogPopupOrderUtil.getInstance(this).showPayDialog("资金托管", "施工资金", totalPrice, userbleAmount,descriteContent, new DialogPopupOrderUtil.OnDialogSureListener() {
                        @Override
                        public void onSureButton(String... parmar) {
                            // A non-empty result carries the pay method label first and the
                            // password third, so at least three values are needed; an empty result
                            // leads to checkPayPwd instead.
                            if (parmar.length > 0) {
                                payType = parmar[0];
                                // The Alipay and WeChat labels map to the same codes in both
                                // flows, while the account balance label becomes "uA" for orderPay
                                // and "ye" for publishOrder.
                                if (payType.equals("支付宝")) {
                                    payType = "aliPay";
                                }
                                if (payType.equals("微信")) {
                                    payType = "wxPay";
                                }
                                if (type != null && type.equals("xj")) {
                                    if (payType.equals("账户余额")) {
                                        payType = "uA";
                                    }
                                    orderPay(PaymentDetailsActivity.this, orderId, workId, payType, payTotal, parmar[2]);
                                } else {
                                    if (payType.equals("账户余额")) {
                                        payType = "ye";
                                    }
                                    publishOrder(PaymentDetailsActivity.this, orderId, publishType, payTotal, payType, parmar[2]);
                                }
                            } else {
                                checkPayPwd();
                            }
                        }
                    });
                }

                break;
            case R.id.look_payment:
                Intent intent5 = new Intent(PaymentDetailsActivity.this, PdfActivity.class);
                intent5.putExtra("title", "公共责任保障简介");
                // noticeUrl is null until a fee or tip response sets it.
                intent5.putExtra("pdfUrl",noticeUrl);
                startActivity(intent5);
                break;
        }
    }

    /**
     * Asks the server about the pay password with an empty body. Data "1" opens UpdateTelActivity
     * with type "3" and the stored phone, any other non-empty data opens SetPayPassNewActivity,
     * and empty data does nothing.
     */
    private void checkPayPwd(){
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/checkPayPwd.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(
                (HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CheckPwdM>(this,true,CheckPwdM.class) {
            @Override
            public void doWork(CheckPwdM model, String code) {
                if (!TextUtils.isEmpty(model.getData())) {
                    Intent intent;
                    if ("1".equals(model.getData())){
                        intent = new Intent(PaymentDetailsActivity.this, UpdateTelActivity.class);
                        intent.putExtra("telphone",PreferencesUtils.getString(PaymentDetailsActivity.this, "tel"));
                        intent.putExtra("type", "3");
                        intent.putExtra("idCard", "");
                    }else{
                        intent = new Intent(PaymentDetailsActivity.this, SetPayPassNewActivity.class);
                    }
                    startActivity(intent);
                }
            }
            @Override
            public void onFinally(JSONObject obj, boolean isSuc) {
                super.onFinally(obj, isSuc);
            }

        }, true, true);
    }

    /**
     * Pays for an "xj" order. The payment method selects the response model: "aliPay" expects an
     * order string for the Alipay SDK, and every other method expects an OrderPublishM.
     */
    private void orderPay(final Context context, String orderId, String workerId, final String zhifuType, String amount, final String payPwd) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/orderPricePay.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        prams.put("payType", zhifuType);
        prams.put("amount", amount);
        prams.put("payPwd", payPwd);
        prams.put("gzzrx", gzzrx);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(
                (HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        // zhifuType must not be null; both call sites pass a mapped label.
        if (zhifuType.equals("aliPay")) {
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<PayInfo>(context, true, PayInfo.class) {
                @Override
                public void doWork(PayInfo model, String code) {
                    // Only a non-null order string starts the Alipay thread; otherwise the
                    // response does nothing.
                    if (model != null && model.data != null) {
                        pay(model.data);
                    }
                }

                @Override
                public void onFinally(JSONObject obj, boolean isSuc) {
                    super.onFinally(obj, isSuc);
                }

            }, true, true);
        } else {
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishM>(context, true, OrderPublishM.class) {
                @Override
                public void doWork(OrderPublishM model, String code) {
                    // A "0" code on a balance payment completes at once, while a WeChat response
                    // carries data for payWeChat. Both checks run, so a response that matches both
                    // does both.
                    if (code.equals("0") && zhifuType.equals("uA")) {
                        Intent intent = new Intent(PaymentDetailsActivity.this, MainActivity.class);
                        intent.putExtra("type", "publish");
                        startActivity(intent);
                        DialogPopupOrderUtil.getInstance(PaymentDetailsActivity.this).dialogDimiss();
                    }
                    if (model != null && model.getData() != null) {
                        payWeChat(model.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject obj, boolean isSuc) {
                    super.onFinally(obj, isSuc);
                    try {
                        // A balance payment whose result code contains this value sends the user
                        // to set a pay password. A missing "result" or "code" key throws
                        // JSONException, which is caught and logged.
                        if (zhifuType.equals("uA") && obj.getJSONObject("result").getString("code").contains("25508175")) {
                            Intent intent = new Intent(PaymentDetailsActivity.this, SetPayPassNewActivity.class);
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }, true, true);
        }


    }

    /**
     * Follows the same flow as orderPay for non-"xj" types, but calls the publish endpoint and
     * also sends publishType and needInvoice. Here the WeChat check runs before the balance check,
     * and a balance payment uses "ye".
     */
    private void publishOrder(final Context context, String orderId, String publishType, String price, final String zhifuType, final String payPwd) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/publishOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("publishType", publishType);
        prams.put("price", price);
        prams.put("payType", zhifuType);
        prams.put("payPwd", payPwd);
        prams.put("gzzrx", gzzrx);
        prams.put("needInvoice", needInvoice);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(
                (HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        if (zhifuType.equals("aliPay")) {
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<PayInfo>(context, true, PayInfo.class) {
                @Override
                public void doWork(PayInfo model, String code) {
                    if (model != null && model.data != null) {
                        pay(model.data);
                    }
                }

                @Override
                public void onFinally(JSONObject obj, boolean isSuc) {
                    super.onFinally(obj, isSuc);
                }

            }, true, true);
        } else {
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishM>(context, true, OrderPublishM.class) {
                @Override
                public void doWork(OrderPublishM model, String code) {
                    if (model != null && model.getData() != null) {
                        payWeChat(model.getData());
                    }
                    if (code.equals("0") && zhifuType.equals("ye")) {
                        Intent intent = new Intent(PaymentDetailsActivity.this, MainActivity.class);
                        intent.putExtra("type", "publish");
                        startActivity(intent);
                        DialogPopupOrderUtil.getInstance(PaymentDetailsActivity.this).dialogDimiss();
                    }
                }

                @Override
                public void onFinally(JSONObject obj, boolean isSuc) {
                    super.onFinally(obj, isSuc);
                    try {
                        // Same pay password redirect as in orderPay, keyed on this endpoint's own
                        // code value.
                        if (zhifuType.equals("ye") && obj.getJSONObject("result").getString("code").contains("12205126")) {
                            Intent intent = new Intent(PaymentDetailsActivity.this, SetPayPassNewActivity.class);
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }, true, true);
        }

    }

    @Override
    public void saveOrderId(SingleStringM singleString) {

    }

    @Override
    public void saveOrderType(OrderTypeM orderTypeM) {

    }

    @Override
    public void saveOrderCreate(OrderCreateM orderCreateM) {

    }

    @Override
    public void saveOrderWeather(CityWeatherM orderWeatherM) {

    }

    @Override
    public void saveOrdertag(OrderTagM orderTag) {

    }

    @Override
    public void succseResult(ResultModel resultM) {

    }

    @Override
    public void imageSuccse(OrderImageM orderImageM) {

    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void publishSuccese(OrderPublishM orderPublishM) {

    }

    @Override
    public void saveConstructionHeight(ConstructionHeightM orderConstructinM) {

    }


    /**
     * Created while the activity is constructed on the main thread, so messages from pay's thread
     * are handled there, where views and finish may be used.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        EventBus.getDefault().post(PAY_SUCESESS);
                        // The String posted above does not reach onEventBus, which takes
                        // MessageEvent, so this path closes the dialog and does its own routing.
                        Toast.makeText(PaymentDetailsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        DialogPopupOrderUtil.getInstance(PaymentDetailsActivity.this).dialogDimiss();
                        // As in onEventBus, orderPublish returns 105. Every other non-xj type
                        // opens MainActivity.
                        if (type != null && type.equals("xj")) {
                            setResult(101);
                            finish();
                        } else if (type != null && type.equals("orderPublish")) {
                            setResult(105);
                            finish(); //返回继续发布页面
                        } else {
                            Intent intent = new Intent(PaymentDetailsActivity.this, MainActivity.class);
                            intent.putExtra("type", "publish");
                            startActivity(intent);
                        }
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        Toast.makeText(PaymentDetailsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_PAY_FLAG2: {
                    Log.e("caryaaaaa", "开始调用支付了");
                    // Uses the zhifubaoStr field, not a message argument, as the order string.
                    pay(zhifubaoStr);
                    break;
                }

                default:
                    break;
            }
        }
    };
    String zhifubaoStr = "";

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result Map
     * to mHandler as SDK_PAY_FLAG. An exception is only logged, and then no result message is
     * sent.
     */
    private void pay(final String orderInfo) {
        // 支付宝支付
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    PayTask alipay = new PayTask(PaymentDetailsActivity.this);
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
     * Builds a WeChat pay request from the server's fields, with packageValue fixed to
     * "Sign=WXPay", and registers the app id before sending. sendReq runs whatever checkArgs
     * returns, and no payment result is returned here.
     */
    private void payWeChat(OrderPublishM.DataBean data) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(Application.weixin_APP_Id);
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.sign = data.getSign();
        try {
            Log.i("CheckArgs", "Check=" + request.checkArgs());
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an empty request and stores usable_amount in userbleAmount for the pay dialog.
     */
    public void getAccount(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/accountInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(
                (HashMap<String, String>) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AccountCenterM>(context, true, AccountCenterM.class) {
            @Override
            public void doWork(AccountCenterM model, String code) {
                userbleAmount = model.getData().getUsable_amount();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuc) {
                super.onFinally(obj, isSuc);
            }

        }, true, false);
    }

    /**
     * Fills tip and noticeUrl, the same fields the fee-info responses write, so whichever response
     * arrives last wins.
     */
    public void gzzrxQzTip(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/gzzrxQzTip.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(
                (HashMap<String, String>) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelObject>(context, true, ResultModelObject.class) {
            @Override
            public void doWork(ResultModelObject model, String code) {
                tip.setText(model.getData().getTip());
                noticeUrl = model.getData().getNoticeUrl();
            }
            @Override
            public void onFinally(JSONObject obj, boolean isSuc) {
                super.onFinally(obj, isSuc);
            }

        }, true, false);
    }

    /**
     * Gets the fee breakdown for an order with no chosen worker, from the entered price,
     * needInvoice and current gzzrx; it runs again after each insurance choice.
     */
    public void orderPayInfoWhenbPublishOrder(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/orderPayInfoWhenbPublishOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("customerPriceInput", price);
        prams.put("needInvoice", needInvoice);
        prams.put("gzzrx", gzzrx);
        Log.i("obj+++", prams.toString());
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(
                (HashMap<String, String>) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<PayModel>(context, true, PayModel.class) {
            @Override
            public void doWork(PayModel model, String code) {
                // Views are filled in order inside one try, so an exception such as missing data
                // or an unparsable rate leaves everything after that point unchanged.
                try {
                    workerPrice = model.getData().getWorkerPrice();
                    order_master_price.setText("￥" + model.getData().getWorkerPrice());
                    order_pingtai_price.setText("￥" + model.getData().getServiceFee());
                    if (model.getData().getGzzrxPrice() != null) {
                        gzzrxPrice.setText("￥" + model.getData().getGzzrxPrice());
                    }
                    total_price.setText("￥" + model.getData().getTotalFee());
                    order_price.setText("￥" + model.getData().getCustomerPriceInput());
                    // The rate string is scaled to a percent as a float; for example, "0.1" shows
                    // as 10.0.
                    fuweifei_invoiceRate.setText("含:平台服务费(一口价*" + Float.parseFloat(model.getData().getServiceFeeRate()) * 100.0f + "%)");
                    // The pay dialog shows totalPrice, while payTotal, which is sent with the
                    // payment, is not changed here.
                    totalPrice = model.getData().getTotalFee();
                    showGzzrx = model.getData().getShowGzzrx();
                    needGzzrx = model.getData().getNeedGzzrx();
                    // A null showGzzrx throws here, and the surrounding try catches it.
                    if (showGzzrx.equals("true")) {
                        gongzong_layout.setVisibility(View.VISIBLE);//判断选择工种责任险的布局是否显示
                    } else {
                        gongzong_layout.setVisibility(View.GONE);
                    }

                    // When insurance is required, total_layout keeps its visibility until a type
                    // is chosen in the dialog.
                    if (needGzzrx == null || !needGzzrx.equals("true")) { //不需要工种责任险时直接显示总价
                        total_layout.setVisibility(View.VISIBLE);
                    }
                    if (model.getData().getInsurerMoney() == null || model.getData().getInsurerMoney().equals("")) {
                        insurerMoneyInfo.setVisibility(View.GONE);
                    } else {
                        insurerMoneyInfo.setVisibility(View.VISIBLE);
                        insurerMoneyInfo.setText(model.getData().getInsurerMoney());
                    }
                    tip.setText(model.getData().getTip());
                    noticeUrl = model.getData().getNoticeUrl();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFinally(JSONObject obj, boolean isSuc) {
                super.onFinally(obj, isSuc);
            }
        }, true, false);
    }

    /**
     * Gets the fee breakdown once a worker is chosen and sends gzzrx under two keys. Unlike the
     * publish-order path, it never sets workerPrice, so sure_pay's negative price check cannot
     * trigger on this path. It also writes the rate string unscaled to invoiceRate2.
     */
    public void orderPayInfoWhenChooseWorker(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/orderPayInfoWhenChooseWorker.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("workerId", workId);
        prams.put("isBuyGzzrx", gzzrx);
        prams.put("gzzrx", gzzrx);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(
                (HashMap<String, String>) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<PayModel>(context, true, PayModel.class) {
            @Override
            public void doWork(PayModel model, String code) {
                try {
                    order_master_price.setText("￥" + model.getData().getWorkerPrice());
                    xj_pingtai_price.setText("￥" + model.getData().getServiceFee());
                    total_price.setText("￥" + model.getData().getTotalFee());
                    invoiceRate2.setText(model.getData().getServiceFeeRate());
                    totalPrice = model.getData().getTotalFee();
                    // A fee of null or "0" leaves gzzrxPrice untouched.
                    if (model.getData().getGzzrxFee() != null && !model.getData().getGzzrxFee().equals("0")) {
                        gzzrxPrice.setText("￥" + model.getData().getGzzrxFee());
                    }
                    showGzzrx = model.getData().getShowGzzrx();
                    needGzzrx = model.getData().getNeedGzzrx();
                    if (showGzzrx.equals("true")) {
                        gongzong_layout.setVisibility(View.VISIBLE);//判断选择工种责任险的布局是否显示
                    } else {
                        gongzong_layout.setVisibility(View.GONE);
                    }
                    if (needGzzrx == null || !needGzzrx.equals("true")) { //不需要工种责任险时直接显示总价
                        total_layout.setVisibility(View.VISIBLE);
                    }
                    if (model.getData().getInsurerMoney() == null || model.getData().getInsurerMoney().equals("")) {
                        insurerMoneyInfo.setVisibility(View.GONE);
                    } else {
                        insurerMoneyInfo.setVisibility(View.VISIBLE);
                        insurerMoneyInfo.setText(model.getData().getInsurerMoney());
                    }
                    tip.setText(model.getData().getTip());
                    noticeUrl = model.getData().getNoticeUrl();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFinally(JSONObject obj, boolean isSuc) {
                super.onFinally(obj, isSuc);
            }

        }, true, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the event bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the tip text that the pay dialog receives as descriteContent.
     */
    public void payTip(final Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "cashDeposit/payTip.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(
                (HashMap<String, String>) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelObject>(context, true, ResultModelObject.class) {
            @Override
            public void doWork(ResultModelObject model, String code) {
                descriteContent = model.getData().getContent();

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuc) {
                super.onFinally(obj, isSuc);
            }

        }, true, false);
    }

    /**
     * Appends the insurance types for this order, worker, price and occasion to listType, using
     * its own local request. It is called once from init; another call would add the same types
     * again.
     */
    private void getTypeData(String workerId, String price,String occasion) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/gzzrxTypePicker.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("workerId", workerId);
        prams.put("price", price);
        prams.put("occasion",occasion);
        Log.i("obj++++", prams.toString());
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip(
                (HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsuranceTypeM>(this, true, InsuranceTypeM.class) {
            @Override
            public void doWork(InsuranceTypeM model, String code) {
                try {
                    // A null data or type list throws and is caught, leaving listType empty, so
                    // the dialog has no options.
                    listType.addAll(model.getData().getTypeList());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuc) {
                super.onFinally(obj, isSuc);
            }
        }, true, true);

    }
}
