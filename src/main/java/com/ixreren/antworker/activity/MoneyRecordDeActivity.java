/*
 * Fetches one balance record with the "id" and "type" extras and fills the detail block from it.
 * onCreate reads the type first, because typeName builds the title from it and getDetail sends it;
 * a missing type stays "" and titles the page as wage. saveMoneyRecordDe fills the details.
 * setError hides them behind one line of text, both for a failed request and for an answer with no
 * data.
 */
package com.ixreren.antworker.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixreren.antworker.IView.MoneyRecordDeIView;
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
 * Detail of one balance record that is not a withdrawal: recharge ("1"), spending ("2") or wage
 * (any other type). Opened from the 交易明细 list with the extras "id" (balanceLogId) and "type".
 */
public class MoneyRecordDeActivity extends BaseActivity<MoneyRecordDeIView, BasePresenter<MoneyRecordDeIView>> implements MoneyRecordDeIView {

    private TextView tv_type;
    private TextView tv_money;
    private TextView tv_date;
    private TextView tv_order_id;
    private TextView tv_content;
    private LinearLayout layout_detail;
    private TextView tv_jyrecord_null;

    /**
     * "" when the extra is absent. It is sent as "type" and used for the name and sign when the
     * answer carries no type.
     */
    private String type = "";

    /**
     * No view binder is generated for this screen, so its views are looked up here.
     */
    private void bindViews() {
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_order_id = (TextView) findViewById(R.id.tv_order_id);
        tv_content = (TextView) findViewById(R.id.tv_content);
        layout_detail = (LinearLayout) findViewById(R.id.layout_detail);
        tv_jyrecord_null = (TextView) findViewById(R.id.tv_jyrecord_null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_record_de);
        bindViews();
        transparentStatusBar();
        // Only a non-empty extra replaces the default.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
        }
        // For example type "1" gives 充值详情, and no type gives 工资详情.
        changeTitle(typeName(type) + "详情");
        getDetail(getIntent().getStringExtra("id"));
    }

    @Override
    protected BasePresenter<MoneyRecordDeIView> initPresenter() {
        return new BasePresenter<MoneyRecordDeIView>() {
        };
    }

    /**
     * The same names the record list shows for each type code.
     */
    private String typeName(String code) {
        // Comparing with "1".equals lets a null code fall through to 工资 without a
        // NullPointerException.
        if ("1".equals(code)) {
            return "充值";
        } else if ("2".equals(code)) {
            return "消费";
        } else if ("3".equals(code)) {
            return "提现";
        }
        return "工资";
    }

    private void getDetail(String id) {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.dealRecordDetail, Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("id", id);
        prams.put("type", type);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MoneyRecordDeM>(this, true, MoneyRecordDeM.class) {
            @Override
            public void doWork(MoneyRecordDeM data, String code) {
                saveMoneyRecordDe(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // Only a failure swaps in the empty page. Its text is the message under "result"
                // in the server's JSON, or "", which setError shows as 暂无详情.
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
    public void saveMoneyRecordDe(MoneyRecordDeM moneyRecordDeM) {
        MoneyRecordDeM.DataBean data = moneyRecordDeM.getData();
        // An answer without data is shown like a failure, with the default text.
        if (data == null) {
            setError("");
            return;
        }
        layout_detail.setVisibility(View.VISIBLE);
        tv_jyrecord_null.setVisibility(View.GONE);
        // The answer's own type wins over the extra when it has one.
        String code = TextUtils.isEmpty(data.getType()) ? type : data.getType();
        tv_type.setText(typeName(code));
        // Money coming in is signed "+", spending "-", as in the list.
        String sign = "2".equals(code) || "3".equals(code) ? "-" : "+";
        // For example type "2" with amount 30 shows -30, and a null amount leaves only the sign.
        tv_money.setText(sign + (data.getAmount() == null ? "" : data.getAmount()));
        tv_date.setText(data.getCreateDate() == null ? "" : data.getCreateDate());
        tv_content.setText(data.getRemark() == null ? "" : data.getRemark());
        // The order number line appears only when the record names an order; otherwise it is
        // hidden.
        if (!TextUtils.isEmpty(data.getOrderId())) {
            tv_order_id.setVisibility(View.VISIBLE);
            tv_order_id.setText("订单号：" + data.getOrderId());
        } else {
            tv_order_id.setVisibility(View.GONE);
        }
    }

    /**
     * The request listener has already shown the server's message as a toast; the page only says
     * that there is nothing to show.
     */
    @Override
    public void setError(String msg) {
        // Hides the whole detail block, so only the text line remains.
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
