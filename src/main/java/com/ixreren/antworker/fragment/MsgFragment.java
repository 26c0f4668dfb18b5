/*
 * Hosts the message screen, where five tabs are linked to a pager of MessageListFragment pages,
 * and a delete button opens a drop-down menu. Picking a menu item shows a confirmation dialog.
 * Confirming posts a delete request for the category of the current tab, then calls messageChange
 * on every page. The tab listener keeps the shared flag field in step with the selected tab, and
 * the menu callbacks read it when a delete starts. Views must be bound in onCreateView before
 * initView runs, because initView uses the bound fields straight away.
 */
package com.ixreren.antworker.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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

import com.ixreren.antworker.IView.MessageIView;
import com.ixreren.antworker.R;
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
 * Acts as the MessageIView half of a view and presenter pair, supplying its MessagePresenter
 * through initPresenter.
 */
public class MsgFragment extends BaseFragment<MessageIView, MessagePresenter> implements MessageIView {
    /**
     * Set to true when a tap opens the delete popup and to false when a tap closes it.
     */
    private boolean isShow;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    // 在Fragment的声明处，初始化一个列表
    List<Fragment> mFragments = new ArrayList<>();
    /**
     * 消息类型
     */
    private int Type = 0;
    /**
     * Static, so the last page index recorded by onPageSelected is shared by every instance of
     * this fragment.
     */
    private static int tag = 0;
    /**
     * 清除消息
     */
    @Bind(R.id.btn_delete)
    ImageView iv_Delete;

    /**
     * Created on the first tap of the delete button and reused after that; each menu choice
     * dismisses it.
     */
    private PopDeleteMessageUtil pop;
    /**
     * Category code sent as the flag parameter. It starts at -1 to match the first tab, which is
     * the one shown on entry.
     */
    private String flag="-1";

