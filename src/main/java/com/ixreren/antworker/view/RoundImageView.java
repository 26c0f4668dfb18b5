/*
 * Clips every pixel the view draws, background and image alike, to a rounded rectangle with 5 dp
 * corners. onSizeChanged rebuilds the clip path whenever the size changes, and draw applies that
 * path around the superclass drawing.
 */
package com.ixreren.antworker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn with rounded corners (background included).
 */
public class RoundImageView extends ImageView {

    private final float mRadius;
    private final Path mClip = new Path();
    private final RectF mRect = new RectF();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is in pixels, so at density 2.0 it comes to 10 px.
        mRadius = 5 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRect.set(0, 0, w, h);
        // addRoundRect appends to the path, so without reset the outline of the old size would
        // stay in the clip.
        mClip.reset();
        mClip.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
