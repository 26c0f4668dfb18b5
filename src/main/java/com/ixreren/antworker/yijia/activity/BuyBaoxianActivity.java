/*
 * Lets a worker buy accident insurance tied to an order. onCreate binds the views, fills the
 * insured person's name, ID number and phone from intent extras, then requests page data from the
 * server. That response overwrites those fields and fills the two coverage options. Taps choose a
 * coverage tier, open a date picker or a history picker, and the results come back through
 * onActivityResult into the same fields. The purchase button checks that the fields are filled and
 * posts the purchase, whose success handler shows a toast and closes the screen. A separate
 * payment path sends an order publish request, then hands off to Alipay on a background thread or
 * to WeChat Pay. The Alipay result returns through a main-thread Handler.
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

public class BuyBaoxianActivity extends BaseActivity<OrderBaoxianView, OrderBaoxianPresenter> implements OrderBaoxianView {

    /**
     * EventBus event string posted when Alipay reports status 9000.
     */
    public static final String PAY_SUCESESS = "action_pay_sucess";
    /**
     * Message codes for mHandler: 1 carries an Alipay result map, and 2 starts an Alipay payment
     * using zhifubaoStr.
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
    private String publishType = "ykj";
    private String totalPrice = "0";
    private String payType = "";
    /**
     * Sent as the gzzrx parameter of publishOrder.
     */
    private String gzzrx = "false";
    private String userbleAmount = "";
    /**
     * height and type always change together in onClick: "gk" goes with "2" (higher tier) and "dk"
     * goes with "1" (lower tier). The defaults match the higher tier.
     */
    private String height = "gk";
    private String idCard = "";
    private String telPhone = "";
    private String orderId;
    private String name;
    private String quoteType = "";
    /**
     * Coverage tier code sent as the type parameter of buyInsuranceForSelf.
     */
    private String type="2";
    /**
     * Order string that the SDK_PAY_FLAG2 branch of mHandler passes to pay.
     */
    String zhifubaoStr = "";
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before init, because init writes to
        // the bound EditTexts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_baozhang);
        ButterKnife.bind(this);
        transparentStatusBar();
        init();
        // Runs after init, so when the request succeeds, the server's name, ID and phone replace
        // the values taken from the intent.
        buyInsuranceForSelfPage(this);
    }

    @Override
    protected OrderBaoxianPresenter initPresenter() {
        return new OrderBaoxianPresenter();
    }

    @Override
    public void init() {
        // The intent must carry "name" and "idCard", because the check below calls equals on both.
        // The identity fields are made non-focusable, so they are filled only by the intent, the
        // server response or the history picker.
        changeTitle("人身意外险");
        orderId = getIntent().getStringExtra("orderId");
        name = getIntent().getStringExtra("name");
        idCard = getIntent().getStringExtra("idCard");
        telPhone = getIntent().getStringExtra("telPhone");
        quoteType = getIntent().getStringExtra("quoteType");
        baozhang_name.setText(name);
        baozhang_shenNumber.setText(idCard);
        baozhang_tel.setText(telPhone);

        baozhang_name.setFocusable(false);
        baozhang_shenNumber.setFocusable(false);
        baozhang_tel.setFocusable(false);

        if (name.equals("")||idCard.equals("")){

        }else {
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

    @OnClick({R.id.to_title_right, R.id.add_baoxian,R.id.low_layout,R.id.heigth_layout,R.id.baoxian_data_layout})
    public void onClick(View view) {
        // Handles all five clickable views bound with this method, chosen by view id.
        switch (view.getId()) {
            case R.id.baoxian_data_layout:
                // Opens the date picker with request code 101; its start date and day count come
                // back through onActivityResult.
                Intent intent = new Intent(this, ConstructionTimeSelectActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("title", "保障日期选择");
                intent.putExtra("kind_code", "9");
                startActivityForResult(intent, 101);
                break;
            case R.id.low_layout:
                // Choosing the lower tier swaps the two selection icons and sets height "dk" and
                // type "1"; the higher-tier case below does the reverse.
                low_image.setBackgroundResource(R.mipmap.icon_cash_deposit_select);
                heigth_image.setBackgroundResource(R.mipmap.icon_cash_deposit_unselect);
                height="dk";
                type="1";
                break;
            case R.id.heigth_layout:
                height="gk";
                heigth_image.setBackgroundResource(R.mipmap.icon_cash_deposit_select);
                low_image.setBackgroundResource(R.mipmap.icon_cash_deposit_unselect);
                type="2";
                break;
            case R.id.add_baoxian:/*buyInsuranceForSelf*/
                // The checks run in order: name, ID number, phone, then duration and start date.
                // The first empty field shows its toast and returns, so no request is sent.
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

                if (TextUtils.isEmpty(baoxian_day.getText().toString())||TextUtils.isEmpty(baozhang_data.getText().toString())) {
                    ToastUtil.show(this, "保险日期不能为空");
                    return;
                }

                // onActivityResult stores the duration with a "天" suffix, so it is removed before
                // sending. For example, "7天" becomes "7".
                String day=baoxian_day.getText().toString().replace("天","");
                buyInsuranceForSelf(this,orderId,day, baozhang_data.getText().toString(),type);

                break;
            case R.id.to_title_right:
                // Opens the history picker with request code 100; the chosen person's details come
                // back through onActivityResult.
                Intent intent2 = new Intent(this, HistoryBaoActivity.class);
                startActivityForResult(intent2, 100);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on requestCode only. If data is null, for example when the picker closes
        // without a result, the exception is caught and the fields keep their previous text.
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
                    // Adds the "天" suffix for display; the purchase step removes it again. For
                    // example, days "7" is shown as "7天".
                    baoxian_day.setText(days+"天");
                    baozhang_data.setText(startDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Sends the publish request for an order with the chosen payment type and password. For
     * "aliPay", the response is parsed as PayInfo and its order string starts the Alipay flow. For
     * any other type, it is parsed as OrderPublishM: WeChat Pay starts when the response carries
     * payment data, and for "ye" with code "0" the app returns to MainActivity and closes the
     * order dialog.
     */
    private void publishOrder(final Context mContext, String orderId, String publishType, String price, final String zhifuType, String payPassword) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/publishOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("publishType", publishType);
        prams.put("price", price);
        prams.put("payType", zhifuType);
        prams.put("payPwd", payPassword);
        prams.put("gzzrx", gzzrx);
        // The parameters are encoded together with the phone number stored under "tel" in
        // preferences.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(mContext, "tel")));
        if (zhifuType.equals("aliPay")) {
            CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<PayInfo>(mContext, true, PayInfo.class) {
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
            CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<OrderPublishM>(mContext, true, OrderPublishM.class) {
                @Override
                public void doWork(OrderPublishM data, String code) {
                    if (data != null && data.getData() != null) {
                        payWeChat(data.getData());
                    }
                    if (code.equals("0") && zhifuType.equals("ye")) {
                        Intent intent = new Intent(BuyBaoxianActivity.this, MainActivity.class);
                        startActivity(intent);
                        DialogPopupOrderUtil.getInstance(BuyBaoxianActivity.this).dialogDimiss();
                    }
                }

                @Override
                public void onFinally(JSONObject obj, boolean isSuccess) {
                    super.onFinally(obj, isSuccess);
                }
            }, true, true);
        }
    }

    private void pay(String info) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
        // posted to mHandler so the UI work happens on the main thread.
        final String orderInfo = info; // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(BuyBaoxianActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Logger.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // If payV2 throws, the exception is printed and no message is sent, so the
                    // user sees neither toast.
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult reads the Alipay result map; only status "9000" is treated as
                    // success. On success, the event is posted, a toast is shown and MainActivity
                    // opens. Any other status shows the failure toast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(PAY_SUCESESS);
                        Toast.makeText(BuyBaoxianActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(BuyBaoxianActivity.this, MainActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(BuyBaoxianActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_PAY_FLAG2: {
                    Log.e("caryaaaaa", "开始调用支付了");
                    pay(zhifubaoStr);
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void payWeChat(OrderPublishM.DataBean model) {
        // packageValue is the fixed string "Sign=WXPay", and the other PayReq fields are copied
        // from the server response. checkArgs is only logged, so sendReq is called even if it
        // reports false.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = model.getAppid(); //appId
        request.partnerId = model.getPartnerid();  //商户号
        request.prepayId = model.getPrepayid();    //预支付码
        request.packageValue = "Sign=WXPay";  //扩展字段
        request.nonceStr = model.getNoncestr();       //随机字符串
        request.timeStamp = model.getTimestamp(); //时间戳
        request.sign = model.getSign();
        try {
            Log.i("CheckArgs", "Check=" + request.checkArgs());
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveBaoxian(ResultModel resultModel) {
        ToastUtil.show(this,"购买成功");
        finish();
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
     * Fetches the page data with an empty parameter map and an empty phone value. On success, it
     * fills the identity fields and shows the deduction tip only when it is non-empty. The first
     * two child type entries fill the first and second coverage rows. If the list has only one
     * entry, the first row is filled, get(1) throws, and the catch leaves the second row with its
     * layout text.
     */
    public void buyInsuranceForSelfPage(Context mContext) {

        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FInsurance/buyInsuranceForSelfPage.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead mInterfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, ""));
        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<MyBaoxianInfoM>(mContext, true, MyBaoxianInfoM.class) {
            @Override
            public void doWork(MyBaoxianInfoM data, String code) {
                baozhang_name.setText(data.getData().getWorkerName());
                baozhang_shenNumber.setText(data.getData().getIdCard());
                baozhang_tel.setText(data.getData().getTel());
                if (data.getData().getTip()!=null&&!data.getData().getTip().equals("")) {
                    koufei_remark.setVisibility(View.VISIBLE);
                    koufei_remark.setText(data.getData().getTip());
                }else {
                    koufei_remark.setVisibility(View.GONE);
                }

                try {
                    intro.setText(data.getData().getChildTypeInfo().get(0).getIntro());
                    high_coverage.setText(data.getData().getChildTypeInfo().get(0).getHigh_coverage());
                    unit_price.setText(data.getData().getChildTypeInfo().get(0).getUnit_price());

                    intro2.setText(data.getData().getChildTypeInfo().get(1).getIntro());
                    high_coverage2.setText(data.getData().getChildTypeInfo().get(1).getHigh_coverage());
                    unit_price2.setText(data.getData().getChildTypeInfo().get(1).getUnit_price());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);

    }


    /**
     * Posts the purchase with orderId, days, beginTime and type, encoded with the stored phone.
     * For example, choosing the lower tier and "7天" sends days "7" and type "1". A successful
     * response calls saveBaoxian.
     */
    public void buyInsuranceForSelf(Context mContext, String orderId,String days,String beginTime,String type) {

        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FInsurance/buyInsuranceForSelf.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("days", days);
        prams.put("beginTime", beginTime);
        prams.put("type", type);

        InterfaceHead mInterfaceHead = new InterfaceHead();
        Log.i("obj++++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(mContext, "tel")));
        CallServer.getRequestInstance().add(mContext, 0, mRequest, new CustomHttpListener<ResultModel>(mContext, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                saveBaoxian(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);

    }



}
