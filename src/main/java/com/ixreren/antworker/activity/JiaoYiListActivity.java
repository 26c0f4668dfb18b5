/*
 * Pages through balance records with two counters: page is the page last asked for, and totalPage
 * is the count reported by the server. A pull-down resets page to 1, a pull-up advances it unless
 * the last page is reached, and getRecordList sends page as it stands. Each answer is handed to
 * the adapter with the page it was asked for. onFinally then sets the empty view and closes the
 * refresh and load-more animations whatever the outcome.
 */
package com.ixreren.antworker.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixreren.antworker.IView.JiaoYiListIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.MoneyRecordAdapter;
import com.ixreren.antworker.model.MoneyRecordM;
import com.ixreren.antworker.persenter.BasePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

/**
 * 交易明细: the account's balance records (recharge, spending, withdrawal, wage), paged from
 * workerAccount/dealRecord.do. A row opens MoneyRecordDeActivity, or MoneyTiXianDeActivity for a
 * withdrawal (MoneyRecordAdapter does the routing).
 */
public class JiaoYiListActivity extends BaseActivity<JiaoYiListIView, BasePresenter<JiaoYiListIView>> implements JiaoYiListIView {

    private SmartRefreshLayout mRefresh;
    private RecyclerView rv_list;
    private TextView tv_jyrecord_null;

    private MoneyRecordAdapter mAdapter;
    /**
     * The adapter's own list: addList clears it for page 1 and appends later pages.
     */
    private List<MoneyRecordM.ObjectBean.BalanceLogBean> list = new ArrayList<>();
    /**
     * 1-based; raised before a next-page request and lowered again if that request fails.
     */
    private int page = 1;
    /**
     * Starts at 1, so a pull-up before the first answer stops at once; later it is set from each
     * answer's totalPage.
     */
    private int totalPage = 1;

    /**
     * No view binder is generated for this screen, so its views are looked up here.
     */
    private void bindViews() {
        mRefresh = (SmartRefreshLayout) findViewById(R.id.rl_pj);
        rv_list = (RecyclerView) findViewById(R.id.rv_wdd_detail_list);
        tv_jyrecord_null = (TextView) findViewById(R.id.tv_jyrecord_null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiao_yi_list);
        // Views must be looked up before init, which sets the adapter and listeners on them.
        bindViews();
        transparentStatusBar();
        changeTitle("交易明细");
        init();
        getRecordList();
    }

    @Override
    protected BasePresenter<JiaoYiListIView> initPresenter() {
        // The screen sends its one request itself; the presenter only holds the view link.
        return new BasePresenter<JiaoYiListIView>() {
        };
    }

    @Override
    public void init() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MoneyRecordAdapter(this, R.layout.item_money_record, list);
        rv_list.setAdapter(mAdapter);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Re-enables pull-up, which onFinally turns off on the last page; a refresh may
                // reveal more pages.
                mRefresh.setLoadmoreFinished(false);
                getRecordList();
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The last page is already shown, so there is nothing more to ask for.
                if (page >= totalPage) {
                    mRefresh.finishLoadmore();
                    mRefresh.setLoadmoreFinished(true);
                    return;
                }
                page = page + 1;
                getRecordList();
            }
        });
    }

    private void getRecordList() {
        // Snapshot of the page for this request, so callbacks use it even if a refresh changes
        // page while the request is in flight: a refresh during page 3 leaves this request's
        // requestPage at 3.
        final int requestPage = page;
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + RequesterUtil.dealRecord, Const.POST);
        Map<String, String> prams = new HashMap<>();
        prams.put("page", "" + requestPage);
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<MoneyRecordM>(this, true, MoneyRecordM.class) {
            @Override
            public void doWork(MoneyRecordM data, String code) {
                List<MoneyRecordM.ObjectBean.BalanceLogBean> rows = new ArrayList<>();
                if (data.getObject() != null) {
                    if (data.getObject().getBalanceLog() != null) {
                        rows.addAll(data.getObject().getBalanceLog());
                    }
                    // A missing total keeps the previous value; an unreadable one becomes
                    // requestPage, so a bad total on page 2 sets totalPage to 2 and pull-up stops
                    // after it.
                    if (!TextUtils.isEmpty(data.getObject().getTotalPage())) {
                        try {
                            totalPage = Integer.parseInt(data.getObject().getTotalPage());
                        } catch (NumberFormatException e) {
                            totalPage = requestPage;
                        }
                    }
                }
                // An empty page 1 clears the list, so the empty view appears; an empty later page
                // adds nothing.
                mAdapter.addList(requestPage, rows);
            }

            @Override
            public void isFail() {
                // A failed next page is asked for again on the next pull.
                if (requestPage > 1) {
                    // For example, requestPage 3 failing sets page back to 2, so the next pull-up
                    // asks for 3 again; page 1 is never lowered.
                    page = requestPage - 1;
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // list is the adapter's list, so this reflects the rows shown.
                if (list.size() == 0) {
                    tv_jyrecord_null.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.GONE);
                } else {
                    tv_jyrecord_null.setVisibility(View.GONE);
                    rv_list.setVisibility(View.VISIBLE);
                }
                // Both animations are closed because the same method serves refresh and load-more;
                // isSuccess tells the layout whether the load worked.
                mRefresh.finishRefresh(isSuccess);
                mRefresh.finishLoadmore(isSuccess);
                // Example: totalPage 3 and page 3 turn pull-up off; a refresh turns it back on.
                if (page >= totalPage) {
                    mRefresh.setLoadmoreFinished(true);
                }
            }
        }, true, true);
    }

    /**
     * Both loading hooks are empty on this screen.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

}
