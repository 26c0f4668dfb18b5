// Stand-in for Android-PullToRefresh's PullToRefreshBase: a pull-down/pull-up refresh wrapper around one view.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps the view made by createRefreshableView. Pulling it down at its start (or up at its end,
 * in Mode.BOTH) past a threshold and letting go shows the matching loading layout and calls the
 * OnRefreshListener2; it stays shown until onRefreshComplete.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Only two of the library's modes are kept here; the library's Mode also has DISABLED,
     * PULL_FROM_END and MANUAL_REFRESH_ONLY, among others.
     */
    public enum Mode {
        PULL_FROM_START,
        BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final T mRefreshableView;
    protected final LoadingLayout mHeaderLayout;
    protected final LoadingLayout mFooterLayout;

    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;

    private final int mTouchSlop;
    private final int mThreshold;
    private float mDownX;
    private float mDownY;
    /** 1 while pulling down from the start, -1 while pulling up from the end, 0 otherwise. */
    private int mPulling;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // In this stub a pull must pass a fixed 60dp, after halving the finger's travel; the
        // library instead measures the pull against the loading layout's own height.
        mThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        // The labels are fixed strings in this stub, while the library takes its default pull,
        // release and refreshing labels from its own string resources.
        mHeaderLayout = new LoadingLayout(context, "下拉刷新", "放开以刷新", "正在载入...");
        mFooterLayout = new LoadingLayout(context, "上拉加载更多", "放开以加载", "正在载入...");
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addLoadingLayouts(mHeaderLayout, mFooterLayout);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Puts the header and footer loading layouts where the refreshable view shows them. */
    protected abstract void addLoadingLayouts(View header, View footer);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /** Brings the loading layout at the start (or end) into view. */
    protected abstract void scrollToLoadingLayout(boolean start);

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    /** Starts a refresh from the start as if the user had pulled down; the listener runs next. */
    public final void setRefreshing() {
        if (mRefreshing) {
            return;
        }
        startRefreshing(true);
    }

    /**
     * In this stub the loading layouts vanish at once; the library's onRefreshComplete scrolls the
     * layout back out of view with an animation.
     */
    public final void onRefreshComplete() {
        mRefreshing = false;
        mHeaderLayout.hide();
        mFooterLayout.hide();
    }

    /** Sets the texts of both loading layouts. */
    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                mHeaderLayout.setLastUpdatedLabel(label);
                mFooterLayout.setLastUpdatedLabel(label);
            }

            @Override
            public void setPullLabel(CharSequence pullLabel) {
                mHeaderLayout.setPullLabel(pullLabel);
                mFooterLayout.setPullLabel(pullLabel);
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                mHeaderLayout.setRefreshingLabel(refreshingLabel);
                mFooterLayout.setRefreshingLabel(refreshingLabel);
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                mHeaderLayout.setReleaseLabel(releaseLabel);
                mFooterLayout.setReleaseLabel(releaseLabel);
            }
        };
    }

    private void startRefreshing(final boolean fromStart) {
        mRefreshing = true;
        if (fromStart) {
            mHeaderLayout.showRefreshing();
        } else {
            mFooterLayout.showRefreshing();
        }
        scrollToLoadingLayout(fromStart);
        // As after a real pull, the listener runs once the current event is done.
        post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    return;
                }
                if (fromStart) {
                    mListener.onPullDownToRefresh(PullToRefreshBase.this);
                } else {
                    mListener.onPullUpToRefresh(PullToRefreshBase.this);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mPulling = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mPulling != 0 || startPull(ev);
            default:
                return mPulling != 0;
        }
    }

    /**
     * The list asks this once it starts scrolling; the request goes on to the parents only, so a
     * drag that scrolls the list to its end turns into the pull within the same gesture.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    private boolean startPull(MotionEvent ev) {
        if (mRefreshing) {
            return false;
        }
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(ev.getX() - mDownX)) {
            return false;
        }
        if (dy > 0 && isReadyForPullStart()) {
            mPulling = 1;
        } else if (dy < 0 && mMode == Mode.BOTH && isReadyForPullEnd()) {
            mPulling = -1;
        } else {
            return false;
        }
        mDownY = ev.getY();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                if (mPulling == 0) {
                    return startPull(ev);
                }
                boolean pastThreshold = (ev.getY() - mDownY) * mPulling / 2 >= mThreshold;
                if (mPulling > 0) {
                    mHeaderLayout.showPulling(pastThreshold);
                } else {
                    mFooterLayout.showPulling(pastThreshold);
                }
                scrollToLoadingLayout(mPulling > 0);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (mPulling == 0) {
                    return false;
                }
                boolean fromStart = mPulling > 0;
                boolean pastThreshold = (ev.getY() - mDownY) * mPulling / 2 >= mThreshold;
                mPulling = 0;
                if (pastThreshold && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefreshing(fromStart);
                } else {
                    (fromStart ? mHeaderLayout : mFooterLayout).hide();
                }
                return true;
            }
            default:
                return mPulling != 0;
        }
    }

    /** The text row shown at the start or end while pulling or refreshing. */
    protected static class LoadingLayout extends LinearLayout implements ILoadingLayout {
        private final TextView mLabel;
        private final TextView mSubLabel;
        private CharSequence mPullLabel;
        private CharSequence mReleaseLabel;
        private CharSequence mRefreshingLabel;
        private boolean mShowingRefreshing;

        LoadingLayout(Context context, CharSequence pull, CharSequence release, CharSequence refreshing) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            setPadding(0, pad, 0, pad);
            mPullLabel = pull;
            mReleaseLabel = release;
            mRefreshingLabel = refreshing;
            mLabel = new TextView(context);
            mLabel.setTextColor(Color.DKGRAY);
            mLabel.setTextSize(15);
            mLabel.setGravity(Gravity.CENTER);
            addView(mLabel);
            mSubLabel = new TextView(context);
            mSubLabel.setTextColor(Color.GRAY);
            mSubLabel.setTextSize(12);
            mSubLabel.setGravity(Gravity.CENTER);
            mSubLabel.setVisibility(GONE);
            addView(mSubLabel);
            setVisibility(GONE);
        }

        void showPulling(boolean release) {
            mShowingRefreshing = false;
            mLabel.setText(release ? mReleaseLabel : mPullLabel);
            setVisibility(VISIBLE);
        }

        void showRefreshing() {
            mShowingRefreshing = true;
            mLabel.setText(mRefreshingLabel);
            setVisibility(VISIBLE);
        }

        void hide() {
            mShowingRefreshing = false;
            setVisibility(GONE);
        }

        @Override
        public void setLastUpdatedLabel(CharSequence label) {
            mSubLabel.setText(label);
            mSubLabel.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);
        }

        @Override
        public void setPullLabel(CharSequence pullLabel) {
            mPullLabel = pullLabel;
        }

        @Override
        public void setRefreshingLabel(CharSequence refreshingLabel) {
            mRefreshingLabel = refreshingLabel;
            if (mShowingRefreshing) {
                mLabel.setText(refreshingLabel);
            }
        }

        @Override
        public void setReleaseLabel(CharSequence releaseLabel) {
            mReleaseLabel = releaseLabel;
        }
    }
}
