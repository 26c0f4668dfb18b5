/*
 * Screen for entering an insured person's name, ID number and phone for an order, then either
 * submitting them as an insurance purchase or skipping the purchase. init fills and may lock the
 * fields from intent extras, onClick dispatches the six bound views, and onActivityResult copies
 * values picked on other screens back into the fields. Each server call reuses the inherited
 * mRequest, posts a parameter map encoded with the stored "tel" preference through CallServer, and
 * handles the reply in a CustomHttpListener. publishOrder adds an order payment path: Alipay order
 * strings go to pay, which runs PayTask on a worker thread and reports back through mHandler on
 * the main thread, while other replies go to payWeChat.
 */
package com.ixreren.antworker.yijia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixreren.antworker.IView.OrderBaoxianView;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.activity.ConstructionTimeSelectActivity;
import com.ixreren.antworker.activity.HistoryBaoActivity;
import com.ixreren.antworker.model.CityWeatherM;
import com.ixreren.antworker.model.ConstructionHeightM;
import com.ixreren.antworker.model.HistorybaoxianM;
import com.ixreren.antworker.model.OrderCreateM;
import com.ixreren.antworker.model.OrderImageM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.OrderTagM;
import com.ixreren.antworker.model.OrderTypeM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.persenter.OrderBaoxianPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.DialogPopupOrderUtil;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.waitOrder.PayInfo;
import com.ixreren.antworker.waitOrder.PayResult;
import com.ixreren.antworker.yijia.model.MyBaoxianInfoM;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements OrderBaoxianView, but most of its callbacks are empty; saveBaoxian is the only one
 * with behaviour, and buyInsuranceTemp calls it directly.
 */
