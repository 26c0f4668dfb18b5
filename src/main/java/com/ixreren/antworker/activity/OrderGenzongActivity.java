/*
 * Shows an order's track as one flat list of days, loaded through the presenter and reloaded by
 * pull-to-refresh or by certain EventBus messages. The presenter reports back through
 * saveGenZhongData, setFail, setRefrushFinish and saveTelxCall. Tapping a month in the list makes
 * the adapter call mListener, which fetches that month's sign-in records and shows them in a
 * dialog built on ListAdapter. Each dialog row can open the worker's location on a map screen,
 * through getWorker and then saveLocationData, or start a phone call, either directly or through a
 * bound number obtained by the presenter. The orderId field, read from the launching intent, keys
 * every request.
 */
package com.ixreren.antworker.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.DeFragGenZhongIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.BaseLoadMoreAdapter;
import com.ixreren.antworker.adapter.DeFragGenZhongAdapter;
import com.ixreren.antworker.model.DeFragGenZhongM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.OrderTelxBean;
import com.ixreren.antworker.model.SignInListM;
import com.ixreren.antworker.model.WorkerAddressOnlyM;
import com.ixreren.antworker.persenter.DeFragGenZhongPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.CommonUtil;
import com.ixreren.antworker.utils.Logger;
import com.ixreren.antworker.utils.PopupWindowPhoneUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.utils.ToastUtil;
import com.ixreren.antworker.view.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 订单跟踪界面
 */
