/*
 * Shows the user's messages in five tabs: all, order, organization, system and funds. Each tab is
 * backed by a MessageListFragment in a ViewPager that is linked to a TabLayout. The tab listener
 * keeps the server flag for the selected tab in a field. The delete icon toggles a popup whose two
 * choices open a confirmation dialog. On confirmation, geClearData posts that flag with "readed"
 * or "all" and then refreshes every fragment through messageChange. The start tab can be chosen
 * with the "tag" intent extra, and setIndicator spaces the tab views by reflection once they
 * exist.
 */
package com.ixreren.antworker.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixreren.antworker.IView.MessageIView;
import com.ixreren.antworker.R;
import com.ixreren.antworker.fragment.MessageListFragment;
import com.ixreren.antworker.model.CommonStringM;
import com.ixreren.antworker.model.ResultM;
import com.ixreren.antworker.persenter.MessagePresenter;
import com.ixreren.antworker.share.Const;
import com.ixreren.antworker.share.HttpIp;
import com.ixreren.antworker.utils.CommonUtil;
import com.ixreren.antworker.utils.PopDeleteMessageUtil;
import com.ixreren.antworker.utils.PopupWindowCommonUtils;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.RequesterUtil;
import com.scwang.smartrefresh.header.waveswipe.DisplayUtil;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简介：这是消息页面
 */
