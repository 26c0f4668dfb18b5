/*
 * Lists the users assigned to one order, with per-row actions to edit a pay amount, phone the user
 * or remove them. onCreate binds the views, registers with EventBus, runs init to read orderId and
 * areaId from the intent and build the list, then asks the presenter for the assigned list. The
 * presenter answers through the AssignmentInsuranceIView callbacks, and saveUserData fills the
 * adapter and switches between the list and the empty layout. The list is reloaded on
 * pull-to-refresh, on an AssignmentMaset event, in onStart when Const.isAssign is set, and after a
 * pay edit succeeds.
 */
package com.ixreren.antworker.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.IView.AssignmentInsuranceIView;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.AssignmentInsuranceAdapter;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.MessageEvent;
import com.ixreren.antworker.model.MobileCallM;
import com.ixreren.antworker.model.YiZhiPaiListM;
import com.ixreren.antworker.persenter.AssignmentInsurancePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.CommonUtil;
import com.ixreren.antworker.utils.PopupWindowCommonUtils;
import com.ixreren.antworker.utils.PopupWindowJiZhangEditUtils;
import com.ixreren.antworker.view.CustomProgress;
import com.ixreren.antworker.view.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.MyselfHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssiginmentInsuranceActivity extends BaseActivity<AssignmentInsuranceIView, AssignmentInsurancePresenter> implements AssignmentInsuranceIView {
    @Bind(R.id.tv_zhipai)
    TextView tvZhipai;
    @Bind(R.id.tv_xuanbaoxian)
    TextView tvXuanbaoxian;
    @Bind(R.id.message_recl)
    CustomRecyclerView recruitmentRecl;
    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    @Bind(R.id.rl_myorder_refresh)
    SmartRefreshLayout mRefresh;
    @Bind(R.id.tv_bottom_left)
    TextView tvBottomLeft;
    @Bind(R.id.tv_bottom_right)
    TextView tvBottomRight;
    @Bind(R.id.lay_num)
    LinearLayout layNum;
    AssignmentInsuranceAdapter mAdapter;//适配器
    /**
     * Passed to the adapter when it is built. Later updates go through mAdapter.setData and
     * mAdapter.deleteItem, not through edits made here.
     */
    private List<YiZhiPaiListM.ObjectBean.OrderUsersBean> list = new ArrayList<>();
    /**
     * init overwrites the empty default with the intent extra, which is null if the caller sent
     * none. The first load in onCreate runs after init, so it always uses the intent value.
     */
    private String orderId = "";
    private String areaId = "";
    TextView tv_Right;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assiginment_insurance);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onEventBus receives events only while
        // the activity is alive.
        EventBus.getDefault().register(this);
        transparentStatusBar();
        changeTitle("指派师傅");
        showRight("确定");
        // init must run before the first getYiZhiPai because it sets orderId and creates the
        // adapter that saveUserData writes into.
        init();
        presenter.getYiZhiPai(this, orderId);
    }

    @Override
    protected AssignmentInsurancePresenter initPresenter() {
        return new AssignmentInsurancePresenter();
    }

    @Override
    public void init() {
        orderId = this.getIntent().getStringExtra("orderId");
        areaId = this.getIntent().getStringExtra("areaId");
        tv_Right = (TextView) findViewById(R.id.to_title_right);
        tv_Right.setTextColor(getResources().getColor(R.color.Lan));
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores 2 in the shared MainActivity.IndexTag before finishing.
                // Const.isOrderCreate is raised only when the caller passed isFromCreate=1; a
                // missing extra reads as -1 and leaves that flag unchanged.
                MainActivity.IndexTag = 2;
                if (getIntent().getIntExtra("isFromCreate", -1) == 1) {
                    Const.isOrderCreate = true;
                }
                finish();
            }
        });
        // The adapter gets listener, whose callbacks carry out each row's pay-edit, call and
        // delete actions.
        mAdapter = new AssignmentInsuranceAdapter(this, R.layout.item_assignment_insurance, list,listener);
        recruitmentRecl.setAdapter(mAdapter);
        linearLayoutManager = new LinearLayoutManager(this);
        recruitmentRecl.setLayoutManager(linearLayoutManager);
        recruitmentRecl.setItemAnimator(new DefaultItemAnimator());
        //刷新相关
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the whole list for this order. The spinner stops when
                // the presenter calls setLoadMore.
                presenter.getYiZhiPai(AssiginmentInsuranceActivity.this, orderId);
            }
        });

        AboutRefresh();
    }

    public void AboutRefresh() {
        // Assumes the layout's refresh header is a MyselfHeader; any other header type makes this
        // cast throw.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        // Arrow and progress icon sizes are set in pixels, not dp, so their on-screen size varies
        // with screen density.
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);//设置Header在Scale在背后，悬浮，平移，固定，拉伸
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Const.isAssign works as a one-shot signal. Clearing it here means the reload happens
        // once per signal, not on every later return to this screen.
        if (Const.isAssign) {
            Const.isOrderChange = true;//通知订单列表分页,订单状态有更新
            Const.isAssign = false;
            presenter.getYiZhiPai(this, orderId);
        }
    }

    /**
     * Handles the row actions the adapter reports. Each action either opens a dialog or the
     * dialer, or sends a presenter request whose result comes back through the view callbacks
     * below.
     */
    AssignmentInsuranceAdapter.AssignmentInsuranceListener listener = new AssignmentInsuranceAdapter.AssignmentInsuranceListener() {
        @Override
        public void setJiZhang(final String orderUserId, String payAmount) {
            PopupWindowJiZhangEditUtils.getInstance().getCommonDialog(AssiginmentInsuranceActivity.this, payAmount, orderUserId, new PopupWindowJiZhangEditUtils.PopupYearWindowCallBack() {
                @Override
                public void doWork() {

                }

                @Override
                public void doBack() {

                }

                @Override
                public void doWork(String string) {
                    presenter.setJiZhang(AssiginmentInsuranceActivity.this, orderUserId, string);
                }
            });
        }

        @Override
        public void setCallPhone(String compUserId, String userType, String telephone) {
            // userType "2" routes the call through presenter.setCallMobile, and the dialer opens
            // later from setMobileData. Any other value, e.g. "1", dials telephone at once.
            // userType must not be null because equals is called on it.
            if (userType.equals("2")) {
                presenter.setCallMobile(AssiginmentInsuranceActivity.this, compUserId, telephone);
            } else {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so it needs no call permission.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
                startActivity(intent);
            }
        }

        @Override
        public void setDeletePerson(final String compUserId, final int index) {
            // Deletion runs only from the dialog's doWork callback. index travels through
            // presenter.delete to saveDeleteData, so the row removed is the one tapped.
            PopupWindowCommonUtils.getInstance().getCommonDialog(AssiginmentInsuranceActivity.this, 5, new PopupWindowCommonUtils.PopupYearWindowCallBack() {
                @Override
                public void doWork() {
                    presenter.delete(AssiginmentInsuranceActivity.this, compUserId, orderId, index);
                }

                @Override
                public void doBack() {

                }
            });
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent message) {
        // Only AssignmentMaset events cause a reload; other MessageEvent types are ignored.
        // ThreadMode.MAIN delivers on the UI thread, so the view updates that follow happen there.
        if (message.type == Const.AssignmentMaset) {
            Const.isOrderChange = true;//通知订单列表分页,订单状态有更新
            presenter.getYiZhiPai(this, orderId);
        }
    }

    @Override
    public void showLoadding() {
        // The dialog is created once and kept in dialog_Loading, and later calls reuse and show
        // it. Its key listener consumes Back so the dialog cannot be dismissed while a request
        // runs.
        if (dialog_Loading == null) {
            dialog_Loading = CustomProgress.setDialog(AssiginmentInsuranceActivity.this, "请稍候...", null);
            //监听返回键
            dialog_Loading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keycode, KeyEvent keyEvent) {
                    //点击返回键
                    if (keycode == KeyEvent.KEYCODE_BACK) {
                        return true;//如果dialog在点击返回按钮时不希望被关闭
                    } else {//按下的其他按钮正常处理
                        return false;
                    }
                }
            });
        } else {
            dialog_Loading.show();
        }
    }

    @Override
    public void hideLoadding() {
        // The isShowing check makes this a no-op when the dialog was never created or is already
        // hidden.
        if (dialog_Loading != null && dialog_Loading.isShowing())
            dialog_Loading.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_bottom_left, R.id.tv_bottom_right, R.id.tv_xuanbaoxian})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Opens AssignmentActivity for this order, passing isAssigin set to 1.
            case R.id.tv_bottom_left:
                intent = new Intent(this, AssignmentActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("isAssigin", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void saveUserData(YiZhiPaiListM data) {
        // The header text joins the two counts. For example, total 3 and onConfirm 1 give
        // "指派3人待确认1人".
        tvZhipai.setText("指派" + data.getObject().getTotal() + "人待确认" + data.getObject().getOnConfirm() + "人");
        mAdapter.setData(data.getObject().getOrderUsers());
        // The empty check reads the adapter's count after setData. Zero rows show lay_empty and
        // hide both the count row and the list.
        if (mAdapter.getItemCount() == 0) {
            layEmpty.setVisibility(View.VISIBLE);
            layNum.setVisibility(View.GONE);
            recruitmentRecl.setVisibility(View.GONE);
        } else {
            layEmpty.setVisibility(View.GONE);
            layNum.setVisibility(View.VISIBLE);
            recruitmentRecl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void saveJiZhangData(CommonStringM data) {
        // Shows the server message, then reloads so the rows show the new amount.
        showToast(data.getResult().getMessage());
        presenter.getYiZhiPai(this, orderId);
    }

    @Override
    public void setError(String msg) {
        showToast(msg);
    }

    @Override
    public void setLoadMore() {
        // Called when a request finishes. It stops the refresh spinner only if one is running, and
        // the null check guards against mRefresh not being bound.
        if (mRefresh != null) {
            if (mRefresh.isRefreshing()) {
                mRefresh.finishRefresh();
            }
        }
    }

    @Override
    public void setMobileData(final MobileCallM data, final String tellphone) {
        // data is not read; the dialer opens with the given number once the presenter's call
        // request returns.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tellphone));
        startActivity(intent);
    }

    @Override
    public void saveDeleteData(CommonStringM data, int index) {
        CommonUtil.showToast(this, data.getResult().getMessage());
        // Removes the row at the index captured when deletion was requested, then applies the same
        // empty/non-empty layout switch as saveUserData.
        mAdapter.deleteItem(index);
        if (mAdapter.getItemCount() == 0) {
            layEmpty.setVisibility(View.VISIBLE);
            layNum.setVisibility(View.GONE);
            recruitmentRecl.setVisibility(View.GONE);
        } else {
            layEmpty.setVisibility(View.GONE);
            layNum.setVisibility(View.VISIBLE);
            recruitmentRecl.setVisibility(View.VISIBLE);
        }
        // Other subscribers learn of the change. This screen's own handler reacts only to
        // AssignmentMaset, so this post does not make it reload.
        EventBus.getDefault().post(new MessageEvent(Const.CompanyManagerChange));
    }

    /**
     * Messages 1 and 2 both hide the loading dialog, and any exception from hideLoadding is
     * printed instead of thrown on the UI thread.
     */
    private Handler handler_SCroller = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        hideLoadding();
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
                default:
                    break;
            }
        }
    };

}
