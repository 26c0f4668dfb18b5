// Stand-in for the SmartRefreshLayout header the app uses (header.MyselfHeader): arrow, progress and state text.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class MyselfHeader extends LinearLayout implements RefreshHeader {
    private final ImageView mArrowView;
    private final ProgressBar mProgressView;
    private final TextView mTitleText;
    private SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;

    public MyselfHeader(Context context) {
        this(context, null);
    }

    public MyselfHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(DensityUtil.dp2px(60));
        int size = DensityUtil.dp2px(20);

        mArrowView = new ImageView(context);
        mArrowView.setImageDrawable(new ArrowDrawable());
        addView(mArrowView, new LayoutParams(size, size));

        mProgressView = new ProgressBar(context);
        mProgressView.setIndeterminate(true);
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(size, size));

        mTitleText = new TextView(context);
        mTitleText.setTextColor(Color.DKGRAY);
        mTitleText.setTextSize(16);
        mTitleText.setText("下拉可以刷新");
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtil.dp2px(10);
        addView(mTitleText, lp);
    }

    public MyselfHeader setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return this;
    }

    public MyselfHeader setDrawableArrowSizePx(int px) {
        setSize(mArrowView, px);
        return this;
    }

    public MyselfHeader setDrawableProgressSizePx(int px) {
        setSize(mProgressView, px);
        return this;
    }

    private static void setSize(View view, int px) {
        view.getLayoutParams().width = px;
        view.getLayoutParams().height = px;
        view.requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    @Override
    public void onPulling(float percent) {
        mProgressView.setVisibility(GONE);
        mArrowView.setVisibility(VISIBLE);
        if (percent >= 1f) {
            mArrowView.setRotation(180);
            mTitleText.setText("释放立即刷新");
        } else {
            mArrowView.setRotation(0);
            mTitleText.setText("下拉可以刷新");
        }
    }

    @Override
    public void onRefreshing() {
        mArrowView.setVisibility(GONE);
        mProgressView.setVisibility(VISIBLE);
        mTitleText.setText("正在刷新...");
    }

    @Override
    public void onFinish(boolean success) {
        mProgressView.setVisibility(GONE);
        mArrowView.setVisibility(GONE);
        mTitleText.setText(success ? "刷新完成" : "刷新失败");
    }

    /** A plain grey arrow pointing down. */
    private static class ArrowDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        ArrowDrawable() {
            mPaint.setColor(Color.GRAY);
            mPaint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float w = b.width();
            float h = b.height();
            mPath.reset();
            // Shaft, then the head.
            mPath.moveTo(b.left + w * 0.4f, b.top);
            mPath.lineTo(b.left + w * 0.6f, b.top);
            mPath.lineTo(b.left + w * 0.6f, b.top + h * 0.55f);
            mPath.lineTo(b.left + w * 0.9f, b.top + h * 0.55f);
            mPath.lineTo(b.left + w * 0.5f, b.bottom);
            mPath.lineTo(b.left + w * 0.1f, b.top + h * 0.55f);
            mPath.lineTo(b.left + w * 0.4f, b.top + h * 0.55f);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
