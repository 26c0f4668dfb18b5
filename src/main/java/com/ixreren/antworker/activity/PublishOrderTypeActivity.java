/*
 * Lets the user choose how an order is published ("ykj", "xj" or "nbzp"), toggle an invoice flag
 * and submit. onCreate starts five background requests whose callbacks fill labels and the fields
 * userbleAmount, descriteContent, infoFeePrice, the invoice texts and isClick, all read later.
 * Publish asks the presenter whether the amount is affordable, and succseResult then branches on
 * publishType: a pay dialog followed by publishOrderXj, a hand-off to PaymentDetailsActivity, or a
 * direct publish. Alipay results come back through a worker thread and mHandler, and WeChat
 * completion arrives as a MessageEvent. Each request method reassigns the inherited mRequest
 * before queueing it.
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
import com.ixreren.antworker.IView.OrderCreateIView;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountCenterM;
import com.ixreren.antworker.model.CheckPwdM;
import com.ixreren.antworker.model.CityWeatherM;
import com.ixreren.antworker.model.ConstructionHeightM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.OrderCreateM;
import com.ixreren.antworker.model.OrderImageM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.OrderTagM;
import com.ixreren.antworker.model.OrderTypeInfoData;
import com.ixreren.antworker.model.OrderTypeM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.model.ResultModelObject;
import com.ixreren.antworker.model.SingleStringM;
import com.ixreren.antworker.persenter.OrderCreatePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.DialogComentUtil;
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

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 订单发布类型
 */
public class PublishOrderTypeActivity extends BaseActivity<OrderCreateIView, OrderCreatePresenter> implements OrderCreateIView {


    @Bind(R.id.neibu_remark)
    TextView neibu_remark;
    @Bind(R.id.jingjia_remark)
    TextView jingjia_remark;
    @Bind(R.id.neibu_img)
    ImageView neibu_img;
    @Bind(R.id.jingjia_img)
    ImageView jingjia_img;
    @Bind(R.id.yikoujia_img)
    ImageView yikoujia_img;
    @Bind(R.id.yikoujia_layout)
    LinearLayout yikoujia_layout;//一口价
    @Bind(R.id.yikoujia_txt)
    TextView yikoujia_txt;
    @Bind(R.id.jingjia_layout)
    LinearLayout jingjia_layout;//竞价
    @Bind(R.id.neibu_layout)
    LinearLayout neibu_layout;//内部直派
    @Bind(R.id.jingjia_tex)
    TextView jingjia_tex;
    @Bind(R.id.neibu_tex)
    TextView neibu_tex;
    @Bind(R.id.publish)
    TextView publish;
    @Bind(R.id.yikoujia_remark)
    TextView yikoujia_remark;
    @Bind(R.id.message_info)
    TextView message_info;
    @Bind(R.id.yikoujia_edite)
    EditText yikoujia_edite;
    @Bind(R.id.baojia_tv)
    TextView baojia_tv;
    private String orderId;
    /**
     * Starts as "ykj", so tapping publish without choosing an option takes the ykj path. onClick
     * overwrites it, and succseResult and publishOrderXj branch on it.
     */
    private String publishType = "ykj";
    private String price;
    /**
     * Taken from the intent. When it is "orderPublish", the ykj hand-off uses
     * startActivityForResult and a pay-finish event only closes this screen instead of also
     * opening MainActivity.
     */
    private String type;

