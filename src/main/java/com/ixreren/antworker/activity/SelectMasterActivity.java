/*
 * Lists the workers available for an order and lets the user pick or un-pick one. onCreate reads
 * orderId from the intent, then asks MasterPresenter for the list, which arrives in SuccseInfo,
 * and separately POSTs showOrderSysQuote to fill the bottom status line. Pull-down refresh repeats
 * the list request. A row's action either goes through the presenter, whose SuccseResult closes
 * the screen, or, for quote types other than "1", opens PaymentDetailsActivity and closes when
 * that returns result code 101.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.MasterView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.MasterSelectAdapter;
import com.ixreren.antworker.model.CompanyDetailM;
import com.ixreren.antworker.model.InviteMasterM;
import com.ixreren.antworker.model.MasterDetailM;
import com.ixreren.antworker.model.MasterFavoriteM;
import com.ixreren.antworker.model.MasterListM;
import com.ixreren.antworker.model.MasterSearchM;
import com.ixreren.antworker.model.OrderPublishM;
import com.ixreren.antworker.model.ResultModel;
import com.ixreren.antworker.model.ResultModelData;
import com.ixreren.antworker.persenter.MasterPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.waitOrder.PayInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class SelectMasterActivity extends BaseActivity<MasterView, MasterPresenter> implements MasterView, MasterSelectAdapter.MyOnclicklistener {
    MasterSelectAdapter adapter;
    @Bind(R.id.mailaddress_listview)
    PullToRefreshListView pullToRefreshListView;
    @Bind(R.id.tv_bottom_statue)
    TextView tv_bottom_statue;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    private List<MasterListM.DataBean> list = new ArrayList<>();
    /**
     * Set from the orderId extra after init runs, then reused by refresh, selection and payment.
     */
    String orderId = "";
    /**
     * From the quoteType extra; "1" selects a worker directly, and any other value goes through
     * payment. It must be non-null before onClickEdite, which calls equals on it.
     */
    private String quoteType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_master);
        ButterKnife.bind(this);
        transparentStatusBar();
        // init runs before orderId is read; it does not use orderId, and a refresh cannot fire
        // before onCreate returns.
        init();
        orderId = getIntent().getStringExtra("orderId");
        presenter.getMasterInfo(this, orderId);
        showOrderSysQuote(this, orderId, "worker");
    }

    @Override
    protected MasterPresenter initPresenter() {
        return new MasterPresenter();
    }

    @Override
    public void init() {
        changeTitle("选择师傅");
        quoteType = getIntent().getStringExtra("quoteType");
        adapter = new MasterSelectAdapter(this, R.layout.item_select_master, list);
        adapter.setMyOnclicklistener(this);
        adapter.setQuoteType(quoteType);
        pullToRefreshListView.setAdapter(adapter);
        // PULL_FROM_START enables only the pull-down gesture, so the pull-up callback below is not
        // triggered in this mode.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Set on each pull: the last-updated label shows the current date and time in
                // abbreviated form.
                String label = DateUtils.formatDateTime(SelectMasterActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                refreshView.getLoadingLayoutProxy().setPullLabel("下拉可刷新");
                refreshView.getLoadingLayoutProxy().setReleaseLabel("松开刷新");
                refreshView.getLoadingLayoutProxy().setRefreshingLabel("正在刷新...");
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(SelectMasterActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }
        });

    }

    /**
     * Re-requests the same order's worker list; SuccseInfo ends the refresh animation.
     */
    private void onRefresh() {
        presenter.getMasterInfo(this, orderId);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void error() {

    }

    @OnClick(R.id.to_title_right)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_title_right:
                break;
        }
    }

    @Override
    public void onClickDelte(String addressId) {

    }

    @Override
    public void onClickEdite(MasterListM.DataBean bean) {
        // Operation "1" sends a cancel for this worker and any other value selects; a null
        // operation would throw here.
        if (bean.getOperation().equals("1")) {
            presenter.cancleSelect(this, orderId, bean.getWorkerId());
        } else {
            if (quoteType.equals("1")) {
                presenter.SelectMaster(this, orderId, bean.getWorkerId());
            } else {
                Intent intent1 = new Intent(this, PaymentDetailsActivity.class);
                intent1.putExtra("type", "xj");
                intent1.putExtra("price", bean.getPrice());
                intent1.putExtra("orderId", orderId);
                intent1.putExtra("workId", bean.getWorkerId());
                intent1.putExtra("occasion", "xjChooseWorker");
                intent1.putExtra("serviceFeeRate", bean.getServiceFeeRate());
                intent1.putExtra("needInvoice", "");
                // Uses request code 100, while onActivityResult checks only the result code.
                startActivityForResult(intent1, 100);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 101 from any launched activity closes this screen; other codes leave it
        // open.
        switch (resultCode) {
            case 101:
                finish();
                break;
        }
    }

    @Override
    public void SuccseSearch(MasterSearchM searchM) {

    }

    @Override
    public void SuccseDetailInfo(MasterDetailM detailM) {

    }

    @Override
    public void SuccseInfo(MasterListM listM) {
        // Stops the pull-to-refresh spinner first, so it ends even when the reply is empty.
        pullToRefreshListView.onRefreshComplete();
        list.clear();
        // Copies each server bean field by field into a fresh DataBean in the adapter's backing
        // list, cleared first so a refresh replaces the rows instead of appending.
        for (int i = 0; i < listM.getData().size(); i++) {
            MasterListM.DataBean bean = new MasterListM.DataBean();
            bean.setWorkerId(listM.getData().get(i).getWorkerId());
            bean.setPrice(listM.getData().get(i).getPrice());
            bean.setName(listM.getData().get(i).getName());
            bean.setTel(listM.getData().get(i).getTel());
            bean.setIcon(listM.getData().get(i).getIcon());
            bean.setType(listM.getData().get(i).getType());
            bean.setOrderQuantity(listM.getData().get(i).getOrderQuantity());
            bean.setHzcs(listM.getData().get(i).getHzcs());
            bean.setPositiveRating(listM.getData().get(i).getPositiveRating());
            bean.setPriceItem(listM.getData().get(i).getPriceItem());
            bean.setOperation(listM.getData().get(i).getOperation());
            bean.setVipFlag(listM.getData().get(i).getVipFlag());
            bean.setAreaTag(listM.getData().get(i).getAreaTag());
            bean.setServiceFeeRate(listM.getData().get(i).getServiceFeeRate());
            bean.setBtnClick(listM.getData().get(i).getBtnClick());
            list.add(bean);
        }
        adapter.notifyDataSetChanged();
        // An empty list hides the list and shows the no-data text; otherwise the reverse.
        if (list.size() > 0) {
            tv_nodata.setVisibility(View.GONE);
            pullToRefreshListView.setVisibility(View.VISIBLE);
        } else {
            tv_nodata.setVisibility(View.VISIBLE);
            pullToRefreshListView.setVisibility(View.GONE);
        }


    }

    @Override
    public void SuccseFavoriteWorks(MasterFavoriteM favoriteM) {

    }

    @Override
    public void SuccseCompanyDetailInfo(CompanyDetailM detailM) {

    }

    @Override
    public void saveInviteData(InviteMasterM masterM) {

    }

    @Override
    public void SuccseResult(ResultModel resultModel) {
        // A ResultModel success from the presenter closes the screen.
        finish();
    }

    @Override
    public void SuccsePayInfo(PayInfo info) {

    }

    @Override
    public void SuccsePayWx(OrderPublishM info) {

    }

    public void showOrderSysQuote(final Context context, String orderId, String customerType
    ) {
        // mRequest is replaced on every call; the POST goes to order/showOrderSysQuote.do under
        // RequesterUtil.httpUrl.
        mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "order/showOrderSysQuote.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("orderId", orderId);
        prams.put("customerType", customerType);
        Log.i("object+++参数", prams.toString());
        InterfaceHead head = new InterfaceHead();
        // Parameters are encoded with the "tel" value stored in preferences; here customerType is
        // "worker" as passed from onCreate.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncripForNoPwd((HashMap) prams, PreferencesUtils.getString(context, "tel")));
        // The listener gets the parsed ResultModelData and its code in doWork; onFinally and
        // isFail only defer to the base listener.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ResultModelData>(context, true, ResultModelData.class) {
            @Override
            public void doWork(ResultModelData t, String code) {
                // Only code "0" changes the view: non-empty data becomes the status text, and null
                // or empty data hides it; other codes leave the label untouched.
                if (code.equals("0")) {
                    if (t.getData() != null && !t.getData().equals("")) {
                        tv_bottom_statue.setText(t.getData());
                    } else {
                        tv_bottom_statue.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFinally(JSONObject object, boolean isTrue) {
                super.onFinally(object, isTrue);
            }

            @Override
            public void isFail() {
                super.isFail();
            }
        }, true, false);
    }
}
