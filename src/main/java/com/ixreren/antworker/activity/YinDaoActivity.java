/*
 * Shows a full-screen intro that pages through the images in RES. Each page inflates
 * item_yindao_page with one image, and four indicator views highlight the current page. Tapping
 * the image on the last page stores firstLoad as "1", opens MainActivity and finishes. Indicators
 * update from two callbacks: the pager's onPageSelected and the adapter's ScrollListener, which
 * subtracts one from its position before matching. The loading callbacks do nothing.
 */
package com.ixreren.antworker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixreren.antworker.IView.CommonIView;
import com.ixreren.antworker.MainActivity;
import com.ixreren.antworker.R;
import com.ixreren.antworker.adapter.NormalPagerAdapter;
import com.ixreren.antworker.persenter.CommonPresenter;
import com.ixreren.antworker.utils.PreferencesUtils;
import com.ixreren.antworker.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class YinDaoActivity extends BaseActivity<CommonIView, CommonPresenter> implements CommonIView {

    ViewPager viewpager;
    View view1;
    View view2;
    View view3;
    View view4;

    /**
     * The page count equals the length of this array, and only the page built from its last entry
     * gets the exit click.
     */
    private int[] RES = {R.mipmap.page1, R.mipmap.page2,
            R.mipmap.page3, R.mipmap.page4};
    private List<View> views = new ArrayList<View>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android rejects window
        // features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_yin_dao);
        setView();
        setViewPagerData();
    }

    private void setView() {
        viewpager = (ViewPager) findViewById(R.id.viewPager);
        // The order of these adds fixes each indicator's index, so view1 matches page 0 and view4
        // matches page 3.
        view1 = findViewById(R.id.view1);
        views.add(view1);
        view2 = findViewById(R.id.view2);
        views.add(view2);
        view3 = findViewById(R.id.view3);
        views.add(view3);
        view4 = findViewById(R.id.view4);
        views.add(view4);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: position 2 gives view3 the selected background and the other three the
                // unselected one. A position of 4 or more matches no indicator, so all of them
                // show as unselected.
                for (int i = 0; i < views.size(); i++) {
                    if (position == i) {
                        views.get(i)
                                .setBackgroundResource(
                                        R.drawable.bg_yin_dao_point_select);
                    } else {
                        views.get(i)
                                .setBackgroundResource(
                                        R.drawable.bg_yin_dao_point_unselect);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    private void setViewPagerData() {
        ArrayList<View> pageViews = new ArrayList<>();
        for (int i = 0; i < RES.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_yindao_page, null);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_image);
            // FIT_XY stretches each image to fill the whole page, ignoring its aspect ratio.
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource(RES[i]);
            if (i == RES.length - 1) {
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is written before startActivity and finish, so it is stored by
                        // the time this screen closes.
                        PreferencesUtils.putString(YinDaoActivity.this,"firstLoad","1");
                        Intent intent = new Intent(YinDaoActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
            pageViews.add(view);
        }
        // The adapter gets both the pages and scrollListener, which is how onScroll below gets
        // called.
        viewpager.setAdapter(new NormalPagerAdapter(pageViews,scrollListener));
    }

    @Override
    protected CommonPresenter initPresenter() {
        return new CommonPresenter();
    }

    private NormalPagerAdapter.ScrollListener scrollListener = new NormalPagerAdapter.ScrollListener() {
        @Override
        public void onScroll(int surPosition) {
            // Shows the raw position in a toast, then shifts it down by one: surPosition 3 gives
            // index 2, which selects view3.
            ToastUtil.show(YinDaoActivity.this,surPosition+"");
            int index = surPosition-1;
            for (int i = 0; i < views.size(); i++) {
                if (index == i) {
                    views.get(i).setBackgroundResource(R.drawable.bg_yin_dao_point_select);
                } else {
                    views.get(i).setBackgroundResource(R.drawable.bg_yin_dao_point_unselect);
                }
            }
        }
    };

    @Override
    public void showLoadding() {

    }

    @Override
    public void hideLoadding() {

    }
}
