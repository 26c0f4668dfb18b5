/*
 * Pays the cash deposit. onCreate registers with EventBus and sends two requests:
 * cashDepositInfo.do fills amount and the deposit texts, and accountInfo.do fills the usable
 * balance shown in the pay dialog. The pay button opens the shared pay dialog only after amount is
 * known. The dialog callback either posts payCashDeposit.do with the chosen pay type or, when
 * called with no arguments, runs the pay-password check. Alipay results return through mHandler,
 * WeChat results through onEventBus and balance results straight from the request, and all three
 * meet in paySuccess, which closes the dialog and opens SetOutSignActivity. onDestroy undoes the
 * EventBus registration.
 */
package com.ixreren.antworker.activity.cashDeposit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ixreren.antworker.IView.PayCashDepositIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.activity.SetOutSignActivity;
import com.ixreren.antworker.activity.SetPayPassNewActivity;
import com.ixreren.antworker.activity.UpdateTelActivity;
import com.ixreren.antworker.app.Application;
import com.ixreren.antworker.model.AccountCenterM;
import com.ixreren.antworker.model.CheckPwdM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.OrderPublishYuerM;
import com.ixreren.antworker.model.ResultModelObject;
import com.ixreren.antworker.persenter.PayCashDepositPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.DialogYijiaPayUtil;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.waitOrder.PayInfo;
import com.ixreren.antworker.waitOrder.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yolanda.nohttp.NoHttp;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 缴纳保证金: shows the cash deposit to pay and pays it by Alipay, WeChat or the account balance
 * through the shared pay dialog. Once paid, the next step (signing) opens.
 */
public class PayCashDepositActivity extends BaseActivity<PayCashDepositIView, PayCashDepositPresenter> implements PayCashDepositIView {