public class MessageActivity extends BaseActivity<MessageIView, MessagePresenter> implements MessageIView {
    /**
     * The three view fields are filled by ButterKnife.bind in onCreate and are null before that.
     */
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Index equals tab position and the type passed to getInstantiation; the adapter and both
     * clear callbacks use this same list.
     */
    List<Fragment> mFragments = new ArrayList<>();
    /**
     * Written by onPageSelected with the current page index; being static, it is shared by every
     * instance of this activity.
     */
    private static int tag = 0;
    @Bind(R.id.btn_delete)
    ImageView iv_Delete;
    /**
     * Set when a tap on the delete button opens the popup and cleared when a tap closes it.
     */
    private boolean isShow;
    /**
     * Created on the first tap of the delete icon and reused for later taps.
     */
    private PopDeleteMessageUtil pop;
    /**
     * Holds the "tag" extra; -1 when the extra is absent, which leaves the pager on its first
     * page.
     */
    private int Type = 0;//（0全部，1 订单，2 组织，3 系统，4资金）
    /**
     * Sent as the "flag" request parameter; onTabSelected sets it from the tab position, e.g. tab
     * 0 gives "-1" and tab 2 gives "2".
     */
    private String flag = "-1";//（-1：全部，1：所有订单，2：所有组织 3：所有系统 4：所有资金）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Must follow setContentView so the ids resolve, and precede initView, which uses the
        // bound views.
        ButterKnife.bind(this);
        transparentStatusBar();
        changeTitle("消息");
        showRightDel();
        // initView has to run before the range check below, because mFragments is empty until it
        // adds the five fragments.
        initView();
        // Example: extra 3 selects the system tab; a missing extra (-1) or 7 fails the 0..4 check
        // and nothing is changed.
        Type = getIntent().getIntExtra("tag", -1);
        if (Type >= 0 && Type < mFragments.size()) {
            initTabChange(Type);
        }
    }

    /**
     * 从不同的地方进入，初始化不同的fragment
     *
     * @param type
     */
    private void initTabChange(int type) {
        viewPager.setCurrentItem(type);
        // Selecting the tab fires onTabSelected, so flag matches the start tab before any delete.
        tabLayout.getTabAt(type).select();
    }

    /**
     * Both choices pass the current flag; they differ only in delType. The popup closes at once,
     * and deletion waits for the dialog's confirmation.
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

    /**
     * 清空消息
     */
    private void ShowDelRead(String flag, String delType) {
        // Nothing is sent unless doWork runs; doBack is empty, so cancelling leaves the messages
        // untouched.
        PopupWindowCommonUtils.getInstance().getCommonDialog(this, 6, new PopupWindowCommonUtils.PopupYearWindowCallBack() {
            @Override
            public void doWork() {
                geClearData(false, flag, delType);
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
                // A tap toggles the popup: if it is showing, the tap closes it; otherwise it opens
                // below the icon.
                if (pop != null && pop.isShowing()) {
                    isShow = false;
                    pop.dismiss();
                } else {
                    isShow = true;
                    // The size is 160 by 102 dp, converted to pixels for this screen; the instance
                    // is made only once.
                    if (pop == null)

                        pop = new PopDeleteMessageUtil(MessageActivity.this, deleteListener, DisplayUtil.dip2px(MessageActivity.this, 160),
                                DisplayUtil.dip2px(MessageActivity.this, 102));
                    pop.setOutsideTouchable(true);
                    // Anchored under the delete icon with a 9 dp vertical offset.
                    pop.showAsDropDown(iv_Delete, 0, DisplayUtil.dip2px(MessageActivity.this, 9));

                }
            }
        });
        tabLayout.setTabTextColors(getResources().getColor(R.color.Font_1), getResources().getColor(R.color.zhuBiao));//前面的颜色字体颜色，后面的是选中的字体颜色
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.Zhu));//选中条的颜色
        // The indicator bar is 3 dp thick.
        tabLayout.setSelectedTabIndicatorHeight(CommonUtil.dip2px(this, 3));
        // Tab order must stay the same as the fragment order and the position-to-flag switch
        // below.
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("订单"));
        tabLayout.addTab(tabLayout.newTab().setText("组织"));
        tabLayout.addTab(tabLayout.newTab().setText("系统"));
        tabLayout.addTab(tabLayout.newTab().setText("资金"));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mFragments.add(MessageListFragment.getInstantiation(0));
        mFragments.add(MessageListFragment.getInstantiation(1));
        mFragments.add(MessageListFragment.getInstantiation(2));
        mFragments.add(MessageListFragment.getInstantiation(3));
        mFragments.add(MessageListFragment.getInstantiation(4));
        // The adapter receives the same list object, so it serves the fragments at indexes 0..4.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mFragments));

        // Only onPageSelected does any work; it records the page index in tag.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tag = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Links tabs and pager, so swiping selects a tab and tapping a tab turns the page; tab
        // text comes from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // Posted so it runs after the tab views exist; each tab then gets 5 dp on both sides.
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
                // Maps position to the server flag; a position outside 0..4 leaves flag unchanged.
                switch (tab.getPosition()) {
                    case 0:
                        flag = "-1";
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
    }

    /**
     * 清空数据
     *
     * @param type 全部，系统，订单，组织，资金
     */
    public void geClearData(boolean b, String type, String delType) {
        // Posts the flag and delete type to pushmsg/delReadedMsg.do under the server URL held by
        // RequesterUtil.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl + "pushmsg/delReadedMsg.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        new InterfaceHead();
        prams.put("flag", type);
        prams.put("delType", delType);
        // The JSON body is built by encodeParameterNoEncrip from the two parameters and the stored
        // "tel" preference.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(this, "tel")));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ResultM>(this, true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String isOne) {

                // After a successful reply, the current page's fragment gets messageChange(true);
                // every other fragment gets true and then false. For example, on tab 1, fragment 1
                // gets one call and fragments 0, 2, 3 and 4 get two.
                for (int i = 0; i < mFragments.size(); i++) {
                    if (i == viewPager.getCurrentItem()) {
                        MessageListFragment fragment = (MessageListFragment) mFragments.get(i);
                        fragment.messageChange(true);
                    } else {
                        MessageListFragment fragment = (MessageListFragment) mFragments.get(i);
                        fragment.messageChange(true);
                        fragment.messageChange(false);
                    }
                }
            }

            @Override
            public void onFinally(JSONObject obj, boolean isGson) {
                super.onFinally(obj, isGson);
            }
        }, true, true);
    }

    /**
     * 清空数据
     */
    private void clear() {
        // Posts to HttpIp.message_clear with the stored "token" preference as a header.
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.message_clear, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(this, "token"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<CommonStringM>(this, true, CommonStringM.class) {
            @Override
            public void doWork(CommonStringM data, String code) {
                // Shows the server's message, then calls messageChange(true) on the current page's
                // fragment and messageChange(false) on the others.
                CommonUtil.showToast(MessageActivity.this, data.getResult().getMessage());
                for (int i = 0; i < mFragments.size(); i++) {
                    if (i == viewPager.getCurrentItem()) {
                        MessageListFragment fragment = (MessageListFragment) mFragments.get(i);
                        fragment.messageChange(true);
                    } else {
                        MessageListFragment fragment = (MessageListFragment) mFragments.get(i);
                        fragment.messageChange(false);
                    }
                }

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                // A reply without "msgcode" raises a JSONException, which is caught and printed.
                if (obj != null) {
                    try {
                        obj.getInt("msgcode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, true, true);
    }

    /**
     * 通过反射给每个tab设置左右间距
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Relies on TabLayout keeping its tab views in a private LinearLayout field named
        // slidingTabIndicator.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // The tab views are read from the private slidingTabIndicator field of the given
            // TabLayout's own class.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels with the system display metrics; e.g. 5 dp at density 2.0 gives 10
        // px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        // Each tab gets zero padding, width 0 and weight 1, so the tabs share the strip's width
        // equally, with the given margins on both sides.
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
    protected MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    /**
     * Serves the fragments by position and names each page from titles.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * getPageTitle indexes this array by position, so it needs at least as many entries as the
         * fragment list, in the same order as the tabs.
         */
        String[] titles = {"全部", "订单", "组织", "系统", "资金"};
        List<Fragment> fragments = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

}
