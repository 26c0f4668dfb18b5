/*
 * Screen that shows the currently bound receiving account and leads on to bank card binding. Each
 * time it resumes, getBindingAccount posts to getBindingAccount.do. The reply's account type name
 * decides which block is filled and shown: the zhifubao_layout block when the name equals "支付宝",
 * and the card_layout block otherwise. The tv_bind_ok button opens BindBankCarActivity, and
 * returning from it triggers onResume, which fetches the account again. An input dialog sends a
 * typed account through bindZfb to exchange_account.do; on success it stores the account type and
 * a bind flag in preferences and finishes the activity.
 */
package com.ixreren.antworker.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.BindApilyIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.BindApilyM;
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

/**
 * 绑定第三方支付通道
 */
public class BindApilyActivity2 extends BaseActivity<BindApilyIView, BindApilyPresenter> implements BindApilyIView, View.OnClickListener {


    @Bind(R.id.zhifubao_layout)
    LinearLayout zhifubao_layout;
    @Bind(R.id.card_layout)
    LinearLayout card_layout;

    @Bind(R.id.yibanding)
    TextView yibanding;
    @Bind(R.id.bangding)
    TextView bangding;

    @Bind(R.id.genggai_layout)
    LinearLayout genggai_layout;

    @Bind(R.id.cardHolder)
    TextView cardHolder;
    @Bind(R.id.branchBankName)
    TextView branchBankName;
    @Bind(R.id.receiptAccount)
    TextView receiptAccount;
    @Bind(R.id.bangding_status)
    TextView bangding_status;
    @Bind(R.id.tv_bind_ok)
    TextView tv_bind_ok;
    @Bind(R.id.bankName)
    TextView bankName;

    /**
     * Written to the accountTypeName preference after a successful bindZfb. Nothing in this class
     * reassigns it, so it always holds "支付宝".
     */
    private String accountTypeName = "支付宝";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_apily2);
        // Must follow setContentView, because the generated binder looks up views in the already
        // inflated layout and fails on any missing id.
        ButterKnife.bind(this);
        changeTitle("收款账户");
        transparentStatusBar();
        init();
        // Made visible on every create, whatever getBindingAccount later returns.
        genggai_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void init() {
        tv_bind_ok.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the displayed account whenever the user
        // comes back from BindBankCarActivity or any other screen.
        getBindingAccount();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    protected BindApilyPresenter initPresenter() {
        return new BindApilyPresenter();
    }

    @Override
    public void onClick(View v) {
        // init registers this listener only on tv_bind_ok, so that is the single case handled.
        switch (v.getId()) {
            case R.id.tv_bind_ok:
                Intent intent = new Intent(BindApilyActivity2.this, BindBankCarActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Kept as a field so that the bindZfb success callback can dismiss the dialog that collected
     * the number.
     */
    AlertDialog dialog;

    /**
     * Builds a white dialog with 5dp rounded corners from bind_bank_dialog_layout. Its input
     * accepts numbers only and shows contentHide as its hint. Cancel just dismisses the dialog,
     * while confirm validates the input before calling bindZfb.
     */
    private void showInputDialog(String titleStr, String contentHide) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.bind_bank_dialog_layout, null);
        view.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), DensityUtil.dp2px(5)));
        builder.setView(view);
        TextView title = (TextView) view.findViewById(R.id.tv_title_bank);
        title.setText(titleStr);
        EditText et_bank_num = (EditText) view.findViewById(R.id.ed_psw);
        et_bank_num.setMaxLines(19);
        et_bank_num.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_bank_num.setHint(contentHide);
        TextView tv_psw_cancel = (TextView) view.findViewById(R.id.tv_psw_cancel);
        TextView tv_psw_ok = (TextView) view.findViewById(R.id.tv_psw_ok_bank);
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
                // Empty input gets one toast, and input shorter than 5 characters gets another.
                // For example, "1234" is rejected while "12345" is passed to bindZfb.
                if (TextUtils.isEmpty(et_bank_num.getText().toString())) {
                    ToastUtils.with(BindApilyActivity2.this).show("请输入您的支付宝账号");
                } else if (et_bank_num.getText().toString().length() < 5) {
                    ToastUtil.show(BindApilyActivity2.this, "请输入正确的支付宝账号！");

                } else {
                    bindZfb(et_bank_num.getText().toString());
                }


            }
        });
    }

    /**
     * Sends the number as the single "account" parameter to exchange_account.do, encoded together
     * with the stored "tel" preference. The request is queued on CallServer with what 0, and its
     * reply is handled asynchronously in doWork.
     */
    public void bindZfb(String zhifubao) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/exchange_account.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("account", zhifubao);
        new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(BindApilyActivity2.this, "tel")));
        CallServer.getRequestInstance().add(BindApilyActivity2.this, 0, mRequest,
                new CustomHttpListener<ResultM>(BindApilyActivity2.this, true, ResultM.class) {
                    @Override
                    public void doWork(ResultM data, String isOne) {
                        ToastUtil.show(BindApilyActivity2.this, "绑定成功！");
                        // These two preferences record the bound account type and a bindFlag of
                        // "1" before the activity finishes.
                        PreferencesUtils.putString(BindApilyActivity2.this, "accountTypeName", accountTypeName);
                        PreferencesUtils.putString(BindApilyActivity2.this, "bindFlag", "1");
                        finish();
                        dialog.dismiss();
                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isGson) {
                        super.onFinally(obj, isGson);
                    }
                },
                true, true);
    }

    private String bankNo;
    private String bankId;
    private String receiptAccountStr;

    /**
     * Posts an empty parameter map to getBindingAccount.do, encoded with the "tel" preference, and
     * parses the reply as BindApilyM, which the two branches below then display.
     */
    public void getBindingAccount() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerAccount/getBindingAccount.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();

        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(BindApilyActivity2.this, "tel")));
        CallServer.getRequestInstance().add(BindApilyActivity2.this, 0, mRequest,
                new CustomHttpListener<BindApilyM>(BindApilyActivity2.this, true, BindApilyM.class) {
                    @Override
                    public void doWork(BindApilyM data, String isOne) {

                        // equals is called on the returned name, so a reply with null data or a
                        // null account type name would throw here. Any other name takes the card
                        // branch.
                        if (data.getData().getAccountTypeName().equals("支付宝")) {
                            zhifubao_layout.setVisibility(View.VISIBLE);
                            card_layout.setVisibility(View.GONE);
                            // This branch writes only the account number (into bangding) and shows
                            // yibanding. The card fields keep whatever they held before.
                            bangding.setText(data.getData().getReceiptAccount());
                            yibanding.setVisibility(View.VISIBLE);
                        } else {
                            zhifubao_layout.setVisibility(View.GONE);
                            card_layout.setVisibility(View.VISIBLE);
                            bankName.setText(data.getData().getBankName());
                            // The holder name and the branch address get fixed label prefixes,
                            // while the bank name and the account number are shown bare.
                            // bangding_status plays the same role on the card side that yibanding
                            // plays on the other.
                            cardHolder.setText("收款人:" + data.getData().getCardHolder());
                            branchBankName.setText("开户行地址:" + data.getData().getBranchBankName());
                            receiptAccount.setText(data.getData().getReceiptAccount());
                            bangding_status.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFinally(JSONObject obj, boolean isGson) {
                        super.onFinally(obj, isGson);
                    }
                },
                true, true);
    }
}