    /**
     * Stays empty until the xj pay dialog sets it. The nbzp branch of succseResult sends whatever
     * value it holds at that moment.
     */
    private String payType = "";
    @Bind(R.id.neibu_tishi)
    TextView neibu_tishi;
    @Bind(R.id.nokaipiao_layout)
    LinearLayout nokaipiao_layout;
    @Bind(R.id.feilv_text)
    TextView feilv_text;
    @Bind(R.id.select_kaipiao)
    TextView select_kaipiao;
    /**
     * Stays false until queryTeamSize reports more than one team member. While false, taps on
     * neibu_layout are ignored.
     */
    private boolean isClick = false;
    /**
     * true means an invoice is needed. It goes out as the string "true" or "false" (isSelect+"")
     * in the needInvoice parameter.
     */
    private boolean isSelect = true;
    /**
     * Both stay empty until getAccount and payTip return. They are only passed into the xj pay
     * dialog.
     */
    private String userbleAmount = "";
    private String descriteContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before the setAlpha calls below,
        // because the bound fields are null until bind runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_order_type);
        ButterKnife.bind(this);
        transparentStatusBar();
        // Registration is paired with unregister in onDestroy, so onEventBus only receives events
        // while the activity is alive.
        EventBus.getDefault().register(this);
        // Alpha 100 marks an option as unselected and 250 marks it as selected. onClick swaps
        // these values, and yikoujia_txt keeps its default because "ykj" is the starting
        // publishType.
        jingjia_tex.getBackground().setAlpha(100);
        neibu_tex.getBackground().setAlpha(100);
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        init();
        // The five requests run concurrently and in any order. A publish tap before they return
        // sees empty or null values, for example a null infoFeePrice in the xj dialog.
        getAccount(this);
        showOrderSysQuote(PublishOrderTypeActivity.this, orderId, "customer");
        queryTeamSize(this);
        publishOrderTypeInfo(this);
        payTip(this);
    }

    @Override
    protected OrderCreatePresenter initPresenter() {
        return new OrderCreatePresenter();
    }

    @Override
    public void init() {
        changeTitle("订单发布");
        ((ImageView) findViewById(R.id.btn_back)).setBackgroundResource(R.mipmap.icon_close);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick({R.id.to_title_right, R.id.yikoujia_layout, R.id.jingjia_layout, R.id.neibu_layout, R.id.nokaipiao_layout,R.id.publish})
    public void onClick(View view) {
        // Each of the three option branches sets publishType, puts the _pre icon on the chosen
        // image and the plain icon on the other two, and sets the alpha and text colours to match.
        switch (view.getId()) {
            case R.id.to_title_right:
                Intent intent = new Intent(this, MailAddressEditActivity.class);
                intent.putExtra("address_title", "添加地址");
                startActivity(intent);
                break;
            case R.id.yikoujia_layout:
                // The invoice row is shown for ykj and xj and hidden for nbzp. isSelect is not
                // reset when the row is hidden, so its last value is still sent.
                nokaipiao_layout.setVisibility(View.VISIBLE);
                publishType = "ykj";
                yikoujia_img.setBackgroundResource(R.mipmap.role_choice_select_pre);
                jingjia_img.setBackgroundResource(R.mipmap.role_choice_select);
                neibu_img.setBackgroundResource(R.mipmap.role_choice_select);

                yikoujia_txt.getBackground().setAlpha(250);
                jingjia_tex.getBackground().setAlpha(100);
                neibu_tex.getBackground().setAlpha(100);
                yikoujia_remark.setTextColor(getResources().getColor(R.color.black));
                jingjia_remark.setTextColor(getResources().getColor(R.color.gray1));
                neibu_remark.setTextColor(getResources().getColor(R.color.gray1));
                message_info.setTextColor(getResources().getColor(R.color.gray1));
                // The price field is visible only for ykj, because that is the only type whose
                // price the user types in.
                yikoujia_edite.setVisibility(View.VISIBLE);
                break;
            case R.id.jingjia_layout:
                nokaipiao_layout.setVisibility(View.VISIBLE);
                publishType = "xj";
                jingjia_img.setBackgroundResource(R.mipmap.role_choice_select_pre);
                yikoujia_img.setBackgroundResource(R.mipmap.role_choice_select);
                neibu_img.setBackgroundResource(R.mipmap.role_choice_select);

                yikoujia_txt.getBackground().setAlpha(100);
                jingjia_tex.getBackground().setAlpha(250);
                neibu_tex.getBackground().setAlpha(100);
                jingjia_remark.setTextColor(getResources().getColor(R.color.black));
                yikoujia_remark.setTextColor(getResources().getColor(R.color.gray1));
                neibu_remark.setTextColor(getResources().getColor(R.color.gray1));
                // message_info shows the xj information-fee text, so it is darkened only when xj
                // is selected.
                message_info.setTextColor(getResources().getColor(R.color.black));
                yikoujia_edite.setVisibility(View.GONE);

                break;
            case R.id.neibu_layout:
                // When the team has one member or fewer, or queryTeamSize has not returned yet,
                // the tap does nothing and the neibu_tishi hint stays as it is.
                if (isClick) {
                    nokaipiao_layout.setVisibility(View.GONE);
                    publishType = "nbzp";
                    neibu_img.setBackgroundResource(R.mipmap.role_choice_select_pre);
                    yikoujia_img.setBackgroundResource(R.mipmap.role_choice_select);
                    jingjia_img.setBackgroundResource(R.mipmap.role_choice_select);
                    yikoujia_txt.getBackground().setAlpha(100);
                    jingjia_tex.getBackground().setAlpha(100);
                    neibu_tex.getBackground().setAlpha(250);
                    neibu_remark.setTextColor(getResources().getColor(R.color.black));
                    message_info.setTextColor(getResources().getColor(R.color.gray1));
                    jingjia_remark.setTextColor(getResources().getColor(R.color.gray1));
                    yikoujia_remark.setTextColor(getResources().getColor(R.color.gray1));
                    yikoujia_edite.setVisibility(View.GONE);

                }
                break;
            case R.id.nokaipiao_layout:
                // Flips isSelect and swaps the icon. feilv_text then shows one of the two strings
                // loaded by publishOrderTypeInfo, for example noInvoiceDesc after the first tap.
                if (isSelect) {
                    select_kaipiao.setBackgroundResource(R.mipmap.select_kp_icon);
                    isSelect = false;
                    feilv_text.setText(noInvoiceDesc);
                } else {
                    select_kaipiao.setBackgroundResource(R.mipmap.select_nkp_icon);
                    isSelect = true;
                    feilv_text.setText(needInvoiceDesc);
                }
                break;
            case R.id.publish:
                // xj sends "0" because its fee is charged later through the pay dialog. nbzp also
                // sends "0" and clears price.
                if (publishType.equals("xj")) {
                    presenter.usableAmountCouldAfford(this,"0");
                } else if (publishType.equals("ykj")) {
                    price = yikoujia_edite.getText().toString();
                    // Examples: "  " fails the trim check and shows the first toast; "abc" parses
                    // to 0 and "-5" parses to -5, so both show the second toast; "50" is passed on
                    // as "50".
                    if (price.trim().length() <= 0) {
                        ToastUtil.show(this, "请输入一口价价格");
                    } else if(parsePriceOrZero(price)<=0){
                        ToastUtil.show(this, "一口价价格必须大于0");
                    } else {
                        presenter.usableAmountCouldAfford(this,price);
                    }
                } else {
                    price = "";
                    presenter.usableAmountCouldAfford(this,"0");
                }
                break;
        }
    }


    /**
     * Turns any text that Double.parseDouble rejects into 0, so a single "<= 0" check covers both
     * non-numeric and non-positive input.
     */
    private static double parsePriceOrZero(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Filled from the xj info returned by publishOrderTypeInfo. It is shown as the fee in the xj
     * pay dialog and sent as the price when publishing xj.
     */
    private String infoFeePrice;

    /**
     * 发布订单，支付宝支付时拉起支付宝，否则按返回结果拉起微信或跳转
     */
    private void publishOrderXj(Context context, final String orderId, final String publishType, String price, String zhifuType, String payPwd, String needInvoice) {
        // Sends orderId, publishType, price, payType, payPwd and needInvoice. The branch below
        // depends only on the pay code, because only aliPay needs a different response type
        // (PayInfo).
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/publishOrder.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("publishType", publishType);
        prams.put("price", price);
        prams.put("payType", zhifuType);
        prams.put("payPwd", payPwd);
        prams.put("needInvoice", needInvoice);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        // Only "aliPay" takes this branch. "wxPay", "ye" and an empty code use the OrderPublishM
        // branch below.
        if (zhifuType.equals("aliPay")) {
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<PayInfo>(context, true, PayInfo.class) {
                @Override
                public void doWork(PayInfo data, String code) {
                    // The pay string is forwarded to pay() only when it is present. Otherwise
                    // nothing is shown here apart from what CustomHttpListener does itself.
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
                    // Returned pay data means a WeChat request still has to be made. With no data
                    // and code "0", the order counts as published and the screen navigates on.
                    if (data != null && data.getData() != null) {
                        payWeChat(data.getData());
                    } else if (code.equals("0")) {
                        // nbzp continues to ZhipaiMasterActivity and closes this screen. Other
                        // types open MainActivity with type "publish" and leave this activity on
                        // the back stack.
                        if (publishType.equals("nbzp")) {
                            Intent intent = new Intent(PublishOrderTypeActivity.this, ZhipaiMasterActivity.class);
                            intent.putExtra("IndexTagFromOrderList", 4);
                            intent.putExtra("orderId", orderId);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(PublishOrderTypeActivity.this, MainActivity.class);
                            intent.putExtra("type", "publish");
                            startActivity(intent);
                        }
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
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map
     * is posted to mHandler so that the UI work runs on the main thread. If an exception is
     * thrown, no message is sent and no toast appears.
     */
    private void pay(final String orderInfo) {//支付宝
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    PayTask alipay = new PayTask(PublishOrderTypeActivity.this);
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


    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_PAY_FLAG2 = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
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
                        // This posts a String. onEventBus in this class takes only MessageEvent,
                        // so it does not receive this post.
                        EventBus.getDefault().post(PAY_SUCESESS);
                        Toast.makeText(PublishOrderTypeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        DialogPopupOrderUtil.getInstance(PublishOrderTypeActivity.this).dialogDimiss();
                        // After a successful Alipay payment, MainActivity is opened without
                        // finishing this activity, unlike the WeChat path in onEventBus.
                        Intent intent = new Intent(PublishOrderTypeActivity.this, MainActivity.class);
                        intent.putExtra("type", "publish");
                        startActivity(intent);
                    } else {
                        // 非9000均按支付失败提示
                        Toast.makeText(PublishOrderTypeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Runs pay() again with zhifubaoStr, which stays "" unless something assigns it.
                case SDK_PAY_FLAG2: {
                    Log.e("testaaaaa", "开始调用支付了");
                    pay(zhifubaoStr);
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void payWeChat(OrderPublishM.DataBean model) {//微信
        // Every PayReq field except packageValue comes from the server response. The result of
        // checkArgs is only logged, so sendReq runs even when the check fails. The outcome arrives
        // later in onEventBus.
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
            Log.i("CheckArgs", "Check=" + request.checkArgs());
            msgApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(this, "微信调用异常");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        // Runs on the main thread. When launched with type "orderPublish" it only finishes and
        // returns to the caller. Otherwise it opens MainActivity and then finishes.
        if (message.type == Const.isPayFinish) {
            DialogPopupOrderUtil.getInstance(this).dialogDimiss();
            Log.i("obj++++", "支付成功，正在跳转");
            if (type != null && type.equals("orderPublish")) {
                finish();
            } else {
                Intent intent = new Intent(PublishOrderTypeActivity.this, MainActivity.class);
                intent.putExtra("type", "publish");
                startActivity(intent);
                finish();
            }


        }

    }

    /**
     * 金额管控联网
     *
     * @param context
     * @param orderId
     * @param customerType
     */
    public void showOrderSysQuote(Context context, final String orderId, final String customerType) {
        // onCreate calls this with customerType "customer".
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/showOrderSysQuote.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("customerType", customerType);
        Log.i("object+++参数", prams.toString());
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelData>(context, true, ResultModelData.class) {
            @Override
            public void doWork(ResultModelData data, String code) {
                // baojia_tv is made visible only for code "0" with non-empty data. Otherwise it
                // keeps the visibility set in the layout.
                if (code.equals("0") && data.getData() != null && !data.getData().equals("")) {
                    baojia_tv.setText(data.getData());
                    baojia_tv.setVisibility(View.VISIBLE);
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
        }, true, false);
    }

    /**
     * 团队人数大于1时可选内部直派，否则显示提示
     *
     * @param context
     */
    public void queryTeamSize(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/queryTeamSize.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelData>(context, true, ResultModelData.class) {
            @Override
            public void doWork(ResultModelData data, String code) {
                if (code.equals("0") && data.getData() != null && !data.getData().equals("")) {
                    // The team size arrives as text. For example, "3" enables nbzp and hides the
                    // hint, while "1" keeps nbzp disabled and shows neibu_tishi.
                    if (Integer.parseInt(data.getData().toString()) > 1) {
                        isClick = true;
                        neibu_tishi.setVisibility(View.GONE);
                    } else {
                        isClick = false;
                        neibu_tishi.setVisibility(View.VISIBLE);
                    }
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
        }, true, false);
    }

    private String needInvoiceDesc;
    private String noInvoiceDesc;

    public void publishOrderTypeInfo(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/publishOrderTypeInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderTypeInfoData>(context, true, OrderTypeInfoData.class) {
            @Override
            public void doWork(OrderTypeInfoData data, String code) {
                // Fills all three remarks, infoFeePrice and both invoice texts. feilv_text starts
                // with needInvoiceDesc because isSelect starts as true.
                if (code.equals("0") && data.getData() != null && !data.getData().equals("")) {
                    yikoujia_remark.setText((data.getData().getYkjInfo()).getDesc());
                    jingjia_remark.setText((data.getData().getXjInfo()).getDesc());
                    message_info.setText((data.getData().getXjInfo()).getInfoFeeDesc());
                    neibu_remark.setText((data.getData().getNbdInfo()).getDesc());
                    infoFeePrice = data.getData().getXjInfo().getInfoFeePrice();
                    needInvoiceDesc = data.getData().getNeedInvoiceDesc();
                    noInvoiceDesc = data.getData().getNoInvoiceDesc();
                    feilv_text.setText(data.getData().getNeedInvoiceDesc());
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
        }, true, false);
    }


    @Override
    public void saveOrderId(SingleStringM data) {

    }

    @Override
    public void succseResult(ResultModel model) {
        // Reads publishType as it is when this callback runs, not as it was when publish was
        // tapped.
        if (publishType.equals("xj")) {
            price = "";
            DialogPopupOrderUtil.getInstance(this).showPayDialog("资金托管", "信息发布费", infoFeePrice, userbleAmount, descriteContent, new DialogPopupOrderUtil.OnDialogSureListener() {
                @Override
                public void onSureButton(String... parmar) {
                    // parmar[0] is the dialog's label, mapped to a pay code; for example "微信"
                    // becomes "wxPay", and any other label is sent unchanged. parmar[2] is sent as
                    // payPwd. An empty array sends the user to checkPayPwd instead of publishing.
                    if (parmar.length > 0) {
                        payType = parmar[0];
                        if(payType.equals("支付宝")){
                            payType = "aliPay";
                        }
                        if(payType.equals("微信")){
                            payType = "wxPay";
                        }
                        if(payType.equals("账户余额")){
                            payType = "ye";
                        }
                        publishOrderXj(PublishOrderTypeActivity.this, orderId, publishType, infoFeePrice, payType, parmar[2], isSelect+"");
                    } else {
                        checkPayPwd();
                    }
                }
            });
        } else if (publishType.equals("ykj")) {
            // The price is re-read from the field, which may differ from the value checked in
            // onClick if it was edited in between. PaymentDetailsActivity performs the payment and
            // the publish.
            price = yikoujia_edite.getText().toString();
            Intent intent1 = new Intent(this, PaymentDetailsActivity.class);
            intent1.putExtra("price", price);
            intent1.putExtra("orderId", orderId);
            intent1.putExtra("needInvoice", ""+isSelect);
            intent1.putExtra("type", type);
            intent1.putExtra("occasion", "ykjPublish");
            if(type != null && type.equals("orderPublish")){
                // Request code 100 is used here, but onActivityResult only checks resultCode.
                startActivityForResult(intent1,100);
            }else{
                startActivity(intent1);
            }
        } else {
            // The nbzp path publishes with an empty price and an empty pay password, and sends
            // payType as it currently stands.
            price = "";
            publishOrderXj(PublishOrderTypeActivity.this, orderId, publishType, price, payType, "",isSelect+"");
        }
    }

    @Override
    public void publishSuccese(OrderPublishM publishM) {

    }

    @Override
    public void saveOrderType(OrderTypeM data) {

    }

    @Override
    public void setError(String msg) {
        // Only this exact message gets the arrears dialog. Any other error message is ignored
        // here.
        if (msg.equals("25335209")) {
            DialogComentUtil.getInstance(this).showContentDialog("您已欠费", "当前可用余额为负，请先充值偿还余额后再发布订单。", "暂不发布", "去充值", new DialogComentUtil.OnDialogSureListener() {
                @Override
                public void onSureButton(String... parmar) {
                    // The confirm button closes the dialog and opens RechargeActivity with money
                    // "0". This screen stays open behind it.
                    DialogComentUtil.getInstance(PublishOrderTypeActivity.this).dismissDialog();
                    Intent intent = new Intent(PublishOrderTypeActivity.this, RechargeActivity.class);
                    intent.putExtra("money", "0");
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void saveConstructionHeight(ConstructionHeightM data) {

    }

    @Override
    public void saveOrderCreate(OrderCreateM data) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This switches on resultCode, so any activity started from here that returns 105 closes
        // this screen, whatever its request code.
        switch (resultCode) {
            case 105:
                finish();
                break;
        }
    }

    @Override
    public void imageSuccse(OrderImageM imageM) {

    }

    @Override
    public void saveOrderWeather(CityWeatherM data) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void saveOrdertag(OrderTagM orderTagM) {

    }
    /**
     * The event string that mHandler posts after a successful Alipay payment.
     */
    public static final String PAY_SUCESESS = "action_pay_sucess";

    /**
     * 获取账户信息
     */
    public void getAccount(Context context) {
        // 创建请求对象
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/accountInfo.do", Const.POST);
        // 添加请求参数
        Map<String, String> prams = new HashMap<>();
        InterfaceHead interfaceHead = new InterfaceHead();
        // Unlike most requests here, this encodes with "" instead of the stored tel. The usable
        // amount it returns is only shown in the xj pay dialog.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AccountCenterM>(context, true, AccountCenterM.class) {
            @Override
            public void doWork(AccountCenterM data, String isOne) {
                userbleAmount = data.getData().getUsable_amount();

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);
    }


    /**
     * 获取 提示框文本内容-tip
     */
    public void payTip(Context context) {
        // 创建请求对象
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "cashDeposit/payTip.do", Const.POST);
        // 添加请求参数
        Map<String, String> prams = new HashMap<>();
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelObject>(context, true, ResultModelObject.class) {
            @Override
            public void doWork(ResultModelObject data, String isOne) {
               // Stores the tip text that the xj pay dialog shows as its description.
               descriteContent = data.getData().getContent();

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);
    }

    /**
     * 检验支付密码是否存在
     */
    private void checkPayPwd() {
        // Uses a local request, so the inherited mRequest field is left unchanged.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/checkPayPwd.do", Const.POST);
        // 添加请求参数
        Map<String, String> prams = new HashMap<>();
        InterfaceHead interfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(PublishOrderTypeActivity.this, 0, mRequest, new CustomHttpListener<CheckPwdM>(PublishOrderTypeActivity.this, true, CheckPwdM.class) {
            @Override
            public void doWork(CheckPwdM model, String isOne) {
                // Empty data does nothing. "1" opens UpdateTelActivity with type "3" and an empty
                // idCard. Any other value opens SetPayPassNewActivity.
                if (!TextUtils.isEmpty(model.getData())) {
                    Intent intent;
                    if ("1".equals(model.getData())) {
                        intent = new Intent(PublishOrderTypeActivity.this, UpdateTelActivity.class);
                        intent.putExtra("telphone", PreferencesUtils.getString(PublishOrderTypeActivity.this, "tel"));
                        intent.putExtra("type", "3");
                        intent.putExtra("idCard", "");
                    } else {
                        intent = new Intent(PublishOrderTypeActivity.this, SetPayPassNewActivity.class);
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
}
