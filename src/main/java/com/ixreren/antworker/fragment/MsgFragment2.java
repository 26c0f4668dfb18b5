/*
 * Shows the user's messages in five category tabs, with pull-to-refresh, paged load-more and
 * deletion of read or all messages. Tab selection, refresh, load-more and a finished deletion each
 * reset or advance pageNum and ask the presenter for that page of the category held in flag. The
 * presenter answers through saveOrderData and setLoadMore. Page 1 replaces the shared list and
 * later pages append to it, while totalPage from the latest reply bounds load-more. Deletion goes
 * from the delete icon's popup through a confirm dialog to a direct POST, and page 1 is then
 * reloaded.
 */
package com.ixreren.antworker.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.MessageFragIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.MessageListAdapter;
import com.ixreren.antworker.model.MyMessListM;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.persenter.MessageFragPresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.utils.CommonUtil;
import com.ixreren.antworker.utils.PopDeleteMessageUtil;
import com.ixreren.antworker.utils.PopupWindowCommonUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.ixreren.antworker.view.CustomRecyclerView;
import com.scwang.smartrefresh.header.waveswipe.DisplayUtil;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nohttp.CallServer;
import nohttp.CustomHttpListener;

import org.json.JSONObject;

public class MsgFragment2 extends BaseFragment<MessageFragIView, MessageFragPresenter> implements MessageFragIView {

    @Bind(R.id.tab_layout) TabLayout tabLayout;
    @Bind(R.id.btn_delete) ImageView iv_Delete;
    @Bind(R.id.rl_myorder_refresh) SmartRefreshLayout mRefresh;
    @Bind(R.id.recruitment_recl) CustomRecyclerView zyRecl;//我的消息

    @Bind(R.id.lay_empty)
    LinearLayout layEmpty;
    /**
     * The adapter is given this list instance, and saveOrderData clears or extends it in place
     * before notifying the adapter.
     */
    private List<MyMessListM.DataBean.MessageBean> list = new ArrayList<>();
    private MessageListAdapter adapter;
    private int Type = 0;
    /**
     * This is the page count from the latest reply. It stays 0 until the first reply arrives, so a
     * load-more before then finishes at once, because pageNum 1 >= 0.
     */
    private int totalPage;
    /**
     * Holds the selected tab position as a string, "0" to "4". Every request parses it to an int,
     * and "0" is the all-messages tab.
     */
    private String flag = "0";//消息分类
    private static int tag = 0;
    private boolean isShow;//删除已读，删除所有按钮的显示隐藏
    private PopDeleteMessageUtil pop;
    /**
     * Both popup actions go through the confirm dialog in ShowDelRead with the current tab's flag:
     * deleteSelect passes "readed" and deleteAll passes "all". The popup closes right away, before
     * the user answers the dialog.
     */
    private PopDeleteMessageUtil.DeleteListener deleteListener = new PopDeleteMessageUtil.DeleteListener() {
        @Override
        public void deleteSelect() {
            ShowDelRead(flag, "readed");
            pop.dismiss();
        }

        @Override
        public void deleteAll() {
            ShowDelRead(flag, "all");
            pop.dismiss();
        }
    };
    MessageListAdapter.MessageListListener mListener = new MessageListAdapter.MessageListListener() {
        @Override
        public void setEmpty() {

        }
    };

