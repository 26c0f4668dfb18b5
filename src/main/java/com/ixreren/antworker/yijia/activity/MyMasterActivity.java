/*
 * Lists the company's own workers for one order. From the list a manager can open a worker's
 * details, open a worker's schedule, or set the price a worker is to accept. The list is reloaded
 * from the server in every onResume, so it refreshes after returning from any screen opened here.
 * Because onResume follows onCreate, orderId from the intent is already set before the first
 * request. Setting a price goes through a dialog, posts the price, then dismisses the dialog and
 * reloads the list. A succseDate reply with code 0 closes the screen.
 */
package com.ixreren.antworker.yijia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.PersonIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.activity.MasterDetailActivity;
import com.ixreren.antworker.activity.PersonManaActivity;
import com.ixreren.antworker.model.ApplyDataM;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.CompanyPersonM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.persenter.PersonPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.DialogComentUtil;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.yijia.adapter.MymasterAdapter;
import com.ixreren.antworker.yijia.model.MyMasterModel;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class MyMasterActivity extends BaseActivity<PersonIView, PersonPresenter> implements PersonIView, MymasterAdapter.MyOnclicklistener {


    @Bind(R.id.zhipai_gridview)
    ListView zhipai_gridview;
    /**
     * Right-side title button. It is looked up by id in init rather than bound, and it opens staff
     * management.
     */
    private TextView tv_Right;
    MymasterAdapter  adapter;
    @Bind(R.id.noDate)
    TextView noDate;
    @Bind(R.id.masterTip)
    TextView masterTip;
    private String orderId;  //订单ID

    /**
     * Worker rows shown by the adapter. The adapter holds this same list, so the list is cleared
     * and refilled in place and never reassigned.
     */
    private List<MyMasterModel.DataBean> listMaster = new ArrayList<>();
    private int count = 0;
    private String workerId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymaster);
        ButterKnife.bind(this);
        transparentStatusBar();
        init();
        // Read after init. The listeners set up there read orderId only when clicked, so they
        // still see this value.
        orderId = getIntent().getStringExtra("orderId");    //查订单ID

    }

    @Override
    protected void onResume() {
        super.onResume();
        organizationWorker(this);   //查询自己师傅列表
    }

    @Override
    protected PersonPresenter initPresenter() {
        return new PersonPresenter();
    }

    @Override
    public void init() {
        changeTitle("自己师傅");
        adapter = new MymasterAdapter(this, R.layout.item_mymaster, listMaster);
        zhipai_gridview.setAdapter(adapter);
        // Makes onClickDelte and onClickEdite receive the worker ids the adapter reports.
        adapter.setMyOnclicklistener(this);
        zhipai_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens the tapped worker's detail page. The quoteType extra is forwarded
                // unchanged from the intent that started this screen.
                Intent  in = new Intent(MyMasterActivity.this, MasterDetailActivity.class);
                in.putExtra("type","b2f");
                in.putExtra("workid",listMaster.get(i).getWorkerId());
                in.putExtra("orderId",orderId);
                in.putExtra("organCode","");
                in.putExtra("masterType","neibu");
                in.putExtra("type2","zhipai");//企业自己师傅
                in.putExtra("quoteType",getIntent().getStringExtra("quoteType"));
                startActivity(in);
            }
        });
        tv_Right =(TextView)findViewById(R.id.to_title_right);
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent  intent = new Intent(MyMasterActivity.this, PersonManaActivity.class);
                intent.putExtra("role","my");//管理者自己
                // Passes the current user's own workerId from preferences and leaves the
                // order-related extras empty.
                intent.putExtra("workid", PreferencesUtils.getString(MyMasterActivity.this, "workerId"));
                intent.putExtra("orderId", "");
                intent.putExtra("type", "td");//公开招单 其他
                intent.putExtra("type2", "");
                intent.putExtra("organCode", "");
                intent.putExtra("quoteType", "");

                startActivity(intent);
            }
        });
    }

    @Override
    public void onClickDelte(String workId) {

        // Opens MasterPaiqiActivity for this order and the given worker id. That screen reads the
        // two values back as orderId and workId.
        Intent in = new Intent(this, MasterPaiqiActivity.class);
        in.putExtra("orderId",orderId);
        in.putExtra("workId",workId);
        startActivity(in);

    }

    @Override
    public void onClickEdite(final String workerId) {
        //设定接单价格

         DialogComentUtil.getInstance(this).showSetMasterPriceDialog("设定接单价格", "输入师傅接单价格", new DialogComentUtil.OnDialogClicklister() {
             @Override
             public void onClickSure(String... strings) {
                    // Uses the first value the dialog supplies as the price. The worker id comes
                    // from the enclosing onClickEdite call.
                    addMyWorker(MyMasterActivity.this,orderId,workerId,strings[0]);

             }

             @Override
             public void onClickCancle(String... strings) {

             }
         });
    }

    @Override
    public void saveApplyData(ApplyDataM data) {

    }

    @Override
    public void setError(String msg) {

    }

    @Override
    public void setApplyChange(CommonStringM data) {

    }

    @Override
    public void savePersonData(CompanyPersonM data) {

    }

    @Override
    public void saveHongDianData(ApplyDataM data) {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void succseDate(ResultModel data) {
        // Only a result code equal to the string 0 closes the screen. Any other code leaves it
        // open.
        if (data.getResult().getCode().equals("0")) {
            finish();
        }
    }


    /**
     * 查询自己师傅列表
     */
    public void organizationWorker(final Context context) {

        // Overwrites the shared mRequest field, so every call builds a fresh request.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FWorker/organizationWorker.do", Const.POST);

        Map<String, String> prams = new HashMap<>();
        // orderId is the only parameter. The stored tel value goes into the encoded body alongside
        // it.
        prams.put("orderId", orderId);

        InterfaceHead head = new InterfaceHead();
        Log.i("obj++ td", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<MyMasterModel>(context, true, MyMasterModel.class) {
            @Override
            public void doWork(MyMasterModel data, String code) {
                // Clearing and refilling keeps the adapter's list reference, so
                // notifyDataSetChanged is enough to redraw.
                listMaster.clear();
                listMaster.addAll(data.getData().getWorkerList());
                adapter.notifyDataSetChanged();

                // The tip label is shown only for a non-null, non-empty tip. Otherwise it is
                // hidden, so a tip from an earlier load does not linger.
                if (data.getData().getTip() != null && !data.getData().getTip().equals("")){
                    masterTip.setText(data.getData().getTip());
                    masterTip.setVisibility(View.VISIBLE);
                }else {
                    masterTip.setVisibility(View.GONE);

                }
                // noDate follows the refilled list: an empty reply shows it, and any worker hides
                // it.
                if (listMaster.size() > 0) {
                    noDate.setVisibility(View.GONE);
                } else {
                    noDate.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuc) {
                super.onFinally(obj, isSuc);
            }
        }, true, true);
    }


    /**
     * 增加自己师傅工号
     *
     * @param orderId 订单ID
     * @param workerId 工人ID
     * @param price 定价
     */
    public void addMyWorker(final Context context, String orderId,String workerId,String price) {
        // Posts the order id, the worker id and the entered price to add that worker at that
        // price.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FOrderOperation/addMyWorker.do", Const.POST);


        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        prams.put("orderId",orderId);
        prams.put("workerId",workerId);
        prams.put("price", price);


        Log.i("obj++ td", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(context, "tel")));

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModel>(context, true, ResultModel.class) {
            @Override
            public void doWork(ResultModel data, String code) {
                DialogComentUtil.getInstance(MyMasterActivity.this);
                // Closes the price dialog, then reloads the worker list so the screen reflects the
                // change.
                DialogComentUtil.dismissDialog();

                organizationWorker(MyMasterActivity.this);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuc) {
                super.onFinally(obj, isSuc);
            }
        }, true, true);
    }
}