public class OrderGenzongActivity extends BaseActivity<DeFragGenZhongIView, DeFragGenZhongPresenter> implements DeFragGenZhongIView{
    LinearLayoutManager linearLayoutManager2;
    @Bind(R.id.recycle1)
    RecyclerView recruitmentRecl;
    @Bind(R.id.lay_list)
    LinearLayout layList;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.rl_myorder_refresh)
    SmartRefreshLayout mRefresh;
    DeFragGenZhongAdapter adapter;
    @Bind(R.id.rel_title)
    RelativeLayout rel_title;
    String status = "";
    /**
     * Filled from the "orderId" intent extra in onCreate; every request and the map intent read
     * it.
     */
    String orderId = "";
    String areaId = "";
    /**
     * Overwritten each time a sign-in row is bound, so it holds the worker id of the last row
     * bound, not of the row that was tapped; saveLocationData sends it as "workAreaId".
     */
    String WorkerId = "";
    /**
     * Backing list handed to the adapter at construction; later loads pass a new list through
     * adapter.setData.
     */
    List<DeFragGenZhongM.MonthOrderOperationVo> list = new ArrayList<>();
    /**
     * Invoked by DeFragGenZhongAdapter with a year and a month label; requests that month's
     * sign-ins for the current order.
     */
    DeFragGenZhongAdapter.QianDaoListener mListener = new DeFragGenZhongAdapter.QianDaoListener() {
        @Override
        public void getQianDaoList(String year, String moth) {
            //获取该月签到数据
            mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "companyOrder/daySignInList.do", Const.POST);
            Map<String, String> prams = new HashMap<>();
            prams.put("orderId", orderId);
            // The 月 character in the label becomes a dash, so a label such as "3月" gives "3-",
            // which is placed after the year and a dash.
            prams.put("signSearchDate", year + "-" + moth.replace("月","-"));
            InterfaceHead mInterfaceHead = new InterfaceHead();
            // The JSON body is built by encodeParameterNoEncrip from the parameters and the "tel"
            // value stored in preferences.
            mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(OrderGenzongActivity.this, "tel")));
            CallServer.getRequestInstance().add(OrderGenzongActivity.this, 0, mRequest, new CustomHttpListener<SignInListM>(OrderGenzongActivity.this,true,SignInListM.class) {
                @Override
                public void doWork(SignInListM data, String code) {
                    // A null or empty record list gives a "no sign-in data" toast instead of an
                    // empty dialog.
                    if (data.getData() != null&&data.getData().size()>0) {
                        // The raw month label, not the rebuilt search date, becomes the dialog
                        // title.
                        showDialog(data.getData(), moth);
                    } else {
                        ToastUtil.show(OrderGenzongActivity.this, "暂无签到数据");
                    }
                }

                @Override
                public void onFinally(JSONObject obj, boolean isSuccess) {
                    super.onFinally(obj, isSuccess);
                }
            }, true, true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_genzong);
        // Binding has to happen before initView, which uses recruitmentRecl, mRefresh and the
        // other bound views.
        ButterKnife.bind(this);
        // Registration is paired with the unregister call in onDestroy; onEventBus only receives
        // messages between the two.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        initView();
        // Read after initView, but the refresh listener reads the field when it fires, so it still
        // sees this value.
        orderId=getIntent().getStringExtra("orderId");
        // Initial load passes true, as pull-to-refresh does; event-driven reloads pass false.
        presenter.getData(OrderGenzongActivity.this, orderId,true);
        rel_title.setBackgroundResource(R.color.white);
    }
    @Override
    protected DeFragGenZhongPresenter initPresenter() {
        return new DeFragGenZhongPresenter();
    }
    private void initView() {
        changeTitle("订单轨迹");
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager2 = new LinearLayoutManager(this);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives mListener, the only link from a tapped month to the sign-in
        // request.
        adapter = new DeFragGenZhongAdapter(OrderGenzongActivity.this, R.layout.item_gztime_detail, list,mListener);
        recruitmentRecl.setAdapter(adapter);

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getData(OrderGenzongActivity.this, orderId,true);
            }
        });
        // Must run after the refresh layout is bound; it assumes the layout's header is a
        // MyselfHeader.
        AboutRefresh();
    }

    /**
     * Builds a new dialog each call, with its own ListAdapter over the fetched rows; tapping
     * outside it or tapping the close icon dismisses it.
     */
    private void  showDialog(List<SignInListM.ListBean> data, String month) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_sign_in_dialog, null);
        TextView tv_date_title = (TextView) view.findViewById(R.id.tv_date_title);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        CustomRecyclerView rv = (CustomRecyclerView) view.findViewById(R.id.rv_sing_list);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        tv_date_title.setText(month);
        ListAdapter adapter = new ListAdapter(this, rv, data, R.layout.item_sign_in);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches the worker's latest address together with the order's work address; the result goes
     * to saveLocationData.
     */
    private void getWorker(String orderId, String workerId) {

        //获取员工最新地址信息地址
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "worker/getWorkerAddressOnlyOrWorkAddressAndWorkerAddress.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("orderId", orderId);
        prams.put("workerId",workerId);
        InterfaceHead mInterfaceHead = new InterfaceHead();
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<WorkerAddressOnlyM>(this,true,WorkerAddressOnlyM.class) {
            @Override
            public void doWork(WorkerAddressOnlyM data, String code) {
                saveLocationData(data);
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
            }
        }, true, true);
    }
    /**
     * Assumes data.getData() is non-null. The map screen opens only when a worker longitude is
     * present; otherwise a toast says no location was found.
     */
    private void saveLocationData(WorkerAddressOnlyM data) {

        if(!TextUtils.isEmpty(data.getData().getWorkerLongitude())){
            Intent intent=new Intent(this,MapFindPersonActivity.class);
            intent.putExtra("name", data.getData().getWorkerName());
            intent.putExtra("orderId",orderId);
            // Passes the WorkerId field, which the last bound dialog row set, not the workerId
            // given to getWorker.
            intent.putExtra("workAreaId",WorkerId);
            intent.putExtra("area", data.getData().getWorkAddress());
            intent.putExtra("bizName", data.getData().getOrderType());
            intent.putExtra("phone", data.getData().getWorkerTel());
            intent.putExtra("workAddressLongitude", data.getData().getWorkAddressLongitude());
            intent.putExtra("workAddressLatitude", data.getData().getWorkAddressLatitude());
            intent.putExtra("workerLongitude", data.getData().getWorkerLongitude());
            intent.putExtra("workerLatitude", data.getData().getWorkerLatitude());
            startActivity(intent);
        }else{
            CommonUtil.showToast(this,"未获取到该员工位置信息");
        }


    }
    /**刷新控件的属性*/
    public void AboutRefresh(){
        // The cast throws ClassCastException if the layout declares a different header type.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }
    /**
     * Delivered on the main thread, so the reload can touch views. The check-failed and finished
     * message types both reload silently with false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message){
        if(message.type== Const.Picture_IsOk){
        }
        if(message.type==Const.isCheckFail){
            presenter.getData(OrderGenzongActivity.this,orderId,false);
        }
        if(message.type==Const.isFinish){
            presenter.getData(OrderGenzongActivity.this,orderId,false);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void setRefrushFinish() {
        // Only ends an active pull-to-refresh, so silent reloads started by events leave the
        // header untouched.
        if (mRefresh != null && mRefresh.isRefreshing()) {
            mRefresh.finishRefresh();
        }
    }
    @Override
    public void setFail() {
        // Decides by the adapter's current item count, so data from an earlier load stays visible
        // when a later load fails.
        if (adapter.getItemCount() == 0) {
            layList.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);
        } else {
            layList.setVisibility(View.VISIBLE);
            layEmpty.setVisibility(View.GONE);
        }
    }
    @Override
    public void saveTelxCall(OrderTelxBean data) {

        Logger.i("---虚拟电话",data.getResult().getMessage());
        // ACTION_DIAL only fills in the dialer with the bound number telX from the response; the
        // user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + data.getData().getTelX()));
        startActivity(intent);//调用系统拨号；
    }
    @Override
    public void showLoadding() {

    }
    @Override
    public void hideLoadding() {

    }
    /**
     * Flattens the months into a single list of days. Within each month the first day gets isFirst
     * 1 and the rest 0, and every day gets its month's year. For example, months holding 3 and 2
     * days give 5 items flagged 1,0,0,1,0. Each month's day list is assumed non-null.
     */
    @Override
    public void saveGenZhongData(DeFragGenZhongM data) {
        List<DeFragGenZhongM.MonthOrderOperationVo> beanList = new ArrayList<>();
        if (data != null&& data.getData() != null){
            for (int i = 0; i < data.getData().size(); i++) {
                for (int j = 0; j < data.getData().get(i).getDays().size(); j++) {
                    if (j == 0) {
                        data.getData().get(i).getDays().get(j).setIsFirst(1);
                    } else {
                        data.getData().get(i).getDays().get(j).setIsFirst(0);
                    }
                    data.getData().get(i).getDays().get(j).setYear(data.getData().get(i).getYear());
                }
                beanList.addAll(data.getData().get(i).getDays());
            }
        }
        // The empty layout is chosen when no days result, including a null response.
        if(beanList.size()==0){
            layList.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);
        }else{
            layList.setVisibility(View.VISIBLE);
            layEmpty.setVisibility(View.GONE);
        }
        adapter.setData(beanList);
    }
    /**
     * Binds one sign-in record per row of the dialog list, wiring its locate and phone icons back
     * to this activity.
     */
    public class ListAdapter extends BaseLoadMoreAdapter<SignInListM.ListBean> {

        public ListAdapter(Context mContext, CustomRecyclerView recyclerView, List<SignInListM.ListBean> mDatas, int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
        }

        @Override
        public void convert(Context mContext, RecyclerView.ViewHolder holder, final SignInListM.ListBean signInListM) {
            RelativeLayout ralativ_no = (RelativeLayout) holder.itemView.findViewById(R.id.ralativ_no);
            TextView tv_time = (TextView) holder.itemView.findViewById(R.id.tv_sign_time);
            TextView tv_name = (TextView) holder.itemView.findViewById(R.id.tv_name);
            TextView tv_sign_status = (TextView) holder.itemView.findViewById(R.id.tv_sign_status);
            ImageView iv_phone = (ImageView) holder.itemView.findViewById(R.id.iv_phone);
            ImageView iv_dingwei = (ImageView) holder.itemView.findViewById(R.id.iv_dingwei);
            // Empty time or name leaves the view's current text as it is.
            if (!TextUtils.isEmpty(signInListM.getTime())) {
                tv_time.setText(signInListM.getTime());
            }
            if (!TextUtils.isEmpty(signInListM.getWorkerName())) {
                tv_name.setText(signInListM.getWorkerName());
            }
            if (!TextUtils.isEmpty(signInListM.getSignFlag())) {
                // A flag of "0" shows grey "not signed", "1" shows orange "signed"; any other
                // value leaves the status view unchanged.
                switch (signInListM.getSignFlag()) {
                    case "0":
                        tv_sign_status.setText("未签到");
                        tv_sign_status.setTextColor(0xff7b7b7b);
                        break;
                    case "1":
                        tv_sign_status.setText("签到");
                        tv_sign_status.setTextColor(0xfffa9d3b);
                        break;
                }
            }
            ralativ_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Runs on every bind, so WorkerId ends up as the id of the last row bound.
            WorkerId=signInListM.getWorkerId();
            iv_dingwei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取员工位置
                    getWorker(orderId,signInListM.getWorkerId());
                }
            });
            iv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows a phone dialog of type 2 for the record's number; the call itself
                    // happens only in the doWork callback.
                    PopupWindowPhoneUtils.getInstance().getCommonDialog(OrderGenzongActivity.this, 2, signInListM.getTel(), new PopupWindowPhoneUtils.PopupYearWindowCallBack() {
                        @Override
                        public void doWork() {
                            // Only an isOutsideWorker value of exactly "0" dials the record's
                            // number directly; any other value, null included, requests a bound
                            // number from the presenter, and the result arrives in saveTelxCall.
                            if("0".equals(signInListM.getIsOutsideWorker())) {
                                //非外部员工直接拨号
                                Intent intent = new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + signInListM.getTel()));
                                startActivity(intent);//调用系统拨号；
                            }else{
                                //加密电话
                                String caller= PreferencesUtils.getString(OrderGenzongActivity.this,"tel");
                                String callee=signInListM.getTel();
                                // Both bind values are the same fixed string and are passed to
                                // editOrderTelx together with the order id.
                                String bindAhead="bgt";
                                String bindBack="bgt";
                                presenter.editOrderTelx(OrderGenzongActivity.this,caller ,callee ,bindAhead ,orderId ,bindBack);
                            }
                        }

                        @Override
                        public void doBack() {
                        }
                    });

                }
            });
        }
    }
}
