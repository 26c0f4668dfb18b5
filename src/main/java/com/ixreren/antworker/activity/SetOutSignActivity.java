/*
 * Fetches the deposit state once on start, showing its contract amount and service number, and
 * submits the signing when the button is tapped. The fetched CashDepositFlagM is kept in model,
 * and the later steps read it only through contractAmount and serviceTel. Those readers fall back
 * to "" at any null. Signing blocks repeat taps until its request ends; on success it hands the
 * amount, number and a "签约中" status to SignDetailsActivity and closes this screen.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.IView.SetOutSignIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.cashDeposit.CashDepositAdvisoryActivity;
import com.ixreren.antworker.activity.cashDeposit.SignDetailsActivity;
import com.ixreren.antworker.model.CashDepositFlagM;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.model.SetOutSignPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * 保证金签约: opened when the cash deposit is paid but its contract is not signed yet (status 2),
 * after paying, and to sign again after a failed signing. It shows the contract amount and the
 * service number from cashDeposit/cashDepositFlag.do and submits the signing to
 * cashDeposit/setOutSign.do; a submitted contract is then followed on SignDetailsActivity.
 */
public class SetOutSignActivity extends BaseActivity<SetOutSignIView, SetOutSignPresenter> implements SetOutSignIView {

    private TextView tv_contract_amount;
    private TextView tv_service_tel;
    private TextView tv_submit;
    /**
     * The deposit state from cashDepositFlag.do; null until it answers.
     */
    private CashDepositFlagM model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_out_sign);
        transparentStatusBar();
        changeTitle("保证金签约");
        showRight("问答");
        init();
        // init has to run first because the response callback writes into the text views that init
        // looks up.
        getCashDepositFlag();
    }

    @Override
    protected SetOutSignPresenter initPresenter() {
        return new SetOutSignPresenter();
    }

    @Override
    public void init() {
        tv_contract_amount = (TextView) findViewById(R.id.tv_contract_amount);
        tv_service_tel = (TextView) findViewById(R.id.tv_service_tel);
        tv_submit = (TextView) findViewById(R.id.tv_submit);

        // The right-hand title action set up by showRight opens the question-and-answer screen for
        // deposits.
        findViewById(R.id.to_title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SetOutSignActivity.this, CashDepositAdvisoryActivity.class));
            }
        });
        tv_service_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                if (!TextUtils.isEmpty(serviceTel())) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serviceTel())));
                }
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sign();
            }
        });
    }

    /**
     * Walks model, then its data, then the field, returning "" as soon as one is null. For
     * example, before the flag request answers, model is null and the result is "".
     */
    private String contractAmount() {
        if (model != null && model.getData() != null && model.getData().getContract_amount() != null) {
            return model.getData().getContract_amount();
        }
        return "";
    }

    private String serviceTel() {
        if (model != null && model.getData() != null && model.getData().getService_tel() != null) {
            return model.getData().getService_tel();
        }
        return "";
    }

    private void getCashDepositFlag() {
        // The request carries an empty parameter map; the account is identified only by the "tel"
        // saved in preferences.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "cashDeposit/cashDepositFlag.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CashDepositFlagM>(this, true, CashDepositFlagM.class) {
            @Override
            public void doWork(CashDepositFlagM data, String code) {
                model = data;
                // Until this runs, both views show whatever the layout puts in them. A response
                // with no data shows "￥" and the label with nothing after it.
                tv_contract_amount.setText("￥" + contractAmount());
                tv_service_tel.setText("客服电话：" + serviceTel());
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }

    /**
     * The signer is the logged-in account, known to the server by its "tel".
     */
    private void sign() {
        // Disabling the button stops a second tap from sending a second signing request while the
        // first is still pending.
        tv_submit.setEnabled(false);
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.setOutSign, Const.POST);
        Map<String, String> prams = new HashMap<>();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String code) {
                Intent intent = new Intent(SetOutSignActivity.this, SignDetailsActivity.class);
                // These values are read from model at the moment of success. If the flag request
                // never answered, the details screen gets "" for both.
                intent.putExtra("contract_amount", contractAmount());
                intent.putExtra("service_tel", serviceTel());
                intent.putExtra("deposit", "签约中");
                startActivity(intent);
                // Finishing removes this screen, so going back from the details does not return to
                // a contract that has already been submitted.
                finish();
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // This runs after both success and failure, so a failed signing can be tried again
                // with the same button.
                tv_submit.setEnabled(true);
            }
        }, true, true);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
