/*
 * Runs the balance withdrawal screen. It shows the balance passed in the "money" extra, keeps the
 * typed amount to two decimals, and checks it against today's limit, the balance, a bound account,
 * a 100 minimum and a set payment password. Each onResume asks TiXianPresenter for fresh data, and
 * setTiXianData stores the remaining limit in remainTxAmount. A valid click sends an apply request
 * (getMessData), whose reply fills model and alipay and opens a confirmation popup, then a
 * password popup. Finally getData sends the confirm request with the password and closes the
 * screen.
 */
package com.ixreren.antworker.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.TiXianIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.AccountCenterM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.model.TiXianMessM;
import com.ixreren.antworker.persenter.TiXianPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.DialogComentUtil;
import com.ixreren.antworker.utils.PopupWindowPhoneUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.yijia.model.ResultModelObj;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TiXianActivity extends BaseActivity<TiXianIView, TiXianPresenter> implements TiXianIView, View.OnClickListener {

    @Bind(R.id.view_lime)
    View viewLime;
    @Bind(R.id.ed_tx)
    EditText edTx;
    @Bind(R.id.tv_txmess_mark)
    TextView tvTxmessMark;
    @Bind(R.id.tv_account_money)
    TextView tvAccountMoney;
    @Bind(R.id.tv_tx_ok)
    TextView tv_tx_ok;

    String money = "", maxMoney = "", minMoney = "";
    /**
     * Filled by the apply reply in getMessData. ShowSurePsw reads the withdrawal way from it, so
     * it must be set before that popup opens.
     */
    private TiXianMessM model;
    /**
     * alipay holds the withdrawal account from the apply reply and is shown in the confirmation
     * popup. It is set only when the reply carries both an account and a way.
     */
    private String paypwd, alipay;
    /**
     * Shared by the confirmation and password popups. Each ShowSurePsw or ShowPsw call replaces
     * it, and the dismiss handlers act on whichever popup it holds at that moment.
     */
    private PopupWindow pop_psw;
    /**
     * Remaining withdrawal limit for today. It starts at 0.0 until setTiXianData parses the server
     * value, and while it is 0.0 any positive amount fails the limit check in onClick.
     */
    private double remainTxAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian);
        ButterKnife.bind(this);
        transparentStatusBar();
        init();
        changeTitle("提现");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // These three requests run on every resume. That refreshes the limit and password state
        // each time the user comes back, for example from the bind-card or set-password screens
        // this activity opens.
        presenter.checkPayPwd(TiXianActivity.this);
        presenter.getAccountStatus(TiXianActivity.this);
        presenter.txMax(TiXianActivity.this);
    }

    @Override
    public void init() {
        tv_tx_ok.setOnClickListener(this);
        // remainTxAmount is still 0.0 here, so the mark reads a zero limit until setTiXianData
        // replaces the text.
        tvTxmessMark.setText("今日可提取限额" + remainTxAmount + "元");

        // Balance as sent by the caller. onClick parses this same extra as a double for its
        // balance check, so it must be numeric text.
        tvAccountMoney.setText(getIntent().getStringExtra("money"));

        edTx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts input to two decimals. For "12.345" the dot is at index 2 and 6 - 1 - 2 = 3
                // digits follow it, so the text becomes "12.34" with the cursor at the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        edTx.setText(s);
                        edTx.setSelection(s.length());
                    }

                }


                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    edTx.setText(s);
                    edTx.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" is cut back to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edTx.setText(s.subSequence(0, 1));
                        edTx.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }



    /**
     * Sends the first, apply step of a withdrawal: the typed amount and way "1", as a JSON body
     * built with the stored "tel" value. No password is sent at this stage.
     */
    public void getMessData() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/" +
                "balanceWithdrawApply.do", Const.POST);

        Map<String, String> prams = new HashMap<>();
        prams.put("amount", edTx.getText().toString());
        prams.put("withdrawWay", "1");

        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<TiXianMessM>(this, true, TiXianMessM.class) {
            @Override
            public void doWork(TiXianMessM data, String isOne) {
                model = data;
                // Without both a withdrawal account and a withdrawal way, the flow stops with a
                // toast. Otherwise the account is kept in alipay and the confirmation popup opens.
                if (TextUtils.isEmpty(model.getData().getWithdrawAccount()) || TextUtils.isEmpty(model.getData().getWithdrawWay())) {
                    ToastUtil.show(TiXianActivity.this, "未获取到提现账户信息");
                } else {
                    alipay = model.getData().getWithdrawAccount();
                    ShowSurePsw();
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
                try {
                    // Apart from doWork, this reads the reply's result code. When it equals
                    // 253027777, the user is offered the bind-card screen.
                    if (obj.getJSONObject("result").getString("code").equals("253027777")) {
                        PopupWindowPhoneUtils.getInstance().getCommonDialog(TiXianActivity.this, 3, "你还未绑定银行卡，是否立即去绑定", new PopupWindowPhoneUtils.PopupYearWindowCallBack() {
                            @Override
                            public void doWork() {
                                startActivity(new Intent(TiXianActivity.this, BindBankCarActivity.class));
                            }

                            @Override
                            public void doBack() {

                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, true, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run in this order and the first failure wins: empty, zero, above today's
            // limit, above the balance, no bound account, below 100, no payment password. For
            // example, "50" with a 500 limit, a balance of 80 and bindFlag set stops at the 100
            // minimum. Only "0" and "0.0" count as zero here, so "0.00" passes that check and is
            // caught by the minimum.
            case R.id.tv_tx_ok:
                if (TextUtils.isEmpty(edTx.getText().toString().trim())) {
                    ToastUtil.show(this, "请输入提现金额！");
                } else if ("0".equals(edTx.getText().toString()) || "0.0".equals(edTx.getText().toString())) {
                    ToastUtil.show(this, "提现金额不能为0");
                } else if (Double.parseDouble(edTx.getText().toString()) > remainTxAmount) {
                    ToastUtil.show(this, "提现金额不能超过可提现最大金额！");
                } else if (Double.parseDouble(edTx.getText().toString()) > Double.parseDouble(getIntent().getStringExtra("money"))) {
                    ToastUtil.show(this, "提现金额不能超过当前账户金额！");
                } else if (TextUtils.isEmpty(PreferencesUtils.getString(this, "bindFlag"))) {
                    ShowTiShi("您还未绑定支付账号，是否去绑定？",1);
                } else if (Double.parseDouble(edTx.getText().toString()) < 100) {
                    ToastUtil.show(this, "提现金额不能低于100元！");
                } else if (!"1".equals(PreferencesUtils.getString(this, "paypwd"))) {
                    ShowTiShi("您还未设置支付密码，是否去设置？",2);
                } else {

                    getMessData();
                }
                break;
            // Fills the amount with the smaller of the balance extra and today's limit, or "0" for
            // a negative balance. For example, a balance of 80 with a limit of 500 gives "80.0",
            // since the double is turned back into text.
            case R.id.tv_messtx_max:
                if (Double.parseDouble(getIntent().getStringExtra("money"))<0){
                    edTx.setText("0");
                }else{
                    if (Double.parseDouble(getIntent().getStringExtra("money"))>remainTxAmount){
                        edTx.setText(remainTxAmount + "");
                    }else{
                        edTx.setText(Double.parseDouble(getIntent().getStringExtra("money")) + "");
                    }
                }

                break;
        }
    }


    /**
     * Shows a full-screen yes/no prompt with the given message. Confirm closes it and opens the
     * bind-card screen for type 1 or the set-password screen for any other type; the dismiss view
     * only closes it.
     */
    private void ShowTiShi(String message,int type) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_clear, null, false);
        TextView tv_dismiss = view.findViewById(R.id.tv_dismiss);
        TextView tv_clear = view.findViewById(R.id.tv_clear);
        TextView tv_pop = view.findViewById(R.id.tv_pop);
        tv_pop.setText(message);

        final PopupWindow pop = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        // Both branches place the popup directly under viewLime. From API 24 on, this computes
        // viewLime's bottom edge in window coordinates and shows the popup at that y; earlier
        // versions anchor a drop-down to viewLime.
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            viewLime.getLocationInWindow(location);//获取在当前窗口内的绝对坐标，含通知栏
            pop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + viewLime.getHeight());
        } else {
            pop.showAsDropDown(viewLime);
        }

        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop.dismiss();
            }
        });
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                if (type == 1){
                    startActivity(new Intent(TiXianActivity.this,BindBankCarActivity.class));
                }else{
                    Intent in = new Intent(TiXianActivity.this, SetPayPassNewActivity.class);
                    startActivity(in);
                }
            }
        });
    }

    /**
     * Last popup in the flow: asks for the payment password and, when it is not empty, passes it
     * to getData and closes. An empty entry keeps the popup open with a toast.
     */
    private void ShowPsw() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_paypsw, null, false);
        ImageView imv_poppsw_del = view.findViewById(R.id.imv_poppsw_del);
        TextView tv_poppsw_ok = view.findViewById(R.id.tv_poppsw_ok);
        final EditText ed_pop_psw = view.findViewById(R.id.ed_pop_psw);

        pop_psw = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        pop_psw.setFocusable(true);
        pop_psw.setBackgroundDrawable(new BitmapDrawable());
        pop_psw.setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            viewLime.getLocationInWindow(location);//获取在当前窗口内的绝对坐标，含通知栏
            pop_psw.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + viewLime.getHeight());
        } else {
            pop_psw.showAsDropDown(viewLime);
        }

        imv_poppsw_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_psw.dismiss();
            }
        });
        tv_poppsw_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(ed_pop_psw.getText().toString())) {
                    ToastUtil.show(TiXianActivity.this, "请输入支付密码！");
                } else {
                    getData(ed_pop_psw.getText().toString());
                    pop_psw.dismiss();
                }
            }
        });
    }

    /**
     * Confirmation popup opened by a successful apply reply. It shows the withdrawal way from
     * model, the amount and the account in alipay, and its confirm button closes it and opens the
     * password popup.
     */
    private void ShowSurePsw() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_sure_tx, null, false);
        ImageView imv_poppsw_del = view.findViewById(R.id.iv_delete);
        TextView et_sure_money = view.findViewById(R.id.et_sure_money);
        TextView et_sure_alipay = view.findViewById(R.id.et_sure_alipay);
        TextView et_sure_type = view.findViewById(R.id.et_sure_type);
        TextView tv_sure_ok = view.findViewById(R.id.tv_sure_ok);
        TextView withdrawWay = view.findViewById(R.id.withdrawWay);
        withdrawWay.setText(model.getData().getWithdrawWay());
        et_sure_type.setText("提现");


        // The amount is shown with two decimals, so "150" reads "150.00元". The format uses the
        // device's default locale.
        et_sure_money.setText((String.format("%.2f", Double.valueOf(edTx.getText().toString()))) + "元");
        String alipay;
        alipay = this.alipay;
        et_sure_alipay.setText(alipay);

        pop_psw = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        pop_psw.setFocusable(true);
        pop_psw.setBackgroundDrawable(new BitmapDrawable());
        pop_psw.setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            viewLime.getLocationInWindow(location);//获取在当前窗口内的绝对坐标，含通知栏
            pop_psw.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + viewLime.getHeight());
        } else {
            pop_psw.showAsDropDown(viewLime);
        }

        imv_poppsw_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop_psw.dismiss();
            }
        });
        tv_sure_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before ShowPsw matters because ShowPsw overwrites pop_psw, after
                // which this popup can no longer be reached through the field.
                pop_psw.dismiss();
                ShowPsw();
            }
        });
    }

    /**
     * Second, confirm step: resends the amount and way "1" together with the password, with the
     * amount read again from edTx. On success it clears the field, tells the user the request was
     * submitted, posts a MessageEvent carrying Const.isTixianMess on EventBus, and finishes.
     */
    public void getData(String password) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/" +
                "balanceWithdrawAffirm.do", Const.POST);

        Map<String, String> prams = new HashMap<>();
        prams.put("amount", edTx.getText().toString());
        prams.put("withdrawWay", "1");
        prams.put("withdrawPwd", password);


        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String isOne) {
                edTx.setText("");
                ToastUtil.show(TiXianActivity.this, "申请已提交，请耐心等候");
                EventBus.getDefault().post(new MessageEvent(Const.isTixianMess));
                finish();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Const.isTixian is a shared static flag raised by TiXianAliActivity.saveTiXianData.
        // Clearing it before calling getMessData makes each raise trigger exactly one apply
        // request here.
        if (Const.isTixian) {
            Const.isTixian = false;
            getMessData();
        }
    }

    @Override
    protected TiXianPresenter initPresenter() {
        return new TiXianPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void saveData(AccountCenterM data) {

    }

    @Override
    public void succseTiXianData(ResultModelData data) {

    }



    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    /**
     * Updates the limit text and remainTxAmount from the presenter's data. When popAnnouncement is
     * the string "true" and no dialog is already showing, it also opens a notice dialog for the
     * given url whose confirm opens the bind-card screen.
     */
    @Override
    public void setTiXianData(final ResultModelObj data) {
        try {

            // The text is set before parsing. If the value is not a number, the catch below leaves
            // remainTxAmount at its earlier value while the mark already shows the new text.
            tvTxmessMark.setText("今日可提取限额" + data.getData().getRemainTxAmount() + "元");
            remainTxAmount = Double.parseDouble(data.getData().getRemainTxAmount());
            if (data.getData().getPopAnnouncement() != null && data.getData().getPopAnnouncement().equals("true")) {
                if (!DialogComentUtil.getInstance(this).isShowDialog()) {
                    DialogComentUtil.getInstance(TiXianActivity.this).showTixianMessageDialog(data.getData().getUrl(), new DialogComentUtil.OnDialogClicklister() {
                        @Override
                        public void onClickSure(String... parmar) {
                            startActivity(new Intent(TiXianActivity.this, BindBankCarActivity.class));
                        }

                        @Override
                        public void onClickCancle(String... parmar) {
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
