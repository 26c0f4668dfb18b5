/*
 * Shows a cash deposit contract's signing state using only the values passed in the intent; this
 * class sends no request of its own. init reads the extras and fills the text views. A single
 * string comparison then decides whether the error block and the sign-again button appear. The
 * click handlers run after init returns and read the serviceTel field that init set.
 */
package com.ixreren.antworker.activity.cashDeposit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.antworker.IView.SignDetailsIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.activity.SetOutSignActivity;
import com.ixreren.antworker.persenter.SignDetailsPresenter;

/**
 * 签约详情 of the cash deposit contract while it is being signed ("deposit" extra "签约中") or after
 * signing failed ("签约失败", with the reason in "sign_error_desc"). A failed contract can be signed
 * again; the service number can be dialled.
 */
public class SignDetailsActivity extends BaseActivity<SignDetailsIView, SignDetailsPresenter> implements SignDetailsIView {

    private TextView tv_sign_status;
    private TextView tv_contract_amount;
    private LinearLayout layout_sign_error;
    private TextView tv_sign_error_desc;
    private TextView tv_service_tel;
    private TextView tv_sign_again;

    /**
     * This is a field rather than a local because the dial listener reads it when tapped, after
     * init has returned.
     */
    private String serviceTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_details);
        transparentStatusBar();
        changeTitle("签约详情");
        init();
    }

    @Override
    protected SignDetailsPresenter initPresenter() {
        return new SignDetailsPresenter();
    }

    @Override
    public void init() {
        tv_sign_status = (TextView) findViewById(R.id.tv_sign_status);
        tv_contract_amount = (TextView) findViewById(R.id.tv_contract_amount);
        layout_sign_error = (LinearLayout) findViewById(R.id.layout_sign_error);
        tv_sign_error_desc = (TextView) findViewById(R.id.tv_sign_error_desc);
        tv_service_tel = (TextView) findViewById(R.id.tv_service_tel);
        tv_sign_again = (TextView) findViewById(R.id.tv_sign_again);

        String deposit = getIntent().getStringExtra("deposit");
        String contractAmount = getIntent().getStringExtra("contract_amount");
        serviceTel = getIntent().getStringExtra("service_tel");
        // Only the exact text "签约失败" counts as failed. Calling equals on the literal means a
        // missing extra gives false instead of throwing.
        boolean failed = "签约失败".equals(deposit);

        // A null or empty status shows "签约中"; any other value is shown as received, so "签约失败"
        // appears verbatim.
        tv_sign_status.setText(TextUtils.isEmpty(deposit) ? "签约中" : deposit);
        // A missing amount leaves just the "￥" sign, never the word null.
        tv_contract_amount.setText("￥" + (contractAmount == null ? "" : contractAmount));
        if (failed) {
            String errorDesc = getIntent().getStringExtra("sign_error_desc");
            layout_sign_error.setVisibility(View.VISIBLE);
            // The reason is read only in the failed branch; a missing reason shows an empty line
            // inside the visible error block.
            tv_sign_error_desc.setText(errorDesc == null ? "" : errorDesc);
            tv_sign_again.setVisibility(View.VISIBLE);
        } else {
            // Every non-failed state hides both views, including null and unrecognised status
            // strings.
            layout_sign_error.setVisibility(View.GONE);
            tv_sign_again.setVisibility(View.GONE);
        }
        tv_service_tel.setText("客服电话：" + (serviceTel == null ? "" : serviceTel));

        tv_service_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                if (!TextUtils.isEmpty(serviceTel)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + serviceTel)));
                }
            }
        });
        tv_sign_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SignDetailsActivity.this, SetOutSignActivity.class));
                // Closing this screen after starting the new signing keeps it out of the back
                // stack beneath SetOutSignActivity.
                finish();
            }
        });
    }

    /**
     * Left empty because nothing in this activity loads over the network.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
