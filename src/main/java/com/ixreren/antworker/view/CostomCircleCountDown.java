/*
 * Draws a circular countdown: a filled background disc, a stroked arc whose sweep grows, and
 * centred text with the remaining seconds below an optional unit label. onDraw sizes the oval from
 * the current view size on each frame, then paints disc, arc and text with one shared Paint, so
 * each step sets its own colour, style and stroke width first. startAnim advances the sweep 3° per
 * Handler tick until a full circle, then stopAnim notifies the listener and removes pending
 * callbacks. setProgressNotInUiThread sets the sweep directly instead.
 */
package com.ixreren.antworker.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ixreren.antworker.R;

public class CostomCircleCountDown extends View {
    private int mProcessTime = 0;
    private Paint mPaint;
    private RectF mRectF;

    private float mSweepAngle; //旋转角度
    private Handler mHandler;

    private  final int DEFAULT_PROCESS_WIDTH = 10;
    private final int DEFAULT_PROCESS_COLOR = Color.BLACK;
    private final int DEFAULT_CIRCLE_BG = Color.WHITE;
    private final int DEFAULT_TEXT_COLOR = Color.BLACK;
    private final int DEFAULT_TEXT_SIZE = 30;
    private final int DEFAULT_MAX_TIME = 5;

    private int mProcessColor;
    private int mCircleBgColor;
    private float mProcessWidth;
    private int mTextColor;
    private float mTextSize;
    private String mTextValue;
    private int mMaxTime;

    private OnFinishAnimListener onFinishAnimListener;

    public void setOnFinishAnimListener(OnFinishAnimListener onFinishAnimListener) {
        this.onFinishAnimListener = onFinishAnimListener;
    }

    /**
     * This constructor reads no attributes, so colours and sizes stay 0 and mTextValue stays null
     * until set; mMaxTime takes the same default as an unset attribute.
     */
    public CostomCircleCountDown(Context context) {
        super(context);
        mMaxTime = DEFAULT_MAX_TIME;
        init();
    }

