/*
 * Collects the insured person's name, phone and ID number, a coverage start date with a day count,
 * and a height level, then hands them to OrderBaoxianPresenter.addMasterBaoxian. Two picker
 * screens fill the form through onActivityResult: request 100 supplies a person from the history
 * list and request 101 supplies the date and day count. saveBaoxian, the view callback, just
 * finishes the activity. The class also holds an order-publishing request that pays through
 * PayTask on a background thread, reporting back via mHandler on the main thread, or through a
 * PayReq, and an account lookup that stores the usable balance.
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
import com.ixreren.antworker.model.AccountCenterM;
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

public class AddBaozhangActivity extends BaseActivity<OrderBaoxianView, OrderBaoxianPresenter> implements OrderBaoxianView {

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

    private String orderId;
    private String name;
    private String publishType = "ykj";
    private String totalPrice = "0";
    private String payType = "";
    /**
     * Sent as the "gzzrx" parameter of every publishOrder request; it starts as "false" and
     * nothing in this class changes it.
     */
    private String gzzrx = "false";
    /**
     * Filled by getAccount from the account response's usable amount; stays empty until that
     * request succeeds.
     */
    private String userbleAmount = "";
    /**
     * Level code passed to addMasterBaoxian: "gk" when heigth_layout is chosen (also the default
     * before any tap) and "dk" when low_layout is chosen.
     */
    private String height = "gk";

    private String idCard = "";
    private String telPhone = "";
    /**
     * Only the value "3" makes koufei_remark visible; init tests it for null before comparing.
     */
    private String quoteType = "";

    /**
     * Posted as a plain String event on the default EventBus after a PayTask result with status
     * "9000", so any subscriber receives this exact value as a String.
     */
    public static final String PAY_SUCESESS = "action_pay_sucess";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_baozhang);
        // Binding has to follow setContentView so the required lookups find the views, and it has
        // to precede init because init writes to the bound fields.
        ButterKnife.bind(this);
        transparentStatusBar();
        init();

    }

    @Override
    protected OrderBaoxianPresenter initPresenter() {
        return new OrderBaoxianPresenter();
    }

    /**
     * Prefills the form from the launching Intent's extras and decides whether the identity fields
     * can still be edited.
     */
    @Override
    public void init() {
        changeTitle("施工保障");
        orderId = getIntent().getStringExtra("orderId");
        name = getIntent().getStringExtra("name");
        idCard = getIntent().getStringExtra("idCard");
        telPhone = getIntent().getStringExtra("telPhone");
        quoteType = getIntent().getStringExtra("quoteType");

        baozhang_name.setText(name);
        baozhang_shenNumber.setText(idCard);
        baozhang_tel.setText(telPhone);
        // When the prefilled name or ID number is empty, the title's right button is shown so a
        // past insured person can be picked (request 100). Otherwise all three fields lose
        // focusability, which keeps the supplied identity from being edited.
        if (name.equals("") || idCard.equals("")) {
            showRight("历史保障人");
        } else {
            baozhang_name.setFocusable(false);
            baozhang_shenNumber.setFocusable(false);
            baozhang_tel.setFocusable(false);
        }

        if (quoteType != null && quoteType.equals("3")) {
            koufei_remark.setVisibility(View.VISIBLE);
        } else {
            koufei_remark.setVisibility(View.GONE);
        }
    }

    /**
     * These loading hooks and most of the view callbacks below are empty; saveBaoxian is the only
     * callback that acts.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick({R.id.baoxian_data_layout, R.id.low_layout, R.id.heigth_layout, R.id.add_baoxian, R.id.to_title_right})
    public void onClick(View view) {

        switch (view.getId()) {
            // The picker is started with request code 101, and onActivityResult reads its
            // "startDate" and "days" extras under that same code.
            case R.id.baoxian_data_layout:
                Intent intent1 = new Intent(this, ConstructionTimeSelectActivity.class);
                intent1.putExtra("type", "1");
                intent1.putExtra("title", "保障日期选择");
                intent1.putExtra("kind_code", "9");
                startActivityForResult(intent1, 101);
                break;
            // The low and high options behave as a pair: each tap marks one icon selected and the
            // other unselected, and it overwrites height, so only the last choice is sent.
            case R.id.low_layout:
                low_image.setBackgroundResource(R.mipmap.icon_cash_deposit_select);
                heigth_image.setBackgroundResource(R.mipmap.icon_cash_deposit_unselect);
                height = "dk";
                break;
            case R.id.heigth_layout:
                height = "gk";
                heigth_image.setBackgroundResource(R.mipmap.icon_cash_deposit_select);
                low_image.setBackgroundResource(R.mipmap.icon_cash_deposit_unselect);
                break;
            // The checks run in order, and the first failure shows a toast and returns without
            // calling the presenter. The phone check only tests for exactly 11 characters; for
            // example, a 10-character entry fails and an 11-character entry passes whatever its
            // characters are.
            case R.id.add_baoxian:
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
                if (baozhang_tel.getText().toString().length() != 11) {
                    ToastUtil.show(this, "手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(baoxian_day.getText().toString()) || TextUtils.isEmpty(baozhang_data.getText().toString())) {
                    ToastUtil.show(this, "请选择保险日期");
                    return;
                }
                // onActivityResult writes the day count as days + "天", so a shown "7天" becomes "7"
                // here and reaches the presenter as a bare number string.
                String day = baoxian_day.getText().toString().replace("天", "");
                presenter.addMasterBaoxian(this, orderId, day, baozhang_data.getText().toString(),
                        height, baozhang_shenNumber.getText().toString(), baozhang_tel.getText().toString(), baozhang_name.getText().toString());
                break;
            case R.id.to_title_right:
                Intent intent = new Intent(this, HistoryBaoActivity.class);
                // Request code 100 ties this launch to the case in onActivityResult that copies
                // "name", "telphone" and "idcard" into the form.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. When a picker closes without returning data, data is null and
        // getStringExtra throws; the surrounding try/catch absorbs that and leaves the form
        // unchanged.
        switch (requestCode) {
            case 100:
                try {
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
                    // The "天" suffix added here is stripped again in the add_baoxian branch of
                    // onClick before submission.
                    baoxian_day.setText(days + "天");
                    baozhang_data.setText(startDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void saveBaoxian(ResultModel resultModel) {
        // Closing the screen is the only reaction to a completed save; resultModel is not
        // inspected.
        this.finish();
    }

    @Override
    public void publishSuccese(OrderPublishM publishM) {

    }

    @Override
    public void saveOrderType(OrderTypeM data) {

    }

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
     * Posts to order/publishOrder.do with the order, price, pay type, password and gzzrx, encoding
     * the body with the "tel" value stored in preferences. mRequest is the inherited field that
     * getAccount also assigns, so each call replaces the previous request reference. The expected
     * response type depends on zhifuType.
     */
    private void publishOrder(final Context context, String orderId, String publishType, String price, final String zhifuType, String payPwd) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/publishOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("publishType", publishType);
        prams.put("price", price);
        prams.put("payType", zhifuType);
        prams.put("payPwd", payPwd);
        prams.put("gzzrx", gzzrx);

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams,
                PreferencesUtils.getString(context, "tel")));
        if (zhifuType.equals("aliPay")) {
            // For "aliPay", the response is parsed as PayInfo and its data string is handed
            // straight to pay, which starts the app payment.
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<PayInfo>(context, true, PayInfo.class) {
                @Override
                public void doWork(PayInfo payInfo, String code) {
                    if (payInfo != null && payInfo.data != null) {
                        pay(payInfo.data);
                    }
                }
                @Override
                public void onFinally(JSONObject obj, boolean isSuccess) {
                    super.onFinally(obj, isSuccess);
                }
            }, true, true);
        } else {
            // For any other pay type, the response is parsed as OrderPublishM. The two checks in
            // doWork are independent: a non-null data block starts payWeChat, and separately code
            // "0" with type "ye" returns to MainActivity and dismisses the shared order dialog.
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishM>(context, true, OrderPublishM.class) {
                @Override
                public void doWork(OrderPublishM orderPublishM, String code) {
                    if (orderPublishM != null && orderPublishM.getData() != null) {
                        payWeChat(orderPublishM.getData());
                    }
                    if (code.equals("0") && zhifuType.equals("ye")) {
                        //余额支付  返回code 是0
                        Intent intent = new Intent(AddBaozhangActivity.this, MainActivity.class);
                        AddBaozhangActivity.this.startActivity(intent);
                        DialogPopupOrderUtil.getInstance(AddBaozhangActivity.this).dialogDimiss();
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
     * SDK_PAY_FLAG tags a message carrying the PayTask result map; SDK_PAY_FLAG2 tags a message
     * that asks the handler to start pay with zhifubaoStr.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_PAY_FLAG2 = 2;
    String zhifubaoStr = "";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map<String, String> that pay puts into SDK_PAY_FLAG messages;
                    // the cast relies on that pairing.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        // The event is posted before the toast and the MainActivity launch, so
                        // subscribers are notified even if this activity is then covered.
                        EventBus.getDefault().post(PAY_SUCESESS);

                        Toast.makeText(AddBaozhangActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(AddBaozhangActivity.this, MainActivity.class);
                        AddBaozhangActivity.this.startActivity(intent);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败

                        Toast.makeText(AddBaozhangActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                case SDK_PAY_FLAG2: {
                    Log.e("caryaaaaa", "开始调用支付了");
                    // This reuses pay, so the result still comes back as an SDK_PAY_FLAG message
                    // to this same handler.
                    pay(zhifubaoStr);
                    break;
                }
            }
        }
    };

    /**
     * Runs PayTask.payV2 on a new thread, passing true as the flag to show the payment SDK's
     * loading UI. The result map goes back to mHandler as an SDK_PAY_FLAG message. If payV2
     * throws, the exception is only printed and no message is sent, so no success or failure toast
     * appears.
     */
    private void pay(final String info) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(AddBaozhangActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(info, true);
                    Logger.i("msp", result.toString());

                    // sendMessage hands the result to the main-thread handler; the worker thread
                    // ends right after.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // 在后台线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Fills a PayReq from the server's data block: app id, partner id, prepay id, nonce, timestamp
     * and sign. packageValue is the only field set to a fixed value rather than taken from the
     * response. The payment outcome does not come back through this method.
     */
    private void payWeChat(OrderPublishM.DataBean model) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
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
            // checkArgs is only logged and does not gate sendReq; any exception from either call
            // is printed and the payment is simply not started.
            Log.i("CheckArgs", "Check=" + request.checkArgs());
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取当前用户账户余额
    public void getAccount(final Context context) {
        // Posts an empty parameter map to workerAccount/accountInfo.do, passing "" where
        // publishOrder passes the stored "tel", then copies the usable amount from the response
        // data into userbleAmount.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/accountInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams,
                ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AccountCenterM>(context,
                true, AccountCenterM.class) {
            @Override
            public void doWork(AccountCenterM accountCenterM, String code) {
                // This runs only when the listener delivers a parsed AccountCenterM, and it reads
                // getData() without a null check, so the response must carry a data block.
                userbleAmount = accountCenterM.getData().getUsable_amount();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);
    }
}
