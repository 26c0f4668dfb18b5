/*
 * Lists the user's past coupons with pull-to-refresh. It uses the same CouponAdapter, item layout
 * and presenter as the available-coupon screen but asks for "history". onCreate binds the views,
 * wires the adapter to Temp_list and makes the first request. savePData swaps in new rows, and
 * finalData toggles the empty-state text and stops the refresh animations. Nothing on this screen
 * opens another activity.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.CouponIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.BaseLoadMoreHeaderAdapter;
import com.ixreren.antworker.adapter.CouponAdapter;
import com.ixreren.antworker.model.CouponInvoiceModel;
import com.ixreren.antworker.model.CouponRuleInfo;
import com.ixreren.antworker.persenter.CouponPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CouponHistoryActivity extends BaseActivity<CouponIView, CouponPresenter> implements CouponIView {
    @Bind(R.id.rv_list)
    RecyclerView rv_list;
    @Bind(R.id.rl_pj)
    SmartRefreshLayout mRefresh;//上拉下拉刷新容器
    @Bind(R.id.tv_jyrecord_null)
    TextView tv_jyrecord_null;
    /**
     * Shared with the adapter by reference, so it is refilled in place and never reassigned.
     */
    List<CouponInvoiceModel.DataBean> Temp_list;
    private final static int PAGE_SIZE = 10;
    private int mCurrentPage = 0;

    CouponAdapter adapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_history);
        ButterKnife.bind(this);
        Temp_list = new ArrayList<>();
        // initAdapter needs only the bound views and Temp_list, and both are ready at this point,
        // so it can run before the status-bar change.
        initAdapter();
        transparentStatusBar();
        changeTitle("历史优惠卷");
        // The first load and every pull-down pass "history", so both requests are identical.
        presenter.getCouponList(this,"history");
    }

    /**
     * 初始化list列表数据
     */
    private void initAdapter() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponAdapter(this,rv_list, Temp_list, R.layout.item_activity_coupon);
        rv_list.setAdapter(adapter);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads the full history on each pull-down rather than a following page.
                presenter.getCouponList(CouponHistoryActivity.this,"history");
            }
        });

        adapter.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        AboutRefresh();
    }

    public void AboutRefresh() {

        // These casts require rl_pj to hold a MyselfHeader and a ClassicsFooter; other types throw
        // ClassCastException here.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        ClassicsFooter mClassicsFooter = (ClassicsFooter) this.mRefresh.getRefreshFooter();
        mClassicsFooter.setProgressResource(R.drawable.loading);
        mClassicsFooter.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }



    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                default:
                    break;
            }
        }
    }

    @Override
    public void saveRuleData(CouponRuleInfo data) {

    }

    @Override
    public void savePData(CouponInvoiceModel data) {
        // Clearing first means the newest response fully replaces the shown rows: 4 old entries
        // followed by a 2-entry response leave 2.
        Temp_list.clear();
        Temp_list.addAll(data.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void finalData() {
        // With no rows, the empty-state text replaces the list; otherwise the list is shown and
        // the text hidden.
        if(Temp_list.size()==0){
            tv_jyrecord_null.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);
        }else {
            tv_jyrecord_null.setVisibility(View.GONE);
            rv_list.setVisibility(View.VISIBLE);
        }
        // Both animations are finished on every result, so neither the header nor the footer keeps
        // spinning after a load.
        mRefresh.finishLoadmore(true);
        mRefresh.finishRefresh(true);
    }

    @Override
    public void hideLoadding() {

    }

    @Override
    protected CouponPresenter initPresenter() {
        return new CouponPresenter();
    }


}