    public CostomCircleCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index within the CostomCircleCountDown styleable, each with its
        // default, and the array is recycled only after every value is copied into a field.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CostomCircleCountDown); ;
        mProcessColor = ta.getColor(0, DEFAULT_PROCESS_COLOR);
        mCircleBgColor = ta.getColor(2, DEFAULT_CIRCLE_BG);
        mProcessWidth = ta.getDimension(1, DEFAULT_PROCESS_WIDTH);
        mTextColor = ta.getColor(3,DEFAULT_TEXT_COLOR);
        mTextSize = ta.getDimension(4,DEFAULT_TEXT_SIZE);
        mTextValue = ta.getString(6);
        mMaxTime = ta.getInteger(5, DEFAULT_MAX_TIME);
        ta.recycle();
        init();
    }

    private void init() {
        mPaint = new Paint();
        mRectF = new RectF();
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        setReftF(width, height);
        drawCircleBg(canvas);
        drawCircleStroke(canvas);
        drawText(canvas, width, height);
    }


    /**
     * 设置圆的绘制区域
     */
    private void setReftF(int width, int height) {
        // Insets the oval by half the stroke width, since a stroke is centred on its path; with
        // width 10 on a 200 by 200 view the oval spans 5 to 195, so the whole ring stays inside
        // the view.
        mRectF.left = mProcessWidth / 2;
        mRectF.top = mProcessWidth / 2;
        mRectF.right = width - mProcessWidth / 2;
        mRectF.bottom = height - mProcessWidth / 2;
    }

    /**
     * 绘制圆形背景
     */
    private void drawCircleBg(Canvas canvas) {
        mPaint.setColor(mCircleBgColor);
        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawArc(mRectF, 0, 360, false, mPaint);
    }

    /**
     * 绘制外圈
     */
    private void drawCircleStroke(Canvas canvas) {
        mPaint.setColor(mProcessColor);
        mPaint.setStrokeWidth(mProcessWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        // The arc starts at 0°, which Canvas places at three o'clock, and grows clockwise as
        // mSweepAngle rises.
        canvas.drawArc(mRectF, 0, mSweepAngle, false, mPaint);

    }

    /**
     * 绘制中心文字
     */
    private void drawText(Canvas canvas, int width, int height) {
        drawUnitText(canvas, width, height);
        drawValueText(canvas, width, height);
    }


    /**
     * 绘制中心数值
     */
    private void drawValueText(Canvas canvas, int width, int height) {
        this.mPaint.setTextSize(mTextSize);
        this.mPaint.setColor(mTextColor);
        this.mPaint.setStyle(Paint.Style.FILL);
        String value = mProcessTime + "s";
        int textWidth = (int) this.mPaint.measureText(value, 0, value.length());
        // The vertical offset below the centre is the width of the first mTextValue.length()
        // characters of value, or 0 when there is no unit label.
        int textUnitWidth  = TextUtils.isEmpty(mTextValue) ? 0 : (int) this.mPaint.measureText(value, 0, mTextValue.length());
        canvas.drawText(
                value,
                width / 2 - textWidth / 2,
                height / 2 + textUnitWidth,
                this.mPaint);
    }

    /**
     * 绘制中心单位
     */
    private void drawUnitText(Canvas canvas, int width, int height) {
        if (TextUtils.isEmpty(mTextValue)) return;
        this.mPaint.setTextSize(mTextSize);
        this.mPaint.setColor(mTextColor);
        this.mPaint.setStyle(Paint.Style.FILL);
        int textWidth = (int) this.mPaint.measureText(mTextValue, 0, mTextValue.length());
        canvas.drawText(mTextValue, width / 2 - textWidth / 2, height / 2, this.mPaint);
    }

    public void startAnim() {
        if(null == mHandler) {
            // The handler also acts as a started flag: once created it is never reset, so later
            // calls post nothing, even after stopAnim.
            mHandler = new Handler();
            // Integer arithmetic gives the delay per 3° step: with mMaxTime 5, 5000 / 360 is 13
            // and times 3 is 39 ms, so the 120 steps take about 4.7 s.
            int time = mMaxTime * 1000 / 360 * 3;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mSweepAngle += 3;
                    postInvalidate();
                    // Integer division by the degrees per second turns the sweep into remaining
                    // seconds: with mMaxTime 5 (72° per second) a sweep of 3 shows 6, 72 shows 5
                    // and 360 shows 1.
                    mProcessTime = mMaxTime - (int)mSweepAngle / (360 / mMaxTime) + 1;

                    // Steps of 3 from 0 reach exactly 360 after 120 ticks, so the equality test
                    // ends the loop; until then the same Runnable is posted again.
                    if(mSweepAngle == 360) { //转一圈后停止绘制
                        stopAnim();
                    } else {
                        mHandler.postDelayed(this, time);
                    }
                }
            }, time);
        }
    }

    /**
     * Stores one less than asked so the +1 in the tick formula shows the requested count first:
     * setmMaxTime(6) stores 5 and the first tick shows 6. Values of 1 or less store 1.
     */
    public void setmMaxTime(int mMaxTime) {
        if(mMaxTime > 1) {
            this.mMaxTime = mMaxTime - 1;
        } else {
            this.mMaxTime = 1;
        }
    }

    /**
     * The listener is notified before pending callbacks are removed; calling cancleHandler alone
     * stops ticking without notifying.
     */
    public void stopAnim() {
        if(null != onFinishAnimListener) {
            onFinishAnimListener.onFinish();
        }
        cancleHandler();
    }

    public void cancleHandler() {
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void setProgressNotInUiThread(int progress) {
        // The sweep is proportional to progress: with mMaxTime 5, progress 3 gives 216° and
        // progress 5 gives 360°.
        this.mSweepAngle = progress * 360f / mMaxTime;
        this.postInvalidate();
    }

    public interface OnFinishAnimListener {
        void onFinish();
    }
}
