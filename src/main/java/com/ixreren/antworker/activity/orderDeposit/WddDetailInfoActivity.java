/*
 * Shows the detail of one deposit record, fetched by the id passed in the "listId" extra, and
 * links to the related order. onCreate sets the title from the "wddTitle" extra, binds views,
 * wires the tv_look click, then posts the request. The response handler stores the result in model
 * and fills the views from the position-ordered depositInfo list, whose length decides whether a
 * reason row appears. The click handler reads that same model, so it only acts after a response
 * has arrived.
 */
package com.ixreren.antworker.activity.orderDeposit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.WddDetailInfoIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.activity.OrderDetailNewActivity2;
import com.ixreren.antworker.model.WddDetailInfoM;
import com.ixreren.antworker.persenter.WddDetailInfoPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashMap;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class WddDetailInfoActivity extends BaseActivity<WddDetailInfoIView, WddDetailInfoPresenter> implements WddDetailInfoIView {

    @Bind(R.id.tv_orderTypeName)
    TextView tv_orderTypeName;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.tv_wdd_deposit)
    TextView tv_wdd_deposit;
    @Bind(R.id.tv_wyj)
    TextView tv_wyj;
    @Bind(R.id.tv_reason)
    TextView tv_reason;
    @Bind(R.id.tv_tx_amount)
    TextView tv_tx_amount;
    @Bind(R.id.tv_tx_account)
    TextView tv_tx_account;
    @Bind(R.id.tv_order_id)
    TextView tv_order_id;
    @Bind(R.id.layout_reason)
    RelativeLayout layout_reason;
    @Bind(R.id.tv_look)
    TextView tv_look;
    @Bind(R.id.layout_detail)
    LinearLayout layout_detail;

    /**
     * Last response from the server; null until doWork runs, and read by the tv_look click
     * handler.
     */
    private WddDetailInfoM model;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdd_detail_info);
        // Every "到" character is removed from the passed title; the caller must put a "wddTitle"
        // extra in the intent.
        changeTitle(getIntent().getStringExtra("wddTitle").replace("到", ""));
        ButterKnife.bind(this);
        transparentStatusBar();
        initView();
        getData();
    }

    private void initView() {
        // The listener is set before any data exists, so it reads model again on each click.
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the detail may not have loaded yet
                if (model != null && model.getData() != null && !TextUtils.isEmpty(model.getData().getOrderId())) {
                    Intent i = new Intent(WddDetailInfoActivity.this, OrderDetailNewActivity2.class);
                    i.putExtra("orderId", model.getData().getOrderId());
                    startActivity(i);
                }
            }
        });
    }

    @Override
    protected WddDetailInfoPresenter initPresenter() {
        return new WddDetailInfoPresenter();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    private void getData() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/wddDetailInfo.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        // The record id from the "listId" extra is the only request parameter; the body is encoded
        // with the stored "tel" value.
        prams.put("id", getIntent().getStringExtra("listId"));
        new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<WddDetailInfoM>(this, true, WddDetailInfoM.class) {
            @Override
            public void doWork(WddDetailInfoM data, String msg) {
                // Stored before the views are filled, so the order link can work even if filling
                // fails below.
                model = data;
                try {
                    // An empty list hides the whole detail block and leaves the order type and
                    // order number unset.
                    if (model.getData().getDepositInfo().size() == 0) {
                        layout_detail.setVisibility(View.GONE);
                    }else {
                        layout_detail.setVisibility(View.VISIBLE);
                        // Entries are read by position. With exactly five, indexes 0 to 4 fill the
                        // date, deposit, tv_wyj, amount and account, and the reason row is hidden;
                        // with six or more, index 3 goes to the reason, 4 to the amount, 5 to the
                        // account, and any entry past 5 is ignored.
                        if (model.getData().getDepositInfo().size() < 6) {
                            layout_reason.setVisibility(View.GONE);
                            tv_date.setText(model.getData().getDepositInfo().get(0).getValue());
                            // Amount values get 元 appended as text and are otherwise shown as the
                            // server sent them.
                            tv_wdd_deposit.setText(model.getData().getDepositInfo().get(1).getValue() + "元");
                            tv_wyj.setText(model.getData().getDepositInfo().get(2).getValue() + "元");
                            tv_tx_amount.setText(model.getData().getDepositInfo().get(3).getValue() + "元");
                            tv_tx_account.setText(model.getData().getDepositInfo().get(4).getValue());
                        } else {
                            layout_reason.setVisibility(View.VISIBLE);
                            tv_date.setText(model.getData().getDepositInfo().get(0).getValue());
                            tv_wdd_deposit.setText(model.getData().getDepositInfo().get(1).getValue() + "元");
                            tv_wyj.setText(model.getData().getDepositInfo().get(2).getValue() + "元");
                            tv_reason.setText(model.getData().getDepositInfo().get(3).getValue());
                            tv_tx_amount.setText(model.getData().getDepositInfo().get(4).getValue() + "元");
                            tv_tx_account.setText(model.getData().getDepositInfo().get(5).getValue());
                        }
                        tv_orderTypeName.setText(model.getData().getOrderTypeName());
                        // The order id shown here is the same value tv_look passes on as
                        // "orderId".
                        tv_order_id.setText("订单号:" + model.getData().getOrderId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                // Only the base handling runs; this screen adds nothing when the request ends.
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
}
