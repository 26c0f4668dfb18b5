/*
 * A screen with two tabs and a pull-to-refresh list of people. onCreate binds the views, sets up
 * the list and refresh listener, calls showLoadding, and posts message 1 to a Handler after 2000
 * ms. That message hides the dialog and fills the adapter with six fixed PeopleDataM entries built
 * locally; a pull-to-refresh rebuilds the same list. Tapping a tab resets both indicators and then
 * highlights the chosen one, tracked by type.
 */
package com.ixreren.antworker.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.AccidentInsuranceIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.AccidentInsuranceAdapter;
import com.ixreren.antworker.model.PeopleDataM;
import com.ixreren.antworker.persenter.AccidentInsurancePresenter;
import com.ixreren.antworker.view.CustomProgress;
import com.ixreren.antworker.view.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * function :人身意外保障
 *
 */
public class AccidentInsuranceActivity extends BaseActivity<AccidentInsuranceIView, AccidentInsurancePresenter> implements AccidentInsuranceIView {

    @Bind(R.id.tv_renyuan)
    TextView tvRenyuan;
    @Bind(R.id.lay_renyuan)
    RelativeLayout layRenyuan;
    @Bind(R.id.tv_shenqing)
    TextView tvShenqing;
    @Bind(R.id.iv_shenqing)
    ImageView ivShenqing;
    @Bind(R.id.lay_shenqing)
    RelativeLayout layShenqing;
    @Bind(R.id.view_left)
    View viewLeft;
    @Bind(R.id.view_right)
    View viewRight;
    @Bind(R.id.tv_zhipai)
    TextView tvZhipai;
    @Bind(R.id.tv_daiqueren)
    TextView tvDaiqueren;
    @Bind(R.id.tv_baoxian)
    TextView tvBaoxian;
    @Bind(R.id.tv_xuanbaoxian)
    TextView tvXuanbaoxian;
    @Bind(R.id.message_recl)
    CustomRecyclerView recruitmentRecl;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.rl_message_refresh)
    SwipeRefreshLayout mRefresh;
    private AccidentInsuranceAdapter mAdapter;
    /**
     * Selected tab: 1 for lay_renyuan, 2 for lay_shenqing. It starts at 1, so tapping the first
     * tab at startup does nothing.
     */
    private int type = 1;
    /**
     * Handed to the adapter at construction; setAccidentData never adds to it and instead passes a
     * fresh list to setData.
     */
    private List<PeopleDataM> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accident_insurance);
        // Must run after setContentView and before init, which dereferences the bound views.
        ButterKnife.bind(this);
        changeTitle("人身意外保障");
        transparentStatusBar();
        init();
        showLoadding();
        // Message 1, delivered after 2000 ms, calls hideLoadding and then loads the list.
        handler_SCroller.sendEmptyMessageDelayed(1, 2000);
    }

    @Override
    protected AccidentInsurancePresenter initPresenter() {
        return new AccidentInsurancePresenter();
    }

    @Override
    public void init() {
        mRefresh.setColorSchemeResources(R.color.colorAccent);
        mAdapter = new AccidentInsuranceAdapter(this, R.layout.item_accident_insurance, list, mListener);
        recruitmentRecl.setAdapter(mAdapter);
        linearLayoutManager = new LinearLayoutManager(this);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
        // Refresh rebuilds the six fixed entries synchronously, so the spinner is stopped
        // immediately afterwards.
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setAccidentData();
                mRefresh.setRefreshing(false);
            }
        });
    }

    AccidentInsuranceAdapter.AccidentInsuranceAdapterListener mListener = new AccidentInsuranceAdapter.AccidentInsuranceAdapterListener() {
    };

    @Override
    public void showLoadding() {
        // The first call only creates the dialog and installs the key listener; only later calls
        // reach the explicit show() in the else branch.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(this, "请稍候...", null);
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent keyEvent) {
                    // Returning true consumes Back, so the loading dialog cannot be dismissed with
                    // it; other keys fall through.
                    if (keycode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        } else {
            dialog_Loading.show();
        }

    }

    @Override
    public void hideLoadding() {
        // Guarded so that calling it before the dialog exists, or while it is already hidden, does
        // nothing.
        if (dialog_Loading != null && dialog_Loading.isShowing()) {
            dialog_Loading.dismiss();
        }
    }

    /**
     * A Handler built with the no-argument constructor binds to the looper of the constructing
     * thread; activities are built on the main thread, so handleMessage may touch views.
     */
    private Handler handler_SCroller = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Exceptions are printed and swallowed, so a failure leaves the list without data
                // instead of crashing the screen.
                case 1:
                    try {
                        hideLoadding();
                        setAccidentData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        hideLoadding();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };


    /**
     * Builds six entries with ids 0 to 5, an empty picture and check 0, and the i-chain picks the
     * name and phone; for example, i = 2 yields id 2 with the third name and phone. Each call
     * replaces the adapter's data.
     */
    private void setAccidentData() {
        List<PeopleDataM> beanList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            PeopleDataM bean = new PeopleDataM();
            if (i == 0) {
                bean.setName("赵信");
                bean.setPhone("13000000001");
            } else if (i == 1) {
                bean.setName("曙光");
                bean.setPhone("13000000002");
            } else if (i == 2) {
                bean.setName("维恩");
                bean.setPhone("13000000003");
            } else if (i == 3) {
                bean.setName("锤石");
                bean.setPhone("13000000004");
            } else if (i == 4) {
                bean.setName("光辉");
                bean.setPhone("13000000005");
            } else if (i == 5) {
                bean.setName("鳄鱼");
                bean.setPhone("13000000006");
            }
            bean.setPicture("");
            bean.setId(i);
            bean.setCheck(0);
            beanList.add(bean);
        }
        mAdapter.setData(beanList);
    }

    @OnClick({R.id.lay_renyuan, R.id.lay_shenqing, R.id.tv_xuanbaoxian})
    public void onClick(View view) {
        // Each tab case acts only when switching away from the current type, so tapping the active
        // tab again changes nothing.
        switch (view.getId()) {
            case R.id.lay_renyuan:
                if (type != 1) {
                    // Clearing both tabs first leaves exactly the chosen tab highlighted.
                    initTop();
                    type = 1;
                    viewLeft.setVisibility(View.VISIBLE);
                    tvRenyuan.setTextColor(getResources().getColor(R.color.Cheng));
                }
                break;
            case R.id.lay_shenqing:
                if (type != 2) {
                    initTop();
                    type = 2;
                    viewRight.setVisibility(View.VISIBLE);
                    tvShenqing.setTextColor(getResources().getColor(R.color.Cheng));
                }
                break;
            case R.id.tv_xuanbaoxian:

                break;
        }
    }

    /**
     * Resets both tabs to unselected by hiding both indicator views and setting both labels to
     * black, before the caller highlights one.
     */
    private void initTop() {
        viewLeft.setVisibility(View.GONE);
        viewRight.setVisibility(View.GONE);
        tvRenyuan.setTextColor(getResources().getColor(R.color.black));
        tvShenqing.setTextColor(getResources().getColor(R.color.black));
    }
}
