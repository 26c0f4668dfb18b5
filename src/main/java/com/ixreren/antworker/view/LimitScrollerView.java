package com.ixreren.antworker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * One-line notice roller: shows its adapter's items one at a time, each rolling up out of view
 * as the next rolls in, and starts over after the last.
 */
public class LimitScrollerView extends ViewFlipper {

    private static final int INTERVAL_MS = 3000;
    private static final int ROLL_MS = 500;

    /** The items to roll through. */
    public interface LimitScrollAdapter {
        int getCount();

        View getView(int index);
    }

    public LimitScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
        setInAnimation(roll(1f, 0f));
        setOutAnimation(roll(0f, -1f));
    }

    private static Animation roll(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ROLL_MS);
        return animation;
    }

    /** Replaces the items with the adapter's; rolling stops until startScroll. */
    public void setDataAdapter(LimitScrollAdapter adapter) {
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i));
        }
    }

    /** Starts rolling; a single item just stays. */
    public void startScroll() {
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
