/*
 * Shows the user's available coupons as a pull-to-refresh list. onCreate binds the views, builds a
 * CouponAdapter over Temp_list and asks the presenter for the "aval" list. The view callbacks then
 * take over: savePData replaces the list contents, and finalData switches between the list and the
 * empty-state text and closes the refresh animations. The title's right button and the history row
 * open the usage-rule and history screens.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class CouponActivity extends BaseActivity<CouponIView, CouponPresenter> implements CouponIView {
    @Bind(R.id.rv_list)
    RecyclerView rv_list;
    @Bind(R.id.rl_pj)
    SmartRefreshLayout mRefresh;//上拉下拉刷新容器
    @Bind(R.id.tv_jyrecord_null)
    TextView tv_jyrecord_null;
    @Bind(R.id.ll_skip_history_coupon)
    LinearLayout ll_skip_history_coupon;
    /**
     * The adapter is given this list object itself, so savePData refills it in place and must
     * never reassign it, or the adapter would keep showing stale rows.
     */
    List<CouponInvoiceModel.DataBean> Temp_list;
    private final static int PAGE_SIZE = 10;
    private int mCurrentPage = 0;
    CouponAdapter adapter;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Binding must happen before initAdapter, which uses rv_list and mRefresh right away.
        ButterKnife.bind(this);
        // Created before initAdapter because the adapter is constructed with this list.
        Temp_list = new ArrayList<>();
        transparentStatusBar();
        initAdapter();
        changeTitle("我的优惠劵");
        showRight("使用规则");
        // The first load passes the same "aval" argument as the pull-down handler, so both paths
        // fill the list the same way.
        presenter.getCouponList(this,"aval");
    }

    /**
     * 初始化list列表数据
     */
    private void initAdapter() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));

        adapter = new CouponAdapter(this,rv_list, Temp_list, R.layout.item_activity_coupon);
        rv_list.setAdapter(adapter);
        // Every pull-down asks for the whole list again instead of a next page, and savePData then
        // replaces the old rows.
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getCouponList(CouponActivity.this,"aval");
            }
        });

        // Item taps are accepted but trigger no action.
        adapter.setOnItemClickListener(new BaseLoadMoreHeaderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        AboutRefresh();
    }

    public void AboutRefresh() {

        // The casts assume rl_pj is configured with a MyselfHeader and a ClassicsFooter; any other
        // header or footer type throws ClassCastException here.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        ClassicsFooter mClassicsFooter = (ClassicsFooter) this.mRefresh.getRefreshFooter();
        mClassicsFooter.setProgressResource(R.drawable.loading);
        mClassicsFooter.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }

    /**
     * One handler serves both ids. view.getId() picks the screen to start, and any other id
     * reaches default and does nothing.
     */
    @OnClick({R.id.to_title_right,R.id.ll_skip_history_coupon})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.to_title_right: {
                intent = new Intent(this, CouponUseRuleActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.ll_skip_history_coupon: {
                intent = new Intent(this, CouponHistoryActivity.class);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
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
        // Clearing before addAll makes each response replace the rows rather than append to them:
        // a refresh returning 3 coupons after an earlier 5 leaves 3 rows.
        Temp_list.clear();
        Temp_list.addAll(data.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void finalData() {
        // An empty list hides the RecyclerView and shows tv_jyrecord_null, and any rows reverse
        // that.
        if(Temp_list.size()==0){
            tv_jyrecord_null.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);
        }else {
            tv_jyrecord_null.setVisibility(View.GONE);
            rv_list.setVisibility(View.VISIBLE);
        }
        // Both the load-more and refresh animations are told to finish whichever one is active, so
        // this works after the first load and after a pull-down alike.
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
