/*
 * Loads one insurance record straight through CallServer; the presenter is an empty anonymous
 * BasePresenter that only fills initPresenter. ButterKnife binds the view fields in onCreate and
 * unbinds them in onDestroy, so the fields are usable only in between. init hides the action
 * button, its divider and the dialog layout. Once the answer arrives, showDetail fills the labels,
 * stores the record in detail, and decides whether the button comes back and with which label. The
 * loading hooks are empty.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.InsuranceDetailIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.InsuranceDetailM;
import com.ixreren.antworker.persenter.BasePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

/**
 * One insurance record, loaded by the "insuranceId" extra: insured person, cover, amount, insurer,
 * period and state. While the cover is pending or running more can be added, once expired it can
 * be bought again; both open AddBaozhangActivity for the record's order.
 */
public class InsuranceDetailsActivity extends BaseActivity<InsuranceDetailIView, BasePresenter<InsuranceDetailIView>> implements InsuranceDetailIView {

    @Bind(R.id.tv_lay_insurance_date)
    TextView tv_lay_insurance_date;
    @Bind(R.id.layout_recognizee_name)
    LinearLayout layout_recognizee_name;
    @Bind(R.id.layout_recognizee_idcard)
    LinearLayout layout_recognizee_idcard;
    @Bind(R.id.tv_insurance_date)
    TextView tv_insurance_date;
    @Bind(R.id.tv_insurance_time)
    TextView tv_insurance_time;
    @Bind(R.id.tv_recognizee_name)
    TextView tv_recognizee_name;
    @Bind(R.id.tv_recognizee_name_value)
    TextView tv_recognizee_name_value;
    @Bind(R.id.tv_recognizee_address)
    TextView tv_recognizee_address;
    @Bind(R.id.tv_recognizee_address_value)
    TextView tv_recognizee_address_value;
    @Bind(R.id.tv_recognizee_idcard)
    TextView tv_recognizee_idcard;
    @Bind(R.id.tv_recognizee_idcard_value)
    TextView tv_recognizee_idcard_value;
    @Bind(R.id.tv_insuranceName)
    TextView tv_insuranceName;
    @Bind(R.id.tv_insuranceName_value)
    TextView tv_insuranceName_value;
    @Bind(R.id.tv_insurance_amount)
    TextView tv_insurance_amount;
    @Bind(R.id.tv_insurance_amount_value)
    TextView tv_insurance_amount_value;
    @Bind(R.id.tv_insurance_insurer)
    TextView tv_insurance_insurer;
    @Bind(R.id.tv_insurance_insurer_value)
    TextView tv_insurance_insurer_value;
    @Bind(R.id.layout_insuranceName)
    LinearLayout layout_insuranceName;
    @Bind(R.id.tv_insurance_status)
    TextView tv_insurance_status;
    @Bind(R.id.tv_do)
    TextView tv_do;
    @Bind(R.id.view_lime)
    View viewLime;
    @Bind(R.id.dialog_viewPager)
    ViewPager dialog_viewPager;
    @Bind(R.id.layout_dialog)
    RelativeLayout layout_dialog;

    /** Set by the detail answer; tv_do needs them. */
    private InsuranceDetailM.DataBean detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_details);
        // Binding must follow setContentView, since it looks up views in the inflated layout, and
        // precede init, which already uses the bound fields.
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("保障详情");
        init();
        // The request starts after init, so the button is hidden before any answer can show it.
        getData();
    }

    @Override
    protected BasePresenter<InsuranceDetailIView> initPresenter() {
        return new BasePresenter<InsuranceDetailIView>() {
        };
    }

    @Override
    public void init() {
        layout_dialog.setVisibility(View.GONE);
        tv_do.setVisibility(View.GONE);
        viewLime.setVisibility(View.GONE);
        tv_do.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before the detail answer, or after an answer without data, does nothing.
                if (detail == null) {
                    return;
                }
                Intent intent = new Intent(InsuranceDetailsActivity.this, AddBaozhangActivity.class);
                // Carries the record's order id, insured person, id card and phone to the add
                // screen.
                intent.putExtra("orderId", detail.getOrderId());
                intent.putExtra("name", detail.getRecognizee());
                intent.putExtra("idCard", detail.getIdCard());
                intent.putExtra("quoteType", "");
                intent.putExtra("telPhone", detail.getTelephone());
                startActivity(intent);
            }
        });
    }

    private void getData() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/insuranceDetail.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        // The record id comes from the insuranceId extra; if that extra is missing, the map holds
        // null for id.
        prams.put("id", getIntent().getStringExtra("insuranceId"));
        // encodeParameterNoEncrip turns the params and the stored tel value into the JSON request
        // body.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsuranceDetailM>(this, true, InsuranceDetailM.class) {
            @Override
            public void doWork(InsuranceDetailM data, String code) {
                // An answer without data leaves every label blank and the button hidden.
                if (data.getData() != null) {
                    showDetail(data.getData());
                }
            }
        }, true, true);
    }

    private void showDetail(InsuranceDetailM.DataBean data) {
        // Stored first so tv_do's listener can use the record as soon as the button shows.
        detail = data;
        if (!TextUtils.isEmpty(data.getInsuranceKind())) {
            changeTitle(data.getInsuranceKind());
        }
        // public liability cover names no insured person
        boolean publicCover = "公众责任保障".equals(data.getInsuranceKind());
        // Only the name and id-card rows hide; the address row stays for every kind.
        layout_recognizee_name.setVisibility(publicCover ? View.GONE : View.VISIBLE);
        layout_recognizee_idcard.setVisibility(publicCover ? View.GONE : View.VISIBLE);
        tv_recognizee_name_value.setText(data.getRecognizee());
        tv_recognizee_address_value.setText(data.getAddress());
        tv_recognizee_idcard_value.setText(data.getIdCard());
        tv_insuranceName_value.setText(data.getInsuranceKind());
        tv_insurance_amount_value.setText(data.getInsurerMoney());
        tv_insurance_insurer_value.setText(data.getInsurer());
        tv_insurance_time.setText(data.getBegin() + "~" + data.getEnd());
        tv_insurance_status.setText(data.getState());
        // The valid-until line is set only when an end date exists; otherwise it keeps the
        // layout's text.
        if (!TextUtils.isEmpty(data.getEnd())) {
            tv_lay_insurance_date.setText("有效期至" + data.getEnd());
            ShowInsuranceDate();
        }
        String action = null;
        // The state decides the button: not yet in effect or in cover gives add cover, expired
        // gives buy cover, and any other state hides the button and its divider.
        if ("未生效".equals(data.getState()) || "保障中".equals(data.getState())) {
            action = "追加保障";
        } else if ("已过期".equals(data.getState())) {
            action = "购买保障";
        }
        tv_do.setVisibility(action == null ? View.GONE : View.VISIBLE);
        viewLime.setVisibility(action == null ? View.GONE : View.VISIBLE);
        if (action != null) {
            tv_do.setText(action);
        }
    }

    /**
     * Both loading hooks are empty on this screen.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding releases the bound views once the activity is gone; no bound field may be used
        // after this.
        ButterKnife.unbind(this);
    }
}
