/*
 * Shows a worker's schedule for one order as two lists: days on the left and that day's
 * arrangements on the right. onCreate binds the views, builds both adapters in initDate, reads
 * orderId and workId from the intent, then asks the server for the worker's days. The adapters
 * must exist before that request because its reply handler notifies them. When days come back, the
 * first one is selected and its arrangements are fetched, and tapping another day fetches that
 * day's instead. An empty day list hides both lists and shows the noDate label. Apart from
 * saveOrderData, the view-interface and click callbacks have empty bodies.
 */
package com.ixreren.antworker.yijia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.OrderFragIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.activity.LoginActivity;
import com.ixreren.antworker.model.OrderListM;
import com.ixreren.antworker.model.OrderSearchModel;
import com.ixreren.antworker.model.OrderSharM;
import com.ixreren.antworker.model.OrderStateModel;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultOrderTagModel;
import com.ixreren.antworker.model.SelectOrderAreaM;
import com.ixreren.antworker.model.SelectOrderTypeM;
import com.ixreren.antworker.persenter.OrderFragPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.GoLoginDialogUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.yijia.adapter.OrderPaiqiAdapter2;
import com.ixreren.antworker.yijia.adapter.PaiqiAdapter;
import com.ixreren.antworker.yijia.model.PaiqiAnpaiModel;
import com.ixreren.antworker.yijia.model.PaiqiModel;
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

public class MasterPaiqiActivity extends BaseActivity<OrderFragIView, OrderFragPresenter> implements OrderFragIView, View.OnClickListener {

    /**
     * Day strings from the server, shared with the left adapter. A clicked position indexes this
     * list, and the text at that position is sent back as dayTime.
     */
    List<String> list = new ArrayList();
    PaiqiAdapter cityAdapter;
    OrderPaiqiAdapter2 childAdapter;
    /**
     * Arrangements for the selected day, shared with the right adapter and replaced in full on
     * each reply.
     */
    List<PaiqiAnpaiModel.DataBean> listChild = new ArrayList<>();
    int page = 1;
    boolean isLoadMore = false;
    int type = 1;
    String area = "";
    String statusCode = "";
    String statusCode2 = "";
    String provinceStr = "";
    String cityStr = "";
    String provinceStr2 = "";
    private String priceMax;
    private String orderId,workId;

