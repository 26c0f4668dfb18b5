/*
 * Screen for binding a payout account. Tapping the first row opens a dialog that takes an account
 * string and posts it to the server. On success it stores the account type and a bind flag in
 * preferences, then finishes. Tapping the card row opens BindBankCarActivity for a result, and
 * this screen closes when that returns result code 101. onCreate must set the layout before
 * ButterKnife.bind, and only then can init attach listeners to the bound views.
 */
package com.ixreren.antworker.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.BindApilyIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.persenter.BindApilyPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.utils.ToastUtils;
import com.flyco.dialog.utils.CornerUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class BindApilyActivity extends BaseActivity<BindApilyIView, BindApilyPresenter> implements BindApilyIView, View.OnClickListener {

    @Bind(R.id.zhifubao_layout)
    LinearLayout zhifubao_layout;
    @Bind(R.id.card_layout)
    LinearLayout card_layout;
    @Bind(R.id.bangding)
        TextView bangding;
    /**
     * The default type. init overwrites it with the stored preference when one exists.
     */
    private String accountTypeName = "支付宝";
    private String receiptAccount;
    private String bankNo;
    private String bankId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_apily);
        // Fills the @Bind fields. It must follow setContentView, and init relies on the fields
        // being set.
        ButterKnife.bind(this);
        changeTitle("绑定收款账户");
        transparentStatusBar();
        init();
    }
    @Override
    public void init() {
        card_layout.setOnClickListener(this);
        zhifubao_layout.setOnClickListener(this);
        // An empty or absent "accountTypeName" preference falls back to the default type.
        if(TextUtils.isEmpty(PreferencesUtils.getString(this,"accountTypeName"))){
            showView("支付宝");
            accountTypeName = "支付宝";
        }else {

            showView(PreferencesUtils.getString(this,"accountTypeName"));
            accountTypeName = PreferencesUtils.getString(this,"accountTypeName");
        }

    }

    @Override
    protected BindApilyPresenter initPresenter() {
        return new BindApilyPresenter();
    }

    @Override
    public void showLoadding() {


    }

    @Override
    public void hideLoadding() {

    }

    private void showView(String accountType) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zhifubao_layout://支付宝添加账号
                showInputDialog("支付宝账号", "请输入支付宝账号");
                break;
            case R.id.card_layout:
                Intent intent = new Intent(this, BindBankCarActivity.class);
                // Request code 100. onActivityResult does not check it.
                startActivityForResult(intent, 100);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on resultCode, so any child activity that returns 101 closes this screen.
        switch (resultCode) {
            case 101:
                finish();
                break;

        }
    }

    /**
     * Each call to showInputDialog replaces this dialog. The success callback in bindZfb dismisses
     * whichever one is current.
     */
    AlertDialog dialog;

    /**
     * 弹出输入账号的对话框
     *
     * @param titleStr
     * @param contentHide
     */
    private void showInputDialog(String titleStr, String contentHide) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.bind_bank_dialog_layout, null);
        view.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"),
                DensityUtil.dp2px(5)));
        builder.setView(view);
        TextView title = (TextView) view.findViewById(R.id.tv_title_bank);
        title.setText(titleStr);
        final EditText et_bank_num = (EditText) view.findViewById(R.id.ed_psw);
        et_bank_num.setMaxLines(19);
        et_bank_num.setHint(contentHide);
        TextView tv_psw_cancel = (TextView) view.findViewById(R.id.tv_psw_cancel);
        TextView tv_psw_ok = (TextView) view.findViewById(R.id.tv_psw_ok_bank);
        // create runs after setView so that the custom layout is part of the dialog.
        dialog = builder.create();
        dialog.show();
        tv_psw_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog.dismiss();

            }

        });

        tv_psw_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input and input shorter than 5 characters each get a toast and send
                // nothing. For example, "abc" is rejected, while "abcde" is posted.
                if (TextUtils.isEmpty(et_bank_num.getText().toString())) {
                    ToastUtils.with(BindApilyActivity.this).show("请输入您的支付宝账号");
                } else {
                    if(et_bank_num.getText().toString().length()<5){
                        ToastUtil.show(BindApilyActivity.this, "请输入正确的支付宝账号！");
                    }else{
                        bindZfb(et_bank_num.getText().toString());
                    }

                }
            }
        });
    }
    public void bindZfb(String zhifubao){
        // POST to the exchange_account endpoint under RequesterUtil.httpUrl. The local variable
        // hides the inherited mRequest field.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/exchange_account.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("account",zhifubao);
        new InterfaceHead();
        // The body holds only the "account" value, encoded together with the stored "tel"
        // preference.
        String jsonStrParameter = RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel"));
        mRequest.setDefineRequestBodyForJson(jsonStrParameter);

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String isOne) {

                // Success stores "支付宝" as the account type and "1" as bindFlag. The next time init
                // runs on this screen, it reads that type back.
                ToastUtil.show(BindApilyActivity.this, "绑定成功！");
                PreferencesUtils.putString(BindApilyActivity.this, "accountTypeName", "支付宝");
                PreferencesUtils.putString(BindApilyActivity.this, "bindFlag", "1");
                finish();
                dialog.dismiss();
            }

            @Override
            public void onFinally(JSONObject jsonObject, boolean isGson) {
                super.onFinally(jsonObject, isGson);
            }
        }, true, true);
    }

}
