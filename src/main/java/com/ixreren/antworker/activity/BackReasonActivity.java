/*
 * Shows a list of reject entries, each with a time and content, for one order. onCreate binds the
 * views and builds the adapter over Temp_list in init, then getData posts the order id to
 * workerOrder/rejectInfo.do through NoHttp and CallServer. The response callback refills
 * Temp_list, notifies the adapter and switches between the list and an empty-state text. The data
 * comes from this direct request, not from OrderFragPresenter.
 */
package com.ixreren.antworker.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.OrderFragIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.BaseLoadMoreHeaderAdapter;
import com.ixreren.antworker.model.BackreasonlistM;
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
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.whty.interfaces.entity.InterfaceHead;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

public class BackReasonActivity extends BaseActivity<OrderFragIView, OrderFragPresenter> implements OrderFragIView {
    @Bind(R.id.rv_backreason)
    RecyclerView rvBackreason;
    @Bind(R.id.tv_backreason_null)
    TextView tvBackreasonNull;
    private ListAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The response callback clears and refills this same instance, then notifies mAdapter, which
     * was built with it, instead of assigning a new list.
     */
    ArrayList<BackreasonlistM.RejectBean> Temp_list = new ArrayList<>();
    @Override
    protected OrderFragPresenter initPresenter() {
        return new OrderFragPresenter();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_reason);
        ButterKnife.bind(this);
        changeTitle("验收记录");
        init();
        // init must come first because the callback writes into mAdapter. The argument true makes
        // getData build the request before sending it.
        getData(true);
    }

    @Override
    public void init() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvBackreason.setLayoutManager(linearLayoutManager);
        mAdapter = new ListAdapter(this, rvBackreason, Temp_list, R.layout.item_backreason);
        rvBackreason.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    @Override
    public void saveOrderData(int Pager, OrderListM data) {

    }

    @Override
    public void setLoadMore() {

    }

    @Override
    public void setErrorData(int Pager) {

    }

    @Override
    public void setAddPage() {

    }

    @Override
    public void setFinally() {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void setArea(SelectOrderAreaM data) {

    }

    @Override
    public void setOrderType(SelectOrderTypeM data) {

    }

    @Override
    public void setOrderState(OrderStateModel model) {

    }

    @Override
    public void searchType(OrderSearchModel data) {

    }

    @Override
    public void sharedContent(OrderSharM data) {

    }

    @Override
    public void showMessage(ResultModel response) {

    }

    @Override
    public void getOrdertagSuccse(ResultOrderTagModel response) {

    }

    public void getData(boolean Integer) {
        // true builds a new POST request into the inherited mRequest. false reuses the previous
        // mRequest, so false is only valid after an earlier call with true.
        if (Integer == true) {
            mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "workerOrder/rejectInfo.do", Const.POST);
        }
        Map<String, String> prams = new HashMap<String, String>();
        // The id is read from the intent extra "OrderId"; a caller that used another key sends
        // null here.
        prams.put("orderId", getIntent().getStringExtra("OrderId"));
        InterfaceHead head = new InterfaceHead();
        // RequesterUtil encodes the map together with the "tel" value from preferences, and the
        // result becomes the JSON body. The cast holds because prams was created as a HashMap.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this,"tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<BackreasonlistM>(this, true, BackreasonlistM.class) {
            @Override
            public void doWork(BackreasonlistM backreasonlistM, String code) {
                // backreasonlistM.getData() must be non-null, because addAll throws on a null
                // collection.
                Temp_list.clear();
                Temp_list.addAll(backreasonlistM.getData());
                mAdapter.notifyDataSetChanged();
                // A non-empty result shows the list and hides tv_backreason_null; zero entries do
                // the reverse.
                if (Temp_list.size()>0){
                    tvBackreasonNull.setVisibility(View.GONE);
                    rvBackreason.setVisibility(View.VISIBLE);

                }else {
                    tvBackreasonNull.setVisibility(View.VISIBLE);
                    rvBackreason.setVisibility(View.GONE);
                }
            }
        },true,true);
    }

    /**
     * Binds each RejectBean in item_backreason: the reject time goes into tv_backtiem and the
     * content into tv_backcontent.
     */
    public class ListAdapter extends BaseLoadMoreHeaderAdapter<BackreasonlistM.RejectBean> {
        public ListAdapter(Context mContext, RecyclerView mRecyclerView, List<BackreasonlistM.RejectBean> mDatas, int mLayoutId) {
            super(mContext, mRecyclerView, mDatas, mLayoutId);
        }

        @Override
        public void convert(Context context, RecyclerView.ViewHolder holder, BackreasonlistM.RejectBean data) {
            // Views are looked up by id on every bind because the holder is a plain
            // RecyclerView.ViewHolder with no typed fields.
            TextView time = (TextView) holder.itemView.findViewById(R.id.tv_backtiem);
            TextView content = (TextView) holder.itemView.findViewById(R.id.tv_backcontent);
            time.setText(data.getRejectTime());
            content.setText(data.getContent());
        }
    }
}