    public static MsgFragment2 instantiation() {
        return new MsgFragment2();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_message2, container, false);
        // Binding must come before initView, which uses the bound tabLayout, iv_Delete, zyRecl,
        // layEmpty and mRefresh.
        ButterKnife.bind(this, view);
        view.setClickable(true);//拦截点击事件，不分发给fragment。就是：让触屏不穿过Fragment
        view.findViewById(R.id.btn_delete).setVisibility(View.VISIBLE);
        initView();
        ((TextView) view.findViewById(R.id.tv_common_title)).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_common_title)).setText("消息");
        view.findViewById(R.id.btn_back).setVisibility(View.GONE);
        // Type comes from the host activity's intent extra "tag" and is -1 when the extra is
        // absent.
        Type = getActivity().getIntent().getIntExtra("tag", -1);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tab listener is registered only after the tabs are added, so the automatic selection
        // of the first tab triggers no load. This call loads page 1 of flag "0" instead.
        pageNum = 1;
        presenter.getMessage(getActivity(), pageNum,Integer.parseInt(flag), true);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // getView is null until onCreateView has returned a view, and the visibility change below
        // needs that view.
        if (getView() == null) {
            return;
        }
        getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        if (getView() != null && menuVisible) {

        }
    }
    /**
     * Only doWork, the confirm path, deletes anything. The all tab's flag "0" is sent as "-1":
     * deleting read messages on the 全部 tab sends flag "-1" with delType "readed", while on the 团队
     * tab it sends flag "2".
     */
    private void ShowDelRead(final String flag,final String delType) {
        PopupWindowCommonUtils.getInstance().getCommonDialog(getActivity(), 6, new PopupWindowCommonUtils.PopupYearWindowCallBack() {
            @Override
            public void doWork() {
                if (flag.equals("0")){
                    geClearData(false, "-1", delType);
                }else {
                    geClearData(false, flag, delType);
                }
            }

            @Override
            public void doBack() {

            }
        });
    }
    private void initView() {
        iv_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click closes the popup while it is showing and opens it otherwise.
                if (pop != null && pop.isShowing()){
                    isShow = false;
                    pop.dismiss();
                }else {
                    isShow = true;
                    // The popup is built once at 160 by 102 dp and then reused. Each time it
                    // opens, it drops 9 dp below the delete icon.
                    if (pop == null){
                        pop = new PopDeleteMessageUtil(getActivity(),deleteListener, DisplayUtil.dip2px(getActivity(),160),DisplayUtil.dip2px(getActivity(),102));
                    }
                    pop.setOutsideTouchable(true);
                    pop.showAsDropDown(iv_Delete,0,DisplayUtil.dip2px(getActivity(),9));
                }
            }
        });
        tabLayout.setTabTextColors(getActivity().getResources().getColor(R.color.Font_1), getActivity().getResources().getColor(R.color.zhuBiao));
        tabLayout.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.Zhu));
        tabLayout.setSelectedTabIndicatorHeight(CommonUtil.dip2px(getActivity(), 3));
        // Tab order fixes the categories: onTabSelected maps positions 0 to 4 to flags "0" to "4".
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("订单"));
        tabLayout.addTab(tabLayout.newTab().setText("团队"));
        tabLayout.addTab(tabLayout.newTab().setText("系统"));
        tabLayout.addTab(tabLayout.newTab().setText("资金"));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Posted so that the margin change runs later on the UI thread, after the tab views added
        // above are in the strip.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLayout, 5, 5);
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i("obj+++", "======我选中了====" + tab.getText() + tab.getPosition());
                // Selecting position 3 (系统), for example, sets flag to "3" and requests page 1 of
                // category 3. Reselecting the current tab only logs and does not reload.
                switch (tab.getPosition()) {
                    case 0:
                        flag = "0";
                        break;
                    case 1:
                        flag = "1";
                        break;
                    case 2:
                        flag = "2";
                        break;
                    case 3:
                        flag = "3";
                        break;
                    case 4:
                        flag = "4";
                        break;
                }
                pageNum = 1;
                presenter.getMessage(getActivity(), pageNum,Integer.parseInt(flag), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.i("obj+++", "======我未被选中====" + tab.getText() + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.i("obj+++", "======我再次被选中====" + tab.getText() + tab.getPosition());
            }
        });
        linearLayoutManager = new LinearLayoutManager(getActivity());
        zyRecl.setLayoutManager(linearLayoutManager);
        zyRecl.setEmptyView(layEmpty);
        // The adapter receives the same list that saveOrderData refills, so that method needs only
        // notifyDataSetChanged.
        adapter = new MessageListAdapter(getActivity(),1, R.layout.item_list_message,list,mListener);
        zyRecl.setAdapter(adapter);

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down restarts at page 1 of the current tab, and saveOrderData then clears
                // the old rows.
                pageNum = 1;
                presenter.getMessage(getActivity(), pageNum,Integer.parseInt(flag), true);
            }
        });
        mRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more stops at the last page. With totalPage 3, pulls on pages 1 and 2
                // request pages 2 and 3, and a pull on page 3 only ends the footer animation.
                if (pageNum >= totalPage) {
                    mRefresh.finishLoadmore();
                } else {
                    pageNum += 1;
                    presenter.getMessage(getActivity(), pageNum,Integer.parseInt(flag), true);
                }
            }
        });
        AboutRefresh();
    }

    //下拉刷新，上拉加载
    public void AboutRefresh() {
        // These casts expect the layout to declare a MyselfHeader header and a ClassicsFooter
        // footer. Any other types would throw ClassCastException here.
        MyselfHeader mClassicsHeader = (MyselfHeader) mRefresh.getRefreshHeader();
        //经典 Footer
        ClassicsFooter mClassicsFooter = (ClassicsFooter) mRefresh.getRefreshFooter();
        mClassicsFooter.setProgressResource(R.drawable.loading);
        mClassicsFooter.setBackgroundColor(getResources().getColor(R.color.white));
        //经典 Header
        mClassicsHeader.setDrawableArrowSizePx(70);
        mClassicsHeader.setDrawableProgressSizePx(70);
        mClassicsHeader.setBackgroundColor(getResources().getColor(R.color.white));
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Scale);
    }
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    public void showToast(String string) {

    }

    @Override
    public void saveOrderData(int ye, MyMessListM data) {
        // totalPage arrives as a string and must parse as an int, or NumberFormatException is
        // thrown. On page 1 the list is cleared, so a refresh or tab switch replaces the rows.
        // Later pages append, so page 2 of 3 adds its rows after those of page 1.
        totalPage = Integer.parseInt(data.getData().getTotalPage());
        if (pageNum == 1){
            list.clear();
        }
        list.addAll(data.getData().getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMore() {
        // Ends whichever animation is running: the refresh only while one is in progress, and
        // load-more in every case. The null checks cover a call that arrives while mRefresh is not
        // bound.
        if (mRefresh != null && mRefresh.isRefreshing()){
            mRefresh.finishRefresh();
        }
        if (mRefresh != null){
            mRefresh.finishLoadmore();
        }
    }

    @Override
    public void setErrorData(int ye) {

    }

    @Override
    public void setAddPage() {

    }

    @Override
    public void setFinally() {

    }

    public void geClearData(boolean isLoading, String type, String delType) {
        // Deletes through a direct POST, not through the presenter. The body carries flag ("-1"
        // for all categories, or "1" to "4") and delType ("readed" or "all"), encoded together
        // with the "tel" value saved in preferences.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "pushmsg/delReadedMsg.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        prams.put("flag", type);
        prams.put("delType", delType);
        Log.i("obj+++++", prams.toString());
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(getActivity(), "tel")));

        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<ResultM>(getActivity(), true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String isOne) {
                // After a delete succeeds, the current tab reloads from page 1. The reload reads
                // the field flag, so a delete sent with "-1" reloads category 0.
                pageNum = 1;
                presenter.getMessage(getActivity(), pageNum,Integer.parseInt(flag), true);
            }
            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * Spreads the tabs evenly: every tab view in the strip gets width 0, weight 1, no padding, and
     * the given left and right margins.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Reads the private slidingTabIndicator field of the support TabLayout through reflection, so
            // this depends on that class's internal field name.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            // The field holds the LinearLayout that contains one child view per tab.
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Dips are converted using the system display metrics, and the cast drops any fraction: at
        // density 2.0, 5 dip becomes 10 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
    @Override
    protected MessageFragPresenter initPresenter() {
        return new MessageFragPresenter();
    }
}