    /**
     * Tags Alipay result messages sent to mHandler; the handler ignores every other what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    private TextView tv_deposit_title;
    private TextView tv_deposit_amount;
    private TextView tv_deposit_desc;
    private TextView tv_pay_deposit;

    /**
     * Deposit amount from cashDepositInfo.do; stays empty until it answers, and paying waits for it.
     */
    private String amount = "";
    /**
     * Usable balance from accountInfo.do. It stays "" if that request gives nothing, and the
     * dialog still opens with it.
     */
    private String userbleAmount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_cash_deposit);
        // Registering is required before a WeChat payment can report back through onEventBus, and
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        changeTitle("缴纳保证金");
        showRight("问答");
        init();
        // Both requests start together, so their answers can arrive in either order; paying waits
        // only for amount.
        getDepositInfo(this);
        getAccount(this);
    }

    @Override
    protected PayCashDepositPresenter initPresenter() {
        return new PayCashDepositPresenter();
    }

    @Override
    public void init() {
        tv_deposit_title = (TextView) findViewById(R.id.tv_deposit_title);
        tv_deposit_amount = (TextView) findViewById(R.id.tv_deposit_amount);
        tv_deposit_desc = (TextView) findViewById(R.id.tv_deposit_desc);
        tv_pay_deposit = (TextView) findViewById(R.id.tv_pay_deposit);
        findViewById(R.id.to_title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PayCashDepositActivity.this, CashDepositAdvisoryActivity.class));
            }
        });
        tv_pay_deposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // amount is "" until cashDepositInfo.do answers with a non-null amount, so a tap
                // before that only shows the waiting toast.
                if (TextUtils.isEmpty(amount)) {
                    showToast("保证金信息加载中，请稍候");
                    return;
                }
                showPayDialog();
            }
        });
    }

    private void showPayDialog() {
        DialogYijiaPayUtil.getInstance(this).showPayDialog("确认支付", "缴纳保证金", amount, userbleAmount, new DialogYijiaPayUtil.OnDialogSureListener() {
            @Override
            public void onSureButton(String... parmar) {
                // No arguments: the forgotten-password link. Otherwise (payType, price, password).
                if (parmar.length > 0) {
                    // The dialog labels "支付宝" and "微信" map to the server pay types "aliPay" and
                    // "wxPay", and any other label means the balance, "uA". parmar[2] is the
                    // password in every case.
                    if (parmar[0].equals("支付宝")) {
                        payCashDeposit(PayCashDepositActivity.this, "aliPay", parmar[2]);
                    } else if (parmar[0].equals("微信")) {
                        payCashDeposit(PayCashDepositActivity.this, "wxPay", parmar[2]);
                    } else {
                        payCashDeposit(PayCashDepositActivity.this, "uA", parmar[2]);
                    }
                } else {
                    checkPayPwd();
                }
            }
        });
    }

    /**
     * 保证金信息: title, amount and description of the deposit to pay.
     */
    private void getDepositInfo(Context context) {
        // mRequest is not declared here, so each request method reassigns the same inherited field
        // just before queuing its request.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "cashDeposit/cashDepositInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        // The parameter map is empty; RequesterUtil builds the JSON body from it together with the
        // stored "tel".
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelObject>(context, true, ResultModelObject.class) {
            @Override
            public void doWork(ResultModelObject data, String code) {
                if (data == null || data.getData() == null) {
                    return;
                }
                ResultModelObject.DataBean bean = data.getData();
                // A null amount becomes "", which keeps the pay button blocked.
                amount = bean.getAmount() == null ? "" : bean.getAmount();
                tv_deposit_title.setText(bean.getWindowTile());
                tv_deposit_amount.setText("￥" + amount);
                tv_deposit_desc.setText(bean.getDesc());
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * 获取账户信息: the usable balance shown in the pay dialog.
     */
    private void getAccount(Context context) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/accountInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<AccountCenterM>(context, true, AccountCenterM.class) {
            @Override
            public void doWork(AccountCenterM data, String code) {
                // Only a non-null balance replaces the current value, so a missing field leaves
                // the previous one, "" at first.
                if (data != null && data.getData() != null && data.getData().getUsable_amount() != null) {
                    userbleAmount = data.getData().getUsable_amount();
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, false);
    }

    /**
     * 缴纳保证金. payType "aliPay" answers a signed order string for the Alipay SDK, "wxPay" the
     * WeChat prepay fields, "uA" pays from the balance with the pay password and is done at once.
     */
    private void payCashDeposit(Context context, String payType, String payPwd) {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "cashDeposit/payCashDeposit.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("payType", payType);
        // The password is sent for every pay type, not only for the balance.
        prams.put("payPwd", payPwd);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(context, "tel")));
        // Each pay type answers with a different JSON shape, so the request is queued with a
        // listener parsing into the matching model class.
        if (payType.equals("aliPay")) {
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<PayInfo>(context, true, PayInfo.class) {
                @Override
                public void doWork(PayInfo data, String code) {
                    // data.data is the signed order string; when it is empty no Alipay flow
                    // starts.
                    if (data != null && !TextUtils.isEmpty(data.data)) {
                        payAli(data.data);
                    }
                }

                @Override
                public void onFinally(JSONObject obj, boolean isSuccess) {
                    super.onFinally(obj, isSuccess);
                }
            }, true, true);
        } else if (payType.equals("wxPay")) {
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishM>(context, true, OrderPublishM.class) {
                @Override
                public void doWork(OrderPublishM data, String code) {
                    if (data != null && data.getData() != null) {
                        // The prepay fields are handed to the WeChat SDK, and the result comes
                        // back later through onEventBus.
                        payWeChat(data.getData());
                    }
                }

                @Override
                public void onFinally(JSONObject obj, boolean isSuccess) {
                    super.onFinally(obj, isSuccess);
                }
            }, true, true);
        } else {
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<OrderPublishYuerM>(context, true, OrderPublishYuerM.class) {
                @Override
                public void doWork(OrderPublishYuerM data, String code) {
                    // doWork runs only for result code "0": the balance payment is done.
                    paySuccess();
                }

                @Override
                public void onFinally(JSONObject obj, boolean isSuccess) {
                    super.onFinally(obj, isSuccess);
                }
            }, true, true);
        }
    }

    /**
     * 支付宝支付. payV2 blocks until the Alipay flow ends, so it runs on a worker thread.
     */
    private void payAli(final String info) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    PayTask alipay = new PayTask(PayCashDepositActivity.this);
                    // The second argument, true, asks the SDK to show its own loading indicator
                    // while the call blocks.
                    Map<String, String> result = alipay.payV2(info, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // mHandler was created on the main thread, so handleMessage runs there and may
                    // touch the UI and start activities.
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(payRunnable).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // Only "9000" is a payment; "6001" is the user's cancel.
                if (TextUtils.equals(resultStatus, "9000")) {
                    paySuccess();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    showToast("已取消");
                } else {
                    showToast("支付失败");
                }
            }
        }
    };

    /**
     * 微信支付. The result comes back as a MessageEvent(Const.isPayFinish).
     */
    private void payWeChat(OrderPublishM.DataBean model) {
        // The API object is created without an app id; registerApp then binds it to
        // Application.weixin_APP_Id before any request is sent.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(Application.weixin_APP_Id);
        PayReq request = new PayReq();
        request.appId = model.getAppid();
        request.partnerId = model.getPartnerid();
        request.prepayId = model.getPrepayid();
        // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app payments.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = model.getNoncestr();
        request.timeStamp = model.getTimestamp();
        request.sign = model.getSign();
        try {
            // false means the request could not be handed to WeChat at all. An accepted request
            // reports its result later through onEventBus, not here.
            if (!msgApi.sendReq(request)) {
                showToast("支付失败");
            }
        } catch (Exception e) {
            Log.i("PayCashDeposit", "wxpay " + e);
            showToast("支付失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        // Only Const.isPayFinish counts; every other MessageEvent type is ignored.
        if (message.type == Const.isPayFinish) {
            paySuccess();
        }
    }

    /**
     * Paid: the deposit is now waiting for the contract, so the signing screen follows.
     */
    private void paySuccess() {
        showToast("支付成功");
        // The pay dialog is a shared instance from getInstance, so it is closed explicitly before
        // this screen finishes.
        DialogYijiaPayUtil.getInstance(this).dialogDimiss();
        // Opening SetOutSignActivity and finishing means a back press from signing does not return
        // to the payment screen.
        startActivity(new Intent(this, SetOutSignActivity.class));
        finish();
    }

    /**
     * 忘记密码: resets the pay password (through the phone check) when one is set, or sets one.
     */
    private void checkPayPwd() {
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/checkPayPwd.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CheckPwdM>(this, true, CheckPwdM.class) {
            @Override
            public void doWork(CheckPwdM data, String isOne) {
                if (data == null || TextUtils.isEmpty(data.getData())) {
                    return;
                }
                Intent intent;
                // "1" leads to the phone check in UpdateTelActivity with type "3" and an empty
                // idCard. Any other non-empty value opens SetPayPassNewActivity to set a password.
                if ("1".equals(data.getData())) {
                    intent = new Intent(PayCashDepositActivity.this, UpdateTelActivity.class);
                    intent.putExtra("telphone", PreferencesUtils.getString(PayCashDepositActivity.this, "tel"));
                    intent.putExtra("type", "3");
                    intent.putExtra("idCard", "");
                } else {
                    intent = new Intent(PayCashDepositActivity.this, SetPayPassNewActivity.class);
                }
                startActivity(intent);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscriber is removed when the screen goes away; otherwise the EventBus registration
        // would outlive it.
        EventBus.getDefault().unregister(this);
    }
}
