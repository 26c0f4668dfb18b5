/*
 * Shows a paged list of use records with pull-to-refresh and load-more. onCreate inflates the
 * layout, binds views, wires the list and refresh listeners in init, then requests page 1 from
 * UseRecordsPresenter. The presenter answers through the UseRecordsIView callbacks, which hand
 * records to the adapter, advance the inherited pageNum, stop the refresh animations and switch
 * between the list and the empty view. A refresh resets pageNum to 1, and only setAddPage moves it
 * forward.
 */
package com.ixreren.antworker.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.UseRecordsIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.UseRecordsAdapter;
import com.ixreren.antworker.model.UseRecordsM;
import com.ixreren.antworker.persenter.UseRecordsPresenter;
import com.ixreren.antworker.view.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UseRecordsActivity extends BaseActivity<UseRecordsIView,UseRecordsPresenter> implements UseRecordsIView {
    @Bind(R.id.message_recl_card)
    CustomRecyclerView recruitmentReclCard;
    @Bind(R.id.lay_empty_card)
    LinearLayout layEmptyCard;
    @Bind(R.id.rl_myorder_refresh_card)
    SmartRefreshLayout mRefreshCard;
    /**
     * The adapter starts with this empty list; later pages reach it through adapter.setData in
     * saveRecordData.
     */
    private List<UseRecordsM.DataBeanX.DataBean> list=new ArrayList<>();
    UseRecordsAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_records);
        transparentStatusBar();
        showTitle();
        // Binding must come before init, which dereferences the bound list, empty view and refresh
        // layout.
        ButterKnife.bind(this);
        changeTitle("使用记录");
        init();
        // The first load asks for page 1; later pages depend on the presenter calling setAddPage
        // to raise this counter.
        pageNum=1;
        presenter.getUserList(this,pageNum,true);
    }

    @Override
    protected UseRecordsPresenter initPresenter() {
        return new UseRecordsPresenter();
    }

    @Override
    public void init() {
        linearLayoutManager = new LinearLayoutManager(this);
        recruitmentReclCard.setLayoutManager(linearLayoutManager);
        recruitmentReclCard.setItemAnimator(new DefaultItemAnimator());
        adapter=new UseRecordsAdapter(this,R.layout.item_card_records,list);
        recruitmentReclCard.setAdapter(adapter);
        layEmptyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mRefreshCard.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum=1;
                presenter.getUserList(UseRecordsActivity.this, pageNum, true);
            }
        });
        // Load-more requests whatever pageNum currently holds without incrementing it; the counter
        // advances only through setAddPage.
        mRefreshCard.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                presenter.getUserList(UseRecordsActivity.this, pageNum, true);
            }
        });
        recruitmentReclCard.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mRefreshCard.isRefreshing()) {
                    return true;//表示刷新时不能滑动
                } else {
                    return false;//表示可以滑动
                }
            }
        });
        AboutRefresh();
    }
    public void AboutRefresh() {
        // These casts require the refresh layout to carry a MyselfHeader and a ClassicsFooter; any
        // other header or footer type throws ClassCastException here.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefreshCard.getRefreshHeader();
        ClassicsFooter mClassicsFooter=(ClassicsFooter) mRefreshCard.getRefreshFooter();
        mClassicsFooter.setProgressResource(R.drawable.loading);
        mClassicsFooter.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }
    @Override
    public void setLoadMore() {
        // A running refresh is finished first, then the load-more footer is finished in every
        // case, so one callback closes whichever animation was active.
        if (mRefreshCard != null && mRefreshCard.isRefreshing()) {
            mRefreshCard.finishRefresh();

        }
        mRefreshCard.finishLoadmore();
    }

    @Override
    public void setErrorData(int ye) {
        // Only a failure on page 1 swaps in the empty view; a failure on a later page leaves the
        // records already shown visible.
        if (ye==1){
            recruitmentReclCard.setVisibility(View.GONE);
            layEmptyCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAddPage() {
        pageNum++;
    }

    @Override
    public void setFinally() {
        // Visibility follows the adapter's count: 0 items shows the empty view, and any other
        // count shows the list.
        if (adapter!=null){
            if (adapter.getItemCount() == 0) {
                recruitmentReclCard.setVisibility(View.GONE);
                layEmptyCard.setVisibility(View.VISIBLE);
            } else {
                recruitmentReclCard.setVisibility(View.VISIBLE);
                layEmptyCard.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void saveRecordData(int ye,UseRecordsM data) {
        // Forwards the page number together with the records, which sit at
        // data.getData().getData(), to the adapter.
        adapter.setData(ye,data.getData().getData());
    }
}
