/*
 * Shows four image pages for one order in a ViewPager, with a tab row above it in which each tab
 * has an underline view. onCreate reads the order id from the launching intent. initView then
 * builds one fragment per page from that id and hands the list to an inner FragmentPagerAdapter.
 * Tabs and swipes are kept in step: a tab tap sets the underlines and moves the pager, and a swipe
 * sets the same underlines through the page-change listener. The presenter callbacks of the view
 * interface do nothing here.
 */
package com.ixreren.antworker.yijia.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixreren.antworker.R;
import com.ixreren.antworker.activity.BaseActivity;
import com.ixreren.antworker.model.UpdateVersionM;
import com.ixreren.antworker.yijia.fragment.ImageFragment;
import com.ixreren.antworker.yijia.fragment.ImageFragment2;
import com.ixreren.antworker.yijia.fragment.ImageFragment3;
import com.ixreren.antworker.yijia.fragment.ImageFragment4;
import com.ixreren.antworker.yijia.presenter.ImagePresenter;
import com.ixreren.antworker.yijia.presenter.ImageIView;

import java.util.ArrayList;
import java.util.List;

public class YijiaOrderImageActivity extends BaseActivity<ImageIView, ImagePresenter> implements ImageIView {

    @Bind(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Page fragments in display order; the adapter holds this same list, so index n here is pager
     * position n.
     */
    List<Fragment> mFragments = new ArrayList<>();

    /**
     * The underline views stand for positions 0, 1, 2 and 3 in that order, and each selection
     * leaves exactly one of them visible.
     */
    @Bind(R.id.line_status)
    View line_status;
    @Bind(R.id.line_status2)
    View line_status2;
    @Bind(R.id.line_status3)
    View line_status3;

    @Bind(R.id.line_status5)
    View line_status5;

    /**
     * Every page fragment is created with this order id, the "orderId" extra.
     */
    private String orderId = "CY2019032514391614578";

    FragmentManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a recreate with saved state, every back-stack entry is popped at once before the
        // layout is set, so no restored back-stack fragment stays on top of the rebuilt pages.
        if (savedInstanceState != null) {
            manager = getSupportFragmentManager();
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        setContentView(R.layout.activity_yijia_image);
        // Binding must happen before initView, which dereferences viewPager and the underline
        // views.
        ButterKnife.bind(this);
        //透明状态栏
        transparentStatusBar();
        changeTitle("图片");
        // This is read before initView because the fragments take the id when they are created. If
        // the extra is missing, getStringExtra returns null and that null replaces the field's
        // initial value.
        orderId = getIntent().getStringExtra("orderId");
        initView();
    }

    /**
     * Called once from onCreate; a second call would append four more fragments to the shared list
     * and give the pager eight pages.
     */
    public void initView() {
        mFragments.add(ImageFragment.getInstantiation(orderId));
        mFragments.add(ImageFragment2.getInstantiation(orderId));
        mFragments.add(ImageFragment3.getInstantiation(orderId));
        mFragments.add(ImageFragment4.getInstantiation(orderId));

        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), mFragments));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe arrives here with the new position; for example, swiping to 2 shows
                // line_status3 and hides the rest. Positions outside 0 to 3 leave the lines
                // unchanged.
                switch (position) {
                    case 0:
                        line_status.setVisibility(View.VISIBLE);
                        line_status2.setVisibility(View.INVISIBLE);
                        line_status3.setVisibility(View.INVISIBLE);
                        line_status5.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        line_status.setVisibility(View.INVISIBLE);
                        line_status2.setVisibility(View.VISIBLE);
                        line_status3.setVisibility(View.INVISIBLE);
                        line_status5.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        line_status.setVisibility(View.INVISIBLE);
                        line_status2.setVisibility(View.INVISIBLE);
                        line_status3.setVisibility(View.VISIBLE);
                        line_status5.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        line_status.setVisibility(View.INVISIBLE);
                        line_status2.setVisibility(View.INVISIBLE);
                        line_status3.setVisibility(View.INVISIBLE);
                        line_status5.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.lay_celiang, R.id.lay_cicun, R.id.quhuo_layout, R.id.lay_anzhuang})
    public void onClick(View view) {
        // Each tab sets its underline and then moves the pager. When the page actually changes,
        // setCurrentItem also fires onPageSelected, which repeats the same visibility settings, so
        // both paths agree.
        switch (view.getId()) {
            case R.id.lay_celiang:
                line_status.setVisibility(View.VISIBLE);
                line_status2.setVisibility(View.INVISIBLE);
                line_status3.setVisibility(View.INVISIBLE);
                line_status5.setVisibility(View.INVISIBLE);
                viewPager.setCurrentItem(0);
                break;
            case R.id.lay_cicun:
                line_status.setVisibility(View.INVISIBLE);
                line_status2.setVisibility(View.VISIBLE);
                line_status3.setVisibility(View.INVISIBLE);
                line_status5.setVisibility(View.INVISIBLE);
                viewPager.setCurrentItem(1);
                break;
            case R.id.quhuo_layout:
                line_status.setVisibility(View.INVISIBLE);
                line_status2.setVisibility(View.INVISIBLE);
                line_status3.setVisibility(View.VISIBLE);
                line_status5.setVisibility(View.INVISIBLE);
                viewPager.setCurrentItem(2);
                break;
            case R.id.lay_anzhuang:
                line_status.setVisibility(View.INVISIBLE);
                line_status2.setVisibility(View.INVISIBLE);
                line_status3.setVisibility(View.INVISIBLE);
                line_status5.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(3);
                break;
        }
    }

    @Override
    public void saveData(UpdateVersionM data) {

    }

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }

    @Override
    protected ImagePresenter initPresenter() {
        return new ImagePresenter();
    }

    /**
     * Serves fragments by index from the list it was given and reports that list's size as the
     * page count.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        String[] titles = new String[]{"全部", "订单", "团队", "系统", "资金"};
        List<Fragment> fragments = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            // The passed list replaces the empty default, so the adapter reads the activity's
            // mFragments directly.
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
}
