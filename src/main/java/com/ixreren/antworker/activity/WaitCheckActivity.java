/*
 * Shows orders awaiting acceptance in a paged, pull-to-refresh list. onCreate binds views,
 * configures the list and refresh layout in init, then asks WaitCheckPresenter for page 1. Results
 * return through WaitCheckIView callbacks that feed the adapter, advance the inherited pageNum,
 * close refresh animations and toggle between the list and an empty view. onStart resets the page
 * to 1 whenever the shared Const.isOrderChange flag is set.
 */
package com.ixreren.antworker.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.WaitCheckIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.WaitCheckAdapter;
import com.ixreren.antworker.model.OrderDataM;
import com.ixreren.antworker.model.WaitCheckM;
import com.ixreren.antworker.persenter.WaitCheckPresenter;
import com.ixreren.antworker.share.Const;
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

public class WaitCheckActivity extends BaseActivity<WaitCheckIView,WaitCheckPresenter> implements WaitCheckIView {
    @Bind(R.id.message_recl)
    CustomRecyclerView recruitmentRecl;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.rl_myorder_refresh)
    SmartRefreshLayout mRefresh;
    private WaitCheckAdapter adapter;
    private List<WaitCheckM.DataBeanX.DataBean> list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_check);
        // Views are bound before changeTitle and init, since init dereferences all three bound
        // fields.
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("待验收订单");
        init();
        pageNum = 1;
        presenter.getWaitData(this,pageNum,true);
    }

    @Override
    protected WaitCheckPresenter initPresenter() {
        return new WaitCheckPresenter();
    }

    @Override
    public void init() {
        linearLayoutManager=new LinearLayoutManager(this);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
        // mListener is set by a field initializer, so it is already assigned when the activity
        // instance is created and is non-null here, even though it is declared at the bottom of
        // the class.
        adapter=new WaitCheckAdapter(this,recruitmentRecl,list,R.layout.itme_waitcheck,mListener);
        recruitmentRecl.setAdapter(adapter);
        layEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum=1;
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }
        });
        recruitmentRecl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mRefresh.isRefreshing()) {
                    return true;//表示刷新时不能滑动
                } else {
                    return false;//表示可以滑动
                }
            }
        });
        AboutRefresh();

    }
    public void AboutRefresh() {
        // The header and footer of rl_myorder_refresh must be a MyselfHeader and a ClassicsFooter,
        // or these casts throw ClassCastException.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        ClassicsFooter mClassicsFooter=(ClassicsFooter) mRefresh.getRefreshFooter();
        mClassicsFooter.setProgressResource(R.drawable.loading);
        mClassicsFooter.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Const.isOrderChange is static state shared across screens; while it is set, every return
        // to this screen resets the page counter to 1, and the flag itself is not cleared here.
        if (Const.isOrderChange){
            pageNum=1;
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void saveOrderData(int ye, OrderDataM data) {

    }

    @Override
    public void saveWaitCheckData(int ye, WaitCheckM data) {
        // Forwards the page number and the records nested at data.getData().getData() to the
        // adapter's addList.
        adapter.addList(ye,data.getData().getData());
    }

    @Override
    public void setLoadMore() {
        // Finishes a running refresh first, then finishes the load-more footer in every case.
        if (mRefresh != null && mRefresh.isRefreshing()) {
            mRefresh.finishRefresh();

        }
        mRefresh.finishLoadmore();
    }

    @Override
    public void setErrorData(int ye) {
        // Only a failure on page 1 replaces the list with the empty view; failures on later pages
        // keep the current rows.
        if (ye==1){
            recruitmentRecl.setVisibility(View.GONE);
            layEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAddPage() {
        pageNum++;
    }

    @Override
    public void setFinally() {
        if (adapter!=null){
            // An item count of exactly 1 counts as empty here, and any other count shows the list:
            // a count of 0 leaves the list visible, 1 shows the empty view, 5 shows the list.
            if (adapter.getItemCount() == 1) {
                recruitmentRecl.setVisibility(View.GONE);
                layEmpty.setVisibility(View.VISIBLE);
            } else {
                recruitmentRecl.setVisibility(View.VISIBLE);
                layEmpty.setVisibility(View.GONE);
            }
        }
    }
    /**
     * This adapter callback is passed in init; setEmpty takes no action in this activity.
     */
    WaitCheckAdapter.WaitCheckAdapterListener mListener=new WaitCheckAdapter.WaitCheckAdapterListener() {

        @Override
        public void setEmpty() {
        }
    };
}
