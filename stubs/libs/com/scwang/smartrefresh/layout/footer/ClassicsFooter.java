// Stand-in for SmartRefreshLayout's footer.ClassicsFooter: a progress image and a state text below the content.
package com.scwang.smartrefresh.layout.footer;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private final ImageView mProgressView;
    private final TextView mTitleText;
    private final ObjectAnimator mSpin;
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(DensityUtil.dp2px(50));
        int size = DensityUtil.dp2px(20);

        // The image has no drawable until setProgressResource is called, so loading shows only
        // text in this stub. The library footer draws its own default progress image.
        mProgressView = new ImageView(context);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(size, size));

        mTitleText = new TextView(context);
        mTitleText.setTextColor(Color.DKGRAY);
        mTitleText.setTextSize(16);
        mTitleText.setText("上拉加载更多");
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtil.dp2px(10);
        addView(mTitleText, lp);

        mSpin = ObjectAnimator.ofFloat(mProgressView, "rotation", 0f, 360f);
        mSpin.setDuration(1000);
        mSpin.setRepeatCount(ValueAnimator.INFINITE);
        mSpin.setInterpolator(new LinearInterpolator());
    }

    /** The image turned while more data loads. */
    public ClassicsFooter setProgressResource(int resId) {
        mProgressView.setImageResource(resId);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(float percent) {
        if (mNoMoreData) {
            return;
        }
        mTitleText.setText(percent >= 1f ? "释放立即加载" : "上拉加载更多");
    }

    @Override
    public void onLoading() {
        mProgressView.setVisibility(VISIBLE);
        mSpin.start();
        mTitleText.setText("正在加载...");
    }

    @Override
    public void onFinish(boolean success) {
        mSpin.cancel();
        mProgressView.setVisibility(GONE);
        if (!mNoMoreData) {
            mTitleText.setText(success ? "加载完成" : "加载失败");
        }
    }

    @Override
    public void setLoadmoreFinished(boolean finished) {
        mNoMoreData = finished;
        mTitleText.setText(finished ? "没有更多数据了" : "上拉加载更多");
    }
}
