/*
 * Shows a signed cash deposit contract using values from the intent, with no request of its own.
 * init fills the amount, the application number and the service phone. It stores applyNo and
 * serviceTel in fields, and the two click handlers read those fields later. The contract link is
 * opened only when an application number is present.
 */
package com.ixreren.antworker.activity.cashDeposit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.IView.SignSuccessIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.persenter.SignSuccessPresenter;

/**
 * 签约成功 of the cash deposit contract: amount and application number from the extras
 * "contract_amount" and "apply_no"; the contract itself opens in ContractSearchLinkActivity.
 */
public class SignSuccessActivity extends BaseActivity<SignSuccessIView, SignSuccessPresenter> implements SignSuccessIView {

    private TextView tv_contract_amount;
    private TextView tv_apply_no;
    private TextView tv_look_contract;
    private TextView tv_service_tel;

    /**
     * These are fields so the click listeners, which run after init returns, can still read the
     * values.
     */
    private String applyNo;
    private String serviceTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_success);
        transparentStatusBar();
        changeTitle("签约成功");
        init();
    }

    @Override
    protected SignSuccessPresenter initPresenter() {
        return new SignSuccessPresenter();
    }

    @Override
    public void init() {
        tv_contract_amount = (TextView) findViewById(R.id.tv_contract_amount);
        tv_apply_no = (TextView) findViewById(R.id.tv_apply_no);
        tv_look_contract = (TextView) findViewById(R.id.tv_look_contract);
        tv_service_tel = (TextView) findViewById(R.id.tv_service_tel);

        String contractAmount = getIntent().getStringExtra("contract_amount");
        applyNo = getIntent().getStringExtra("apply_no");
        serviceTel = getIntent().getStringExtra("service_tel");

        tv_contract_amount.setText("￥" + (contractAmount == null ? "" : contractAmount));
        // A null number shows only the label; the tap handler below treats null and empty the same
        // way.
        tv_apply_no.setText("申请编号：" + (applyNo == null ? "" : applyNo));
        tv_service_tel.setText("客服电话：" + (serviceTel == null ? "" : serviceTel));

        tv_look_contract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no number there is nothing to look up, so the user gets a toast and stays
                // on this screen.
                if (TextUtils.isEmpty(applyNo)) {
                    showToast("暂无合同信息");
                    return;
                }
                Intent intent = new Intent(SignSuccessActivity.this, ContractSearchLinkActivity.class);
                // The number is forwarded under the same "apply_no" key this screen received it
                // with.
                intent.putExtra("apply_no", applyNo);
                startActivity(intent);
            }
        });
        tv_service_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                if (!TextUtils.isEmpty(serviceTel)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serviceTel)));
                }
            }
        });
    }

    /**
     * Left empty because this activity starts no network load of its own.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