    /**
     * Returns a plain instance with no arguments bundle.
     */
    public static MsgFragment instantiation() {
        return new MsgFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.activity_message, container, false);
        // Must come before initView, which reads tabLayout, viewPager and iv_Delete.
        ButterKnife.bind(this, view);
        // A clickable root consumes touches, so they do not reach views lying under this fragment.
        view.setClickable(true);
        ((ImageView) view.findViewById(R.id.btn_delete)).setVisibility(View.VISIBLE);
        initView();
        ((TextView) view.findViewById(R.id.tv_common_title)).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_common_title)).setText("消息");
        view.findViewById(R.id.btn_back).setVisibility(View.GONE);

        // Reads the tag extra from the host activity's intent, giving -1 when it is absent; this
        // runs after initView has already built the tabs.
        Type = getActivity().getIntent().getIntExtra("tag", -1);
        return view;
    }

    /**
     * Moves both the pager and the tab strip to the given index; getTabAt returns null outside 0
     * to 4, so type must be a valid position.
     */
    private void initTabChange(int type) {
        viewPager.setCurrentItem(type);
        tabLayout.getTabAt(type).select();
    }

    /**
     * Shows or hides the root view to match menu visibility, which a pager adapter toggles as
     * pages change; the call is skipped while no view exists yet.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
        if (this.getView() != null && menuVisible) {
        }
    }
    /**
     * 展示删除已读消息的弹窗
     * @param flag  分类
     * @param delType 删除类型
     */
    private void ShowDelRead(final String flag, final String delType){
        // Only the dialog's doWork sends the request, and doBack does nothing, so cancelling
        // leaves messages as they are. flag and delType are captured when the menu item is picked,
        // so a later tab change does not alter this request.
        PopupWindowCommonUtils.getInstance().getCommonDialog(getActivity(), 6, new PopupWindowCommonUtils.PopupYearWindowCallBack() {
            @Override
            public void doWork() {
                geClearData(false,flag,delType);
            }

            @Override
            public void doBack() {

            }
        });
    }

    /**
     * Called from onCreateView after binding; it wires the delete button, builds the tabs and
     * pages, and links them to each other.
     */
    private void initView() {
        iv_Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the popup is open closes it instead of showing it again.
                if (pop != null && pop.isShowing()) {
                    isShow=false;
                    pop.dismiss();
                } else {
                    isShow=true;
                    if (pop == null) {
                        // The popup is 160 by 102 dp, converted to pixels for this screen;
                        // deleteListener is already set because field initializers run at
                        // construction.
                        pop = new PopDeleteMessageUtil(getActivity(), deleteListener, DisplayUtil.dip2px(getActivity(), 160), DisplayUtil.dip2px(getActivity(), 102));
                    }
                    pop.setOutsideTouchable(true);
                    // Drops the popup below the button, offset 9 dp down.
                    pop.showAsDropDown(iv_Delete, 0, DisplayUtil.dip2px(getActivity(), 9));
                }

            }
        });
        // The first color is for unselected tab text and the second for the selected tab.
        tabLayout.setTabTextColors(getActivity().getResources().getColor(R.color.Font_1), getActivity().getResources().getColor(R.color.zhuBiao));
        tabLayout.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.Zhu)); // 设置滑块颜色
        tabLayout.setSelectedTabIndicatorHeight(CommonUtil.dip2px(getActivity(), 3f));// 滑块高度
        // setupWithViewPager below rebuilds the tabs from the adapter's page titles, and those
        // titles repeat these five labels in the same order.
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("订单"));
        tabLayout.addTab(tabLayout.newTab().setText("团队"));
        tabLayout.addTab(tabLayout.newTab().setText("系统"));
        tabLayout.addTab(tabLayout.newTab().setText("资金"));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);   //设置tab模式为可滚动
        // 添加Fragment
        mFragments.clear();
        // Page i is created with argument i, so pager positions 0 to 4 line up with tab positions
        // and with the flags chosen in onTabSelected.
        mFragments.add(MessageListFragment.getInstantiation(0));
        mFragments.add(MessageListFragment.getInstantiation(1));
        mFragments.add(MessageListFragment.getInstantiation(2));
        mFragments.add(MessageListFragment.getInstantiation(3));
        mFragments.add(MessageListFragment.getInstantiation(4));
        // The child fragment manager is used because these pages are nested inside this fragment.
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), mFragments));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tag=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Must follow setAdapter; after this call, swipes select tabs and tab taps change pages.
        tabLayout.setupWithViewPager(viewPager);

        // Posted so the margins are applied on a later pass of the UI thread, after the tab views
        // created above are in place.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLayout, 5, 5);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {// 选择了Tab的子项
                Log.i("obj+++", "======我选中了====" + tab.getText() + tab.getPosition());
                // Position 0 gives flag -1, and positions 1 to 4 give the same number as a string;
                // for example, the third tab (position 2) gives "2". Any other position leaves
                // flag unchanged.
                switch (tab.getPosition()){
                    case 0:
                        flag="-1";
                            break;
                    case 1:
                        flag="1";
                        break;
                    case 2:
                        flag="2";
                        break;
                    case 3:
                        flag="3";
                        break;
                    case 4:
                        flag="4";
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {// 未选中Tab的子项
                Log.i("obj+++", "======我未被选中====" + tab.getText() + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {// 再次选中Tab的子项
                Log.i("obj+++", "======我再次被选中====" + tab.getText() + tab.getPosition());
            }
        });
    }
    /**
     *删除已读消息接口
     * @param flag 分类
     * @param detype 删除类型
     */
    public void geClearData(boolean isfresh,String flag,String detype) {
        // Posts flag and delType as a JSON body to pushmsg/delReadedMsg.do.
        Request<String> mRequest = NoHttp.createStringRequest(RequesterUtil.httpUrl+ "pushmsg/delReadedMsg.do", Const.POST);
        Map<String, String> prams = new HashMap<>();
        InterfaceHead head = new InterfaceHead();
        prams.put("flag", flag);
        prams.put("delType", detype);
        // The body is encoded from the parameter map together with the phone number saved under
        // the preference key tel.
        mRequest.setDefineRequestBodyForJson(RequesterUtil.getInstance().encodeParameterNoEncrip((HashMap) prams, PreferencesUtils.getString(getActivity(),"tel")));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<ResultM>(getActivity(), true, ResultM.class) {
            @Override
            public void doWork(ResultM data, String isOne) {
                // On success, the current page gets messageChange(true) once, and each other page
                // gets true and then false. For example, with the pager on page 2, pages 0, 1, 3
                // and 4 each receive true then false.
                for (int i = 0; i < mFragments.size(); i++) {
                    if (i == viewPager.getCurrentItem()) {
                        MessageListFragment fragments=(MessageListFragment) mFragments.get(i);
                        fragments.messageChange(true);
                    } else {
                        MessageListFragment fragments=(MessageListFragment) mFragments.get(i);
                        fragments.messageChange(true);
                        fragments.messageChange(false);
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
     * 一键清除消息
     */
    private void clear() {
        // Sends the saved token as a request header, with no parameter body.
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.message_clear, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(getActivity(), "token"));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<CommonStringM>(getActivity(), true, CommonStringM.class) {

            @Override
            public void doWork(CommonStringM data, String code) {
                // Shows the server's message text, then calls messageChange(true) on the visible
                // page and messageChange(false) on the rest.
                CommonUtil.showToast(getActivity(), data.getResult().getMessage());
                for (int i = 0; i < mFragments.size(); i++) {
                    if (i == viewPager.getCurrentItem()) {
                        ((MessageListFragment) mFragments.get(i)).messageChange(true);
                    } else {
                        ((MessageListFragment) mFragments.get(i)).messageChange(false);
                    }

                }

            }

            @Override
            public void onFinally(JSONObject obj, boolean isSuccess) {
                super.onFinally(obj, isSuccess);
                try {
                    if (obj != null) {
                        int msgcode = obj.getInt("msgcode");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, true, true);

    }

    /**
     * Holds the same list object as mFragments, so getCount follows that list while titles stays
     * fixed at five. Adding a sixth page would make getPageTitle index past the array.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        String[] titles = {"全部", "订单", "团队", "系统", "资金"};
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

    /**
     * Uses reflection to reach the LinearLayout stored in the private mTabStrip field of the
     * runtime TabLayout class. If the field is not declared there or cannot be read, it prints the
     * stack trace and returns with the tabs unchanged.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (tabStrip == null) {
            return;
        }

        // Required because the field is private; without it, get throws IllegalAccessException.
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (llTab == null) {
            return;
        }

        // Converts dp to pixels with the system display metrics. For example, 5 dp at density 2.0
        // gives 10 px, and the int cast truncates any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so the margins alone set the space around each tab.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip, whatever its text
            // length, and the margins then inset each tab on both sides.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
    /**
     * 删除已读消息的点击事件
     */
    private PopDeleteMessageUtil.DeleteListener deleteListener = new PopDeleteMessageUtil.DeleteListener() {
        // deleteSelect sends delType readed and deleteAll sends all, each using the flag of the
        // tab selected at that moment. The popup is dismissed right after the dialog is requested.
        @Override
        public void deleteSelect() {
            ShowDelRead(flag,"readed");
            pop.dismiss();
        }

        @Override
        public void deleteAll() {
            ShowDelRead(flag,"all");
            pop.dismiss();
        }
    };

    /**
     * Supplies a fresh presenter for the base fragment's view and presenter pairing.
     */
    @Override
    protected MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    /**
     * Required by MessageIView; this screen shows and hides no loading indicator of its own.
     */
    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