public class BuyInsuranceActivity extends BaseActivity<OrderBaoxianView, OrderBaoxianPresenter> implements OrderBaoxianView {
    /**
     * String event posted on the default EventBus after an Alipay result with status 9000, so
     * subscribers that take a String can react to a finished payment.
     */
    public static final String PAY_SUCESESS = "action_pay_sucess";
    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries the Alipay result map, and SDK_PAY_FLAG2
     * makes the handler call pay with zhifubaoStr.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_PAY_FLAG2 = 2;
    @Bind(R.id.add_baoxian)
    TextView add_baoxian;
    @Bind(R.id.baozhang_name)
    EditText baozhang_name;
    @Bind(R.id.baozhang_tel)
    EditText baozhang_tel;
    @Bind(R.id.baozhang_shenNumber)
    EditText baozhang_shenNumber;
    @Bind(R.id.low_layout)
    LinearLayout low_layout;
    @Bind(R.id.heigth_layout)
    LinearLayout heigth_layout;
    @Bind(R.id.heigth_image)
    ImageView heigth_image;
    @Bind(R.id.low_image)
    ImageView low_image;
    @Bind(R.id.baozhang_data)
    TextView baozhang_data;
    @Bind(R.id.baoxian_day1)
    TextView baoxian_day;
    @Bind(R.id.koufei_remark)
    TextView koufei_remark;
    @Bind(R.id.intro)
    TextView intro;
    @Bind(R.id.high_coverage)
    TextView high_coverage;
    @Bind(R.id.unit_price)
    TextView unit_price;
    @Bind(R.id.intro2)
    TextView intro2;
    @Bind(R.id.high_coverage2)
    TextView high_coverage2;
    @Bind(R.id.unit_price2)
    TextView unit_price2;
    private String name;
    private String orderId;
    /**
     * Sent as the gzzrx parameter by publishOrder, as the text "false" rather than a boolean.
     */
    private String gzzrx = "false";
    private String idCard = "";
    private String telPhone = "";
    /**
     * Starts as "2", matching the heigth_layout choice; tapping low_layout sets "1", and tapping
     * heigth_layout sets "2" again.
     */
    private String type = "2";
    /**
     * Order string passed to pay when mHandler receives SDK_PAY_FLAG2; it stays empty unless
     * something assigns it before that message.
     */
    String zhifubaoStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks the views up in the
        // inflated layout, and init must come after bind because it writes into the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_baozhang);
        ButterKnife.bind(this);
        transparentStatusBar();
        init();
    }

    @Override
    protected OrderBaoxianPresenter initPresenter() {
        return new OrderBaoxianPresenter();
    }

    @Override
    public void init() {
        // Expects non-null name and idCard extras, since equals is called on them directly; when
        // both are non-empty, all three inputs, including the phone, are made non-focusable so the
        // prefilled person cannot be edited.
        changeTitle("人身意外险");
        showRight("历史保障人");
        orderId = getIntent().getStringExtra("orderId");
        name = getIntent().getStringExtra("name");
        idCard = getIntent().getStringExtra("idCard");
        telPhone = getIntent().getStringExtra("telPhone");
        baozhang_name.setText(name);
        baozhang_shenNumber.setText(idCard);
        baozhang_tel.setText(telPhone);
        if (!name.equals("") && !idCard.equals("")) {
            baozhang_name.setFocusable(false);
            baozhang_shenNumber.setFocusable(false);
            baozhang_tel.setFocusable(false);
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * Handles all six clickable ids wired by the binder and chooses the action by view id.
     */
    @OnClick({R.id.low_layout, R.id.heigth_layout, R.id.add_baoxian, R.id.baoxian_data_layout, R.id.to_title_right, R.id.tv_tiaoguo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.baoxian_data_layout://保障时间
                // The picker's answer returns under request code 100 or 101 below; for 101,
                // startDate and days fill baozhang_data and baoxian_day.
                Intent out = new Intent(this, ConstructionTimeSelectActivity.class);
                out.putExtra("type", "1");
                out.putExtra("title", "保障日期选择");
                out.putExtra("kind_code", "9");
                startActivityForResult(out, 101);
                break;
            // The two plan rows act as a radio pair: each tap swaps the selected and unselected
            // icons and records the choice in type, so tapping low_layout shows low_image as
            // selected and sets type to "1".
            case R.id.low_layout:
                low_image.setBackgroundResource(R.mipmap.icon_cash_deposit_select);
                heigth_image.setBackgroundResource(R.mipmap.icon_cash_deposit_unselect);
                type = "1";
                break;
            case R.id.heigth_layout:
                heigth_image.setBackgroundResource(R.mipmap.icon_cash_deposit_select);
                low_image.setBackgroundResource(R.mipmap.icon_cash_deposit_unselect);
                type = "2";
                break;
            case R.id.add_baoxian:
                // Checks run in the order name, ID number, phone, and the first empty one shows
                // its toast and stops. For example, a filled name with an empty ID number shows
                // only the ID toast and sends nothing. Whitespace-only text is not empty to
                // TextUtils.isEmpty, so it passes.
                if (TextUtils.isEmpty(baozhang_name.getText().toString())) {
                    ToastUtil.show(this, "被保障人姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(baozhang_shenNumber.getText().toString())) {
                    ToastUtil.show(this, "身份证号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(baozhang_tel.getText().toString())) {
                    ToastUtil.show(this, "手机号不能为空");
                    return;
                }
                // Arguments follow buyInsuranceTemp's order (orderId, idCard, tel, workerName),
                // not the on-screen order of the fields.
                buyInsuranceTemp(this, orderId, baozhang_shenNumber.getText().toString(), baozhang_tel.getText().toString(), baozhang_name.getText().toString());
                break;
            case R.id.tv_tiaoguo:
                cfOnly(this, orderId);
                break;
            case R.id.to_title_right:
                // The history screen's choice returns under request code 100 and is copied into
                // the three inputs.
                Intent intent = new Intent(this, HistoryBaoActivity.class);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; when a picker closes without a result, data is null and the
        // getStringExtra call throws, so the catch blocks are what leave the fields unchanged
        // instead of crashing.
        switch (requestCode) {
            case 100:
                try {
                    // The history screen must return the keys "telphone" and "idcard" in this
                    // spelling, which differs from the "telPhone" and "idCard" keys that init
                    // reads.
                    String name = data.getStringExtra("name");
                    String telphone = data.getStringExtra("telphone");
                    String idcard = data.getStringExtra("idcard");
                    baozhang_name.setText(name);
                    baozhang_tel.setText(telphone);
                    baozhang_shenNumber.setText(idcard);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 101:
                try {
                    String startDate = data.getStringExtra("startDate");
                    String days = data.getStringExtra("days");
                    // The day count is shown with the day suffix appended, so days "7" displays as
                    // "7天".
                    baoxian_day.setText(days + "天");
                    baozhang_data.setText(startDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    /**
     * 订单支付
     *
     * @param context
     * @param orderId
     * @param publishType
     * @param price
     */
    private void publishOrder(final Context context, final String orderId, final String publishType, final String price, final String zhifuType, final String payPwd) {
        // Every parameter is sent as a string; payType decides below which reply model and which
        // payment path are used.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/publishOrder.do", Const.POST);
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        params.put("publishType", publishType);
        params.put("price", price);
        params.put("payType", zhifuType);
        params.put("payPwd", payPwd);
        params.put("gzzrx", gzzrx);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) params, PreferencesUtils.getString(context, "tel")));
        // Only the exact value "aliPay" takes the Alipay path; any other zhifuType, including
        // "ye", is parsed as OrderPublishM.
        if (zhifuType.equals("aliPay")) {//支付宝支付
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<PayInfo>(context, true, PayInfo.class) {
                @Override
                public void doWork(PayInfo resultModel, String key) {
                    // Nothing happens when the reply or its data is null; otherwise the data
                    // string is the order info handed to PayTask.
                    if (resultModel != null && resultModel.data != null) {
                        pay(resultModel.data);
                    }

                }

                @Override
                public void onFinally(JSONObject o, boolean isFromCache) {
                    super.onFinally(o, isFromCache);

                }
            }, true, true);
        } else {//零钱支付与微信支付
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishM>(context, true, OrderPublishM.class) {
                @Override
                public void doWork(OrderPublishM resultModel, String key) {
                    // Any reply with data goes to payWeChat, whatever zhifuType is. For zhifuType
                    // "ye", a key of "0" additionally opens MainActivity and dismisses the order
                    // popup.
                    if (resultModel != null && resultModel.getData() != null) {
                        payWeChat(resultModel.getData());
                    }
                    if (key.equals("0") && zhifuType.equals("ye")) {
                        Intent intent = new Intent(BuyInsuranceActivity.this, MainActivity.class);
                        startActivity(intent);
                        DialogPopupOrderUtil.getInstance(BuyInsuranceActivity.this).dialogDimiss();

                    }
                }

                @Override
                public void onFinally(JSONObject o, boolean isFromCache) {
                    super.onFinally(o, isFromCache);

                }
            }, true, true);
        }

    }

    /**
     * 支付宝
     *
     * @param info
     */
    private void pay(final String info) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread each call,
        // and the result map is posted to mHandler because the toast and startActivity must happen
        // on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    PayTask alipay = new PayTask(BuyInsuranceActivity.this);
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
     * 微信支付
     *
     * @param model
     */
    private void payWeChat(OrderPublishM.DataBean model) {

        // Builds the payment request from the fields the server returned; packageValue is the
        // fixed "Sign=WXPay" rather than a server value.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();

        request.appId = model.getAppid();
        request.partnerId = model.getPartnerid();
        request.prepayId = model.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = model.getNoncestr();
        request.timeStamp = model.getTimestamp();
        request.sign = model.getSign();
        try {
            // checkArgs is only logged, and sendReq is attempted even when it reports false; the
            // payment outcome is not received by this class.
            Log.i("CheckArgs", "Check=" + request.checkArgs());
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 支付宝异步发送结果
     */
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
                        EventBus.getDefault().post(PAY_SUCESESS);
                        Toast.makeText(BuyInsuranceActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(BuyInsuranceActivity.this, MainActivity.class);
                        startActivity(intent);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        Toast.makeText(BuyInsuranceActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Lets a message start the Alipay flow with the order string kept in zhifubaoStr,
                // instead of a direct call to pay.
                case SDK_PAY_FLAG2: {//支付宝支付
                    Log.e("caryaaaaa", "开始调用支付了");
                    pay(zhifubaoStr);
                    break;
                }
            }
        }
    };

    @Override
    public void saveOrderType(OrderTypeM data) {

    }

    @Override
    public void publishSuccese(OrderPublishM publishM) {

    }

    /**
     * 保障数据
     *
     * @param baoxianM
     */
    @Override
    public void saveBaoxian(ResultModel baoxianM) {
        // The reply content is not inspected; reaching this method is treated as success, so the
        // toast is shown and the screen closes.
        ToastUtil.show(this, "购买成功");
        finish();
    }

    /**
     * 保障数据异常
     *
     * @param msg
     */
    @Override
    public void setError(String msg) {

    }

    @Override
    public void historySuccese(HistorybaoxianM data) {

    }

    @Override
    public void saveConstructionHeight(ConstructionHeightM data) {

    }

    @Override
    public void saveOrderCreate(OrderCreateM data) {

    }

    @Override
    public void saveOrderWeather(CityWeatherM data) {

    }

    @Override
    public void saveOrdertag(OrderTagM orderTagM) {

    }

    @Override
    public void imageSuccse(OrderImageM imageM) {

    }

    /**
     * 获取保险页面数据
     */
    public void buyInsuranceForSelfPage(final Context context) {
        // Sends an empty parameter map, encoded with an empty string where the other requests pass
        // the stored "tel" preference.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FInsurance/buyInsuranceForSelfPage.do", Const.POST);
        Map<String, String> params = new HashMap<String, String>();
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) params, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MyBaoxianInfoM>(context, true, MyBaoxianInfoM.class) {
            @Override
            public void doWork(MyBaoxianInfoM resultModel, String key) {
                // Assumes getData() is non-null and overwrites the three inputs with the worker's
                // own name, ID number and phone.
                baozhang_name.setText(resultModel.getData().getWorkerName());
                baozhang_shenNumber.setText(resultModel.getData().getIdCard());
                baozhang_tel.setText(resultModel.getData().getTel());
                //回显保费提示语句
                if (resultModel.getData().getTip() == null || resultModel.getData().getTip().equals("")) {
                    koufei_remark.setVisibility(View.GONE);

                } else {
                    koufei_remark.setVisibility(View.VISIBLE);
                    koufei_remark.setText(resultModel.getData().getTip());
                }
                // Entry 0 of the plan list fills the first three views and entry 1 fills the views
                // ending in 2. With only one entry, get(1) throws after the first three views are
                // set, and the catch leaves the second plan's views unchanged.
                try {//给数据进行填充
                    intro.setText(resultModel.getData().getChildTypeInfo().get(0).getIntro());
                    high_coverage.setText(resultModel.getData().getChildTypeInfo().get(0).getHigh_coverage());
                    unit_price.setText(resultModel.getData().getChildTypeInfo().get(0).getUnit_price());
                    intro2.setText(resultModel.getData().getChildTypeInfo().get(1).getIntro());
                    high_coverage2.setText(resultModel.getData().getChildTypeInfo().get(1).getHigh_coverage());
                    unit_price2.setText(resultModel.getData().getChildTypeInfo().get(1).getUnit_price());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject o, boolean isFromCache) {
                super.onFinally(o, isFromCache);
            }
        }, true, false);
    }

    /**
     * 跳过购买保险
     *
     * @param context
     * @param orderId
     */
    public void cfOnly(final Context context, final String orderId) {
        // Sends only the order id; whatever reply reaches doWork closes the screen, without
        // showing a message.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2fx/b2FxOrderOperation/cfOnly.do", Const.POST);
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        InterfaceHead head = new InterfaceHead();
        Log.i("obj++++", params.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) params, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {

            @Override
            public void doWork(ResultModel resultModel, String key) {
                finish();
            }

            @Override
            public void onFinally(JSONObject o, boolean isFromCache) {
                super.onFinally(o, isFromCache);
            }
        }, true, true);
    }

    /**
     * 发送请求购买保险接口
     */
    public void buyInsuranceTemp(final Context context, final String orderId, final String idCard, final String tel, final String workerName) {
        // The inputs are sent exactly as typed, with no trimming or format check beyond the empty
        // checks in onClick.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2fx/b2FxOrderOperation/buyInsuranceTemp.do", Const.POST);
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        params.put("idCard", idCard);
        params.put("tel", tel);
        params.put("workerName", workerName);
        InterfaceHead head = new InterfaceHead();
        Log.i("obj++++", params.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) params, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel resultModel, String key) {
                // Success goes through saveBaoxian, so this path and the presenter callback end
                // the same way, with a toast and finish.
                saveBaoxian(resultModel);
            }

            @Override
            public void onFinally(JSONObject o, boolean isFromCache) {
                super.onFinally(o, isFromCache);
            }
        }, true, true);
    }
}
