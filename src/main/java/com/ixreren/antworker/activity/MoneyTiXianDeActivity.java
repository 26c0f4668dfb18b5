/*
 * Fetches one withdrawal from the same detail endpoint as the other record screens, always sending
 * type "3", and fills the page from the answer. saveData picks the status text, colour and amount
 * sign by status. It shows the failure reason only for a failed withdrawal that has one. A failed
 * request, or an answer without data, goes to setError, which hides the details behind a single
 * line of text.
 */
package com.ixreren.antworker.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.antworker.IView.MoneyTiXianDeIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.model.MoneyRecordDeM;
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

import org.json.JSONObject;

/**
 * 提现详情: one withdrawal record (type "3"), opened from the 交易明细 list with its balanceLogId in
 * the "id" extra. Status "1" is paid out, "2" is still being applied for, anything else failed.
 */
public class MoneyTiXianDeActivity extends BaseActivity<MoneyTiXianDeIView, BasePresenter<MoneyTiXianDeIView>> implements MoneyTiXianDeIView {

    private TextView tv_money;
    private TextView tv_status;
    private TextView tv_tx_account;
    private TextView tv_date;
    private TextView tv_time;
    private TextView tv_fee;
    private TextView tv_reason;
    /**
     * Hidden on every answer and shown again only for a failed withdrawal that gives a reason.
     */
    private LinearLayout layout_reason;
    /**
     * Exactly one of layout_detail and tv_jyrecord_null is left visible: saveData shows the
     * details and setError shows the text line.
     */
    private LinearLayout layout_detail;
    private TextView tv_jyrecord_null;

    /**
     * No view binder is generated for this screen, so its views are looked up here.
     */
    private void bindViews() {
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_tx_account = (TextView) findViewById(R.id.tv_tx_account);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_fee = (TextView) findViewById(R.id.tv_fee);
        tv_reason = (TextView) findViewById(R.id.tv_reason);
        layout_reason = (LinearLayout) findViewById(R.id.layout_reason);
        layout_detail = (LinearLayout) findViewById(R.id.layout_detail);
        tv_jyrecord_null = (TextView) findViewById(R.id.tv_jyrecord_null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_ti_xian_de);
        // Must follow setContentView so the lookups find the layout's views.
        bindViews();
        transparentStatusBar();
        changeTitle("提现详情");
        getDetail(getIntent().getStringExtra("id"));
    }

    @Override
    protected BasePresenter<MoneyTiXianDeIView> initPresenter() {
        return new BasePresenter<MoneyTiXianDeIView>() {
        };
    }

    private void getDetail(String id) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.dealRecordDetail, Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("id", id);
        // No type extra is read here; the withdrawal type is fixed.
        prams.put("type", "3");
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MoneyRecordDeM>(this, true, MoneyRecordDeM.class) {
            @Override
            public void doWork(MoneyRecordDeM data, String code) {
                saveData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // On failure the text comes from "result.message" in the server's JSON when
                // present; otherwise it is "", shown as 暂无详情.
                if (!isSuccess) {
                    String msg = "";
                    if (obj != null && obj.optJSONObject("result") != null) {
                        msg = obj.optJSONObject("result").optString("message");
                    }
                    setError(msg);
                }
            }
        }, true, true);
    }

    @Override
    public void saveData(MoneyRecordDeM moneyRecordDeM) {
        MoneyRecordDeM.DataBean data = moneyRecordDeM.getData();
        // An answer with no data is treated as a failure.
        if (data == null) {
            setError("");
            return;
        }
        layout_detail.setVisibility(View.VISIBLE);
        tv_jyrecord_null.setVisibility(View.GONE);
        // A null amount becomes "", so a paid-out record without an amount shows just "-".
        String amount = data.getAmount() == null ? "" : data.getAmount();
        // Reset first, so only the failure branch can bring the reason row back.
        layout_reason.setVisibility(View.GONE);
        // Same words and colours as the withdrawal row of the list; only a paid-out withdrawal
        // keeps the minus sign.
        if ("1".equals(data.getStatus())) {
            tv_status.setText("提现成功");
            tv_status.setTextColor(getResources().getColor(R.color.green));
            tv_money.setText("-" + amount);
        } else if ("2".equals(data.getStatus())) {
            tv_status.setText("申请中");
            tv_status.setTextColor(getResources().getColor(R.color.black));
            tv_money.setText(amount);
        } else {
            tv_status.setText("提现失败");
            tv_status.setTextColor(getResources().getColor(R.color.ChengHong));
            tv_money.setText(amount);
            // An empty reason keeps the reason row hidden.
            if (!TextUtils.isEmpty(data.getFailReason())) {
                layout_reason.setVisibility(View.VISIBLE);
                tv_reason.setText(data.getFailReason());
            }
        }
        tv_tx_account.setText(data.getAccount() == null ? "" : data.getAccount());
        tv_date.setText(data.getCreateDate() == null ? "" : data.getCreateDate());
        // A withdrawal not yet finished shows "--" for its finish time.
        tv_time.setText(TextUtils.isEmpty(data.getFinishDate()) ? "--" : data.getFinishDate());
        // A missing fee shows as "0".
        tv_fee.setText(TextUtils.isEmpty(data.getFee()) ? "0" : data.getFee());
    }

    /**
     * The request listener has already shown the server's message as a toast; the page only says
     * that there is nothing to show.
     */
    @Override
    public void setError(String msg) {
        // Hides the detail block, so only the text line remains.
        layout_detail.setVisibility(View.GONE);
        tv_jyrecord_null.setVisibility(View.VISIBLE);
        tv_jyrecord_null.setText(TextUtils.isEmpty(msg) ? "暂无详情" : msg);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

}
