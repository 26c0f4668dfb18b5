package com.ixreren.antworker.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * List row whose first child fills the width and whose other children (the menu, e.g. a delete
 * button) sit off its right edge: dragging the row left slides the menu in, and it settles open
 * or closed by whichever is nearer. A tap on a closed row counts as a click on its list item, a
 * tap on an open row closes it.
 */
public class SwipeLayout extends LinearLayout {

    private static final int SETTLE_MS = 250;

    private final Scroller mScroller;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;
    private boolean mOpen;
    private onSlideListener mListener;

    public interface onSlideListener {
        /** The row has opened (true) or closed (false) by a drag. */
        void onSlided(boolean isSlide);

        /** The closed row was tapped. */
        void onClick();
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlide(onSlideListener listener) {
        mListener = listener;
    }

    /** Closes the row (slides the menu out). */
    public void revert() {
        mOpen = false;
        settleTo(0);
    }

    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getWidth();
            }
        }
        return width;
    }

    private void settleTo(int x) {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, SETTLE_MS);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    private void down(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mLastX = mDownX;
        mDragging = false;
    }

    /** Starts a drag once the finger has moved sideways more than up or down. */
    private boolean startsDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - mDownX);
        float dy = Math.abs(ev.getY() - mDownY);
        if (dx > mTouchSlop && dx > dy) {
            mDragging = true;
            mLastX = ev.getX();
            if (!mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragging || startsDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging || startsDrag(ev)) {
                    int x = getScrollX() + (int) (mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    settle();
                } else if (mOpen) {
                    revert();
                } else {
                    tap();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    settle();
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    /** Ends a drag open or closed; the listener hears of a change before the row settles. */
    private void settle() {
        int menu = menuWidth();
        boolean open = menu > 0 && getScrollX() > menu / 2;
        boolean changed = open != mOpen;
        mOpen = open;
        if (changed && mListener != null) {
            mListener.onSlided(open);
        }
        // Again: the listener may have reverted this very row.
        mOpen = open;
        settleTo(open ? menu : 0);
    }

    private void tap() {
        if (mListener != null) {
            mListener.onClick();
        }
        performClick();
        // The row takes the touch, so the list's item click is passed on from here.
        View row = this;
        ViewParent parent = getParent();
        while (parent instanceof View && !(parent instanceof AdapterView)) {
            row = (View) parent;
            parent = parent.getParent();
        }
        if (parent instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) parent;
            int position = list.getPositionForView(row);
            if (position != AdapterView.INVALID_POSITION) {
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
            }
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
