/*
 * Shows a worker's insurance records for one order as a list. After the views are bound, init
 * reads workerId, orderId, refType and orderStatue from the launching intent and gives the adapter
 * the shared list. It requests data only when workerId is non-empty. The reply is appended to the
 * list and the adapter refreshed, and tapping a row opens the detail screen for that record's
 * insurance id. The title's right button opens the address edit screen.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.AccountingWageIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.BaozhangListAdapter;
import com.ixreren.antworker.model.InsuranceWorkerInsuranceListM;
import com.ixreren.antworker.persenter.AccountingWagePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class BaoxianListActivity extends BaseActivity<AccountingWageIView, AccountingWagePresenter> implements AccountingWageIView {


    @Bind(R.id.mailaddress_listview)
    ListView mailaddress_listview;
    @Bind(R.id.nodata_tv)
    TextView nodata_tv;
    private String workerId;
    private String orderId;
    private String refType;

    private String orderStatue;
    BaozhangListAdapter adapter;
    /**
     * The adapter is built with this list and notified after the server callback fills it in
     * place, so a clicked row's position indexes straight into it.
     */
    private List<InsuranceWorkerInsuranceListM.DataBean> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_address);
        // Binding must come before init, which dereferences mailaddress_listview and nodata_tv
        // right away.
        ButterKnife.bind(this);
        transparentStatusBar();
        init();
    }

    @Override
    protected AccountingWagePresenter initPresenter() {
        return new AccountingWagePresenter();
    }

    @Override
    public void init() {
        changeTitle("保障明细");
        workerId = getIntent().getStringExtra("workerId");
        orderId = getIntent().getStringExtra("orderId");
        refType = getIntent().getStringExtra("refType");
        orderStatue=getIntent().getStringExtra("orderStatue");
        adapter = new BaozhangListAdapter(this, R.layout.item_baozhang_list, list);
        mailaddress_listview.setAdapter(adapter);

        mailaddress_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BaoxianListActivity.this, BaozhangDetailActivity.class);
                // The detail screen gets the row's insurance id, the order status passed on from
                // this screen's own intent, and the fixed order type "look".
                intent.putExtra("insuranceId", list.get(position).getInsuranceId());
                intent.putExtra("orderStatue",orderStatue);
                intent.putExtra("orderType","look");
                startActivity(intent);
            }
        });

        // A null or empty workerId skips the request and leaves the empty-state label visible;
        // otherwise the label is hidden now and set again when the reply arrives.
        if (workerId != null && !workerId.equals("")) {
            getData();
            nodata_tv.setVisibility(View.GONE);
        } else {
            nodata_tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @OnClick(R.id.to_title_right)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_title_right:
                Intent intent = new Intent(this, MailAddressEditActivity.class);
                intent.putExtra("address_title", "添加地址");
                startActivity(intent);
                break;
        }
    }


    /**
     * 加载工人的保险列表
     */
    private void getData() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "insurance/insuranceWorkerInsuranceList.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("workerId", workerId);
        // orderId and refType go into the map as the intent gave them, null included.
        prams.put("orderId", orderId);
        prams.put("refType", refType);

        InterfaceHead head = new InterfaceHead();

        // encodeParameterNoEncrip turns the parameter map into the JSON body, together with the
        // phone number stored under the "tel" preference.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(BaoxianListActivity.this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<InsuranceWorkerInsuranceListM>(this, true, InsuranceWorkerInsuranceListM.class) {
            @Override
            public void doWork(InsuranceWorkerInsuranceListM data, String isOne) {
                // Records are appended, not swapped in, so an empty reply keeps earlier rows; the
                // label then shows only if the list as a whole is still empty.
                list.addAll(data.getData());
                adapter.notifyDataSetChanged();

                if (list.size() > 0) {
                    nodata_tv.setVisibility(View.GONE);
                } else {
                    nodata_tv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }


}