    @Bind(R.id.dialog_left_listview)
    ListView dialog_left_listview;
    @Bind(R.id.dialog_midden_listview)
    ListView dialog_midden_listview;
    @Bind(R.id.noDate)
    TextView noDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_paiqi);
        // Must run before initDate, which sets adapters and listeners on the bound list views.
        ButterKnife.bind(this);
        transparentStatusBar();
        initDate();
        orderId = getIntent().getStringExtra("orderId");
        workId = getIntent().getStringExtra("workId");
        // Uses the values just read from the intent. If either extra is missing, getStringExtra
        // yields null and that null goes into the request parameters.
        workerSchedulingTimeInfo(this,orderId,workId);
    }

    @Override
    protected OrderFragPresenter initPresenter() {
        return new OrderFragPresenter();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void showLoadding() {
    }

    @Override
    public void hideLoadding() {
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void saveOrderData(int ye, OrderListM data) {
        // Clears the day list unless isLoadMore is set. The adapter is not notified here.
        if (!isLoadMore){
            list.clear();
        }
    }

    @Override
    public void setOrderState(OrderStateModel data) {

    }

    @Override
    public void setErrorData(int ye) {

    }

    @Override
    public void setAddPage() {

    }

    @Override
    public void setArea(SelectOrderAreaM data) {

    }

    @Override
    public void searchType(OrderSearchModel searchModel) {

    }

    @Override
    public void setOrderType(SelectOrderTypeM data) {

    }

    private boolean checkLogin(){

        // A stored tel value counts as logged in. An empty or null value returns false.
        String token = PreferencesUtils.getString(this,"tel");
        if (TextUtils.isEmpty(token)){

            return false;
        }
        return true;
    }
    private void goLogin(){
        // Only the confirm choice acts: it opens LoginActivity without finishing this screen.
        // Cancel does nothing.
        GoLoginDialogUtils.getInstance().getDialog(this, new GoLoginDialogUtils.ClickListener() {
            @Override
            public void cancle() {

            }

            @Override
            public void goLogin() {
                Intent in = new Intent(MasterPaiqiActivity.this, LoginActivity.class);
                startActivity(in);
            }
        });
    }

    @Override
    public void setFinally() {

    }

    @Override
    public void setLoadMore() {

    }

    @Override
    public void sharedContent(OrderSharM sharM) {

    }

    @Override
    public void showMessage(ResultModel resultModel) {

    }

    @Override
    public void getOrdertagSuccse(ResultOrderTagModel tagModel) {

    }

    public void initDate(){

        cityAdapter = new PaiqiAdapter(this, list);
        dialog_left_listview.setAdapter(cityAdapter);

        dialog_left_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Marks the tapped day, redraws the list, then loads that day's arrangements.
                // Every tap sends a new request, even a tap on the day already selected.
                cityAdapter.setSelectItem(i);
                cityAdapter.notifyDataSetChanged();
                   workerSchedulingInfo(MasterPaiqiActivity.this,orderId,workId,list.get(i));
            }
        });
        childAdapter = new OrderPaiqiAdapter2(this, listChild);
        dialog_midden_listview.setAdapter(childAdapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * 日程安排
     */
    private void workerSchedulingInfo(final Context context,String orderId,String workerId,String dayTime){
        // The body carries the order id, the worker id and the chosen dayTime, encoded together
        // with the stored tel value.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FWorker/workerSchedulingInfo.do", Const.POST);
        Map<String,String>  prams = new HashMap<>();
        prams.put("orderId",orderId);
        prams.put("workerId",workerId);
        prams.put("dayTime",dayTime);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0,mRequest, new CustomHttpListener<PaiqiAnpaiModel>(context, true,PaiqiAnpaiModel.class) {
            @Override
            public void doWork(PaiqiAnpaiModel data, String code) {
                    // Replaces the entries instead of appending, so switching days never mixes
                    // entries from two replies.
                    listChild.clear();
                   listChild.addAll(data.getData());
                   childAdapter.notifyDataSetChanged();


            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuc) {
                super.onFinally(obj, isSuc);
            }

        }, true, false);

    }


    /**
     * 日程安排
     */
    private void workerSchedulingTimeInfo(final Context context, final String orderId, final String workerId){
        // Fetches the days on which the worker has entries for this order. It is called from
        // onCreate, and its reply starts the per-day request.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "b2f/b2FWorker/workerSchedulingTimeInfo.do", Const.POST);
        Map<String,String>  prams = new HashMap<>();
        prams.put("orderId",orderId);
        prams.put("workerId",workerId);
        InterfaceHead head = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams,PreferencesUtils.getString(context, "tel")));
        CallServer.getRequestInstance().add(context, 0,mRequest, new CustomHttpListener<PaiqiModel>(context, true,PaiqiModel.class) {
            @Override
            public void doWork(PaiqiModel data, String code) {
                // Appends without clearing. The list starts empty because the only caller is
                // onCreate.
                list.addAll(data.getData().getDayTimes());
                 if (list.size()>0){
                     cityAdapter.setSelectItem(0);
                     cityAdapter.notifyDataSetChanged();
                    // Passes the workId field, which holds the same intent value as the workerId
                    // parameter.
                    workerSchedulingInfo(MasterPaiqiActivity.this,orderId,workId,list.get(0));
                }else {
                     dialog_left_listview.setVisibility(View.GONE);
                     dialog_midden_listview.setVisibility(View.GONE);
                     noDate.setVisibility(View.VISIBLE);
                 }

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuc) {
                super.onFinally(obj, isSuc);
            }

        }, true, false);


    }
}
