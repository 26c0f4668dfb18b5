/*
 * Shows a paged list of detail records loaded from the orderDeposit/wddDetailList.do endpoint,
 * with pull-to-refresh and load-more. onCreate binds the views, init wires the adapter and the
 * gesture listeners, and getData posts the current page number. The response handler clears the
 * shared Temp_list on page 1, appends the returned rows and refreshes the adapter, which renders
 * that same list. It then switches between the list and the empty text and stops both refresh
 * animations. The fields page and totalPage carry paging state between the gesture listeners and
 * the response handler.
 */
package com.ixreren.antworker.activity.orderDeposit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.WddDetailListIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.adapter.BaseLoadMoreHeaderAdapter;
import com.ixreren.antworker.model.WddDetailListM;
import com.ixreren.antworker.persenter.WddDetailListPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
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

import org.json.JSONObject;

@SuppressLint("NewApi")
public class WddDetailListActivity extends BaseActivity<WddDetailListIView, WddDetailListPresenter> implements WddDetailListIView {

    @Bind(R.id.rv_wdd_detail_list)
    RecyclerView rv_wdd_detail_list;

    @Bind(R.id.tv_jyrecord_null)
    TextView tv_jyrecord_null;

    private ListAdapter mAdapter;
    @Bind(R.id.rl_pj)
    SmartRefreshLayout mRefresh;
    /**
     * Backs the adapter directly: rows are added and removed here, and the adapter is then told to
     * redraw.
     */
    ArrayList<WddDetailListM.DataBean.DetailListBean> Temp_list = new ArrayList<>();

    /**
     * One-based page to request next. Refresh and onResume reset it to 1, and each load-more
     * raises it by one. totalPage is taken from each response.
     */
    int page = 1;
    int totalPage;
    int totalRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wdd_detail_list);
        changeTitle("提现明细");
        transparentStatusBar();
        ButterKnife.bind(this);

        init();
        getData();

    }

    /**
     * Resets to the first page and reloads each time the screen comes to the front, so the
     * response replaces the list rather than appending to it.
     */
    @Override
    protected void onResume() {
        super.onResume();
            page = 1;
            getData();
    }

    @Override
    protected WddDetailListPresenter initPresenter() {
        return new WddDetailListPresenter();
    }

    @Override
    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_wdd_detail_list.setLayoutManager(linearLayoutManager); //是按照list顺序排列
        mAdapter = new ListAdapter(this, rv_wdd_detail_list, Temp_list, R.layout.item_detail_list_layout);
        rv_wdd_detail_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(WddDetailListActivity.this, WddDetailInfoActivity.class);
                intent.putExtra("listId", Temp_list.get(position + 1).getListId());
                intent.putExtra("wddTitle", Temp_list.get(position + 1).getWddTitle());
                startActivity(intent);
            }
        });

        //刷新部分
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Starting again from page 1 makes the response handler clear the list before
                // adding rows.
                page = 1;
                getData();
            }
        });
        //加载更多
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // On the last known page no request is made and the load-more animation is simply
                // stopped. Otherwise the next page is requested, e.g. page 2 of 3 becomes 3.
                if (page == totalPage) {
                    mRefresh.finishLoadmore();
                } else {
                    page++;
                    getData();
                }
            }
        });
        AboutRefresh();
    }
    @SuppressLint("WrongConstant")
    public void AboutRefresh() {
        // The casts require the layout to declare a MyselfHeader and a ClassicsFooter inside the
        // refresh layout; other header or footer types throw ClassCastException here.
        MyselfHeader mClassicsHeader=(MyselfHeader) mRefresh.getRefreshHeader();
        ClassicsFooter mClassicsFooter=(ClassicsFooter) mRefresh.getRefreshFooter();
        mClassicsFooter.setProgressResource(R.drawable.loading);
        mClassicsFooter.setBackgroundColor(getResources().getColor(R.color.white));
        // Arrow and progress icons are sized in raw pixels, 70 each, so their on-screen size
        // varies with screen density.
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }

    private void getData() {
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "orderDeposit/wddDetailList.do", Const.POST);
        Map<String, String> prams = new HashMap<String, String>();
        prams.put("page", "" + page);
        Log.i("obj++++", "" + page);
        InterfaceHead infhead = new InterfaceHead();

        // RequesterUtil builds the JSON body from the page parameter together with the phone
        // number saved under the "tel" preference.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap<String, String>) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(WddDetailListActivity.this, 0, mRequest, new CustomHttpListener<WddDetailListM>(this, true, WddDetailListM.class) {

            @Override
            public void doWork(WddDetailListM model, String isOne) {
                // Page 1 replaces the list; any higher page appends to what is already shown.
                if (page == 1) {
                    Temp_list.clear();
                }

                // Integer.parseInt throws NumberFormatException if the server's total page value
                // is not a plain integer string.
                totalPage = Integer.parseInt(model.getData().getTotalPage());
                Temp_list.addAll(model.getData().getData());
                mAdapter.notifyDataSetChanged();
                // After the last page has loaded, further load-more gestures are disabled; any
                // other page enables them again.
                mRefresh.setLoadmoreFinished(page == totalPage);
            }

            // Decides between the list and the empty text from the rows now held. It then stops
            // both animations, because either gesture may have started this request.
            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
                if (Temp_list.size() == 0) {
                    tv_jyrecord_null.setVisibility(View.VISIBLE);
                    rv_wdd_detail_list.setVisibility(View.GONE);
                } else {
                    tv_jyrecord_null.setVisibility(View.GONE);
                    rv_wdd_detail_list.setVisibility(View.VISIBLE);
                }
                mRefresh.finishLoadmore(true);
                mRefresh.finishRefresh(true);
            }
        }, true, true);
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    /**
     * Renders one record per row: title, amount with a 元 suffix, date and status text, colouring
     * the status by its code.
     */
    public class ListAdapter extends BaseLoadMoreHeaderAdapter<WddDetailListM.DataBean.DetailListBean> {
        public ListAdapter(Context mContext, RecyclerView recyclerView, List<WddDetailListM.DataBean.DetailListBean> mDatas, int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
        }
        @SuppressLint("NewApi")
        @Override
        public void convert(Context mContext, RecyclerView.ViewHolder holder, WddDetailListM.DataBean.DetailListBean detailListBean) {

            TextView tv_wddTitle = (TextView) holder.itemView.findViewById(R.id.tv_record_name);
            TextView tv_wddDate = (TextView) holder.itemView.findViewById(R.id.tv_mymess_time);
            TextView tv_statusDesc = (TextView) holder.itemView.findViewById(R.id.tv_record_statues);
            TextView tv_depositAmount = (TextView) holder.itemView.findViewById(R.id.tv_record_money);

            tv_wddTitle.setText(detailListBean.getWddTitle());
            tv_depositAmount.setText(detailListBean.getDepositAmount() + "元");
            tv_depositAmount.setTextColor(0xff463c4b);
            tv_wddDate.setText(detailListBean.getWddDate());
            tv_statusDesc.setText(detailListBean.getStatusDesc());
            Log.i("statusDesc+++++", detailListBean.getStatusDesc());
            // Status code "1" uses the same dark colour as the amount and "2" a green tone; any
            // other code leaves the status colour as it was.
            if(detailListBean.getStatusCode().equals("1")){
                tv_statusDesc.setTextColor(0xff463c4b);
            }else if(detailListBean.getStatusCode().equals("2")){
                tv_statusDesc.setTextColor(0xff87dbbd);
            }

        }
    }
}
