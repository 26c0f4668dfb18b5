/*
 * Clips the whole view to a regular hexagon. onSizeChanged rebuilds the path from the new size,
 * and draw wraps all drawing in that clip.
 */
package com.ixreren.antworker.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView cut to a hexagon with a corner at the top and bottom (used for head pictures); the
 * background is cut too.
 */
public class HexagonImageView extends ImageView {

    private final Path mClip = new Path();

    public HexagonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cx = w / 2f;
        float cy = h / 2f;
        // Half the shorter side keeps the hexagon inside the view. For 200 by 100: centre (100,
        // 50), radius 50, corners at (100, 0) and (100, 100), side corners at x of about 56.7 and
        // 143.3.
        float radius = Math.min(w, h) / 2f;
        mClip.reset();
        for (int i = 0; i < 6; i++) {
            double angle = Math.toRadians(-90 + 60 * i);
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                mClip.moveTo(x, y);
            } else {
                mClip.lineTo(x, y);
            }
        }
        mClip.close();
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring keeps the clip from applying to anything drawn on this canvas
        // afterwards.
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
