/*
 * Lets the user pick or type a recharge amount, confirm it in a popup that picks Alipay or WeChat,
 * and then start that payment SDK. The amount lives in money, which is set either by the preset
 * grid's listener or by the text watcher on etMoney. The buy button reads money and passes the
 * popup's choice to the presenter. Order data arriving at saveRechargeAliData or
 * saveRechargeWxData starts the matching SDK. Alipay results come back through mHandler, and a
 * MessageEvent of type isPayFinish shows the same success dialog. On open, a separate POST fetches
 * a tip text that is shown on the form.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixreren.antworker.IView.RechargeIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.MoneyAdapter;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.RechargeAliM;
import com.ixreren.antworker.model.RechargeDataM;
import com.ixreren.antworker.model.RechargeWxM;
import com.ixreren.antworker.model.ResultModelObject;
import com.ixreren.antworker.model.UpdateVersionM;
import com.ixreren.antworker.persenter.RechargePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PopupWindowPayShowUtils;
import com.ixreren.antworker.utils.PopupWindowRechargeUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.view.CustomProgress;
import com.ixreren.antworker.view.MyWatcher;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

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
 * Description 充值页面
 */


public class RechargeActivity extends BaseActivity<RechargeIView, RechargePresenter> implements RechargeIView {

    /**
     * Set to this activity in init and used as the adapter's context.
     */
    RechargeActivity activity;
    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.lay_zhifubao)
    RelativeLayout layZhifubao;
    @Bind(R.id.lay_weixin)
    RelativeLayout layWeixin;
    @Bind(R.id.gaosi_descrite_txt)
    TextView gaosi_descrite_txt;




    /**
     * 数据
     */
    private List<RechargeDataM.ObjectBean.ChargeListBean> list = new ArrayList<>();
    /**
     * Renders list in the grid, and its listener mListener reports taps back to this screen.
     */
    MoneyAdapter adapter;

    /**
     * 金钱
     */
    String account = "";
    /**
     * The amount to charge, as typed or picked. Empty means there is no valid amount, and the buy
     * button rejects that.
     */
    String money = "";
    /**
     * Tip text from the payTip response, also shown in gaosi_descrite_txt.
     */
    private String descriteContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Views must be bound before init, because init uses etMoney and gridView straight away.
        ButterKnife.bind(this);
        // Matched by the unregister in onDestroy. Between the two calls, onEventBus receives
        // MessageEvent posts on the main thread.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        init();
        changeTitle("充值");
        // Runs after binding because its callback writes into gaosi_descrite_txt.
        payTip(RechargeActivity.this);
    }


    /**
     * 初始化
     */
    @Override
    public void init() {
        // The presets are filled before the adapter is built, so the grid first shows the four
        // default amounts.
        setList();
        activity = this;
        // The extra named "money" is null if the caller did not supply it. It is only passed on to
        // the confirm popup.
        account = getIntent().getStringExtra("money");
        etMoney.addTextChangedListener(new MyWatcher(6, 2));
        adapter = new MoneyAdapter(activity, mListener);
        adapter.addList(list);
        gridView.setAdapter(adapter);

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // money is cleared on every edit and set again only when the text passes all
                // checks, so a half-typed value never stays as the amount.
                money = "";
                // Example: "12.5" passes and becomes money. "12." and "5.0" fail the suffix
                // checks, and "0" or "0.00" fail the zero check, so money stays empty for them.
                if (!TextUtils.isEmpty(etMoney.getText().toString()) && !etMoney.getText().toString().endsWith(".") && !etMoney.getText().toString().endsWith(".0") && Double.valueOf(etMoney.getText().toString()) != 0) {
                    adapter.setHuanYuan();
                    tvMoney.setText("账户充值：" + etMoney.getText().toString() + "元");
                    money = etMoney.getText().toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    /**
     * 设置数据
     */
    private void setList() {
        // Clearing first keeps repeat calls from doubling the four presets (100, 200, 300 and
        // 1000), which all share config id "1" and start unchecked.
        list.clear();
        RechargeDataM.ObjectBean.ChargeListBean one = new RechargeDataM.ObjectBean.ChargeListBean();
        one.setAmount("100");
        one.setChargeConfigId("1");
        one.setRemark("");
        one.setCheck(0);
        list.add(0, one);
        RechargeDataM.ObjectBean.ChargeListBean one1 = new RechargeDataM.ObjectBean.ChargeListBean();
        one1.setAmount("200");
        one1.setChargeConfigId("1");
        one1.setRemark("");
        one1.setCheck(0);
        list.add(1, one1);
        RechargeDataM.ObjectBean.ChargeListBean one2 = new RechargeDataM.ObjectBean.ChargeListBean();
        one2.setAmount("300");
        one2.setChargeConfigId("1");
        one2.setRemark("");
        one2.setCheck(0);
        list.add(2, one2);
        RechargeDataM.ObjectBean.ChargeListBean one3 = new RechargeDataM.ObjectBean.ChargeListBean();
        one3.setAmount("1000");
        one3.setChargeConfigId("1");
        one3.setRemark("");
        one3.setCheck(0);
        list.add(3, one3);

    }

    /**
     * 数据保存
     *
     * @param data
     */
    @Override
    public void saveListData(RechargeDataM data) {
        // The server's charge list replaces the presets inside the same list object that the
        // adapter and mListener index into.
        list.clear();
        list.addAll(data.getObject().getChargeList());
        adapter.addList(list);
    }

    @Override
    protected RechargePresenter initPresenter() {
        return new RechargePresenter();
    }

    /**
     * 显示加载动画
     */
    @Override
    public void showLoadding() {
        // The dialog is built once and kept; later calls only show it again.
        if (dialog_Loading == null) {

            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent keyEvent) {

                    // Consuming Back means the user cannot close the loading dialog that way; only
                    // hideLoadding dismisses it.
                    if (keycode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }

                    return false;
                }
            });

        } else {
            dialog_Loading.show();
        }
    }

    /**
     * 隐藏加载动画
     */
    @Override
    public void hideLoadding() {
        // Guarded, so a call before the first showLoadding, or a second hide, does nothing.
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }
    }

    @OnClick({R.id.lay_weixin, R.id.tv_buy, R.id.lay_zhifubao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_weixin:
                showToast("微信充值");
                break;
            case R.id.lay_zhifubao:

                showToast("支付宝充值");
                break;
            case R.id.tv_buy:
                // money is empty when nothing valid was typed and no preset was tapped.
                if (TextUtils.isEmpty(money)) {
                    showToast("充值金额不能为空");
                } else {
                    // The popup receives account and the amount. Only its two-argument doWork
                    // acts; the no-argument doWork and doBack do nothing.
                    PopupWindowRechargeUtils.getInstance().getInfoDialog(RechargeActivity.this, "充值", account, money, money, new PopupWindowRechargeUtils.PopupYearWindowCallBack() {
                        @Override
                        public void doWork() {

                        }

                        @Override
                        public void doBack() {

                        }


                        @Override
                        public void doWork(int tag, String msg) {
                            // Tag 1 selects Alipay and any other tag selects WeChat. msg from the
                            // popup goes to the presenter unchanged.
                            if (tag == 1) {//支付宝
                                //请求后台支付
                                presenter.payAli(RechargeActivity.this, msg);
                            } else { //微信
                                presenter.payWx(RechargeActivity.this, msg);

                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * 列表监听
     */
    MoneyAdapter.MoneyAdapterListener mListener = new MoneyAdapter.MoneyAdapterListener() {

        @Override
        public void setMoney(String name, int num) {
            // Example: tapping the third preset passes its amount and num 2, so afterwards only
            // list item 2 is checked.
            tvMoney.setText("账户充值：" + name);
            money = name;
            // setText fires the text watcher at once, which may call setHuanYuan and rewrite
            // tvMoney with the "元" suffix. The check loop below runs after that, so its marks are
            // what notifyDataSetChanged draws.
            etMoney.setText(name);
            for (int i = 0; i < list.size(); i++) {
                if (i == num) {
                    list.get(i).setCheck(1);
                } else {
                    list.get(i).setCheck(0);
                }
            }
            adapter.notifyDataSetChanged();
        }
    };

    private Handler handler_SCroller = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int msgWhat = msg.what;
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }


    @Override
    public void saveRechargeData(UpdateVersionM data, int tag) {

    }

    /**
     * The msg.what value that mHandler treats as an Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public void saveRechargeAliData(RechargeAliM data) {
        // The string from getData is the order handed to the Alipay SDK.
        payMoney(data.getData());
    }


    private void showPayDialog(final int showTag) {

        PopupWindowPayShowUtils.getInstance().getCommonDialog(RechargeActivity.this, showTag, new PopupWindowPayShowUtils.PopupYearWindowCallBack() {
            @Override
            public void doWork() {
                // Confirming the result dialog posts isTixianMess to other subscribers and then
                // closes this screen.
                EventBus.getDefault().post(new MessageEvent(Const.isTixianMess));
                finish();
            }

            @Override
            public void doBack() {

            }
        });
    }

    /**
     * 支付宝支付业务
     */
    private void payMoney(final String alipay_res) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result is
        // sent to mHandler to be handled on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                try {
                    PayTask alipay = new PayTask(RechargeActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(alipay_res, true);
                    Log.i("AliPay", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    Log.i("AlipayError", e.toString());
                    e.printStackTrace();
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        if (message.type == Const.isPersonChange) {
        }

        // An isPayFinish event shows the same dialog as an Alipay success.
        if (message.type == Const.isPayFinish) {
            showPayDialog(1);
        }
    }

    /**
     * Created as a field on the main thread, so handleMessage runs there and can update views.
     */
    Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    // "9000" shows dialog 1 and "6001" only a cancelled toast. Any other status,
                    // including a missing key (which yields null), shows dialog 2.
                    String resultStatus = map.get("resultStatus");
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showPayDialog(1);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        showToast("已取消");
                    } else {
                        showPayDialog(2);
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void saveRechargeWxData(RechargeWxM model) {
        model.toString();
        payByWx(model.getData());
    }

    /**
     * 微信支付业务
     */
    private void payByWx(RechargeWxM.ObjectBean wxpay_res) {

        Log.i("wxpay_res++++++++", wxpay_res.toString());
        // The app id comes from the server response and is registered before the request is sent.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp(wxpay_res.getAppId());
        PayReq request = new PayReq();
        request.appId = wxpay_res.getAppId();
        request.partnerId = wxpay_res.getPartnerid();
        request.prepayId = wxpay_res.getPrepayid();
        // packageValue is a fixed string; every other field is copied from the server's signed
        // order.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxpay_res.getNoncestr();
        request.timeStamp = wxpay_res.getTimestamp();
        request.sign = wxpay_res.getSign();


        try {
            // The result of checkArgs is only logged. sendReq is called either way, and its
            // outcome does not come back to this method.
            Log.i("CheckArgs", "Check=" + request.checkArgs());
            msgApi.sendReq(request);

        } catch (Exception e) {
            e.printStackTrace();
            showToast("e" + e.getMessage());
        }
    }

    /**
     * 充值提示
     *
     * @param context
     */
    public void payTip(Context context) {
        // Posts an empty parameter map to the payTip endpoint.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "cashDeposit/payTip.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, ""));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelObject>(context, true, ResultModelObject.class) {
            @Override
            public void doWork(ResultModelObject data, String json) {
                // The tip text is kept in descriteContent and shown straight away.
                descriteContent = data.getData().getContent();
                gaosi_descrite_txt.setText(descriteContent);
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isNetSuccess) {
                super.onFinally(jsonObject, isNetSuccess);
            }
        }, true, false);
    }

}
