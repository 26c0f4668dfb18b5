/*
 * Lets the user pick a material for an order. onCreate reads orderId from the intent, posts it to
 * orderMaterialInfoList.do and appends the returned entries to list, which WuliaoListAdapter
 * displays. Tapping a row saves that row's code and name in shared preferences under "wuliaoCode"
 * and "wuliaoName" and closes the screen. The caller therefore reads the choice from those keys
 * rather than from a result intent.
 */
package com.ixreren.antworker.yijia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.ContectMobileIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.model.WuliaoListModel;
import com.ixreren.antworker.persenter.ContectMobilePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.SharedPrefUtil;
import com.ixreren.antworker.yijia.adapter.WuliaoListAdapter;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class WuliaoListActivity extends BaseActivity<ContectMobileIView, ContectMobilePresenter> {
    WuliaoListAdapter contactAdapter;
    @Bind(R.id.contact_listview)
    ListView contact_listview;
    /**
     * Passed to the adapter's constructor. Replies are appended here, and notifyDataSetChanged is
     * then called on the adapter.
     */
    private List<WuliaoListModel.DataModer> list = new ArrayList<>();
    @Bind(R.id.to_title_right)
    TextView to_title_right;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wuliao_list);
        ButterKnife.bind(this);
        transparentStatusBar();
        showTitle();
        changeTitle("物料列表");
        init();
        // A missing "orderId" extra yields null, and that null is put into the request map
        // unchanged.
        orderId = getIntent().getStringExtra("orderId");

        orderMaterialInfoList(WuliaoListActivity.this,orderId);

        contactAdapter = new WuliaoListAdapter(this, R.layout.item_contact_tel, list, contact_listview);
        contactAdapter.setBool(true);
        contact_listview.setAdapter(contactAdapter);
        contact_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Saves the tapped row's code and name, then finish() ends the screen; nothing is
                // passed back through setResult.
                SharedPrefUtil.saveString(WuliaoListActivity.this,"wuliaoCode",list.get(i).getMaterialCode());
                SharedPrefUtil.saveString(WuliaoListActivity.this,"wuliaoName",list.get(i).getMaterialName());
                finish();
            }
        });
    }

    @Override
    protected ContectMobilePresenter initPresenter() {
        return new ContectMobilePresenter();
    }

    @Override
    public void init() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views through the ViewBinder's unbind when the activity is destroyed.
        butterknife.ButterKnife.unbind(this);
    }

    /**
     * Posts {orderId} as a JSON body built by encodeParameterNoEncrip with the stored "tel" value.
     * On success, it appends data.getData() to list.
     */
    public void orderMaterialInfoList(final Context context, String orderId){
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl +"b2f/b2FOrder/orderMaterialInfoList.do", Const.POST);

        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);

        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<WuliaoListModel>(context, true, WuliaoListModel.class) {
            @Override
            public void doWork(WuliaoListModel data, String isOne) {
                // Appends without clearing; only onCreate calls this method, so the list is filled
                // once per screen instance.
                list.addAll(data.getData());
                contactAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

}
